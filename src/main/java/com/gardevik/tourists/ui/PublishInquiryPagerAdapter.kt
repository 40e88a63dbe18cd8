package com.gardevik.tourists.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 发布看房需求、查看匹配房源的适配器
 */
class PublishInquiryPagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {
    /**
     * Position 0 and position 2 both build PublishInquiryFragment, with 0 and 1 as the argument;
     * the match list sits between them.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                PublishInquiryFragment.newInstance(0)
            }
            1 -> {
                //查看匹配的房源
                InquiryMatchHouseFragment()
            }
            else -> {
                PublishInquiryFragment.newInstance(1)
            }
        }
    }

    override fun getItemCount(): Int {
        return 3
    }
}
