package app.topic.views

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.view.host.ViewFinder
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.topic.R

/***** Activity *****/

val Activity.clToolbarInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.clToolbar) as ConstraintLayout?

val Activity.ivAvatarInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.ivAvatar) as SimpleDraweeView?

val Activity.llPublishInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.llPublish) as BLLinearLayout?

val Activity.rvMsgInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.rvMsg) as RecyclerView?

val Activity.srlLayoutInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.srlLayout) as SwipeRefreshLayout?

val Activity.tabLayoutInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.tabLayout) as BltTabLayout?

val Activity.tvMsgCountInActivity get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvMsgCount) as BLTextView?

/***** Fragment *****/

val Fragment.clToolbarInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.clToolbar) as ConstraintLayout?

val Fragment.ivAvatarInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.ivAvatar) as SimpleDraweeView?

val Fragment.llPublishInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.llPublish) as BLLinearLayout?

val Fragment.rvMsgInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.rvMsg) as RecyclerView?

val Fragment.srlLayoutInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.srlLayout) as SwipeRefreshLayout?

val Fragment.tabLayoutInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.tabLayout) as BltTabLayout?

val Fragment.tvMsgCountInFragment get() = (this as ViewFinder).findViewByIdCached(this, R.id.tvMsgCount) as BLTextView?

/***** ViewFinder *****/

val ViewFinder.clToolbar get() = findViewByIdCached(this, R.id.clToolbar) as ConstraintLayout?

val ViewFinder.ivAvatar get() = findViewByIdCached(this, R.id.ivAvatar) as SimpleDraweeView?

val ViewFinder.llPublish get() = findViewByIdCached(this, R.id.llPublish) as BLLinearLayout?

val ViewFinder.rvMsg get() = findViewByIdCached(this, R.id.rvMsg) as RecyclerView?

val ViewFinder.srlLayout get() = findViewByIdCached(this, R.id.srlLayout) as SwipeRefreshLayout?

val ViewFinder.tabLayout get() = findViewByIdCached(this, R.id.tabLayout) as BltTabLayout?

val ViewFinder.tvMsgCount get() = findViewByIdCached(this, R.id.tvMsgCount) as BLTextView?
