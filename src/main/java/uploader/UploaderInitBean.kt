package uploader

/**
 * Times default to 0 and type to DEFAULT_TYPE, so an unset bean is distinguishable from TYPE_ZERO
 * or TYPE_ONE.
 */
data class UploaderInitBean(var secretId: String = "",
                            var secretKey: String = "",
                            var sessionToken: String = "",
                            var expiredTime: Long = 0L,
                            var startTime: Long = 0L,
                            var region: String = "",
                            var bucket: String = "",
                            var defaultFolder: String = "",
                            var type: Int = DEFAULT_TYPE) {
    companion object {
        const val DEFAULT_TYPE = -1

        const val TYPE_ZERO = 0

        const val TYPE_ONE = 1
    }
}
