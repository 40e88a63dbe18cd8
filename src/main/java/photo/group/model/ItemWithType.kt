package photo.group.model

/**
 * itemType defaults to 0; item may be null, so callers must handle null.
 */
data class ItemWithType<T>(val item:T?, val itemType:Int = 0)
