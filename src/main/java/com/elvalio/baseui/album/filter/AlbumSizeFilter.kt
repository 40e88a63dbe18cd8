package com.elvalio.baseui.album.filter

import android.os.Parcelable
import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/**
 * File size filter.
 * */
@Parcelize
class AlbumSizeFilter @JvmOverloads constructor(
    private val minSize: Long = 0,
    private val maxSize: Long = Long.MAX_VALUE
) : AlbumFileFilter, Parcelable {

    override fun accept(albumFile: AlbumFile): Boolean {
        val size = albumFile.size
        // Both bounds are inclusive; with defaults 0 and Long.MAX_VALUE every non-negative size
        // passes.
        return minSize <= size && size <= maxSize
    }

}
