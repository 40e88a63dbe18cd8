package uploader

object Constants {
    /**
     * Shared empty default used instead of repeating literal empty strings.
     */
    const val EMPTY_STRING = ""
}
