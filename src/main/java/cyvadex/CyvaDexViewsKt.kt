package cyvadex

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.gardevik.trace.R

/**
 * The lookup returns null when R.id.empty_view_ll is absent from this view.
 */
fun View.findEmptyViewLl() = findViewById<LinearLayout>(R.id.empty_view_ll)

fun View.findTvMsg() = findViewById<TextView>(R.id.tv_msg)
