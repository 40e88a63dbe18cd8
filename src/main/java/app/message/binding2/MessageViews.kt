package app.message.binding2

import android.view.View
import androidx.fragment.app.FragmentContainerView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.message.R

/**
 * Returns null when called on a view whose layout lacks this id.
 */
fun View.getImMessageFragment(): FragmentContainerView? {
    return findViewById(R.id.imMessageFragment)
}

/**
 * Same name as the getter in app.commute.binding; importing both needs an alias.
 */
fun View.getToolbar(): BltToolbar? {
    return findViewById(R.id.toolbar)
}
