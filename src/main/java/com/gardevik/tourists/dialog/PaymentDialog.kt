package com.gardevik.tourists.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.gardevik.tourists.R
import kotlinx.android.synthetic.main.dialog_bill_payment.*

class PaymentDialog : DialogFragment(), View.OnClickListener {

    // 1 selects the WeChat row, any other value the Alipay row; clicks set only 1 or 2.
    var payType = 1
    private var listener: PaymentConfirmListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_bill_payment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    // Keeps exactly one of the two check icons set, matching payType.
    private fun updatePayIcons() {
        if (payType == 1) {
            ivPayWx.setImageResource(R.mipmap.ic_dialog_check)
            ivPayAli.setImageResource(R.mipmap.ic_dialog_no_check)
        } else {
            ivPayWx.setImageResource(R.mipmap.ic_dialog_no_check)
            ivPayAli.setImageResource(R.mipmap.ic_dialog_check)
        }
    }

    // Returns this so creation and listener setup can be chained.
    fun setListener(listener: PaymentConfirmListener): PaymentDialog {
        this.listener = listener
        return this
    }

    // Views come from synthetic layout bindings, so this must run after the view exists, as in
    // onViewCreated.
    private fun initView() {
        clWxPay.setOnClickListener(this)
        clAliPay.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
        btnConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        v.apply {
            when (id) {
                R.id.clWxPay -> {
                    payType = 1
                    updatePayIcons()
                }
                R.id.clAliPay -> {
                    payType = 2
                    updatePayIcons()
                }
                R.id.btnCancel -> {
                    dismiss()
                }
                // Confirm does not dismiss; the listener gets the dialog and decides when to close
                // it.
                R.id.btnConfirm -> {
                    listener?.onConfirm(payType, this@PaymentDialog)
                }
            }
        }
    }

    companion object {
        fun newInstance(): PaymentDialog {
            return PaymentDialog()
        }
    }

    interface PaymentConfirmListener {
        fun onConfirm(payType: Int, dialog: PaymentDialog)
    }

}
