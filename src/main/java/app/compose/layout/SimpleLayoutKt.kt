package app.compose.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

@Composable
fun SimpleLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Children overlap at the start corner, and later children draw over earlier ones.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = SimpleMeasurePolicy
    )
}
