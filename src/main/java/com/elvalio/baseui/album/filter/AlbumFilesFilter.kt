package com.elvalio.baseui.album.filter

import android.os.Parcelable
import com.elvalio.baseui.entity.AlbumFile
import kotlinx.parcelize.Parcelize

/**
 * Filter specified album files.
 * */
@Parcelize
class AlbumFilesFilter(
    private val excludesFiles: ArrayList<AlbumFile>
) : AlbumFileFilter, Parcelable {

    /**
     * Matching relies on AlbumFile equality as used by contains, so an excluded file must compare
     * equal to the candidate to be rejected.
     */
    override fun accept(albumFile: AlbumFile): Boolean {
        return !excludesFiles.contains(albumFile)
    }

}
