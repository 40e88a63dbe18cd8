/*
 * Builds the dialog's view straight from its argument Bundle each time the view is created, so the
 * caller must put every key before showing it. Absent keys simply leave the matching text empty.
 */
package com.gardevik.homemodule.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.Router
import binding.DialogHouseFaqVipBinding
import com.gardevik.base.component.BaseDialogFragment
import com.gardevik.homemodule.bean.Contents

/**
 * The membership notice of the house FAQ (HouseDetailActivity.showFaqVip): the title, the star-level
 * tip and the contents the server sent for the house in "houseId". Status "1" means the agent may
 * already ask, so confirming only closes it; any other status sends the agent to the VIP centre.
 */
class HouseFaqVipDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogHouseFaqVipBinding.inflate(inflater, container, false)
        // With no arguments at all, an empty Bundle stands in, so every lookup below returns null
        // rather than failing.
        val args = arguments ?: Bundle()
        val contents = args.getParcelableArrayList<Contents>("contents") ?: arrayListOf()
        binding.tvTitle.text = args.getString("title")
        val starTips = args.getString("star_problem_tips")
        binding.tvStarLevelTip.text = starTips
        // The tip line is hidden for null or empty text, so no blank gap is left.
        binding.tvStarLevelTip.visibility = if (starTips.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The first content fills the main text and the second the sub text; with one item,
        // getOrNull leaves the sub text null and the line below hides it.
        binding.tvContent.text = contents.getOrNull(0)?.content
        binding.tvSubContent.text = contents.getOrNull(1)?.content
        binding.tvSubContent.visibility = if (contents.size > 1) View.VISIBLE else View.GONE
        binding.tvConfirm.setOnClickListener {
            // Written as "1" != value, so a missing status counts as not 1 and also opens the VIP
            // centre.
            if ("1" != args.getString("status")) {
                Router.open(requireActivity(), "/OARUserInfoModule/vipCenterPage")
            }
            dismissSafely()
        }
        return binding.root
    }
}
