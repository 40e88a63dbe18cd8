package app.detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.ExpandTextView
import com.gardevik.base.widget.MediumBoldTextView
import app.view.host.ViewFinder
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder.
fun Activity.getDisCount(): TextView {
    // Throws ClassCastException if this Activity is not a ViewFinder, or if tv_dis_count is not a
    // TextView.
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_dis_count) as TextView }
}

/**
 * Same lookup as the Activity version, so a Fragment used here must also implement ViewFinder.
 */
fun Fragment.getDisCount(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_dis_count) as TextView }
}

/**
 * Every Activity and Fragment getter in this file repeats the lookup of its ViewFinder variant; an
 * id or type change has to be made in all three.
 */
fun ViewFinder.getDisCount(): TextView {
    return findView<TextView>(R.id.tv_dis_count) as TextView
}

fun Activity.getSettle(): BltTextView {
    // BltTextView is cast exactly, so a plain TextView under tv_settle fails here even though it
    // would pass a TextView getter.
    return with(this as ViewFinder) { findView<BltTextView>(R.id.tv_settle) as BltTextView }
}

fun Fragment.getSettle(): BltTextView {
    return with(this as ViewFinder) { findView<BltTextView>(R.id.tv_settle) as BltTextView }
}

fun ViewFinder.getSettle(): BltTextView {
    return findView<BltTextView>(R.id.tv_settle) as BltTextView
}

fun Activity.getSpecial(): ExpandTextView {
    // The cast requires tv_special to be an ExpandTextView, not just any TextView.
    return with(this as ViewFinder) { findView<ExpandTextView>(R.id.tv_special) as ExpandTextView }
}

fun Fragment.getSpecial(): ExpandTextView {
    return with(this as ViewFinder) { findView<ExpandTextView>(R.id.tv_special) as ExpandTextView }
}

fun ViewFinder.getSpecial(): ExpandTextView {
    return findView<ExpandTextView>(R.id.tv_special) as ExpandTextView
}

fun Activity.getAvatar(): SimpleDraweeView {
    // draweeView_avatar must be a SimpleDraweeView for this cast to succeed.
    return with(this as ViewFinder) { findView<SimpleDraweeView>(R.id.draweeView_avatar) as SimpleDraweeView }
}

fun Fragment.getAvatar(): SimpleDraweeView {
    return with(this as ViewFinder) { findView<SimpleDraweeView>(R.id.draweeView_avatar) as SimpleDraweeView }
}

fun ViewFinder.getAvatar(): SimpleDraweeView {
    return findView<SimpleDraweeView>(R.id.draweeView_avatar) as SimpleDraweeView
}

fun Activity.getGuideLine(): Guideline {
    // guide_line must be a Guideline in the host layout; any other view type throws.
    return with(this as ViewFinder) { findView<Guideline>(R.id.guide_line) as Guideline }
}

fun Fragment.getGuideLine(): Guideline {
    return with(this as ViewFinder) { findView<Guideline>(R.id.guide_line) as Guideline }
}

fun ViewFinder.getGuideLine(): Guideline {
    return findView<Guideline>(R.id.guide_line) as Guideline
}

fun Activity.getCall(): ImageView {
    // The icon getters here cast to ImageView, so any ImageView subclass under ivCall is accepted.
    return with(this as ViewFinder) { findView<ImageView>(R.id.ivCall) as ImageView }
}

fun Fragment.getCall(): ImageView {
    return with(this as ViewFinder) { findView<ImageView>(R.id.ivCall) as ImageView }
}

fun ViewFinder.getCall(): ImageView {
    return findView<ImageView>(R.id.ivCall) as ImageView
}

fun Activity.getCommissionLogo(): ImageView {
    return with(this as ViewFinder) { findView<ImageView>(R.id.iv_commission_logo) as ImageView }
}

fun Fragment.getCommissionLogo(): ImageView {
    return with(this as ViewFinder) { findView<ImageView>(R.id.iv_commission_logo) as ImageView }
}

fun ViewFinder.getCommissionLogo(): ImageView {
    return findView<ImageView>(R.id.iv_commission_logo) as ImageView
}

fun Activity.getAddress(): MediumBoldTextView {
    // tv_address must be a MediumBoldTextView; a plain TextView under this id throws.
    return with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tv_address) as MediumBoldTextView }
}

fun Fragment.getAddress(): MediumBoldTextView {
    return with(this as ViewFinder) { findView<MediumBoldTextView>(R.id.tv_address) as MediumBoldTextView }
}

fun ViewFinder.getAddress(): MediumBoldTextView {
    return findView<MediumBoldTextView>(R.id.tv_address) as MediumBoldTextView
}

fun Activity.getArea(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_area) as TextView }
}

fun Fragment.getArea(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_area) as TextView }
}

fun ViewFinder.getArea(): TextView {
    return findView<TextView>(R.id.tv_area) as TextView
}

/**
 * tv_budget is returned as a plain TextView, so any TextView subclass passes.
 */
fun Activity.getBudget(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_budget) as TextView }
}

fun Fragment.getBudget(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_budget) as TextView }
}

fun ViewFinder.getBudget(): TextView {
    return findView<TextView>(R.id.tv_budget) as TextView
}

fun Activity.getCode(): TextView {
    // The cast throws if this Activity is not a ViewFinder or tv_code is not a TextView.
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_code) as TextView }
}

fun Fragment.getCode(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_code) as TextView }
}

fun ViewFinder.getCode(): TextView {
    return findView<TextView>(R.id.tv_code) as TextView
}

fun Activity.getConsultTime(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_consult_time) as TextView }
}

fun Fragment.getConsultTime(): TextView {
    return with(this as ViewFinder) { findView<TextView>(R.id.tv_consult_time) as TextView }
}

fun ViewFinder.getConsultTime(): TextView {
    return findView<TextView>(R.id.tv_consult_time) as TextView
}
