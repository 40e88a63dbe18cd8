package ui.permissiondialog

import android.view.View
import android.widget.TextView

import com.gardevik.hire.R

/**
 * Ids come from com.gardevik.hire.R, not the homemodule R used by the other dialogs.
 */
fun View.getTvContent() = findViewById<TextView>(R.id.tvContent)

fun View.getTvAgree() = findViewById<TextView>(R.id.tvAgree)

fun View.getTvDenied() = findViewById<TextView>(R.id.tvDenied)

/**
 * Typed as plain View, so any view class in the layout satisfies the cast.
 */
fun View.getVerticalDivider() = findViewById<View>(R.id.vertical_divider)
