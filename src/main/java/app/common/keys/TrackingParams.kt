package app.common.keys

/**
 * Several keys here repeat TrackingConstants keys with identical strings; a change to one must be
 * mirrored in the other.
 */
object TrackingParams {
    
    // 属性键
    const val TITLE_KEY = "\$title"
    const val ENTRANCE_KEY = "entrance"
    
    /**
     * The "$" marks a preset property name; removing it sends a different, custom property.
     */
    const val HOUSE_ID_KEY = "\$house_id"
    const val PRESET_PARAMETERS_KEY = "preset_parameters"
    const val PUBLIC_PARAMETERS_KEY = "public_parameters"
    
    // 权限与平台属性键
    const val PERMISSION_TYPE_KEY = "permission_type"
    const val IS_OPEN_KEY = "is_open"
    const val CHANNEL_KEY = "channel"
    const val PLATFORM_TYPE_KEY = "platformType"
    
    // 系统信息键
    const val GPS_CITY_KEY = "gps_city"
    const val DEVICE_ID_KEY = "device_id"
    const val ANDROID_CPU_KEY = "android_cpu"
    const val IS_LOGIN_KEY = "is_login"
    
    // 城市信息键
    const val CITY_CODE_KEY = "city_code"
    const val CITY_NAME_KEY = "city_name"
    const val CITY_ID_KEY = "city_id"
    
    // 用户信息键
    const val USER_ID_KEY = "user_id"
    /**
     * Kept apart from USER_ID_KEY so both IDs can be sent in the same event.
     */
    const val BLT_USER_ID_KEY = "blt_user_id"
    
}
