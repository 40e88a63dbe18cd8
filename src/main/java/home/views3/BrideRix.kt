package home.views3

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * Each id has three accessors: Activity and Fragment cast themselves to ViewFinder, so calling one
 * on a host that does not implement ViewFinder throws ClassCastException.
 */
val Activity.ivAvatar: SimpleDraweeView
    get() = (this as ViewFinder).findView(this, R.id.ivAvatar)

val Fragment.ivAvatar: SimpleDraweeView
    get() = (this as ViewFinder).findView(this, R.id.ivAvatar)

/**
 * Use this form inside holders or views that already implement ViewFinder; no cast is involved.
 */
val ViewFinder.ivAvatar: SimpleDraweeView
    get() = findView(this, R.id.ivAvatar)

val Activity.rvImage: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvImage)

val Fragment.rvImage: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvImage)

val ViewFinder.rvImage: RecyclerView
    get() = findView(this, R.id.rvImage)

val Activity.tvContent: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvContent)

val Fragment.tvContent: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvContent)

val ViewFinder.tvContent: TextView
    get() = findView(this, R.id.tvContent)

/**
 * The type is MediumBoldTextView, so the layout's tvName must be that widget or the typed lookup
 * fails.
 */
val Activity.tvName: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvName)

val Fragment.tvName: MediumBoldTextView
    get() = (this as ViewFinder).findView(this, R.id.tvName)

val ViewFinder.tvName: MediumBoldTextView
    get() = findView(this, R.id.tvName)

val Activity.tvTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTime)

val Fragment.tvTime: TextView
    get() = (this as ViewFinder).findView(this, R.id.tvTime)

val ViewFinder.tvTime: TextView
    get() = findView(this, R.id.tvTime)

/**
 * The snake_case name is kept as written so it matches the layout id view_divider.
 */
val Activity.view_divider: View
    get() = (this as ViewFinder).findView(this, R.id.view_divider)

val Fragment.view_divider: View
    get() = (this as ViewFinder).findView(this, R.id.view_divider)

val ViewFinder.view_divider: View
    get() = findView(this, R.id.view_divider)
