/*
 * Wraps BasicTextField in Material's TextFieldDecorationBox so callers set the inner padding
 * directly. The same value, singleLine flag and interaction source go to both the editable field
 * and the box, so the box's focus-driven colours and its placeholder switching follow the real
 * field.
 */
package app.compose.textfield

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * A material text field whose inner padding is the caller's [contentPadding]; [content] is shown
 * while the value is empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BltTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    content: @Composable () -> Unit = {},
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
    contentPadding: PaddingValues = TextFieldDefaults.textFieldWithoutLabelPadding(),
    placeholder: @Composable () -> Unit = content,
    singleLine: Boolean = false,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // The cursor colour is read with isError false, so it is always the non-error cursor colour.
    // The box is told enabled is true and gets no visual transformation, so it judges the text
    // exactly as typed. Sharing interactionSource is what lets the box see the inner field's
    // focus. The placeholder, which defaults to content, is drawn only while value is empty: ""
    // shows it and "a" hides it.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        singleLine = singleLine,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = singleLine,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = placeholder,
                colors = colors,
                contentPadding = contentPadding,
            )
        }
    )
}
