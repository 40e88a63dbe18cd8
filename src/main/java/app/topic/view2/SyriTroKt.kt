package app.topic.view2

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.topic.R

// Activities and fragments are expected to implement ViewFinder, which looks the views up by id.

fun Activity.getTvClose() = (this as ViewFinder).findView(this, R.id.tvClose) as TextView?
fun Fragment.getTvClose() = (this as ViewFinder).findView(this, R.id.tvClose) as TextView?
fun Activity.getTvPublishNew() = (this as ViewFinder).findView(this, R.id.tvPublishNew) as AppCompatTextView?
fun Fragment.getTvPublishNew() = (this as ViewFinder).findView(this, R.id.tvPublishNew) as AppCompatTextView?
fun Activity.getTvPublishQZ() = (this as ViewFinder).findView(this, R.id.tvPublishQZ) as AppCompatTextView?
fun Fragment.getTvPublishQZ() = (this as ViewFinder).findView(this, R.id.tvPublishQZ) as AppCompatTextView?
fun Activity.getTvPublishZZ() = (this as ViewFinder).findView(this, R.id.tvPublishZZ) as AppCompatTextView?
fun Fragment.getTvPublishZZ() = (this as ViewFinder).findView(this, R.id.tvPublishZZ) as AppCompatTextView?



fun ViewFinder.getTvClose() = findView(this, R.id.tvClose) as TextView?
fun ViewFinder.getTvPublishNew() = findView(this, R.id.tvPublishNew) as AppCompatTextView?
fun ViewFinder.getTvPublishQZ() = findView(this, R.id.tvPublishQZ) as AppCompatTextView?
fun ViewFinder.getTvPublishZZ() = findView(this, R.id.tvPublishZZ) as AppCompatTextView?
