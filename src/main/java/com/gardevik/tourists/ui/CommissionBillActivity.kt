package com.gardevik.tourists.ui

import android.os.Bundle
import android.widget.TextView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.PaymentDialog
import com.gardevik.tourists.dialog.SendBillDialog
import app.tourists.presenter.PushApplyViewPresenter
import app.tourists.presenter.PushDetailActions
import tourists.views3.TouristsView

/**
 * Declared with the nullable PushDetailActions type, while createPresenter returns the concrete
 * PushApplyViewPresenter built with this activity as its view.
 */
class CommissionBillActivity : BaseMvpActivity<PushDetailActions>(), TouristsView {
    override fun getLayoutId(): Int = R.layout.activity_commission_bill


    override fun createPresenter(): PushApplyViewPresenter {
        return PushApplyViewPresenter(this)
    }

    override fun initViews() {
        super.initViews()
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    /**
     * Not an override, so onCreate calls it directly after super.onCreate, which must already have
     * set the layout for these lookups to find the views.
     */
    fun initView() {
        findViewById<TextView>(R.id.tvPay).setOnClickListener {
            // 弹出发送账单框
            val sendBillDialog = SendBillDialog.create()
            // The "send_bill" and "payment" tags keep the two dialogs apart in the fragment
            // manager.
            sendBillDialog.setListener(SendBillDismissListener()).show(supportFragmentManager, "send_bill")
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // 弹出支付框
            val paymentDialog = PaymentDialog.newInstance()
            paymentDialog.setListener(PaymentDismissListener()).show(supportFragmentManager, "payment")
        }
    }

    override fun refresh() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
    }

    /**
     * Both listeners ignore the selected type or option and only close the dialog.
     */
    class SendBillDismissListener : SendBillDialog.OnSendTypeListener {
        override fun onSendTypeSelected(type: Int, dialog: SendBillDialog) {
            dialog.dismiss()
        }

    }

    class PaymentDismissListener : PaymentDialog.PaymentConfirmListener {
        override fun onConfirm(which: Int, dialog: PaymentDialog) {
            dialog.dismiss()
        }
    }
}
