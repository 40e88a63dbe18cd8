/*
 * Checks EvaluationListActivity for user 1001. It lists rated evaluations newest first under a
 * header of name, score and count, hides a service rating the reviewer left empty, and loads
 * another page on scrolling. Rows are reached only after measuring and laying out the RecyclerView
 * by hand, which creates their view holders. The paging test adds ten evaluations to the server's
 * rated_evals array and removes the same objects in finally.
 */
package com.gardevik.user.ui

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.chad.library.adapter.base.BaseViewHolder
import com.gardevik.user.R
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EvaluationListActivityTest {

    // Nothing in the app starts this screen (no route, no caller), so it is opened as its manifest
    // entry allows.
    @Test
    fun theScreenListsTheAgentsEvaluationsWithTheirRatingsAndTheSummary() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-eval-list", "1001")
        val screen = Robolectric.buildActivity(EvaluationListActivity::class.java, Intent(app, EvaluationListActivity::class.java)).setup().get()
        // Waits until the first load lands in the adapter; before that the header and rows hold
        // nothing to compare.
        assertTrue(TestBackend.idleUntil { screen.adapter.data.isNotEmpty() })

        assertEquals(listOf("租客小陈", "租客小李", "租客小王"), screen.adapter.data.map { it.nickname })
        assertEquals("张经纪", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("评分4.6", screen.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals("3次评价", screen.findViewById<TextView>(R.id.tvEvalCnt).text.toString())

        // The newest one left its service rating empty: that row stays hidden, the house rating shows.
        val list = screen.findViewById<RecyclerView>(R.id.rvRecord)
        // measure with 0, 0 and a layout of 1080 by 1920 pixels force a layout pass, so
        // findViewHolderForAdapterPosition returns a holder for the rows that fit.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The rating is compared as a float, so the bound value must be exactly 4.5f.
        assertEquals(4.5f, row.findViewById<RatingBar>(R.id.rbCostHouse).rating)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rbCostHouse).visibility)
        assertTrue(row.findViewById<View>(R.id.rbServiceAttitude).visibility != View.VISIBLE)
        assertEquals("房子和照片一致", row.findViewById<TextView>(R.id.tvDes).text.toString())
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        TestBackend.signIn(app, "ut-eval-more", "1001")
        // Ten entries for user 1001 with rising create dates and both ratings at 5. They sort
        // ahead of the three seeded ones, so they fill the first page.
        val added = (1..10).map {
            JsonParser.parseString("""{"user_id": "1001", "nickname": "租客$it", "create_date": "2026-12-${10 + it}", "eval_content": "好", "house_good_ratio": "5", "service_attitude": "5"}""")
        }
        added.forEach { TestBackend.server.array("rated_evals").add(it) }
        try {
            val screen = Robolectric.buildActivity(EvaluationListActivity::class.java, Intent(app, EvaluationListActivity::class.java)).setup().get()
            // The first page stops at 10 of the 13 evaluations, so the page size is 10 here.
            assertTrue(TestBackend.idleUntil { screen.adapter.data.size == 10 })
            val list = screen.findViewById<RecyclerView>(R.id.rvRecord)
            list.measure(0, 0)
            // A layout 1920 pixels tall brings the end of the first page into view, which makes
            // the adapter request the second page; 10 + 3 gives the 13 waited for below.
            list.layout(0, 0, 1080, 1920)
            // The second page holds the three oldest.
            assertTrue(TestBackend.idleUntil { screen.adapter.data.size == 13 })
            assertEquals("租客小王", screen.adapter.data.last().nickname)

            // A row that showed both ratings, bound again to the one without a service rating.
            val holder = list.findViewHolderForAdapterPosition(0) as BaseViewHolder
            screen.adapter.onBindViewHolder(holder, 10)
            assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.rbServiceAttitude).visibility)
            assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.tvServiceAttitudeDes).visibility)
        } finally {
            // Removes the same objects that were added, so the array goes back to its three seeded
            // evaluations for other tests.
            added.forEach { TestBackend.server.array("rated_evals").remove(it) }
        }
    }
}
