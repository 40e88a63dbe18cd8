package com.gardevik.tourists.ui.elvalio

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.density.DisplayUnits
import app.ui.SpacingItemDecoration
import app.util2.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.MyLookListResp
import image.applyRoundOutline
import kotlin.math.roundToInt

class ItineraryListAdapter : BaseQuickAdapter<MyLookListResp.Item, BaseViewHolder>(R.layout.item_itinerary_list) {

    var onHouseClick: (MyLookListResp.House) -> Unit = {}

    override fun convert(helper: BaseViewHolder, item: MyLookListResp.Item) {
        // 房源列表
        val rv = helper.getView<RecyclerView>(R.id.rv_houses)
        // Row views are recycled, so the nested adapter and its spacing decoration are created
        // only the first time; adding the decoration on every bind would stack the spacing.
        var adapter = rv.adapter as? HouseAdapter
        if (adapter == null) {
            adapter = HouseAdapter().apply {
                // The click handler reads onHouseClick when clicked, so a handler set after the
                // adapter is built still takes effect.
                setOnItemClickListener { _, _, position ->
                    onHouseClick.invoke(getItem(position)!!)
                }
            }
            rv.adapter = adapter
            val spacingDp = 12
            rv.addItemDecoration(SpacingItemDecoration(right = DisplayUnits.dpToPx(spacingDp).roundToInt()))
        }
        // Each bind replaces the nested list, so a recycled row never shows the houses of the item
        // it last held.
        adapter.setNewData(item.house_list)
        // 头像
        ImageLoader.loadUrl(helper.itemView.context, item.renter?.head_portrait, helper.getView(R.id.iv_avatar))
        helper.setText(R.id.tv_nickname, item.renter?.nickname)
            .setText(R.id.tv_time, "看房时间：${item.look_time_desc}")
            .setText(R.id.tv_address, "看房地址：${item.meet_place}")
            .setVisible(R.id.iv_cancel_flag, item.look_status == "1")
            .addOnClickListener(R.id.tv_copy_address)
            .addOnClickListener(R.id.btn_chat)
            .addOnClickListener(R.id.btn_call)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).apply {
            // The outline is applied once per created holder, not on every bind.
            getView<View>(R.id.iv_avatar).applyRoundOutline(circle = true)
        }
    }

    class HouseAdapter : BaseQuickAdapter<MyLookListResp.House, BaseViewHolder>(R.layout.item_itinerary_list_house) {

        override fun convert(helper: BaseViewHolder, item: MyLookListResp.House) {
            ImageLoader.loadUrl(helper.itemView.context, item.house_main_image, helper.getView(R.id.iv_photo))
            helper.setText(R.id.tv_house_title, item.title)
                .setText(R.id.tv_month_rent, item.month_rent)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return super.onCreateDefViewHolder(parent, viewType).apply {
                // Photos get 4dp rounded corners, set once when the holder is created.
                getView<View>(R.id.iv_photo).applyRoundOutline(DisplayUnits.dpToPx(4))
            }
        }
    }
}
