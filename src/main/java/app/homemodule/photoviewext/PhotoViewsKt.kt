package app.homemodule.photoviewext

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * These use camelCase ids such as ivPhoto and tvContent, which differ from tv_content in the base
 * package, so getTvContent here and there find different views. Import the matching package.
 */
fun Activity.getIvPhoto() = (this as ViewFinder).findView(this, R.id.ivPhoto) as ImageView?
fun Fragment.getIvPhoto() = (this as ViewFinder).findView(this, R.id.ivPhoto) as ImageView?

fun Activity.getTvContent() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView?
fun Fragment.getTvContent() = (this as ViewFinder).findView(this, R.id.tvContent) as TextView?

/*
 * 页面的ViewFinder扩展
 * */
val ViewFinder.ivPhoto: ImageView?
    get() = findView(this, R.id.ivPhoto) as ImageView?

val ViewFinder.tvContent: TextView?
    get() = findView(this, R.id.tvContent) as TextView?
