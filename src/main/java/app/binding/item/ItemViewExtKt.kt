package app.binding.item

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

/**
 * Each id has three accessors, for an Activity, a Fragment, or any ViewFinder; the first two cast
 * the host to ViewFinder and throw if it does not implement it.
 */
val Activity.iv_item_icon: ImageView
    inline get() = (this as ViewFinder).findView(this, R.id.iv_item_icon)
val Fragment.iv_item_icon: ImageView
    inline get() = (this as ViewFinder).findView(this, R.id.iv_item_icon)
inline val ViewFinder.iv_item_icon: ImageView
    get() = this.findView(this, R.id.iv_item_icon)


/**
 * Typed as plain View, so any widget class with this id in the layout satisfies it.
 */
val Activity.search_item_divider: View
    inline get() = (this as ViewFinder).findView(this, R.id.search_item_divider)
val Fragment.search_item_divider: View
    inline get() = (this as ViewFinder).findView(this, R.id.search_item_divider)
inline val ViewFinder.search_item_divider: View
    get() = this.findView(this, R.id.search_item_divider)


/**
 * The declared type must match the widget class in the layout, or the returned view fails its cast
 * at the call site.
 */
val Activity.tv_house_number: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tv_house_number)
val Fragment.tv_house_number: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tv_house_number)
inline val ViewFinder.tv_house_number: TextView
    get() = this.findView(this, R.id.tv_house_number)


/**
 * Every access goes through findView; no reference is kept in this file, so repeated reads each
 * call findView again.
 */
val Activity.tv_item_content: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tv_item_content)
val Fragment.tv_item_content: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tv_item_content)
inline val ViewFinder.tv_item_content: TextView
    get() = this.findView(this, R.id.tv_item_content)


val Activity.tv_item_type: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tv_item_type)
val Fragment.tv_item_type: TextView
    inline get() = (this as ViewFinder).findView(this, R.id.tv_item_type)
inline val ViewFinder.tv_item_type: TextView
    get() = this.findView(this, R.id.tv_item_type)
