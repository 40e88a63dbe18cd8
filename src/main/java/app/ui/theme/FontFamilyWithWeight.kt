package app.ui.theme

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

@Deprecated(
        message = """
     compose-theme-adapter-core is deprecated.
     The API has moved to accompanist/themeadapter/core.
     For more information, please visit https://google.github.io/accompanist/themeadapter-core
    """
)
/**
 * As a data class, equals and copy cover both fontFamily and weight.
 */
public data class FontFamilyWithWeight(
        val fontFamily: FontFamily,
        val weight: FontWeight = FontWeight.Normal,
)
