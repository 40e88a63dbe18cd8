/*
 * Walks a first launch from SplashActivity, through the privacy-policy dialog, to MainActivity,
 * capturing each screen along the way with show. show paints the activity window and any dialog
 * windows into one PNG, then prints the visible texts of each window, top window first. The fixed
 * idle times let server replies and layout settle before a capture. After the agree tap, the API
 * address is set again so later page loads also reach TestBackend's server.
 */
package com.gardevik.hire.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.TestBackend
import com.gardevik.hire.R
import com.gardevik.hire.main.ui.SplashActivity
import network.api.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not part of `mvn test`): the app as a new user meets it, from App
 * and SplashActivity against the backend stand-in. Each screen on top is saved to target/screens/
 * and its visible texts are printed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun start() {
        val server = TestBackend.pointApp(RuntimeEnvironment.getApplication())
        // Printing the server URL lets the run's console output be matched to the requests it
        // served.
        println("backend stand-in at ${server.baseUrl}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A condition that never holds runs the main looper for 500 ms, which is enough time for
        // the policy dialog to appear.
        TestBackend.idleUntil(500) { false }
        val policy = ShadowDialog.getLatestDialog()
        assertNotNull("the privacy-policy dialog", policy)
        show("01-privacy-policy", splash.window.decorView, policy.window!!.decorView)

        policy.findViewById<View>(R.id.tvAgree).performClick()
        // The agreement derives the web pages' site from the API address again: point it at the stand-in after.
        ApiConfig.resolvedBaseUrl = server.baseUrl
        var next: android.content.Intent? = null
        // The lambda both records and tests the next started activity, so next holds the intent
        // once the splash moves on.
        TestBackend.idleUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)

        // MainActivity is built from the exact intent the splash started, so it receives whatever
        // extras the splash put in.
        val main: Activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        TestBackend.idleUntil(3_000) { false }
        show("02-main", main.window.decorView)
    }

    /** Draws the windows, bottom one first (a dialog window sits at the bottom of the screen). */
    private fun show(name: String, vararg windows: View) {
        val base = windows[0]
        // coerceAtLeast(1) is needed because createBitmap throws for a zero width or height, which
        // a view that was never laid out reports.
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        base.draw(canvas)
        for (window in windows.drop(1)) {
            canvas.save()
            // A translucent black wash over everything painted so far dims the screen under each
            // extra window.
            canvas.drawColor(0x66000000)
            // Aligns the window to the bottom of the base. For example, a 1920-high base with a
            // 600-high dialog draws the dialog at y 1320, while a window taller than the base is
            // drawn from y 0.
            canvas.translate(0f, (base.height - window.height).coerceAtLeast(0).toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREEN ${file.path} (${bitmap.width}x${bitmap.height})")
        // Windows are reversed so the top window's texts print first, each line prefixed so it
        // stands apart from other output.
        for (window in windows.reversed()) texts(window).flatMap { it.lines() }.forEach { println("  | $it") }
    }

    /**
     * Collects texts depth first, trimmed and with empty ones dropped. A view that is not shown
     * returns nothing, which also cuts off every child under a hidden group.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
