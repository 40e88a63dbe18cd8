/*
 * Checks that BitmapUtil.compress, given a source file that holds text rather than image data,
 * returns null and writes no output file, under Robolectric's native graphics mode.
 */
package image

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BitmapUtilTest {

    @Test
    fun aSourceThatIsNotAnImageCompressesToNothing() {
        val app = RuntimeEnvironment.getApplication()
        // A .jpg name over text content, so only decoding can tell that it is not an image.
        val source = File(app.cacheDir, "note.jpg").apply { writeText("not a picture") }
        val out = File(app.cacheDir, "photo/out.jpg")
        val options = BitmapUtil.CompressOptions.Builder()
            .setContext(app)
            .setSourcePath(source.absolutePath)
            .setMaxKb(1024)
            .setReqWidth(2000)
            .setReqHeight(2000)
            .setCompressedPath(out.absolutePath)
            .build()

        // The callers keep the original when compress gives nothing back.
        assertNull(BitmapUtil.compress(options))
        // No output file is left at the compressed path.
        assertFalse(out.exists())
    }
}
