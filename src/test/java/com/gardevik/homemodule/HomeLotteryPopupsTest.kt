/*
 * Plays the home popups of city 3 for a newly added, signed-in agent: first the lottery wheel,
 * then the VIP red packet and the reward it opens. openHome adds the agent to the server's users
 * and opens MainActivity. draw taps the wheel and steps the main looper until the tips leave their
 * waiting texts. The expected texts are built from the server's own data, namely the draw level
 * stored under the agent's id and the coupon amount. That way the tests hold whatever those values
 * are.
 */
package com.gardevik.homemodule

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import app.util2.CityUtils
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.hire.main.MainActivity
import com.gardevik.homemodule.dialog.LotteryDialog
import com.gardevik.homemodule.dialog.VipLotteryDialog
import com.gardevik.homemodule.dialog.VipLotteryRewardDialog
import com.gardevik.homemodule.widget.LotteryView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeLotteryPopupsTest {

    /** The home of 杭州 (its popups: the lottery wheel, then the VIP month red packet) for a new agent. */
    private fun openHome(userId: String): HomeFragment {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // ToastUtil is set up with the app before the flow can show a toast.
        ToastUtil.init(app)
        // Each test uses its own user id, so its draw entry and coupon on the server belong to it
        // alone.
        server.array("users").add(JsonObject().apply { addProperty("user_id", userId); addProperty("nickname", "朱经纪") })
        TestBackend.signIn(app, "ut-lottery-$userId", userId)
        CityUtils.setCurrentCityId("3")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
    }

    /** Taps the wheel's start button and lets the wheel turn until the tips change from 抽奖中... */
    private fun draw(wheel: LotteryDialog): String {
        val view = wheel.requireView()
        val lottery = view.findViewById<LotteryView>(R.id.lotteryView)
        val tips = view.findViewById<TextView>(R.id.tvTips)
        // The touch point is the horizontal centre, 40% of the way down. On a 1000 by 1000 wheel,
        // for example, that is (500, 400).
        val (x, y) = lottery.width / 2f to lottery.height * 0.4f
        val down = SystemClock.uptimeMillis()
        // A down event and an up event 50 ms later at the same point, both dispatched to the view
        // itself, make up a tap.
        lottery.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        lottery.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))
        assertTrue(TestBackend.idleUntil {
            // Each poll also advances the main looper's clock by 300 ms, so the wheel's timed spin
            // keeps moving.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // Both texts are waiting states: the prompt shown before the tap and the text shown
            // while spinning.
            tips.text.toString() != "抽奖中..." && tips.text.toString() != "请点击上面按钮开始抽奖"
        })
        return tips.text.toString()
    }

    @Test
    fun theWheelDrawsTheAgentsPrizeOnce() {
        val home = openHome("25301")
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is LotteryDialog })
        val text = draw(home.childFragmentManager.findFragmentByTag("popup") as LotteryDialog)
        // The server keeps a prize level per agent under home_lottery.draws. A level of "0"
        // expects "很遗憾您没有抽中", while a level of "2" expects "恭喜您抽中2等奖，请联系小橙客服" followed by the
        // mailing line.
        val level = TestBackend.server.obj("home_lottery").getAsJsonObject("draws").get("25301").asString
        assertEquals(if (level == "0") "很遗憾您没有抽中" else "恭喜您抽中${level}等奖，请联系小橙客服\n客服会把您的奖品邮寄给您", text)
    }

    @Test
    fun afterTheWheelTheRedPacketShowsTheAgentsReward() {
        val home = openHome("25302")
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is LotteryDialog })
        val wheel = home.childFragmentManager.findFragmentByTag("popup") as LotteryDialog
        draw(wheel)
        // Drawn, a tap around the wheel closes it and the next popup comes.
        wheel.requireView().performClick()
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is VipLotteryDialog })
        val packet = home.childFragmentManager.findFragmentByTag("popup") as VipLotteryDialog
        // Tapping llRedPack opens the reward dialog, which is added under the tag "vipReward".
        packet.requireDialog().findViewById<android.view.View>(R.id.llRedPack).performClick()

        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("vipReward") is VipLotteryRewardDialog })
        // Finds the coupon with this agent's id in the server's discount_coupons. Its amount fills
        // the expected text, so an amount of "20" expects "恭喜您获得20元会员红包".
        val coupon = TestBackend.server.array("discount_coupons").map { it.asJsonObject }
            .first { it.get("discount_coupon_id").asString == "vm202612-25302" }
        val reward = (home.childFragmentManager.findFragmentByTag("vipReward") as VipLotteryRewardDialog).requireDialog()
        assertEquals("会员红包", reward.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("恭喜您获得${coupon.get("amount").asString}元会员红包", reward.findViewById<TextView>(R.id.tvDesc).text.toString())
    }
}
