package com.elvalio.baseui.album.filter

import com.elvalio.baseui.entity.AlbumFile

/**
 * Decides whether a file of the album may be listed and picked.
 */
interface AlbumFileFilter {
    /** True when albumFile passes this filter. */
    fun accept(albumFile: AlbumFile): Boolean
}
