/*
 * Opens the pay screen through the pay route for order 7001 and checks the amount, title and pay
 * channels it loads. It then shows that starting a WeChat payment and coming back leaves the
 * screen open while the order is unpaid. open points the app at the test backend, signs agent 1001
 * in and routes from a plain activity. It returns the controller so the test can pause and resume
 * the screen.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.entity.PayChannelEntity
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private fun open(orderId: String): ActivityController<PayActivity> {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        // Opened as the house detail opens it: the pay route with the order id and its source.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/pay", Bundle().apply {
            putString("orderId", orderId)
            // The route carries both the order id and a source value as strings.
            putString("source", "4")
        })
        // The started intent is taken from the host's shadow, and the pay screen is built from it.
        return Robolectric.buildActivity(PayActivity::class.java, shadowOf(host).nextStartedActivity).setup()
    }

    @Test
    fun showsTheOrderAndItsChannelsAndStaysUnpaid() {
        val controller = open("7001")
        val pay = controller.get()
        val amount = pay.findViewById<TextView>(R.id.tvAmount)
        // The amount loads asynchronously, so the wait is on the shown text.
        assertTrue(TestBackend.idleUntil { amount.text == "99元" })
        assertEquals("房源分佣服务费", pay.findViewById<TextView>(R.id.tvTitleText).text.toString())
        @Suppress("UNCHECKED_CAST")
        val channels = pay.findViewById<RecyclerView>(R.id.rvPayChannels).adapter as BaseQuickAdapter<PayChannelEntity.PayEntity, *>
        // Channel names in display order; position 0 is WeChat pay.
        assertEquals(listOf("微信支付", "支付宝"), channels.data.map { it.channel_name })

        // WeChat pay is started; back on the page the order is still unpaid, so the page stays.
        channels.onItemClickListener.onItemClick(channels, pay.window.decorView, 0)
        // With a condition that never holds, this only idles two seconds so the payment can start.
        TestBackend.idleUntil(2_000) { false }
        // Pausing and then resuming is how the test simulates coming back to the screen.
        controller.pause().resume()
        TestBackend.idleUntil(2_000) { false }
        // The order is still unpaid, so the screen must not finish.
        assertFalse(pay.isFinishing)
    }
}
