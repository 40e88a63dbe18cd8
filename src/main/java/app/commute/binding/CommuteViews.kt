package app.commute.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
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
 * Ids here come from com.gardevik.homemodule.R; a view inflated from another module's layout without
 * these ids yields null rather than an error.
 */
fun View.getClFilter(): ConstraintLayout? {
    return findViewById(R.id.clFilter)
}

fun View.getCoordinatorLayout(): CoordinatorLayout? {
    return findViewById(R.id.coordinatorLayout)
}

fun View.getIvCustomerService(): ImageView? {
    return findViewById(R.id.ivCustomerService)
}

fun View.getIvExpand(): ImageView? {
    return findViewById(R.id.ivExpand)
}

fun View.getIvFilter(): ImageView? {
    return findViewById(R.id.ivFilter)
}

fun View.getIvShadow(): ImageView? {
    return findViewById(R.id.ivShadow)
}

fun View.getIvTripArrow(): ImageView? {
    return findViewById(R.id.ivTripArrow)
}

/**
 * The declared custom type must match the layout tag exactly, or the use of the result throws
 * ClassCastException; a generic View is never substituted.
 */
fun View.getLlCompanyInfo(): CommuteCompanyLayout? {
    return findViewById(R.id.llCompanyInfo)
}

fun View.getMAppBarLayout(): AppBarLayout? {
    return findViewById(R.id.mAppBarLayout)
}

/**
 * Each call walks the hierarchy again, so cache this in scrolling or binding code that runs often.
 */
fun View.getRvHouse(): RecyclerView? {
    return findViewById(R.id.rvHouse)
}

/**
 * Shares the name with the getter in app.message.binding2; callers importing both need an alias.
 */
fun View.getToolbar(): BltToolbar? {
    return findViewById(R.id.toolbar)
}

fun View.getTransportSelectorView(): CommuteTransportSelectorView? {
    return findViewById(R.id.transportSelectorView)
}

fun View.getTripSelectorView(): CommuteTripSelectorView? {
    return findViewById(R.id.tripSelectorView)
}

fun View.getTvApartment(): BltTextView? {
    return findViewById(R.id.tvApartment)
}

fun View.getTvCompany(): CommuteCompanyTextView? {
    return findViewById(R.id.tvCompany)
}

fun View.getTvCompanyTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvCompanyTitle)
}

fun View.getTvHouseNumber(): TextView? {
    return findViewById(R.id.tvHouseNumber)
}

fun View.getTvRentWayAll(): BltTextView? {
    return findViewById(R.id.tvRentWayAll)
}

fun View.getTvShareRent(): BltTextView? {
    return findViewById(R.id.tvShareRent)
}

fun View.getTvTrip(): BltTextView? {
    return findViewById(R.id.tvTrip)
}

fun View.getTvTripAndTransport(): TextView? {
    return findViewById(R.id.tvTripAndTransport)
}

fun View.getTvTripTitle(): MediumBoldTextView? {
    return findViewById(R.id.tvTripTitle)
}

fun View.getTvWholeRent(): BltTextView? {
    return findViewById(R.id.tvWholeRent)
}

/**
 * Null is also returned when the view has not been inflated yet or was removed from this tree.
 */
fun View.getViewDivider1(): View? {
    return findViewById(R.id.viewDivider1)
}
