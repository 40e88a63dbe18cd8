package album

/**
 * Key strings shared by the album screens and their listener fragment.
 */
object AlbumConstants {
    const val useOriginalPhotoKey: String = "use_original_photo"
    const val selectedKey = "selected"
    const val filtersKey = "filters"
    const val maxSizeKey = "max_size"
    const val chooseTypeKey = "choose_type"

    val tag = "AlbumListenerFragment"
}
