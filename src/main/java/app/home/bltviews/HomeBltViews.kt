package app.home.bltviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * Each lookup searches this view and its descendants and returns null when the id is absent from
 * the inflated layout, so callers must handle null.
 */
fun View.findClContent(): ConstraintLayout? = findViewById(R.id.cl_content)

fun View.findIvBottomBg(): ImageView? = findViewById(R.id.iv_bottom_bg)

fun View.findIvCouponBg(): ImageView? = findViewById(R.id.iv_coupon_bg)

fun View.findIvDel(): ImageView? = findViewById(R.id.iv_del)

fun View.findIvTopBg(): ImageView? = findViewById(R.id.iv_top_bg)

fun View.findTvTitle(): TextView? = findViewById(R.id.tv_title)

fun View.findTvContent(): TextView? = findViewById(R.id.tv_content)

/**
 * The declared type must match the widget in the layout, or the cast at the call site fails at
 * runtime.
 */
fun View.findBltTvUse(): BltTextView? = findViewById(R.id.blt_tv_use)

fun View.findTvCoupon(): BltTextView? = findViewById(R.id.tv_coupon)
