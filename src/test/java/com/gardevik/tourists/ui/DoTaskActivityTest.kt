/*
 * Opens DoTaskActivity through the touristsDoTask route with an "areaName" extra and checks the
 * headline: a plate name appears once inside the sentence, while an empty name leaves the view
 * GONE.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.navigation.Router
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DoTaskActivityTest {

    /**
     * The route is resolved from a bare host, the started intent is checked, and that intent
     * builds the activity, so the extras arrive as the router sets them.
     */
    private fun open(area: String): DoTaskActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/touristsDoTask", Bundle().apply { putString("areaName", area) })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(DoTaskActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DoTaskActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePlateNameIsShownOnceInTheHeadline() {
        val headline = open("徐汇板块").findViewById<TextView>(com.gardevik.tourists.R.id.tv_top_des)
        assertEquals(View.VISIBLE, headline.visibility)
        assertEquals("我要去做徐汇板块的任务", headline.text.toString())
    }

    @Test
    fun noPlateNameLeavesTheHeadlineHidden() {
        // An empty string, not a missing extra, is what hides the headline here.
        assertEquals(View.GONE, open("").findViewById<TextView>(com.gardevik.tourists.R.id.tv_top_des).visibility)
    }
}
