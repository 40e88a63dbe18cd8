package app.home.views8

import android.app.Activity
import android.widget.TextView

import androidx.fragment.app.Fragment

import app.view.host.ViewFinder

import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder, otherwise the cast throws ClassCastException instead of
 * returning null.
 */
val Activity.tv_rec_title: TextView?
    get() {
        // A missing view yields null; a wrong receiver type throws ClassCastException.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_rec_title) as TextView?
    }

val Fragment.tv_rec_title: TextView?
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_rec_title) as TextView?
    }

val ViewFinder.tv_rec_title: TextView?
    get() = findView(this, R.id.tv_rec_title) as TextView?
