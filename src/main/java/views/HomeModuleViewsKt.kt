package views

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.base.widget.NoScrollRecyclerView
import com.gardevik.homemodule.R

/**
 * XXLayout文件对应的View的get和find
 * Activity 与 Fragment 须实现 ViewFinder，查找经由它完成
 */

fun Fragment.findToolbar(): BltToolbar {
    // The unchecked cast throws ClassCastException when this Fragment does not implement
    // ViewFinder; every Fragment extension in this file has the same precondition.
    val finder = this as ViewFinder
    // The result is typed as non-null, so callers assume R.id.toolbar exists in the host's current
    // layout.
    return finder.findViewById(finder, R.id.toolbar)
}

fun Activity.findToolbar(): BltToolbar {
    // The unchecked cast throws ClassCastException when this Activity does not implement
    // ViewFinder; every Activity extension in this file has the same precondition.
    val finder = this as ViewFinder
    // The finder is passed both as receiver and as argument, so lookup always runs against the
    // same host that was cast.
    return finder.findViewById(finder, R.id.toolbar)
}

fun Fragment.findRvData(): NoScrollRecyclerView {
    val finder = this as ViewFinder
    // rvData is returned as NoScrollRecyclerView; changing the widget type in the layout requires
    // changing this return type in all three overloads.
    return finder.findViewById(finder, R.id.rvData)
}

fun Activity.findRvData(): NoScrollRecyclerView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.rvData)
}

/**
 * Each id has three lookups (Fragment, Activity, ViewFinder) that must stay in step when an id or
 * view type changes.
 */
fun Fragment.findTopFlag(): Space {
    val finder = this as ViewFinder
    // Space draws nothing; it is looked up only for its position or size in the layout.
    return finder.findViewById(finder, R.id.topFlag)
}

fun Activity.findTopFlag(): Space {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.topFlag)
}

fun Fragment.findTvHouseDisplaying(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvHouseDisplaying)
}

fun Activity.findTvHouseDisplaying(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvHouseDisplaying)
}

fun Fragment.findTvDisplayDate(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvDisplayDate)
}

fun Activity.findTvDisplayDate(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvDisplayDate)
}

fun Fragment.findBarrier(): Barrier {
    val finder = this as ViewFinder
    // A Barrier is a ConstraintLayout helper that only positions other views; it draws nothing
    // itself.
    return finder.findViewById(finder, R.id.barrier)
}

fun Activity.findBarrier(): Barrier {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.barrier)
}

fun Fragment.findFlHouseInfo(): BLFrameLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.flHouseInfo)
}

fun Activity.findFlHouseInfo(): BLFrameLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.flHouseInfo)
}

fun Fragment.findTvLabel(): BLTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvLabel)
}

fun Activity.findTvLabel(): BLTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvLabel)
}

fun Fragment.findViewBorder1(): BLView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.viewBorder1)
}

fun Activity.findViewBorder1(): BLView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.viewBorder1)
}

fun Fragment.findIvCover(): SimpleDraweeView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivCover)
}

fun Activity.findIvCover(): SimpleDraweeView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivCover)
}

fun Fragment.findViewBorder2(): BLView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.viewBorder2)
}

fun Activity.findViewBorder2(): BLView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.viewBorder2)
}

fun Fragment.findIvButton(): ImageView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivButton)
}

fun Activity.findIvButton(): ImageView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivButton)
}

fun Fragment.findTvTitle2(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvTitle2)
}

fun Activity.findTvTitle2(): MediumBoldTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvTitle2)
}

fun Fragment.findIvButtonTop(): ImageView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivButtonTop)
}

fun Activity.findIvButtonTop(): ImageView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivButtonTop)
}

fun Fragment.findViewBorder3(): BLView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.viewBorder3)
}

fun Activity.findViewBorder3(): BLView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.viewBorder3)
}

fun Fragment.findTvTitle(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvTitle)
}

fun Activity.findTvTitle(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvTitle)
}

fun Fragment.findIvQrcode(): ImageView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivQrcode)
}

fun Activity.findIvQrcode(): ImageView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.ivQrcode)
}

fun Fragment.findTvMonthRent(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvMonthRent)
}

fun Activity.findTvMonthRent(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvMonthRent)
}

fun Fragment.findFlQrcode(): BLFrameLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.flQrcode)
}

fun Activity.findFlQrcode(): BLFrameLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.flQrcode)
}

fun Fragment.findTvSubdistrictName(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvSubdistrictName)
}

fun Activity.findTvSubdistrictName(): TextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvSubdistrictName)
}

fun Fragment.findTvBottomTips(): BLTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvBottomTips)
}

fun Activity.findTvBottomTips(): BLTextView {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.tvBottomTips)
}

fun Fragment.findLlSetHouseInfo(): BLLinearLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.llSetHouseInfo)
}

fun Activity.findLlSetHouseInfo(): BLLinearLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.llSetHouseInfo)
}

fun Fragment.findLlContent(): BLLinearLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.llContent)
}

fun Activity.findLlContent(): BLLinearLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.llContent)
}

fun Fragment.findLlSaveQrcode(): BLLinearLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.llSaveQrcode)
}

fun Activity.findLlSaveQrcode(): BLLinearLayout {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.llSaveQrcode)
}

fun Fragment.findGroupGrab(): Group {
    val finder = this as ViewFinder
    // A Group sets visibility for all its referenced views at once, so toggling this affects every
    // member view together.
    return finder.findViewById(finder, R.id.groupGrab)
}

fun Activity.findGroupGrab(): Group {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.groupGrab)
}

fun Fragment.findGroupHouseInfo(): Group {
    val finder = this as ViewFinder
    // Same as groupGrab: visibility set here applies to every view referenced by groupHouseInfo.
    return finder.findViewById(finder, R.id.groupHouseInfo)
}

fun Activity.findGroupHouseInfo(): Group {
    val finder = this as ViewFinder
    return finder.findViewById(finder, R.id.groupHouseInfo)
}

/**
 * ViewFinder overloads skip the cast, so any host that already implements ViewFinder can call them
 * without the cast risk.
 */
fun ViewFinder.findIvCover(): SimpleDraweeView {
    // The return type is fixed by the declared type, so a layout whose ivCover is not a
    // SimpleDraweeView fails at the call site rather than here.
    return findViewById(this, R.id.ivCover)
}

fun ViewFinder.findTopFlag(): Space {
    return findViewById(this, R.id.topFlag)
}

fun ViewFinder.findTvHouseDisplaying(): MediumBoldTextView {
    return findViewById(this, R.id.tvHouseDisplaying)
}

fun ViewFinder.findTvDisplayDate(): TextView {
    return findViewById(this, R.id.tvDisplayDate)
}

fun ViewFinder.findBarrier(): Barrier {
    return findViewById(this, R.id.barrier)
}

fun ViewFinder.findFlHouseInfo(): BLFrameLayout {
    return findViewById(this, R.id.flHouseInfo)
}

fun ViewFinder.findTvLabel(): BLTextView {
    return findViewById(this, R.id.tvLabel)
}

fun ViewFinder.findViewBorder1(): BLView {
    return findViewById(this, R.id.viewBorder1)
}

fun ViewFinder.findViewBorder2(): BLView {
    return findViewById(this, R.id.viewBorder2)
}

fun ViewFinder.findIvButton(): ImageView {
    return findViewById(this, R.id.ivButton)
}

fun ViewFinder.findTvTitle2(): MediumBoldTextView {
    return findViewById(this, R.id.tvTitle2)
}

fun ViewFinder.findIvButtonTop(): ImageView {
    return findViewById(this, R.id.ivButtonTop)
}

fun ViewFinder.findViewBorder3(): BLView {
    return findViewById(this, R.id.viewBorder3)
}

fun ViewFinder.findIvQrcode(): ImageView {
    return findViewById(this, R.id.ivQrcode)
}

fun ViewFinder.findTvMonthRent(): TextView {
    return findViewById(this, R.id.tvMonthRent)
}

fun ViewFinder.findFlQrcode(): BLFrameLayout {
    return findViewById(this, R.id.flQrcode)
}

fun ViewFinder.findTvSubdistrictName(): TextView {
    return findViewById(this, R.id.tvSubdistrictName)
}

fun ViewFinder.findTvBottomTips(): BLTextView {
    return findViewById(this, R.id.tvBottomTips)
}

fun ViewFinder.findLlSetHouseInfo(): BLLinearLayout {
    return findViewById(this, R.id.llSetHouseInfo)
}

fun ViewFinder.findLlContent(): BLLinearLayout {
    return findViewById(this, R.id.llContent)
}

fun ViewFinder.findLlSaveQrcode(): BLLinearLayout {
    return findViewById(this, R.id.llSaveQrcode)
}

/**
 * This overload and the Fragment and Activity versions resolve the same id, so all three return
 * the same view for one host.
 */
fun ViewFinder.findToolbar(): BltToolbar {
    return findViewById(this, R.id.toolbar)
}

fun ViewFinder.findRvData(): NoScrollRecyclerView {
    return findViewById(this, R.id.rvData)
}

fun ViewFinder.findGroupGrab(): Group {
    return findViewById(this, R.id.groupGrab)
}

fun ViewFinder.findTvTitle(): TextView {
    return findViewById(this, R.id.tvTitle)
}

fun ViewFinder.findGroupHouseInfo(): Group {
    return findViewById(this, R.id.groupHouseInfo)
}
