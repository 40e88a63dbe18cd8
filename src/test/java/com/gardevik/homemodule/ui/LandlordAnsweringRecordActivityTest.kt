/*
 * Robolectric tests of LandlordAnsweringRecordActivity opened with a "house_id" extra. The first
 * checks that the backend's two records for house 9001 fill the list, with the first one's call
 * time. The second opens and closes the screen inside a helper that returns only a WeakReference,
 * then asks for garbage collection until that reference clears, so the destroyed activity must not
 * stay reachable.
 */
package com.gardevik.homemodule.ui

import android.content.Intent
import backend.TestBackend
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gardevik.homemodule.bean.HouseTranslationCallResp
import kotlinx.android.synthetic.main.activity_landlord_answering_record.rvList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class LandlordAnsweringRecordActivityTest {

    @Test
    fun listsTheTranscriptsOfTheLandlordsAnsweredCalls() {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.pointApp(app)
        // As the house detail's call dialog opens it: the house id as an extra.
        val intent = Intent(app, LandlordAnsweringRecordActivity::class.java).putExtra("house_id", "9001")
        val activity = Robolectric.buildActivity(LandlordAnsweringRecordActivity::class.java, intent).setup().get()
        // The lambda reads the adapter's data again on each call, so each poll sees the current
        // list.
        val records = { (activity.rvList.adapter as BaseQuickAdapter<*, *>).data }
        assertTrue(TestBackend.idleUntil { records().size == 2 })
        // The first record's callTime must be the one asserted here, so both content and order are
        // checked.
        assertEquals("2026-12-11 10:20", (records()[0] as HouseTranslationCallResp.Item).callTime)
    }

    /** Opens the screen as the call dialog does, waits for its records, closes it again. */
    private fun openedAndClosed(): WeakReference<LandlordAnsweringRecordActivity> {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, LandlordAnsweringRecordActivity::class.java).putExtra("house_id", "9001")
        val screen = Robolectric.buildActivity(LandlordAnsweringRecordActivity::class.java, intent).setup()
        assertTrue(TestBackend.idleUntil { (screen.get().rvList.adapter as BaseQuickAdapter<*, *>).data.size == 2 })
        // The controller is a local of this helper, so once the helper returns, the weak reference
        // is the test's only handle on the destroyed activity.
        return WeakReference(screen.pause().stop().destroy().get())
    }

    @Test
    fun aClosedAnsweringRecordScreenIsFreed() {
        // The backend is pointed here before the helper, which relies on it for its wait.
        TestBackend.pointApp(RuntimeEnvironment.getApplication())
        val closed = openedAndClosed()
        // System.gc() runs on each poll for up to 3000; the result is ignored because assertNull
        // makes the check.
        TestBackend.idleUntil(3000) { System.gc(); closed.get() == null }
        assertNull(closed.get())
    }
}
