/*
 * Tests of the subdistrict search screen against TestBackend: typing a keyword starts a search
 * whose results fill the list asynchronously, and tapping a row ends the screen with the chosen
 * subdistrict as its result. The first test opens the screen through Router.openForResult from a
 * plain caller activity and checks the result it returns. The second clears the keyword before the
 * answer for it arrives and expects that late answer to leave the list empty.
 */
package com.gardevik.homemodule.ui

import android.app.Activity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.homemodule.R
import com.gardevik.homemodule.bean.SubdistrictInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubdistrictSearchActivityTest {

    @Test
    fun typingAKeywordListsMatchingSubdistrictsAndTheChosenOneGoesBack() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Request code 1; the route's intent is taken from the caller and used to build the search
        // screen, so it starts as the router would start it.
        Router.openForResult(caller, "/OARHouseModule/subdistrictSearch", 1)
        val open = shadowOf(caller).nextStartedActivity
        val search = Robolectric.buildActivity(SubdistrictSearchActivity::class.java, open).setup().get()

        search.findViewById<EditText>(R.id.et_house_search).setText("静安")
        @Suppress("UNCHECKED_CAST")
        val adapter = search.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<SubdistrictInfo, *>
        // Polled because setText only starts the search; the two matches arrive later from the
        // backend.
        assertTrue(TestBackend.idleUntil { adapter.data.size == 2 })
        assertEquals(listOf("静安新城", "静安枫景"), adapter.data.map { it.subdistrict_name })

        // The listener is called directly with a null view; position 1 picks the second match.
        adapter.onItemClickListener.onItemClick(adapter, null, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The chosen subdistrict's id travels back under the "subdistrict_id" extra of the result
        // intent.
        assertEquals("3102", shadowOf(search).resultIntent.getStringExtra("subdistrict_id"))
    }

    @Test
    fun anAnswerThatComesAfterTheKeywordWasClearedLeavesTheListEmpty() {
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        // Built without an intent, as no caller result is needed here.
        val search = Robolectric.buildActivity(SubdistrictSearchActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = search.findViewById<RecyclerView>(R.id.rvList).adapter as BaseQuickAdapter<SubdistrictInfo, *>

        // The keyword is cleared before the search for it has been answered.
        val field = search.findViewById<EditText>(R.id.et_house_search)
        field.setText("静安")
        // Cleared at once, so the search for the first keyword is still unanswered.
        field.setText("")
        // assertFalse on idleUntil means the list stayed empty for the whole limit of 3_000, even
        // after the answer for the cleared keyword had time to arrive.
        assertFalse(TestBackend.idleUntil(3_000) { adapter.data.isNotEmpty() })
    }
}
