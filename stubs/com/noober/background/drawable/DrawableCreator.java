// Stand-in for BackgroundLibrary (com.noober.background, not served): builds the shape drawable a
// view's bl_ attributes or the code describe: fill, stroke and corner radius, with other fills for
// the selected and checked states.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        private Integer solidColor;
        private Integer strokeColor;
        private float strokeWidth;
        private Integer selectedSolidColor;
        private Integer unSelectedSolidColor;
        private Integer checkedSolidColor;
        private Integer unCheckedSolidColor;

        public Builder setCornersRadius(float radius) {
            cornersRadius = radius;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = width;
            return this;
        }

        public Builder setSelectedSolidColor(int selected, int unSelected) {
            selectedSolidColor = selected;
            unSelectedSolidColor = unSelected;
            return this;
        }

        public Builder setCheckedSolidColor(int checked, int unChecked) {
            checkedSolidColor = checked;
            unCheckedSolidColor = unChecked;
            return this;
        }

        public Drawable build() {
            if (selectedSolidColor == null && checkedSolidColor == null) {
                return shape(solidColor);
            }
            StateListDrawable states = new StateListDrawable();
            if (checkedSolidColor != null) {
                states.addState(new int[]{android.R.attr.state_checked}, shape(checkedSolidColor));
            }
            if (selectedSolidColor != null) {
                states.addState(new int[]{android.R.attr.state_selected}, shape(selectedSolidColor));
            }
            Integer rest = unCheckedSolidColor != null ? unCheckedSolidColor
                    : unSelectedSolidColor != null ? unSelectedSolidColor : solidColor;
            states.addState(new int[]{}, shape(rest));
            return states;
        }

        private GradientDrawable shape(Integer fill) {
            GradientDrawable drawable = new GradientDrawable();
            // Always a rectangle in this stub; the library's Builder also takes other shapes
            // through setShape, and gradient fills.
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            if (fill != null) drawable.setColor(fill);
            if (strokeColor != null) drawable.setStroke(Math.round(strokeWidth), strokeColor);
            return drawable;
        }
    }
}
