package ui.cluespanel

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.noober.background.view.BLView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * These ids use snake_case, unlike the camelCase ids elsewhere, and must match the layout exactly.
 */
fun View.getTvHistoryClues() = findViewById<MediumBoldTextView>(R.id.tv_history_clues)

fun View.getTvPushClues() = findViewById<MediumBoldTextView>(R.id.tv_push_clues)

/**
 * The push and history pairs mirror each other, so a change to one tab's views usually needs the
 * same change to the other.
 */
fun View.getViewPushClues() = findViewById<BLView>(R.id.view_push_clues)

fun View.getViewHistoryClues() = findViewById<BLView>(R.id.view_history_clues)

fun View.getClPushClues() = findViewById<ConstraintLayout>(R.id.cl_push_clues)

fun View.getClHistoryClues() = findViewById<ConstraintLayout>(R.id.cl_history_clues)

fun View.getFlGuideContent() = findViewById<FrameLayout>(R.id.fl_guide_content)

fun View.getLlContainer() = findViewById<LinearLayout>(R.id.ll_container)

fun View.getFlContainer() = findViewById<FrameLayout>(R.id.fl_container)
