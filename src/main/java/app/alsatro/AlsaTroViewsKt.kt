package app.alsatro

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.elvalio.baseui.widget.RoundedImageView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each getter calls findViewById on every access and returns null when the id is absent from this
 * view's subtree. Read a value once into a local when it is used repeatedly.
 */
val View.clContainer
    get() = findViewById<BLConstraintLayout>(R.id.cl_container)

val View.guideline
    get() = findViewById<Guideline>(R.id.guideline)

val View.ivBrandLabel
    get() = findViewById<ImageView>(R.id.iv_brand_label)

val View.ivHouseImage
    get() = findViewById<RoundedImageView>(R.id.iv_house_image)

/**
 * The property and id names are used exactly as spelled, and they must match the layout's id.
 */
val View.ivVedio
    get() = findViewById<ImageView>(R.id.iv_vedio)

val View.llCommute
    get() = findViewById<BLLinearLayout>(R.id.llCommute)

val View.llHead
    get() = findViewById<ConstraintLayout>(R.id.llHead)

val View.llPerMoney
    get() = findViewById<BLLinearLayout>(R.id.llPerMoney)

val View.llHouseLabels
    get() = findViewById<LabelsRow>(R.id.ll_house_labels)

val View.llTitle
    get() = findViewById<LinearLayout>(R.id.ll_title)

val View.tvCommute
    get() = findViewById<TextView>(R.id.tvCommute)

val View.tvPerMoney
    get() = findViewById<TextView>(R.id.tvPerMoney)

val View.tvPriceUnit
    get() = findViewById<TextView>(R.id.tvPriceUnit)

/**
 * This reads R.id.tvTitle, a different id from R.id.tv_title used by tvTitle below, so the two
 * getters are not interchangeable.
 */
val View.tvTitleAlt
    get() = findViewById<TextView>(R.id.tvTitle)

val View.tvActivityOne
    get() = findViewById<TextView>(R.id.tv_activity_one)

val View.tvActivityTwo
    get() = findViewById<TextView>(R.id.tv_activity_two)

val View.tvDesc
    get() = findViewById<TextView>(R.id.tv_desc)

val View.tvExclusiveHouse
    get() = findViewById<BLTextView>(R.id.tv_exclusive_house)

val View.tvHousePrice
    get() = findViewById<TextView>(R.id.tv_house_price)

val View.tvProvider
    get() = findViewById<TextView>(R.id.tv_provider)

val View.tvPublishTime
    get() = findViewById<TextView>(R.id.tv_publish_time)

val View.tvSecondTitle
    get() = findViewById<TextView>(R.id.tv_second_title)

val View.tvSubletLabel
    get() = findViewById<BltTextView>(R.id.tv_sublet_label)

val View.tvSubwayDesc
    get() = findViewById<TextView>(R.id.tv_subway_desc)

/**
 * The cast to MediumBoldTextView is unchecked, so a layout that declares a different view type
 * under this id fails at the point of access.
 */
val View.tvTitle
    get() = findViewById<MediumBoldTextView>(R.id.tv_title)
