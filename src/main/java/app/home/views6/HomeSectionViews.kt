package app.home.views6

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.view.host.ViewFinder
import com.gardevik.homemodule.R

// Activity and Fragment receivers are expected to implement ViewFinder, which caches the lookups.
val Activity.clSection1: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clSection1) }
val Fragment.clSection1: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clSection1) }

val Activity.clSection2: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clSection2) }
val Fragment.clSection2: ConstraintLayout? get() = (this as ViewFinder).run { findView<ConstraintLayout?>(this, R.id.clSection2) }

val Activity.ivTopBg: FrameLayout? get() = (this as ViewFinder).run { findView<FrameLayout?>(this, R.id.ivTopBg) }
val Fragment.ivTopBg: FrameLayout? get() = (this as ViewFinder).run { findView<FrameLayout?>(this, R.id.ivTopBg) }

val Activity.tvAllocatedTime: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvAllocatedTime) }
val Fragment.tvAllocatedTime: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvAllocatedTime) }

val Activity.tvLinkedLandlordCount: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvLinkedLandlordCount) }
val Fragment.tvLinkedLandlordCount: TextView? get() = (this as ViewFinder).run { findView<TextView?>(this, R.id.tvLinkedLandlordCount) }

val ViewFinder.clSection1: ConstraintLayout?
    get() = findView(this, R.id.clSection1) as ConstraintLayout?

val ViewFinder.clSection2: ConstraintLayout?
    get() = findView(this, R.id.clSection2) as ConstraintLayout?

val ViewFinder.ivTopBg: FrameLayout?
    get() = findView(this, R.id.ivTopBg) as FrameLayout?

val ViewFinder.tvAllocatedTime: TextView?
    get() = findView(this, R.id.tvAllocatedTime) as TextView?

val ViewFinder.tvLinkedLandlordCount: TextView?
    get() = findView(this, R.id.tvLinkedLandlordCount) as TextView?
