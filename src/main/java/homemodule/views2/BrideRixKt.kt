package homemodule.views2

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.base.widget.BltTextView
import com.gardevik.base.widget.BltToolbar
import com.gardevik.base.widget.banner.Banner
import com.gardevik.homemodule.R

// Activity and Fragment hosts are expected to implement ViewFinder, which caches looked-up views by id.

val Activity.toolBar: BltToolbar?
    get() = (this as ViewFinder).findCachedView(this, R.id.toolBar) as BltToolbar?

val Fragment.toolBar: BltToolbar?
    get() = (this as ViewFinder).findCachedView(this, R.id.toolBar) as BltToolbar?

val ViewFinder.toolBar: BltToolbar?
    get() = findCachedView(this, R.id.toolBar) as BltToolbar?

val Activity.banner: Banner?
    get() = (this as ViewFinder).findCachedView(this, R.id.banner) as Banner?

val Fragment.banner: Banner?
    get() = (this as ViewFinder).findCachedView(this, R.id.banner) as Banner?

val ViewFinder.banner: Banner?
    get() = findCachedView(this, R.id.banner) as Banner?

val Activity.tvTipsDownload: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTipsDownload) as TextView?

val Fragment.tvTipsDownload: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTipsDownload) as TextView?

val ViewFinder.tvTipsDownload: TextView?
    get() = findCachedView(this, R.id.tvTipsDownload) as TextView?

val Activity.tvTips: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTips) as TextView?

val Fragment.tvTips: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTips) as TextView?

val ViewFinder.tvTips: TextView?
    get() = findCachedView(this, R.id.tvTips) as TextView?

val Activity.llTextContainer: LinearLayout?
    get() = (this as ViewFinder).findCachedView(this, R.id.llTextContainer) as LinearLayout?

val Fragment.llTextContainer: LinearLayout?
    get() = (this as ViewFinder).findCachedView(this, R.id.llTextContainer) as LinearLayout?

val ViewFinder.llTextContainer: LinearLayout?
    get() = findCachedView(this, R.id.llTextContainer) as LinearLayout?

val Activity.viewSpace: View?
    get() = (this as ViewFinder).findCachedView(this, R.id.viewSpace)

/**
 * viewSpace is typed as plain View?, so this getter applies no result cast and accepts whatever
 * view sits under that id. The host cast to ViewFinder still throws ClassCastException when the
 * Fragment does not implement it.
 */
val Fragment.viewSpace: View?
    get() = (this as ViewFinder).findCachedView(this, R.id.viewSpace)

/**
 * The receiver is already a ViewFinder, so this is the one variant here with neither a host cast
 * nor a result cast.
 */
val ViewFinder.viewSpace: View?
    get() = findCachedView(this, R.id.viewSpace)

/**
 * The typed getters cast with `as TextView?`. A null lookup passes through as null, but a view of
 * another class under the same id throws ClassCastException instead of returning null. Changing a
 * layout's widget class therefore means changing the declared type here too.
 */
val Activity.tvTitle: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTitle) as TextView?

val Fragment.tvTitle: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTitle) as TextView?

val ViewFinder.tvTitle: TextView?
    get() = findCachedView(this, R.id.tvTitle) as TextView?

val Activity.tvTitleCircle: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTitleCircle) as TextView?

val Fragment.tvTitleCircle: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvTitleCircle) as TextView?

val ViewFinder.tvTitleCircle: TextView?
    get() = findCachedView(this, R.id.tvTitleCircle) as TextView?

val Activity.tvDownload: BltTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvDownload) as BltTextView?

val Fragment.tvDownload: BltTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tvDownload) as BltTextView?

val ViewFinder.tvDownload: BltTextView?
    get() = findCachedView(this, R.id.tvDownload) as BltTextView?

val Activity.sv: ScrollView?
    get() = (this as ViewFinder).findCachedView(this, R.id.sv) as ScrollView?

val Fragment.sv: ScrollView?
    get() = (this as ViewFinder).findCachedView(this, R.id.sv) as ScrollView?

val ViewFinder.sv: ScrollView?
    get() = findCachedView(this, R.id.sv) as ScrollView?
