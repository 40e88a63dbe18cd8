package app.agreement.binding

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * The Activity and Fragment forms only forward to the ViewFinder form. The host class must
 * implement ViewFinder, or the cast throws at first access.
 */
val Activity.tvAgreementName get() = (this as ViewFinder).tvAgreementName
val Fragment.tvAgreementName get() = (this as ViewFinder).tvAgreementName
val ViewFinder.tvAgreementName get() = findView<MediumBoldTextView>(R.id.tvAgreementName)

val Activity.tvState get() = (this as ViewFinder).tvState
val Fragment.tvState get() = (this as ViewFinder).tvState
val ViewFinder.tvState get() = findView<MediumBoldTextView>(R.id.tvState)

val Activity.tvTime get() = (this as ViewFinder).tvTime
val Fragment.tvTime get() = (this as ViewFinder).tvTime
val ViewFinder.tvTime get() = findView<TextView>(R.id.tvTime)

val Activity.vDivider get() = (this as ViewFinder).vDivider
val Fragment.vDivider get() = (this as ViewFinder).vDivider
/**
 * This returns a plain View, so any view type under vDivider works. Only View members are
 * available without a further cast.
 */
val ViewFinder.vDivider get() = findView<View>(R.id.vDivider)
