package com.gardevik.homemodule.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SubdistrictInfo

/**
 * desc   : 小区搜索列表适配器
 */
class SubdistrictSearchAdapter(
) : BaseQuickAdapter<SubdistrictInfo, BaseViewHolder>(R.layout.item_subdistrict_search_list) {

    /**
     * Current search term used to highlight matching names; null means no highlight.
     */
    private var keyword: String? = null

    override fun convert(helper: BaseViewHolder?, item: SubdistrictInfo?) {
        if (helper == null || item == null) {
            return
        }
        val subdistrictName = item.subdistrict_name
        val key = this.keyword

        if (key != null && subdistrictName != null) {

            // Only the first occurrence is highlighted, e.g. key "园" in "花园小区" gives "花" + red "园"
            // + "小区".
            if (subdistrictName.contains(key)) {
                val index = subdistrictName.indexOf(key)
                val before = subdistrictName.substring(0, index)

                val after = subdistrictName.substring(index + key.length)
                // Name parts are inserted into HTML unescaped, so characters like "<" in a name
                // are parsed as markup.
                val fmt =

                    String.format(
                        "%s<font color=\"#EE3943\">%s</font>%s", before, key, after
                    )
                val text = Html.fromHtml(fmt)
                helper.setText(R.id.tv_item_content, text)
            } else {
                helper.setText(R.id.tv_item_content, subdistrictName)
            }
        } else {

            helper.setText(R.id.tv_item_content, item.subdistrict_name)
        }

        helper.setText(R.id.tv_item_type, item.address)
            .setImageResource(R.id.iv_item_icon, R.mipmap.icon_subdistrict)
    }

    /**
     * Setting the keyword refreshes every row so highlights follow the new term.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        notifyDataSetChanged()
    }
}
