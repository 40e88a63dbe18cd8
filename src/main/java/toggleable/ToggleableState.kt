package toggleable

/**
 * 开关的状态
 *
 */
enum class ToggleableState {
    /**
     * Ordinal order is On, Off, Indeterminate; code that relies on ordinals must keep this order.
     */
    On,
    Off,

    /**
     * A toggleable state that is neither checked nor unchecked.
     */
    Indeterminate
}
