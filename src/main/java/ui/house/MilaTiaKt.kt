package ui.house

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.LabelsRow
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Ids here come from the tourists module's R class, unlike the home-module getters, so receivers
 * must be inflated from that module's layouts.
 */
inline val View.iv_brand_label
    get() = findViewById<ImageView>(R.id.iv_brand_label)

inline val View.iv_house_image
    get() = findViewById<ImageView>(R.id.iv_house_image)

inline val View.iv_vedio
    get() = findViewById<ImageView>(R.id.iv_vedio)

/**
 * Typed as BLLinearLayout, so swapping the layout widget for a plain LinearLayout breaks the cast.
 */
inline val View.llPerMoney
    get() = findViewById<BLLinearLayout>(R.id.llPerMoney)

inline val View.ll_container
    get() = findViewById<BLFrameLayout>(R.id.ll_container)

inline val View.ll_house_labels
    get() = findViewById<LabelsRow>(R.id.ll_house_labels)

inline val View.tvPerMoney
    get() = findViewById<TextView>(R.id.tvPerMoney)

inline val View.tv_desc
    get() = findViewById<TextView>(R.id.tv_desc)

inline val View.tv_house_title
    get() = findViewById<MediumBoldTextView>(R.id.tv_house_title)

/**
 * Each property repeats findViewById on every read; store it in a local when used more than once
 * per bind.
 */
inline val View.tv_location
    get() = findViewById<IconTextView>(R.id.tv_location)

inline val View.tv_month_rent
    get() = findViewById<MediumBoldTextView>(R.id.tv_month_rent)

inline val View.tv_month_rent_unit
    get() = findViewById<TextView>(R.id.tv_month_rent_unit)
