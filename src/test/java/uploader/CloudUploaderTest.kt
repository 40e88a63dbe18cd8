/*
 * Runs CloudUploader.uploadFileToCos end to end under Robolectric, in two cases. In the first,
 * init supplies a secret and the file's bytes are expected under the app's files folder. In the
 * second, fetching the secret throws. Each test writes a small file to the cache folder and passes
 * an UploadListener that collects its callbacks into a list. It then polls until a callback
 * arrives, running the main looper between waits so that callbacks posted to it are delivered.
 */
package uploader

import android.os.Looper
import com.elvalio.uploader.exception.ClientException
import com.elvalio.uploader.exception.ServiceException
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudUploaderTest {

    @Test
    fun uploadedFileLandsInTheConfiguredFolderAndReportsAllFinished() {
        val app = RuntimeEnvironment.getApplication()
        CloudUploader.init(app) {
            // expiredTime is in epoch seconds, 600 s (ten minutes) after now.
            UploaderInitBean(
                secretId = "id", secretKey = "key", sessionToken = "token",
                expiredTime = System.currentTimeMillis() / 1000 + 600,
                region = "ap-test", bucket = "houses", defaultFolder = "img/", type = UploaderInitBean.TYPE_ONE,
            )
        }
        val source = File(app.cacheDir, "photo.jpg").apply { writeText("jpeg bytes") }
        val results = mutableListOf<Pair<UploadFileBean, Boolean>>()

        CloudUploader.uploadFileToCos(source, null, object : UploadListener {
            override fun onFileUploaded(uploadFileBean: UploadFileBean, check: Boolean) {
                results += uploadFileBean to check
            }

            override fun onFileFailed(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
                fail("upload failed: $clientException $serviceException")
            }
        }, "house.jpg")
        // Polls at most 300 times and sleeps 10 ms each time, so the wait is bounded at about
        // three seconds plus looper work. Once a result is in, the remaining rounds do nothing.
        repeat(300) {
            if (results.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        val (file, allFinished) = results.single()
        // The expected full path is the default folder "img/" followed by the name passed to
        // uploadFileToCos.
        assertEquals("img/house.jpg", file.fullPath)
        assertTrue(allFinished)
        assertEquals("jpeg bytes", File(app.filesDir, "cos/ap-test/houses/img/house.jpg").readText())
    }

    @Test
    fun aFailedSecretFetchReportsTheFileAsFailed() {
        val app = RuntimeEnvironment.getApplication()
        // No secret fetched yet, and fetching it fails.
        CloudUploader::class.java.getDeclaredField("type").apply { isAccessible = true }.setInt(null, -1)
        CloudUploader.init(app) { throw IllegalStateException("no network") }
        val source = File(app.cacheDir, "photo.jpg").apply { writeText("jpeg bytes") }
        val failures = mutableListOf<ClientException?>()

        CloudUploader.uploadFileToCos(source, null, object : UploadListener {
            override fun onFileUploaded(uploadFileBean: UploadFileBean, check: Boolean) {
                fail("uploaded without a secret")
            }

            override fun onFileFailed(uploadFileBean: UploadFileBean, clientException: ClientException?, serviceException: ServiceException?) {
                failures += clientException
            }
        }, "house.jpg")
        repeat(300) {
            if (failures.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }

        // The !! operators make a missing exception or a missing cause fail the test instead of
        // letting it pass.
        assertEquals("no network", failures.single()!!.cause!!.message)
    }
}
