package focus

/**
 * Read-only view of a focus state, so callers can query it without knowing the enum.
 */
interface FocusStateQuery {

    /**
     * 是否获取了焦点
     *
     */
    val isFocused: Boolean

    /**
     * 是否捕获了焦点
     *
     */
    val isCaptured: Boolean

    /**
     * 自身或子节点是否有焦点
     *
     */
    val hasFocus: Boolean
}
