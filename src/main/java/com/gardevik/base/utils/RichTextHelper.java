package com.gardevik.base.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public final class RichTextHelper {

    /**
     * 把sp转成像素.
     */
    public static int spToPx(Context ctx, float sp) {
        // The result is truncated, not rounded; for example, 14sp at a scale of 2.75 gives 38.5,
        // stored as 38.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, ctx.getResources().getDisplayMetrics());
    }

    public static RichText createFromResource(@NonNull Context context, @StringRes int format) {
        return createFromText(context, context.getString(format));
    }

    public static RichText createFromFormat(@NonNull Context context, @StringRes int format, Object... args) {
        return createFromText(context, context.getString(format, args));
    }

    public static RichText createFromText(@NonNull Context context, CharSequence text) {
        return new RichText(context, text);
    }

    /**
     * 基本的支持
     */
    public static abstract class RichTextBuilderBase<T> {

        public RichText richText;

        public CharSequence text;

        public RichTextBuilderBase(@NonNull Context context, @StringRes int format, RichText richText) {
            this(context.getString(format), richText);
        }

        public RichTextBuilderBase(CharSequence text, RichText richText) {
            super();
            this.richText = richText;
            this.text = text;
        }

        /**
         * appendText adds this builder to the segment list and returns a fresh builder. Styling
         * set afterwards applies to the new text, not to this one.
         */
        public T appendCurrentText() {
            return appendText(richText.getText());
        }

        public T appendResource(@NonNull Context context, @StringRes int format) {
            return appendText(context.getString(format));
        }

        public T appendFormatted(@NonNull Context context, @StringRes int format, Object... args) {
            return appendText(context.getString(format, args));
        }

        /**
         * Chaining is what commits the current builder. A builder that is never chained or built
         * is never added to the segment list.
         */
        public T appendText(String text) {
            //在保留顺序的情况下创建一个新的文本片段
            return chain(richText, (T) this, text);
        }

        public abstract T chain(RichText richText, T builderBase, CharSequence text);

        public String getText() {
            return TextUtils.isEmpty(text) ? "" : text.toString();
        }

        public final void applySpan(SpannableStringBuilder spans, String key, @NonNull SegmentBuilder builder, int index) {
            // Empty keys and negative indexes are ignored. Every span covers [index, index + key
            // length) and excludes insertions at either edge.
            if (index <= -1 || spans == null || builder == null || TextUtils.isEmpty(key) ||
                    key.length() + index <= 0) return;
            if (builder.hasForegroundColor) { //设置文本颜色
                spans.setSpan(new ForegroundColorSpan(builder.getForegroundColor()), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Compared by reference. A typeface other than DEFAULT applies only its style bits
            // (bold, italic), not its family.
            if (builder.getTypeface() != Typeface.DEFAULT) { //设置文本样式
                spans.setSpan(new StyleSpan(builder.getTypeface().getStyle()), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.getTextSize() != -1) { //设置文本大小
                spans.setSpan(new AbsoluteSizeSpan(builder.getTextSize()), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.isUnderline()) { //设置文本下划线
                spans.setSpan(new UnderlineSpan(), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.isStrikethrough()) { //设置文本删除线
                spans.setSpan(new StrikethroughSpan(), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.isUrl()) { //设置文本为URL
                // The matched text itself is used as the URL, so a plain click opens the segment
                // text as a link.
                spans.setSpan(new UrlSpanEx(key, builder.urlColor, builder.urlClickListener),
                        index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A background color whose int value is -1 (opaque white) is treated as unset and
            // skipped.
            if (builder.getBackgroundColor() != -1) { //设置文本背景色
                spans.setSpan(new BackgroundColorSpan(builder.getBackgroundColor()), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.getAlignment() != null) { //对齐文本
                spans.setSpan(new AlignmentSpan.Standard(builder.getAlignment()), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (builder.getClickListener() != null) { //设置点击事件监听
                // The click span takes its color from the segment's foreground color, which is -1
                // when no foreground color was set.
                spans.setSpan(new TextClickSpan(builder.getClickListener()).setFallbackColor(builder.getForegroundColor()), index, key.length() + index, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        public SpannableStringBuilder buildSpannable(int textColor) {
            // Commits the builder this is called on; a later segment's builder would have to be
            // committed on its own.
            appendText(null); //将当前段加入段列表
            SpannableStringBuilder builder = new SpannableStringBuilder(richText.text);
            // The default color is applied to the whole text first, so per-segment foreground
            // spans added later take priority.
            if (textColor != -1) //设置默认文本颜色
                builder.setSpan(new ForegroundColorSpan(textColor), 0, richText.text.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextUtils.isEmpty(richText.text)) return builder;
            // offset equals the full text length, so any found index already satisfies index <
            // offset.
            int offset = richText.text.length();
            String key;
            String originalText = richText.getText();
            // Segments are matched by content, not position. Each span lands on occurrences of the
            // segment text inside the full text. For example, "ab" in "xabab" gets spans at 1 and
            // 3, or only at 3 with lastMatch set.
            for (SegmentBuilder item : richText.segments) {
                if (!TextUtils.isEmpty(item.getText())) {
                    if (item.isLastMatch()) {
                        //应用富文本到最后一个匹配项
                        key = item.getText();
                        int index = originalText.lastIndexOf(key);
                        if (index < offset && index >= 0) {
                            applySpan(builder, key, item, index);
                        }
                    } else {
                        int index = originalText.indexOf(item.getText());
                        if (index < 0) continue;
                        while (index < offset && (index >= 0)) {
                            applySpan(builder, item.getText(), item, index);
                            // The search resumes after the end of the previous match, so
                            // overlapping occurrences are skipped; "aa" in "aaa" matches only at
                            // 0.
                            index = originalText.indexOf(item.getText(), index + item.getText().length());
                        }
                    }
                }
            }
            return builder;
        }

        /**
         * 创建一个新构建的带注释的文本实例
         */
        public SpannableStringBuilder build() {
            return buildSpannable(-1);
        }

        /**
         * 构建文本并设置到TextView.
         * @param textView     目标TextView
         */
        public void applyTo(TextView textView) {
            if (textView == null) return;
            // The TextView's current color becomes the base color for text without a segment
            // color.
            textView.setText(buildSpannable(textView.getCurrentTextColor()));
            if (richText != null && richText.segments != null)
                for (SegmentBuilder item : richText.segments)
                    if (item.getClickListener() != null || item.url) {
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
        }
    }

    public static class SegmentBuilder extends RichTextBuilderBase<SegmentBuilder> {

        public final Context context;
        public int textSize;
        public Typeface typeface;
        public int foregroundColor;
        public boolean underline;
        public boolean lastMatch;
        public boolean url;
        public boolean strikethrough;
        public int urlColor;
        public boolean hasForegroundColor;
        public int backgroundColor;
        public Layout.Alignment alignment;
        public View.OnClickListener spanClickListener;
        public View.OnClickListener urlClickListener;

        public SegmentBuilder(Context context, CharSequence text, RichText richText) {
            super(text, richText);
            this.context = context;

            // -1 and null mean "not set" for every style field, and applySpan skips those fields.
            lastMatch = false;
            textSize = -1;
            typeface = Typeface.DEFAULT;
            foregroundColor = -1;
            underline = false;
            url = false;
            strikethrough = false;
            urlColor = -1;
            backgroundColor = -1;
            alignment = null;
        }

        /**
         * 设置前景文字颜色.
         */
        public SegmentBuilder setForegroundColor(@ColorInt int foregroundColor) {
            this.foregroundColor = foregroundColor;
            // A separate flag is kept so that a real color of -1 still counts as set for the
            // foreground.
            this.hasForegroundColor = true;
            return this;
        }

        public SegmentBuilder setForegroundColorRes(@ColorRes int colorRes) {
            return setForegroundColor(ContextCompat.getColor(context, colorRes));
        }

        /**
         * 设置背景的颜色
         */
        public SegmentBuilder setBackgroundColorRes(@ColorRes int colorRes) {
            backgroundColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        /**
         * 设置文本的对齐方式.
         */
        public SegmentBuilder setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        /**
         * 设置文本的大小（sp）
         * @param textSize 文本大小
         */
        public SegmentBuilder setTextSizeSp(int textSize) {
            // The size is stored in pixels, as AbsoluteSizeSpan expects by default.
            this.textSize = spToPx(context, textSize);
            return this;
        }

        /**
         * 设置文本的大小（dp）
         */
        public SegmentBuilder setTextSizeDp(int textSize) {
            this.textSize = (int) (textSize * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        /**
         * 设置文本样式
         *
         * @param typeface 文本风格
         */
        public SegmentBuilder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        /**
         * 设置文本下划线.
         * @param underline 布尔控制下划线设置
         */
        public SegmentBuilder setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        /**
         * 对匹配的文本启用URL样式
         */
        public SegmentBuilder setUrlEnabled(boolean url) {
            return setUrlWithListener(url, null);
        }

        public SegmentBuilder setUrlWithListener(boolean url, View.OnClickListener listener) {
            // A color of -1 keeps the default link color.
            return setUrlStyle(url, -1, listener);
        }

        public SegmentBuilder setUrlStyle(boolean url, int color, View.OnClickListener listener) {
            this.url = url;
            this.urlColor = color;
            this.urlClickListener = listener;
            return this;
        }

        /**
         * 对匹配文本启用删除线样式
         */
        public SegmentBuilder setStrikethrough(boolean strikethrough) {
            this.strikethrough = strikethrough;
            return this;
        }

        /**
         * 附加自定义点击监听器
         */
        public SegmentBuilder setClickListener(View.OnClickListener clickListener) {
            this.spanClickListener = clickListener;
            return this;
        }

        public SegmentBuilder setLastMatch(boolean lastMatch) {
            this.lastMatch = lastMatch;
            return this;
        }

        public @Override
        SegmentBuilder chain(RichText richText, SegmentBuilder builderBase, CharSequence text) {
            // The builder passed in is committed to the segment list, and the returned builder
            // holds the new text.
            return richText.appendSegment(builderBase, text);
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public View.OnClickListener getClickListener() {
            return spanClickListener;
        }

        public int getForegroundColor() {
            return foregroundColor;
        }

        public Layout.Alignment getAlignment() {
            return alignment;
        }

        public int getTextSize() {
            return textSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public boolean isLastMatch() {
            return lastMatch;
        }

        public boolean isStrikethrough() {
            return strikethrough;
        }

        public boolean isUnderline() {
            return underline;
        }

        public boolean isUrl() {
            return url;
        }
    }

    public static class RichText {
        public final Context context;
        public final CharSequence text;
        public final List<SegmentBuilder> segments;

        public RichText(Context context, @StringRes int format) {
            this(context, context.getString(format));
        }

        public RichText(Context context, @StringRes int format, Object... args) {
            this(context, context.getString(format, args));
        }

        public RichText(Context context, CharSequence text) {
            // Null or empty text is stored as "", so getText() never returns null.
            this.text = TextUtils.isEmpty(text) ? "" : text;
            segments = new ArrayList<>();
            this.context = context;
        }

        /**
         * 从当前富文本副本添加新文本段
         */
        public SegmentBuilder addTextSegment() {
            return appendText(getText());
        }

        public String getText() {
            return text.toString();
        }

        /**
         * @param format 格式化的资源字符串
         */
        public SegmentBuilder appendFormattedText(@StringRes int format, Object... args) {
            return appendText(context.getString(format, args));
        }

        /**
         * @param resId 要使用的资源
         */
        public SegmentBuilder appendResourceText(@StringRes int resId) {
            // The null builder means nothing is committed yet; the segment is added only when it
            // is chained or built.
            return appendSegment(null, context.getString(resId));
        }

        /**
         * @param text 要追加的文本
         */
        public SegmentBuilder appendText(String text) {
            return appendSegment(null, text);

        }

        /**
         * 创建一个新段
         * @param builder 上一个段，非空时加入段列表
         * @param text   片段的文本
         */
        public SegmentBuilder appendSegment(SegmentBuilder builder, CharSequence text) {
            SegmentBuilder segmentBuilder = new SegmentBuilder(context, text, this);
            if (builder != null) segments.add(builder);
            return segmentBuilder;
        }

        /**
         * 为每个文本添加样式相同的段
         */
        public SegmentBuilder addSegments(List<String> texts, @ColorRes int foregroundColorId, int textSizeSp, Typeface typeface) {
            // Each call to appendText on the previous builder commits that builder. The last one
            // returned must still be chained or built to be included. An empty list returns null.
            SegmentBuilder last = null;
            for (String item : texts) {
                if (last == null)
                    last = appendText(item).setForegroundColorRes(foregroundColorId).setTextSizeSp(textSizeSp).setTypeface(typeface);
                else
                    last = last.appendText(item).setForegroundColorRes(foregroundColorId).setTextSizeSp(textSizeSp).setTypeface(typeface);
            }
            return last;
        }
    }

    public static class TextClickSpan extends ClickableSpan {

        public boolean underline;
        public int textColor;
        public View.OnClickListener clickListener;
        public int fallbackColor;

        public TextClickSpan() {
            textColor = -1;
            fallbackColor = -1;
        }

        public TextClickSpan(View.OnClickListener clickListener) {
            textColor = -1;
            fallbackColor = -1;
            this.clickListener = clickListener;
        }

        public TextClickSpan(int textColor) {
            this(textColor, true);
        }

        public TextClickSpan(int textColor, boolean underline) {
            this(textColor, -1, underline);
        }

        public TextClickSpan(int textColor, int fallback, boolean underline) {
            this.textColor = textColor;
            this.fallbackColor = fallback;
            this.underline = underline;
        }

        public int getTextColor() {
            return textColor;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Analytics tracking runs even when no listener is set.
            if (clickListener != null) clickListener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public int getFallbackColor() {
            return fallbackColor;
        }

        public boolean isUnderline() {
            return underline;
        }

        public TextClickSpan setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public TextClickSpan setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public TextClickSpan setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public TextClickSpan setFallbackColor(int fallbackColor) {
            this.fallbackColor = fallbackColor;
            return this;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(underline);
            int color = textColor;
            // Color falls back from textColor to fallbackColor to the paint's link color, using -1
            // as "unset" at each step.
            if (color == -1) color = fallbackColor;
            if (color == -1) color = ds.linkColor;
            ds.setColor(color);
        }
    }
    public static class UrlSpanEx extends URLSpan {

        public int textColor;
        public View.OnClickListener clickListener;

        public UrlSpanEx(String url) {
            super(url);
            textColor = -1;
        }

        public UrlSpanEx(Parcel p) {
            super(p);
            textColor = -1;
        }

        public UrlSpanEx(Parcel p, int textColor) {
            super(p);
            this.textColor = textColor;
        }

        public UrlSpanEx(String url, int textColor) {
            super(url);
            this.textColor = textColor;
        }

        public UrlSpanEx(String url, int textColor, View.OnClickListener clickListener) {
            super(url);
            this.textColor = textColor;
            this.clickListener = clickListener;
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        public void setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // With a listener, the default URL open is skipped entirely.
            if (clickListener != null) clickListener.onClick(view);
            else super.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            if (textColor != -1) ds.setColor(textColor);
            // Underline is always turned off, whatever the parent span set.
            ds.setUnderlineText(false);
        }
    }
}
