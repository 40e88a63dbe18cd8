package app.trace.extensions

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.R

// Activity and Fragment hosts are expected to implement ViewFinder.

val Activity.llContent: BLLinearLayout
    get() {
        // The cast throws ClassCastException when this Activity does not implement ViewFinder.
        val finder = this as ViewFinder
        // R here is com.gardevik.base.R, so these ids come from the base module.
        return finder.findView(finder, R.id.ll_content) as BLLinearLayout
    }

val Fragment.llContent: BLLinearLayout
    get() {
        // The cast throws ClassCastException when this Fragment does not implement ViewFinder.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ll_content) as BLLinearLayout
    }

/**
 * Hosts that already are a ViewFinder skip the cast of the receiver.
 */
val ViewFinder.llContent: BLLinearLayout
    get() = findView(this, R.id.ll_content) as BLLinearLayout

val Activity.rvHouses: RecyclerView
    get() {
        val finder = this as ViewFinder
        // Looked up on each access, so callers doing repeated work may hold the result.
        return finder.findView(finder, R.id.rv_houses) as RecyclerView
    }

val Fragment.rvHouses: RecyclerView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.rv_houses) as RecyclerView
    }

val ViewFinder.rvHouses: RecyclerView
    get() = findView(this, R.id.rv_houses) as RecyclerView

val Activity.tvBottomTips: BLTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_bottom_tips) as BLTextView
    }

val Fragment.tvBottomTips: BLTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_bottom_tips) as BLTextView
    }

val ViewFinder.tvBottomTips: BLTextView
    get() = findView(this, R.id.tv_bottom_tips) as BLTextView

val Activity.tvTitle: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_title) as TextView
    }

val Fragment.tvTitle: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_title) as TextView
    }

val ViewFinder.tvTitle: TextView
    get() = findView(this, R.id.tv_title) as TextView
