package demand

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * The Activity and Fragment variants force a cast to ViewFinder and throw ClassCastException on
 * hosts that lack it. tvConfirm must be a BLTextView in the layout; a plain TextView under that id
 * makes the cast fail instead of returning null.
 */
val Activity.rvDemand: RecyclerView?
    get() = (this as ViewFinder).findView(this, R.id.rvDemand) as RecyclerView?

val Fragment.rvDemand: RecyclerView?
    get() = (this as ViewFinder).findView(this, R.id.rvDemand) as RecyclerView?

val ViewFinder.rvDemand: RecyclerView?
    get() = findView(this, R.id.rvDemand) as RecyclerView?

val Activity.tvConfirm: BLTextView?
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as BLTextView?

val Fragment.tvConfirm: BLTextView?
    get() = (this as ViewFinder).findView(this, R.id.tvConfirm) as BLTextView?

val ViewFinder.tvConfirm: BLTextView?
    get() = findView(this, R.id.tvConfirm) as BLTextView?

val Activity.tvDesc: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvDesc) as TextView?

val Fragment.tvDesc: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvDesc) as TextView?

val ViewFinder.tvDesc: TextView?
    get() = findView(this, R.id.tvDesc) as TextView?

val Activity.tvMore: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvMore) as TextView?

val Fragment.tvMore: TextView?
    get() = (this as ViewFinder).findView(this, R.id.tvMore) as TextView?

val ViewFinder.tvMore: TextView?
    get() = findView(this, R.id.tvMore) as TextView?
