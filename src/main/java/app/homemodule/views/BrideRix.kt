package app.homemodule.views

import android.app.Activity
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltToolbar
import com.gardevik.homemodule.R

/**
 * Activity相关
 */
val Activity.rvList: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvList) as RecyclerView }

/**
 * Casting the host to ViewFinder throws ClassCastException when the Activity does not implement
 * it, so only use these on hosts that do.
 */
val Activity.spaceFlag: Space
    get() = (this as ViewFinder).let { it.findView(it, R.id.spaceFlag) as Space }

/**
 * The result is cast without a null check, so reading this before the layout holding R.id.toolbar
 * exists, or when that layout lacks it, throws.
 */
val Activity.toolbar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as BltToolbar }

/**
 * Each read calls findView again, so hold the result in a local when it is used several times in a
 * row.
 */
val Activity.tvTopTips: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvTopTips) as TextView }



/**
 * Fragment相关的扩展
 */
val Fragment.rvList: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvList) as RecyclerView }

/**
 * Same lookup as the Activity version, but the Fragment itself must implement ViewFinder.
 */
val Fragment.spaceFlag: Space
    get() = (this as ViewFinder).let { it.findView(it, R.id.spaceFlag) as Space }

val Fragment.toolbar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as BltToolbar }

val Fragment.tvTopTips: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvTopTips) as TextView }



/**
 * ViewFinder 相关视图
 */
val ViewFinder.rvList: RecyclerView
    get() = this.findView(this, R.id.rvList) as RecyclerView

/**
 * These read directly on a ViewFinder and skip the host cast. Only the id lookup and the type cast
 * can fail.
 */
val ViewFinder.spaceFlag: Space
    get() = this.findView(this, R.id.spaceFlag) as Space

val ViewFinder.toolbar: BltToolbar
    get() = this.findView(this, R.id.toolbar) as BltToolbar

val ViewFinder.tvTopTips: TextView
    get() = this.findView(this, R.id.tvTopTips) as TextView
