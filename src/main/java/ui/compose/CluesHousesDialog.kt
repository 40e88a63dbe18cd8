package ui.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.textfield.BltTextField
import com.elvalio.baseui.toast.ToastUtil
import app.ui.noRippleClickable
import com.gardevik.tourists.R

/**
 * A rating form with three choices and a free-text box. Submitting hands the caller a rating code
 * and the typed text. Both values live in remembered state, so they reset whenever this composable
 * leaves the composition.
 */
@Composable
fun Dialog(callback: (String, String) -> Unit) {
    // Holds the index of the chosen item: -1 for none, otherwise 0, 1 or 2 in row order. The click
    // handler checks for the -1 case before submitting.
    val level = remember { mutableIntStateOf(-1) }
    val address = remember { mutableStateOf("") }
    Column(
        modifier = Modifier
            .background(Color.White, shape = RoundedCornerShape(6.dp))
            .fillMaxWidth(),
    ) {
        Text(
            text = "行程评价",
            fontSize = 17.sp,
            color = Color(0xFF333333),
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 20.dp),
            fontWeight = FontWeight.SemiBold
        )
        Text(
            text = "1.评价行程可以提高你的服务价值\n2.可吐槽可夸奖但不可虚假评价，评价主要用于行程质量提示，不一定有客服回访\n3.评价均为实名提交，不可发布脏话",
            lineHeight = 20.sp,
            modifier = Modifier.padding(20.dp, 8.dp, 20.dp, 0.dp),
            color = Color(0xFF666666)
        )
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 15.dp)
        ) {
            // Each item writes its own index into level. The checked flag compares against that
            // same index, so only one item is highlighted at a time.
            renderItem(
                text = "差劲",
                checked = level.intValue == 0,
                selectedRes = R.drawable.ic_clues_houses_bad_light,
                unselectedRes = R.drawable.ic_clues_houses_bad,
                onClick = { level.intValue = 0 }
            )
            renderItem(
                text = "一般",
                checked = level.intValue == 1,
                selectedRes = R.drawable.ic_clues_houses_average_light,
                unselectedRes = R.drawable.ic_clues_houses_average,
                onClick = { level.intValue = 1 }
            )
            renderItem(
                text = "很棒",
                checked = level.intValue == 2,
                selectedRes = R.drawable.ic_clues_houses_perfect_light,
                unselectedRes = R.drawable.ic_clues_houses_perfect,
                onClick = { level.intValue = 2 }
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .background(Color(0xFFEEEEEE), shape = RoundedCornerShape(2.dp))
                .fillMaxWidth()
                .height(110.dp),
        ) {
            // The box around the field paints the grey background. The field's own background and
            // indicator lines are made transparent so that the box shows through.
            BltTextField(
                value = address.value,
                onValueChange = { address.value = it },
                textStyle = LocalTextStyle.current.copy(
                    color = Color(0xFF333333),
                    fontSize = 13.sp
                ),
                content = {},
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                contentPadding = PaddingValues(12.dp),
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
        Divider()
        Box(
            modifier = Modifier
                .noRippleClickable {
                    // -1 means nothing has been picked yet. The dialog then shows a toast and
                    // never calls the callback, so callers only ever receive a rating code.
                    if (level.intValue < 0) {
                        ToastUtil.showNormal("请选择\"服务态度\"")
                    } else {
                        // The selected rating index is submitted as a level code
                        val result = when (level.intValue) {
                            // The mapping runs in reverse, so the leftmost choice gives the
                            // highest code: 0 → "3", 1 → "2", 2 → "1". Keep it in step with the
                            // order of the items in the row above.
                            0 -> "3"
                            1 -> "2"
                            else -> "1"
                        }
                        // The text is passed exactly as typed. It may be empty, because only the
                        // rating is required before submitting.
                        callback(result, address.value)
                    }
                }
                .height(50.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "提交",
                color = Color(0xFFFF3333),
                fontSize = 16.sp
            )
        }
    }
}

@Preview
@Composable
fun CluesHousesDialogPreview() {
    // The callback does nothing here, so submitting in the preview has no effect.
    Dialog { _, _ -> }
}

@Composable
private fun RowScope.renderItem(
    text: String,
    checked: Boolean,
    @DrawableRes selectedRes: Int,
    @DrawableRes unselectedRes: Int,
    onClick: () -> Unit
) {
    // Every item has weight 1f, so the three items split the row width equally whatever their
    // label length.
    Column(
        modifier = Modifier
            .noRippleClickable { onClick() }
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label text doubles as the content description, so the icon is announced by the same
        // word that is shown.
        Image(
            painter = painterResource(id = if (checked) selectedRes else unselectedRes),
            contentDescription = text,
        )
        Text(
            text = text,
            color = if (checked) Color(0xFFFF3333) else Color(0xFF999999),
            modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp),
            fontSize = 12.sp
        )
    }
}
