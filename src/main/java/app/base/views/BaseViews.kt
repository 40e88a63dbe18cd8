package app.base.views

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.base.R
import com.gardevik.base.widget.BltTextView

/**
 * The receiver must implement ViewFinder; if it does not, the cast throws ClassCastException
 * rather than returning null.
 */
val Activity.iv_icon: ImageView?
    get() {
        // Only a missing view gives null here; a view with a different widget type at this id
        // makes the cast throw.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_icon) as ImageView?
    }

val Fragment.iv_icon: ImageView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_icon) as ImageView?
    }

/**
 * The ViewFinder overload skips the receiver cast, so only the view type cast can fail.
 */
val ViewFinder.iv_icon: ImageView?
    get() = findView(this, R.id.iv_icon) as ImageView?


val Activity.iv_pay_channel: ImageView?
    get() {
        // Same rule as iv_icon: a receiver that is not a ViewFinder throws ClassCastException.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_pay_channel) as ImageView?
    }

val Fragment.iv_pay_channel: ImageView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_pay_channel) as ImageView?
    }

val ViewFinder.iv_pay_channel: ImageView?
    get() = findView(this, R.id.iv_pay_channel) as ImageView?


val Activity.rl_parent: RelativeLayout?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.rl_parent) as RelativeLayout?
    }

val Fragment.rl_parent: RelativeLayout?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.rl_parent) as RelativeLayout?
    }

val ViewFinder.rl_parent: RelativeLayout?
    get() = findView(this, R.id.rl_parent) as RelativeLayout?


val Activity.tv_pay_way: BltTextView?
    get() {
        // The id must resolve to a BltTextView; a plain TextView at this id throws
        // ClassCastException.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_pay_way) as BltTextView?
    }

val Fragment.tv_pay_way: BltTextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_pay_way) as BltTextView?
    }

val ViewFinder.tv_pay_way: BltTextView?
    get() = findView(this, R.id.tv_pay_way) as BltTextView?
