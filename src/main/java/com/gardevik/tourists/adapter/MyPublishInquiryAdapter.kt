/*
 * Binds one need per row through its view binding and uses editMode to choose which parts show.
 * For the agent's own needs it shows delete and match; for received needs it shows nickname,
 * avatar and chat. All three buttons are registered for the item-child listener in either mode,
 * but the hidden ones cannot be tapped.
 */
package com.gardevik.tourists.adapter

import android.view.View
import app.ui.binding.ItemPublishInquiryBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.NeedInfo

/**
 * PublishInquiryFragment's list of house-hunting needs. Edit mode 0 (the agent's own needs) shows
 * the delete and match buttons; 1 (needs the agent received) shows the renter and the chat button.
 */
class MyPublishInquiryAdapter : BaseQuickAdapter<NeedInfo, BaseViewHolder>(R.layout.item_publish_inquiry) {

    private var editMode = 0

    /**
     * This affects only rows bound afterwards, so the caller has to refresh the list for rows
     * already on screen to change.
     */
    fun setEditMode(mode: Int) {
        editMode = mode
    }

    override fun convert(helper: BaseViewHolder, item: NeedInfo) {
        val binding = ItemPublishInquiryBinding.bind(helper.itemView)
        // Any mode other than 0 gets the received-needs layout.
        val own = editMode == 0
        binding.tvTitle.text = item.title
        binding.tvSubdistrict.text = item.subdistrict_name
        binding.tvRent.text = item.month_rent
        binding.tvHaryWay.text = item.hire_way
        binding.tvArea.text = item.area_info
        binding.tvPerMoney.text = item.rent_rebate
        // The rebate row hides when rent_rebate is null or empty.
        binding.llPerMoney.visibility = if (item.rent_rebate.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvNickname.text = item.nickname
        binding.tvNickname.visibility = if (own) View.GONE else View.VISIBLE
        binding.ivAvatar.visibility = if (own) View.GONE else View.VISIBLE
        binding.ivDelete.visibility = if (own) View.VISIBLE else View.GONE
        binding.flPublish.visibility = if (own) View.VISIBLE else View.GONE
        binding.flChat.visibility = if (own) View.GONE else View.VISIBLE
        // The success mark shows only when is_send_house is "1".
        binding.ivPublishSuccess.visibility = if (item.is_send_house == "1") View.VISIBLE else View.GONE
        helper.addOnClickListener(R.id.ivDelete)
            .addOnClickListener(R.id.flPublish)
            .addOnClickListener(R.id.flChat)
    }
}
