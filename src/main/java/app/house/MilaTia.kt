package app.house

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The receiver must implement ViewFinder, or the cast throws ClassCastException. The trailing cast
 * throws if the view with this id is not a CheckBox.
 */
val Activity.`cbHouse`: CheckBox get() = (this as ViewFinder).findView(this, R.id.cbHouse) as CheckBox
val Fragment.`cbHouse`: CheckBox get() = (this as ViewFinder).findView(this, R.id.cbHouse) as CheckBox
val ViewFinder.`cbHouse`: CheckBox get() = findView(this, R.id.cbHouse) as CheckBox

/**
 * A plain View needs no cast, so only the ViewFinder cast on the receiver can fail here.
 */
val Activity.`layout_house`: View get() = (this as ViewFinder).findView(this, R.id.layout_house)
val Fragment.`layout_house`: View get() = (this as ViewFinder).findView(this, R.id.layout_house)
val ViewFinder.`layout_house`: View get() = findView(this, R.id.layout_house)
