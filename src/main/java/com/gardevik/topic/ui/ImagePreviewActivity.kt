package com.gardevik.topic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import com.gardevik.base.utils.BltStatusBarManager
import com.gardevik.topic.R
import com.gardevik.topic.adapter.ImagePreviewAdapter

import kotlinx.android.synthetic.main.activity_image_preview.*

class ImagePreviewActivity : RxAppCompatActivity(), View.OnClickListener {

    private var adapter: ImagePreviewAdapter? = null
    private var imageList: java.util.ArrayList<String>? = null
    private var position: Int = 0
    var layoutManager: LinearLayoutManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_preview)

        BltStatusBarManager(this).applyStatusBarPadding(clToolbar)
        BltStatusBarManager(this).enableLightStatusBarCompat(this)

        initData()
        if (isFinishing) return
        initView()
    }

    fun initData() {
        if (intent != null) {
            imageList = intent.getStringArrayListExtra("data")
            // A missing "position" extra defaults to 0, so the preview opens on the first image.
            position = intent.getIntExtra("position", 0)
            if (imageList == null || imageList!!.size == 0) {
                finish()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        adapter = ImagePreviewAdapter(imageList!!)
        layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvPreview.layoutManager = layoutManager
        rvPreview.adapter = adapter
        val snapHelper = PagerSnapHelper()
        rvPreview.onFlingListener = null  //清除波动监听，之后绑定
        snapHelper.attachToRecyclerView(rvPreview)
        // The page label is refreshed only once scrolling has stopped, not on every scrolled
        // pixel.
        rvPreview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstVisibleItem = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                    // The label is 1-based: item index 2 in a list of 5 shows "3/5".
                    tvPage.text = (firstVisibleItem + 1).toString() + "/" + imageList!!.size
                }
            }
        })
        // Posted so the initial label and jump to the requested image run after the view is
        // attached, rather than inside onCreate. The idle scroll callback is not relied on to set
        // this first label.
        rvPreview.post {
            tvPage.text = (position + 1).toString() + "/" + imageList!!.size
            rvPreview.scrollToPosition(position)
        }
        ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivBack -> finish()
        }
    }
}
