package com.gardevik.base.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import org.json.JSONObject

/**
 * Image carousel: one page an image url, loaded with Glide. A tap reports the page's 1-based
 * position to the click listener.
 */
class Banner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val pager = ViewPager2(context)
    private val images = ArrayList<String?>()
    private val titles = ArrayList<String?>()
    private var clickListener: ((Int) -> Unit)? = null

    init {
        pager.adapter = ImageAdapter()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setRoundCornerEnable(enable: Boolean) {
        clipToOutline = enable
    }

    fun setImages(urls: List<String?>?) {
        images.clear()
        urls?.let { images.addAll(it) }
        pager.adapter?.notifyDataSetChanged()
    }

    /**
     * Each page's title, read out as its description; the page properties are for analytics,
     * which this banner does not send.
     */
    fun setTitles(titles: List<String?>, properties: JSONObject) {
        this.titles.clear()
        this.titles.addAll(titles)
        pager.adapter?.notifyDataSetChanged()
    }

    fun setOnBannerClickListener(listener: (Int) -> Unit) {
        clickListener = listener
    }

    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val image = holder.itemView as ImageView
            Glide.with(image).load(images[position]).into(image)
            image.contentDescription = titles.getOrNull(position)
            image.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition + 1) }
        }

        override fun getItemCount() = images.size
    }
}
