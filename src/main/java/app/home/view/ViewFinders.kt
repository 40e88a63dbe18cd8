package app.home.view

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R

/** Activity.iv_icon */
fun Activity.findIvIcon(): ImageView = (this as ViewFinder).findView(R.id.iv_icon)

/** Fragment.iv_icon */
fun Fragment.findIvIcon(): ImageView = (this as ViewFinder).findView(R.id.iv_icon)

/** ViewFinder.iv_icon ("iv_icon") */
fun ViewFinder.findIvIcon(): ImageView = findView(R.id.iv_icon)


/** Activity.tv_line_info */
fun Activity.findTvLineInfo(): TextView = (this as ViewFinder).findView(R.id.tv_line_info)

/** Fragment.tv_line_info */
fun Fragment.findTvLineInfo(): TextView = (this as ViewFinder).findView(R.id.tv_line_info)

/** ViewFinder.tv_line_info ("tv_line_info") */
fun ViewFinder.findTvLineInfo(): TextView = findView(R.id.tv_line_info)


/** Activity.tv_line_title */
fun Activity.findTvLineTitle(): MediumBoldTextView = (this as ViewFinder).findView(R.id.tv_line_title)

/** Fragment.tv_line_title */
fun Fragment.findTvLineTitle(): MediumBoldTextView = (this as ViewFinder).findView(R.id.tv_line_title)

/** ViewFinder.tv_line_title ("tv_line_title") */
fun ViewFinder.findTvLineTitle(): MediumBoldTextView = findView(R.id.tv_line_title)
