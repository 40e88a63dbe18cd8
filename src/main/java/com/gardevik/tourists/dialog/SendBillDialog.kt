package com.gardevik.tourists.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardevik.tourists.R
import kotlinx.android.synthetic.main.dialog_send_bill.*

/**
 * 发送账单方式选择弹窗
 */
class SendBillDialog : DialogFragment(), View.OnClickListener {

    // The default of 1 means confirming without tapping an option reports SMS.
    private var selectedType: Int = 1 // 1:短信, 2:微信
    private var listener: OnSendTypeListener? = null

    companion object {
        fun create() = SendBillDialog()
    }

    interface OnSendTypeListener {
        fun onSendTypeSelected(type: Int, dialog: SendBillDialog)
    }

    fun setListener(listener: OnSendTypeListener): SendBillDialog {
        this.listener = listener
        return this
    }

    // Synthetic view lookups only resolve after onCreateView has inflated the layout, so call this
    // from onViewCreated or later.
    fun initView() {
        // 方式1: 短信 - 点击整个选项
        clSms.setOnClickListener(this)

        // 方式2: 微信 - 点击整个选项
        clWx.setOnClickListener(this)

        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    // Choosing an option only changes the stored type. Confirm hands it to the listener and does
    // not dismiss, so the listener closes the dialog through the passed reference. Cancel
    // dismisses without notifying.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.clSms -> {
                selectedType = 1
                updateCheckIcons()
            }
            R.id.clWx -> {
                selectedType = 2
                updateCheckIcons()
            }
            R.id.btnCancel -> dismiss()
            R.id.btnConfirm -> {
                listener?.onSendTypeSelected(selectedType, this)
            }
        }
    }

    // Any type other than 1 is drawn as WeChat checked, so only the values 1 and 2 map cleanly.
    fun updateCheckIcons() {
        // 更新选中状态图标
        if (selectedType == 1) {
            ivSms.setImageResource(R.mipmap.ic_dialog_check)
            ivWx.setImageResource(R.mipmap.ic_dialog_no_check)
        } else {
            ivSms.setImageResource(R.mipmap.ic_dialog_no_check)
            ivWx.setImageResource(R.mipmap.ic_dialog_check)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_send_bill, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
