package ui.tourists

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
* View lookups for the tourists layouts; Activity and Fragment hosts are expected to be ViewFinders.
*/

fun Activity.findTvBudget(): TextView {
   // These ids come from com.gardevik.tourists.R rather than the base module's R. A layout outside
   // this module must still declare them. The cast throws if the Activity is not a ViewFinder.
   return (this as ViewFinder).findView(R.id.tv_budget);
}

fun Fragment.findTvBudget():TextView {
   // A Fragment host must itself implement ViewFinder; otherwise this cast throws
   // ClassCastException.
   return (this as ViewFinder).findView(R.id.tv_budget);
}

fun ViewFinder.findTvBudget():TextView {
   // This overload needs no cast, so use it where the receiver already is a ViewFinder.
   return findView(R.id.tv_budget);
}

fun Activity.findTvCode(): TextView {
   return (this as ViewFinder).findView(R.id.tv_code);
}

fun Fragment.findTvCode():TextView {
   return (this as ViewFinder).findView(R.id.tv_code);
}

fun ViewFinder.findTvCode():TextView {
   return findView(R.id.tv_code);
}

fun Activity.findTvConsultTime(): TextView {
   return (this as ViewFinder).findView(R.id.tv_consult_time);
}

fun Fragment.findTvConsultTime():TextView {
   return (this as ViewFinder).findView(R.id.tv_consult_time);
}

fun ViewFinder.findTvConsultTime():TextView {
   return findView(R.id.tv_consult_time);
}

fun Activity.findTvDisCount(): TextView {
   return (this as ViewFinder).findView(R.id.tv_dis_count);
}

fun Fragment.findTvDisCount():TextView {
   return (this as ViewFinder).findView(R.id.tv_dis_count);
}

fun ViewFinder.findTvDisCount():TextView {
   return findView(R.id.tv_dis_count);
}

/**
 * The layout must declare tv_settle as a BltTextView to match this return type.
 */
fun Activity.findTvSettle(): BltTextView {
   return (this as ViewFinder).findView(R.id.tv_settle);
}

fun Fragment.findTvSettle():BltTextView {
   return (this as ViewFinder).findView(R.id.tv_settle);
}

fun ViewFinder.findTvSettle():BltTextView {
   return findView(R.id.tv_settle);
}

fun Activity.findTvSpecial(): TextView {
   return (this as ViewFinder).findView(R.id.tv_special);
}

fun Fragment.findTvSpecial():TextView {
   return (this as ViewFinder).findView(R.id.tv_special);
}

fun ViewFinder.findTvSpecial():TextView {
   return findView(R.id.tv_special);
}

/**
 * This is a Fresco SimpleDraweeView, so the avatar is loaded through Fresco rather than set as a
 * plain ImageView bitmap.
 */
fun Activity.findDraweeViewAvatar(): SimpleDraweeView {
   return (this as ViewFinder).findView(R.id.draweeView_avatar);
}

fun Fragment.findDraweeViewAvatar():SimpleDraweeView {
   return (this as ViewFinder).findView(R.id.draweeView_avatar);
}

fun ViewFinder.findDraweeViewAvatar():SimpleDraweeView {
   return findView(R.id.draweeView_avatar);
}

fun Activity.findIvCommissionLogo(): ImageView {
   return (this as ViewFinder).findView(R.id.iv_commission_logo);
}

fun Fragment.findIvCommissionLogo():ImageView {
   return (this as ViewFinder).findView(R.id.iv_commission_logo);
}

fun ViewFinder.findIvCommissionLogo():ImageView {
   return findView(R.id.iv_commission_logo);
}

/**
 * SwipeRefreshLayout wraps the refreshable content, and rv_houses is looked up separately.
 */
fun Activity.findRefreshLayout(): SwipeRefreshLayout {
   return (this as ViewFinder).findView(R.id.refresh_layout);
}

fun Fragment.findRefreshLayout():SwipeRefreshLayout {
   return (this as ViewFinder).findView(R.id.refresh_layout);
}

fun ViewFinder.findRefreshLayout():SwipeRefreshLayout {
   return findView(R.id.refresh_layout);
}

fun Activity.findRvHouses(): RecyclerView {
   return (this as ViewFinder).findView(R.id.rv_houses);
}

fun Fragment.findRvHouses():RecyclerView {
   return (this as ViewFinder).findView(R.id.rv_houses);
}

fun ViewFinder.findRvHouses():RecyclerView {
   return findView(R.id.rv_houses);
}

/**
 * space_center is typed as View, while space_loading below is typed as Space. Keep each return
 * type matched to its layout tag.
 */
fun Activity.findSpaceCenter(): View {
   return (this as ViewFinder).findView(R.id.space_center);
}

fun Fragment.findSpaceCenter():View {
   return (this as ViewFinder).findView(R.id.space_center);
}

fun ViewFinder.findSpaceCenter():View {
   return findView(R.id.space_center);
}

fun Activity.findSpaceLoading(): Space {
   return (this as ViewFinder).findView(R.id.space_loading);
}

fun Fragment.findSpaceLoading():Space {
   return (this as ViewFinder).findView(R.id.space_loading);
}

fun ViewFinder.findSpaceLoading():Space {
   return findView(R.id.space_loading);
}

fun Activity.findToolbar(): BltToolbar {
   return (this as ViewFinder).findView(R.id.toolbar);
}

fun Fragment.findToolbar():BltToolbar {
   return (this as ViewFinder).findView(R.id.toolbar);
}

fun ViewFinder.findToolbar():BltToolbar {
   return findView(R.id.toolbar);
}

/**
 * The layout must declare tv_address as a MediumBoldTextView, unlike tv_area below, which is a
 * plain TextView.
 */
fun Activity.findTvAddress(): MediumBoldTextView {
   return (this as ViewFinder).findView(R.id.tv_address);
}

fun Fragment.findTvAddress():MediumBoldTextView {
   return (this as ViewFinder).findView(R.id.tv_address);
}

fun ViewFinder.findTvAddress():MediumBoldTextView {
   return findView(R.id.tv_address);
}

fun Activity.findTvArea(): TextView {
   return (this as ViewFinder).findView(R.id.tv_area);
}

fun Fragment.findTvArea():TextView {
   return (this as ViewFinder).findView(R.id.tv_area);
}

fun ViewFinder.findTvArea():TextView {
   return findView(R.id.tv_area);
}
