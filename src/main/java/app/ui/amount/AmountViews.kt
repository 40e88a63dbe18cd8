package app.ui.amount

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * As elsewhere, the host must implement ViewFinder or the cast throws.
 */
fun Activity.getAmountText(): TextView = (this as ViewFinder).findView(this, R.id.tvAmount)
fun Fragment.getAmountText(): TextView = (this as ViewFinder).findView(this, R.id.tvAmount)
fun ViewFinder.getAmountText(): TextView = findView(this, R.id.tvAmount)

/**
 * The layout must hold a TextView with id tvName.
 */
fun Activity.getNameText(): TextView = (this as ViewFinder).findView(this, R.id.tvName)
fun Fragment.getNameText(): TextView = (this as ViewFinder).findView(this, R.id.tvName)
fun ViewFinder.getNameText(): TextView = findView(this, R.id.tvName)
