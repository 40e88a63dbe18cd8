package ui.vipcoupon

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.homemodule.widget.VipRewardAnimView

fun View.getTvDesc() = findViewById<MediumBoldTextView>(R.id.tvDesc)

fun View.getIvDel() = findViewById<ImageView>(R.id.ivDel)

/**
 * The cast to VipRewardAnimView fails unless the layout declares that custom view under
 * rewardAnimView.
 */
fun View.getRewardAnimView() = findViewById<VipRewardAnimView>(R.id.rewardAnimView)

fun View.getClContent() = findViewById<ConstraintLayout>(R.id.clContent)

fun View.getTvInvalidTime() = findViewById<TextView>(R.id.tvInvalidTime)

fun View.getTvGo() = findViewById<TextView>(R.id.tvGo)

fun View.getIvPrice() = findViewById<ImageView>(R.id.ivPrice)

/**
 * getTvTitle here returns MediumBoldTextView, while the inputdialog version returns TextView.
 */
fun View.getTvTitle() = findViewById<MediumBoldTextView>(R.id.tvTitle)
