package vc0

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

/**
 * The id is tool_bar. The same function name exists in vb0 with another id, so the import chooses
 * which one applies.
 */
fun View.findToolBar(): BltToolbar? = findViewById(R.id.tool_bar)

fun View.findLlRoot(): LinearLayout? = findViewById(R.id.llRoot)

fun View.findFlFirst(): FrameLayout? = findViewById(R.id.flFirst)

fun View.findIvFirst(): ImageView? = findViewById(R.id.ivFirst)

fun View.findIvFirstTips(): ImageView? = findViewById(R.id.ivFirstTips)

fun View.findFlContent(): FrameLayout? = findViewById(R.id.flContent)

fun View.findIvContent(): ImageView? = findViewById(R.id.ivContent)

fun View.findIvContentTips(): ImageView? = findViewById(R.id.ivContentTips)

fun View.findFlTail(): FrameLayout? = findViewById(R.id.flTail)

fun View.findIvTail(): ImageView? = findViewById(R.id.ivTail)

fun View.findIvTailTips(): ImageView? = findViewById(R.id.ivTailTips)

/**
 * Typed as TextView, so a Button in the layout also fits.
 */
fun View.findBtnUpload(): TextView? = findViewById(R.id.btnUpload)
