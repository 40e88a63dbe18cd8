/*
 * Tests saving a house's video and photos into the device gallery. open registers an output stream
 * for rows 1 to 10 under both the MediaStore image and video bases, so whatever the screen inserts
 * is captured in gallery by row. It then opens the screen with house 9002's media as TestBackend
 * holds it. Saving is allowed only for a VIP member in the house's city, and makeMember adds that
 * membership on the server between attempts. Saved photos are recognised by comparing their bytes
 * with the backend's placeholder image, and the saved video is read back as UTF-8 text.
 */
package com.gardevik.homemodule.ui

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.TestBackend
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtil
import com.gardevik.homemodule.R
import com.google.gson.JsonObject
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaveHousePhotoActivityTest {

    /** What the screen wrote into the gallery, by row. */
    private val gallery = LinkedHashMap<Uri, ByteArrayOutputStream>()

    /**
     * Signs in an agent of its own, gives each gallery row the screen may insert a stream, and
     * opens the screen directly (nothing in the program starts it) with house 9002's media as the
     * server holds it; [housePhotos] replaces the house's photos.
     */
    private fun open(userId: String, housePhotos: List<String>? = null): SaveHousePhotoActivity {
        val app = RuntimeEnvironment.getApplication()
        val server = TestBackend.pointApp(app)
        ToastUtil.init(app)
        // The mobile number is 1380000 followed by the id, for example 13800001501.
        server.array("users").add(JsonObject().apply { addProperty("user_id", userId); addProperty("mobile", "1380000$userId") })
        TestBackend.signIn(app, "ut-photo-$userId", userId)
        // Granted on the application's shadow, so the screen's storage permission check passes
        // without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        for (base in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
            for (id in 1..10) {
                val row = Uri.parse("$base/$id")
                // The supplier records each stream under its row only when the resolver opens that
                // row, so gallery fills exactly as the screen writes.
                shadowOf(app.contentResolver).registerOutputStreamSupplier(row) { ByteArrayOutputStream().also { gallery[row] = it } }
            }
        }
        val media = server.obj("house_media_files").getAsJsonObject("9002")
        val intent = Intent(app, SaveHousePhotoActivity::class.java)
            .putExtra("houseId", "9002")
            .putExtra("videoUrl", media.get("video_url").asString)
            .putExtra("videoCoverUrl", media.get("video_cover_url").asString)
            .putStringArrayListExtra("housePhotos", ArrayList(housePhotos ?: media.getAsJsonArray("house_photos").map { it.asString }))
            .putStringArrayListExtra("subdistrictPhotos", ArrayList(media.getAsJsonArray("subdistrict_photos").map { it.asString }))
        // visible() attaches the window, so the grid lays out and its view holders can be found.
        return Robolectric.buildActivity(SaveHousePhotoActivity::class.java, intent).setup().visible().get()
    }

    /** A VIP membership in house 9002's city for a day. */
    private fun makeMember(userId: String) {
        TestBackend.server.array("vip_members").add(JsonObject().apply {
            // Expiry is in epoch seconds: current milliseconds divided by 1000, plus 86400, which
            // is one day ahead.
            addProperty("user_id", userId); addProperty("city_id", "1"); addProperty("expiration_time", (System.currentTimeMillis() / 1000 + 86400).toString())
        })
    }

    /** The server's photos are its placeholder image. */
    private val placeholder = java.io.File("stubs/backend/placeholder.png").readBytes()

    /**
     * Returns the dialog's message only while the dialog is added, so a dismissed or never-shown
     * dialog reads as null.
     */
    private fun SaveHousePhotoActivity.shownMessage(): String? =
        (supportFragmentManager.findFragmentByTag("BltMessageDialog") as BltMessageDialog?)?.takeIf { it.isAdded }?.message?.toString()

    @Test
    fun aMemberKeepsTheChosenPhotosAndTheVideoWhileOthersAreSentToTheVipCentre() {
        val screen = open("1501")
        val grid = screen.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = grid.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SaveHousePhotoActivity.MediaInfo, *>
        // The video first, then the house's photos (chosen) and the subdistrict's (not chosen).
        assertEquals(listOf(0, 1, 1, 2), adapter.data.map { it.type })
        assertEquals(listOf(false, true, true, false), adapter.data.map { it.isChecked })
        // This button checks every item, the video and the subdistrict photo included, as the
        // states after the tap show.
        screen.findViewById<View>(R.id.btvSaveHousePhotosAndCommunityPhotosAndVideo).performClick()
        assertTrue(TestBackend.idleUntil { grid.findViewHolderForAdapterPosition(1) != null })
        // One house photo taken back by tapping it.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // All four were checked, and the tap on position 1 unchecks only that item, which leaves
        // three chosen.
        assertEquals(listOf(true, false, true, true), adapter.data.map { it.isChecked })

        // Not a member: the check answers tips, which lead to the VIP centre; nothing is kept.
        screen.findViewById<View>(R.id.bltSave).performClick()
        assertTrue(TestBackend.idleUntil { screen.shownMessage() == "开通会员后可保存房源图片和视频" })
        (screen.supportFragmentManager.findFragmentByTag("BltMessageDialog") as BltMessageDialog).confirmView.performClick()
        assertEquals("com.gardevik.user.ui.VipActivity", shadowOf(screen).nextStartedActivity.component?.className)
        assertTrue(TestBackend.idleUntil { screen.shownMessage() == null })
        assertTrue(gallery.isEmpty())

        // A member keeps the three chosen items (the video and two photos), one after another, in the gallery.
        makeMember("1501")
        screen.findViewById<View>(R.id.bltSave).performClick()
        assertTrue(TestBackend.idleUntil { screen.shownMessage() == "图片/视频已全部保存完毕" })
        // Sorted, so the check does not depend on save order; "photo" marks bytes equal to the
        // placeholder.
        assertEquals(listOf("house 9002: m/house/9002.mp4", "photo", "photo"),
            gallery.values.map { if (it.toByteArray().contentEquals(placeholder)) "photo" else it.toString("UTF-8") }.sorted())
        // Exactly one written row lies under the video base, so the video went to video storage
        // and both photos to images.
        assertEquals(1, gallery.keys.count { it.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()) })
    }

    @Test
    fun aFileTheServerLacksStopsTheSavingAndTheCountSaysHowManyWereKept() {
        // The membership exists before the screen opens, so the first save proceeds.
        makeMember("1502")
        val screen = open("1502", listOf("m/house/9002-1.jpg", "m/house/9002-gone.jpg"))
        // The house's photos as they start chosen: the first is kept, the second is not found.
        screen.findViewById<View>(R.id.bltSave).performClick()
        assertTrue(TestBackend.idleUntil { screen.shownMessage() != null })
        // One photo was found and one was missing, so the counts read 1 kept and 1 failed.
        assertEquals("成功保存1张图片/个视频，失败1张/个", screen.shownMessage())
        // Only the photo that was found reached the gallery.
        assertEquals(listOf(true), gallery.values.map { it.toByteArray().contentEquals(placeholder) })
    }
}
