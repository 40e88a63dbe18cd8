package app.comment

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

// Activity and Fragment hosts are cast to ViewFinder, which resolves the views by id.

fun getClContent(activity: Activity): ConstraintLayout? {
   // The unchecked cast throws ClassCastException if the Activity does not implement ViewFinder; a
   // missing view yields null.
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.clContent) as ConstraintLayout?
}

/**
 * The Fragment must implement ViewFinder, or the cast fails before any lookup.
 */
fun getClContent(fragment: Fragment): ConstraintLayout? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.clContent) as ConstraintLayout?
}

/**
 * No host cast here; only the ConstraintLayout cast can throw, and a null result passes through.
 */
fun getClContent(finder: ViewFinder): ConstraintLayout? {
   return finder.findView(finder, R.id.clContent) as ConstraintLayout?
}

fun getCvImage(activity: Activity): CardView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.cvImage) as CardView?
}

fun getCvImage(fragment: Fragment): CardView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.cvImage) as CardView?
}

fun getCvImage(finder: ViewFinder): CardView? {
   return finder.findView(finder, R.id.cvImage) as CardView?
}

/**
 * Throws if the view under ivAvatar is not a SimpleDraweeView; null when the id is not found.
 */
fun getIvAvatar(activity: Activity): SimpleDraweeView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

fun getIvAvatar(fragment: Fragment): SimpleDraweeView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

fun getIvAvatar(finder: ViewFinder): SimpleDraweeView? {
   return finder.findView(finder, R.id.ivAvatar) as SimpleDraweeView?
}

fun getLlContent(activity: Activity): LinearLayout? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.llContent) as LinearLayout?
}

fun getLlContent(fragment: Fragment): LinearLayout? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.llContent) as LinearLayout?
}

fun getLlContent(finder: ViewFinder): LinearLayout? {
   return finder.findView(finder, R.id.llContent) as LinearLayout?
}

/**
 * The cast requires the BLLinearLayout subclass; a plain LinearLayout with this id would throw.
 */
fun getLlOfficialReply(activity: Activity): BLLinearLayout? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.llOfficialReply) as BLLinearLayout?
}

fun getLlOfficialReply(fragment: Fragment): BLLinearLayout? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.llOfficialReply) as BLLinearLayout?
}

fun getLlOfficialReply(finder: ViewFinder): BLLinearLayout? {
   return finder.findView(finder, R.id.llOfficialReply) as BLLinearLayout?
}

/**
 * Null when the id is absent; ClassCastException if it is not a RecyclerView.
 */
fun getRvImage(activity: Activity): RecyclerView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.rvImage) as RecyclerView?
}

fun getRvImage(fragment: Fragment): RecyclerView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.rvImage) as RecyclerView?
}

fun getRvImage(finder: ViewFinder): RecyclerView? {
   return finder.findView(finder, R.id.rvImage) as RecyclerView?
}

fun getTvAddress(activity: Activity): TextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvAddress) as TextView?
}

fun getTvAddress(fragment: Fragment): TextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvAddress) as TextView?
}

fun getTvAddress(finder: ViewFinder): TextView? {
   return finder.findView(finder, R.id.tvAddress) as TextView?
}

fun getTvArea(activity: Activity): TextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvArea) as TextView?
}

fun getTvArea(fragment: Fragment): TextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvArea) as TextView?
}

fun getTvArea(finder: ViewFinder): TextView? {
   return finder.findView(finder, R.id.tvArea) as TextView?
}

/**
 * The cast requires BLTextView; a plain TextView under tvCall would throw.
 */
fun getTvCall(activity: Activity): BLTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvCall) as BLTextView?
}

fun getTvCall(fragment: Fragment): BLTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvCall) as BLTextView?
}

fun getTvCall(finder: ViewFinder): BLTextView? {
   return finder.findView(finder, R.id.tvCall) as BLTextView?
}

/**
 * The cast requires AppCompatTextView or a subclass; null passes unchanged.
 */
fun getTvComment(activity: Activity): AppCompatTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvComment) as AppCompatTextView?
}

fun getTvComment(fragment: Fragment): AppCompatTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvComment) as AppCompatTextView?
}

fun getTvComment(finder: ViewFinder): AppCompatTextView? {
   return finder.findView(finder, R.id.tvComment) as AppCompatTextView?
}

/**
 * The cast requires MediumBoldTextView; any other TextView with this id throws.
 */
fun getTvCommentTitle(activity: Activity): MediumBoldTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvCommentTitle) as MediumBoldTextView?
}

fun getTvCommentTitle(fragment: Fragment): MediumBoldTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvCommentTitle) as MediumBoldTextView?
}

fun getTvCommentTitle(finder: ViewFinder): MediumBoldTextView? {
   return finder.findView(finder, R.id.tvCommentTitle) as MediumBoldTextView?
}

fun getTvContent(activity: Activity): TextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvContent) as TextView?
}

fun getTvContent(fragment: Fragment): TextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvContent) as TextView?
}

fun getTvContent(finder: ViewFinder): TextView? {
   return finder.findView(finder, R.id.tvContent) as TextView?
}

fun getTvLike(activity: Activity): AppCompatTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvLike) as AppCompatTextView?
}

fun getTvLike(fragment: Fragment): AppCompatTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvLike) as AppCompatTextView?
}

fun getTvLike(finder: ViewFinder): AppCompatTextView? {
   return finder.findView(finder, R.id.tvLike) as AppCompatTextView?
}

fun getTvMobile(activity: Activity): TextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvMobile) as TextView?
}

fun getTvMobile(fragment: Fragment): TextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvMobile) as TextView?
}

fun getTvMobile(finder: ViewFinder): TextView? {
   return finder.findView(finder, R.id.tvMobile) as TextView?
}

fun getTvOfficialReply(activity: Activity): TextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvOfficialReply) as TextView?
}

fun getTvOfficialReply(fragment: Fragment): TextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvOfficialReply) as TextView?
}

fun getTvOfficialReply(finder: ViewFinder): TextView? {
   return finder.findView(finder, R.id.tvOfficialReply) as TextView?
}

fun getTvSelect(activity: Activity): AppCompatTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvSelect) as AppCompatTextView?
}

fun getTvSelect(fragment: Fragment): AppCompatTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvSelect) as AppCompatTextView?
}

fun getTvSelect(finder: ViewFinder): AppCompatTextView? {
   return finder.findView(finder, R.id.tvSelect) as AppCompatTextView?
}

/**
 * The cast requires BltTextView, which differs from BLTextView; using the wrong one with this id
 * throws.
 */
fun getTvType(activity: Activity): BltTextView? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.tvType) as BltTextView?
}

fun getTvType(fragment: Fragment): BltTextView? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.tvType) as BltTextView?
}

fun getTvType(finder: ViewFinder): BltTextView? {
   return finder.findView(finder, R.id.tvType) as BltTextView?
}

/**
 * Returned as plain View with no cast, so any view type under viewDivider is accepted and only the
 * host cast can fail.
 */
fun getViewDivider(activity: Activity): View? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.viewDivider)
}

fun getViewDivider(fragment: Fragment): View? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.viewDivider)
}

fun getViewDivider(finder: ViewFinder): View? {
   return finder.findView(finder, R.id.viewDivider)
}

/**
 * Like viewDivider: no view-type cast, null when the id is absent.
 */
fun getViewDivider2(activity: Activity): View? {
   val finder = activity as ViewFinder
   return finder.findView(finder, R.id.viewDivider2)
}

fun getViewDivider2(fragment: Fragment): View? {
   val finder = fragment as ViewFinder
   return finder.findView(finder, R.id.viewDivider2)
}

fun getViewDivider2(finder: ViewFinder): View? {
   return finder.findView(finder, R.id.viewDivider2)
}
