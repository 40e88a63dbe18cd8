package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.gardevik.base.R;

import java.io.File;

/**
 * Each method builds one Glide request and starts it into the given ImageView.
 */
public class ImageLoader {

    /**
     * 加载本地资源图片
     *
     * @param context 上下文
     * @param resId   图片资源id
     * @param target  目标控件
     */
    public static void loadResource(@NonNull Context context, @DrawableRes int resId, @NonNull ImageView target) {
        // Exceptions while building the request are printed and swallowed, so failures leave the
        // view unchanged.
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(resId)
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载网络图片
     *
     * @param context 上下文
     * @param url     图片地址
     * @param target  目标控件
     */
    public static void loadUrl(@NonNull Context context, String url, @NonNull ImageView target) {
        try {
            // url.trim() throws on a null url, which is caught below and nothing loads; w sets the
            // loading placeholder and v0 the error image.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url.trim())
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlWithSize(@NonNull Context context, String url, @NonNull ImageView target, int size) {
        try {
            // The same size value serves as both placeholder and error resource, so it must be a
            // drawable id.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url.trim()).format(DecodeFormat.PREFER_ARGB_8888))
                    .placeholder(size))
                    .error(size))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlIfValid(@NonNull Context context, String url, @NonNull ImageView target, int defaultImage, int errorImage) {
        try {
            // Empty or invalid urls skip the request and show the default loading image directly.
            if (MediaFileUtils.isValidText(url)) {
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url.trim())
                        .placeholder(defaultImage))
                        .error(errorImage))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                requestBuilder.into(target);
            } else {
                target.setImageResource(R.mipmap.loadingpic);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlDefault(@NonNull Context context, String url, @NonNull ImageView target) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url.trim())
                    .placeholder(R.mipmap.loadingpic))
                    .error(R.mipmap.loadingpic))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载网络图片并调整高度，宽度按比例缩放
     *
     * @param target
     * @param height
     */
    public static void loadUrlFixedHeight(@NonNull Context context, String url, @NonNull ImageView target, int height) {
        final int expectHeight = height;
        // No try block here; a null context or url failure propagates to the caller.
        Glide.with(context).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Aspect ratio width/height; e.g. 400x200 gives 2.0, so height 100 sets
                        // width 200.
                        float factor = (float) resource.getWidth() / (float) resource.getHeight();

                        ViewGroup.LayoutParams params = target.getLayoutParams();
                        // Params are changed in place without setLayoutParams, so the new size
                        // applies on the next layout pass.
                        params.height = expectHeight;
                        params.width = (int) ((float) expectHeight * factor);

                        target.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载网络图片并调整宽度，高度按比例缩放
     *
     * @param target
     * @param width
     */
    public static void loadUrlFixedWidth(@NonNull Context context, String url, @NonNull ImageView target, int width) {
        final int expectWidth = width;
        Glide.with(context).asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Ratio height/width; e.g. 400x200 gives 0.5, so width 300 sets height
                        // 150.
                        float factor = (float) resource.getHeight() / (float) resource.getWidth();

                        ViewGroup.LayoutParams params = target.getLayoutParams();
                        params.width = expectWidth;
                        params.height = (int) ((float) expectWidth * factor);

                        target.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载本地资源图片
     *
     * @param context 上下文
     * @param resId   图片资源id
     * @param target  目标控件
     */
    public static void loadHeaderResource(@NonNull Context context, @DrawableRes int resId, @NonNull ImageView target) {
        // Not wrapped in try, unlike most loaders; CircleCrop is applied as a transform.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(resId)
                .placeholder(R.mipmap.icon_header_default))
                .error(R.mipmap.icon_header_default))
                .transform(new CircleCrop()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        requestBuilder.into(target);
    }

    /**
     * 加载圆形网络图片
     */
    public static void loadCircleUrl(@NonNull Context context, String url, @NonNull ImageView target, @DrawableRes int defaultImage) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().load(url.trim())
                    .placeholder(defaultImage))
                    .error(defaultImage))
                    .transform(new CircleCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载本地图片
     *
     * @param context 上下文
     * @param file    图片文件
     * @param target  目标控件
     */
    public static void loadFile(@NonNull Context context, File file, @NonNull ImageView target) {
        try {
            // No placeholder or error image is set, so the view keeps its old content while
            // loading and if loading fails.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(file)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载GIF
     *
     * @param context
     * @param resId
     * @param target
     */
    public static void loadGifResource(@NonNull Context context, @DrawableRes int resId, @NonNull ImageView target) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asGif().load(resId)
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载GIF
     *
     * @param resId
     * @param target
     */
    public static void loadGifFixedWidth(@NonNull Context context, @DrawableRes int resId, @NonNull ImageView target, int expectWidth) {
        try {
            final ImageView view = target;
            final int baseWidth = expectWidth;
            // Requests a GifDrawable; the listener sizes the view from the decoded frame.
            BaseRequestOptions requestBuilder = Glide.with(context).asGif().load(resId)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A zero intrinsic height gives an infinite factor and a computed
                            // height of 0.
                            float factor = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            // Height from width; e.g. 200x100 intrinsic gives factor 2, so width
                            // 300 sets height 150.
                            params.height = (int) (baseWidth / factor);
                            params.width = baseWidth;
                            view.setLayoutParams(params);
                            // Returning false lets Glide still place the resource into the target.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable set below.
                            return false;
                        }
                    });
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.mipmap.icon_float_window_default))
                    .error(R.mipmap.icon_float_window_default))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载GIF
     *
     * @param url
     * @param target
     */
    public static void loadGifUrl(@NonNull Context context, String url, @NonNull ImageView target) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asGif().load(url.trim())
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载GIF
     *
     * @param context
     * @param url
     * @param target
     */
    public static void loadGifUrlFixedWidth(@NonNull Context context, String url, @NonNull ImageView target, int expectWidth) {
        try {
            final ImageView view = target;
            final int baseWidth = expectWidth;
            BaseRequestOptions requestBuilder = Glide.with(context).asGif().load(url.trim())
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Same width-based sizing as loadGifFixedWidth, for a url source.
                            float factor = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            params.height = (int) (baseWidth / factor);
                            params.width = baseWidth;
                            view.setLayoutParams(params);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }
                    });
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.mipmap.icon_float_window_default))
                    .error(R.mipmap.icon_float_window_default))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载GIF
     *
     * @param file
     * @param target
     */
    public static void loadGifFile(@NonNull Context context, File file, @NonNull ImageView target) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asGif().load(file)
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 使用glide transform 切圆角
     *
     * @param context
     * @param resId
     * @param target
     * @param radius
     */
    public static void loadResourceWithTransform(@NonNull Context context, @DrawableRes int resId, @NonNull ImageView target, int radius) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().load(resId)
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(ScreenUtils.INSTANCE.dpToPx(radius))}))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlWithTransform(@NonNull Context context, String url, @NonNull ImageView target, int rad) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url.trim())
                    .placeholder(R.mipmap.loadingpic2))
                    .error(R.mipmap.loadingpic))
                    .transform(new Transformation[]{new RoundedCorners(ScreenUtils.INSTANCE.dpToPx(rad)), new FitCenter()}))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlResized(@NonNull Context context, String url, @NonNull ImageView target, int width, int height) {
        try {
            // url is not trimmed here, and a null url reaches Glide instead of throwing.
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url)
                    .placeholder(R.mipmap.loadingpic))
                    .error(R.mipmap.loadingpic))
                    .transform(new CenterCrop()))
                    .override(width, height);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlResizedWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView target, int width, int height, @DrawableRes int resId) {
        try {
            RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url)
                    .placeholder(resId))
                    .error(resId))
                    .transform(new CenterCrop()))
                    .override(width, height);
            requestBuilder.into(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlSimple(@NonNull Context context, String url, @NonNull ImageView target) {
        // Not wrapped in try; errors reach the caller.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url)
                .placeholder(R.mipmap.loadingpic))
                .error(R.mipmap.loadingpic);
        requestBuilder.into(target);
    }

    public static void loadUrlSinglePlaceholder(@NonNull Context context, String url, @NonNull ImageView target, @DrawableRes int resId) {
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url)
                .placeholder(resId))
                .error(resId);
        requestBuilder.into(target);
    }

    public static void loadUrlSizedPlaceholder(@NonNull Context context, String url, @NonNull ImageView target, int width, int height) {
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).asDrawable().format(DecodeFormat.PREFER_RGB_565)).load(url)
                .placeholder(R.mipmap.loadingpic))
                .error(R.mipmap.loadingpic))
                .override(width, height);
        requestBuilder.into(target);
    }

    /**
     * 加载圆形头像，使用默认头像占位
     */
    public static void loadHeaderUrl(@NonNull Context context, String url, @NonNull ImageView target) {
        // Circle loading with the default header image as both placeholder and error image.
        loadCircleUrl(context, url, target, R.mipmap.icon_header_default1);
    }
}
