/*
 * Drives the shared CommonFilterUtil singleton through its area and more-filter popups and through
 * its static selection helpers, checking the parameter maps it produces. Both the GreenDao store
 * and the singleton keep state across tests. For that reason setUp rebuilds city 1's area rows,
 * closes any open popup and resets the util before each test. The popup tests click list rows and
 * a confirm button, then read the map handed to the FilterChangeListener. The helper tests call
 * the methods directly and check the checked flags or returned maps.
 */
package com.gardevik.base.utils.filterutil

import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gardevik.base.R
import com.gardevik.base.greendao.Area
import com.gardevik.base.greendao.GreenDaoManager
import com.gardevik.base.greendao.Sub
import filter.FilterChangeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonFilterUtilTest {

    private lateinit var activity: AppCompatActivity
    /**
     * getInstance returns one shared object, so selections left by one test would reach the next
     * without the reset in setUp.
     */
    private val util = CommonFilterUtil.getInstance()
    /**
     * Holds the last map either listener method received. It stays null until a confirm button
     * fires, so the !! reads fail the test when nothing was reported.
     */
    private var reported: MutableMap<String, Any>? = null
    private val listener = object : FilterChangeListener {
        override fun onAreaFilter(params: MutableMap<String, Any>?) { reported = params }
        override fun onMoreFilter(params: MutableMap<String, Any>?) { reported = params }
    }

    /**
     * Builds an Area row with the given id, parent id fid and name, always unchecked.
     */
    private fun area(id: String, fid: String, name: String) = Area(null, id, "1", fid, name, false, "0", "0")

    /**
     * Builds a Sub row named "站" plus its id, unchecked unless the caller asks. The checked flag
     * is what the toggle tests read and change.
     */
    private fun sub(id: String, checked: Boolean = false) = Sub(null, id, "1", "1", "站$id", null, checked, "0", "0")

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Applied before any popup inflates, so the popup layouts resolve their attributes against
        // AppTheme.
        activity.setTheme(R.style.AppTheme)
        val store = GreenDaoManager.getInstance().init(activity)
        // The store outlives a test, so each one starts from the same rows.
        store.deleteAreaByCityId("1")
        // City 1: "附近" first (the district list leaves it out), then two districts.
        listOf(
            area("100", "1", "附近"), area("101", "1", "东城"), area("102", "1", "西城"),
            area("10101", "101", "王府井"), area("10102", "101", "东单"),
            area("10001", "100", "智能范围"), area("10002", "100", "500米"), area("10003", "100", "1000米")
        ).forEach { store.insert(it) }
        // Closing any popup left open comes before reset, so the next test shows its popup on a
        // clean util.
        util.dismissPopup(activity, FrameLayout(activity))
        util.reset()
    }

    @Test
    fun areaPopupReportsTheBusinessAreaPickedUnderADistrict() {
        val parentLay = LinearLayout(activity)
        val bar = LinearLayout(activity).apply {
            addView(TextView(activity).apply { id = R.id.filter_clean })
            addView(TextView(activity).apply { id = R.id.filter_sure })
        }
        // The area popup is added into parentLay, which is why child 0 is the popup. The bar
        // supplies the filter_clean and filter_sure buttons the util attaches its actions to.
        util.showAreaPopup(activity, FrameLayout(activity), parentLay, HashMap(), bar, listener)
        val popup = parentLay.getChildAt(0)
        val districts = popup.findViewById<ListView>(R.id.lv_level_two)
        val businessAreas = popup.findViewById<ListView>(R.id.lv_level_three)
        // "附近" is left out, so row 0 is 东城.
        assertEquals(2, districts.adapter.count)
        // District row 0 is 东城 (id 101). Its children 王府井 and 东单 then fill the third list, so
        // position 1 there is 东单, id 10102.
        districts.performItemClick(null, 0, 0)
        businessAreas.performItemClick(null, 1, 1)
        // Only the confirm tap reports to the listener; the row clicks alone leave reported null.
        bar.findViewById<TextView>(R.id.filter_sure).performClick()

        assertEquals("10102", reported!!["area_ids"])
        assertEquals(true, reported!!["has_filter"])
        assertEquals("东单", reported!!["filter_str"])
    }

    @Test
    fun morePopupReportsTheOptionTappedInASection() {
        util.showMoreFilterPopup(activity, FrameLayout(activity), HashMap(), false, listener)
        // The popup is reached through moreFilterView because this call is given no parent layout
        // to add into.
        val popup = util.moreFilterView
        val sections = popup.findViewById<ListView>(R.id.lv_filter_section)
        // Row 1 is 户型 (single choice); its option 1 is 2室.
        val houseType = sections.adapter.getView(1, null, sections)
        houseType.findViewById<GridLayout>(R.id.gl_section_items).getChildAt(1).performClick()
        popup.findViewById<TextView>(R.id.btn_sure).performClick()

        assertEquals("2", reported!!["house_type_ids"])
        assertEquals(true, reported!!["has_filter"])
        // The trailing comma in "2室," shows that each selected label in check_str is followed by a
        // comma.
        assertTrue((reported!!["check_str"] as String).contains("2室,"))
    }

    @Test
    fun unlimitedRowExcludesTheOthersAndTheMultiSelectionStopsAtFive() {
        val stations = listOf(sub("0"), sub("1", true), sub("2", true))
        // Checking row 0, the unlimited row, clears the rest: [false, true, true] becomes [true,
        // false, false]. Checking row 2 afterwards clears row 0, giving [false, false, true].
        CommonFilterUtil.toggleItemChecked(stations, 0, true)
        assertEquals(listOf(true, false, false), stations.map { it.checked })
        CommonFilterUtil.toggleItemChecked(stations, 2, true)
        assertEquals(listOf(false, false, true), stations.map { it.checked })

        val many = (1..6).map { sub("$it") }
        // selectedSubs belongs to the singleton, so it is cleared here to start the count at zero.
        util.selectedSubs.clear()
        (0 until 5).forEach { assertTrue(util.toggleMultiSelection(many, it, "1号线")) }
        // The sixth toggle returns false and does not add, which leaves the selection at five.
        assertFalse(util.toggleMultiSelection(many, 5, "1号线"))
        assertEquals(5, util.selectedSubs.size)
    }

    @Test
    fun rentRangeIsOrderedAndAnEmptyMinimumIsZero() {
        fun field(text: String) = EditText(activity).apply { setText(text) }
        // A minimum of 3000 with a maximum of 1000 comes back ordered as 1000 to 3000.
        val swapped = util.buildRentPriceParams(field("3000"), field("1000"), null, true)
        assertEquals("1000" to "3000", swapped["start_price"] to swapped["end_price"])
        assertEquals(true, swapped["has_filter"])

        // With both fields empty, the minimum becomes "0", the maximum stays "", and has_filter is
        // false.
        val open = util.buildRentPriceParams(field(""), field(""), null, false)
        assertEquals("0" to "", open["start_price"] to open["end_price"])
        assertEquals(false, open["has_filter"])
    }

    @Test
    fun everyBusinessAreaInAreaIdsStaysChecked() {
        val district = area("101", "1", "东城").apply { checked = true }
        // District 101 is checked and area_ids lists both of its children, so both rows come back
        // checked, in the order the store holds them.
        val rows = CommonFilterUtil.loadAreaChildren(hashMapOf<String, Any>("area_ids" to "10101,10102"), listOf(district))

        assertEquals(listOf("王府井", "东单"), rows.map { it.name })
        assertEquals(listOf(true, true), rows.map { it.checked })
    }

    @Test
    fun nearbyDistanceChecksItsRowAndAreaIdsWinOverDistance() {
        val nearby = area("100", "1", "附近").apply { checked = true }
        val params = hashMapOf<String, Any>("distance" to "0.5")

        // With 附近 checked, the rows are its children plus an appended 不限 row. The distance "0.5"
        // selects the 500米 row and no other.
        val rows = util.loadAreaListWithAll(params, listOf(nearby))

        // The "不限" row goes last under 附近; "0.5" km is the 500米 row.
        assertEquals(listOf("智能范围", "500米", "1000米", "不限"), rows.map { it.name })
        assertEquals(listOf(false, true, false, false), rows.map { it.checked == true })

        val withIds = hashMapOf<String, Any>("area_ids" to "10003", "distance" to "1")
        util.loadAreaListWithAll(withIds, listOf(nearby))
        // When area_ids is present, the call removes distance from the very map it was given, so
        // the caller's map changes in place.
        assertFalse(withIds.containsKey("distance"))
    }
}
