/*
 * Android calls filter with each inserted range. It keeps only characters that are letters or
 * digits and returns a replacement only when something was dropped, so "a b1" becomes "ab1".
 * Surrogate halves of an emoji are not letters and are removed.
 */
package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * 昵称输入过滤：只留下文字和数字，表情、符号和空白不进入昵称。
 */
class NicknameFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter { Character.isLetterOrDigit(it) }
        // null keeps the input as typed.
        return if (kept.length == end - start) null else kept
    }
}
