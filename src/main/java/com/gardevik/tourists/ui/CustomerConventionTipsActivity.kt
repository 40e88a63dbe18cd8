package com.gardevik.tourists.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.tourists.presenter.ConnectView
import app.tourists.presenter.ViewPresenter
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import kotlinx.android.synthetic.main.activity_customer_convention_tips.*
import tourists.views3.TouristsPageView

/**
 * Shows the tips screen before the edit screen. Cancel closes it; confirm opens the edit screen,
 * and an OK result from there closes this one too.
 */
class CustomerConventionTipsActivity : BaseMvpActivity<ConnectView>(), TouristsPageView, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_customer_convention_tips
    }

    override fun createPresenter(): ViewPresenter {
        return ViewPresenter(this)
    }

    override fun refresh() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BltStatusBarManager(this).applyStatusBarPadding()
        initView()
    }

    private fun initView() {
        tvCancel.setOnClickListener(this)
        tvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel->{
                finish()
            }
            R.id.tvConfirm-> {
                val intent = Intent(this,CustomerConventionEditActivity::class.java)
                // Request code 1 must match the check in onActivityResult, or a confirmed edit
                // will leave this screen open.
                startActivityForResult(intent,1)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user backing out of the edit screen, keeps this screen
        // open so confirm can be tapped again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            finish()
        }
    }
}
