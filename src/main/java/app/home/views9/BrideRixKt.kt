package app.home.views9

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.homemodule.R
import app.view.host.ViewFinder

/**
 * Each view gets three accessors: on Activity, on Fragment and on ViewFinder. The Activity and
 * Fragment forms cast the receiver to ViewFinder, so they throw ClassCastException when the host
 * does not implement it; only the ViewFinder form is checked at compile time. The receiver is also
 * passed as the first argument so the cache can be kept per host. The result is nullable because
 * the id may be absent from the current layout, and the "as Type?" cast still throws if a view
 * with that id has a different class.
 */
val Activity.iconLocationView  get() = (this as ViewFinder).findCachedViewById(this, R.id.iv_icon_location) as ImageView?
val Fragment.iconLocationView  get() = (this as ViewFinder).findCachedViewById(this, R.id.iv_icon_location) as ImageView?
val ViewFinder.iconLocationView: ImageView? get() = findCachedViewById(this, R.id.iv_icon_location) as ImageView?
val Activity.findHouseView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_find_house) as TextView?
val Fragment.findHouseView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_find_house) as TextView?
val ViewFinder.findHouseView: TextView? get() = findCachedViewById(this, R.id.tv_find_house) as TextView?
val Activity.myLocationMsgView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_my_location_msg) as TextView?
val Fragment.myLocationMsgView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_my_location_msg) as TextView?
val ViewFinder.myLocationMsgView: TextView? get() = findCachedViewById(this, R.id.tv_my_location_msg) as TextView?
val Activity.setComAddressView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_set_comAddress) as TextView?
val Fragment.setComAddressView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_set_comAddress) as TextView?
val ViewFinder.setComAddressView: TextView? get() = findCachedViewById(this, R.id.tv_set_comAddress) as TextView?
val Activity.tipsView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_tips) as TextView?
val Fragment.tipsView  get() = (this as ViewFinder).findCachedViewById(this, R.id.tv_tips) as TextView?
val ViewFinder.tipsView: TextView? get() = findCachedViewById(this, R.id.tv_tips) as TextView?
