package ast.visitor

/**
 * Specifies which collating function to use for a column.
 */
internal enum class SqliteCollation {

    BINARY, NOCASE, RTRIM, LOCALIZED, UNICODE;

    companion object {

        // Maps the numeric collation value to its entry, or null if it is unknown.
        fun fromValue(value: Int?) = when (value) {
            // Numbering starts at 2; null input, 0, 1 and any unlisted number return null.
            2 -> BINARY
            3 -> NOCASE
            4 -> RTRIM
            5 -> LOCALIZED
            6 -> UNICODE
            else -> null
        }
    }
}
