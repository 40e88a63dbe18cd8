/*
 * Gives user 1001's backend wallet an alipay_info binding and opens the task centre via Router.
 * After the tasks load, tapping withdraw must start WithdrawActivity rather than the binding
 * screen. There the bound nickname is shown. Tapping all-withdraw and then withdraw submits the
 * balance. The screen then finishes, and the backend wallet's amount reads "0.00".
 */
package com.gardevik.user.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.user.R
import com.gardevik.user.adapter.TaskCenterAdapter
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {

    @Test
    fun withABoundAlipayTheTaskCentreWithdrawsTheWholeBalance() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-withdraw", "1001")
        // 提现成功 is a toast, as the app's start sets toasts up.
        ToastUtil.init(app)
        // The wallet is the backend's live record; it is edited before the task centre opens so
        // its load sees the binding.
        val wallet = server.obj("wallets").getAsJsonObject("1001")
        wallet.add("alipay_info", JsonParser.parseString("""{"ali_nickname": "张经纪", "ali_user_id": "2088"}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Router.open(host, "/OARTaskModule/taskCenterListPage")
        // The intent the route started is passed straight to the builder.
        val tasks = Robolectric.buildActivity(TaskCenterActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The list is back in the window once loaded.
        assertTrue(TestBackend.idleUntil { (tasks.findViewById<RecyclerView>(R.id.rvTask)?.adapter as TaskCenterAdapter?)?.data?.isNotEmpty() == true })
        tasks.findViewById<View>(R.id.btnWithdraw).performClick()
        val started = shadowOf(tasks).nextStartedActivity
        assertEquals(WithdrawActivity::class.java.name, started.component?.className)

        val screen = Robolectric.buildActivity(WithdrawActivity::class.java, started).setup().get()
        // The view with id tvMobile is expected to show the ali_nickname from the binding.
        assertEquals("张经纪", screen.findViewById<TextView>(R.id.tvMobile).text.toString())
        // All-withdraw fills in the full amount first; withdraw then submits it.
        screen.findViewById<View>(R.id.tvAllWithdraw).performClick()
        screen.findViewById<View>(R.id.tvWithdraw).performClick()
        assertTrue(TestBackend.idleUntil { screen.isFinishing })
        // Read from the live wallet record, so the server itself holds the zeroed balance.
        assertEquals("0.00", wallet.getAsJsonObject("wallet_info").get("wallet_amount").asString)
    }
}
