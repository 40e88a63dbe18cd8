package util;

import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;

/**
 * Loads an image into an ImageView, at a given size or with rounded corners.
 */
public class BaseProxy extends DrawableImageViewTarget {

    private final int radius;
    private final int width;
    private final int height;

    public BaseProxy(ImageView view) {
        this(view, 0, 0, 0);
    }

    public BaseProxy(ImageView view, int radius) {
        this(view, radius, 0, 0);
    }

    public BaseProxy(ImageView view, int width, int height) {
        this(view, 0, width, height);
    }

    private BaseProxy(ImageView view, int radius, int width, int height) {
        super(view);
        this.radius = radius;
        this.width = width;
        this.height = height;
    }

    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        if (width > 0 && height > 0) cb.onSizeReady(width, height);
        else super.getSize(cb);
    }

    @Override
    protected void setResource(Drawable resource) {
        super.setResource(resource);
        if (radius > 0) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
                }
            });
            view.setClipToOutline(true);
        }
    }
}
