package app.preview.views

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.view.host.ViewFinder

import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.topic.R

/**
 * The receiver must implement ViewFinder or the cast throws ClassCastException; a null or
 * differently typed view also makes the result cast throw.
 */
fun Activity.getClToolbar(): ConstraintLayout = (this as ViewFinder).let { it.findView(it, R.id.clToolbar) as ConstraintLayout }

/**
 * The Fragment itself is cast, so the Fragment class must implement ViewFinder.
 */
fun Fragment.getClToolbar(): ConstraintLayout = (this as ViewFinder).let { it.findView(it, R.id.clToolbar) as ConstraintLayout }

fun ViewFinder.getClToolbar(): ConstraintLayout = findView(this, R.id.clToolbar) as ConstraintLayout

fun Activity.getIvBack(): AppCompatImageView = (this as ViewFinder).let { it.findView(it, R.id.ivBack) as AppCompatImageView }

fun Fragment.getIvBack(): AppCompatImageView = (this as ViewFinder).let { it.findView(it, R.id.ivBack) as AppCompatImageView }

fun ViewFinder.getIvBack(): AppCompatImageView = findView(this, R.id.ivBack) as AppCompatImageView

fun Activity.getRvPreview(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rvPreview) as RecyclerView }

fun Fragment.getRvPreview(): RecyclerView = (this as ViewFinder).let { it.findView(it, R.id.rvPreview) as RecyclerView }

fun ViewFinder.getRvPreview(): RecyclerView = findView(this, R.id.rvPreview) as RecyclerView

/**
 * The layout view with id tvPage must be a MediumBoldTextView for this cast to succeed.
 */
fun Activity.getTvPage(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tvPage) as MediumBoldTextView }

fun Fragment.getTvPage(): MediumBoldTextView = (this as ViewFinder).let { it.findView(it, R.id.tvPage) as MediumBoldTextView }

fun ViewFinder.getTvPage(): MediumBoldTextView = findView(this, R.id.tvPage) as MediumBoldTextView
