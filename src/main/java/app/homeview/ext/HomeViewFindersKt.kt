package app.homeview.ext

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment

import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

import app.view.host.ViewFinder

/**
 * Every Activity getter casts the receiver to ViewFinder first, so calling one on an Activity that
 * does not implement ViewFinder throws ClassCastException before any lookup happens.
 */
public val Activity.groupDealed: Group
    get() = (this as ViewFinder).let { it.findView(it, R.id.groupDealed) as Group }

/**
 * Getters do not cache. Each read repeats the findView lookup, so hold the result in a local when
 * using it many times.
 */
public val Activity.iv: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv) as ImageView }

public val Activity.ivClose: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivClose) as ImageView }

/**
 * The cast "as TextView" is non-null. If findView yields null because the id is absent from the
 * current layout, the access throws instead of returning null.
 */
public val Activity.tvAnswer: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvAnswer) as TextView }

public val Activity.tvQuestion: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvQuestion) as TextView }

/**
 * This requires the layout to declare a BLTextView. A plain TextView under the same id fails this
 * cast with ClassCastException.
 */
public val Activity.tvRented: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvRented) as BLTextView }

public val Activity.tvTime: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvTime) as TextView }

public val Activity.tv_answer_dealed: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_answer_dealed) as TextView }

public val Activity.tv_answer_dealed_detail: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_answer_dealed_detail) as TextView }

/**
 * The Fragment variants cast the same way, so the Fragment itself, not its host Activity, must
 * implement ViewFinder.
 */
public val Fragment.groupDealed: Group
    get() = (this as ViewFinder).let { it.findView(it, R.id.groupDealed) as Group }

public val Fragment.iv: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv) as ImageView }

public val Fragment.ivClose: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivClose) as ImageView }

public val Fragment.tvAnswer: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvAnswer) as TextView }

public val Fragment.tvQuestion: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvQuestion) as TextView }

public val Fragment.tvRented: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvRented) as BLTextView }

public val Fragment.tvTime: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvTime) as TextView }

public val Fragment.tv_answer_dealed: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_answer_dealed) as TextView }

public val Fragment.tv_answer_dealed_detail: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_answer_dealed_detail) as TextView }

/**
 * The ViewFinder variants skip the cast. The Activity and Fragment getters delegate here through
 * the same findView call, passing the ViewFinder as its own host.
 */
public val ViewFinder.groupDealed: Group
    get() = findView(this, R.id.groupDealed) as Group

public val ViewFinder.iv: ImageView
    get() = findView(this, R.id.iv) as ImageView

public val ViewFinder.ivClose: ImageView
    get() = findView(this, R.id.ivClose) as ImageView

public val ViewFinder.tvAnswer: TextView
    get() = findView(this, R.id.tvAnswer) as TextView

public val ViewFinder.tvQuestion: TextView
    get() = findView(this, R.id.tvQuestion) as TextView

public val ViewFinder.tvRented: BLTextView
    get() = findView(this, R.id.tvRented) as BLTextView

public val ViewFinder.tvTime: TextView
    get() = findView(this, R.id.tvTime) as TextView

public val ViewFinder.tv_answer_dealed: TextView
    get() = findView(this, R.id.tv_answer_dealed) as TextView

public val ViewFinder.tv_answer_dealed_detail: TextView
    get() = findView(this, R.id.tv_answer_dealed_detail) as TextView
