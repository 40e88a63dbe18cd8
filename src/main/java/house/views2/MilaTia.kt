package house.views2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * Needs the receiver to implement ViewFinder, else the cast throws ClassCastException. Every view
 * below is looked up by id through that host on each access, with no caching.
 */
val Activity.tvSubdistrictName: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvSubdistrictName) }

/**
 * Same rule for fragments: the Fragment itself must implement ViewFinder.
 */
val Fragment.tvSubdistrictName: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvSubdistrictName) }

/**
 * Lets any ViewFinder host, not only an Activity or Fragment, reach the same view.
 */
fun ViewFinder.getTvSubdistrictName(): TextView = findView(R.id.tvSubdistrictName)
val Activity.ivCover: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivCover) }

val Fragment.ivCover: ImageView
    get() = with(this as ViewFinder) { findView(R.id.ivCover) }

fun ViewFinder.getIvCover(): ImageView = findView(R.id.ivCover)
/**
 * Typed as MediumBoldTextView, so the layout view with this id must be that class.
 */
val Activity.tvTitle: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

val Fragment.tvTitle: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tvTitle) }

fun ViewFinder.getTvTitle(): MediumBoldTextView = findView(R.id.tvTitle)
val Activity.tvTotalPrice: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tvTotalPrice) }

val Fragment.tvTotalPrice: MediumBoldTextView
    get() = with(this as ViewFinder) { findView(R.id.tvTotalPrice) }

fun ViewFinder.getTvTotalPrice(): MediumBoldTextView = findView(R.id.tvTotalPrice)
val Activity.tvHouseDesc: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvHouseDesc) }

val Fragment.tvHouseDesc: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvHouseDesc) }

fun ViewFinder.getTvHouseDesc(): TextView = findView(R.id.tvHouseDesc)
val Activity.tvUnitPrice: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvUnitPrice) }

val Fragment.tvUnitPrice: TextView
    get() = with(this as ViewFinder) { findView(R.id.tvUnitPrice) }

fun ViewFinder.getTvUnitPrice(): TextView = findView(R.id.tvUnitPrice)
