/*
 * Gives typed access to the conversation screen's views by resource id, with one accessor per view
 * in three flavours: for an Activity, for a Fragment, and for any ViewFinder. Every accessor ends
 * in the same ViewFinder.findView call, passing the receiver back as first argument, then casts
 * the result to the view class the layout is expected to hold, so a mismatch fails at the call
 * rather than later.
 */
package app.conversation.widget

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.gardevik.base.R
import io.rong.imkit.widget.AsyncImageView
import io.rong.imkit.widget.ProviderContainerView
import app.view.host.ViewFinder

/**
 * 页面控件绑定统一
 *
 */

fun Activity.getUnreadMessageRight(): TextView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message_right) as TextView

/**
 * The Fragment flavour requires the fragment itself to implement ViewFinder; otherwise the cast
 * throws ClassCastException before any lookup happens.
 */
fun Fragment.getUnreadMessageRight(): TextView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message_right) as TextView

/**
 * The ViewFinder flavour needs no receiver cast, so it serves any host implementing the interface,
 * including ones that are neither Activity nor Fragment.
 */
fun ViewFinder.getUnreadMessageRight(): TextView =
    findView(this, R.id.rc_unread_message_right) as TextView

/**
 * The left and right unread containers are cast to FrameLayout, unlike the TextView and ImageView
 * accessors around them; changing the layout element's type means changing this cast too.
 */
fun Activity.getUnreadViewLeft(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_unread_view_left) as FrameLayout

fun Fragment.getUnreadViewLeft(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_unread_view_left) as FrameLayout

fun ViewFinder.getUnreadViewLeft(): FrameLayout =
    findView(this, R.id.rc_unread_view_left) as FrameLayout

fun Activity.getUnreadViewRight(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_unread_view_right) as FrameLayout

fun Fragment.getUnreadViewRight(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_unread_view_right) as FrameLayout

fun ViewFinder.getUnreadViewRight(): FrameLayout =
    findView(this, R.id.rc_unread_view_right) as FrameLayout

/**
 * rc_content is cast to the chat library's ProviderContainerView, so the layout must declare that
 * class, not a plain container.
 */
fun Activity.getContent(): ProviderContainerView =
    (this as ViewFinder).findView(this, R.id.rc_content) as ProviderContainerView

fun Fragment.getContent(): ProviderContainerView =
    (this as ViewFinder).findView(this, R.id.rc_content) as ProviderContainerView

fun ViewFinder.getContent(): ProviderContainerView =
    findView(this, R.id.rc_content) as ProviderContainerView

fun Activity.getItem1(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_item1) as FrameLayout

fun Fragment.getItem1(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_item1) as FrameLayout

fun ViewFinder.getItem1(): FrameLayout =
    findView(this, R.id.rc_item1) as FrameLayout

fun Activity.getItem2(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_item2) as FrameLayout
/**
 * Nothing here caches the view, so each call repeats the lookup.
 */
fun Fragment.getItem2(): FrameLayout =
    (this as ViewFinder).findView(this, R.id.rc_item2) as FrameLayout

fun ViewFinder.getItem2(): FrameLayout =
    findView(this, R.id.rc_item2) as FrameLayout

fun Activity.getItemConversation(): RelativeLayout =
    (this as ViewFinder).findView(this, R.id.rc_item_conversation) as RelativeLayout

fun Fragment.getItemConversation(): RelativeLayout =
    (this as ViewFinder).findView(this, R.id.rc_item_conversation) as RelativeLayout

fun ViewFinder.getItemConversation(): RelativeLayout =
    findView(this, R.id.rc_item_conversation) as RelativeLayout

/**
 * getLeft and getRight return the chat library's AsyncImageView, not a plain ImageView.
 */
fun Activity.getLeft(): AsyncImageView =
    (this as ViewFinder).findView(this, R.id.rc_left) as AsyncImageView

fun Fragment.getLeft(): AsyncImageView =
    (this as ViewFinder).findView(this, R.id.rc_left) as AsyncImageView

fun ViewFinder.getLeft(): AsyncImageView =
    findView(this, R.id.rc_left) as AsyncImageView

fun Activity.getRight(): AsyncImageView =
    (this as ViewFinder).findView(this, R.id.rc_right) as AsyncImageView

fun Fragment.getRight(): AsyncImageView =
    (this as ViewFinder).findView(this, R.id.rc_right) as AsyncImageView

fun ViewFinder.getRight(): AsyncImageView =
    findView(this, R.id.rc_right) as AsyncImageView

/**
 * If findView yields null, the cast to the non-null TextView throws instead of returning null.
 */
fun Activity.getUnreadMessage(): TextView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message) as TextView

fun Fragment.getUnreadMessage(): TextView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message) as TextView

fun ViewFinder.getUnreadMessage(): TextView =
    findView(this, R.id.rc_unread_message) as TextView

fun Activity.getUnreadMessageIcon(): ImageView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message_icon) as ImageView

fun Fragment.getUnreadMessageIcon(): ImageView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message_icon) as ImageView

fun ViewFinder.getUnreadMessageIcon(): ImageView =
    findView(this, R.id.rc_unread_message_icon) as ImageView

/**
 * Every id here has all three flavours with the same id and cast, and a new view follows that
 * pattern.
 */
fun Activity.getUnreadMessageIconRight(): ImageView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message_icon_right) as ImageView

fun Fragment.getUnreadMessageIconRight(): ImageView =
    (this as ViewFinder).findView(this, R.id.rc_unread_message_icon_right) as ImageView

fun ViewFinder.getUnreadMessageIconRight(): ImageView =
    findView(this, R.id.rc_unread_message_icon_right) as ImageView
