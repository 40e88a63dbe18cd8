/*
 * Shows HouseRecDialog for a private text message. The sender name comes from AppPrefs under
 * "nickname_" plus the sender id, and the body comes from the message text. The popup is placed
 * the way a full-width top popup is placed, and it then hides itself after a delay on the main
 * looper.
 */
package app.imageplugin

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.util2.AppPrefs
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseRecDialogTest {

    @Test
    fun showsTheCachedSenderAndTheTextThenDismissesItself() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The key is "nickname_" joined to the sender id "u1"; the dialog reads the name from
        // here.
        AppPrefs.putString("nickname_u1", "张经纪")
        val message = Message.obtain("u1", Conversation.ConversationType.PRIVATE, TextMessage("房子还在吗"))
        // senderUserId is set explicitly, and the nickname lookup uses this id.
        message.senderUserId = "u1"

        // As the message popup fragment shows it: full width, at the top of the content.
        val popup = HouseRecDialog.newInstance(activity, message)
        // The chained setters take effect through apply() before showAtLocation, which anchors the
        // popup at the top of the activity's content view.
        popup.setWidth(720).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT).apply()
            .showAtLocation(activity.findViewById<View>(android.R.id.content), Gravity.TOP, 0, 0)

        assertTrue(popup.isShowing())
        assertEquals("张经纪", popup.nameView.text.toString())
        assertEquals("房子还在吗", popup.contentView.text.toString())
        // Advancing the paused main looper by 4 s runs the delayed dismiss, so the popup's timeout
        // is no longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(popup.isShowing())
    }
}
