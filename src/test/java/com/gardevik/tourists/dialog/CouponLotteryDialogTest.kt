/*
 * Drives the lottery dialog against the in-process TestBackend. Each test signs an agent in, shows
 * the dialog in a bare FragmentActivity and taps the start image, then uses TestBackend.idleUntil
 * to wait for the prize listener or the toast callback. The first test uses the backend's own
 * chances for agent 1001 and checks that prizes arrive in order and that the refusal leaves the
 * dialog open. The second test seeds its own agent and routes the io scheduler to a TestScheduler,
 * so a second tap lands while the first request is still pending.
 */
package com.gardevik.tourists.dialog

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CouponLotteryDialogTest {

    @Test
    fun drawsTheAgentsPrizesUntilNoChanceIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "t1001", "1001")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val won = ArrayList<String>()
        // ToastUtil is initialised with the application before the callback is installed, and this
        // counter is what the refusal check waits on.
        var toasts = 0
        ToastUtil.init(app)
        ToastUtil.setCallback { toasts++ }

        // Each call creates and shows a new dialog under the same lottery tag and taps start at
        // once; executePendingTransactions completes the show, so dialog is non-null at the click.
        fun draw(): CouponLotteryDialog {
            val dialog = CouponLotteryDialog()
            dialog.setListener(object : CouponLotteryDialog.PrizeListener {
                override fun onPrizeWon(price: String) { won.add(price) }
            })
            dialog.show(activity.supportFragmentManager, "lottery")
            activity.supportFragmentManager.executePendingTransactions()
            dialog.dialog!!.findViewById<ImageView>(R.id.iv_start).performClick()
            return dialog
        }

        // Agent 1001 has two chances: each draw hands the next prize on and closes the dialog.
        draw(); assertTrue(TestBackend.idleUntil { won.size == 1 })
        draw(); assertTrue(TestBackend.idleUntil { won.size == 2 })
        // The list records listener calls in arrival order, so 20 then 5 is the order the backend
        // hands out this agent's prizes.
        assertEquals(listOf("20", "5"), won)
        // The third is refused: the message shows and the dialog stays open for another try.
        val last = draw()
        // A toast count of exactly 1 means only the refusal was toasted, and won staying at 2
        // shows the listener was not called for the third draw.
        assertTrue(TestBackend.idleUntil { toasts == 1 })
        assertEquals(2, won.size)
        assertTrue(last.dialog!!.isShowing)
    }

    @Test
    fun aSecondTapWhileTheDrawRunsSpendsNoSecondChance() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // Agent 1009 gets a user entry and its own coupon_lottery entry with two chances and
        // prizes 20 then 5, so this test does not depend on any other agent's data.
        server.array("users").add(JsonObject().apply { addProperty("user_id", "1009"); addProperty("nickname", "秦经纪") })
        TestBackend.signIn(app, "t1009", "1009")
        server.obj("coupon_lottery").add("1009", JsonObject().apply {
            addProperty("chances", 2); add("prizes", JsonArray().apply { add("20"); add("5") })
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val won = ArrayList<String>()
        val dialog = CouponLotteryDialog()
        dialog.setListener(object : CouponLotteryDialog.PrizeListener {
            override fun onPrizeWon(price: String) { won.add(price) }
        })
        dialog.show(activity.supportFragmentManager, "lottery")
        activity.supportFragmentManager.executePendingTransactions()

        // Tapped again before the first draw answers (held back, as on a slow network): one draw,
        // one prize, one chance left.
        val network = TestScheduler()
        // All Schedulers.io work now queues on the TestScheduler and runs only at triggerActions,
        // so both taps happen before any request resolves; the finally block restores the default
        // handler for later code.
        RxJavaPlugins.setIoSchedulerHandler { network }
        try {
            val start = dialog.dialog!!.findViewById<ImageView>(R.id.iv_start)
            start.performClick()
            // The second tap is sent as a raw down/up touch pair 50 apart at (1,1), going through
            // the view's touch handling instead of performClick.
            val down = SystemClock.uptimeMillis()
            start.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
            start.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
            ShadowLooper.idleMainLooper()
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
        // The queued io work is released only after the handler is reset, so the draw requests now
        // run.
        network.triggerActions()
        assertTrue(TestBackend.idleUntil { won.isNotEmpty() })
        // The predicate is never true, so this idles for the whole 1000 limit, giving a late
        // second prize time to arrive before the list is checked.
        TestBackend.idleUntil(1000) { false }
        assertEquals(listOf("20"), won)
        // Two chances minus one draw leaves 1 in the stored entry; a value of 0 would mean the
        // second tap spent a chance.
        assertEquals(1, server.obj("coupon_lottery").getAsJsonObject("1009").get("chances").asInt)
    }
}
