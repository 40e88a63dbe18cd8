/*
 * Checks that the home's start-up request reaches the mine tab. With city 962 listed in the
 * server's dailiao_test_cities, the mine tab's section list must come to include a 代聊 section.
 */
package com.gardevik.homemodule

import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
import com.gardevik.user.MineFragment
import com.gardevik.user.adapter.MineSectionAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HomePopStatusTest {

    @Test
    fun theHomesStartTellsTheMineTabThatItsCityHasDailiao() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-pop", "1001")
        // City 962 is a 代聊 test city; the home asks at its start, the mine tab then offers 代聊.
        server.array("dailiao_test_cities").add(JsonPrimitive("962"))
        CityUtils.setCurrentCityId("962")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches to the mine tab, which is then found by the tag "mine".
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.tab_mine
        val mine = main.supportFragmentManager.findFragmentByTag("mine") as MineFragment
        val sections = mine.binding.rvSection.adapter as MineSectionAdapter
        // The check waits rather than reading at once, because the sections depend on replies that
        // arrive through the looper.
        assertTrue(TestBackend.idleUntil { sections.data.any { it.section_name == "代聊" } })
    }
}
