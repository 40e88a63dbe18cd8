package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.base.R

/**
 * 标题栏，背景白色，进入页面可点击返回
 */
@Composable
fun TitleBar(
    title: String,
    onBack: () -> Unit = {},
    rightText: String? = null,
    onRightClick: () -> Unit = {}
) {
    // The bar is always 48dp tall and fills the width; the back box is a 48dp square, so the
    // tappable area covers the full bar height.
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(48.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 标题左边返回区域
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clickable(onClick = onBack)
                .size(48.dp)
        ) {
            // The back icon is always shown, and onBack defaults to a no-op, so the icon still
            // appears on screens that pass no handler.
            Icon(
                painter = painterResource(id = R.drawable.ic_back_black),
                contentDescription = "返回",
            )
        }
        // 标题
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            fontSize = 16.sp,
            color = Color(0xFF333333),
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center
        )

        // A null rightText adds a 48dp spacer matching the back box, so the weighted title stays
        // centred between equal side widths; return@Row then skips the right-hand box.
        if (rightText == null) {
            // 空白兜底
            Spacer(modifier = Modifier.width(48.dp))
            return@Row
        }

        // 标题右边功能区域
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .clickable { onRightClick() }
                .fillMaxHeight()
                .padding(horizontal = 15.dp),
        ) {
            // This side is sized by the text plus 15dp padding on each side, not fixed at 48dp, so
            // a long rightText shifts the title off centre.
            Text(text = rightText, fontSize = 14.sp, color = Color(0xFF333333), fontWeight = FontWeight.W200)
        }
    }
}
