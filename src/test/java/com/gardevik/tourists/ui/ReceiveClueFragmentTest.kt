/*
 * Lists agent 1001's orders in the receive clue fragment and checks that they include the seeded
 * 99 order and are all unpaid. The fragment is added with commitNow to a plain FragmentActivity,
 * and its adapter is polled until data arrives.
 */
package com.gardevik.tourists.ui

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.ReceiveClueBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReceiveClueFragmentTest {

    @Test
    fun theAgentsOwnOrdersAreListedUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-receive", "1001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val orders = ReceiveClueFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, orders).commitNow()

        // The adapter is read as a star-projected type, and its rows are cast one by one below.
        val adapter = orders.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as BaseQuickAdapter<*, *>
        // Any rows at all end the wait, because the count depends on earlier tests.
        assertTrue(TestBackend.idleUntil { adapter.data.isNotEmpty() })
        val rows = adapter.data.map { it as ReceiveClueBean.ReceiveClue }
        // Agent 1001's seed order (other tests of the run may have added bills of 1001's), none paid.
        assertTrue("99" in rows.map { it.pay_amount })
        // Every row, not only the seed order, must show "未支付".
        assertEquals(setOf("未支付"), rows.map { it.pay_status }.toSet())
    }
}
