package com.gardevik.user.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.elvalio.baseui.widget.BltSwitch
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.gardevik.user.entity.SectionOfMineEntity
import app.util2.AppPrefs

class MineSectionAdapter : BaseQuickAdapter<SectionOfMineEntity, BaseViewHolder>(R.layout.item_mine_section) {

    /**
     * Set this before refreshing the list; rows redraw the red dot only when they are bound again.
     */
    var unreadCount = 0

    override fun convert(helper: BaseViewHolder, item: SectionOfMineEntity) {
        helper.setText(R.id.tv_title_name, item.section_name)
            .setText(R.id.tv_content_name, item.sub_section_content)
            .setVisible(
                R.id.viewRedPoint,
                item.section_icon_res == "ic_mine_message" && unreadCount > 0
            )

        val ivIcon = helper.getView<ImageView>(R.id.iv_icon)

        if ("ic_dailiao" == item.section_icon_res) {
            helper.setVisible(R.id.switcher, true)
            val switcher = helper.getView<BltSwitch>(R.id.switcher)
            // The switch only displays state; it takes no clicks, so taps reach the row.
            switcher.isClickable = false
            switcher.isFocusable = false

            // The switch shows the inverse of isShowDailiaoDialog: on when the dialog flag is
            // false.
            if (AppPrefs.isShowDailiaoDialog()) {
                switcher.setCheckedAnimated(false, true)
            } else {
                switcher.setCheckedAnimated(true, true)
            }
            ivIcon.visibility = View.GONE
        } else if (!TextUtils.isEmpty(item.section_icon_res)) {
            helper.setVisible(R.id.switcher, false)
            ivIcon.visibility = View.VISIBLE
            // The icon name is looked up in mipmap at runtime; if no resource has that name,
            // getIdentifier returns 0 and no background is set.
            ivIcon.setBackgroundResource(mContext.resources.getIdentifier(item.section_icon_res, "mipmap", mContext.packageName))
        } else {
            helper.setVisible(R.id.switcher, false)
            ivIcon.visibility = View.GONE
        }
    }
}
