package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One-line row: the label and value as grey text, followed by an optional trailing content slot.
@Composable
fun InfoRow(
    width: Dp,
    label: String,
    value: String,
    content: @Composable () -> Unit = {},
) {
    // The fixed width includes the 10dp end padding, so the text and trailing content share what
    // remains; a long label plus value can crowd the slot.
    Row(modifier = Modifier.width(width).padding(top = 2.dp, end = 10.dp)) {
        // Label and value are joined with no separator, so any spacing must already be in the
        // strings.
        Text(
            text = label + value,
            color = Color(0xFF666666),
            fontSize = 13.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The slot defaults to nothing, leaving a text-only row.
        content()
    }
}
