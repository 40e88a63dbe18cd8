package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

@Composable
fun LoadingDialog(
    text: String = "请求中...",
    onDismiss: () -> Unit = {}
) {
    // Back press and outside taps are disabled, so onDismiss is only called if the platform
    // requests dismissal some other way.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        // The full-width box centres the dark rounded panel inside the dialog window.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                Modifier
                    .background(color = Color(0xA0000000), shape = RoundedCornerShape(4.dp))
                    .padding(horizontal = 50.dp, vertical = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
                // Text sits below the spinner with 10dp spacing and white colour to contrast with
                // the translucent black panel.
                Text(
                    text = text, Modifier.padding(top = 10.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                )
            }

        }
    }
}
