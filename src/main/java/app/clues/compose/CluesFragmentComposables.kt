package app.clues.compose

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object CluesFragmentComposables {
    /**
     * This is placeholder text for the search field, 13sp in grey 0xFF999999.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            color = Color(0xFF999999),
            fontSize = 13.sp,
            text = "请输入行程编号或小区名称"
        )
    }

    /**
     * The empty slot content is kept so a caller can pass a composable that draws nothing.
     */
    val lambda2: @Composable () -> Unit = {}

    /**
     * The floating action button icon; its content description is what accessibility services read
     * aloud.
     */
    val lambda3: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.Add, contentDescription = "Floating action button.")
    }
}
