package app.util2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevik.base.R;
import com.gardevik.base.entity.HouseLabel;

import com.noober.background.drawable.DrawableCreator;

public class HouseLabelViewFactory {

    /**
     * Returns an image when img_url is valid, otherwise a styled text tag; both get a 5dp right
     * margin for row spacing.
     */
    public static View createLabelView(Context context, HouseLabel label) {

        if (MediaFileUtils.isValidText(label.getImg_url())) {
            ImageView imageView = new ImageView(context);
            ViewGroup.MarginLayoutParams viewGroupParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewGroupParams.rightMargin = StringUtil.dpToPx(context, 5);
            imageView.setLayoutParams(viewGroupParams);

            ImageLoader.loadUrlFixedHeight(context, label.getImg_url(), imageView, StringUtil.dpToPx(context, 15));
            return imageView;
        } else {
            TextView tv = new TextView(context);
            tv.setText(label.getText());

            DrawableCreator.Builder builder = new DrawableCreator.Builder();
            if (MediaFileUtils.isValidText(label.getBg_color())) {
                // Color.parseColor throws IllegalArgumentException for text that is not a valid
                // colour, such as "red1".
                builder.setSolidColor(Color.parseColor(label.getBg_color()));
            } else {
                // Falls back to a light grey fill when no background colour is given.
                builder.setSolidColor(Color.parseColor("#ffeef1f4"));
            }
            builder.setCornersRadius(StringUtil.dpToPx(context, 2));
            if (MediaFileUtils.isValidText(label.getText_color())) {
                tv.setTextColor(Color.parseColor(label.getText_color()));
            } else {
                tv.setTextColor(context.getResources().getColor(R.color.color_7f8c9c));
            }
            // Uses a plain emptiness check, unlike the other fields, so any non-empty stroke text
            // is parsed and a bad one throws.
            if (!TextUtils.isEmpty(label.getStroke_color())) {
                builder.setStrokeColor(Color.parseColor(label.getStroke_color()));
                builder.setStrokeWidth(StringUtil.dpToPx(context, 0.5f));
            }
            tv.setBackground(builder.build());
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(StringUtil.dpToPx(context, 3), StringUtil.dpToPx(context, 1), StringUtil.dpToPx(context, 3), StringUtil.dpToPx(context, 1));

            ViewGroup.MarginLayoutParams viewGroupParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewGroupParams.rightMargin = StringUtil.dpToPx(context, 5);
            tv.setLayoutParams(viewGroupParams);
            return tv;
        }
    }
}
