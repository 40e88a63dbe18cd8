package app.ui.checkin

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Typed as BltTextView; the view with this id must be that class or a subclass.
 */
val View.btv_check_in get() = findViewById<BltTextView>(R.id.btv_check_in)

val View.ivBgTop get() = findViewById<ImageView>(R.id.ivBgTop)

val View.ll_desc get() = findViewById<LinearLayout>(R.id.ll_desc)

val View.tvSubTitle get() = findViewById<TextView>(R.id.tvSubTitle)

/**
 * Same name exists in other packages with different types, so the import decides which cast
 * applies.
 */
val View.tvTitle get() = findViewById<TextView>(R.id.tvTitle)
