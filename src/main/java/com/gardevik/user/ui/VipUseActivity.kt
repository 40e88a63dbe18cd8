package com.gardevik.user.ui

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import app.vip.RecordListView
import app.vip.VipUsageRecordPresenter
import app.user.view.VipUsageView

import com.gardevik.base.config.BaseMvpActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R
import com.gardevik.user.entity.VipUsageRecordEntity

/**
 * Three-tab usage record screen; the tab bar and the ViewPager2 keep each other's selection in
 * sync.
 */
class VipUseActivity : BaseMvpActivity<RecordListView>(), VipUsageView, View.OnClickListener {

    fun initView() {
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(position)
            }
        })
        findViewById<BltTabLayout>(R.id.tabLayout).onTabChangeListener = { id ->
            if (findViewById<ViewPager2>(R.id.viewPager).currentItem != id)
                findViewById<ViewPager2>(R.id.viewPager).currentItem = id
        }
        // Adapter is set after both listeners, so the first page callback already finds the tab
        // listener in place.
        findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
    }

    private val pagerAdapter by lazy { VipUsePagerAdapter(this) }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        initView()
    }

    override fun initViews() {
        super.initViews()
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(findViewById<BltToolbar>(R.id.tool_bar))
        BltStatusBarManager(this).enableLightStatusBarCompat(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vip_usage_record
    }

    override fun createPresenter(): VipUsageRecordPresenter = VipUsageRecordPresenter(this)

    override fun refresh() {
    }

    override fun onClick(v: View?) {

    }

    override fun showVipUsageRecords(entity: VipUsageRecordEntity?) {
    }

    override fun showVipUsageError(err: String?) {
    }

    /**
     * Each page is a VipUseFragment whose "type" argument is the position plus one, so the three
     * tabs map to types 1, 2 and 3.
     */
    inner class VipUsePagerAdapter(fragment: FragmentActivity) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return 3
        }

        override fun createFragment(position: Int): Fragment {
            val bundle = Bundle()
            bundle.putInt("type", position + 1)
            val fragment = VipUseFragment()
            fragment.arguments = bundle
            return fragment
        }

    }
}
