package app.elvanex.ext

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gardevik.base.widget.IconView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

import app.view.host.ViewFinder

/**
 * The ids here come from the tourists module R. Names such as tv_time are separate from the
 * homemodule getters like tvTime, and a file importing both packages must disambiguate.
 */
public val Activity.btn_call: IconView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_call) as IconView }

public val Activity.btn_chat: IconView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_chat) as IconView }

public val Activity.iv_avatar: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_avatar) as ImageView }

public val Activity.iv_cancel_flag: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_cancel_flag) as ImageView }

/**
 * The cast is non-null. Reading this before the layout holding rv_houses is inflated throws rather
 * than returning null.
 */
public val Activity.rv_houses: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rv_houses) as RecyclerView }

public val Activity.tv_address: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_address) as TextView }

public val Activity.tv_copy_address: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_copy_address) as TextView }

/**
 * This needs a MediumBoldTextView in the layout. A plain TextView with this id fails the cast.
 */
public val Activity.tv_nickname: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_nickname) as MediumBoldTextView }

public val Activity.tv_time: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_time) as TextView }

/**
 * The Fragment must itself implement ViewFinder. Implementing it on the host Activity alone is not
 * enough for these getters.
 */
public val Fragment.btn_call: IconView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_call) as IconView }

public val Fragment.btn_chat: IconView
    get() = (this as ViewFinder).let { it.findView(it, R.id.btn_chat) as IconView }

public val Fragment.iv_avatar: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_avatar) as ImageView }

public val Fragment.iv_cancel_flag: ImageView
    get() = (this as ViewFinder).let { it.findView(it, R.id.iv_cancel_flag) as ImageView }

public val Fragment.rv_houses: RecyclerView
    get() = (this as ViewFinder).let { it.findView(it, R.id.rv_houses) as RecyclerView }

public val Fragment.tv_address: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_address) as TextView }

public val Fragment.tv_copy_address: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_copy_address) as TextView }

public val Fragment.tv_nickname: MediumBoldTextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_nickname) as MediumBoldTextView }

public val Fragment.tv_time: TextView
    get() = (this as ViewFinder).let { it.findView(it, R.id.tv_time) as TextView }

/**
 * These getters call findView directly with the receiver as host, and the Activity and Fragment
 * forms route to the same call.
 */
public val ViewFinder.btn_call: IconView
    get() = findView(this, R.id.btn_call) as IconView

public val ViewFinder.btn_chat: IconView
    get() = findView(this, R.id.btn_chat) as IconView

public val ViewFinder.iv_avatar: ImageView
    get() = findView(this, R.id.iv_avatar) as ImageView

public val ViewFinder.iv_cancel_flag: ImageView
    get() = findView(this, R.id.iv_cancel_flag) as ImageView

public val ViewFinder.rv_houses: RecyclerView
    get() = findView(this, R.id.rv_houses) as RecyclerView

public val ViewFinder.tv_address: TextView
    get() = findView(this, R.id.tv_address) as TextView

public val ViewFinder.tv_copy_address: TextView
    get() = findView(this, R.id.tv_copy_address) as TextView

public val ViewFinder.tv_nickname: MediumBoldTextView
    get() = findView(this, R.id.tv_nickname) as MediumBoldTextView

public val ViewFinder.tv_time: TextView
    get() = findView(this, R.id.tv_time) as TextView
