package topic.views

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gardevik.base.widget.MediumBoldTextView
import app.view.host.ViewFinder

// Activities and fragments are expected to implement ViewFinder; every lookup goes through it.
val Activity.clToolbar get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.clToolbar) as ConstraintLayout
/**
 * The cast to ViewFinder throws ClassCastException for a fragment that does not implement it, and
 * the cast to ConstraintLayout fails if the id names another view type.
 */
val Fragment.clToolbar get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.clToolbar) as ConstraintLayout
/**
 * Receivers that already are a ViewFinder skip the cast; the same id resolves against whatever
 * view tree this finder covers.
 */
val ViewFinder.clToolbar get() = this.findView(this, com.gardevik.topic.R.id.clToolbar) as ConstraintLayout
val Activity.ivBack get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.ivBack) as AppCompatImageView
val Fragment.ivBack get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.ivBack) as AppCompatImageView
val ViewFinder.ivBack get() = this.findView(this, com.gardevik.topic.R.id.ivBack) as AppCompatImageView
/**
 * Each access repeats the lookup, so hold the result in a local when the list is touched many
 * times in one pass.
 */
val Activity.rvMessage get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.rvMessage) as RecyclerView
val Fragment.rvMessage get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.rvMessage) as RecyclerView
val ViewFinder.rvMessage get() = this.findView(this, com.gardevik.topic.R.id.rvMessage) as RecyclerView
/**
 * Reads happen through the host on every call; reading before the layout is attached depends
 * entirely on what findView returns then.
 */
val Activity.srlLayout get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.srlLayout) as SwipeRefreshLayout
val Fragment.srlLayout get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.srlLayout) as SwipeRefreshLayout
val ViewFinder.srlLayout get() = this.findView(this, com.gardevik.topic.R.id.srlLayout) as SwipeRefreshLayout
/**
 * These ids come from the topic module's R class, so the names can match extensions in another
 * package without pointing at the same view.
 */
val Activity.tvTitle get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.tvTitle) as MediumBoldTextView
val Fragment.tvTitle get() = (this as ViewFinder).findView(this, com.gardevik.topic.R.id.tvTitle) as MediumBoldTextView
val ViewFinder.tvTitle get() = this.findView(this, com.gardevik.topic.R.id.tvTitle) as MediumBoldTextView
