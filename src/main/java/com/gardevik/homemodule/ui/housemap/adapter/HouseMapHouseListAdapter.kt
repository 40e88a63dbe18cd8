package com.gardevik.homemodule.ui.housemap.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.entity.HouseLabel
import com.gardevik.base.widget.SWImageView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.HouseResBean
import app.density.DisplayUnits
import app.home.model.HouseItem
import app.home.model.TipItem
import app.util2.StringUtil
import app.util2.ScreenUtils
import app.util2.ImageLoader
import app.util2.TagViewUtils

class HouseMapHouseListAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

  private var hasRecommend = false

  init {
    // The layout id doubles as the item type, so HouseItem and TipItem must report these same ids
    // as their type.
    addItemType(R.layout.item_horizontal_two_level_house_list, R.layout.item_horizontal_two_level_house_list)
    addItemType(R.layout.item_rec_tip, R.layout.item_rec_tip)
  }

  fun appendHouseData(houses: List<HouseResBean>?, recommends: List<HouseResBean>?, tipTitle: String?) {
    val list = mutableListOf<MultiItemEntity>()
    var recommendAdded = false
    houses?.forEach {
      list.add(HouseItem(it, false))
    }
    if (recommends?.isNotEmpty() == true) {
      // The tip row is written only when the previous page had no recommendations. If
      // recommendations continue across pages, the header stays single.
      if (!hasRecommend) {
        list.add(TipItem(if (tipTitle.isNullOrBlank()) "周边好房推荐" else tipTitle))
      }
      recommends.forEach {
        list.add(HouseItem(it, true))
      }
      recommendAdded = true
    }
    addData(list)
    // This only records whether this page held recommendations. A page without them resets the
    // flag, so the next recommendation page adds a header again.
    hasRecommend = recommendAdded
    loadMoreComplete()
    // An empty page, with no houses and no recommendations, ends load-more. A partial page does
    // not end it.
    if (list.isEmpty()) {
      this.loadMoreEnd()
    }

  }

  fun setHouseData(houses: List<HouseResBean>?, recommends: List<HouseResBean>?, tipTitle: String?) {
    val list = mutableListOf<MultiItemEntity>()
    var recommendAdded = false
    houses?.forEach {
      list.add(HouseItem(it, false))
    }
    if (recommends?.isNotEmpty() == true) {
      list.add(TipItem(if (tipTitle.isNullOrBlank()) "周边好房推荐" else tipTitle))
      recommends.forEach {
        list.add(HouseItem(it, true))
      }
      recommendAdded = true
    }
    setNewData(list)
    // A full refresh always writes its own tip row, so the flag is set from this data alone.
    hasRecommend = recommendAdded
  }

  override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
    when (item) {
      is TipItem -> {
        helper.setText(R.id.tv_rec_title, item.title)
      }
      is HouseItem -> {
        val h = item.house
        helper.setText(R.id.tv_title, h.house_title)
          .setText(R.id.tv_house_price, h.month_rent)
          .setText(R.id.tv_house_desc, h.house_desc)
          .setGone(R.id.tv_house_desc, !h.house_desc.isNullOrBlank())
          .setText(R.id.tv_subway_desc, h.house_address_desc)
        val imageView = helper.getView<SWImageView>(R.id.iv_house_image)
        ImageLoader.loadUrlIfValid(mContext, h.house_main_image, imageView, R.mipmap.ic_load_error, R.mipmap.ic_loading)
        //动态添加标签
        val layout = helper.getView<LinearLayout>(R.id.ll_house_labels)
        addHouseLabels(h, layout)
      }
    }
  }

  /**
   * 添加房源标签
   */
  fun addHouseLabels(
    bean: HouseResBean,
    layout: LinearLayout
  ) {
    // The old labels go first, so a recycled row bound to a house without tags shows none.
    layout.removeAllViews()
    if (!StringUtil.hasItems(bean.house_tags)) return
    // Labels get the screen width minus 140dp. On a 1080px screen at 3x density that leaves 1080 -
    // 420 = 660px.
    val width = ScreenUtils.getScreenWidth(mContext) - DisplayUnits.dpToPx(140)
    var totalWidth = 0F
    for (tag in bean.house_tags!!) {
      // Tags with blank text are skipped, even if they carry an image URL.
      if (StringUtil.hasText(tag.text)) {
        val tagView = createLabelView(tag)
        // 计算每个标签的实际宽度
        val tagWidth = TagViewUtils.measureWidth(tagView)
        // Each tag counts its measured width plus the 5dp right margin set in createLabelView, so
        // the sum matches the space it really takes.
        totalWidth += (tagWidth + DisplayUnits.dpToPx(5))
        // Once the running sum reaches the limit, this tag and all later ones are dropped. A tag
        // is never clipped.
        if (totalWidth >= width) {
          // 如果当前标签会超出剩余空间，则停止添加标签
          return
        }
        layout.addView(tagView)
      }
    }
  }

  fun createLabelView(tagBean: HouseLabel): View {
    val ret: View
    if (StringUtil.hasText(tagBean.img_url)) {
      val imageView = ImageView(mContext)
      ret = imageView
      ImageLoader.loadUrlWithSize(mContext, tagBean.img_url, imageView, DisplayUnits.dpToPx(15).toInt())
      val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      layoutParams.rightMargin = DisplayUnits.dpToPx(5).toInt()
      ret.layoutParams = layoutParams
    } else {
      val view =
        BltTextView(mContext).also {
          it.text = tagBean.text
          if (StringUtil.hasText(tagBean.bg_color)) {
            // Color.parseColor throws IllegalArgumentException on a malformed string. Only blank
            // values are filtered out here.
            it.setSolidColor(Color.parseColor(tagBean.bg_color))
            it.setRadius(DisplayUnits.dpToPx(2))
          }
          if (StringUtil.hasText(tagBean.text_color)) {
            it.setTextColor(Color.parseColor(tagBean.text_color))
          } else {
            it.setTextColor(ContextCompat.getColor(mContext, R.color.color_7F8C9C))
          }
          it.textSize = 11f
          it.gravity = Gravity.CENTER
        }
      ret = view
      view.setPadding(
        DisplayUnits.dpToPx(3).toInt(),
        DisplayUnits.dpToPx(1).toInt(),
        DisplayUnits.dpToPx(3).toInt(),
        DisplayUnits.dpToPx(1).toInt()
      )
      val lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
      lp.rightMargin = DisplayUnits.dpToPx(5).toInt()
      lp.gravity = Gravity.CENTER
      view.layoutParams = lp
    }

    return ret
  }

}
