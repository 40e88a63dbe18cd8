package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

suspend fun DragGestureLoop(
    pointerScope: PointerInputScope,
    maxWidth: Int,
    maxHeight: Int,
    offsetX: MutableState<Float>,
    offsetY: MutableState<Float>
) {
    // The handler captures pointerScope.size when the drag loop starts, so later size changes are
    // not seen.
    pointerScope.detectDragGestures(
        onDrag = (DragGestureHandler(
            maxWidth = maxWidth,
            it = pointerScope.size,
            maxHeight = maxHeight,
            offsetX = offsetX,
            offsetY = offsetY
        )::invoke)
    )
}

class DragGestureHandler(
    private val maxWidth: Int,
    private val it: IntSize,
    private val maxHeight: Int,
    private val offsetX: MutableState<Float>,
    private val offsetY: MutableState<Float>
) :
    (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) = onDrag(dragAmount)

    // Moves by the drag amount, kept inside the container bounds
    private fun onDrag(dragAmount: Offset) {
        // Upper bound is container width minus element width, e.g. 1080 - 200 keeps x in 0..880; a
        // negative bound makes coerceIn throw.
        offsetX.value = (offsetX.value + dragAmount.x).coerceIn(0f, maxWidth.toFloat() - it.width)
        // Same clamp vertically, using the container height and element height.
        offsetY.value = (offsetY.value + dragAmount.y).coerceIn(0f, maxHeight.toFloat() - it.height)
    }
}
