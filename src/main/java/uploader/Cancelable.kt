package uploader

interface Cancelable {
    /**
     * Cancels every upload this instance controls, not a single file.
     */
    fun cancelAll()
}
