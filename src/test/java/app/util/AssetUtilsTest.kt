package app.util

import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AssetUtilsTest {

    @Test
    fun copyAssetListFailsWhenOneOfItsAssetsCannotBeCopied() {
        val app = RuntimeEnvironment.getApplication()
        val destDir = File(app.filesDir, "copied").apply { mkdirs() }.path + "/"

        val copied = AssetUtils.copyAssetList(app.assets, listOf("filter_data.json", "no_such_asset.json"), destDir)

        assertTrue(File(destDir + "filter_data.json").length() > 0)
        assertFalse(copied)
    }

    @Test
    fun computeLogPowerOfLoudSamplesIsTenTimesTheLogOfTheirMeanSquare() {
        fun samples(vararg values: Int) =
            ByteBuffer.allocate(4 * values.size).order(ByteOrder.LITTLE_ENDIAN).apply { values.forEach { putInt(it) } }.array()

        // Mean square 2.5e9 gives 93.98 dB; 4e18 gives 186.02 dB.
        assertEquals(93, AssetUtils.computeLogPower(samples(50000, -50000), 1))
        assertEquals(186, AssetUtils.computeLogPower(samples(2000000000, -2000000000, 2000000000), 1))
    }
}
