package app.ui.tourist

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.tourists.R
import app.view.host.ViewFinder

/**
 * The cast to ViewFinder throws if the Activity or Fragment does not implement it.
 */
fun Activity.getIconImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_icon)
fun Fragment.getIconImage(): ImageView = (this as ViewFinder).findView(this, R.id.iv_icon)
fun ViewFinder.getIconImage(): ImageView = findView(this, R.id.iv_icon)

/**
 * Callers get a non-null TextView, so the layout must contain tv_message.
 */
fun Activity.getMessageText(): TextView = (this as ViewFinder).findView(this, R.id.tv_message)
fun Fragment.getMessageText(): TextView = (this as ViewFinder).findView(this, R.id.tv_message)
fun ViewFinder.getMessageText(): TextView = findView(this, R.id.tv_message)
