package ui.qrdialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/**
 * Each accessor runs findViewById on every call, walking the receiver's subtree, so cache the
 * result where it is read repeatedly. It returns null when the receiver's layout has no view with
 * that id.
 */
fun View.getTvTips5() = findViewById<TextView>(R.id.tvTips5)

fun View.getTvTips6() = findViewById<TextView>(R.id.tvTips6)

fun View.getTvCancel() = findViewById<BLTextView>(R.id.tvCancel)

fun View.getTvConfirm() = findViewById<BLTextView>(R.id.tvConfirm)

/**
 * tvNumber is typed as BLTextView, so the layout must declare that class there or the cast at
 * runtime fails.
 */
fun View.getTvNumber() = findViewById<BLTextView>(R.id.tvNumber)

fun View.getLlTips() = findViewById<LinearLayout>(R.id.llTips)

fun View.getTvTips1() = findViewById<TextView>(R.id.tvTips1)

fun View.getTvTips2() = findViewById<TextView>(R.id.tvTips2)

fun View.getTvTips3() = findViewById<TextView>(R.id.tvTips3)

fun View.getTvTips4() = findViewById<TextView>(R.id.tvTips4)

fun View.getIvQr() = findViewById<ImageView>(R.id.ivQr)

fun View.getTvTitle() = findViewById<MediumBoldTextView>(R.id.tvTitle)
