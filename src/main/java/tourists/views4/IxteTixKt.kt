package tourists.views4

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.view.host.ViewFinder
import com.amap.api.maps.MapView
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches looked-up views by id.

val Activity.toolbar: BltToolbar?
    get() = (this as ViewFinder).findCachedView(this, R.id.toolbar) as BltToolbar?

val Fragment.toolbar: BltToolbar?
    get() = (this as ViewFinder).findCachedView(this, R.id.toolbar) as BltToolbar?

val ViewFinder.toolbar: BltToolbar?
    get() = findCachedView(this, R.id.toolbar) as BltToolbar?

val Activity.map_view: MapView?
    get() = (this as ViewFinder).findCachedView(this, R.id.map_view) as MapView?

val Fragment.map_view: MapView?
    get() = (this as ViewFinder).findCachedView(this, R.id.map_view) as MapView?

val ViewFinder.map_view: MapView?
    get() = findCachedView(this, R.id.map_view) as MapView?

val Activity.rvTopTab: RecyclerView?
    get() = (this as ViewFinder).findCachedView(this, R.id.rvTopTab) as RecyclerView?

val Fragment.rvTopTab: RecyclerView?
    get() = (this as ViewFinder).findCachedView(this, R.id.rvTopTab) as RecyclerView?

val ViewFinder.rvTopTab: RecyclerView?
    get() = findCachedView(this, R.id.rvTopTab) as RecyclerView?

val Activity.tv_count_down_time: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_count_down_time) as BLTextView?

val Fragment.tv_count_down_time: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_count_down_time) as BLTextView?

val ViewFinder.tv_count_down_time: BLTextView?
    get() = findCachedView(this, R.id.tv_count_down_time) as BLTextView?

val Activity.tv_address_detail: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_address_detail) as TextView?

val Fragment.tv_address_detail: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_address_detail) as TextView?

val ViewFinder.tv_address_detail: TextView?
    get() = findCachedView(this, R.id.tv_address_detail) as TextView?

val Activity.tv_go_house_detail: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_go_house_detail) as TextView?

val Fragment.tv_go_house_detail: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_go_house_detail) as TextView?

val ViewFinder.tv_go_house_detail: TextView?
    get() = findCachedView(this, R.id.tv_go_house_detail) as TextView?

val Activity.tv_clock_in: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_clock_in) as BLTextView?

val Fragment.tv_clock_in: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_clock_in) as BLTextView?

val ViewFinder.tv_clock_in: BLTextView?
    get() = findCachedView(this, R.id.tv_clock_in) as BLTextView?

val Activity.tv_shutdown: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_shutdown) as TextView?

val Fragment.tv_shutdown: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_shutdown) as TextView?

val ViewFinder.tv_shutdown: TextView?
    get() = findCachedView(this, R.id.tv_shutdown) as TextView?

val Activity.cl_route_desc_card: BLConstraintLayout?
    get() = (this as ViewFinder).findCachedView(this, R.id.cl_route_desc_card) as BLConstraintLayout?

val Fragment.cl_route_desc_card: BLConstraintLayout?
    get() = (this as ViewFinder).findCachedView(this, R.id.cl_route_desc_card) as BLConstraintLayout?

val ViewFinder.cl_route_desc_card: BLConstraintLayout?
    get() = findCachedView(this, R.id.cl_route_desc_card) as BLConstraintLayout?

val Activity.tv_desc_title: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_title) as TextView?

val Fragment.tv_desc_title: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_title) as TextView?

val ViewFinder.tv_desc_title: TextView?
    get() = findCachedView(this, R.id.tv_desc_title) as TextView?

val Activity.tv_desc_subtitle: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_subtitle) as TextView?

val Fragment.tv_desc_subtitle: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_subtitle) as TextView?

val ViewFinder.tv_desc_subtitle: TextView?
    get() = findCachedView(this, R.id.tv_desc_subtitle) as TextView?

val Activity.tv_desc_title_right: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_title_right) as TextView?

val Fragment.tv_desc_title_right: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_title_right) as TextView?

val ViewFinder.tv_desc_title_right: TextView?
    get() = findCachedView(this, R.id.tv_desc_title_right) as TextView?

val Activity.tv_desc_subtitle_right: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_subtitle_right) as TextView?

val Fragment.tv_desc_subtitle_right: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_desc_subtitle_right) as TextView?

val ViewFinder.tv_desc_subtitle_right: TextView?
    get() = findCachedView(this, R.id.tv_desc_subtitle_right) as TextView?
