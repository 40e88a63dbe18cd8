package app.home.views

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.google.android.material.appbar.AppBarLayout
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import com.gardevik.base.widget.CommuteCompanyLayout
import com.gardevik.homemodule.widget.CommuteCompanyTextView
import com.gardevik.homemodule.widget.CommuteTransportSelectorView
import com.gardevik.homemodule.widget.CommuteTripSelectorView

/**
 * @title: BrideRix
 * @description: 房源列表-控件ID依赖<br>
 *               支持Activity和Fragment（宿主需实现ViewFinder）
 */
val Activity.rvHouse: RecyclerView
    get() = (this as ViewFinder).let { it.findView<RecyclerView>(it, R.id.rvHouse) } as RecyclerView
/**
 * Every getter here casts its receiver to ViewFinder with an unchecked "as". An Activity or
 * Fragment that does not implement ViewFinder throws ClassCastException on first access, not at
 * compile time. The host itself is passed as findView's first argument, so lookup runs against
 * that host.
 */
val Fragment.rvHouse: RecyclerView
    get() = (this as ViewFinder).let { it.findView<RecyclerView>(it, R.id.rvHouse) } as RecyclerView

/**
 * The result is cast to the declared widget type. If the layout under this id holds a different
 * class, the access throws ClassCastException. A layout change that swaps the widget type must
 * update the getter too.
 */
val Activity.toolbar: BltToolbar
    get() = (this as ViewFinder).let { it.findView<BltToolbar>(it, R.id.toolbar) } as BltToolbar
val Fragment.toolbar: BltToolbar
    get() = (this as ViewFinder).let { it.findView<BltToolbar>(it, R.id.toolbar) } as BltToolbar

/**
 * Activity and Fragment variants for the same id must stay paired. Each pair reads the same R.id
 * and casts to the same type, so a host can be switched between Activity and Fragment without
 * touching callers.
 */
val Activity.transportSelectorView: CommuteTransportSelectorView
    get() = (this as ViewFinder).let { it.findView<CommuteTransportSelectorView>(it, R.id.transportSelectorView) } as CommuteTransportSelectorView
val Fragment.transportSelectorView: CommuteTransportSelectorView
    get() = (this as ViewFinder).let { it.findView<CommuteTransportSelectorView>(it, R.id.transportSelectorView) } as CommuteTransportSelectorView
val Activity.tripSelectorView: CommuteTripSelectorView
    get() = (this as ViewFinder).let { it.findView<CommuteTripSelectorView>(it, R.id.tripSelectorView) } as CommuteTripSelectorView
val Fragment.tripSelectorView: CommuteTripSelectorView
    get() = (this as ViewFinder).let { it.findView<CommuteTripSelectorView>(it, R.id.tripSelectorView) } as CommuteTripSelectorView
val Activity.tvApartment: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvApartment) } as BltTextView
val Fragment.tvApartment: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvApartment) } as BltTextView
/**
 * Nothing here caches the view. Every read calls findView again, so callers that touch a view in a
 * loop or on scroll should keep the result in a local.
 */
val Activity.tvCompany: CommuteCompanyTextView
    get() = (this as ViewFinder).let { it.findView<CommuteCompanyTextView>(it, R.id.tvCompany) } as CommuteCompanyTextView
val Fragment.tvCompany: CommuteCompanyTextView
    get() = (this as ViewFinder).let { it.findView<CommuteCompanyTextView>(it, R.id.tvCompany) } as CommuteCompanyTextView
val Activity.tvCompanyTitle: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvCompanyTitle) } as MediumBoldTextView
val Fragment.tvCompanyTitle: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvCompanyTitle) } as MediumBoldTextView
val Activity.tvHouseNumber: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvHouseNumber) } as TextView
val Fragment.tvHouseNumber: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvHouseNumber) } as TextView

/**
 * From here the Activity and Fragment variants are interleaved rather than grouped. When adding an
 * id, check that both receivers have a getter before relying on either.
 */
val Activity.tvRentWayAll: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvRentWayAll) } as BltTextView
val Activity.clFilter: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.clFilter) } as ConstraintLayout
val Fragment.tvRentWayAll: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvRentWayAll) } as BltTextView
val Fragment.clFilter: ConstraintLayout
    get() = (this as ViewFinder).let { it.findView<ConstraintLayout>(it, R.id.clFilter) } as ConstraintLayout

val Activity.tvShareRent: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvShareRent) } as BltTextView
val Activity.coordinatorLayout: CoordinatorLayout
    get() = (this as ViewFinder).let { it.findView<CoordinatorLayout>(it, R.id.coordinatorLayout) } as CoordinatorLayout
val Fragment.tvShareRent: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvShareRent) } as BltTextView
val Fragment.coordinatorLayout: CoordinatorLayout
    get() = (this as ViewFinder).let { it.findView<CoordinatorLayout>(it, R.id.coordinatorLayout) } as CoordinatorLayout
val Activity.tvTrip: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvTrip) } as BltTextView
val Activity.ivCustomerService: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivCustomerService) } as ImageView
val Fragment.tvTrip: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvTrip) } as BltTextView
val Fragment.ivCustomerService: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivCustomerService) } as ImageView
val Activity.tvTripAndTransport: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvTripAndTransport) } as TextView
val Activity.ivExpand: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivExpand) } as ImageView
val Fragment.tvTripAndTransport: TextView
    get() = (this as ViewFinder).let { it.findView<TextView>(it, R.id.tvTripAndTransport) } as TextView
val Fragment.ivExpand: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivExpand) } as ImageView
val Activity.tvTripTitle: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvTripTitle) } as MediumBoldTextView
val Activity.ivFilter: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivFilter) } as ImageView
val Fragment.tvTripTitle: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView<MediumBoldTextView>(it, R.id.tvTripTitle) } as MediumBoldTextView
val Fragment.ivFilter: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivFilter) } as ImageView
val Activity.tvWholeRent: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvWholeRent) } as BltTextView
val Activity.ivShadow: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivShadow) } as ImageView
val Fragment.tvWholeRent: BltTextView
    get() = (this as ViewFinder).let { it.findView<BltTextView>(it, R.id.tvWholeRent) } as BltTextView
val Fragment.ivShadow: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivShadow) } as ImageView
/**
 * This getter has no cast, because findView's return value is used directly as View. Any view
 * class under this id is accepted.
 */
val Activity.viewDivider1: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.viewDivider1) }
val Activity.ivTripArrow: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivTripArrow) } as ImageView
/**
 * Same as the Activity variant: no type check, so this never throws ClassCastException from the
 * widget cast, only from the ViewFinder cast.
 */
val Fragment.viewDivider1: View
    get() = (this as ViewFinder).let { it.findView(it, R.id.viewDivider1) }
val Fragment.ivTripArrow: ImageView
    get() = (this as ViewFinder).let { it.findView<ImageView>(it, R.id.ivTripArrow) } as ImageView
val Activity.llCompanyInfo: CommuteCompanyLayout
    get() = (this as ViewFinder).let { it.findView<CommuteCompanyLayout>(it, R.id.llCompanyInfo) } as CommuteCompanyLayout
val Fragment.llCompanyInfo: CommuteCompanyLayout
    get() = (this as ViewFinder).let { it.findView<CommuteCompanyLayout>(it, R.id.llCompanyInfo) } as CommuteCompanyLayout
/**
 * The AppBarLayout getter is the only one also declared first in the ViewFinder block below. Keep
 * the three receivers in step when renaming the id.
 */
val Activity.mAppBarLayout: AppBarLayout
    get() = (this as ViewFinder).let { it.findView<AppBarLayout>(it, R.id.mAppBarLayout) } as AppBarLayout
val Fragment.mAppBarLayout: AppBarLayout
    get() = (this as ViewFinder).let { it.findView<AppBarLayout>(it, R.id.mAppBarLayout) } as AppBarLayout

/* 直接通过ViewFinder宿主查找控件 */
val ViewFinder.mAppBarLayout: AppBarLayout
    get() = findView(this, R.id.mAppBarLayout) as AppBarLayout
/**
 * These ViewFinder-receiver getters skip the host cast. They compile only for a known ViewFinder,
 * so the sole runtime failure left is a widget type mismatch.
 */
val ViewFinder.rvHouse: RecyclerView
    get() = findView(this, R.id.rvHouse) as RecyclerView
val ViewFinder.toolbar: BltToolbar
    get() = findView(this, R.id.toolbar) as BltToolbar
val ViewFinder.transportSelectorView: CommuteTransportSelectorView
    get() = findView(this, R.id.transportSelectorView) as CommuteTransportSelectorView
val ViewFinder.tripSelectorView: CommuteTripSelectorView
    get() = findView(this, R.id.tripSelectorView) as CommuteTripSelectorView
val ViewFinder.tvApartment: BltTextView
    get() = findView(this, R.id.tvApartment) as BltTextView
val ViewFinder.tvCompany: CommuteCompanyTextView
    get() = findView(this, R.id.tvCompany) as CommuteCompanyTextView
val ViewFinder.tvCompanyTitle: MediumBoldTextView
    get() = findView(this, R.id.tvCompanyTitle) as MediumBoldTextView
val ViewFinder.tvHouseNumber: TextView
    get() = findView(this, R.id.tvHouseNumber) as TextView
val ViewFinder.tvRentWayAll: BltTextView
    get() = findView(this, R.id.tvRentWayAll) as BltTextView
val ViewFinder.clFilter: ConstraintLayout
    get() = findView(this, R.id.clFilter) as ConstraintLayout
val ViewFinder.tvShareRent: BltTextView
    get() = findView(this, R.id.tvShareRent) as BltTextView
val ViewFinder.coordinatorLayout: CoordinatorLayout
    get() = findView(this, R.id.coordinatorLayout) as CoordinatorLayout
val ViewFinder.tvTrip: BltTextView
    get() = findView(this, R.id.tvTrip) as BltTextView
val ViewFinder.ivCustomerService: ImageView
    get() = findView(this, R.id.ivCustomerService) as ImageView
val ViewFinder.tvTripAndTransport: TextView
    get() = findView(this, R.id.tvTripAndTransport) as TextView
val ViewFinder.ivExpand: ImageView
    get() = findView(this, R.id.ivExpand) as ImageView
val ViewFinder.tvTripTitle: MediumBoldTextView
    get() = findView(this, R.id.tvTripTitle) as MediumBoldTextView
val ViewFinder.ivFilter: ImageView
    get() = findView(this, R.id.ivFilter) as ImageView
val ViewFinder.tvWholeRent: BltTextView
    get() = findView(this, R.id.tvWholeRent) as BltTextView
val ViewFinder.ivShadow: ImageView
    get() = findView(this, R.id.ivShadow) as ImageView
/**
 * This mirrors the untyped Activity and Fragment variants. It returns whatever View sits under the
 * id.
 */
val ViewFinder.viewDivider1: View
    get() = findView(this, R.id.viewDivider1)
val ViewFinder.ivTripArrow: ImageView
    get() = findView(this, R.id.ivTripArrow) as ImageView
/**
 * A host that is both a Fragment (or Activity) and a ViewFinder sees two applicable extensions.
 * Kotlin picks the one for the static receiver type, and both resolve the same id through the same
 * findView call.
 */
val ViewFinder.llCompanyInfo: CommuteCompanyLayout
    get() = findView(this, R.id.llCompanyInfo) as CommuteCompanyLayout
