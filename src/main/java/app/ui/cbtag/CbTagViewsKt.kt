package app.ui.cbtag

import android.app.Activity
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * Throws ClassCastException unless this Activity implements ViewFinder; R here is the base
 * module's, not the home module's.
 */
val Activity.cb_tag: CheckBox
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.cb_tag) as CheckBox
    }

val Fragment.cb_tag: CheckBox
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.cb_tag) as CheckBox
    }

/**
 * Same lookup as the Activity and Fragment getters, without the cast to ViewFinder.
 */
val ViewFinder.cb_tag: CheckBox
    get() = findView(this, R.id.cb_tag) as CheckBox
