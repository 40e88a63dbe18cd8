/*
 * Tests UploaderCredentialProvider. It is built from a one-time config, a supplier for a fresh
 * config, a callback for the config it uses, and a callback for a config of another type. An
 * unexpired one-time config of type 1 is used directly and reported as used. An expired one is
 * skipped and the supplier is asked. When the supplier returns a config of another type, that
 * config is reported through the last callback and getCredentials throws instead of using it.
 */
package app.upload.cos

import com.tencent.qcloud.core.auth.SessionQCloudCredentials
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import uploader.UploaderInitBean

class UploaderCredentialProviderTest {

    /**
     * The time is in seconds since the epoch, the unit that expiredTime is compared in.
     */
    private val now get() = System.currentTimeMillis() / 1000

    @Test
    fun validOneTimeConfigIsUsedWithoutAskingTheProvider() {
        val oneTime = UploaderInitBean(secretId = "once", expiredTime = now + 600, type = 1)
        val obtained = mutableListOf<UploaderInitBean>()
        // The supplier fails if it is called, which proves that the one-time config alone was
        // enough.
        val provider = UploaderCredentialProvider(oneTime, { error("provider asked") }, { obtained += it }, {})

        val credentials = provider.getCredentials() as SessionQCloudCredentials

        assertEquals("once", credentials.secretId)
        assertEquals(listOf(oneTime), obtained)
    }

    @Test
    fun expiredOneTimeConfigIsSkippedAndAnotherTypeIsReportedNotUsed() {
        // This config expired one second ago, so it must not be used.
        val expired = UploaderInitBean(secretId = "old", expiredTime = now - 1, type = 1)
        val ossConfig = UploaderInitBean(secretId = "oss", expiredTime = now + 600, type = 0)
        var changedTo: UploaderInitBean? = null
        val provider = UploaderCredentialProvider(expired, { ossConfig }, {}, { changedTo = it })

        // runCatching captures the throw so that the type-change callback can still be checked.
        val error = runCatching { provider.getCredentials() }.exceptionOrNull()

        assertTrue(error is IllegalStateException)
        assertSame(ossConfig, changedTo)
    }
}
