package syritro

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.host.ViewFinder

import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches the lookups.
val Activity.flContent: FrameLayout
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.flContent) as FrameLayout }
/**
 * The Fragment must implement ViewFinder, otherwise the cast throws ClassCastException on first
 * access.
 */
val Fragment.flContent: FrameLayout
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.flContent) as FrameLayout }
/**
 * The view lookup goes through findCachedViewById, so the same id is not searched for again on
 * each access.
 */
val ViewFinder.flContent: FrameLayout
    get() = findCachedViewById(this, R.id.flContent) as FrameLayout
/**
 * The view with this id must be a SimpleDraweeView, otherwise the cast throws.
 */
val Activity.ivAvatar: SimpleDraweeView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.ivAvatar) as SimpleDraweeView }
val Fragment.ivAvatar: SimpleDraweeView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.ivAvatar) as SimpleDraweeView }
val ViewFinder.ivAvatar: SimpleDraweeView
    get() = findCachedViewById(this, R.id.ivAvatar) as SimpleDraweeView
/**
 * Each id gets three forms, for Activity, Fragment and ViewFinder, so the properties read the same
 * from any host.
 */
val Activity.rvComment: RecyclerView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.rvComment) as RecyclerView }
val Fragment.rvComment: RecyclerView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.rvComment) as RecyclerView }
val ViewFinder.rvComment: RecyclerView
    get() = findCachedViewById(this, R.id.rvComment) as RecyclerView
/**
 * The layout must declare tvContent as a BltTextView, because a plain TextView would fail this
 * cast.
 */
val Activity.tvContent: BltTextView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.tvContent) as BltTextView }
val Fragment.tvContent: BltTextView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.tvContent) as BltTextView }
val ViewFinder.tvContent: BltTextView
    get() = findCachedViewById(this, R.id.tvContent) as BltTextView
val Activity.tvTime: TextView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.tvTime) as TextView }
val Fragment.tvTime: TextView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.tvTime) as TextView }
val ViewFinder.tvTime: TextView
    get() = findCachedViewById(this, R.id.tvTime) as TextView
/**
 * The layout must declare tvUserName as a MediumBoldTextView, otherwise the cast throws.
 */
val Activity.tvUserName: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.tvUserName) as MediumBoldTextView }
val Fragment.tvUserName: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findCachedViewById(it, R.id.tvUserName) as MediumBoldTextView }
/**
 * This form needs no cast of the host, so it suits code that already holds a ViewFinder.
 */
val ViewFinder.tvUserName: MediumBoldTextView
    get() = findCachedViewById(this, R.id.tvUserName) as MediumBoldTextView
