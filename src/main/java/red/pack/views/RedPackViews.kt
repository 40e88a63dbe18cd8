package red.pack.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.homemodule.R

/**
 * These lookups search this view and its descendants; calling on an unrelated root returns null.
 */
fun View.findIvDel() = findViewById<ImageView>(R.id.ivDel)

fun View.findIvLogo() = findViewById<ImageView>(R.id.ivLogo)

fun View.findIvHand() = findViewById<ImageView>(R.id.ivHand)

fun View.findLlRedPack() = findViewById<LinearLayout>(R.id.llRedPack)

fun View.findIvDesc() = findViewById<ImageView>(R.id.ivDesc)

/**
 * Switch lookups are declared in order 1, 3, 2; order has no effect, each resolves independently.
 */
fun View.findIvSwitch1() = findViewById<ImageView>(R.id.ivSwitch1)

fun View.findIvSwitch3() = findViewById<ImageView>(R.id.ivSwitch3)

fun View.findIvSwitch2() = findViewById<ImageView>(R.id.ivSwitch2)

fun View.findTvTips() = findViewById<TextView>(R.id.tvTips)
