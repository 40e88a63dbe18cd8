package com.elvalio.baseui.album.filter

import android.os.Parcelable
import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/**
 * Handle filtering of specified type resource.
 * */
@Parcelize
class AlbumMimeTypeFilter(
    private val includeMimeTypes: ArrayList<String>? = null,
    private val excludeMimeTypes: ArrayList<String>? = null
) : AlbumFileFilter, Parcelable {

    override fun accept(albumFile: AlbumFile): Boolean {
        // Include list takes precedence: when it is non-empty, the exclude list is ignored
        // entirely, even if a type appears in both.
        return if (includeMimeTypes != null && includeMimeTypes.isNotEmpty()) {
            includeMimeTypes.contains(albumFile.mimeType)
        } else if (excludeMimeTypes != null && excludeMimeTypes.isNotEmpty()) {
            !excludeMimeTypes.contains(albumFile.mimeType)
        } else {
            // Null or empty lists on both sides mean no restriction, so every file passes.
            true
        }
    }

}
