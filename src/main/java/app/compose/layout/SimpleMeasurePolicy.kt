package app.compose.layout

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints

internal object SimpleMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Each child gets the parent's constraints unchanged, so each may grow as large as the
        // parent allows.
        val placeables = measurables.map { it.measure(constraints) }
        // Size to the largest child; an empty layout is 0 x 0
        val width = placeables.fold(0) { max, placeable -> maxOf(max, placeable.width) }
        val height = placeables.fold(0) { max, placeable -> maxOf(max, placeable.height) }
        return layout(width, height) {
            placeables.forEach {
                // placeRelative mirrors x in right-to-left layouts, so offset 0 keeps every child
                // at the start edge.
                it.placeRelative(0, 0)
            }
        }
    }
}
