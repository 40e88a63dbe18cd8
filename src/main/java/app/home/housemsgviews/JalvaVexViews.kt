package app.home.housemsgviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.homemodule.R

/**
 * All lookups here return null if called on a view not inflated from the house message layout.
 */
fun View.findClJalvaVex(): ConstraintLayout? = findViewById(R.id.cl_house_msg)

fun View.findTvRent(): TextView? = findViewById(R.id.tv_rent)

fun View.findIvHot(): ImageView? = findViewById(R.id.iv_hot)

fun View.findTvCnt(): TextView? = findViewById(R.id.tv_cnt)

fun View.findIvTriangle(): ImageView? = findViewById(R.id.iv_triangle)
