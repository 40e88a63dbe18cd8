/*
 * Drives the renter-grabbing home for two agents. An agent who has joined sees the open renters of
 * their areas, grabs one, and finds it moved to the grabbed tab. An agent who has not joined is
 * sent to the join form, which filters the nickname, refuses to send without an area, and on
 * submit stores the agent's area and nickname on the server. Each case starts from the route, and
 * the row helper lays lists out so their rows exist.
 */
package com.gardevik.tourists.ui.elvalio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ClueListResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GrabElvalioRentersActivityTest {

    /**
     * Signs in the given agent with a token built from its id, routes to the check-in home, and
     * returns the intent the router started, which the caller builds into the screen.
     */
    private fun openHome(agentId: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // Set up here so the screens' toasts can show during the tests.
        ToastUtil.init(app)
        TestBackend.signIn(app, "ut-agent-$agentId", agentId)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARRenterSourceModule/checkInBltHomePage")
        return shadowOf(host).nextStartedActivity
    }

    /**
     * A RecyclerView only binds view holders after it is measured and laid out, so this gives it a
     * fixed 1080×1920 frame first; without it findViewHolderForAdapterPosition returns null and
     * the !! throws.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aJoinedAgentGrabsARenterOfTheJoinedAreas() {
        val intent = openHome("1001")
        assertEquals(GrabElvalioRentersActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(GrabElvalioRentersActivity::class.java, intent).setup().get()
        var grab: GrabElvalioRentersFragment? = null
        // The fragment may be added after setup, so it is looked up again on every pass until its
        // adapter holds both renters.
        assertTrue(TestBackend.idleUntil {
            grab = screen.supportFragmentManager.fragments.filterIsInstance<GrabElvalioRentersFragment>().firstOrNull()
            grab?.adapter?.data?.size == 2
        })
        // Open renters of areas 1101 and 1201 only, the newest first.
        assertEquals(listOf("9301", "9302"), grab!!.adapter.data.map(ClueListResp.Item::clue_id))
        val list = grab!!.requireView().findViewById<RecyclerView>(R.id.rv_renters)
        // The first row shows the first renter's nickname.
        assertEquals("陈女士", list.row(0).findViewById<TextView>(R.id.tv_nickname).text.toString())

        // Grabbing the first takes it off the list; it shows on the grabbed tab.
        list.row(0).findViewById<View>(R.id.btn_grab).performClick()
        // The grabbed renter leaves the adapter's data, so only the second renter remains.
        assertTrue(TestBackend.idleUntil { grab!!.adapter.data.map(ClueListResp.Item::clue_id) == listOf("9302") })
        screen.findViewById<View>(R.id.ll_tab2).performClick()
        assertTrue(TestBackend.idleUntil {
            val grabbed = screen.supportFragmentManager.fragments.filterIsInstance<GrabbedElvalioRentersFragment>().firstOrNull()
            // The safe cast yields null until the grabbed fragment's list has its adapter, so the
            // check simply fails until then.
            val rows = grabbed?.view?.findViewById<RecyclerView>(R.id.rv_renters)?.adapter as? GrabbedElvalioRentersFragment.ClueAdapter
            rows?.data?.map(ClueListResp.Item::clue_id) == listOf("9301")
        })
    }

    @Test
    fun anAgentWhoHasNotJoinedIsSentToTheFormAndJoinsWithAnArea() {
        val intent = openHome("1002")
        val home = Robolectric.buildActivity(GrabElvalioRentersActivity::class.java, intent).setup().get()
        var join: Intent? = null
        // nextStartedActivity takes each started intent off the queue, so it is kept in a variable
        // before being checked.
        assertTrue(TestBackend.idleUntil { join = shadowOf(home).nextStartedActivity; join != null })
        assertEquals(JoinElvalioActivity::class.java.name, join!!.component?.className)
        // A home that redirects to the form also finishes itself.
        assertTrue(home.isFinishing)

        val form = Robolectric.buildActivity(JoinElvalioActivity::class.java, join).setup().get()
        form.findViewById<EditText>(R.id.et_phone_number).setText("13800000002")
        // The nickname keeps letters and digits only.
        form.findViewById<EditText>(R.id.et_nickname).setText("小李 \uD83D\uDE00")
        assertEquals("小李", form.findViewById<EditText>(R.id.et_nickname).text.toString())
        // Without an area nothing is sent.
        form.findViewById<View>(R.id.btn_submit).performClick()
        // Gives a send 300 ms to happen; the condition never holds and the result is ignored.
        TestBackend.idleUntil(300) { false }
        assertEquals(null, shadowOf(form).nextStartedActivity)

        form.findViewById<View>(R.id.tv_areas).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val areas = dialog.findViewById<RecyclerView>(R.id.rv_right)
        // The dialog's right-hand list loads its areas asynchronously, so the test waits for both.
        assertTrue(TestBackend.idleUntil { areas.adapter!!.itemCount == 2 })
        // Picking the first area and confirming writes its name into the form's area field.
        areas.row(0).performClick()
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals("南京西路", form.findViewById<TextView>(R.id.tv_areas).text.toString())

        form.findViewById<View>(R.id.btn_submit).performClick()
        var next: Intent? = null
        assertTrue(TestBackend.idleUntil { next = shadowOf(form).nextStartedActivity; next != null })
        assertEquals(GrabElvalioRentersActivity::class.java.name, next!!.component?.className)
        // The joined agent is stored on the server under its agent id, with the areas and nickname
        // from the form.
        val joined = TestBackend.server.obj("check_in_agents").getAsJsonObject("1002")
        assertEquals("1101", joined.get("area_ids").asString)
        assertEquals("小李", joined.get("nickname").asString)
    }
}
