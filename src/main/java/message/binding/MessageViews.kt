package message.binding

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.noober.background.view.BLFrameLayout
import com.noober.background.view.BLRadioButton
import com.noober.background.view.BLRadioGroup
import com.gardevik.message.R

/**
 * Each getter looks the view up again on every access; nothing here caches the result, so hold it
 * in a local when a block uses it several times.
 */
val Activity.flTitle: BLFrameLayout
    get() = (this as ViewFinder).findView(this, R.id.flTitle)

/**
 * The Fragment itself must implement ViewFinder; a host Activity that implements it does not help,
 * because the cast is on this Fragment.
 */
val Fragment.flTitle: BLFrameLayout
    get() = (this as ViewFinder).findView(this, R.id.flTitle)

/**
 * The other two receivers for this id both cast and then call this form's lookup, so any change to
 * how views are found belongs here.
 */
val ViewFinder.flTitle: BLFrameLayout
    get() = findView(this, R.id.flTitle)

/**
 * The ids come from this module's R class, so these getters resolve views from this module's
 * layouts.
 */
val Activity.rbAll: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbAll)

val Fragment.rbAll: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbAll)

val ViewFinder.rbAll: BLRadioButton
    get() = findView(this, R.id.rbAll)

val Activity.rbConsultIM: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbConsultIM)

val Fragment.rbConsultIM: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbConsultIM)

val ViewFinder.rbConsultIM: BLRadioButton
    get() = findView(this, R.id.rbConsultIM)

val Activity.rbConsultPhone: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbConsultPhone)

val Fragment.rbConsultPhone: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbConsultPhone)

val ViewFinder.rbConsultPhone: BLRadioButton
    get() = findView(this, R.id.rbConsultPhone)

val Activity.rbEnterShop: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbEnterShop)

val Fragment.rbEnterShop: BLRadioButton
    get() = (this as ViewFinder).findView(this, R.id.rbEnterShop)

val ViewFinder.rbEnterShop: BLRadioButton
    get() = findView(this, R.id.rbEnterShop)

val Activity.refreshLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.refreshLayout)

val Fragment.refreshLayout: SwipeRefreshLayout
    get() = (this as ViewFinder).findView(this, R.id.refreshLayout)

val ViewFinder.refreshLayout: SwipeRefreshLayout
    get() = findView(this, R.id.refreshLayout)

/**
 * The return type is declared here and not checked against the layout, so it must be changed
 * together with the view's type in the layout.
 */
val Activity.rgSelect: BLRadioGroup
    get() = (this as ViewFinder).findView(this, R.id.rgSelect)

val Fragment.rgSelect: BLRadioGroup
    get() = (this as ViewFinder).findView(this, R.id.rgSelect)

val ViewFinder.rgSelect: BLRadioGroup
    get() = findView(this, R.id.rgSelect)

val Activity.rvMessage: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvMessage)

val Fragment.rvMessage: RecyclerView
    get() = (this as ViewFinder).findView(this, R.id.rvMessage)

val ViewFinder.rvMessage: RecyclerView
    get() = findView(this, R.id.rvMessage)
