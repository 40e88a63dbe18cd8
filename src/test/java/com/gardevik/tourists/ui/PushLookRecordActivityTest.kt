/*
 * Shows agent 1001's viewing records for grabbed pushes and asks to sign a renter from one of
 * them. The screen is built directly and its list is awaited. The list is then measured and laid
 * out by hand, so that a row's confirm button can be clicked.
 */
package com.gardevik.tourists.ui

import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.PushLookListBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PushLookRecordActivityTest {

    @Test
    fun theAgentAsksToSignARenterItShowedHouses() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-push-look", "1001")
        val screen = Robolectric.buildActivity(PushLookRecordActivity::class.java).setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.rvRecord)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as BaseQuickAdapter<PushLookListBean.Look, *>
        // Only the agent's own grabbed pushes, the renter's number hidden.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        // Newest push first.
        assertEquals(listOf("7504", "7503"), adapter.data.map { it.pushId })
        // Row 1 is push 7503, with the middle digits of the number masked.
        assertEquals("139****2003", adapter.data[1].hideUserMobile)
        assertEquals(listOf("0", "1"), adapter.data.map { it.isSign })

        // Without measuring and laying out, the list has no view holders, and the lookup below
        // returns null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Row 1's tvConfirm sends the sign request for push 7503.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.tvConfirm).performClick()
        // The list reloads with the push signed.
        assertTrue(TestBackend.idleUntil { adapter.data.getOrNull(1)?.isSign == "0" })
        // The server keeps the sign application under the push id.
        assertTrue(server.obj("sign_applies").has("7503"))
    }
}
