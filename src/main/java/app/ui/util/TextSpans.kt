package app.ui.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView

/**
 * Des: 分段显示Textview
 */
class TextSpans {
    /**
     * Collects text segments in order, then styles each one in a single pass over the joined text.
     */
    class SpanBuilder {
        var textView: TextView? = null
        var textList: ArrayList<ItemTextInfo> = ArrayList()
        var textBuilder: StringBuilder = StringBuilder()

        fun withTextView(textView: TextView): SpanBuilder{
            this.textView = textView
            return this
        }
        /**
         * @param text 文字
         * @param style 样式
         */
        fun append(text: String, style: Int): SpanBuilder {
            // The joined text and textList must grow together, because span offsets are computed
            // from segment lengths.
            textBuilder.append(text)
            val itemTextInfo = ItemTextInfo(text, style)
            textList.add(itemTextInfo)
            return this
        }

        /**
         * Requires withTextView first; with no text view, the first span throws. With no segments,
         * it sets empty text without throwing.
         */
        fun applySpans(){
            val fullText = textBuilder.toString()
            val builder = SpannableStringBuilder(fullText)
            var index = 0
            for (i in 0 until textList.size) {
                val itemTextInfo = textList[i]
                // The last segment runs to the end of the whole text. For "ab" then "cde", the
                // spans are 0..2 and 2..5.
                if (i == textList.size - 1) {
                    builder.setSpan(
                        TextAppearanceSpan(textView!!.context, itemTextInfo.style),
                        index,
                        textBuilder.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    builder.setSpan(
                        TextAppearanceSpan(textView!!.context, itemTextInfo.style),
                        index,
                        index + itemTextInfo.text.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    )
                }
                // The running offset is where the next segment starts in the joined text.
                index += itemTextInfo.text.length
            }
            // Appending after this call and calling it again restyles all segments from the start.
            textView?.text = builder
        }
    }
}
