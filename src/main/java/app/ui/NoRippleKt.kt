package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * 点击无水波纹效果的 clickable Modifier
 *
 * @see <ul>
 *     <li>[Modifier.composed]
 *     <li>[Modifier.clickable]
 * </ul>
 */
fun Modifier.noRippleClickable(onClick: () -> Unit) =
    composed {
        // A remembered interaction source keeps one instance across recompositions; passing null
        // indication removes the ripple.
        clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            onClick = { onClick() },
        )
    }
