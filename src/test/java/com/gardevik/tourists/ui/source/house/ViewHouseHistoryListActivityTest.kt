/*
 * Checks the viewing-history route: for a clue of the signed-in agent, it lists the houses the
 * clue's renter viewed, and tapping a row opens that house with its id. For another agent's clue
 * nothing is listed. The helper signs in, routes with the clue id from a plain host activity, and
 * builds the screen from the started intent.
 */
package com.gardevik.tourists.ui.source.house

import android.app.Activity
import android.content.Context
import android.content.Intent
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
class ViewHouseHistoryListActivityTest {

    /**
     * Each call signs in again and builds a new screen, so the two cases in the test do not share
     * a screen.
     */
    private fun open(clueId: String): ViewHouseHistoryListActivity {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-agent", "1001")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/viewHouseHistoryListPage", Bundle().apply { putString("clue_id", clueId) })
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(ViewHouseHistoryListActivity::class.java, intent).setup().get()
    }

    @Test
    fun theRouteListsTheHousesTheCluesRenterViewedAndATapOpensTheHouse() {
        val screen = open("8001")
        val list = screen.findViewById<RecyclerView>(R.id.rvHouses)
        val adapter = list.adapter as ViewHouseHistoryListActivity.HouseAdapter
        // The adapter fills after the server answers; this clue's renter viewed two houses.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        // An unspecified measure and a fixed layout bind the first row so it can be read and
        // clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("徐家汇 两室一厅", row.findViewById<TextView>(R.id.tv_title).text.toString())
        row.performClick()
        // The tap starts the house detail with the house id as an extra.
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals("9002", detail.getStringExtra("house_id"))

        // Another agent's clue is refused: nothing is listed.
        val refused = open("8002")
        val refusedAdapter = refused.findViewById<RecyclerView>(R.id.rvHouses).adapter as ViewHouseHistoryListActivity.HouseAdapter
        // The condition never holds, so this idles the full 1500 ms to give a refused request time
        // to come back before checking that the list is still empty.
        TestBackend.idleUntil(1500) { false }
        assertEquals(0, refusedAdapter.data.size)
    }
}
