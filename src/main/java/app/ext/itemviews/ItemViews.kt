package app.ext.itemviews

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.elvalio.baseui.widget.BltSwitch
import com.noober.background.view.BLView
import com.gardevik.user.R

/**
 * The cast to ViewFinder is unchecked; a host without that interface fails with ClassCastException
 * when the property is read.
 */
val Activity.iv_icon
    get() = with(this as ViewFinder) { findView<ImageView>(R.id.iv_icon) }

val Fragment.iv_icon
    get() = with(this as ViewFinder) { findView<ImageView>(R.id.iv_icon) }

/**
 * Ids in this file come from the user module's R, so views are found only in layouts that define
 * them.
 */
val ViewFinder.iv_icon
    get() = findView<ImageView>(R.id.iv_icon)

/**
 * The type argument is not checked against the layout, so a view of another class under this id
 * fails at the cast.
 */
val Activity.switcher
    get() = with(this as ViewFinder) { findView<BltSwitch>(R.id.switcher) }

val Fragment.switcher
    get() = with(this as ViewFinder) { findView<BltSwitch>(R.id.switcher) }

val ViewFinder.switcher
    get() = findView<BltSwitch>(R.id.switcher)

val Activity.tv_content_name
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tv_content_name) }

val Fragment.tv_content_name
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tv_content_name) }

val ViewFinder.tv_content_name
    get() = findView<TextView>(R.id.tv_content_name)

val Activity.tv_title_name
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tv_title_name) }

val Fragment.tv_title_name
    get() = with(this as ViewFinder) { findView<TextView>(R.id.tv_title_name) }

val ViewFinder.tv_title_name
    get() = findView<TextView>(R.id.tv_title_name)

/**
 * The view is typed as BLView; the layout under this id has to hold that class for the lookup to
 * succeed.
 */
val Activity.viewRedPoint
    get() = with(this as ViewFinder) { findView<BLView>(R.id.viewRedPoint) }

val Fragment.viewRedPoint
    get() = with(this as ViewFinder) { findView<BLView>(R.id.viewRedPoint) }

val ViewFinder.viewRedPoint
    get() = findView<BLView>(R.id.viewRedPoint)
