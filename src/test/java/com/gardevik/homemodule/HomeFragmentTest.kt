/*
 * Robolectric tests of the home tab inside MainActivity and the screens it opens, each run after
 * TestBackend.pointApp has been handed the application. Each test sets the current city through
 * CityUtils, or copies in a city list, before MainActivity is built, because the fragment tagged
 * "home" loads that city's houses and popups as it starts. Asynchronous results are awaited with
 * TestBackend.idleUntil, and the test asserts only after it returns true. Screen starts are read
 * back as the intents the shadowed activity recorded, and a started screen is built from that same
 * intent so the flow carries on as it would in the app.
 */
package com.gardevik.homemodule

import androidx.recyclerview.widget.RecyclerView
import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
import com.gardevik.homemodule.adapter.HomeHouseListAdapter
import com.gardevik.homemodule.bean.HouseResBean
import com.gardevik.homemodule.bean.HomePopupItemEntity
import com.gardevik.homemodule.dialog.VipChargeDiscountDialog
import com.gardevik.homemodule.dialog.VipLotteryDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.gardevik.homemodule.ui.HouseDetailActivity
import com.gardevik.homemodule.ui.HouseMapSearchActivity
import com.gardevik.homemodule.ui.ShareHousePreviewActivity
import com.gardevik.base.entity.CityEntity
import com.gardevik.hire.main.ui.PickCityActivity
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @Test
    fun homeTabShowsTheCitysHousesNewestFirstAndItsPopup() {
        // pointApp runs before any activity is built, so the first requests the home makes already
        // reach the test backend.
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        // City 1 is the city whose data the assertions below expect: houses 9001 to 9003 and one
        // popup of type "1".
        CityUtils.setCurrentCityId("1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The fragment is looked up by the tag MainActivity attaches it under rather than
        // constructed, so the test drives the instance the app itself shows.
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvHouseList)
        val adapter = list.adapter as HomeHouseListAdapter

        // The adapter fills only after the backend answers; if idleUntil gives up and returns
        // false, assertTrue fails instead of the test hanging.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 3 })
        // The expected order 9002, 9001, 9003 is not id order, so it checks the newest-first sort
        // rather than the backend's storage order.
        assertEquals(listOf("9002", "9001", "9003"), adapter.data.map { (it as HouseResBean).house_id })
        // The city's one popup of type "1" comes up as the image popup.
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is VipChargeDiscountDialog })
    }

    @Test
    fun closingTheVipMonthRedPacketShowsThePopupAfterIt() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        com.elvalio.baseui.toast.ToastUtil.init(app)
        // A city without popups of its own, so only the two given here come up.
        CityUtils.setCurrentCityId("2")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // Built by hand, this queue shows the type "4" entry first, then the type "1" entry.
        val popups = listOf(HomePopupItemEntity().apply { popup_type = "4" }, HomePopupItemEntity().apply { popup_type = "1" })
        // Starting at index 0 means the type "4" entry comes up first, as the VipLotteryDialog
        // checked next.
        home.showPopupQueue(popups, 0)
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is VipLotteryDialog })
        (home.childFragmentManager.findFragmentByTag("popup") as VipLotteryDialog).requireDialog().findViewById<View>(R.id.ivDel).performClick()
        // Every dialog of the queue uses the tag "popup", so the same lookup now returning a
        // VipChargeDiscountDialog shows that the second entry replaced the first.
        assertTrue(TestBackend.idleUntil { home.childFragmentManager.findFragmentByTag("popup") is VipChargeDiscountDialog })
    }

    @Test
    fun theCityNameOpensThePickerAndThePickedCityBecomesCurrent() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // The start copies the city list into the cache (SplashActivity through CityListPresenter).
        app.resources.openRawResource(R.raw.chugefang_city_list).use { File(app.cacheDir, "chugefang_city_list.json").writeBytes(it.readBytes()) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        home.requireView().findViewById<TextView>(R.id.tvHomeCityName).performClick()
        // nextStartedActivity removes and returns the intent the tap recorded, so it can be read
        // only once.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PickCityActivity::class.java.name, started.component?.className)

        // The picker is built from the started intent, so it gets exactly the extras the home
        // sent.
        val picker = Robolectric.buildActivity(PickCityActivity::class.java, started).setup().get()
        val cities = picker.findViewById<RecyclerView>(R.id.rv_city_list).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Index 1 is used below, so the list must hold at least two entries before the tap.
        assertTrue(TestBackend.idleUntil { cities.data.size > 1 })
        val city = cities.data[1] as CityEntity
        // The tap goes through the adapter's own item listener with a null view, in the way a row
        // tap would reach it.
        cities.onItemClickListener.onItemClick(cities, null, 1)
        // The pick takes effect at once: CityUtils holds the new id, and the picker's result
        // carries RESULT_OK and the picked city's name under "city_name".
        assertEquals(city.city_id, CityUtils.getCurrentCityId())
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(city.city_name, shadowOf(picker).resultIntent.getStringExtra("city_name"))
        // The home takes the change: the new city's name and houses.
        val houses = home.requireView().findViewById<RecyclerView>(R.id.rvHouseList).adapter as HomeHouseListAdapter
        // The city name is read synchronously, while the list is awaited until it holds house 9004
        // alone, since the new city's houses arrive asynchronously.
        assertEquals("北京", home.requireView().findViewById<TextView>(R.id.tvHomeCityName).text.toString())
        assertTrue(TestBackend.idleUntil { houses.data.map { (it as HouseResBean).house_id } == listOf("9004") })
    }

    @Test
    fun aCityListThatCanNotBeReadShowsTheErrorViewWhoseRetryShowsTheList() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // A copy cut off halfway, as an interrupted one leaves it.
        val cities = app.resources.openRawResource(R.raw.chugefang_city_list).use { it.readBytes() }
        val file = File(app.cacheDir, "chugefang_city_list.json")
        // copyOf(size / 2) keeps the first half of the bytes; for example, a 2,000-byte file
        // becomes 1,000 bytes that stop partway through the JSON.
        file.writeBytes(cities.copyOf(cities.size / 2))
        val picker = Robolectric.buildActivity(PickCityActivity::class.java).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.rv_city_list)
        // Only "not VISIBLE" is checked, so either GONE or INVISIBLE passes.
        assertTrue(TestBackend.idleUntil { list.visibility != View.VISIBLE })

        // With the list in place, the error view's retry reads it again and shows it.
        file.writeBytes(cities)
        val parent = list.parent as android.view.ViewGroup
        // The error view is found as the list's next sibling in their shared parent, so this tap
        // relies on that order in the layout.
        parent.getChildAt(parent.indexOfChild(list) + 1).performClick()
        // Both conditions must hold together: the list is visible again and holds more than one
        // city.
        assertTrue(TestBackend.idleUntil { list.visibility == View.VISIBLE && (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size > 1 })
    }

    @Test
    fun theTitlesMapSearchAndAHouseRowOpenTheirScreens() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        CityUtils.setCurrentCityId("1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // The map search entry is a title view, so it can be tapped before any houses have loaded.
        home.requireView().findViewById<View>(R.id.llMapHouse).performClick()
        assertEquals(HouseMapSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        val list = home.requireView().findViewById<RecyclerView>(R.id.rvHouseList)
        assertTrue(TestBackend.idleUntil { (list.adapter as HomeHouseListAdapter).data.size == 3 })
        // Position 0 holds the newest house, 9002, so the detail intent must carry that id under
        // "house_id".
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(HouseDetailActivity::class.java.name, detail.component?.className)
        assertEquals("9002", detail.getStringExtra("house_id"))
    }

    @Test
    fun aHouseRowsFriendCircleButtonOpensItsSharePage() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // A signed-in user 1001 is set up before the home is built, unlike the other tests here.
        TestBackend.signIn(app, "t-home-share", "1001")
        CityUtils.setCurrentCityId("1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        val list = home.requireView().findViewById<RecyclerView>(R.id.rvHouseList)
        // The test also waits for the row at position 0 to be bound, because
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out.
        assertTrue(TestBackend.idleUntil { (list.adapter as HomeHouseListAdapter).data.size == 3 && list.findViewHolderForAdapterPosition(0) != null })
        // House 9002 has photos, so its row offers the friend circle; the tap opens the house's share page.
        val share = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvSendWechat)
        assertEquals(View.VISIBLE, share.visibility)
        share.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ShareHousePreviewActivity::class.java.name, started.component?.className)
        // The share page takes the id under "houseId", not under the "house_id" key the detail
        // screen uses.
        assertEquals("9002", started.getStringExtra("houseId"))
    }
}
