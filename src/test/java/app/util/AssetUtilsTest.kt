package app.util

import java.io.File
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
}
