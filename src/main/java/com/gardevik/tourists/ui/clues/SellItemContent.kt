package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.gardevik.tourists.R
import app.ui.FontIcon

class SellItemContent(
    private val onIntent: (com.gardevik.tourists.ui.clues.ClueIntent) -> kotlin.Unit,
    private val context: android.content.Context,
    private val item: com.gardevik.tourists.entity.SellListResp.Item
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        // Tapping anywhere in the row, text or arrow, requests a call to the seller.
        Row(
            modifier = Modifier
                .clickable(onClick = {
                    onIntent(ClueIntent.CallSellerIntent(context, item.id ?: ""))
                })
                .padding(start = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Text and arrow share one blue so the row reads as a single link.
            Text(text = "查看详情", color = Color(0xFF4697FF))
            // The arrow icon is a font glyph looked up by string resource, sized 10dp.
            FontIcon(
                textRes = R.string.blt_jiantou_youjiantou,
                size = 10.dp,
                color = Color(0xFF4697FF),
            )
        }
    }
}
