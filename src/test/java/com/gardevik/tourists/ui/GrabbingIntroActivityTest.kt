/*
 * Opens the grab hall for a new agent, follows its 规则 button to GrabbingIntroActivity, and checks
 * that the rules list shows the expected headings and rows. The list's visible text is gathered
 * recursively after an exact layout, so only rows that were bound and are visible count.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GrabbingIntroActivityTest {

    /**
     * Collects the text of visible TextViews depth-first; a view that is not VISIBLE drops its
     * whole subtree, and views of other types add nothing.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHallsRulesOpenWithTheirRows() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        TestBackend.signIn(app, "t-intro-2301", "2301")
        server.array("users").add(JsonObject().apply { addProperty("user_id", "2301"); addProperty("nickname", "钱经纪") })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/robTaskHallPage", Bundle())
        val hall = Robolectric.buildActivity(OrderGrabbingHallActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // This button text shows that the hall has loaded for an agent who has not yet joined.
        assertTrue(TestBackend.idleUntil { hall.findViewById<TextView>(R.id.tvGoNextStep)?.text == "1000元保证金 立即加入" })

        // The hall's 规则 opens the rules it was given.
        hall.findViewById<View>(R.id.viewRule).performClick()
        val intent = shadowOf(hall).nextStartedActivity
        assertEquals(GrabbingIntroActivity::class.java.name, intent.component?.className)
        val intro = Robolectric.buildActivity(GrabbingIntroActivity::class.java, intent).setup().get()
        val rules = intro.findViewById<RecyclerView>(R.id.rvRules)
        // Exact 1080x1920 specs give the list a real size to bind its rows in before any text is
        // read.
        rules.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rules.layout(0, 0, 1080, 1920)
        val shown = texts(rules)
        // The collected texts serve as the failure message, so a failed run prints what was
        // actually shown.
        assertTrue(shown.toString(), listOf("抢单规则", "抢单后请按约定时间到达见面地点", "抢单条件", "带看成交后按比例分佣").all { it in shown })
    }
}
