package home.view

import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * Each view id gets three getters, one per receiver kind; a new id in this layout needs all three
 * kept in step.
 */
val android.app.Activity.ivDel: android.widget.ImageView get() = (this as ViewFinder).let { it.findView(it, R.id.ivDel) }
val Fragment.ivDel: android.widget.ImageView get() = (this as ViewFinder).let { it.findView(it, R.id.ivDel) }
/**
 * Resolved against com.gardevik.homemodule.R, so the id must exist in that module's resources.
 */
val ViewFinder.ivDel: android.widget.ImageView get() = findView(this, R.id.ivDel)

val android.app.Activity.ivQr: android.widget.ImageView get() = (this as ViewFinder).let { it.findView(it, R.id.ivQr) }
val Fragment.ivQr: android.widget.ImageView get() = (this as ViewFinder).let { it.findView(it, R.id.ivQr) }
val ViewFinder.ivQr: android.widget.ImageView get() = findView(this, R.id.ivQr)

val android.app.Activity.tvConfirm: android.widget.TextView get() = (this as ViewFinder).let { it.findView(it, R.id.tvConfirm) }
val Fragment.tvConfirm: android.widget.TextView get() = (this as ViewFinder).let { it.findView(it, R.id.tvConfirm) }
val ViewFinder.tvConfirm: android.widget.TextView get() = findView(this, R.id.tvConfirm)
