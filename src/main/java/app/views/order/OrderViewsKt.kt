package app.views.order

import android.view.View
import android.widget.CheckBox
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Each getter runs findViewById on every access and is not cached, so hold the result in a local
 * when it is used repeatedly.
 */
val View.rvOrders get() = findViewById<RecyclerView>(R.id.rvOrders)

val View.tvJoinNowTips get() = findViewById<BLTextView>(R.id.tvJoinNowTips)

val View.spaceButtonEnd get() = findViewById<Space>(R.id.spaceButtonEnd)

val View.tvGoNextStep get() = findViewById<BLTextView>(R.id.tvGoNextStep)

val View.viewRule get() = findViewById<View>(R.id.viewRule)

/**
 * Returns null when this view's hierarchy has no view with this id.
 */
val View.cbCheckBox get() = findViewById<CheckBox>(R.id.cbCheckBox)
