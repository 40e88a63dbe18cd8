// Stand-in for Rong IM 2.x (RongCloud IMKit/IMLib; not served): AndroidEmoji.ensure, which styles emoji in a text; the platform draws emoji
// itself, so the text is returned as a Spannable unchanged.
package io.rong.imkit.emoticon;

import android.text.SpannableStringBuilder;
import android.text.Spannable;

/**
 * ensure returns the text without emoji spans, unlike IMKit, which replaces emoji with image
 * spans.
 */
public class AndroidEmoji {
    public static Spannable ensure(String text) {
        return new SpannableStringBuilder(text == null ? "" : text);
    }
}
