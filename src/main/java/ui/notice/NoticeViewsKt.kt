package ui.notice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

fun View.findIvMap() = findViewById<ImageView>(R.id.iv_map)

fun View.findTvArrive() = findViewById<TextView>(R.id.tv_arrive)

fun View.findTvContent() = findViewById<TextView>(R.id.tv_content)

/**
 * The cast to MediumBoldTextView is unchecked at compile time; a layout declaring a plain TextView
 * here fails with ClassCastException.
 */
fun View.findTvDialogTitle() = findViewById<MediumBoldTextView>(R.id.tv_dialog_title)

fun View.findTvNoSee() = findViewById<TextView>(R.id.tv_no_see)

fun View.findTvService() = findViewById<TextView>(R.id.tv_service)
