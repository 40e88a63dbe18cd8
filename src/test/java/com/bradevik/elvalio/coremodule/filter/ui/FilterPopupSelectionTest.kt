/*
 * Drives CommuteFilterPopupView through setData, taps on its nested RecyclerViews, and confirm.
 * The confirm listener stores the resulting groups in confirmed. In the fixture, "sort" is a
 * single-select group that cannot be unchecked and defaults to a1, and its a2 option excludes the
 * "tags" group. "tags" is a multi-select group that allows at most 2 checks.
 */
package com.bradevik.elvalio.coremodule.filter.ui

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterType
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem
import com.bradevik.elvalio.coremodule.filter.FilterItem
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.base.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterPopupSelectionTest {

    private lateinit var popup: CommuteFilterPopupView
    /**
     * Holds the groups from the most recent confirm; confirmedIds reads it right after confirm().
     */
    private var confirmed: List<FilterGroupItem> = emptyList()

    /**
     * The id also serves as name and value. mutex lists the ids of the groups that the option
     * hides when checked.
     */
    private fun item(id: String, mutex: Array<String>? = null) =
        FilterItem(id, id, "k", id, false, mutex, null, null, null)

    /**
     * max is the most items a group may have checked; default is the id that is checked when the
     * group cannot be unchecked.
     */
    private fun group(id: String, type: String, max: Int, default: String?, vararg items: FilterItem) =
        FilterGroupItem(id, id, type, max, "k", default, items.toMutableList())

    private fun groups() = listOf(
        group("sort", "single_select_not_cancel", 1, "a1", item("a1"), item("a2", arrayOf("tags"))),
        group("tags", "multi_select", 2, null, item("b1"), item("b2"), item("b3")),
    )

    @Before
    fun setUp() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        popup = CommuteFilterPopupView(activity, false)
        // Setting the popup as content attaches it to a window so that its views can lay out.
        activity.setContentView(popup)
        // Every confirm must report the Commute type, or the test fails inside the listener.
        popup.onConfirmListener = { type, result ->
            assertEquals(FilterType.Commute, type)
            confirmed = result
        }
    }

    /**
     * A RecyclerView creates its row views only during layout. The test first idles pending posts,
     * then lays the popup out 1080 px wide and up to 4000 px tall, so that every row exists.
     */
    private fun layout() {
        shadowOf(Looper.getMainLooper()).idle()
        popup.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        popup.layout(0, 0, 1080, popup.measuredHeight)
    }

    /**
     * Child indices equal adapter positions here because all rows fit in the laid-out height.
     */
    private fun tap(group: Int, item: Int) {
        layout()
        val groupsList = popup.findViewById<RecyclerView>(R.id.rvFilterSection)
        val items = groupsList.getChildAt(group).findViewById<RecyclerView>(R.id.rvItems)
        items.getChildAt(item).performClick()
    }

    /**
     * confirm() calls the listener synchronously, so confirmed is already updated when it is
     * mapped to id pairs.
     */
    private fun confirmedIds() = popup.confirm().let { confirmed.map { g -> g.id to g.childList.map { it.id } } }

    @Test
    fun defaultOfANotCancelableGroupIsChecked() {
        popup.setData(groups(), emptyList())
        // a1 is checked without any tap; tags is absent because none of its items is checked.
        assertEquals(listOf("sort" to listOf("a1")), confirmedIds())
    }

    @Test
    fun singleSelectMovesAndMultiSelectStopsAtItsMaximum() {
        popup.setData(groups(), emptyList())
        // Trace: b1 and b2 are checked, and b3 is refused because tags is already at its maximum
        // of 2.
        tap(1, 0)
        tap(1, 1)
        tap(1, 2)
        assertEquals(listOf("sort" to listOf("a1"), "tags" to listOf("b1", "b2")), confirmedIds())
        // Tapping b1 again unchecks it, which leaves only b2.
        tap(1, 0)
        assertEquals(listOf("sort" to listOf("a1"), "tags" to listOf("b2")), confirmedIds())
    }

    @Test
    fun anOptionHidesTheGroupItExcludesAndDropsItsChecks() {
        popup.setData(groups(), emptyList())
        tap(1, 0)
        // Checking a2 hides the tags group named in its mutex and drops b1's check, so one section
        // remains.
        tap(0, 1)
        layout()
        assertEquals(1, popup.findViewById<RecyclerView>(R.id.rvFilterSection).adapter!!.itemCount)
        assertEquals(listOf("sort" to listOf("a2")), confirmedIds())
    }

    @Test
    fun checkedGroupsOfOtherPopupsComeBackUnchanged() {
        // A group from another popup, with max -1.
        val other = group("area", "multi_select", -1, null, item("c1"))
        // The second list holds checked groups from other popups; confirm returns them after this
        // popup's own groups.
        popup.setData(groups(), listOf(group("tags", "multi_select", 2, null, item("b3")), other))
        assertEquals(listOf("sort" to listOf("a1"), "tags" to listOf("b3"), "area" to listOf("c1")), confirmedIds())
    }
}
