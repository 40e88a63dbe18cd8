package tourists

import android.app.Activity
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.verification.VerificationCodeView
import com.gardevik.tourists.R
import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder, which caches looked-up views.

val Activity.tvCallManage: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCallManage) as BLTextView }

/**
 * The receiver is passed to findView twice, once as the finder and once as the argument. Both are
 * the same object, so lookup goes through this Fragment's own ViewFinder implementation.
 */
val Fragment.tvCallManage: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCallManage) as BLTextView }

/**
 * Calling this on a ViewFinder avoids the ClassCastException that the Activity and Fragment
 * variants risk when the host does not implement ViewFinder.
 */
val ViewFinder.tvCallManage: BLTextView
    get() = this.findView(this, R.id.tvCallManage) as BLTextView


val Activity.tvCallRenter: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCallRenter) as BLTextView }

val Fragment.tvCallRenter: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCallRenter) as BLTextView }

val ViewFinder.tvCallRenter: BLTextView
    get() = this.findView(this, R.id.tvCallRenter) as BLTextView


/**
 * The declared type must match the XML tag for tvClockInTime. A plain TextView in the layout makes
 * this cast fail at runtime, not at compile time.
 */
val Activity.tvClockInTime: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvClockInTime) as MediumBoldTextView }

val Fragment.tvClockInTime: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvClockInTime) as MediumBoldTextView }

val ViewFinder.tvClockInTime: MediumBoldTextView
    get() = this.findView(this, R.id.tvClockInTime) as MediumBoldTextView


val Activity.tvClosePush: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvClosePush) as BLTextView }

val Fragment.tvClosePush: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvClosePush) as BLTextView }

val ViewFinder.tvClosePush: BLTextView
    get() = this.findView(this, R.id.tvClosePush) as BLTextView


val Activity.tvCodeCancel: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCodeCancel) as BLTextView }

val Fragment.tvCodeCancel: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCodeCancel) as BLTextView }

val ViewFinder.tvCodeCancel: BLTextView
    get() = this.findView(this, R.id.tvCodeCancel) as BLTextView


val Activity.tvCodeConfirm: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCodeConfirm) as BLTextView }

val Fragment.tvCodeConfirm: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvCodeConfirm) as BLTextView }

val ViewFinder.tvCodeConfirm: BLTextView
    get() = this.findView(this, R.id.tvCodeConfirm) as BLTextView


/**
 * Some ids here resolve to plain TextView and others to BLTextView. Each getter's type follows its
 * own layout tag, so swapping a widget class means editing the matching three getters.
 */
val Activity.tvMeetAddress: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvMeetAddress) as TextView }

val Fragment.tvMeetAddress: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvMeetAddress) as TextView }

val ViewFinder.tvMeetAddress: TextView
    get() = this.findView(this, R.id.tvMeetAddress) as TextView


val Activity.tvMeetTime: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvMeetTime) as TextView }

val Fragment.tvMeetTime: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvMeetTime) as TextView }

val ViewFinder.tvMeetTime: TextView
    get() = this.findView(this, R.id.tvMeetTime) as TextView


val Activity.tvPushDetail: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvPushDetail) as BLTextView }

val Fragment.tvPushDetail: BLTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvPushDetail) as BLTextView }

val ViewFinder.tvPushDetail: BLTextView
    get() = this.findView(this, R.id.tvPushDetail) as BLTextView


val Activity.tvPushId: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvPushId) as TextView }

val Fragment.tvPushId: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tvPushId) as TextView }

val ViewFinder.tvPushId: TextView
    get() = this.findView(this, R.id.tvPushId) as TextView


/**
 * The name suggests a constraint layout, but the cast is to RelativeLayout. The layout must
 * declare clParent as a RelativeLayout or a subclass of it, or access throws.
 */
val Activity.clParent: RelativeLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clParent) as RelativeLayout }

val Fragment.clParent: RelativeLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clParent) as RelativeLayout }

val ViewFinder.clParent: RelativeLayout
    get() = this.findView(this, R.id.clParent) as RelativeLayout


/**
 * The generic id R.id.view must resolve to a BLView in every layout reached through these
 * receivers. Another view sharing the id in a different layout would fail this cast.
 */
val Activity.view: BLView
    get() = (this as ViewFinder).let { it.findView(it, R.id.view) as BLView }

val Fragment.view: BLView
    get() = (this as ViewFinder).let { it.findView(it, R.id.view) as BLView }

val ViewFinder.view: BLView
    get() = this.findView(this, R.id.view) as BLView


val Activity.clTop: BLConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clTop) as BLConstraintLayout }

val Fragment.clTop: BLConstraintLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.clTop) as BLConstraintLayout }

val ViewFinder.clTop: BLConstraintLayout
    get() = this.findView(this, R.id.clTop) as BLConstraintLayout


/**
 * codeView is cast to VerificationCodeView. A layout that reuses this id for any other widget
 * throws ClassCastException here.
 */
val Activity.codeView: VerificationCodeView
    get() = (this as ViewFinder).let { it.findView(it, R.id.codeView) as VerificationCodeView }

val Fragment.codeView: VerificationCodeView
    get() = (this as ViewFinder).let { it.findView(it, R.id.codeView) as VerificationCodeView }

val ViewFinder.codeView: VerificationCodeView
    get() = this.findView(this, R.id.codeView) as VerificationCodeView


/**
 * The SimpleDraweeView type needs that class available at runtime, since the cast is checked on
 * each access.
 */
val Activity.ivMap: SimpleDraweeView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivMap) as SimpleDraweeView }

val Fragment.ivMap: SimpleDraweeView
    get() = (this as ViewFinder).let { it.findView(it, R.id.ivMap) as SimpleDraweeView }

val ViewFinder.ivMap: SimpleDraweeView
    get() = this.findView(this, R.id.ivMap) as SimpleDraweeView


val Activity.llCode: BLLinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llCode) as BLLinearLayout }

val Fragment.llCode: BLLinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llCode) as BLLinearLayout }

val ViewFinder.llCode: BLLinearLayout
    get() = this.findView(this, R.id.llCode) as BLLinearLayout


val Activity.llEnd: BLLinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llEnd) as BLLinearLayout }

val Fragment.llEnd: BLLinearLayout
    get() = (this as ViewFinder).let { it.findView(it, R.id.llEnd) as BLLinearLayout }

val ViewFinder.llEnd: BLLinearLayout
    get() = this.findView(this, R.id.llEnd) as BLLinearLayout


/**
 * Ids come from the tourists module's R class. A view with the same name declared only in another
 * module's layout resolves to a different id and is not found through these getters.
 */
val Activity.rvEnd: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvEnd) as RecyclerView }

val Fragment.rvEnd: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rvEnd) as RecyclerView }

val ViewFinder.rvEnd: RecyclerView
    get() = this.findView(this, R.id.rvEnd) as RecyclerView


/**
 * As with every getter in this file, a null result from findView or a wrong class makes the cast
 * throw instead of returning null.
 */
val Activity.toolBar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolBar) as BltToolbar }

val Fragment.toolBar: BltToolbar
    get() = (this as ViewFinder).let { it.findView(it, R.id.toolBar) as BltToolbar }

val ViewFinder.toolBar: BltToolbar
    get() = this.findView(this, R.id.toolBar) as BltToolbar
