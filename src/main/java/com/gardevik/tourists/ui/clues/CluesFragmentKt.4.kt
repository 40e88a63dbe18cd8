package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import coil.compose.AsyncImage
import com.gardevik.base.widget.noRippleClickable
import com.gardevik.tourists.entity.SellListResp

// Renders the level line: level icon, description, discount note and the "how to calculate" link;
// tapping any of them shows the level introduction popup anchored to the icon.
@Composable
fun LevelLine(levelInfo: SellListResp.LevelInfo) {
    var isShowDialog by remember {
        mutableStateOf(false)
    }
    // Holds the icon's bounds in root coordinates, updated on every layout pass; stays Rect.Zero
    // until the icon is first positioned, so the popup cannot be anchored correctly before that.
    var iconRect by remember {
        mutableStateOf(Rect.Zero)
    }
    val density = LocalDensity.current
    if (isShowDialog) {
        // The popup is placed from the icon's root bounds: x is the icon centre minus 85dp, so
        // with the 80dp triangle offset plus half its 10dp width the arrow tip lands on the icon
        // centre; y is the icon top plus 3dp.
        val popupPosition =
            IntOffset(
                (iconRect.left + iconRect.width / 2f - density.run {
                    85.dp.toPx()
                }).toInt(),
                iconRect.top.toInt() + density.run {
                    3.dp.toPx()
                }.toInt()
            )
        Popup(
            offset = popupPosition,
            onDismissRequest = { isShowDialog = false },
            properties = PopupProperties(focusable = true)
        ) {
            Column() {
                // The arrow sits above the bubble and uses the same translucent colour so the two
                // read as one shape.
                drawTriangle(
                    Modifier
                        .offset(x = 80.dp)
                        .size(10.dp, 5.dp),
                    Color(0xE0333333)
                )
                Column(
                    modifier = Modifier
                        .background(Color(0xE0333333), RoundedCornerShape(8.dp))
                        .padding(10.dp)
                        .width(240.dp)
                ) {
                    // A null introduce list leaves the bubble with only its padding; null titles
                    // render as empty text and null content lists add no lines.
                    levelInfo.level_introduce_list?.forEachIndexed { index, levelBenefit ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = levelBenefit.title ?: "",
                                color = Color.White,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium
                            )
                            levelBenefit.content_list?.forEach {
                                Text(text = it, color = Color.White, fontSize = 11.sp)
                            }
                        }
                        // A 10dp gap goes only between entries, never after the last; the list is
                        // non-null here because forEachIndexed ran on it.
                        if (index != levelInfo.level_introduce_list.lastIndex) {
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                }
            }
        }
    }
    Row(
        modifier = Modifier
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFFFC75B), Color(0xFFF2E2CE))),
                RoundedCornerShape(4.dp)
            )
            .fillMaxWidth()
            .height(54.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "我的等级:",
            modifier = Modifier.padding(start = 12.dp),
            color = Color(0xFF6D4012),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        AsyncImage(
            model = levelInfo.level_image_url,
            contentDescription = "",
            modifier = Modifier
                .size(26.dp, 30.dp)
                .noRippleClickable { isShowDialog = true }
                .onGloballyPositioned { layoutCoordinate ->
                    iconRect = layoutCoordinate
                        .boundsInRoot()
                }
        )
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight lets the description shrink and leave room for the discount note at the
                // end.
                Text(
                    text = levelInfo.level_desc ?: "",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .weight(1f),
                    color = Color(0xFF6D4012),
                    fontSize = 11.sp
                )
                // The discount note is shown only when non-null and non-empty, so an empty string
                // takes no space or tap area.
                levelInfo.none_level_discount_content?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .noRippleClickable { isShowDialog = true }
                            .padding(end = 5.dp),
                        color = Color(0xFF4697FF),
                        fontSize = 9.sp,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }
            // Drawn after the Row inside the Box, so this link overlaps the top-left of the
            // description area rather than taking its own row space.
            Text(
                text = "如何计算",
                modifier = Modifier
                    .padding(top = 7.dp)
                    .offset(x = (-2).dp)
                    .noRippleClickable { isShowDialog = true }
                    .background(
                        Color.White,
                        RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 8.dp)
                    )
                    .padding(horizontal = 4.dp),
                color = Color(0xFF4697FF),
                fontSize = 9.sp
            )
        }
    }
}
