package app.ui.house

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/**
 * Each getter throws ClassCastException when the receiver is not a ViewFinder or the view has
 * another type; ids come from the tourists module's R.
 */
val Activity.iv_photo: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_photo) as ImageView
    }

val Fragment.iv_photo: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_photo) as ImageView
    }

val ViewFinder.iv_photo: ImageView
    get() = findView(this, R.id.iv_photo) as ImageView

/**
 * Cast to MediumBoldTextView, so a plain TextView under this id fails at runtime.
 */
val Activity.tv_house_title: MediumBoldTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_house_title) as MediumBoldTextView
    }

val Fragment.tv_house_title: MediumBoldTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_house_title) as MediumBoldTextView
    }

val ViewFinder.tv_house_title: MediumBoldTextView
    get() = findView(this, R.id.tv_house_title) as MediumBoldTextView

/**
 * Same pattern as iv_photo, cast to TextView.
 */
val Activity.tv_month_rent: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_month_rent) as TextView
    }

val Fragment.tv_month_rent: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_month_rent) as TextView
    }

val ViewFinder.tv_month_rent: TextView
    get() = findView(this, R.id.tv_month_rent) as TextView
