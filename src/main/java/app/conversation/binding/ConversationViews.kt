package app.conversation.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.gardevik.base.R
import io.rong.imkit.widget.AsyncImageView
import io.rong.imkit.widget.ProviderContainerView

/**
 * Ids here resolve through com.gardevik.base.R, so the layout that holds them must merge into that
 * resource set.
 */
fun View.getRcContent(): ProviderContainerView? {
    return findViewById(R.id.rc_content)
}

fun View.getRcItem1(): FrameLayout? {
    return findViewById(R.id.rc_item1)
}

fun View.getRcItem2(): FrameLayout? {
    return findViewById(R.id.rc_item2)
}

fun View.getRcItemConversation(): RelativeLayout? {
    return findViewById(R.id.rc_item_conversation)
}

/**
 * A cast failure, not null, results if the id belongs to a view that is not AsyncImageView.
 */
fun View.getRcLeft(): AsyncImageView? {
    return findViewById(R.id.rc_left)
}

fun View.getRcRight(): AsyncImageView? {
    return findViewById(R.id.rc_right)
}

fun View.getRcUnreadMessage(): TextView? {
    return findViewById(R.id.rc_unread_message)
}

fun View.getRcUnreadMessageIcon(): ImageView? {
    return findViewById(R.id.rc_unread_message_icon)
}

/**
 * Left and right unread views are separate ids, and each lookup returns only the first match in
 * tree order.
 */
fun View.getRcUnreadMessageIconRight(): ImageView? {
    return findViewById(R.id.rc_unread_message_icon_right)
}

fun View.getRcUnreadMessageRight(): TextView? {
    return findViewById(R.id.rc_unread_message_right)
}

fun View.getRcUnreadViewLeft(): FrameLayout? {
    return findViewById(R.id.rc_unread_view_left)
}

fun View.getRcUnreadViewRight(): FrameLayout? {
    return findViewById(R.id.rc_unread_view_right)
}
