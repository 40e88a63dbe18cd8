package view.sms

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Every lookup here casts the receiver to ViewFinder, so a fragment or activity that does not
 * implement it fails at the first call.
 */
fun Fragment.findBtnCancel() =
    (this as ViewFinder).findView<TextView>(this, R.id.btnCancel)

fun Activity.findBtnCancel() =
    (this as ViewFinder).findView<TextView>(this, R.id.btnCancel)

fun ViewFinder.findBtnCancel() =
    findView<TextView>(this, R.id.btnCancel)

/**
 * Uses com.gardevik.tourists.R ids, so these helpers only resolve views in layouts that declare these
 * ids.
 */
fun Fragment.findBtnConfirm() =
    (this as ViewFinder).findView<TextView>(this, R.id.btnConfirm)

fun Activity.findBtnConfirm() =
    (this as ViewFinder).findView<TextView>(this, R.id.btnConfirm)

fun ViewFinder.findBtnConfirm() =
    findView<TextView>(this, R.id.btnConfirm)

fun Fragment.findClSms() =
    (this as ViewFinder).findView<ConstraintLayout>(this, R.id.clSms)

fun Activity.findClSms() =
    (this as ViewFinder).findView<ConstraintLayout>(this, R.id.clSms)

fun ViewFinder.findClSms() =
    findView<ConstraintLayout>(this, R.id.clSms)

fun Fragment.findClWx() =
    (this as ViewFinder).findView<ConstraintLayout>(this, R.id.clWx)

fun Activity.findClWx() =
    (this as ViewFinder).findView<ConstraintLayout>(this, R.id.clWx)

fun ViewFinder.findClWx() =
    findView<ConstraintLayout>(this, R.id.clWx)

fun Fragment.findIvSms() =
    (this as ViewFinder).findView<ImageView>(this, R.id.ivSms)

fun Activity.findIvSms() =
    (this as ViewFinder).findView<ImageView>(this, R.id.ivSms)

fun ViewFinder.findIvSms() =
    findView<ImageView>(this, R.id.ivSms)

fun Fragment.findIvWx() =
    (this as ViewFinder).findView<ImageView>(this, R.id.ivWx)

fun Activity.findIvWx() =
    (this as ViewFinder).findView<ImageView>(this, R.id.ivWx)

fun ViewFinder.findIvWx() =
    findView<ImageView>(this, R.id.ivWx)

fun Fragment.findTvSms() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvSms)

fun Activity.findTvSms() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvSms)

fun ViewFinder.findTvSms() =
    findView<TextView>(this, R.id.tvSms)

/**
 * Shares its name with the home package's findTvTitle but returns MediumBoldTextView; the import
 * decides which one a caller gets.
 */
fun Fragment.findTvTitle() =
    (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tvTitle)

fun Activity.findTvTitle() =
    (this as ViewFinder).findView<MediumBoldTextView>(this, R.id.tvTitle)

fun ViewFinder.findTvTitle() =
    findView<MediumBoldTextView>(this, R.id.tvTitle)

fun Fragment.findTvWx() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvWx)

fun Activity.findTvWx() =
    (this as ViewFinder).findView<TextView>(this, R.id.tvWx)

fun ViewFinder.findTvWx() =
    findView<TextView>(this, R.id.tvWx)
