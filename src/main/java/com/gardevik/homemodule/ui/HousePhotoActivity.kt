package com.gardevik.homemodule.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.home.inquiry.GalleryPagerAdapter
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.homemodule.R
import kotlinx.android.synthetic.main.activity_house_photo.*

/**
 * 房源详情——查看全部图片
 */
class HousePhotoActivity : AppCompatActivity(), ViewPager.OnPageChangeListener {
    // Falls back to an empty list when the "image_url" extra is missing, and the title then reads
    // "1/0".
    private lateinit var imageUrls: List<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_photo)
        initView()
    }

    private fun initView() {
        BltStatusBarManager(this).applyStatusBarPadding(toolBar)
        BltStatusBarManager(this).enableLightStatusBar(this)
        imageUrls = intent?.getStringArrayListExtra("image_url") ?: ArrayList()
        // Zero-based page index; the title adds 1 to show it one-based, e.g. position 2 of 5
        // images shows "3/5".
        val currentPosition = intent?.getIntExtra("current_photo_position", 0) ?: 0
        toolBar.setCustomTitle("${currentPosition + 1}/${imageUrls.size}")
        val adapter = GalleryPagerAdapter(this, imageUrls.toMutableList())
        viewpager.setAdapter(adapter)
        viewpager.setCurrentItem(currentPosition)
        viewpager.addOnPageChangeListener(this)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Updated during scrolling, so the counter follows the page whose index is reported while
        // the swipe is still moving.
        toolBar.setCustomTitle("${position + 1}/${imageUrls.size}")
    }

    override fun onPageSelected(position: Int) {

    }
}
