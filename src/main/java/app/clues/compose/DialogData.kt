package app.clues.compose

/**
 * All fields are mutable and nullable, so any of them may be absent.
 */
data class DialogData(var connectServerPicUrl: String?, var connectServerContentTop: String?, var connectServerContentBottom: String?)
