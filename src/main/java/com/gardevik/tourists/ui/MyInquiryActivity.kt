package com.gardevik.tourists.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.navigation.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.tourists.R
import com.gardevik.tourists.adapter.MyInquiryFilterAdapter
import com.gardevik.tourists.entity.InquiryFilterBean
import kotlinx.android.synthetic.main.activity_my_inquiry.*

class MyInquiryActivity : AppCompatActivity() {

    // Raw page index from the launching intent; it must parse as an integer or initView throws.
    var selectIndex: String? = null

    // One entry per pager page; order must match the pages of PublishInquiryPagerAdapter.
    private val filterAdapter = MyInquiryFilterAdapter(
        listOf(
            InquiryFilterBean(false, true, "我的发布"),
            InquiryFilterBean(true, false, "匹配的房源"),
            InquiryFilterBean(true, false, "匹配的需求")
        )
    )
    private val pagerAdapter by lazy {
        PublishInquiryPagerAdapter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_inquiry)
        selectIndex = intent.getStringExtra("selectIndex")
        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        initView()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun initView() {
        ivBack.setOnClickListener(::onBackClick)
        flPublish.setOnClickListener(::onPublishClick)
        // Three columns lay the three filters out in a single row.
        rvFilter.layoutManager = GridLayoutManager(this, 3)
        filterAdapter.bindToRecyclerView(rvFilter)
        filterAdapter.setOnItemClickListener { _, _, position ->
            onFilterItemClick(position)
        }
        viewPager.adapter = pagerAdapter
        // Swiping is off so pages change only through the filter row or selectIndex.
        viewPager.isUserInputEnabled = false
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Keeps the filter highlight in step with the page shown, including programmatic
            // changes.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                filterAdapter.selectItem(position)
            }
        })

        // Without selectIndex the pager opens on its first page.
        if (!selectIndex.isNullOrEmpty()) {
            val index = selectIndex!!.toInt()
            filterAdapter.selectItem(index)
            viewPager.setCurrentItem(index)
        }
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPublishClick(view: View) {
        Router.open(this, "/OARRenterSourceModule/publishDemand")
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onFilterItemClick(position: Int) {
        filterAdapter.selectItem(position)
        // Skips setCurrentItem when already on the page, so the page callback does not select the
        // item again.
        if (viewPager.currentItem != position) {
            viewPager.setCurrentItem(position)
        }
    }

}
