package houses.ui

import android.app.Activity

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gardevik.user.R

import app.view.host.ViewFinder

/**
 * The Activity and Fragment forms cast the receiver to ViewFinder, and a host that does not
 * implement it throws ClassCastException. Nothing is cached, so each read calls findView.
 */
val Activity.refreshLayout: SwipeRefreshLayout get() = (this as ViewFinder).findView(this, R.id.refreshLayout)
val Fragment.refreshLayout: SwipeRefreshLayout get() = (this as ViewFinder).findView(this, R.id.refreshLayout)
val ViewFinder.refreshLayout: SwipeRefreshLayout get() = findView(this, R.id.refreshLayout)

val Activity.rvHouses: RecyclerView get() = (this as ViewFinder).findView(this, R.id.rvHouses)
val Fragment.rvHouses: RecyclerView get() = (this as ViewFinder).findView(this, R.id.rvHouses)
val ViewFinder.rvHouses: RecyclerView get() = findView(this, R.id.rvHouses)
