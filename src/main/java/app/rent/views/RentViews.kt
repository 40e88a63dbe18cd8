package app.rent.views

import android.app.Activity
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * The Activity must implement ViewFinder, or this cast throws ClassCastException on first access.
 * Each id has three getters, for Activity, ViewFinder and Fragment, so that any of these hosts can
 * reach it.
 */
val Activity.etRentEnd: EditText
    get() = (this as ViewFinder).findView(R.id.etRentEnd)

/**
 * ViewFinder hosts call findView directly, with no cast.
 */
val ViewFinder.etRentEnd: EditText
    get() = findView(R.id.etRentEnd)

val Fragment.etRentEnd: EditText
    get() = (this as ViewFinder).findView(R.id.etRentEnd)

val Activity.etRentStart: EditText
    get() = (this as ViewFinder).findView(R.id.etRentStart)

val ViewFinder.etRentStart: EditText
    get() = findView(R.id.etRentStart)

val Fragment.etRentStart: EditText
    get() = (this as ViewFinder).findView(R.id.etRentStart)

/**
 * Ids come from com.gardevik.base.R, so these getters serve only layouts that define these ids.
 */
val Activity.llRents: LinearLayout
    get() = (this as ViewFinder).findView(R.id.llRents)

val ViewFinder.llRents: LinearLayout
    get() = findView(R.id.llRents)

val Fragment.llRents: LinearLayout
    get() = (this as ViewFinder).findView(R.id.llRents)
