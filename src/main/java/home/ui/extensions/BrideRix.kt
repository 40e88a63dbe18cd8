package home.ui.extensions

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * The receiver is cast to ViewFinder, so an Activity that does not implement it throws
 * ClassCastException rather than returning null.
 */
val Activity.ivDel get():ImageView? = (this as ViewFinder).run { findViewById<ImageView?>(this, R.id.ivDel) }
val Fragment.ivDel get():ImageView? = (this as ViewFinder).run { findViewById<ImageView?>(this, R.id.ivDel) }
val ViewFinder.ivDel get():ImageView? = (findViewById(this, R.id.ivDel) as ImageView?)

val Activity.ivQr get():ImageView? = (this as ViewFinder).run { findViewById<ImageView?>(this, R.id.ivQr) }
val Fragment.ivQr get():ImageView? = (this as ViewFinder).run { findViewById<ImageView?>(this, R.id.ivQr) }
val ViewFinder.ivQr get():ImageView? = (findViewById(this, R.id.ivQr) as ImageView?)

/**
 * The name differs from tv_confirm in other modules and resolves against this module's R.
 */
val Activity.tvConfirm get(): TextView? = (this as ViewFinder).run { findViewById<TextView?>(this, R.id.tvConfirm) }
val Fragment.tvConfirm get(): TextView? = (this as ViewFinder).run { findViewById<TextView?>(this, R.id.tvConfirm) }
val ViewFinder.tvConfirm get(): TextView? = findViewById(this, R.id.tvConfirm) as TextView?
