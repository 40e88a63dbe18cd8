package com.elvalio.baseui.album.filter

import android.os.Parcelable
import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/**
 * Video time filter.
 * */
@Parcelize
class VideoLengthMaxFilter(val maxVideoLength: Int) : AlbumFileFilter, Parcelable {
    /**
     * Duration is compared directly against maxVideoLength with no unit conversion, so both must
     * share the same unit; equal length passes.
     */
    override fun accept(albumFile: AlbumFile): Boolean {
        // Files of media type 1 always pass; others must not exceed the maximum length
        return albumFile.mediaType == 1 || albumFile.duration <= maxVideoLength
    }
}
