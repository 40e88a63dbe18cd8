package toggleable

/**
 * Converts [value] to [ToggleableState.On] when `true` and to
 * [ToggleableState.Off] when `false`.
 */
fun toToggleableState(value: Boolean) = if (value) ToggleableState.On else ToggleableState.Off
