package com.gardevik.tourists.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.AgreementBean

/**
 * 签约记录adapter
 */
class TenantAgreementAdapter : BaseQuickAdapter<AgreementBean, BaseViewHolder>(R.layout.item_tenant_agreement) {

    /**
     * Returns at once when either argument is null, leaving the row as it was.
     */
    override fun convert(helper: BaseViewHolder?, bean: AgreementBean?) {
        if(bean==null||helper==null){return}
        helper.setText(R.id.tvAgreementName,bean.title)
        helper.setText(R.id.tvTime,bean.on_create)
        // sign_status "0" shows the pending style, while "1" (done) and "2" (cancelled) share the
        // grey finished background and color. Any other value leaves the badge text, color and
        // background from the last item bound to this view.
        when (bean.sign_status) {
            "0" -> {
                helper.getView<MediumBoldTextView>(R.id.tvState).setBackgroundResource(R.drawable.bg_agreement_btn)
                helper.getView<MediumBoldTextView>(R.id.tvState).setTextColor(ContextCompat.getColor(mContext, R.color.color_f7323f))
                helper.getView<MediumBoldTextView>(R.id.tvState).text = "待甲方签署"
            }
            "1" -> {
                helper.getView<MediumBoldTextView>(R.id.tvState).setBackgroundResource(R.drawable.bg_agreement_btn_end)
                helper.getView<MediumBoldTextView>(R.id.tvState).setTextColor(ContextCompat.getColor(mContext, R.color.color_B9B9B9))
                helper.getView<MediumBoldTextView>(R.id.tvState).text = "签署完成"
            }
            "2" -> {
                helper.getView<MediumBoldTextView>(R.id.tvState).setBackgroundResource(R.drawable.bg_agreement_btn_end)
                helper.getView<MediumBoldTextView>(R.id.tvState).setTextColor(ContextCompat.getColor(mContext, R.color.color_B9B9B9))
                helper.getView<MediumBoldTextView>(R.id.tvState).text = "已取消"
            }
        }
    }
}
