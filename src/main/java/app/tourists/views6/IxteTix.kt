package app.tourists.views6

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.tourists.R

/**
 * The receiver must implement ViewFinder, otherwise the unchecked cast throws ClassCastException
 * instead of returning null.
 */
val Activity.tv_content: TextView?
    get() {
        // Casting this to ViewFinder throws ClassCastException if the receiver does not implement
        // it; a missing view yields null.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_content) as TextView?
    }

val Fragment.tv_content: TextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_content) as TextView?
    }

val ViewFinder.tv_content: TextView?
    get() = findView(this, R.id.tv_content) as TextView?
