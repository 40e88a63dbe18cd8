/*
 * One shared instance holds the settings dialogs read through getInstance. Setters return the
 * instance so calls chain, for example getInstance().init(context).setMaxCount(9). init must run
 * before getContext returns anything, and it keeps only the application context, so the static
 * instance holds no Activity. Corner radius, default colour and both width shares are fixed return
 * values and cannot be set.
 */
package com.elvalio.baseui.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * App-wide settings of the Blt dialogs: the application context, how cover images are loaded, the
 * default background colour, corner radius and width.
 */
public class DialogConfig {

    /** Loads the image at url into the view. */
    public interface ImageLoader {
        void loadImage(ImageView view, String url);
    }

    private static final DialogConfig INSTANCE = new DialogConfig();
    /**
     * The starting loader; Glide.with(view) ties each request to the view it loads into.
     */
    private static final ImageLoader GLIDE_LOADER = (view, url) -> Glide.with(view).load(url).into(view);

    private Context context;
    private ImageLoader imageLoader = GLIDE_LOADER;
    /**
     * Stays -1 until setPlaceholder is called.
     */
    private int placeholder = -1;
    /**
     * Stays 0 until setMaxCount is called.
     */
    private int maxCount;

    public static DialogConfig getInstance() {
        return INSTANCE;
    }

    public static ImageLoader getDefaultImageLoader() {
        // Returns the loader currently set, which is no longer the Glide one once setImageLoader
        // has replaced it.
        return INSTANCE.imageLoader;
    }

    public DialogConfig init(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public Context getContext() {
        return context;
    }

    public DialogConfig setPlaceholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public DialogConfig setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public DialogConfig setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** Dialog corner radius in dp. */
    public int getCornerRadius() {
        return 8;
    }

    public float getRadiusX() {
        // Both radii return the same value, so every corner is rounded equally in x and y.
        return getCornerRadius();
    }

    public float getRadiusY() {
        return getCornerRadius();
    }

    public int getDefaultColor() {
        return 0xFFFFFFFF;
    }

    /** Dialog width as a share of the screen's width. */
    public float getScale() {
        return 0.8f;
    }

    /** Cover image width as a share of the screen's width. */
    public float getWidthRatio() {
        return 0.8f;
    }
}
