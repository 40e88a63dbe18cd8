package lanvedor

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLImageView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.trace.R
import app.view.host.ViewFinder

// Activity and Fragment receivers are expected to implement ViewFinder.

fun Activity.getSpaceBottom(): Space {
    // R here is com.gardevik.trace.R, so every id in this file must exist in that module's resources.
    // Ids with the same name in other modules are different constants.
    return with(this as ViewFinder) { findView(R.id.space_bottom) }
}

fun Fragment.getSpaceBottom(): Space {
    return with(this as ViewFinder) { findView(R.id.space_bottom) }
}

/**
 * This is the cast-free overload. Callers that already hold a ViewFinder should prefer this form
 * over the Activity or Fragment ones.
 */
fun ViewFinder.getSpaceBottom(): Space {
    return findView(R.id.space_bottom)
}

fun Activity.getTvMark(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvMark) }
}

fun Fragment.getTvMark(): TextView {
    return with(this as ViewFinder) { findView(R.id.tvMark) }
}

fun ViewFinder.getTvMark(): TextView {
    return findView(R.id.tvMark)
}

/**
 * The return type is MediumBoldTextView, not TextView. The view declared as tvMaskText must be
 * that widget class, or use of the result fails.
 */
fun Activity.getTvMaskText(): MediumBoldTextView {
    return with(this as ViewFinder) { findView(R.id.tvMaskText) }
}

fun Fragment.getTvMaskText(): MediumBoldTextView {
    return with(this as ViewFinder) { findView(R.id.tvMaskText) }
}

fun ViewFinder.getTvMaskText(): MediumBoldTextView {
    return findView(R.id.tvMaskText)
}

fun Activity.getTvHouseSinglePrice(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_house_single_price) }
}

fun Fragment.getTvHouseSinglePrice(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_house_single_price) }
}

fun ViewFinder.getTvHouseSinglePrice(): TextView {
    return findView(R.id.tv_house_single_price)
}

/**
 * The total price is typed as MediumBoldTextView, while the single price above is a plain
 * TextView. Each type must match its own view in the layout.
 */
fun Activity.getTvHouseTotalPrice(): MediumBoldTextView {
    return with(this as ViewFinder) { findView(R.id.tv_house_total_price) }
}

fun Fragment.getTvHouseTotalPrice(): MediumBoldTextView {
    return with(this as ViewFinder) { findView(R.id.tv_house_total_price) }
}

fun ViewFinder.getTvHouseTotalPrice(): MediumBoldTextView {
    return findView(R.id.tv_house_total_price)
}

fun Activity.getTvRoomInfo(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_room_info) }
}

fun Fragment.getTvRoomInfo(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_room_info) }
}

fun ViewFinder.getTvRoomInfo(): TextView {
    return findView(R.id.tv_room_info)
}

fun Activity.getTvSubdistrictName(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_subdistrict_name) }
}

fun Fragment.getTvSubdistrictName(): TextView {
    return with(this as ViewFinder) { findView(R.id.tv_subdistrict_name) }
}

fun ViewFinder.getTvSubdistrictName(): TextView {
    return findView(R.id.tv_subdistrict_name)
}

fun Activity.getTvTitle(): MediumBoldTextView {
    return with(this as ViewFinder) { findView(R.id.tv_title) }
}

fun Fragment.getTvTitle(): MediumBoldTextView {
    return with(this as ViewFinder) { findView(R.id.tv_title) }
}

fun ViewFinder.getTvTitle(): MediumBoldTextView {
    return findView(R.id.tv_title)
}

/**
 * A Barrier is a ConstraintLayout helper, so this only makes sense where the barrier id sits
 * inside a ConstraintLayout.
 */
fun Activity.getBarrier(): Barrier {
    return with(this as ViewFinder) { findView(R.id.barrier) }
}

fun Fragment.getBarrier(): Barrier {
    return with(this as ViewFinder) { findView(R.id.barrier) }
}

fun ViewFinder.getBarrier(): Barrier {
    return findView(R.id.barrier)
}

fun Activity.getClClear(): ConstraintLayout {
    return with(this as ViewFinder) { findView(R.id.clClear) }
}

fun Fragment.getClClear(): ConstraintLayout {
    return with(this as ViewFinder) { findView(R.id.clClear) }
}

fun ViewFinder.getClClear(): ConstraintLayout {
    return findView(R.id.clClear)
}

/**
 * BLFrameLayout and BLImageView come from the com.noober.background library. Swapping the layout
 * tag for a plain view would break these return types.
 */
fun Activity.getFlDel(): BLFrameLayout {
    return with(this as ViewFinder) { findView(R.id.flDel) }
}

fun Fragment.getFlDel(): BLFrameLayout {
    return with(this as ViewFinder) { findView(R.id.flDel) }
}

fun ViewFinder.getFlDel(): BLFrameLayout {
    return findView(R.id.flDel)
}

fun Activity.getFlRemoveMask(): BLFrameLayout {
    return with(this as ViewFinder) { findView(R.id.fl_remove_mask) }
}

fun Fragment.getFlRemoveMask(): BLFrameLayout {
    return with(this as ViewFinder) { findView(R.id.fl_remove_mask) }
}

fun ViewFinder.getFlRemoveMask(): BLFrameLayout {
    return findView(R.id.fl_remove_mask)
}

/**
 * ivCall returns BLImageView, while ivDel and ivHousePhoto below return plain ImageView. Each
 * return type has to match its own view.
 */
fun Activity.getIvCall(): BLImageView {
    return with(this as ViewFinder) { findView(R.id.ivCall) }
}

fun Fragment.getIvCall(): BLImageView {
    return with(this as ViewFinder) { findView(R.id.ivCall) }
}

fun ViewFinder.getIvCall(): BLImageView {
    return findView(R.id.ivCall)
}

fun Activity.getIvDel(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivDel) }
}

fun Fragment.getIvDel(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivDel) }
}

fun ViewFinder.getIvDel(): ImageView {
    return findView(R.id.ivDel)
}

fun Activity.getIvHousePhoto(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivHousePhoto) }
}

fun Fragment.getIvHousePhoto(): ImageView {
    return with(this as ViewFinder) { findView(R.id.ivHousePhoto) }
}

fun ViewFinder.getIvHousePhoto(): ImageView {
    return findView(R.id.ivHousePhoto)
}

/**
 * Both llClear and clClear exist with different container types. Picking the wrong getter yields a
 * different view, not an error.
 */
fun Activity.getLlClear(): LinearLayout {
    return with(this as ViewFinder) { findView(R.id.llClear) }
}

fun Fragment.getLlClear(): LinearLayout {
    return with(this as ViewFinder) { findView(R.id.llClear) }
}

fun ViewFinder.getLlClear(): LinearLayout {
    return findView(R.id.llClear)
}

fun Activity.getLlMark(): LinearLayout {
    return with(this as ViewFinder) { findView(R.id.llMark) }
}

fun Fragment.getLlMark(): LinearLayout {
    return with(this as ViewFinder) { findView(R.id.llMark) }
}

fun ViewFinder.getLlMark(): LinearLayout {
    return findView(R.id.llMark)
}
