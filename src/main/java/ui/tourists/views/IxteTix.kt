package ui.tourists.views

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Like every getter here, casts the host to ViewFinder and throws ClassCastException if it does
 * not implement it.
 */
fun Activity.getTvPushTime(): TextView? = (this as ViewFinder).tvPushTime
val Fragment.tvPushTime: TextView? get () = (this as ViewFinder).tvPushTime
/**
 * Null means the id was not found; a view of another type under this id throws ClassCastException
 * instead.
 */
val ViewFinder.tvPushTime: TextView? get() = findView(this, R.id.tvPushTime) as TextView?

fun Activity.getTvShowingsTime(): TextView? = (this as ViewFinder).tvShowingsTime
val Fragment.tvShowingsTime: TextView? get() = (this as ViewFinder).tvShowingsTime
val ViewFinder.tvShowingsTime: TextView? get() = findView(this, R.id.tvShowingsTime) as TextView?

fun Activity.getView(): BLView? = (this as ViewFinder).view
val Fragment.view: BLView? get() = (this as ViewFinder).view
/**
 * Resolves R.id.view as BLView, so the cast fails if that id holds a plain View.
 */
val ViewFinder.view: BLView? get() = findView(this, R.id.view) as BLView?

fun Activity.getClParent(): ConstraintLayout? = (this as ViewFinder).clParent
val Fragment.clParent: ConstraintLayout? get() = (this as ViewFinder).clParent
val ViewFinder.clParent: ConstraintLayout? get() = findView(this, R.id.clParent) as ConstraintLayout?

fun Activity.getClTop(): BLConstraintLayout? = (this as ViewFinder).clTop
val Fragment.clTop: BLConstraintLayout? get() = (this as ViewFinder).clTop
/**
 * Needs a BLConstraintLayout; a plain ConstraintLayout under clTop fails the cast even though
 * clParent accepts one.
 */
val ViewFinder.clTop: BLConstraintLayout? get() = findView(this, R.id.clTop) as BLConstraintLayout?

fun Activity.getIvHeader(): ImageView? = (this as ViewFinder).ivHeader
val Fragment.ivHeader: ImageView? get() = (this as ViewFinder).ivHeader
val ViewFinder.ivHeader: ImageView? get() = findView(this, R.id.ivHeader) as ImageView?

fun Activity.getRvHouse(): RecyclerView? = (this as ViewFinder).rvHouse
val Fragment.rvHouse: RecyclerView? get() = (this as ViewFinder).rvHouse
val ViewFinder.rvHouse: RecyclerView? get() = findView(this, R.id.rvHouse) as RecyclerView?

fun Activity.getToolBar(): BltToolbar? = (this as ViewFinder).toolBar
val Fragment.toolBar: BltToolbar? get() = (this as ViewFinder).toolBar
/**
 * Uses R.id.toolBar with a capital B, unlike R.id.toolbar in the home module; renaming either id
 * breaks only its own getter.
 */
val ViewFinder.toolBar: BltToolbar? get() = findView(this, R.id.toolBar) as BltToolbar?

fun Activity.getTvCommissionRate(): TextView? = (this as ViewFinder).tvCommissionRate
val Fragment.tvCommissionRate: TextView? get() = (this as ViewFinder).tvCommissionRate
val ViewFinder.tvCommissionRate: TextView? get() = findView(this, R.id.tvCommissionRate) as TextView?

fun Activity.getTvMeetAddress(): TextView? = (this as ViewFinder).tvMeetAddress
val Fragment.tvMeetAddress: TextView? get() = (this as ViewFinder).tvMeetAddress
val ViewFinder.tvMeetAddress: TextView? get() = findView(this, R.id.tvMeetAddress) as TextView?

fun Activity.getTvNickname(): MediumBoldTextView? = (this as ViewFinder).tvNickname
val Fragment.tvNickname: MediumBoldTextView? get() = (this as ViewFinder).tvNickname
/**
 * Casts to MediumBoldTextView, so a layout that swaps in a plain TextView under this id throws
 * here.
 */
val ViewFinder.tvNickname: MediumBoldTextView? get() = findView(this, R.id.tvNickname) as MediumBoldTextView?

fun Activity.getTvPhone(): TextView? = (this as ViewFinder).tvPhone
val Fragment.tvPhone: TextView? get() = (this as ViewFinder).tvPhone
val ViewFinder.tvPhone: TextView? get() = findView(this, R.id.tvPhone) as TextView?
