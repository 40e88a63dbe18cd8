/*
 * Builds the white body of confirm dialogs in Compose. MessageDialog and InputDialog both hand
 * their title, confirm label, callbacks and body to the private DialogPanel. DialogPanel stacks a
 * bold title, the body, a divider and a two-button row, and DialogButton gives each button half
 * the row. Nothing here opens or closes a window; the buttons only call the given callbacks.
 */
package app.compose.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The white panel of a confirm dialog: title, message, and a cancel / confirm button row. The
 * caller puts it into a Dialog and closes that itself.
 */
@Composable
fun MessageDialog(
    title: String,
    content: String,
    confirmText: String = "确定",
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The lambda only forwards the call, so onConfirm takes no argument here, unlike
    // InputDialog's, which receives the typed text.
    DialogPanel(title, confirmText, { onConfirm() }, onCancel) {
        Text(content, color = Color(0xff666666), fontSize = 14.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Like [MessageDialog], with a text field under the message; confirm hands the typed text over.
 */
@Composable
fun InputDialog(
    title: String,
    content: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onConfirm: (String) -> Unit,
    onCancel: () -> Unit,
) {
    // The typed text lives in remembered state, so it survives recomposition but starts again as
    // empty each time the dialog enters the composition. Confirm reads it at click time, so the
    // callback receives what is in the field when the button is pressed.
    var input by remember { mutableStateOf("") }
    DialogPanel(title, "确定", { onConfirm(input) }, onCancel) {
        Text(content, color = Color(0xff666666), fontSize = 14.sp, textAlign = TextAlign.Center)
        TextField(
            input,
            { input = it },
            Modifier
                .padding(top = 10.dp)
                .fillMaxWidth(),
            singleLine = true,
            keyboardOptions = keyboardOptions,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = Color(0xfff4f4f4)),
        )
    }
}

@Composable
private fun DialogPanel(
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    body: @Composable () -> Unit,
) {
    Column(
        Modifier
            .background(Color.White, RoundedCornerShape(8.dp))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            title,
            Modifier.padding(top = 20.dp, bottom = 10.dp),
            color = Color(0xff333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // Only the body gets 20 dp side padding, so the message and text field sit inset while the
        // title, divider and buttons use the full panel width.
        Column(Modifier.padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            body()
        }
        Divider(Modifier.padding(top = 20.dp), color = Color(0xffededed))
        // Cancel is always the grey left button and confirm the red right one; both have weight
        // 1f, so each takes half of the 48 dp row.
        Row(Modifier.height(48.dp)) {
            DialogButton("取消", Color(0xff666666), onCancel)
            DialogButton(confirmText, Color(0xffff3333), onConfirm)
        }
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.DialogButton(text: String, color: Color, onClick: () -> Unit) {
    // weight is only available in RowScope, which is why DialogButton extends it; the whole
    // half-row box is clickable, not just the label.
    Box(
        Modifier
            .weight(1f)
            .height(48.dp)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = color, fontSize = 15.sp)
    }
}
