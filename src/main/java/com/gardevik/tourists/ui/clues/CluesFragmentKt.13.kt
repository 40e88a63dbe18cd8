package com.gardevik.tourists.ui.clues

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gardevik.tourists.R
import com.gardevik.tourists.entity.BeforeGrabPushResp
import com.gardevik.tourists.entity.SellListResp
import app.ui.FontIcon

@Preview
@Composable
fun DiscountDialogPreivew() {
    DiscountDialog(
        title = "标题",
        subtitle = "",
        hint = null,
        code = "1",
        resp = BeforeGrabPushResp(
            null,
            "确认直接购买此单？",
            null,
            emptyList(),
            "0",
            "0",
            "1",
            null,
            null,
            null,
            "20",
            "100",
            "折上9折",
        ),
    )
}

@Composable
fun ExtColumn(index: Int, ext: SellListResp.ItemExt) {

    Column(
        Modifier.fillMaxWidth().padding(horizontal = 15.dp).padding(top = 2.dp, bottom = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Title and content are each drawn only when non-null, so an ext with both null renders
        // just the padded empty column.
        if (ext.title != null)
            Text(
                text = ext.title,
                modifier = Modifier.fillMaxWidth(),
                fontSize = 12.sp,
                color = Color(0xff666666),
            )

        if (ext.content != null)
            Text(
                text = ext.content,
                modifier = Modifier.padding(top = 10.dp),
                fontWeight = FontWeight.Normal,
                fontSize = 12.sp,
                color = Color(0xff666666),
            )
    }
}

@Composable
fun FilterIcon(
    text: String,
    isShow: Boolean,
    isAccessing: Boolean,
    onClick: () -> Unit,
) {

    // The first horizontal padding sits outside the clickable, so it spaces neighbouring icons
    // without being tappable; the second padding is inside and enlarges the touch target.
    Row(
        Modifier
            .padding(horizontal = 3.dp)
            .clickable(onClick = onClick)
            .padding(start = 6.dp, top = 5.dp, end = 6.dp, bottom = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = text,
            modifier = Modifier.widthIn(0.dp, 60.dp),
            color = Color(if (isShow || isAccessing) 0xffff3333 else 0xff333333),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        FontIcon(
            modifier = Modifier.padding(start = 4.dp),
            iconRes = if (isShow) R.string.blt_sanjiajiantou_xiangshang else R.string.blt_sanjiajiantou_xiangxia,
            color = Color(0xff999999),
        )
    }
}
