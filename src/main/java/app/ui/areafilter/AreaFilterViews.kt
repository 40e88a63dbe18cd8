package app.ui.areafilter

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gardevik.tourists.R

/**
 * Each getter runs findViewById on every access, so the lookup is repeated rather than cached;
 * hold the result in a local when using it in a loop.
 */
val View.fl_content get() = findViewById<FrameLayout>(R.id.fl_content)

val View.ll_content get() = findViewById<LinearLayout>(R.id.ll_content)

val View.loadingBar get() = findViewById<ProgressBar>(R.id.loadingBar)

val View.rb_area get() = findViewById<RadioButton>(R.id.rb_area)

val View.rb_sub get() = findViewById<RadioButton>(R.id.rb_sub)

/**
 * Returns null when the receiver's subtree has no view with this id, and the cast throws if the
 * view found is not a RadioGroup.
 */
val View.rg_area_select get() = findViewById<RadioGroup>(R.id.rg_area_select)

val View.rv_middle get() = findViewById<RecyclerView>(R.id.rv_middle)

val View.rv_right get() = findViewById<RecyclerView>(R.id.rv_right)

val View.tv_clear get() = findViewById<TextView>(R.id.tv_clear)

val View.tv_confirm get() = findViewById<TextView>(R.id.tv_confirm)

/**
 * The property name mirrors the resource id spelling, so renaming one requires renaming the other.
 */
val View.view_diviler get() = findViewById<View>(R.id.view_diviler)
