/*
 * Checks that AlbumLoader turns a media-store query into photo folders and can find one photo by
 * its display name. The nested Media provider is registered under the MediaStore authority, so the
 * loader's resolver queries reach it and get three fixed rows. The loader is given a MIME filter
 * that drops GIFs, so only the two JPEG rows are grouped. Folders come back with a leading folder
 * that holds every kept photo, followed by one folder per bucket.
 */
package album

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import com.elvalio.baseui.album.filter.AlbumMimeTypeFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlbumLoaderTest {

    /** The device's media store: three photos, newest first, in two albums. */
    class Media : ContentProvider() {
        /**
         * Rows are kept in descending _id order and are returned as listed, because query ignores
         * the sort argument; the newest-first result depends on this order.
         */
        private val rows = listOf(
            mapOf("_id" to 3L, "_display_name" to "c.jpg", "mime_type" to "image/jpeg", "bucket_display_name" to "Camera"),
            mapOf("_id" to 2L, "_display_name" to "b.gif", "mime_type" to "image/gif", "bucket_display_name" to "WeChat"),
            mapOf("_id" to 1L, "_display_name" to "a.jpg", "mime_type" to "image/jpeg", "bucket_display_name" to "WeChat"),
        )

        /**
         * Uri, selection and sort are ignored. With args present, only rows whose _display_name
         * equals args[0] are returned; with args null, all three rows are returned.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            rows.filter { args == null || it["_display_name"] == args[0] }
                .forEach { row -> cursor.addRow(projection!!.map { row[it] ?: 0 }) }
            return cursor
        }

        /**
         * Only query is exercised; the other overrides return neutral values so that the provider
         * can be registered.
         */
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun photosAreGroupedByAlbumBehindAllPhotosAndFiltered() {
        Robolectric.setupContentProvider(Media::class.java, MediaStore.AUTHORITY)
        val context = RuntimeEnvironment.getApplication()
        // Excluding image/gif drops b.gif, which leaves WeChat with only a.jpg.
        val noGif = listOf(AlbumMimeTypeFilter(excludeMimeTypes = arrayListOf("image/gif")))
        val loader = AlbumLoader(context, noGif, null)

        val folders = loader.imageFolders()

        // Trace: 3 rows minus the GIF gives 2 in the leading folder, then Camera holds c.jpg (1)
        // and WeChat holds a.jpg (1).
        assertEquals(listOf("所有图片" to 2, "Camera" to 1, "WeChat" to 1), folders.map { it.name to it.albumFiles.size })
        assertEquals(uriOf(3), folders[0].albumFiles[0].uri)
        // A photo just taken is found by its file name.
        assertEquals(listOf(uriOf(1)), loader.loadFiles(context, null, "a.jpg")!!.map { it.uri })
    }

    /**
     * Builds the item URI in the form the loader is expected to produce: the row's _id appended to
     * the external images content URI.
     */
    private fun uriOf(id: Long) = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
}
