/*
 * Follows the coupon page from its route through one lottery draw. The test server gets a session
 * for user 1002 and a lottery record with one chance and two prizes, and the app's user
 * preferences are written to match. ToastUtil's callback counts the messages shown. After the
 * draw, the success dialog's use button adds the won coupon to the list and the count drops to 0.
 * A second tap, with no chance left, shows one message and no lottery.
 */
package com.gardevik.tourists.ui.clues

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.gardevik.tourists.dialog.CouponLotteryDialog
import com.gardevik.tourists.dialog.CouponLotterySuccessDialog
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
class MyCouponActivityTest {

    @Test
    fun theCouponRouteDrawsTheLastChanceAndListsTheWonCoupon() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        server.obj("sessions").addProperty("ut-coupon", "1002")
        server.obj("coupon_lottery").add("1002", JsonParser.parseString("""{"chances": 1, "prizes": ["8", "15"]}"""))
        // Signs in by hand rather than through TestBackend.signIn, writing the token and user id
        // the server was given above; commit writes synchronously, so the page sees them at once.
        app.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("ut", "ut-coupon").putString("user_id", "1002").commit()
        var toasts = 0
        ToastUtil.init(app)
        // Counting toasts lets the final check prove a message was shown without reading its text.
        ToastUtil.setCallback { toasts++ }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARRenterSourceModule/myCoupon")
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(MyCouponActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(MyCouponActivity::class.java, intent).setup().get()
        val count = screen.findViewById<TextView>(R.id.tv_title_count)
        // The title count is the number of chances left: 1, from the seeded lottery record.
        assertTrue(TestBackend.idleUntil { count.text.toString() == "1" })

        // The one chance left opens the lottery with the best prize; the won coupon joins the list.
        screen.findViewById<TextView>(R.id.tv_use_coupon).performClick()
        // The dialog is shown through a fragment transaction, and running the pending transactions
        // lets findFragmentByTag find it.
        screen.supportFragmentManager.executePendingTransactions()
        val lottery = screen.supportFragmentManager.findFragmentByTag("coupon_lottery") as CouponLotteryDialog
        // 15 is the larger of the two seeded prizes; it is shown as the best prize before the
        // draw.
        assertEquals("15", lottery.dialog!!.findViewById<TextView>(R.id.tv_lottery).text.toString())
        lottery.dialog!!.findViewById<ImageView>(R.id.iv_start).performClick()
        assertTrue(TestBackend.idleUntil { screen.supportFragmentManager.findFragmentByTag("coupon_lottery_success") != null })
        val success = screen.supportFragmentManager.findFragmentByTag("coupon_lottery_success") as CouponLotterySuccessDialog
        // Run again so the success dialog's Dialog and views exist before its button is looked up.
        screen.supportFragmentManager.executePendingTransactions()
        success.dialog!!.findViewById<ImageView>(R.id.iv_use).performClick()
        val list = screen.findViewById<RecyclerView>(R.id.rv)
        // Both must hold: the chance is used up and the list has its one coupon.
        assertTrue(TestBackend.idleUntil { count.text.toString() == "0" && list.adapter!!.itemCount == 1 })
        // Measured and laid out so the list binds a view holder for position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // The coupon won is 8, not the 15 shown before the draw.
        assertEquals("8", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_amount).text.toString())

        // With no chance left the lottery stays shut and a message shows instead.
        screen.findViewById<TextView>(R.id.tv_use_coupon).performClick()
        // Exactly one toast over the whole test, so the successful path showed none.
        assertEquals(1, toasts)
        // "!= true" passes whether the dialog is absent (null) or present but not added.
        assertTrue(screen.supportFragmentManager.findFragmentByTag("coupon_lottery")?.isAdded != true)
    }
}
