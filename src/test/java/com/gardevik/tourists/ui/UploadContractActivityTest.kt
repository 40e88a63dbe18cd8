/*
 * Tests the lease upload page, reached the way an agent reaches it. openUpload seeds a user and a
 * grabbed copy of the first demand push on the test server, and signs that agent in. It then opens
 * the trip detail, taps the commission action and confirms its dialog, and builds
 * UploadContractActivity from the intent the confirm started. choose taps an image slot and picks
 * an entry from the slot's bottom dialog. Permissions and device setup must come before
 * openUpload, since the page is set up inside it.
 */
package com.gardevik.tourists.ui

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import app.MainApplication
import backend.TestBackend
import com.elvalio.baseui.dialog.BltBottomChoiceDialog
import com.elvalio.baseui.dialog.BltMessageDialog
import com.gardevik.tourists.R
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UploadContractActivityTest {

    /**
     * One application shared by the helpers and the tests; RobolectricTestRunner provides a fresh
     * one for each test.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Agent [agentId]'s own trip [tripId] with one house: 收佣 on it, then 去拍照 opens the lease upload. */
    private fun openUpload(agentId: String, tripId: String): Pair<JsonObject, UploadContractActivity> {
        val server = TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        // The uploads' storage as the start sets it up once the privacy terms are agreed.
        MainApplication.get().initUploadConfig()
        server.array("users").add(JsonObject().apply { addProperty("user_id", agentId); addProperty("nickname", "沈经纪") })
        // A deep copy of the first seeded push keeps that push's house list, while changing id,
        // owner and status leaves the original untouched; the same object is returned, so the test
        // can later read what the server writes into it.
        val trip = server.array("demand_pushes")[0].asJsonObject.deepCopy().apply {
            addProperty("push_id", tripId); addProperty("agent_id", agentId); addProperty("status", "grabbed")
        }
        server.array("demand_pushes").add(trip)
        // The session token includes the agent id, so each agent signed in gets its own token.
        TestBackend.signIn(app, "t-upload-$agentId", agentId)
        val detail = Robolectric.buildActivity(PushCluesDetailActivity::class.java,
            Intent(app, PushCluesDetailActivity::class.java).putExtra("push_id", tripId)).setup().get()
        // Position 0 is clicked below only after the trip's houses have arrived, so it is a real
        // row.
        assertTrue(TestBackend.idleUntil { detail.houseAdapter.data.isNotEmpty() })
        // The child click is fired straight at the adapter with a new View carrying the
        // tvGetCommission id, since the view id is all the listener is given; no bound row is
        // needed.
        detail.houseAdapter.onItemChildClickListener.onItemChildClick(detail.houseAdapter, View(app).apply { id = R.id.tvGetCommission }, 0)
        // Idling lets the dialog fragment the click shows be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the click showed no confirm dialog or showed more than one.
        detail.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single().confirmView.performClick()
        val opened = shadowOf(detail).nextStartedActivity
        // 3001 is the house of the copied trip, and the upload page receives it as house_id.
        assertEquals("3001", opened.getStringExtra("house_id"))
        return trip to Robolectric.buildActivity(UploadContractActivity::class.java, opened).setup().get()
    }

    /** Taps a page's slot and picks [choice] (0 拍照, 1 相册) from its dialog. */
    private fun choose(page: UploadContractActivity, slot: Int, choice: Int) {
        page.findViewById<View>(slot).performClick()
        // The bottom dialog is added by a fragment transaction, so the looper is idled before the
        // fragments are searched.
        shadowOf(Looper.getMainLooper()).idle()
        // last() takes the newest dialog, since dialogs opened for earlier slots can still be
        // among the fragments.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last()
        dialog.onItemClickListener.onItemClick(dialog, choice)
    }

    @Test
    fun theLeasesThreePagesAreUploadedForTheTrip() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val (trip, page) = openUpload("25203", "25253")

        // Each page picked from the album.
        for ((slot, name) in listOf(R.id.flFirst to "first", R.id.flContent to "content", R.id.flTail to "tail")) {
            choose(page, slot, 1)
            // nextStartedActivityForResult removes the request it returns, so each round of the
            // loop reads its own slot's pick.
            val pick = shadowOf(page).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            val photo = Uri.parse("content://media/external/images/media/lease_$name")
            // Registering a stream for the Uri lets the page read the picked photo through the
            // content resolver; the bytes are just the slot's name.
            shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(name.toByteArray()))
            // The result is passed back against the same intent, so Robolectric matches it to the
            // page's pending request.
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        }

        page.findViewById<View>(R.id.btnUpload).performClick()
        // The second and third uploads wait (100 ms steps) for the first one's storage keys.
        assertTrue(TestBackend.idleUntil {
            // Each check moves the clock forward 100 ms so the page's timed waits run; a plain
            // idle would not advance time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Both must hold: the server has stored the images on the trip, and the page has
            // closed itself after the upload.
            trip.get("contract_images") != null && page.isFinishing
        })
        // The types are sorted so the order in which the three uploads land does not matter; there
        // is one record per slot.
        assertEquals(listOf("1", "2", "3"), trip.getAsJsonArray("contract_images").map { it.asJsonObject.get("type").asString }.sorted())
    }

    @Test
    fun takingALeasePhotoHandsTheCameraAFileOfTheAppsProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // A camera app on the device, its storage mounted.
        ShadowEnvironment.setExternalStorageState(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!, Environment.MEDIA_MOUNTED)
        val camera = ComponentName("camera", "camera.Capture")
        // Registering an activity with an ACTION_IMAGE_CAPTURE filter in the default category
        // gives the page a camera to resolve; without it there is no app to send the capture to.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val page = openUpload("39201", "39211").second

        choose(page, R.id.flFirst, 0)
        val capture = shadowOf(page).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output must be a content Uri under the app's provider authority rather than a file
        // Uri, since Android does not let a file Uri be handed to another app.
        assertEquals("content" to "com.gardevik.hire.FileProvider", output.scheme to output.authority)
    }
}
