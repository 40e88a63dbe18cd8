package app.list.binding

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.R

/**
 * View lookups by id; activities and fragments are treated as a [ViewFinder].
 */

val Activity.iv_header_portrait: ImageView
    get() = (this as ViewFinder).run { findView(this, R.id.iv_header_portrait) as ImageView }

/**
 * These ids come from com.gardevik.base.R, not the tourists module, so the inflated layout must use
 * the base module's ids for the lookups to match.
 */
val Fragment.iv_header_portrait: ImageView
    get() = (this as ViewFinder).run { findView(this, R.id.iv_header_portrait) as ImageView }

/**
 * The names keep the underscored layout ids so each property matches its id exactly.
 */
val ViewFinder.iv_header_portrait: ImageView
    get() = findView(this, R.id.iv_header_portrait) as ImageView

val Activity.tv_content: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tv_content) as TextView }

val Fragment.tv_content: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tv_content) as TextView }

/**
 * The cast to TextView is unchecked; any TextView subclass in the layout also passes, but a
 * differently typed view with this id throws.
 */
val ViewFinder.tv_content: TextView
    get() = findView(this, R.id.tv_content) as TextView

val Activity.tv_name: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tv_name) as TextView }

val Fragment.tv_name: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tv_name) as TextView }

val ViewFinder.tv_name: TextView
    get() = findView(this, R.id.tv_name) as TextView

val Activity.tv_time: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tv_time) as TextView }

val Fragment.tv_time: TextView
    get() = (this as ViewFinder).run { findView(this, R.id.tv_time) as TextView }

val ViewFinder.tv_time: TextView
    get() = findView(this, R.id.tv_time) as TextView
