package app.house.views2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.user.R

/**
 * Each accessor runs findViewById on every read, searching the view's subtree and returning the
 * first match or null, so cache the result in a local when it is used repeatedly.
 */
inline val View.tvMask get() = findViewById<BLTextView>(R.id.tvMask)

/**
 * The declared generic type is an unchecked cast; if the layout's view has another class, the
 * failure shows up where the value is used.
 */
inline val View.llHead get() = findViewById<ConstraintLayout>(R.id.llHead)

inline val View.tvTitle get() = findViewById<TextView>(R.id.tvTitle)

inline val View.tvCancel get() = findViewById<BLTextView>(R.id.tvCancel)

inline val View.llCommute get() = findViewById<BLLinearLayout>(R.id.llCommute)

inline val View.tvCommute get() = findViewById<TextView>(R.id.tvCommute)

inline val View.tv_sublet_label get() = findViewById<BltTextView>(R.id.tv_sublet_label)

inline val View.iv_brand_label get() = findViewById<ImageView>(R.id.iv_brand_label)

inline val View.ll_title get() = findViewById<LinearLayout>(R.id.ll_title)

/**
 * tvTitle and tv_title resolve to different ids, so both can coexist in one layout without
 * clashing.
 */
inline val View.tv_title get() = findViewById<MediumBoldTextView>(R.id.tv_title)

inline val View.tv_second_title get() = findViewById<TextView>(R.id.tv_second_title)

inline val View.iv_vedio get() = findViewById<ImageView>(R.id.iv_vedio)

inline val View.cl_container get() = findViewById<ConstraintLayout>(R.id.cl_container)

inline val View.iv_house_image get() = findViewById<RoundedImageView>(R.id.iv_house_image)

inline val View.ll_house_labels get() = findViewById<LabelsRow>(R.id.ll_house_labels)

inline val View.tvCountDownTimer get() = findViewById<TextView>(R.id.tvCountDownTimer)

inline val View.tv_publish_time get() = findViewById<TextView>(R.id.tv_publish_time)

inline val View.tv_provider get() = findViewById<BLTextView>(R.id.tv_provider)

inline val View.llPerMoney get() = findViewById<BLLinearLayout>(R.id.llPerMoney)

inline val View.tvPriceUnit get() = findViewById<TextView>(R.id.tvPriceUnit)

inline val View.tv_house_price get() = findViewById<TextView>(R.id.tv_house_price)

inline val View.tvPerMoney get() = findViewById<TextView>(R.id.tvPerMoney)

inline val View.tv_desc get() = findViewById<TextView>(R.id.tv_desc)

inline val View.tv_subway_desc get() = findViewById<TextView>(R.id.tv_subway_desc)
