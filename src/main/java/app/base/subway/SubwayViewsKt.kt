package app.base.subway

import android.app.Activity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.gardevik.base.R

// Activities and fragments are expected to implement ViewFinder, which looks the views up by id.
fun ViewFinder.getLlSubways() = findView(this, R.id.llSubways) as LinearLayout?

fun ViewFinder.getLoadingBar() = findView(this, R.id.loadingBar) as ProgressBar?

fun ViewFinder.getRvSubwayLine() = findView(this, R.id.rvSubwayLine) as RecyclerView?

fun ViewFinder.getRvSubwayStation() = findView(this, R.id.rvSubwayStation) as RecyclerView?

fun Activity.getLlSubways() = (this as ViewFinder).findView(this, R.id.llSubways) as LinearLayout?

fun Activity.getLoadingBar() = (this as ViewFinder).findView(this, R.id.loadingBar) as ProgressBar?

fun Activity.getRvSubwayLine() = (this as ViewFinder).findView(this, R.id.rvSubwayLine) as RecyclerView?

fun Activity.getRvSubwayStation() = (this as ViewFinder).findView(this, R.id.rvSubwayStation) as RecyclerView?

fun Fragment.getLlSubways() = (this as ViewFinder).findView(this, R.id.llSubways) as LinearLayout?

fun Fragment.getLoadingBar() = (this as ViewFinder).findView(this, R.id.loadingBar) as ProgressBar?

fun Fragment.getRvSubwayLine() = (this as ViewFinder).findView(this, R.id.rvSubwayLine) as RecyclerView?

fun Fragment.getRvSubwayStation() = (this as ViewFinder).findView(this, R.id.rvSubwayStation) as RecyclerView?
