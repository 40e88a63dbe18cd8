package com.gardevik.tourists.adapter

import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.base.utils.RichTextHelper
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyRenterListResp.ExchangeRule

class ExchangeRuleAdapter : BaseQuickAdapter<ExchangeRule, BaseViewHolder>(R.layout.item_exchange_rule) {
    override fun convert(holder: BaseViewHolder?, rule: ExchangeRule?){
      if (holder != null && rule != null){
          val tvTitle: TextView = holder.getView(R.id.tvTitle)
          val tvContent: TextView = holder.getView(R.id.tvContent)
          // Highlighting runs only when a non-empty colour string is given; the numbers 13 and 11
          // are passed as the highlight size for title and content.
          if (rule.title_color_string?.isNotEmpty() == true){
              RichTextHelper.createFromText(mContext, rule.title)
                  .addSegments(rule.title_color_string, R.color.red_ff3e33, 13, Typeface.DEFAULT)
                  .applyTo(tvTitle)
          }else{
              tvTitle.text = rule.title
          }
          // A null or empty content_color_string falls back to plain text, so the highlighted form
          // from a recycled row is replaced.
          if (rule.content_color_string?.isNotEmpty() == true){
              RichTextHelper.createFromText(mContext, rule.content)
                  .addSegments(rule.content_color_string, R.color.red_ff3e33, 11, Typeface.DEFAULT)
                  .applyTo(tvContent)
          }else{
              tvContent.text = rule.content
          }
      }
    }
}
