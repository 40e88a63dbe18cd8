package app.clues.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

internal object FiltersComposables {
    /**
     * This is the centred 14sp label for the lower price bound; it copies the ambient text style
     * so other style settings are inherited.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(fontSize = 14.sp, textAlign = TextAlign.Center),
            text = "最低"
        )
    }

    /**
     * It is styled the same as lambda1, so the lower and upper bound labels line up.
     */
    val lambda2: @Composable () -> Unit = {
        Text(
            modifier = Modifier.fillMaxWidth(),
            style = LocalTextStyle.current.copy(fontSize = 14.sp, textAlign = TextAlign.Center),
            text = "最高"
        )
    }
}
