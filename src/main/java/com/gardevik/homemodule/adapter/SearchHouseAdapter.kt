package com.gardevik.homemodule.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.EvraRenEntity
import home.filter.EvraRenBuilder
import app.util2.StringUtil

class SearchHouseAdapter : BaseQuickAdapter<EvraRenEntity, BaseViewHolder>(R.layout.item_search_house) {

    override fun convert(helper: BaseViewHolder?, item: EvraRenEntity?) {
        val evraRenBuilder = EvraRenBuilder(mContext, item)
        val textView = helper?.getView<TextView>(R.id.tvKeyword)
        // With any filter set, the location text is shown, falling back to "全城" when empty; the
        // saved search title is ignored.
        if (evraRenBuilder.hasAnyFilter()) {
            textView?.text =
                if (!evraRenBuilder.getLocationText().isNullOrEmpty()) evraRenBuilder.getLocationText() else "全城"
        } else if (item?.houseSearch != null) {
            textView?.text = item.houseSearch!!.title
        } else {
            textView?.text = if (StringUtil.isNotEmpty(evraRenBuilder.getLocationText())) evraRenBuilder.getLocationText() else "全城"
        }
    }
}
