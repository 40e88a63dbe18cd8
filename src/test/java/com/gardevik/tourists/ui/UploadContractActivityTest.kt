package com.gardevik.tourists.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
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
import java.io.ByteArrayInputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UploadContractActivityTest {

    @Test
    fun theLeasesThreePagesAreUploadedForTheTrip() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        MainApplication.get().initPrivacyGatedSdks()
        // The uploads' storage as the start sets it up once the privacy terms are agreed.
        MainApplication.get().initUploadConfig()
        // Agent 25203 and its own trip 25253 with one house.
        server.array("users").add(JsonObject().apply { addProperty("user_id", "25203"); addProperty("nickname", "h25b经纪") })
        val trip = server.array("demand_pushes")[0].asJsonObject.deepCopy().apply {
            addProperty("push_id", "25253"); addProperty("agent_id", "25203"); addProperty("status", "grabbed")
        }
        server.array("demand_pushes").add(trip)
        TestBackend.signIn(app, "t-h25b-upload", "25203")
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)

        // The trip's detail: 收佣 on its house, then 去拍照.
        val detail = Robolectric.buildActivity(PushCluesDetailActivity::class.java,
            Intent(app, PushCluesDetailActivity::class.java).putExtra("push_id", "25253")).setup().get()
        assertTrue(TestBackend.idleUntil { detail.houseAdapter.data.isNotEmpty() })
        detail.houseAdapter.onItemChildClickListener.onItemChildClick(detail.houseAdapter, View(app).apply { id = R.id.tvGetCommission }, 0)
        shadowOf(Looper.getMainLooper()).idle()
        detail.supportFragmentManager.fragments.filterIsInstance<BltMessageDialog>().single().confirmView.performClick()
        val opened = shadowOf(detail).nextStartedActivity
        assertEquals("3001", opened.getStringExtra("house_id"))
        val page = Robolectric.buildActivity(UploadContractActivity::class.java, opened).setup().get()

        // Each page picked from the album.
        for ((slot, name) in listOf(R.id.flFirst to "first", R.id.flContent to "content", R.id.flTail to "tail")) {
            page.findViewById<View>(slot).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val choice = page.supportFragmentManager.fragments.filterIsInstance<BltBottomChoiceDialog>().last()
            choice.onItemClickListener.onItemClick(choice, 1)
            val pick = shadowOf(page).nextStartedActivityForResult
            assertEquals(Intent.ACTION_PICK, pick.intent.action)
            val photo = Uri.parse("content://media/external/images/media/lease_$name")
            shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(name.toByteArray()))
            shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))
        }

        page.findViewById<View>(R.id.btnUpload).performClick()
        // The second and third uploads wait (100 ms steps) for the first one's storage keys.
        assertTrue(TestBackend.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            trip.get("contract_images") != null && page.isFinishing
        })
        assertEquals(listOf("1", "2", "3"), trip.getAsJsonArray("contract_images").map { it.asJsonObject.get("type").asString }.sorted())
    }
}
