/*
 * Robolectric tests drive the booked-viewings fragment against the shared TestBackend data, then
 * check a house list page survives parcelling. The showSignedIn helper registers agent 1517, signs
 * in with a token of its own and attaches a new fragment to a bare FragmentActivity. Each UI test
 * then waits with TestBackend.idleUntil until the adapter data and the bound RecyclerView rows
 * settle, and only then clicks. The clock-in tests change appointment 15004 on the server, so
 * their finally blocks set its status back to "1", drop sign_lat and sign_lon, and remove the
 * records they added, leaving the shared fixture as the next test expects it.
 */
package com.gardevik.trace.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.entity.ShareInfo
import com.gardevik.trace.R
import com.gardevik.trace.entity.HouseListBean
import com.gardevik.trace.entity.HouseResBean
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderedFragmentTest {

    /**
     * A getter, so the server's appointments array is read again on each access. Its elements are
     * the server's own JsonObjects, which is why the status change caused by the fragment shows up
     * on them, and why edits made in finally reach the server.
     */
    private val appointments get() = TestBackend.server.array("appointments").map { it.asJsonObject }

    /**
     * Null while the row at position is not bound or not laid out, which is why each wait below
     * also checks the row before it is used with !!.
     */
    private fun row(rv: RecyclerView, position: Int): View? = rv.findViewHolderForAdapterPosition(position)?.itemView

    /**
     * The same instance is added to the users array by showSignedIn and removed again in each
     * test's finally block.
     */
    private val agent = JsonObject().apply { addProperty("user_id", "1517"); addProperty("nickname", "吴经纪") }

    /** Signs agent 1517 in under [token] and shows the fragment in a plain activity: no tab hosts it. */
    private fun showSignedIn(token: String): Pair<FragmentActivity, OrderedFragment> {
        val app = RuntimeEnvironment.getApplication()
        // The agent must be on the server the app is pointed at before signIn names user 1517.
        TestBackend.pointApp(app).array("users").add(agent)
        TestBackend.signIn(app, token, "1517")
        ToastUtil.init(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OrderedFragment()
        // commitNow attaches the fragment synchronously, so requireView works as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    /** No tab hosts the fragment: it is shown in a plain activity, signed in as agent 1517 with viewings 15004 (may clock in) and 15005 booked. */
    @Test
    fun theAgentClocksInOnABookedViewingAndOpensAHouse() {
        // Each test signs in with a different token.
        val (host, fragment) = showSignedIn("t-h15ordered")
        val server = TestBackend.server
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Fetched before any click, so the finally block restores the very object that the
        // clock-in changes.
        val done = appointments.first { it.get("appointment_id").asString == "15004" }
        try {
            // Booked, earliest first; only the viewing whose location sign is open shows the clock-in.
            assertTrue(TestBackend.idleUntil { fragment.adapter.data.map { it.appointment_id } == listOf("15004", "15005") && row(rv, 1) != null })
            assertEquals(View.VISIBLE, row(rv, 0)!!.findViewById<View>(R.id.tv_order).visibility)
            assertEquals(View.GONE, row(rv, 1)!!.findViewById<View>(R.id.tv_order).visibility)

            // Clocking in marks the viewing done on the server, and the booked list reloads without it.
            row(rv, 0)!!.findViewById<View>(R.id.tv_order).performClick()
            assertTrue(TestBackend.idleUntil { fragment.adapter.data.map { it.appointment_id } == listOf("15005") })
            assertEquals("3", done.get("appointment_status").asString)

            // A booked row opens its house's detail, entered from the booked tab.
            assertTrue(TestBackend.idleUntil { row(rv, 0) != null })
            row(rv, 0)!!.findViewById<View>(R.id.cl_container).performClick()
            // nextStartedActivity hands back started intents in order and null when none are left,
            // which ends the sequence. first skips any other launches until the house detail, and
            // throws if it never comes.
            val detail = generateSequence { shadowOf(host).nextStartedActivity }
                .first { it.component?.className == "com.gardevik.homemodule.ui.HouseDetailActivity" }
            assertEquals("9002", detail.getStringExtra("house_id"))
            assertEquals("11", detail.getStringExtra("entrance"))

            // The finished tab lists the viewing just done, with no clock-in.
            fragment.requireView().findViewById<RadioButton>(R.id.rb_finish).performClick()
            assertTrue(TestBackend.idleUntil { fragment.adapter.data.map { it.appointment_id } == listOf("15004") && row(rv, 0) != null })
            assertEquals(View.GONE, row(rv, 0)!!.findViewById<View>(R.id.tv_order).visibility)
        } finally {
            // Runs even when an assertion fails: appointment 15004 is booked again and its sign
            // fields are gone for later tests.
            done.addProperty("appointment_status", "1")
            done.remove("sign_lat")
            done.remove("sign_lon")
            server.array("users").remove(agent)
        }
    }

    /** Agent 1517, a member in the city, clocks in on viewing 15004 of house 9001 and agrees to call its owner. */
    @Test
    fun afterClockingInTheAgentCallsTheOwnersNumber() {
        val server = TestBackend.server
        // A membership for user 1517 in city 1 that expires one day (86400 s) from now, written as
        // epoch seconds in a string.
        val membership = JsonObject().apply {
            addProperty("user_id", "1517"); addProperty("city_id", "1"); addProperty("expiration_time", (System.currentTimeMillis() / 1000 + 86400).toString())
        }
        // Added before the fragment is shown, so it is already on the server when the fragment
        // loads.
        server.array("vip_members").add(membership)
        val (host, fragment) = showSignedIn("t-h15owner")
        val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list)
        val done = appointments.first { it.get("appointment_id").asString == "15004" }
        try {
            assertTrue(TestBackend.idleUntil { fragment.adapter.data.firstOrNull()?.appointment_id == "15004" && row(rv, 0) != null })
            row(rv, 0)!!.findViewById<View>(R.id.tv_order).performClick()
            var offer: BltMessageDialog? = null
            // The lambda stores the first BltMessageDialog the host shows and waits until its view
            // exists, so confirmView is clicked on a dialog that has been created.
            assertTrue(TestBackend.idleUntil { offer = host.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().firstOrNull(); offer?.view != null })
            offer!!.confirmView.performClick()
            // Finds the dial intent among the host's started activities; first throws if none was
            // started.
            val dial = generateSequence { shadowOf(host).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }
            assertEquals("tel:13900009001", dial.dataString)
        } finally {
            done.addProperty("appointment_status", "1")
            done.remove("sign_lat")
            done.remove("sign_lon")
            server.array("vip_members").remove(membership)
            server.array("users").remove(agent)
        }
    }

    @Test
    fun aPageOfHousesWithASaleAndABannerTravelsInABundle() {
        // A house with sale info, so that the nested SaleInfo object has to serialize along with
        // the page.
        val house = HouseResBean().apply {
            house_id = "3001"
            sale_info = HouseResBean.SaleInfo("1", "300", "80", "3.7", "整套出售", "70", "")
        }
        val page = HouseListBean().apply {
            list = arrayListOf(house)
            banner = arrayListOf(ShareInfo().apply { title = "春季" })
        }
        val parcel = Parcel.obtain()
        // Writing the Bundle out to a Parcel forces the Serializable page through real
        // serialization. Reading the same Bundle object back would only return the same instance.
        Bundle().apply { putSerializable("page", page) }.writeToParcel(parcel, 0)
        // Rewinds to the start, because writing left the position at the end of the data.
        parcel.setDataPosition(0)
        // The test's class loader lets the Bundle resolve the entity classes when it deserializes.
        val back = parcel.readBundle(javaClass.classLoader)!!.getSerializable("page") as HouseListBean
        parcel.recycle()
        assertEquals("3001", back.list[0].house_id)
        assertEquals("1", back.list[0].sale_info!!.is_sale)
        assertEquals("春季", back.banner[0].title)
    }
}
