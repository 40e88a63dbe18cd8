package ui.inputdialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.noober.background.view.BLEditText
import com.gardevik.base.widget.BltTextView
import com.gardevik.homemodule.R

/**
 * These share names like getTvTitle with other ui packages, so the import decides which R id and
 * view type is used.
 */
fun View.getRv() = findViewById<RecyclerView>(R.id.rv)

fun View.getEt() = findViewById<BLEditText>(R.id.et)

fun View.getIvClose() = findViewById<ImageView>(R.id.iv_close)

fun View.getTvTip() = findViewById<TextView>(R.id.tvTip)

fun View.getTvTitle() = findViewById<TextView>(R.id.tvTitle)

/**
 * tvConfirm is read as BltTextView here but as BLTextView in the qrdialog package, so each layout
 * must match its own accessor.
 */
fun View.getTvConfirm() = findViewById<BltTextView>(R.id.tvConfirm)
