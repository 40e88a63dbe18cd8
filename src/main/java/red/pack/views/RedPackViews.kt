package red.pack.views

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gardevik.homemodule.R.id as ViewIds

/**
 * These lookups search this view and its descendants; calling on an unrelated root returns null.
 */
fun View.findIvDel() = findViewById<ImageView>(ViewIds.ivDel)

fun View.findIvLogo() = findViewById<ImageView>(ViewIds.ivLogo)

fun View.findIvHand() = findViewById<ImageView>(ViewIds.ivHand)

fun View.findLlRedPack() = findViewById<LinearLayout>(ViewIds.llRedPack)

fun View.findIvDesc() = findViewById<ImageView>(ViewIds.ivDesc)

/**
 * Switch lookups are declared in order 1, 3, 2; order has no effect, each resolves independently.
 */
fun View.findIvSwitch1() = findViewById<ImageView>(ViewIds.ivSwitch1)

fun View.findIvSwitch3() = findViewById<ImageView>(ViewIds.ivSwitch3)

fun View.findIvSwitch2() = findViewById<ImageView>(ViewIds.ivSwitch2)

fun View.findTvTips() = findViewById<TextView>(ViewIds.tvTips)
