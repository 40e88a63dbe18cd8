package app.tourists.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.tourists.R

/**
 * Activity相关
 */

val Activity.btn_select_all: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_select_all) as TextView }

/**
 * The cast must match the widget class declared in the layout. If the layout uses a plain
 * TextView, this throws ClassCastException.
 */
val Activity.btn_send: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_send) as BLTextView }

/**
 * Throws if the host is not a ViewFinder or the id is missing from the inflated layout.
 */
val Activity.iv_back: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_back) as ImageView }

val Activity.rv_houses: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rv_houses) as RecyclerView }

/**
 * Here toolbar is a ConstraintLayout, while app.homemodule.views declares a toolbar of type
 * BltToolbar. The import picks which one applies, and importing both clashes.
 */
val Activity.toolbar: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as ConstraintLayout }

val Activity.tv_title: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as TextView }

/**
 * Fragment相关的扩展
 */

val Fragment.btn_select_all: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_select_all) as TextView }

val Fragment.btn_send: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_send) as BLTextView }

val Fragment.iv_back: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_back) as ImageView }

val Fragment.rv_houses: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rv_houses) as RecyclerView }

/**
 * The Fragment variant has the same ConstraintLayout type, so a Fragment layout with a different
 * toolbar widget fails at this cast.
 */
val Fragment.toolbar: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolbar) as ConstraintLayout }

val Fragment.tv_title: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_title) as TextView }


/**
 * ViewFinder 相关视图
 */

val ViewFinder.btn_select_all: TextView
    get() = this.findView(this, R.id.btn_select_all) as TextView

val ViewFinder.btn_send: BLTextView
    get() = this.findView(this, R.id.btn_send) as BLTextView

val ViewFinder.iv_back: ImageView
    get() = this.findView(this, R.id.iv_back) as ImageView

val ViewFinder.rv_houses: RecyclerView
    get() = this.findView(this, R.id.rv_houses) as RecyclerView

/**
 * The ViewFinder variant has no host cast. Only a missing or differently typed view fails.
 */
val ViewFinder.toolbar: ConstraintLayout
    get() = this.findView(this, R.id.toolbar) as ConstraintLayout

val ViewFinder.tv_title: TextView
    get() = this.findView(this, R.id.tv_title) as TextView
