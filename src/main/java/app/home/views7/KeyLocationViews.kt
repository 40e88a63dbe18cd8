package app.home.views7

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * The unchecked cast throws ClassCastException unless this Activity also implements ViewFinder.
 * The Fragment overloads have the same requirement.
 */
fun Activity.getIvPhoto(): ImageView = (this as ViewFinder).findView(this, R.id.ivPhoto)

fun Fragment.getIvPhoto(): ImageView = (this as ViewFinder).findView(this, R.id.ivPhoto)

fun Activity.getTvKeyLocation(): TextView = (this as ViewFinder).findView(this, R.id.tvKeyLocation)

fun Fragment.getTvKeyLocation(): TextView = (this as ViewFinder).findView(this, R.id.tvKeyLocation)

/**
 * Use this receiver from code that already holds a ViewFinder, so no cast is needed.
 */
fun ViewFinder.getIvPhoto(): ImageView = findView(this, R.id.ivPhoto)

fun ViewFinder.getTvKeyLocation(): TextView = findView(this, R.id.tvKeyLocation)
