package app.ui

import android.graphics.Typeface
import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat

@Composable
fun FontIcon(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    size: Dp = 12.dp,
    color: Color = Color(0xFF333333)
) {
    val context = LocalContext.current
    // The font resource is tried first; any Throwable falls back to loading the same font from
    // assets.
    val typeface = try {
        ResourcesCompat.getFont(context, com.gardevik.base.R.font.iconfont)
    } catch (e: Throwable) {
        Typeface.createFromAsset(context.assets, "iconfont.ttf")
    }
    // The non-null assertion throws if getFont returns null without throwing, since that case
    // skips the asset fallback.
    val fontFamily = FontFamily(typeface!!)
    val density = LocalDensity.current
    // Dp is converted to pixels, then to sp, so the icon tracks the dp size rather than the user's
    // font scale.
    val fontSize = with(density) { size.toPx().toSp() }
    Text(
        text = stringResource(textRes),
        modifier = modifier,
        color = color,
        fontFamily = fontFamily,
        fontSize = fontSize,
    )
}
