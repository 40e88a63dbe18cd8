package com.gardevik.tourists.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CustomerPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    var fragment = fragment

    /**
     * Positions 2 and above all yield MyCustomerFragment, so only 0 and 1 differ by the index
     * passed to newInstance.
     */
    override fun createFragment(position: Int) = when (position) {
        0 -> SendPhotosMessageListContentFragment.newInstance(0)
        1 -> SendPhotosMessageListContentFragment.newInstance(1)
        2 -> MyCustomerFragment()
        else -> MyCustomerFragment()
    }

    override fun getItemCount(): Int {
        return 3
    }

}
