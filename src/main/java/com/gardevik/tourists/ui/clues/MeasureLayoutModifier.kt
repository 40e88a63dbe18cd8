package com.gardevik.tourists.ui.clues

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class MeasureLayoutModifier(private val heightState: MutableFloatState) :
    Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // Measures with the incoming constraints unchanged, so the child keeps its own size.
        val placeable = measurable.measure(constraints)
        // Keep the state in sync with the measured height
        if (heightState.floatValue != placeable.height.toFloat()) {
            heightState.floatValue = placeable.height.toFloat()
        }
        // The reported size equals the child's, placed at the origin.
        return scope.layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
}
