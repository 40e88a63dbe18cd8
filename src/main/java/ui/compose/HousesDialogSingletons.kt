package ui.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Holds one composable lambda instance, created once and reused, so recomposition does not
 * allocate a new lambda for this fixed hint text.
 */
internal object HousesDialogSingletons {

    @Suppress("UNCHECKED_CAST")
    var lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(134138787, false) { it: Composer, changed: Int ->
        if (changed and 0b1011 != 0b0010 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(134138787, changed, -1, "com.gardevik.tourists.ui.clues.houses.ComposableSingletons${'$'}CluesHousesDialogKt.lambda-1.<anonymous> (CluesHousesDialog.kt:116)")
            }
            Text(
                text = "配房问题，租客问题，客服服务问题均可填写",
                color = Color(0xFF999999),
                fontSize = 13.sp
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the previously composed group is kept as is.
            it.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
