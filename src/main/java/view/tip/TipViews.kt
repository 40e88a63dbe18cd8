package view.tip

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.PercentWidthOfParentConstraintLayout
import com.gardevik.user.R

/**
 * Throws ClassCastException if this Activity does not implement ViewFinder, or if the view with
 * this id is not a ConstraintLayout.
 */
public val Activity.clBg: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clBg) as ConstraintLayout

/**
 * Same rule for fragments: the Fragment itself must implement ViewFinder.
 */
public val Fragment.clBg: ConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.clBg) as ConstraintLayout

/**
 * Needs no receiver cast; only the result cast can fail.
 */
fun ViewFinder.clBg()= findView(this,R.id.clBg) as ConstraintLayout

public val Activity.ivLabel: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivLabel) as ImageView

public val Fragment.ivLabel: ImageView
    get() = (this as ViewFinder).findView(this, R.id.ivLabel) as ImageView

fun ViewFinder.ivLabel()= findView(this,R.id.ivLabel) as ImageView

/**
 * The layout must declare percentView as this custom class, or the cast fails at runtime.
 */
public val Activity.percentView: PercentWidthOfParentConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.percentView) as PercentWidthOfParentConstraintLayout

public val Fragment.percentView: PercentWidthOfParentConstraintLayout
    get() = (this as ViewFinder).findView(this, R.id.percentView) as PercentWidthOfParentConstraintLayout

fun ViewFinder.percentView()= findView(this,R.id.percentView) as PercentWidthOfParentConstraintLayout

public val Activity.tvMoney: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvMoney) as MediumBoldTextView

public val Fragment.tvMoney: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvMoney) as MediumBoldTextView

fun ViewFinder.tvMoney()= findView(this,R.id.tvMoney) as MediumBoldTextView

/**
 * tvTip must be a BLTextView in the layout. A plain TextView with the same id makes this cast
 * throw.
 */
public val Activity.tvTip: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTip) as BLTextView

public val Fragment.tvTip: BLTextView
    get() = (this as ViewFinder).findView(this, R.id.tvTip) as BLTextView

fun ViewFinder.tvTip()= findView(this,R.id.tvTip) as BLTextView

public val Activity.tvTitle: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView

public val Fragment.tvTitle: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView

fun ViewFinder.tvTitle()= findView(this,R.id.tvTitle) as TextView
