package ui.scan

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * findViewById searches this view and its descendants, so this returns null when the receiver's
 * tree has no ivDel.
 */
fun View.findIvDel() = findViewById<ImageView>(R.id.ivDel)

fun View.findIvQr() = findViewById<ImageView>(R.id.ivQr)

fun View.findTvConfirm() = findViewById<TextView>(R.id.tvConfirm)
