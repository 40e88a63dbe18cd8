/*
 * Robolectric tests open VipActivity the way the mine tab does, through Router on the VIP centre
 * route, signed in as a given user. They check the city's plans, the selected plan's open button,
 * a member's days left and the privileges list. Several tests change the first entry of the
 * server's vip_powers array and restore it in finally, because TestBackend's data is shared
 * between tests. The later tests measure, lay out and draw one VipPrivilegesItemView row, with
 * native graphics where pixels or layout are checked. They cover its top padding, its dirty state
 * after a text change, the placement of its button, and a child added in code.
 */
package com.gardevik.user.ui

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.user.R
import com.gardevik.user.adapter.VipPackageAdapter
import com.gardevik.user.widget.VipPrivilegesItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    /**
     * Each user id signs in with a token of its own, then the activity is built from the intent
     * the route really started.
     */
    private fun openAs(userId: String): VipActivity {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "ut-vip-$userId", userId)
        // Opened as the mine tab opens it: the VIP centre route.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.open(host, "/OARUserInfoModule/vipCenterPage")
        // Router.open only starts an activity from host; the started intent is taken from the
        // shadow and checked to target VipActivity.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(VipActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(VipActivity::class.java, started).setup().get()
    }

    /** The first row of [screen]'s privileges list, once its two rows are in and laid out. */
    private fun firstPrivilegeRow(screen: VipActivity): VipPrivilegesItemView {
        val list = screen.findViewById<RecyclerView>(R.id.rvVipPrivileges)
        // Waits until both privilege rows are in the adapter.
        assertTrue(TestBackend.idleUntil { list.adapter?.itemCount == 2 })
        // Measured and laid out by hand, so that a view holder exists for position 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.vip_privileges_item_view)
    }

    @Test
    fun showsTheCitysPlansToANonMemberAndChoosingOnePricesTheOpenButton() {
        val screen = openAs("1001")
        val adapter = screen.findViewById<RecyclerView>(R.id.rv).adapter as VipPackageAdapter
        // The plans load asynchronously, so the adapter is polled until it holds two.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        assertEquals(listOf("30", "90"), adapter.data.map { it.vip_day })
        assertEquals("您还不是会员", screen.findViewById<TextView>(R.id.tvNoTips).text.toString())

        // Calls the adapter's click listener for position 1, choosing the second, 90-day plan; the
        // open button's text then shows that plan's price.
        adapter.onItemClickListener.onItemClick(adapter, null, 1)
        assertEquals("¥458立即开通", screen.findViewById<TextView>(R.id.tvOpenVip).text.toString())
        assertEquals("90", adapter.getSelectedItem()?.vip_day)

    }

    @Test
    fun aMemberSeesTheDaysLeftInsteadOfTheRenewBadge() {
        // Membership comes only from the test: the pay stand-in never grants it.
        val member = com.google.gson.JsonObject().apply {
            addProperty("user_id", "1002"); addProperty("city_id", "1")
            // Ten days of seconds (10 × 86400 = 864000) past now, so the tip counts ten days left.
            addProperty("expiration_time", (System.currentTimeMillis() / 1000 + 10 * 86400).toString())
        }
        TestBackend.server.array("vip_members").add(member)
        val screen = openAs("1002")
        val tips = screen.findViewById<TextView>(R.id.tvNoTips)
        // Waits until the member text replaces the non-member one before the exact comparison.
        assertTrue(TestBackend.idleUntil { tips.text.startsWith("会员剩余") })
        assertEquals("会员剩余10天", tips.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tvVipLeftDays).visibility)
        TestBackend.server.array("vip_members").remove(member)
    }

    @Test
    fun aPrivilegeColourGivenWithItsHashShowsThePrivilege() {
        // The server's own object is changed, so the page request after this sees the new colour.
        val power = TestBackend.server.obj("vip_page").getAsJsonArray("vip_powers")[0].asJsonObject
        power.addProperty("att_color", "#FF9B0E")
        try {
            val screen = openAs("1001")
            assertEquals("每日可刷新房源10次", firstPrivilegeRow(screen).text.toString())
        } finally {
            // Restored to the hash-less form that the other tests load.
            power.addProperty("att_color", "FF9B0E")
        }
    }

    @Test
    fun aPrivilegeRowGivenAnotherTextOfTheSameSizeIsDrawnAgain() {
        val screen = openAs("1001")
        val row = firstPrivilegeRow(screen)
        // One draw first, so that any dirty flag seen below comes from the text change alone.
        row.draw(Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)))
        // One line as before, so the bounds stay: the row must still ask to be drawn again.
        row.text = "优先查看新上房源"
        assertTrue(row.isDirty)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPrivilegeRowDrawsItsTextBelowItsTopPadding() {
        val screen = openAs("1001")
        val row = firstPrivilegeRow(screen)
        // The bitmap is exactly the row's size, so each bitmap row y is the view's row y.
        val bitmap = Bitmap.createBitmap(row.width, row.height, Bitmap.Config.ARGB_8888)
        row.draw(Canvas(bitmap))
        // A bitmap row counts as inked if any pixel in it has a non-zero alpha, which is the top
        // byte of the ARGB int.
        fun inked(y: Int) = (0 until bitmap.width).any { x -> bitmap.getPixel(x, y) ushr 24 != 0 }
        assertTrue(row.paddingTop > 0)
        // Checks that something is drawn at all, so the padding check below is not passed by an
        // empty bitmap.
        assertTrue((0 until bitmap.height).any { inked(it) })
        // The layout gives the row a top padding: nothing is drawn into it.
        assertTrue((0 until row.paddingTop).none { inked(it) })
    }

    /** A non-member's first privilege row, its action button showing [action]. */
    private fun firstPrivilegeRowWithAction(action: String): VipPrivilegesItemView {
        val power = TestBackend.server.obj("vip_page").getAsJsonArray("vip_powers")[0].asJsonObject
        // Set before the screen opens, so the first row is built with an action button.
        power.addProperty("action_title", action)
        try {
            return firstPrivilegeRow(openAs("1001"))
        } finally {
            // Runs after openAs has built the row, so the returned row keeps its button while the
            // shared data is set back.
            power.addProperty("action_title", "")
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPrivilegeRowWithSidePaddingKeepsItsTextAndButtonWithinTheWidthItIsGiven() {
        val row = firstPrivilegeRowWithAction("去刷新")
        // 40 px of padding on each side, keeping the top and bottom padding from the layout.
        row.setPadding(40, row.paddingTop, 40, row.paddingBottom)
        // Exactly 600 wide with unbounded height: the row decides its own height.
        row.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        assertEquals(600, row.measuredWidth)
        // The button's right edge must stay inside the right padding: 600 − 40 = 560.
        assertTrue(row.getChildAt(0).right <= 600 - 40)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPrivilegeRowsButtonTallerThanItsOneLineIsShownWhole() {
        val row = firstPrivilegeRowWithAction("去刷新")
        val button = row.getChildAt(0)
        // A 120 px button, taller than one line of text.
        button.layoutParams = button.layoutParams.apply { height = 120 }
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        // Beside the one line, not below it: the row grows to hold the button.
        assertEquals(row.paddingTop, button.top)
        // The button's bottom sits on the bottom padding, so the row's measured height is its
        // padding plus the button's 120.
        assertEquals(row.measuredHeight - row.paddingBottom, button.bottom)
    }

    @Test
    fun aButtonAddedToAPrivilegeRowInCodeWithPlainLayoutParamsIsLaidOut() {
        val row = firstPrivilegeRow(openAs("1001"))
        // Clears every child the layout inflated, so the added view is child 0.
        row.removeAllViews()
        // Plain ViewGroup.LayoutParams rather than the row's own params type.
        row.addView(TextView(row.context).apply { text = "去刷新" }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        row.layout(0, 0, row.measuredWidth, row.measuredHeight)
        // A positive width shows the view was measured and laid out.
        assertTrue(row.getChildAt(0).width > 0)
    }
}
