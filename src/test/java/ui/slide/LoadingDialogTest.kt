/*
 * Checks, under Robolectric, that a bottom-mode LoadingDialog that is hidden and then asked to
 * show before its activity's first layout still ends fully shown: visible and with no vertical
 * offset.
 */
package ui.slide

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    @Test
    fun aShowBeforeTheFirstLayoutLeavesTheSheetShown() {
        // As the map search does: the sheet starts hidden, and its houses may come before the first layout.
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val sheet = View(controller.get())
        controller.get().setContentView(FrameLayout(controller.get()).apply { addView(sheet, FrameLayout.LayoutParams(-1, 600)) })
        val slide = LoadingDialog(sheet, LoadingDialog.MODE_BOTTOM)
        slide.hideView()
        slide.animateShow()
        // The activity is started only after animateShow, so the show request comes before the
        // first layout. idleFor then runs one second of main-looper time so that posted work can
        // finish before the asserts.
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, sheet.visibility)
        assertEquals(0f, sheet.translationY)
    }
}
