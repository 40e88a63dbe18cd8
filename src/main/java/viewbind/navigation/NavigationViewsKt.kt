package viewbind.navigation

import android.app.Activity
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

/** Views looked up through the host, which must implement [ViewFinder]. */
val Activity.ivNavigationDivider: BLView
    get() = (this as ViewFinder).findView(this, R.id.ivNavigationDivider)
/**
 * Ids here are camelCase, unlike the snake_case ids elsewhere, so a property name matches its id
 * string exactly.
 */
val Activity.ivNavigationIcon: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.ivNavigationIcon)

val Fragment.ivNavigationDivider: BLView
    get() = (this as ViewFinder).findView(this, R.id.ivNavigationDivider)
val Fragment.ivNavigationIcon: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.ivNavigationIcon)

/**
 * Unlike the Activity and Fragment forms, this receiver cannot fail the cast; any failure comes
 * from findView itself.
 */
val ViewFinder.ivNavigationDivider: BLView
    get() = findView(this, R.id.ivNavigationDivider)
val ViewFinder.ivNavigationIcon: MediumBoldTextView
    get() = findView(this, R.id.ivNavigationIcon)
