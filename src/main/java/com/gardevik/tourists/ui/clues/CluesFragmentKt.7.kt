package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.TitleBar

@Composable
fun TipsDialog(
    title: String,
    list: List<String>,
    content: String,
    onConfirm: () -> Unit
) {
    // Fixed 480dp height bounds the dialog, so the weighted list below scrolls instead of pushing
    // the button off screen.
    Box(
        Modifier
            .background(Color.White, RoundedCornerShape(6.dp))
            .fillMaxWidth()
            .height(480.dp)) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp)) {
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 20.dp, bottom = 5.dp),
                color = Color(0xFF333333),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
            // weight(1f) gives the list whatever height the title and button row leave; without it
            // the LazyColumn would get unbounded height inside Column and fail to measure.
            LazyColumn(modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 15.dp)) {
                items(list) { item ->
                    Text(text = item)
                }
                // The free-text content is appended after every list entry, so it scrolls with
                // them and is still shown when the list is empty.
                item {
                    Text(text = content)
                }
            }
            Row(Modifier
                .padding(vertical = 20.dp)
                .wrapContentWidth(Alignment.CenterHorizontally)) {
                // The clip comes before clickable so the ripple is cut to the rounded corners; the
                // red background is drawn inside the same clip.
                Box(
                    Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .clickable(onClick = onConfirm)
                        .background(Color(0xFFFF3333))
                        .weight(1f)
                        .height(45.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping only calls onConfirm; dismissing the dialog is left to the caller.
                    Text(
                        text = "我已阅读并同意",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun TipsDialogPreview() {
    val list = mutableListOf<String>("房水淀粉师傅收到", "房师傅说房水", "房水淀粉水淀粉")
    TipsDialog(title = "带看公约必遵守", list = list, content = "房的师傅房是但是",
        onConfirm = {})
}

@Preview
@Composable
fun TitleBarPreview() {
    TitleBar("到访客", {}, "我的")
}

/**
 * The apex sits at the top centre and the base runs along the bottom edge, so the shape stretches
 * with whatever size the modifier gives.
 */
@Composable
fun Triangle(modifier: Modifier, color: Color) {
    // Upward-pointing triangle filling the canvas bounds
    val triangle: DrawScope.() -> Unit = {
        val path = Path()
        path.moveTo(size.width / 2, 0f)
        path.lineTo(0f, size.height)
        path.lineTo(size.width, size.height)
        path.close()
        drawPath(path = path, color = color, style = Fill)
    }
    Canvas(modifier = modifier, onDraw = triangle)
}
