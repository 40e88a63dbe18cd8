package app.home.banner

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

/**
 * The view must be the base Banner widget or absent, otherwise the cast throws.
 */
val Activity.homeBanner: Banner?
    get() { return (this as ViewFinder).let { it.findViewById<Banner?>(it, R.id.homeBanner) } }
val Fragment.homeBanner: Banner?
    get() { return (this as ViewFinder).let { it.findViewById<Banner?>(it, R.id.homeBanner) } }

val ViewFinder.homeBanner: Banner?
    get() { return findViewById(this, R.id.homeBanner) as Banner? }

/**
 * The property is named rvModule while the resource id is rvMoudle; the lookup follows the id.
 */
val Activity.rvModule: RecyclerView?
    get() { return (this as ViewFinder).let { it.findViewById<RecyclerView?>(it, R.id.rvMoudle) } }
val Fragment.rvModule: RecyclerView?
    get() { return (this as ViewFinder).let { it.findViewById<RecyclerView?>(it, R.id.rvMoudle) } }

/**
 * A view under rvMoudle that is not a RecyclerView throws ClassCastException.
 */
val ViewFinder.rvModule: RecyclerView?
    get() { return findViewById(this, R.id.rvMoudle) as RecyclerView? }

// End of file: BrideRix.kt
