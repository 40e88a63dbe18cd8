package app.util2

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import com.gardevik.base.entity.VideoInfoEntity

/**
 * <p>
 * 视频查询工具类
 **/
object VideoQuery {

    /**
     * DURATION is in milliseconds here, matching the query bounds built below; other columns are
     * read by name.
     */
    private val VIDEO_PROJECTION = arrayOf(
        MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.SIZE, MediaStore.Video.Media.HEIGHT,
        MediaStore.Video.Media.WIDTH,
        MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.TITLE,
        MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.DURATION,
        MediaStore.Video.Media.RESOLUTION
    )

    private val THUMBNAIL_PROJECTION = arrayOf(
        MediaStore.Images.Thumbnails.DATA,
        MediaStore.Video.Thumbnails.VIDEO_ID,
        MediaStore.Images.Thumbnails.WIDTH,
        MediaStore.Images.Thumbnails.HEIGHT
    )

    /**
     * @param maxSecond 最大视频时长(s)
     * @param minSecond 最小视频时长(s)
     */
    fun queryVideos(
        context: Context, maxSecond: Int, minSecond: Int
    ): MutableList<VideoInfoEntity> {
        val list = ArrayList<VideoInfoEntity>()
        // Both bounds are exclusive, so a video exactly maxSecond or minSecond long is left out.
        val selection = "${MediaStore.Video.Media.DURATION} < ? and ${MediaStore.Video.Media.DURATION} > ?"
        // Seconds become milliseconds: maxSecond 60 gives "60000". Int multiplication, so inputs
        // above about 2147483 s overflow.
        val selectionArgs = arrayOf((maxSecond * 1000).toString(), (minSecond * 1000).toString())
        // Newest videos come first. A null cursor yields an empty list.
        val cursor = context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            VIDEO_PROJECTION,
            selection,
            selectionArgs,
            MediaStore.Video.Media.DATE_ADDED + " DESC"  // 降序
        )

        cursor?.let {
            if (it.moveToFirst()) {
                do {
                    val entity = VideoInfoEntity()
                    val id = it.getInt(it.getColumnIndex(MediaStore.Video.Media._ID))
                    val path = it.getString(it.getColumnIndex(MediaStore.Video.Media.DATA))
                    val size = it.getLong(it.getColumnIndex(MediaStore.Video.Media.SIZE))
                    val displayName =
                        it.getString(it.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME))
                    val title = it.getString(it.getColumnIndex(MediaStore.Video.Media.TITLE))
                    val mimeType =
                        it.getString(it.getColumnIndex(MediaStore.Video.Media.MIME_TYPE))
                    val duration =
                        it.getLong(it.getColumnIndex(MediaStore.Video.Media.DURATION))
                    // One extra thumbnail query runs per video row.
                    val selectionArg = "${MediaStore.Video.Thumbnails.VIDEO_ID}=$id"
                    val thumbnailCursor: Cursor? = context.contentResolver.query(
                        MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                        THUMBNAIL_PROJECTION,
                        selectionArg, null, null
                    )
                    // When several thumbnail rows match, the last one read wins. With none, the
                    // thumbnail path, width and height stay at the entity defaults.
                    thumbnailCursor?.let { tc ->
                        if (tc.moveToFirst()) {
                            do {
                                val thumbnailPath = tc.getString(
                                    tc.getColumnIndex(
                                        MediaStore.Video.Thumbnails.DATA
                                    )
                                )
                                val width = tc.getLong(
                                    tc.getColumnIndex(
                                        MediaStore.Video.Thumbnails.WIDTH
                                    )
                                )
                                val height = tc.getLong(
                                    tc.getColumnIndex(
                                        MediaStore.Video.Thumbnails.HEIGHT
                                    )
                                )

                                entity.thumbnailData = thumbnailPath
                                entity.width = width
                                entity.height = height
                            } while (tc.moveToNext())
                        }
                        tc.close()
                    }

                    entity.id = id
                    entity.path = path
                    entity.size = size
                    entity.displayName = displayName
                    entity.title = title
                    entity.mimeType = mimeType
                    entity.duration = duration
                    list.add(entity)
                } while (it.moveToNext())
            }
            // The cursor is closed only after the whole list is built.
            it.close()
        }
        return list
    }
}
