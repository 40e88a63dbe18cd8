package app.home.viewext

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

// region Properties
inline val Activity.clOrderDate: ConstraintLayout
    get() {
        // The same cast-then-find shape repeats for every view in this file. An Activity or
        // Fragment that does not implement ViewFinder fails here with ClassCastException.
        val finder = this as ViewFinder
        // The unchecked cast throws if cl_order_date is absent from the inflated layout, or if it
        // is inflated as a different class.
        return finder.findView(finder, R.id.cl_order_date) as ConstraintLayout
    }

/**
 * A Fragment lookup only succeeds once its view exists, so avoid reading this before the view is
 * created or after it is destroyed.
 */
inline val Fragment.clOrderDate: ConstraintLayout
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.cl_order_date) as ConstraintLayout
    }

/**
 * Implementers of ViewFinder get the lookup directly, without a runtime cast of the receiver.
 */
inline val ViewFinder.clOrderDate: ConstraintLayout
    get() = findView(this, R.id.cl_order_date) as ConstraintLayout

inline val Activity.ivSel: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_sel) as ImageView
    }

inline val Fragment.ivSel: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_sel) as ImageView
    }

inline val ViewFinder.ivSel: ImageView
    get() = findView(this, R.id.iv_sel) as ImageView

inline val Activity.llParent: LinearLayout
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ll_parent) as LinearLayout
    }

inline val Fragment.llParent: LinearLayout
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ll_parent) as LinearLayout
    }

inline val ViewFinder.llParent: LinearLayout
    get() = findView(this, R.id.ll_parent) as LinearLayout

/**
 * The declared types BltToolbar, BltTextView and MediumBoldTextView must match the layout tags
 * exactly. A plain TextView in the XML would fail the cast.
 */
inline val Activity.toolBar: BltToolbar
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.toolBar) as BltToolbar
    }

inline val Fragment.toolBar: BltToolbar
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.toolBar) as BltToolbar
    }

/**
 * Each access repeats the lookup because inline properties store nothing, so hold the result in a
 * local variable inside loops.
 */
inline val ViewFinder.toolBar: BltToolbar
    get() = findView(this, R.id.toolBar) as BltToolbar

inline val Activity.tvOrder: BltTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_order) as BltTextView
    }

inline val Fragment.tvOrder: BltTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_order) as BltTextView
    }

inline val ViewFinder.tvOrder: BltTextView
    get() = findView(this, R.id.tv_order) as BltTextView

inline val Activity.tvOrderDate: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_order_date) as TextView
    }

inline val Fragment.tvOrderDate: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_order_date) as TextView
    }

inline val ViewFinder.tvOrderDate: TextView
    get() = findView(this, R.id.tv_order_date) as TextView

inline val Activity.tvTips: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_tips) as TextView
    }

inline val Fragment.tvTips: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_tips) as TextView
    }

inline val ViewFinder.tvTips: TextView
    get() = findView(this, R.id.tv_tips) as TextView

inline val Activity.tvTitleOrderLook: MediumBoldTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_title_order_look) as MediumBoldTextView
    }

inline val Fragment.tvTitleOrderLook: MediumBoldTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_title_order_look) as MediumBoldTextView
    }

inline val ViewFinder.tvTitleOrderLook: MediumBoldTextView
    get() = findView(this, R.id.tv_title_order_look) as MediumBoldTextView
// endregion
