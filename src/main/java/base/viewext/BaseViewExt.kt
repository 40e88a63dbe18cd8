package base.viewext

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.R
import app.view.host.ViewFinder

/**
 * Activity 获取 ``fl_root``
 */
val Activity.flRoot get() = (this as ViewFinder).findView(this, R.id.fl_root) as FrameLayout?

/**
 * Fragment 获取 ``fl_root``
 */
val Fragment.flRoot get() = (this as ViewFinder).findView(this, R.id.fl_root) as FrameLayout?

/**
 * ViewFinder 获取 ``fl_root``
 */
val ViewFinder.flRoot get() = findView(this, R.id.fl_root) as FrameLayout?

/**
 * Activity 获取 ``tv_text``
 */
val Activity.tvText get() = (this as ViewFinder).findView(this, R.id.tv_text) as TextView?

/**
 * Fragment 获取 ``tv_text``
 */
val Fragment.tvText get() = (this as ViewFinder).findView(this, R.id.tv_text) as TextView?

/**
 * ViewFinder 获取 ``tv_text``
 */
val ViewFinder.tvText get() = findView(this, R.id.tv_text) as TextView?
