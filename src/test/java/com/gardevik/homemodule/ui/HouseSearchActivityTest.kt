package com.gardevik.homemodule.ui

import android.content.Intent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import app.util2.CityUtils
import backend.TestBackend
import com.gardevik.hire.main.MainActivity
import com.gardevik.homemodule.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseSearchActivityTest {

    @Test
    fun searchFromTheHomeTitleSuggestsPlacesAndOpensTheirHouseList() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        CityUtils.setCurrentCityId("1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.tvSearchContent).performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(HouseSearchActivity::class.java.name, open.component?.className)

        val search = Robolectric.buildActivity(HouseSearchActivity::class.java, open).setup().get()
        search.findViewById<EditText>(R.id.et_house_search).setText("静安")
        val suggestions = search.findViewById<ListView>(R.id.lv_associated_list)
        assertTrue(TestBackend.idleUntil { (suggestions.adapter?.count ?: 0) == 1 })

        // The place's search parameters go to the house list as its extras.
        suggestions.performItemClick(null, 0, 0)
        val result: Intent = shadowOf(search).nextStartedActivity
        assertEquals(HouseResActivity::class.java.name, result.component?.className)
        assertEquals("静安", result.getStringExtra("keyword"))
    }
}
