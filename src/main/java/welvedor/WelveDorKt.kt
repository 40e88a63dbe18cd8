package welvedor

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * View accessors by id, looked up through a [ViewFinder]
 */
val Activity.tv_phone_num: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_phone_num) as MediumBoldTextView

/**
 * Throws ClassCastException unless this fragment also implements ViewFinder. The fragment itself
 * is passed to findView as the owner.
 */
val Fragment.tv_phone_num: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_phone_num) as MediumBoldTextView

/**
 * A receiver already typed as ViewFinder needs no cast and passes itself as the lookup owner.
 */
val ViewFinder.tv_phone_num: MediumBoldTextView
    get() = findView(this, R.id.tv_phone_num) as MediumBoldTextView

/**
 * Every read calls findView again. Keep the view in a local when you use it many times in a row.
 */
val Activity.tv_title_phone_num: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_title_phone_num) as TextView

val Fragment.tv_title_phone_num: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_title_phone_num) as TextView

val ViewFinder.tv_title_phone_num: TextView
    get() = findView(this, R.id.tv_title_phone_num) as TextView

/**
 * The layout's Barrier must carry R.id.barrier. The cast throws if the id is missing or is bound
 * to another view class.
 */
val Activity.barrier: Barrier
    get() = (this as ViewFinder).findView(this, R.id.barrier) as Barrier

val Fragment.barrier: Barrier
    get() = (this as ViewFinder).findView(this, R.id.barrier) as Barrier

val ViewFinder.barrier: Barrier
    get() = findView(this, R.id.barrier) as Barrier

/**
 * The returned view is typed as EditText, so the element under R.id.et_phone_num must be an
 * EditText or a subclass.
 */
val Activity.et_phone_num: EditText
    get() = (this as ViewFinder).findView(this, R.id.et_phone_num) as EditText

val Fragment.et_phone_num: EditText
    get() = (this as ViewFinder).findView(this, R.id.et_phone_num) as EditText

val ViewFinder.et_phone_num: EditText
    get() = findView(this, R.id.et_phone_num) as EditText

val Activity.iv_close: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_close) as ImageView

val Fragment.iv_close: ImageView
    get() = (this as ViewFinder).findView(this, R.id.iv_close) as ImageView

val ViewFinder.iv_close: ImageView
    get() = findView(this, R.id.iv_close) as ImageView

val Activity.ll_call_usual: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_call_usual) as LinearLayout

val Fragment.ll_call_usual: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_call_usual) as LinearLayout

val ViewFinder.ll_call_usual: LinearLayout
    get() = findView(this, R.id.ll_call_usual) as LinearLayout

val Activity.ll_change: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_change) as LinearLayout

val Fragment.ll_change: LinearLayout
    get() = (this as ViewFinder).findView(this, R.id.ll_change) as LinearLayout

val ViewFinder.ll_change: LinearLayout
    get() = findView(this, R.id.ll_change) as LinearLayout

val Activity.tvTitle: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView

val Fragment.tvTitle: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTitle) as TextView

val ViewFinder.tvTitle: TextView
    get() = findView(this, R.id.tvTitle) as TextView

/**
 * This is declared as BltTextView. If the layout uses a plain TextView under this id, the cast
 * fails at runtime.
 */
val Activity.tv_call_backup: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_call_backup) as BltTextView

val Fragment.tv_call_backup: BltTextView
    get() = (this as ViewFinder).findView(this, R.id.tv_call_backup) as BltTextView

val ViewFinder.tv_call_backup: BltTextView
    get() = findView(this, R.id.tv_call_backup) as BltTextView

val Activity.tv_call_title: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_call_title) as TextView

val Fragment.tv_call_title: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_call_title) as TextView

val ViewFinder.tv_call_title: TextView
    get() = findView(this, R.id.tv_call_title) as TextView

val Activity.tv_change_phone_num: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_change_phone_num) as TextView

val Fragment.tv_change_phone_num: TextView
    get() = (this as ViewFinder).findView(this, R.id.tv_change_phone_num) as TextView

val ViewFinder.tv_change_phone_num: TextView
    get() = findView(this, R.id.tv_change_phone_num) as TextView
