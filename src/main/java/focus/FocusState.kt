package focus

/**
 * 焦点状态
 *
 */
enum class FocusState : FocusStateQuery {

    /**
     * Captured still counts as focused, so only Inactive reports no focus at all.
     */
    Active, ActiveParent, Captured, Inactive;

    override val isFocused: Boolean
        get() = when (this) {
            Captured,
            Active -> true

            // ActiveParent means a child holds focus, so this node itself is not focused but
            // hasFocus is still true.
            ActiveParent, Inactive -> false
        }

    override val isCaptured: Boolean
        get() = when (this) {
            // Only Captured is captured, so Active alone can lose focus while Captured reports
            // true here.
            Captured -> true
            Active, ActiveParent, Inactive -> false
        }

    override val hasFocus: Boolean
        get() = when (this) {
            Captured, Active, ActiveParent -> true
            Inactive -> false
        }
}
