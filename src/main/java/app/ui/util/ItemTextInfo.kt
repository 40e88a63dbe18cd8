package app.ui.util

/**
 * One segment for TextSpans: the text and the style resource applied to it.
 */
data class ItemTextInfo (var text: String,var style: Int)
