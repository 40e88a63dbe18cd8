package app.topic.extensions

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.CommuteCompanyLayout
import com.gardevik.base.widget.IconTextView
import com.gardevik.tourists.R

// Activity and Fragment hosts are expected to implement ViewFinder.

val Activity.cclSubdistrictLine: CommuteCompanyLayout
    get() {
        // The cast throws ClassCastException when this Activity does not implement ViewFinder; the
        // host itself is passed as the lookup root.
        val finder = this as ViewFinder
        // The view is looked up on every access; a layout without this id, or a view of another
        // type, fails at the cast.
        return finder.findView(finder, R.id.ccl_subdistrict_line) as CommuteCompanyLayout
    }

val Fragment.cclSubdistrictLine: CommuteCompanyLayout
    get() {
        // The cast throws ClassCastException when this Fragment does not implement ViewFinder.
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.ccl_subdistrict_line) as CommuteCompanyLayout
    }

/**
 * Hosts that already are a ViewFinder resolve here without a cast of the receiver.
 */
val ViewFinder.cclSubdistrictLine: CommuteCompanyLayout
    get() = findView(
        this,
        R.id.ccl_subdistrict_line
    ) as CommuteCompanyLayout

/**
 * Same pattern as above: each property casts the host, then casts the found view to the declared
 * type.
 */
val Activity.ivAvatar: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_avatar) as ImageView
    }

val Fragment.ivAvatar: ImageView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.iv_avatar) as ImageView
    }

val ViewFinder.ivAvatar: ImageView
    get() = findView(this, R.id.iv_avatar) as ImageView

/**
 * IconTextView is required here; a plain TextView under this id fails the cast.
 */
val Activity.tvCallStatus: IconTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_call_status) as IconTextView
    }

val Fragment.tvCallStatus: IconTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_call_status) as IconTextView
    }

val ViewFinder.tvCallStatus: IconTextView
    get() = findView(this, R.id.tv_call_status) as IconTextView

/**
 * BLTextView is required here; a plain TextView under this id fails the cast.
 */
val Activity.tvCallback: BLTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_callback) as BLTextView
    }

val Fragment.tvCallback: BLTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_callback) as BLTextView
    }

val ViewFinder.tvCallback: BLTextView
    get() = findView(this, R.id.tv_callback) as BLTextView

val Activity.tvDateTime: IconTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_date_time) as IconTextView
    }

val Fragment.tvDateTime: IconTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_date_time) as IconTextView
    }

val ViewFinder.tvDateTime: IconTextView
    get() = findView(this, R.id.tv_date_time) as IconTextView

val Activity.tvGoHouseDetail: IconTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_go_house_detail) as IconTextView
    }

val Fragment.tvGoHouseDetail: IconTextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_go_house_detail) as IconTextView
    }

val ViewFinder.tvGoHouseDetail: IconTextView
    get() = findView(this, R.id.tv_go_house_detail) as IconTextView

/**
 * TextView casts also accept any subclass found under this id.
 */
val Activity.tvMonthRent: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_month_rent) as TextView
    }

val Fragment.tvMonthRent: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_month_rent) as TextView
    }

val ViewFinder.tvMonthRent: TextView
    get() = findView(this, R.id.tv_month_rent) as TextView

val Activity.tvName: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_name) as TextView
    }

val Fragment.tvName: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_name) as TextView
    }

val ViewFinder.tvName: TextView
    get() = findView(this, R.id.tv_name) as TextView

val Activity.tvSubdistrictName: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_subdistrict_name) as TextView
    }

val Fragment.tvSubdistrictName: TextView
    get() {
        val finder = this as ViewFinder
        return finder.findView(finder, R.id.tv_subdistrict_name) as TextView
    }

val ViewFinder.tvSubdistrictName: TextView
    get() = findView(this, R.id.tv_subdistrict_name) as TextView
