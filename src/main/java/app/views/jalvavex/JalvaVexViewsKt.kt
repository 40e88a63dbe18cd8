package app.views.jalvavex

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.homemodule.R

/**
 * A fresh lookup on each access; it returns null if the id is absent from this hierarchy.
 */
val View.tv_rent get() = findViewById<TextView>(R.id.tv_rent)

val View.iv_triangle get() = findViewById<ImageView>(R.id.iv_triangle)

val View.cl_house_msg get() = findViewById<ConstraintLayout>(R.id.cl_house_msg)

val View.tv_cnt get() = findViewById<TextView>(R.id.tv_cnt)
