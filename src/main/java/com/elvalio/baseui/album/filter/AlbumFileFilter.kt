package com.elvalio.baseui.album.filter

import android.os.Parcelable
import com.elvalio.baseui.entity.AlbumFile

/**
 * Decides whether a file of the album may be listed and picked. Filters travel to the album screen in its intent, so each is Parcelable.
 */
interface AlbumFileFilter : Parcelable {
    /** True when albumFile passes this filter. */
    fun accept(albumFile: AlbumFile): Boolean
}
