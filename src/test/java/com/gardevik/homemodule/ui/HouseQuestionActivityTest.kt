/*
 * Opens the question page of subdistrict 3101 by route and checks the reviews count and community
 * name. It then switches to the second tab and checks the question ids and their order. Next it
 * calls onItemChildClick directly with a view carrying the tvReplyCount id for position 1. Finally
 * it builds the question detail from the started intent and expects two answers.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.base.widget.BltTabLayout
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.QuestionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HouseQuestionActivityTest {

    @Test
    fun aSubdistrictsReviewsAndQuestionsListAndAQuestionOpensWithItsAnswers() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(caller, "/OARHouseModule/houseQuestionPage", Bundle().apply { putString("subdistrict_id", "3101") })
        val questions = Robolectric.buildActivity(HouseQuestionActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        val count = questions.findViewById<TextView>(R.id.tvCount)
        assertTrue(TestBackend.idleUntil { count.text == "1条租客特评" })
        assertEquals("静安新城", questions.findViewById<TextView>(R.id.tvCommunityName).text)

        // The second tab replaces the reviews with the questions, newest first.
        questions.findViewById<BltTabLayout>(R.id.tabLayout).setSelectTab(1)
        val adapter = questions.findViewById<RecyclerView>(R.id.rvQuestion).adapter as BaseQuickAdapter<*, *>
        // The same tvCount view now counts questions, so its text shows the second tab's data has
        // loaded.
        assertTrue(TestBackend.idleUntil { count.text == "2条用户提问" })
        assertEquals(listOf("6102", "6101"), adapter.data.map { (it as QuestionBean).question_id })

        // Only the id of the clicked child is supplied; no row is laid out for it.
        val reply = TextView(questions).apply { id = R.id.tvReplyCount }
        // Position 1 is question 6101, the older of the two given the order checked above.
        questions.onItemChildClick(adapter, reply, 1)
        val detail = Robolectric.buildActivity(HouseQuestionDetailActivity::class.java, shadowOf(questions).nextStartedActivity).setup().get()
        val replies = detail.findViewById<TextView>(R.id.tvReplyCount)
        assertTrue(TestBackend.idleUntil { replies.text == "共2个回答" })
        // The adapter's data size matches the count in the reply header.
        assertEquals(2, (detail.findViewById<RecyclerView>(R.id.rvReply).adapter as BaseQuickAdapter<*, *>).data.size)
    }
}
