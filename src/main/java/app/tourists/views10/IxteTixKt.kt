package app.tourists.views10

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.tourists.R

/**
 * Each access searches this view's subtree again; null when no view has the id.
 */
val View.ivHeadPortrait: ImageView?
    get() = findViewById(R.id.ivHeadPortrait)

/**
 * A view with this id that is not a BltTextView throws ClassCastException.
 */
val View.tvCheckHouse: BltTextView?
    get() = findViewById(R.id.tvCheckHouse)

val View.tvCopy: BltTextView?
    get() = findViewById(R.id.tvCopy)

val View.tvDate: TextView?
    get() = findViewById(R.id.tvDate)

val View.tvHouseInvoices: BltTextView?
    get() = findViewById(R.id.tvHouseInvoices)

val View.tvNumVisit: TextView?
    get() = findViewById(R.id.tvNumVisit)

val View.tvTitle: TextView?
    get() = findViewById(R.id.tvTitle)
