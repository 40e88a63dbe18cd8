package app.common.keys

/**
 * Each key names one permission request so its "already asked" flag is stored on its own.
 */
object PermissionKeys {
    //地图搜索
    const val mapSearchLocationKey = "map_search_location"
    const val mapSearchGpsKey = "map_search_gps"

    //存读权限
    const val readWriteStorageKey = "read_write_external_storage"
}
