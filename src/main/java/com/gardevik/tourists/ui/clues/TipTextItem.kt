package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// 提示弹窗中带浅色背景的单条提示文本
class TipTextItem(private val text: String, private val value: Int) {
    @Composable
    fun renderTip(it: LazyItemScope) {
        // The text is indented 10 on top, sits on a rounded light background that fills the
        // width, and has 15 horizontal and 5 vertical padding at size 13.
        Text(
            text,
            Modifier
                .padding(top = 10.dp)
                .background(Color(4294964982L), RoundedCornerShape(2.dp))
                .fillMaxWidth()
                .padding(15.dp, 5.dp),
            color = Color(4287651936L),
            fontSize = 13.sp,
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        renderTip(scope)
    }
}
