package app.profitrate.model

/**
 * All flags are kept as raw strings, so callers compare text rather than booleans.
 */
data class ProfitRateInfo(
    private val type: String,
    private val title: String,
    private val is_recommended: String,
    private val tag: String,
    private val tag_type: String,
    private val content: String,
    private val highlight: String,
    private var is_selected: String
) {
    fun getTypeText(): String = type

    fun getTitleText(): String = title

    fun getRecommendedText(): String = is_recommended

    fun getTagText(): String = tag

    fun getTagTypeText(): String = tag_type

    fun getContentText(): String = content

    fun getHighlightText(): String = highlight

    fun getSelectedText(): String = is_selected

    /**
     * Only is_selected is mutable, and it changes in place, so every holder of this instance sees
     * the new value.
     */
    fun setSelectedText(value: String) {
        is_selected = value
    }
}
