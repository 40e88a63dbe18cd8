package com.gardevik.user.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.user.view.WalletView
import app.vip.WalletRecordPresenter
import app.vip.WalletRecordView
import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.user.R
import com.gardevik.user.entity.WalletRecordEntity
import kotlinx.android.synthetic.main.activity_integral_detail.*

class IntegralDetailActivity : BaseMvpActivity<WalletRecordView>(), WalletView, View.OnClickListener {



    // Built on first use, so it is created only once initView assigns it to the pager.
    private val adapter by lazy { IntegralDetailPagerAdapter(this) }

    override fun initViews() {
        super.initViews()
        BltStatusBarManager(this).applyStatusBarPadding(tool_bar)
        /**
         * 适配浅色、黑色状态栏
         */
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    fun initView() {
        // Syncs the tab strip when the user swipes, so tabs and pages always show the same index.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabLayout.setSelectTab(position)
            }
        })
        tabLayout.onTabChangeListener = {
            // Guard stops a loop: setting currentItem fires onPageSelected, which calls
            // setSelectTab again.
            if (viewPager.currentItem != it) {
                viewPager.currentItem = it
            }
        }
        viewPager.adapter = getAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral_detail
    }

    // initView runs after super.onCreate so the synthetic view references (viewPager, tabLayout)
    // are already inflated.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun refresh() {

    }

    override fun showWalletMessage(error: String?) {

    }

    override fun showWalletRecord(entity: WalletRecordEntity?) {
    }

    override fun createPresenter(): WalletRecordPresenter {
        return WalletRecordPresenter(this)
    }

    @JvmName("listAdapter") private fun getAdapter() = adapter

    // Two fixed pages, each an IntegralDetailFragment with a different "type" argument.
    inner class IntegralDetailPagerAdapter(fragment: FragmentActivity) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            // Page 0 gets type 2 and page 1 gets type 1, so the tab order does not match the type
            // value.
            when (position) {
                0 ->{
                    bundle.putInt("type", 2)
                }
                1 ->{
                    bundle.putInt("type", 1)
                }
            }

            val fragment = IntegralDetailFragment()
            fragment.arguments = bundle
            return fragment
        }

    }

    override fun onClick(v: View?) {

    }
}
