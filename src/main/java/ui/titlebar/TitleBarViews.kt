package ui.titlebar

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

// Title bar views, looked up through the host's cached ViewFinder lookup.
val Activity.iv_back: ImageView get() = (this as ViewFinder).findView(this, R.id.iv_back) as ImageView
/**
 * The receiver is cast to ViewFinder, so a Fragment that does not implement it throws
 * ClassCastException on first access. The same holds for the Activity form above.
 */
val Fragment.iv_back: ImageView get() = (this as ViewFinder).findView(this, R.id.iv_back) as ImageView
/**
 * Use this form when the receiver is already typed as ViewFinder, so no cast is needed. It passes
 * itself as both the lookup host and the view source.
 */
val ViewFinder.iv_back: ImageView get() = this.findView(this, R.id.iv_back) as ImageView

/**
 * The unsafe "as TextView" cast throws if the lookup returns null or a view of another type, so
 * the id must resolve to a TextView in the inflated layout.
 */
val Activity.tv_title: TextView get() = (this as ViewFinder).findView(this, R.id.tv_title) as TextView
val Fragment.tv_title: TextView get() = (this as ViewFinder).findView(this, R.id.tv_title) as TextView
val ViewFinder.tv_title: TextView get() = this.findView(this, R.id.tv_title) as TextView

val Activity.tvRightBtn: TextView get() = (this as ViewFinder).findView(this, R.id.tvRightBtn) as TextView
val Fragment.tvRightBtn: TextView get() = (this as ViewFinder).findView(this, R.id.tvRightBtn) as TextView
val ViewFinder.tvRightBtn: TextView get() = this.findView(this, R.id.tvRightBtn) as TextView

val Activity.tv_sub_title: TextView get() = (this as ViewFinder).findView(this, R.id.tv_sub_title) as TextView
val Fragment.tv_sub_title: TextView get() = (this as ViewFinder).findView(this, R.id.tv_sub_title) as TextView
val ViewFinder.tv_sub_title: TextView get() = this.findView(this, R.id.tv_sub_title) as TextView

/**
 * This property is declared as ConstraintLayout, so the layout behind this id must use
 * ConstraintLayout as its root.
 */
val Activity.house_detail_titlebar: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.house_detail_titlebar) as ConstraintLayout
val Fragment.house_detail_titlebar: ConstraintLayout get() = (this as ViewFinder).findView(this, R.id.house_detail_titlebar) as ConstraintLayout
val ViewFinder.house_detail_titlebar: ConstraintLayout get() = this.findView(this, R.id.house_detail_titlebar) as ConstraintLayout

val Activity.iv_close: ImageView get() = (this as ViewFinder).findView(this, R.id.iv_close) as ImageView
val Fragment.iv_close: ImageView get() = (this as ViewFinder).findView(this, R.id.iv_close) as ImageView
val ViewFinder.iv_close: ImageView get() = this.findView(this, R.id.iv_close) as ImageView

val Activity.tvEnd: TextView get() = (this as ViewFinder).findView(this, R.id.tvEnd) as TextView
val Fragment.tvEnd: TextView get() = (this as ViewFinder).findView(this, R.id.tvEnd) as TextView
val ViewFinder.tvEnd: TextView get() = this.findView(this, R.id.tvEnd) as TextView
