package user.views

import android.app.Activity
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.elvalio.baseui.widget.BltSwitch
import com.gardevik.base.widget.BltToolbar
import com.gardevik.user.R

import app.view.host.ViewFinder

/**
 * The view_msg_line, view_space and other accessors without a trailing cast return whatever
 * findView returns, with no narrowing to a concrete type. Add a cast here only if the layout
 * guarantees that type for this id.
 */
val ViewFinder.view_msg_line
    get() = findView<View>(this, R.id.view_msg_line)
/**
 * As with the other Activity and Fragment forms, this casts the receiver to ViewFinder and fails
 * with ClassCastException for a host that does not implement it. The id is looked up through the
 * host passed as the first argument, so the same id can resolve to different views in different
 * hosts.
 */
val Activity.view_space
    get() = (this as ViewFinder).findView<View>(this, R.id.view_space)

val ViewFinder.view_space
    get() = findView<View>(this, R.id.view_space)

/**
 * A Fragment accessor looks up the id through the fragment itself. A view with the same id that
 * belongs only to the hosting Activity is reached through the Activity accessor instead.
 */
val Fragment.view_space
    get() = (this as ViewFinder).findView<View>(this, R.id.view_space)
/**
 * The nullable cast to BltSwitch returns null when the id is absent, but throws if the id is bound
 * to a view of another class. A layout change of the widget type must be mirrored here.
 */
val Activity.bltSwitchMsg
    get() = (this as ViewFinder).findView(this, R.id.bltSwitchMsg) as BltSwitch?

val ViewFinder.bltSwitchMsg
    get() = findView(this, R.id.bltSwitchMsg) as BltSwitch?

val Fragment.bltSwitchMsg
    get() = (this as ViewFinder).findView(this, R.id.bltSwitchMsg) as BltSwitch?
val Activity.bltSwitchRec
    get() = (this as ViewFinder).findView(this, R.id.bltSwitchRec) as BltSwitch?

val ViewFinder.bltSwitchRec
    get() = findView(this, R.id.bltSwitchRec) as BltSwitch?

val Fragment.bltSwitchRec
    get() = (this as ViewFinder).findView(this, R.id.bltSwitchRec) as BltSwitch?
val Activity.rv_permission_list
    get() = (this as ViewFinder).findView(this, R.id.rv_permission_list) as RecyclerView?

val ViewFinder.rv_permission_list
    get() = findView(this, R.id.rv_permission_list) as RecyclerView?

val Fragment.rv_permission_list
    get() = (this as ViewFinder).findView(this, R.id.rv_permission_list) as RecyclerView?
val Activity.tool_bar
    get() = (this as ViewFinder).findView(this, R.id.tool_bar) as BltToolbar?

val ViewFinder.tool_bar
    get() = findView(this, R.id.tool_bar) as BltToolbar?

val Fragment.tool_bar
    get() = (this as ViewFinder).findView(this, R.id.tool_bar) as BltToolbar?
val Activity.tv_msg_content
    get() = (this as ViewFinder).findView(this, R.id.tv_msg_content) as TextView?

val ViewFinder.tv_msg_content
    get() = findView(this, R.id.tv_msg_content) as TextView?

val Fragment.tv_msg_content
    get() = (this as ViewFinder).findView(this, R.id.tv_msg_content) as TextView?
val Activity.tv_msg_title
    get() = (this as ViewFinder).findView(this, R.id.tv_msg_title) as TextView?

val ViewFinder.tv_msg_title
    get() = findView(this, R.id.tv_msg_title) as TextView?

val Fragment.tv_msg_title
    get() = (this as ViewFinder).findView(this, R.id.tv_msg_title) as TextView?
val Activity.tv_rec_content
    get() = (this as ViewFinder).findView(this, R.id.tv_rec_content) as TextView?

val ViewFinder.tv_rec_content
    get() = findView(this, R.id.tv_rec_content) as TextView?

val Fragment.tv_rec_content
    get() = (this as ViewFinder).findView(this, R.id.tv_rec_content) as TextView?
val Activity.tv_rec_title
    get() = (this as ViewFinder).findView(this, R.id.tv_rec_title) as TextView?

val ViewFinder.tv_rec_title
    get() = findView(this, R.id.tv_rec_title) as TextView?

val Fragment.tv_rec_title
    get() = (this as ViewFinder).findView(this, R.id.tv_rec_title) as TextView?
val Activity.view_msg_line
    get() = (this as ViewFinder).findView<View>(this, R.id.view_msg_line)

/**
 * The ViewFinder form of view_msg_line is declared separately at the top of this file. All three
 * forms resolve the same id, so keep them in step when the id is renamed.
 */
val Fragment.view_msg_line
    get() = (this as ViewFinder).findView<View>(this, R.id.view_msg_line)
