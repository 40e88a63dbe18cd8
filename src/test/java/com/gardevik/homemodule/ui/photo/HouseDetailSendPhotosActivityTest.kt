/*
 * Checks the screen that sends a house's media. Loading house 2001 fills the shared view model
 * with three media and preselects every photo, video and property id. Toggling a media item
 * removes its id from the chosen set, and submitting writes one package with the remaining ids.
 * The second test recreates the screen while a save is pending and still requires loading to end.
 */
package com.gardevik.homemodule.ui.photo

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import backend.TestBackend
import homemodule.photo.HouseMediaViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HouseDetailSendPhotosActivityTest {

    @Test
    fun theHouseMediaComeAllChosenAndTheChosenOnesAreSaved() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        // As HouseDetailActivity opens it: the house id as an extra.
        val intent = Intent(app, HouseDetailSendPhotosActivity::class.java).putExtra("house_id", "2001")
        val activity = Robolectric.buildActivity(HouseDetailSendPhotosActivity::class.java, intent).setup().get()
        // The model comes from the activity's own ViewModelProvider, so it is the same instance
        // the screen uses.
        val model = ViewModelProvider(activity)[HouseMediaViewModel::class.java]
        assertTrue(TestBackend.idleUntil { model.mediaList.value?.size == 3 })
        assertEquals(setOf("m1", "m2"), model.selectedPhotoIds.value)
        assertEquals(setOf("v1"), model.selectedVideoIds.value)
        assertEquals(setOf("p1"), model.selectedPropertyIds.value)

        // m1 starts chosen, so this toggle unchooses it, leaving photo_ids as "m2".
        model.toggleMedia(model.mediaList.value!!.first { it.media_id == "m1" })
        model.submitMedia(activity)
        assertTrue(TestBackend.idleUntil { server.array("house_packages").size() == 1 })
        val saved = server.array("house_packages")[0].asJsonObject
        assertEquals("m2", saved.get("photo_ids").asString)
        assertEquals("v1", saved.get("video_ids").asString)
        assertEquals("p1", saved.get("property_ids").asString)
    }

    @Test
    fun aSaveAnsweredAfterTheScreenTurnsStillFinishes() {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        val intent = Intent(app, HouseDetailSendPhotosActivity::class.java).putExtra("house_id", "2001")
        val screen = Robolectric.buildActivity(HouseDetailSendPhotosActivity::class.java, intent).setup()
        // Because the model is taken from the first activity instance, the same ViewModel is held
        // across the recreate below.
        val model = ViewModelProvider(screen.get())[HouseMediaViewModel::class.java]
        assertTrue(TestBackend.idleUntil { model.mediaList.value?.size == 3 })

        val packages = server.array("house_packages")
        val before = packages.size()
        model.submitMedia(screen.get())
        // The screen turns while the save is on its way; the answer comes to the old screen's call.
        screen.recreate()
        assertTrue(TestBackend.idleUntil { packages.size() == before + 1 })
        // The saved package is removed again so the shared array is left as the test found it.
        packages.remove(before)
        assertTrue(TestBackend.idleUntil { model.loading.value == false })
    }
}
