package app.clue.views

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLImageView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R

/**
 * 视图类文件
 */
val Activity.tv_title: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_title) as MediumBoldTextView
/**
 * The Fragment getter casts the fragment itself, not its activity, to ViewFinder, so a fragment
 * that does not implement ViewFinder throws ClassCastException here even if its host activity
 * does.
 */
val Fragment.tv_title: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_title) as MediumBoldTextView
/**
 * Hosts that already implement ViewFinder use this form; it skips the cast that the Activity and
 * Fragment getters need.
 */
val ViewFinder.tv_title: MediumBoldTextView
    get() = findView(this, R.id.tv_title) as MediumBoldTextView

/**
 * Every getter casts its result to a non-null type, so a null from findView, such as an id missing
 * from the current layout, throws instead of returning null.
 */
val Activity.cl_container: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.cl_container) as BLConstraintLayout
val Fragment.cl_container: BLConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.cl_container) as BLConstraintLayout
val ViewFinder.cl_container: BLConstraintLayout
    get() = findView(this, R.id.cl_container) as BLConstraintLayout

/**
 * 最新线索时间显示器
 */
val Activity.tv_date_latest_clue: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_date_latest_clue) as TextView
/**
 * Each read calls findView again. Keep a local variable when a view is used many times in one
 * block.
 */
val Fragment.tv_date_latest_clue: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_date_latest_clue) as TextView
val ViewFinder.tv_date_latest_clue: TextView
    get() = findView(this, R.id.tv_date_latest_clue) as TextView


/**
 * The declared type must match the view class in the layout. If the layout uses a different class,
 * the cast throws ClassCastException on first access.
 */
val Activity.ivRentCover: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivRentCover) as ImageView
val Fragment.ivRentCover: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivRentCover) as ImageView
val ViewFinder.ivRentCover: ImageView
    get() = findView(this, R.id.ivRentCover) as ImageView


/**
 * This is typed as BLLinearLayout rather than LinearLayout. Changing the layout tag to a plain
 * LinearLayout would break this cast.
 */
val Activity.llRentedCover: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llRentedCover) as BLLinearLayout
val Fragment.llRentedCover: BLLinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llRentedCover) as BLLinearLayout
val ViewFinder.llRentedCover: BLLinearLayout
    get() = findView(this, R.id.llRentedCover) as BLLinearLayout

val Activity.tvRentCover: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRentCover) as TextView
val Fragment.tvRentCover: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRentCover) as TextView
val ViewFinder.tvRentCover: TextView
    get() = findView(this, R.id.tvRentCover) as TextView


val Activity.tvStatus: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvStatus) as TextView
val Fragment.tvStatus: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvStatus) as TextView
val ViewFinder.tvStatus: TextView
    get() = findView(this, R.id.tvStatus) as TextView


/**
 * This is a BLTextView, unlike the plain TextView getters nearby, so the layout must declare that
 * class.
 */
val Activity.tv_contact_status: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_contact_status) as BLTextView
val Fragment.tv_contact_status: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_contact_status) as BLTextView
val ViewFinder.tv_contact_status: BLTextView
    get() = findView(this, R.id.tv_contact_status) as BLTextView


val Activity.tvMark: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvMark) as TextView
val Fragment.tvMark: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvMark) as TextView
val ViewFinder.tvMark: TextView
    get() = findView(this, R.id.tvMark) as TextView



val Activity.tvMask: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvMask) as BLTextView
val Fragment.tvMask: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvMask) as BLTextView
val ViewFinder.tvMask: BLTextView
    get() = findView(this, R.id.tvMask) as BLTextView


val Activity.llMark: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llMark) as LinearLayout
val Fragment.llMark: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.llMark) as LinearLayout
val ViewFinder.llMark: LinearLayout
    get() = findView(this, R.id.llMark) as LinearLayout



/**
 * The id comes from this module's R class. A view with the same name from another module's layout
 * resolves to a different id field.
 */
val Activity.ivCall: BLImageView
    get() = (this as ViewFinder).findView(this, R.id.ivCall) as BLImageView
val Fragment.ivCall: BLImageView
    get() = (this as ViewFinder).findView(this, R.id.ivCall) as BLImageView
val ViewFinder.ivCall: BLImageView
    get() = findView(this, R.id.ivCall) as BLImageView
