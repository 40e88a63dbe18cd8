package app.homemodule.views2

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.homemodule.R

/**
 * The Activity and Fragment variants throw ClassCastException unless the receiver implements
 * ViewFinder.
 */
val Activity.findBtTask
    get() = (this as ViewFinder).findViewCached<BLTextView>(this, R.id.btTask)

val Fragment.findBtTask
    get() = (this as ViewFinder).findViewCached<BLTextView>(this, R.id.btTask)

val ViewFinder.findBtTask
    get() = findViewCached<BLTextView>(this, R.id.btTask)

/**
 * The property name differs from the layout id iv_join_elvalio_free, so searches by id will not
 * find this name.
 */
val Activity.findIvJoinFree
    get() = (this as ViewFinder).findViewCached<ImageView>(this, R.id.iv_join_elvalio_free)

val Fragment.findIvJoinFree
    get() = (this as ViewFinder).findViewCached<ImageView>(this, R.id.iv_join_elvalio_free)

val ViewFinder.findIvJoinFree
    get() = findViewCached<ImageView>(this, R.id.iv_join_elvalio_free)

/**
 * Each id gets three accessors: Activity, Fragment and ViewFinder receivers.
 */
val Activity.findTvTips
    get() = (this as ViewFinder).findViewCached<TextView>(this, R.id.tvTips)

val Fragment.findTvTips
    get() = (this as ViewFinder).findViewCached<TextView>(this, R.id.tvTips)

val ViewFinder.findTvTips
    get() = findViewCached<TextView>(this, R.id.tvTips)

val Activity.findTvTitle
    get() = (this as ViewFinder).findViewCached<TextView>(this, R.id.tvTitle)

val Fragment.findTvTitle
    get() = (this as ViewFinder).findViewCached<TextView>(this, R.id.tvTitle)

val ViewFinder.findTvTitle
    get() = findViewCached<TextView>(this, R.id.tvTitle)
