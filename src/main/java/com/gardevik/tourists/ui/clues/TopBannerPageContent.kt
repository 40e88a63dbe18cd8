package com.gardevik.tourists.ui.clues

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.gardevik.tourists.entity.SellListResp

/**
 * Returns the page builder for the banner pager; a null response or missing list yields an image
 * with an empty URL and no description.
 */
internal fun TopBannerPageContent(
    resp: SellListResp?,
    context: Context
): @Composable PagerScope.(Int) -> Unit = { page ->
    var item = resp?.top_banner_list?.get(page)
    val modifierWithRippleClickable = Modifier
        .composed {
            // Clicks are consumed with no ripple and an empty handler, so taps never reach
            // anything underneath.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                }
            )
        }
        .fillMaxSize()
    var image_url = item?.image_url ?: ""
    AsyncImage(
        model = image_url,
        contentDescription = item?.desc,
        modifier = modifierWithRippleClickable,
        contentScale = ContentScale.Crop
    );
}
