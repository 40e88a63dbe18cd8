package app.tourists.viewfinder

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.IconTextView
import com.gardevik.base.widget.MediumBoldTextView
import com.gardevik.tourists.R

// View lookups by layout id; Activity and Fragment hosts are expected to implement ViewFinder.

val Activity.btn_action: IconTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.btn_action) as IconTextView?

val Fragment.btn_action: IconTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.btn_action) as IconTextView?

val ViewFinder.btn_action: IconTextView?
    get() = findCachedView(this, R.id.btn_action) as IconTextView?

val Activity.icon_a: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.icon_a) as BLTextView?

val Fragment.icon_a: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.icon_a) as BLTextView?

val ViewFinder.icon_a: BLTextView?
    get() = findCachedView(this, R.id.icon_a) as BLTextView?

val Activity.icon_q: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.icon_q) as BLTextView?

val Fragment.icon_q: BLTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.icon_q) as BLTextView?

val ViewFinder.icon_q: BLTextView?
    get() = findCachedView(this, R.id.icon_q) as BLTextView?

val Activity.tv_a: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_a) as TextView?

val Fragment.tv_a: TextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_a) as TextView?

val ViewFinder.tv_a: TextView?
    get() = findCachedView(this, R.id.tv_a) as TextView?

val Activity.tv_q: MediumBoldTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_q) as MediumBoldTextView?

val Fragment.tv_q: MediumBoldTextView?
    get() = (this as ViewFinder).findCachedView(this, R.id.tv_q) as MediumBoldTextView?

val ViewFinder.tv_q: MediumBoldTextView?
    get() = findCachedView(this, R.id.tv_q) as MediumBoldTextView?
