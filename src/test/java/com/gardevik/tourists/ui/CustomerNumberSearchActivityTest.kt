/*
 * Checks the search screen that the history-search route opens when its "type" is 2. The test
 * covers the screen's hint, ignores blank input, and returns trimmed input as the activity's
 * result. It also checks that the saved search appears in the history list of the same instance
 * and of a new one. The save finishes after the result is set, so the history is polled through
 * TestBackend.idleUntil rather than read at once.
 */
package com.gardevik.tourists.ui

import android.app.Activity
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.tourists.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerNumberSearchActivityTest {

    @Test
    fun aSearchIsReturnedAndRememberedButAnEmptyOneIsNot() {
        ToastUtil.init(RuntimeEnvironment.getApplication())
        // Opened as the customer list opens it: the history-search route in WeChat-name mode.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.openWithBundle(host, "/OARRenterSourceModule/customerHistorySearch", Bundle().apply { putInt("type", 2) })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CustomerNumberSearchActivity::class.java.name, intent.component?.className)

        val first = Robolectric.buildActivity(CustomerNumberSearchActivity::class.java, intent).setup().get()
        val input = first.findViewById<EditText>(R.id.etNumber)
        // This hint follows from the type 2 put in the bundle.
        assertEquals("请输入微信名", input.hint.toString())
        input.setText("   ")
        // IME_ACTION_NEXT is the editor action that submits a search here; the text is all spaces,
        // so it counts as blank.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        // Blank text is neither searched nor saved: the page stays.
        assertTrue(!first.isFinishing)

        input.setText(" 小周 ")
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT)
        assertTrue(first.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        // The result carries the text without the spaces typed around it.
        assertEquals("小周", shadowOf(first).resultIntent.getStringExtra("search_customer"))

        // The saved search is listed once the save is done, and on the next search page too.
        assertTrue(TestBackend.idleUntil { first.findViewById<RecyclerView>(R.id.rvHistory).adapter!!.itemCount == 1 })
        // The same intent builds a second instance, whose history can only come from what the
        // first one saved.
        val second = Robolectric.buildActivity(CustomerNumberSearchActivity::class.java, intent).setup().get()
        val history = second.findViewById<RecyclerView>(R.id.rvHistory)
        assertTrue(TestBackend.idleUntil { history.adapter!!.itemCount == 1 })
    }
}
