/*
 * Opens the signed-in agent's FAQ list directly under Robolectric. It waits until the adapter
 * holds task ids 15102 then 15101, in that order, which means agent 1001's questions are shown
 * newest first.
 */
package com.gardevik.homemodule.ui

import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.gardevik.homemodule.R
import com.gardevik.homemodule.adapter.HouseFaqListAdapter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HouseFaqListActivityTest {

    @Test
    fun theListHoldsTheSignedInAgentsQuestionsNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-faq-1001", "1001")
        // Nothing in the program starts this screen; it is opened directly.
        val faq = Robolectric.buildActivity(HouseFaqListActivity::class.java).setup().get()
        // The check reads the adapter data, not the row views, so it does not depend on layout or
        // scrolling.
        val list = faq.findViewById<RecyclerView>(R.id.rv).adapter as HouseFaqListAdapter
        // 1002's question on 9003 is not among them.
        assertTrue(TestBackend.idleUntil { list.data.map { it.task_id } == listOf("15102", "15101") })
    }
}
