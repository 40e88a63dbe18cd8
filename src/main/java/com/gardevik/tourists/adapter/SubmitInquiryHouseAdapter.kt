package com.gardevik.tourists.adapter

import android.widget.TextView
import app.util2.ImageLoader
import app.util2.StringUtil
import com.elvalio.baseui.widget.RoundedImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.InquiryHouseItem

class SubmitInquiryHouseAdapter :
    BaseQuickAdapter<InquiryHouseItem, BaseViewHolder>(R.layout.item_submit_inquiry_house) {

    /**
     * Both arguments are nullable here, so a null holder or item binds nothing and the row keeps
     * its previous content.
     */
    override fun convert(helper: BaseViewHolder?, item: InquiryHouseItem?) {
        if (helper != null && item != null) {
            // The check icon is set in both branches so a recycled row never keeps the other
            // item's checked state.
            if(item.isCheck){
                helper.setImageResource(R.id.ivCheck,R.mipmap.ic_red_checked)
            }else{
                helper.setImageResource(R.id.ivCheck,R.mipmap.ic_gray_uncheck)
            }
            // The image is loaded only when a URL is present; otherwise the image is cleared.
            if(StringUtil.isNotEmpty(item.house_main_image)) {
                ImageLoader.loadUrl(mContext, item.house_main_image, helper.getView<RoundedImageView>(R.id.ivImage))
            } else {
                helper.setImageDrawable(R.id.ivImage, null)
            }
            helper.setText(R.id.tvTitle,item.house_title)
            val rent = helper.getView<TextView>(R.id.tvRent)
            val tvCommission = helper.getView<TextView>(R.id.tvCommission)
            // The suffix passed to the helper matches the end of the full text, e.g. "3000元/月"
            // with suffix "元/月", so that only the unit is restyled at size 12.
            RichTextHelper.createFromText(mContext,"${item.month_rent}元/月")
                .appendText("元/月")
                .setTextSizeSp(12)
                .applyTo(rent)
            // rent_type is displayed as the commission percentage, e.g. 50 becomes "50%佣金", with
            // "%佣金" restyled the same way as the rent unit.
            RichTextHelper.createFromText(mContext,"${item.rent_type}%佣金")
                .appendText("%佣金")
                .setTextSizeSp(12)
                .applyTo(tvCommission)
        }
    }
}
