package ui.house

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R.id as ViewIds

/**
 * Ids here come from the tourists module's R class, unlike the home-module getters, so receivers
 * must be inflated from that module's layouts.
 */
inline val View.iv_brand_label
    get() = findViewById<ImageView>(ViewIds.iv_brand_label)

inline val View.iv_house_image
    get() = findViewById<ImageView>(ViewIds.iv_house_image)

inline val View.iv_vedio
    get() = findViewById<ImageView>(ViewIds.iv_vedio)

/**
 * Typed as BLLinearLayout, so swapping the layout widget for a plain LinearLayout breaks the cast.
 */
inline val View.llPerMoney
    get() = findViewById<BLLinearLayout>(ViewIds.llPerMoney)

inline val View.ll_container
    get() = findViewById<BLFrameLayout>(ViewIds.ll_container)

inline val View.ll_house_labels
    get() = findViewById<LabelsRow>(ViewIds.ll_house_labels)

inline val View.tvPerMoney
    get() = findViewById<TextView>(ViewIds.tvPerMoney)

inline val View.tv_desc
    get() = findViewById<TextView>(ViewIds.tv_desc)

inline val View.tv_house_title
    get() = findViewById<MediumBoldTextView>(ViewIds.tv_house_title)

/**
 * Each property repeats findViewById on every read; store it in a local when used more than once
 * per bind.
 */
inline val View.tv_location
    get() = findViewById<IconTextView>(ViewIds.tv_location)

inline val View.tv_month_rent
    get() = findViewById<MediumBoldTextView>(ViewIds.tv_month_rent)

inline val View.tv_month_rent_unit
    get() = findViewById<TextView>(ViewIds.tv_month_rent_unit)
