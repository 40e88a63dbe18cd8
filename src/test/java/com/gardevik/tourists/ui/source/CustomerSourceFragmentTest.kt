package com.gardevik.tourists.ui.source

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.MainApplication
import app.buystate.SellListViewModel
import app.util2.AppPrefs
import app.util2.CityUtils
import com.gardevik.base.greendao.Area
import backend.TestBackend
import com.gardevik.tourists.ui.clues.mine.ComposeTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerSourceFragmentTest {

    private fun openPlaza(): Pair<FragmentActivity, CustomerSourceFragment> {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        TestBackend.signIn(app, "ut-i14-plaza", "1001")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CustomerSourceFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun thePlazaShowsTheCustomersOnSale() {
        val (host, _) = openPlaza()
        val shown = ComposeTexts.waitFor(host, "139****2001")
        assertTrue(ComposeTexts.of(host).toString(), shown)
        assertTrue("139****2002" in ComposeTexts.of(host))
        // The one another agent unlocked is covered.
        assertTrue("已被其他人解锁" in ComposeTexts.of(host))
    }

    @Test
    fun anAreaChoiceListsOnlyItsCustomersAndIsKeptForTheCity() {
        val (_, fragment) = openPlaza()
        val model = ViewModelProvider(fragment)[SellListViewModel::class.java]
        assertTrue(TestBackend.idleUntil { model.sellList.value?.size == 2 })
        model.setSelectedAreas(listOf(Area(null, "1201", "1", "12", "陆家嘴", false, null, null)))
        assertTrue(TestBackend.idleUntil { model.sellList.value?.map { it.clue_id } == listOf("9502") })
        assertEquals(CityUtils.getCurrentCityId() + " 1201", AppPrefs.getAreaIds())
    }
}
