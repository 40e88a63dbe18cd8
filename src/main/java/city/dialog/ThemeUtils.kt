/*
 * Resolves a theme attribute to a colour int, following references. If the attribute ends at a
 * colour resource, that resource id is set and ContextCompat loads the colour. Otherwise the
 * inline value in data is returned.
 */
package city.dialog

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * Reads colours from the context's theme.
 */
object ThemeUtils {

    /** The colour the theme gives this attribute (for example colorAccent), or 0 when it has none. */
    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        // A caller cannot tell this 0 from a resolved colour whose value is 0.
        if (!context.theme.resolveAttribute(attr, value, true)) return 0
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }
}
