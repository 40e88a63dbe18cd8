package json

/**
 * One JSON object read as its field names to their values.
 */
class ValueUtils : HashMap<String, Any?>()
