/*
 * Opens the push detail through its route with push id 7501 as agent 1001. It checks the renter
 * shown, the hidden phone number, the meeting place and the single house. The route is started
 * from a plain activity, and the detail is built from the captured intent after checking that the
 * intent targets PushDetailActivity.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushDetailActivityTest {

    @Test
    fun theRobTaskDetailRouteShowsThePushWithTheRenterNumberHidden() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-push", "1001")

        // Opened as the push list opens it: the detail route with the push id.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/robTaskDetailPage", Bundle().apply { putString("push_id", "7501") })
        // Robolectric records the started intent on the host instead of launching it.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PushDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(PushDetailActivity::class.java, intent).setup().get()

        // The nickname is awaited first; once it shows, the rest of the loaded detail is read
        // directly.
        assertTrue(TestBackend.idleUntil { detail.findViewById<TextView>(R.id.tvNickname).text == "孙女士" })
        // Not grabbed by this agent yet, so the server hides the middle of the number.
        assertEquals("139****2001", detail.findViewById<TextView>(R.id.tvPhone).text.toString())
        // The meeting place is shown with its label prefix.
        assertEquals("约定见面地点：静安寺地铁站1号口", detail.findViewById<TextView>(R.id.tvMeetAddress).text.toString())
        // The push links exactly one house.
        assertEquals(1, detail.findViewById<RecyclerView>(R.id.rvHouse).adapter!!.itemCount)
    }
}
