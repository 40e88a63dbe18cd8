package app.text.views

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.tourists.R

/***** Activity *****/

val Activity.text1InActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.text1) as TextView?

val Activity.text2InActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.text2) as TextView?

/***** Fragment *****/

val Fragment.text1InFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.text1) as TextView?

val Fragment.text2InFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.text2) as TextView?

/***** ViewFinder *****/

val ViewFinder.text1 get() = findViewByIdCached(this, R.id.text1) as TextView?

val ViewFinder.text2 get() = findViewByIdCached(this, R.id.text2) as TextView?
