/*
 * Follows a new agent with no plates through ExpandFragment. First the free-pick panel shows, and
 * its button opens ChoosePlateActivity. There two plates are picked and confirmed, after which the
 * fragment lists two unlocked plates and one locked plate, with the level and daily grab count.
 * The fragment is refreshed by a confirmation made in another activity, so the unlocked list is
 * polled. Finally a locked plate's row must start DoTaskActivity with that plate's name.
 */
package com.gardevik.tourists.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpandFragmentTest {

    @Test
    fun aNewAgentPicksFreePlatesAndSeesThemUnlocked() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "t-expand", "1003")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val expand = ExpandFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, expand).commitNow()
        val view = expand.requireView()

        // Without plates the agent is offered the free pick.
        assertTrue(TestBackend.idleUntil { view.findViewById<View>(R.id.ll_get_free).visibility == View.VISIBLE })
        assertEquals("选择2个你感兴趣的板块，每天免费抢客源 （该活动有效期为30天）",
            view.findViewById<TextView>(R.id.tv_empty_tip).text.toString())
        view.findViewById<View>(R.id.tv_to_choose).performClick()
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ChoosePlateActivity::class.java.name, intent.component?.className)
        val choose = Robolectric.buildActivity(ChoosePlateActivity::class.java, intent).setup().get()
        val list = choose.findViewById<RecyclerView>(R.id.rv_list)
        // At least three plates are needed, because two are picked and one must remain locked.
        assertTrue(TestBackend.idleUntil { list.adapter!!.itemCount >= 3 })
        // Laid out so that the first two rows have view holders to click.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        choose.findViewById<View>(R.id.tv_confirm).performClick()

        // The pick's confirmation refreshes the fragment: two plates unlocked, the third locked.
        val unlocked = view.findViewById<LinearLayout>(R.id.ll_unlock)
        assertTrue(TestBackend.idleUntil { unlocked.childCount == 2 })
        val locked = view.findViewById<LinearLayout>(R.id.ll_lock)
        assertEquals(1, locked.childCount)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_get_free).visibility)
        assertEquals("Lv1", view.findViewById<TextView>(R.id.tv_level).text.toString())
        assertEquals("每天可抢线索：2条", view.findViewById<TextView>(R.id.tv_can_rob_num).text.toString())
        // A locked plate's row opens the task page for that plate.
        (((locked.getChildAt(0) as LinearLayout).getChildAt(0) as LinearLayout).getChildAt(1)).performClick()
        val task = shadowOf(host).nextStartedActivity
        assertEquals(DoTaskActivity::class.java.name, task.component?.className)
        // 陆家嘴 is the plate left locked once the first two rows are picked.
        assertEquals("陆家嘴", task.getStringExtra("areaName"))
    }
}
