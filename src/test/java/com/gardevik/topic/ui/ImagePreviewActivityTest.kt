/*
 * Drives the image preview screen the way other pages reach it. A bare host activity asks Router
 * for the preview route with the photo list and a start index. The test checks that the started
 * intent names ImagePreviewActivity and builds the screen from that same intent. It then checks
 * the page counter, the list size and that the back arrow finishes the screen.
 */
package com.gardevik.topic.ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.Router
import backend.TestBackend
import com.gardevik.topic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    @Test
    fun opensThePhotosByItsRouteAtTheTappedOneAndClosesByTheBackArrow() {
        // Opened as the house pages open it: the preview route with every photo and the tapped index.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val photos = arrayListOf("http://localhost/a.jpg", "http://localhost/b.jpg", "http://localhost/c.jpg")
        Router.openWithBundle(host, "/OARTopicModule/imagePreviewPage", Bundle().apply {
            putStringArrayList("data", photos)
            // The position is zero-based, so index 1 over three photos is expected to read "2/3"
            // in the page counter.
            putInt("position", 1)
        })
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ImagePreviewActivity::class.java.name, intent.component?.className)
        val preview = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        // The counter is polled through TestBackend.idleUntil instead of being read once, so it
        // may be filled after setup returns.
        assertTrue(TestBackend.idleUntil { preview.findViewById<TextView>(R.id.tvPage).text.toString() == "2/3" })
        assertEquals(3, preview.findViewById<RecyclerView>(R.id.rvPreview).adapter!!.itemCount)

        // The back arrow is expected to finish the activity, which isFinishing reports.
        preview.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(preview.isFinishing)
    }
}
