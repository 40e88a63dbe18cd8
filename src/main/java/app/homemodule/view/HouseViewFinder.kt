package app.homemodule.view

import android.view.View
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * Each getter runs findViewById on every access, so callers holding the view in a loop should keep
 * the result; a missing id yields null and fails the non-null type at the call site.
 */
val View.tv_direction : TextView
    get() = findViewById(R.id.tv_direction)

/**
 * The id must resolve to a BLTextView in the layout, or the cast in findViewById throws.
 */
val View.tv_number: BLTextView
    get() = findViewById(R.id.tv_number)

val View.tv_name: TextView
    get() = findViewById(R.id.tv_name)

val View.tv_price_unit: TextView
    get() = findViewById(R.id.tv_price_unit)

val View.tv_price: TextView
    get() = findViewById(R.id.tv_price)

val View.divider: View
    get() = findViewById(R.id.divider)

val View.tv_area: TextView
    get() = findViewById(R.id.tv_area)

val View.tv_direction_title: TextView
    get() = findViewById(R.id.tv_direction_title)

val View.tv_area_title: TextView
    get() = findViewById(R.id.tv_area_title)

val View.tv_floor: TextView
    get() = findViewById(R.id.tv_floor)

val View.tv_layout: TextView
    get() = findViewById(R.id.tv_layout)

val View.tv_floor_title: TextView
    get() = findViewById(R.id.tv_floor_title)

val View.tv_layout_title: TextView
    get() = findViewById(R.id.tv_layout_title)
