package view.corner

import android.app.Activity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import app.view.host.findView
import com.gardevik.base.widget.SWImageView
import com.gardevik.homemodule.R

// Activities and fragments using these properties are expected to implement ViewFinder.
val Activity.cl_left: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_left) } as ConstraintLayout

/**
 * Casting a fragment that does not implement ViewFinder throws ClassCastException before any
 * lookup.
 */
val Fragment.cl_left: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_left) } as ConstraintLayout

val Activity.cl_left_bottom: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_left_bottom) } as ConstraintLayout

val Fragment.cl_left_bottom: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_left_bottom) } as ConstraintLayout

val Activity.cl_right_bottom_left: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_right_bottom_left) } as ConstraintLayout

val Fragment.cl_right_bottom_left: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_right_bottom_left) } as ConstraintLayout

val Activity.cl_right_top: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_right_top) } as ConstraintLayout

val Fragment.cl_right_top: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.cl_right_top) } as ConstraintLayout

/**
 * The result must be an SWImageView. Another image view class under this id fails at the cast.
 */
val Activity.iv_left: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_left) } as SWImageView

val Fragment.iv_left: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_left) } as SWImageView

val Activity.iv_left_bottom: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_left_bottom) } as SWImageView

val Fragment.iv_left_bottom: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_left_bottom) } as SWImageView

val Activity.iv_right_bottom_left: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_right_bottom_left) } as SWImageView

val Fragment.iv_right_bottom_left: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_right_bottom_left) } as SWImageView

val Activity.iv_right_top: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_right_top) } as SWImageView

val Fragment.iv_right_top: SWImageView
    get() = (this as ViewFinder).let { it.findView<SWImageView>(it, R.id.iv_right_top) } as SWImageView

/**
 * There is no cast here, because the property type is View. This getter cannot fail on the view's
 * class, only on the host cast.
 */
val Activity.view_space: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.view_space) }

val Fragment.view_space: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.view_space) }

/**
 * The getters have no backing field. Each read calls findView, so code touching several of these
 * views repeatedly should hold them in locals.
 */
val ViewFinder.cl_left: ConstraintLayout
    get() = findView(this, viewId = R.id.cl_left) as ConstraintLayout

val ViewFinder.cl_left_bottom: ConstraintLayout
    get() = findView(this, viewId = R.id.cl_left_bottom) as ConstraintLayout

val ViewFinder.cl_right_bottom_left: ConstraintLayout
    get() = findView(this, viewId = R.id.cl_right_bottom_left) as ConstraintLayout

val ViewFinder.cl_right_top: ConstraintLayout
    get() = findView(this, viewId = R.id.cl_right_top) as ConstraintLayout

/**
 * The iv_ ids pair with the cl_ containers above by position name. Both name sets must stay in
 * step with the layout's ids.
 */
val ViewFinder.iv_left: SWImageView
    get() = findView(this, viewId = R.id.iv_left) as SWImageView

val ViewFinder.iv_left_bottom: SWImageView
    get() = findView(this, viewId = R.id.iv_left_bottom) as SWImageView

val ViewFinder.iv_right_bottom_left: SWImageView
    get() = findView(this, viewId = R.id.iv_right_bottom_left) as SWImageView

val ViewFinder.iv_right_top: SWImageView
    get() = findView(this, viewId = R.id.iv_right_top) as SWImageView

/**
 * This is the only ViewFinder getter here without a cast, because the declared type is View.
 */
val ViewFinder.view_space: View
    get() = findView(this, viewId = R.id.view_space)
