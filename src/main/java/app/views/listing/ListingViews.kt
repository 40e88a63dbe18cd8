package app.views.listing

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * These tvTitle and tvHouseDesc properties live in a different package from the house3 ones, so
 * imports decide which apply.
 */
val View.tvTitle: MediumBoldTextView
    get() = findViewById(R.id.tvTitle)

val View.tvHouseDesc: TextView
    get() = findViewById(R.id.tvHouseDesc)

val View.ivCover: ImageView
    get() = findViewById(R.id.ivCover)

val View.tvTotalPrice: MediumBoldTextView
    get() = findViewById(R.id.tvTotalPrice)

val View.tvUnitPrice: TextView
    get() = findViewById(R.id.tvUnitPrice)

val View.tvSubdistrictName: TextView
    get() = findViewById(R.id.tvSubdistrictName)
