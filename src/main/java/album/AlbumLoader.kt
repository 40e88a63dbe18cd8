/*
 * Queries MediaStore newest first, turns each row into an AlbumFile, and drops any file that a
 * filter rejects. group then puts every kept file in a leading all-files folder and also in one
 * folder per bucket name. Bucket folders are created in the order buckets first appear, so both
 * folders and their contents follow the date sort. The image and video calls differ only in
 * content URI, media type, filters and leading folder name, and loadFiles narrows the same query
 * to one display name.
 */
package album

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.elvalio.baseui.album.filter.AlbumFileFilter
import com.elvalio.baseui.entity.AlbumFile
import photo.group.model.AlbumFolder

/**
 * 从 MediaStore 读出本机的图片和视频，按相册分组。第一个文件夹是“所有图片”/“所有视频”，
 * 之后是各个相册，按最新文件的先后排列；不被过滤器接受的文件不列出。
 */
class AlbumLoader(
    context: Context,
    private val imageFilters: List<AlbumFileFilter>?,
    private val videoFilters: List<AlbumFileFilter>?
) {
    /**
     * Holding the application context instead of the caller's keeps an activity from being
     * retained by the loader.
     */
    private val context = context.applicationContext

    fun imageFolders(): MutableList<AlbumFolder> =
        group("所有图片", query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumFile.MEDIA_TYPE_IMAGE, imageFilters, null))

    fun videoFolders(): MutableList<AlbumFolder> =
        group("所有视频", query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, AlbumFile.MEDIA_TYPE_VIDEO, videoFilters, null))

    /** 名为 name 的图片（刚拍的照片），新的在前；查不到时为空 */
    fun loadFiles(context: Context, filters: List<AlbumFileFilter>?, name: String): List<AlbumFile>? =
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, AlbumFile.MEDIA_TYPE_IMAGE, filters, name)

    private fun group(allName: String, files: List<AlbumFile>): MutableList<AlbumFolder> {
        val folders = ArrayList<AlbumFolder>()
        val all = AlbumFolder(allName)
        folders.add(all)
        val buckets = LinkedHashMap<String, AlbumFolder>()
        for (file in files) {
            all.albumFiles.add(file)
            // Files with no bucket name stay in the all-files folder but join no album folder.
            val bucket = file.bucketName ?: continue
            // getOrPut creates and appends a folder the first time a bucket is seen. For example,
            // rows from buckets A, B, A give folders [all, A, B], with A holding two files.
            buckets.getOrPut(bucket) { AlbumFolder(bucket).also { folders.add(it) } }.albumFiles.add(file)
        }
        return folders
    }

    private fun query(
        context: Context, contentUri: Uri, mediaType: Int,
        filters: List<AlbumFileFilter>?, displayName: String?
    ): List<AlbumFile> {
        val video = mediaType == AlbumFile.MEDIA_TYPE_VIDEO
        val projection = mutableListOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT
        )
        // DURATION is appended last so that it is column 8, which is read only for videos. Image
        // queries have eight columns, 0 to 7, which the index reads below rely on.
        if (video) projection.add(MediaStore.MediaColumns.DURATION)
        // With no name, selection and args stay null and every row is returned. With a name, the
        // value is bound through the ? placeholder rather than pasted into the selection.
        val selection = displayName?.let { "${MediaStore.MediaColumns.DISPLAY_NAME} = ?" }
        val args = displayName?.let { arrayOf(it) }
        val files = ArrayList<AlbumFile>()
        val cursor: Cursor = context.contentResolver.query(
            contentUri, projection.toTypedArray(), selection, args,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        ) ?: return files
        // use closes the cursor even if reading a row throws.
        cursor.use {
            while (it.moveToNext()) {
                val file = AlbumFile()
                file.mediaType = mediaType
                file.uri = ContentUris.withAppendedId(contentUri, it.getLong(0))
                file.path = it.getString(1)
                file.mimeType = it.getString(2)
                file.bucketName = it.getString(3)
                // DATE_ADDED is in seconds.
                file.timestamp = it.getLong(4) * 1000
                file.size = it.getLong(5)
                val width = it.getInt(6)
                val height = it.getInt(7)
                // Zero height gives ratio 0 instead of a division by zero. For example, 1920 by
                // 1080 gives about 1.78.
                file.ratio = if (height > 0) width.toFloat() / height else 0f
                if (video) file.duration = it.getLong(8)
                // A file is kept when there are no filters or every filter accepts it; a single
                // rejection drops it.
                if (filters.isNullOrEmpty() || filters.all { filter -> filter.accept(file) }) files.add(file)
            }
        }
        return files
    }
}
