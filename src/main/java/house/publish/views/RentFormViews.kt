package house.publish.views

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Layout view accessors: every host is treated as a ViewFinder and looks the view up by id through it.
val Activity.tvSubdistrict: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvSubdistrict)

/**
 * A Fragment host must implement ViewFinder itself; the cast does not reach the hosting Activity,
 * so a Fragment that is not a ViewFinder throws ClassCastException on every access.
 */
val Fragment.tvSubdistrict: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvSubdistrict)

/**
 * The declared type must match the layout's widget class; findView is generic, so a mismatched
 * class surfaces as a cast failure at the call site rather than at compile time.
 */
val Activity.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle)

val Fragment.tvTitle: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle)

val Activity.clToolbar: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clToolbar)

val Fragment.clToolbar: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clToolbar)

/**
 * No result is cached here; each read of etRent performs a fresh lookup, so hold the value in a
 * local when reading it repeatedly in a loop or text watcher.
 */
val Activity.etRent: EditText
    get() = (this as ViewFinder).findView(this, R.id.etRent)

val Fragment.etRent: EditText
    get() = (this as ViewFinder).findView(this, R.id.etRent)

val Activity.ivBack: AppCompatImageView
    get() = (this as ViewFinder).findView(this, R.id.ivBack)

val Fragment.ivBack: AppCompatImageView
    get() = (this as ViewFinder).findView(this, R.id.ivBack)

val Activity.tvArea: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvArea)

val Fragment.tvArea: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvArea)

/**
 * The confirm button is a BLTextView, not a plain TextView, so code needing its drawable
 * attributes can use it without another cast.
 */
val Activity.tvConfirm: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm)

val Fragment.tvConfirm: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm)

val Activity.tvDiscussCommission: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDiscussCommission)

val Fragment.tvDiscussCommission: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvDiscussCommission)

val Activity.tvHireWay: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvHireWay)

val Fragment.tvHireWay: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvHireWay)

val Activity.tvRentUnit: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRentUnit)

val Fragment.tvRentUnit: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvRentUnit)

val Activity.tvSetCommission: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvSetCommission)

val Fragment.tvSetCommission: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvSetCommission)

/**
 * This ViewFinder form is the one the Activity and Fragment getters funnel into; keep the id and
 * type in step with both of them when the layout changes.
 */
val ViewFinder.tvSetCommission: TextView
    get() = findView(this, R.id.tvSetCommission)

val ViewFinder.tvSubdistrict: TextView
    get() = findView(this, R.id.tvSubdistrict)

val ViewFinder.tvTitle: MediumBoldTextView
    get() = findView(this, R.id.tvTitle)

val ViewFinder.clToolbar: ConstraintLayout
    get() = findView(this, R.id.clToolbar)

val ViewFinder.etRent: EditText
    get() = findView(this, R.id.etRent)

val ViewFinder.ivBack: AppCompatImageView
    get() = findView(this, R.id.ivBack)

val ViewFinder.tvArea: TextView
    get() = findView(this, R.id.tvArea)

val ViewFinder.tvConfirm: BLTextView
    get() = findView(this, R.id.tvConfirm)

val ViewFinder.tvDiscussCommission: TextView
    get() = findView(this, R.id.tvDiscussCommission)

val ViewFinder.tvHireWay: TextView
    get() = findView(this, R.id.tvHireWay)

val ViewFinder.tvRentUnit: TextView
    get() = findView(this, R.id.tvRentUnit)
