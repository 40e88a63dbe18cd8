/*
 * Lays a ViewPager2 under a title strip at the bottom and a QR image at the bottom end, all in one
 * FrameLayout. setImages fills the pager's adapter and goes back to page 0. setTitles and every
 * page change update the strip from the titles list by index. A self-posting runnable turns the
 * pages while auto play is on, and the adapter reports taps to the single click listener.
 */
package com.gardevik.base.widget.banner

import android.content.Context
import android.graphics.Color
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.util2.ImageLoader
import org.json.JSONObject

/**
 * Image carousel of the house detail, share preview and home lists: one page per image URL,
 * swiped sideways, with the current page's title and an optional QR code over it. A tap reports
 * the page's 1-based position, as the callers read it.
 */
class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    fun interface OnBannerClickListener {
        fun onBannerClick(position: Int)
    }

    private val pager = ViewPager2(context)
    private val titleView = TextView(context)
    private val qrView = ImageView(context)
    /**
     * Images and titles are separate lists matched by index, and a page whose title is null or
     * empty hides the strip.
     */
    private var images: List<String?> = emptyList()
    private var titles: List<String?> = emptyList()
    private var clickListener: OnBannerClickListener? = null

    /** Tracking properties handed in with the titles. */
    var trackProperties: JSONObject? = null
        private set

    /** The page shown now, or null before any image is set. */
    val currentView: View?
        get() = (pager.getChildAt(0) as? RecyclerView)?.layoutManager?.findViewByPosition(pager.currentItem)

    init {
        // The pager is added first so that the title and QR views draw above the pages.
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        titleView.setTextColor(Color.WHITE)
        titleView.setBackgroundColor(0x66000000)
        titleView.setPadding(12, 6, 12, 6)
        titleView.visibility = GONE
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        qrView.visibility = GONE
        // The QR size is 72dp in pixels, so at density 3 the QR view is 216 by 216.
        val qrSize = (72 * resources.displayMetrics.density).toInt()
        addView(qrView, LayoutParams(qrSize, qrSize, Gravity.BOTTOM or Gravity.END))
        pager.adapter = PageAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showTitle(position)
        })
    }

    fun setImages(urls: List<String?>?) {
        images = urls ?: emptyList()
        pager.adapter?.notifyDataSetChanged()
        // The pager jumps to the first page without animation, and showTitle(0) is called directly
        // rather than left to the page callback.
        pager.setCurrentItem(0, false)
        showTitle(0)
    }

    fun setTitles(list: List<String?>, properties: JSONObject?) {
        titles = list
        trackProperties = properties
        // Titles set after the images show at once for the current page.
        showTitle(pager.currentItem)
    }

    fun setQrImage(url: String?) {
        // A null or empty URL hides the QR view and loads nothing.
        qrView.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
        if (!url.isNullOrEmpty()) ImageLoader.loadUrl(context, url, qrView)
    }

    fun setRoundCornerEnable(enable: Boolean) {
        // Clipping to the outline is what rounds the pages. The radius is 8dp, for example 24px at
        // density 3.
        clipToOutline = enable
        outlineProvider = if (enable) object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, 8 * resources.displayMetrics.density)
            }
        } else ViewOutlineProvider.BACKGROUND
    }

    /** Left and right space around the pages, so the neighbours show at the sides. */
    fun setPageMargins(left: Int, right: Int) {
        // Padding the pager and turning off clipToPadding on its inner RecyclerView lets the
        // neighbouring pages draw into the padding.
        pager.setPadding(left, 0, right, 0)
        (pager.getChildAt(0) as? RecyclerView)?.clipToPadding = false
    }

    private var autoPlay = true
    private val turnPage = object : Runnable {
        override fun run() {
            // The page index wraps to the start: with 3 images, page 2 moves to (2 + 1) % 3 = 0.
            // With one image or none the page stays put, but the runnable still reposts itself
            // every 3000 ms.
            if (images.size > 1) pager.currentItem = (pager.currentItem + 1) % images.size
            postDelayed(this, 3000)
        }
    }

    /** Starts turning the pages every three seconds, unless auto play is off. */
    fun start() {
        // Removing any pending turn first keeps repeated start calls from stacking several
        // runnables.
        removeCallbacks(turnPage)
        if (autoPlay) postDelayed(turnPage, 3000)
    }

    fun setAutoPlay(enable: Boolean) {
        autoPlay = enable
        // Turning auto play off cancels the pending turn. Turning it back on does nothing until
        // the next start.
        if (!enable) removeCallbacks(turnPage)
    }

    fun setOnBannerClickListener(listener: OnBannerClickListener?) {
        clickListener = listener
    }

    private fun showTitle(position: Int) {
        // getOrNull means a titles list shorter than the images just hides the strip on the later
        // pages.
        val title = titles.getOrNull(position)
        titleView.text = title
        titleView.visibility = if (title.isNullOrEmpty()) GONE else VISIBLE
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            ImageLoader.loadUrl(image.context, images[position], image)
            // Page 0 is reported as 1. A holder that is no longer bound has position -1 and so
            // reports 0.
            image.setOnClickListener { clickListener?.onBannerClick(holder.bindingAdapterPosition + 1) }
        }

        override fun getItemCount() = images.size
    }
}
