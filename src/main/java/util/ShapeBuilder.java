package util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.content.res.ColorStateList;

/**
 * Builds rectangle backgrounds: a fill, a uniform radius or four corner radii, and a pressed
 * highlight.
 */
public class ShapeBuilder {

    public static class BaseProxy {
        private int color;
        private float radius;
        private float[] radii;
        private boolean ripple;
        private int rippleColor;

        public BaseProxy solidColor(int color) {
            this.color = color;
            return this;
        }

        /** A uniform radius in pixels; replaces earlier corner radii. */
        public BaseProxy cornerRadius(float radius) {
            this.radius = radius;
            this.radii = null;
            return this;
        }

        /** Radii in pixels in the order top left, top right, bottom right, bottom left. */
        public BaseProxy cornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            this.radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }

        /** With enabled true, the shape shows color over it while pressed. */
        public BaseProxy stroke(boolean enabled, int color) {
            this.ripple = enabled;
            this.rippleColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            if (radii != null) shape.setCornerRadii(radii);
            else shape.setCornerRadius(radius);
            if (!ripple) return shape;
            GradientDrawable mask = new GradientDrawable();
            mask.setColor(0xFFFFFFFF);
            if (radii != null) mask.setCornerRadii(radii);
            else mask.setCornerRadius(radius);
            return new RippleDrawable(ColorStateList.valueOf(rippleColor), shape, mask);
        }
    }
}
