package com.gardevik.user.ui

import android.app.Dialog

import kotlinx.android.synthetic.main.activity_login.*

import app.util2.SimpleObserver

/**
 * Writes the verified code into the input box, checks the agreement item,
 * and clicks the login button.
 */
class SmsCodeAutoFillCallback(private val dialog: Dialog, private val activity: LoginActivity) :
	SimpleObserver<String>() {

	/**
	 * The dialog is dismissed on every result; an empty code only closes it and leaves the form
	 * untouched.
	 */
	override fun onNext(code: String) {
		dialog.dismiss()
		if (code.isNotEmpty()) {
			activity.et_verify_code.setText(code)
			activity.cbAgree.isChecked = true
			// performClick goes through onClick, so the phone and code checks still run before
			// login.
			activity.btn_login.performClick()
		}
	}

	override fun onError(e: Throwable) {
		super.onError(e)
		dialog.dismiss()
	}
}
