package app.redenvelope

import android.app.Activity
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Activity and Fragment hosts are cast to ViewFinder to look up their views.

val Activity.ivCanBigger: ImageView
        get() {
            // Throws ClassCastException if this Activity does not implement ViewFinder; the host
            // itself is passed as the root to search.
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.ivCanBigger) as ImageView
        }

/**
 * Same lookup for a Fragment host, which must itself implement ViewFinder.
 */
val Fragment.ivCanBigger: ImageView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.ivCanBigger) as ImageView
        }

/**
 * Shared path for any ViewFinder; a view of another type under this id fails the cast.
 */
val ViewFinder.ivCanBigger: ImageView
        get() = findView(this, R.id.ivCanBigger) as ImageView

val Activity.ivRedEnvelope: ImageView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.ivRedEnvelope) as ImageView
        }

val Fragment.ivRedEnvelope: ImageView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.ivRedEnvelope) as ImageView
        }

val ViewFinder.ivRedEnvelope: ImageView
        get() = findView(this, R.id.ivRedEnvelope) as ImageView

/**
 * Typed as Space, so the id must belong to a Space in the layout.
 */
val Activity.space: Space
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.space) as Space
        }

val Fragment.space: Space
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.space) as Space
        }

val ViewFinder.space: Space
        get() = findView(this, R.id.space) as Space

/**
 * Throws ClassCastException unless R.id.tvRedEnvelopeAmount resolves to a TextView.
 */
val Activity.tvRedEnvelopeAmount: TextView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.tvRedEnvelopeAmount) as TextView
        }

val Fragment.tvRedEnvelopeAmount: TextView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.tvRedEnvelopeAmount) as TextView
        }

val ViewFinder.tvRedEnvelopeAmount: TextView
        get() = findView(this, R.id.tvRedEnvelopeAmount) as TextView

val Activity.tvTips: TextView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.tvTips) as TextView
        }

val Fragment.tvTips: TextView
        get() {
            val finder = this as ViewFinder
            return finder.findView(finder, R.id.tvTips) as TextView
        }

val ViewFinder.tvTips: TextView
        get() = findView(this, R.id.tvTips) as TextView
