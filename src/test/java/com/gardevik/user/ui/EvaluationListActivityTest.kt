package com.gardevik.user.ui

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.gardevik.user.R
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
        assertTrue(TestBackend.idleUntil { screen.adapter.data.isNotEmpty() })

        assertEquals(listOf("租客小陈", "租客小李", "租客小王"), screen.adapter.data.map { it.nickname })
        assertEquals("张经纪", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("评分4.6", screen.findViewById<TextView>(R.id.tvScore).text.toString())
        assertEquals("3次评价", screen.findViewById<TextView>(R.id.tvEvalCnt).text.toString())

        // The newest one left its service rating empty: that row stays hidden, the house rating shows.
        val list = screen.findViewById<RecyclerView>(R.id.rvRecord)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(4.5f, row.findViewById<RatingBar>(R.id.rbCostHouse).rating)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.rbCostHouse).visibility)
        assertTrue(row.findViewById<View>(R.id.rbServiceAttitude).visibility != View.VISIBLE)
        assertEquals("房子和照片一致", row.findViewById<TextView>(R.id.tvDes).text.toString())
    }
}
