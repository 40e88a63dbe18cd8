package app.base.viewext

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * The receiver is cast to ViewFinder, so calling this on a host that does not implement it throws
 * ClassCastException; a missing view yields null instead.
 */
fun Activity.getDivider(): View? = (this as ViewFinder).findView(this, R.id.divider)
fun Fragment.getDivider(): View? = (this as ViewFinder).findView(this, R.id.divider)

/**
 * The nullable cast yields null when no view has this id, but throws if the view exists and is not
 * a TextView.
 */
fun Activity.getTvContent() = (this as ViewFinder).findView(this, R.id.tv_content) as TextView?
fun Fragment.getTvContent() = (this as ViewFinder).findView(this, R.id.tv_content) as TextView?

fun Activity.getTvKnow() = (this as ViewFinder).findView(this, R.id.tv_know) as TextView?
fun Fragment.getTvKnow() = (this as ViewFinder).findView(this, R.id.tv_know) as TextView?

/*
 * 页面的ViewFinder扩展
 * */
val ViewFinder.divider: View?
    get() = findView(this, R.id.divider)

/**
 * The getter runs findView on every access, so repeated reads repeat the lookup.
 */
val ViewFinder.tv_content: TextView?
    get() = findView(this, R.id.tv_content) as TextView?

val ViewFinder.tv_know: TextView?
    get() = findView(this, R.id.tv_know) as TextView?
