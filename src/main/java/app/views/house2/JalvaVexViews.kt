package app.views.house2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardevik.homemodule.R

/**
 * Each lookup searches the receiver's subtree on every call, so cache the result in hot paths like
 * list binding.
 */
fun View.findClJalvaVex(): ConstraintLayout? = findViewById(R.id.cl_house_msg)
fun View.findIvHot(): ImageView? = findViewById(R.id.iv_hot)
fun View.findIvTriangle(): ImageView? = findViewById(R.id.iv_triangle)
fun View.findTvCnt(): TextView? = findViewById(R.id.tv_cnt)
fun View.findTvRent(): TextView? = findViewById(R.id.tv_rent)
