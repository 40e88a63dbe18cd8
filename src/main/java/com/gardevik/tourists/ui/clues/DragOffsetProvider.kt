package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Turns float drag offsets into pixel offsets for layout.
 */
class DragOffsetProvider(
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) : (Density) -> IntOffset {
    override fun invoke(it: Density) = calculateOffset(
        it = it
    )

    /**
     * Rounds to the nearest pixel, e.g. 12.5 becomes 13 and 12.4 becomes 12.
     */
    fun calculateOffset(it: Density): IntOffset {
        return IntOffset(
            x = offsetX.value.roundToInt(),
            y = offsetY.value.roundToInt()
        )
    }
}
