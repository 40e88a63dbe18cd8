package app.home.switchpanel

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * Every Activity and Fragment getter here casts its receiver to ViewFinder, and that cast fails at
 * runtime if the host does not implement it.
 */
fun Activity.getIvDel(): ImageView = (this as ViewFinder).findView(this, R.id.ivDel)

fun Fragment.getIvDel(): ImageView = (this as ViewFinder).findView(this, R.id.ivDel)

fun Activity.getIvDesc(): ImageView = (this as ViewFinder).findView(this, R.id.ivDesc)

fun Fragment.getIvDesc(): ImageView = (this as ViewFinder).findView(this, R.id.ivDesc)

fun Activity.getIvHand(): ImageView = (this as ViewFinder).findView(this, R.id.ivHand)

fun Fragment.getIvHand(): ImageView = (this as ViewFinder).findView(this, R.id.ivHand)

fun Activity.getIvLogo(): ImageView = (this as ViewFinder).findView(this, R.id.ivLogo)

fun Fragment.getIvLogo(): ImageView = (this as ViewFinder).findView(this, R.id.ivLogo)

/**
 * ivSwitch1 to ivSwitch3 are separate ids, each with its own getter. Adding a fourth switch needs
 * a new id and new getters for Activity, Fragment and ViewFinder.
 */
fun Activity.getIvSwitch1(): ImageView = (this as ViewFinder).findView(this, R.id.ivSwitch1)

fun Fragment.getIvSwitch1(): ImageView = (this as ViewFinder).findView(this, R.id.ivSwitch1)

fun Activity.getIvSwitch2(): ImageView = (this as ViewFinder).findView(this, R.id.ivSwitch2)

fun Fragment.getIvSwitch2(): ImageView = (this as ViewFinder).findView(this, R.id.ivSwitch2)

fun Activity.getIvSwitch3(): ImageView = (this as ViewFinder).findView(this, R.id.ivSwitch3)

fun Fragment.getIvSwitch3(): ImageView = (this as ViewFinder).findView(this, R.id.ivSwitch3)

/**
 * The declared type must match the view in the layout, here a LinearLayout, or using the result
 * can fail.
 */
fun Activity.getLlRedPack(): LinearLayout = (this as ViewFinder).findView(this, R.id.llRedPack)

fun Fragment.getLlRedPack(): LinearLayout = (this as ViewFinder).findView(this, R.id.llRedPack)

fun Activity.getTvTips(): TextView = (this as ViewFinder).findView(this, R.id.tvTips)

fun Fragment.getTvTips(): TextView = (this as ViewFinder).findView(this, R.id.tvTips)

/**
 * The ViewFinder overloads use the same ids as the casting ones, so either path returns the same
 * view for one host.
 */
fun ViewFinder.getTvTips(): TextView = findView(this, R.id.tvTips)

fun ViewFinder.getIvDel(): ImageView = findView(this, R.id.ivDel)

fun ViewFinder.getIvDesc(): ImageView = findView(this, R.id.ivDesc)

fun ViewFinder.getIvHand(): ImageView = findView(this, R.id.ivHand)

fun ViewFinder.getIvLogo(): ImageView = findView(this, R.id.ivLogo)

fun ViewFinder.getIvSwitch1(): ImageView = findView(this, R.id.ivSwitch1)

fun ViewFinder.getIvSwitch2(): ImageView = findView(this, R.id.ivSwitch2)

fun ViewFinder.getIvSwitch3(): ImageView = findView(this, R.id.ivSwitch3)

fun ViewFinder.getLlRedPack(): LinearLayout = findView(this, R.id.llRedPack)
