package com.gardevik.user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.InviteFriendEntity
import app.util2.ImageLoader

/**
 * Each invite row shows the invitee's avatar, mobile number, invite time and registration time.
 */
class InviteFriendHistoryAdapter : BaseQuickAdapter<InviteFriendEntity.InviteInfo, BaseViewHolder>(R.layout.item_invite_friend_history) {

    override fun convert(helper: BaseViewHolder?, item: InviteFriendEntity.InviteInfo?) {
        if (item == null) return

        helper?.getView<ImageView>(R.id.ivCover)?.let {
            ImageLoader.loadHeaderUrl(mContext, item.head_img, it)
        }
        // The mobile value is shown as received, with no masking applied here.
        helper?.setText(R.id.tvTitle, item.mobile)
        helper?.setText(R.id.tvInviteTime, item.invite_time)
        helper?.setText(R.id.tvRegisterTime, item.create_time)
    }
}
