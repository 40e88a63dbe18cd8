package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.gardevik.base.R;

import ei.h0_2;
import ei.m_2;
import ei.o_2;
import ei.x_2;

import java.io.File;

import ni.RequestListener;

import oi.Target;
import oi.n_2;

import qh.f_2;

import th.b_2;
import th.l_2;

import wh.j_2;

import ii.c_2;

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
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).h(resId)
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .q(j_2.d);
            requestBuilder.j1(target);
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
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url.trim())
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .q(j_2.d);
            requestBuilder.j1(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlWithSize(@NonNull Context context, String url, @NonNull ImageView target, int size) {
        try {
            // The same size value serves as both placeholder and error resource, so it must be a
            // drawable id.
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).load(url.trim()).B(b_2.PREFER_ARGB_8888))
                    .w(size))
                    .v0(size))
                    .q(j_2.d);
            requestBuilder.j1(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlIfValid(@NonNull Context context, String url, @NonNull ImageView target, int defaultImage, int errorImage) {
        try {
            // Empty or invalid urls skip the request and show the default loading image directly.
            if (MediaFileUtils.isValidText(url)) {
                f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url.trim())
                        .w(defaultImage))
                        .v0(errorImage))
                        .q(j_2.d);
                requestBuilder.j1(target);
            } else {
                target.setImageResource(R.mipmap.loadingpic);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlDefault(@NonNull Context context, String url, @NonNull ImageView target) {
        try {
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url.trim())
                    .w(R.mipmap.loadingpic))
                    .v0(R.mipmap.loadingpic))
                    .q(j_2.d);
            requestBuilder.j1(target);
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
        com.bumptech.glide.a_2.D(context).l()
                .load(url)
                .g1(new n_2<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable pi.f_2<? super Bitmap> transition) {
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
        com.bumptech.glide.a_2.D(context).l()
                .load(url)
                .g1(new n_2<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable pi.f_2<? super Bitmap> transition) {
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
        // Not wrapped in try, unlike most loaders; o_2 is applied as a transform.
        f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).h(resId)
                .w(R.mipmap.icon_header_default))
                .v0(R.mipmap.icon_header_default))
                .L0(new o_2()))
                .q(j_2.d);
        requestBuilder.j1(target);
    }

    /**
     * 加载圆形网络图片
     */
    public static void loadCircleUrl(@NonNull Context context, String url, @NonNull ImageView target, @DrawableRes int defaultImage) {
        try {
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().load(url.trim())
                    .w(defaultImage))
                    .v0(defaultImage))
                    .L0(new o_2()))
                    .q(j_2.d);
            requestBuilder.j1(target);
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
            f_2 requestBuilder = (f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).b(file)
                    .q(j_2.d);
            requestBuilder.j1(target);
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
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).o().h(resId)
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .q(j_2.d);
            requestBuilder.j1(target);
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
            // Requests a GIF type c_2; the listener sizes the view from the decoded frame.
            ni.a_2 requestBuilder = com.bumptech.glide.a_2.D(context).o().h(resId)
                    .l1(new RequestListener<c_2>() {
                        @Override
                        public boolean onResourceReady(c_2 resource, Object model, Target<c_2> target, th.a_2 dataSource, boolean isFirstResource) {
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
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<c_2> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable set below.
                            return false;
                        }
                    });
            ((f_2) ((f_2) ((f_2) requestBuilder.w(R.mipmap.icon_float_window_default))
                    .v0(R.mipmap.icon_float_window_default))
                    .q(j_2.d)).j1(target);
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
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).o().load(url.trim())
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .q(j_2.d);
            requestBuilder.j1(target);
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
            ni.a_2 requestBuilder = com.bumptech.glide.a_2.D(context).o().load(url.trim())
                    .l1(new RequestListener<c_2>() {
                        @Override
                        public boolean onResourceReady(c_2 resource, Object model, Target<c_2> target, th.a_2 dataSource, boolean isFirstResource) {
                            // Same width-based sizing as loadGifFixedWidth, for a url source.
                            float factor = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();

                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            params.height = (int) (baseWidth / factor);
                            params.width = baseWidth;
                            view.setLayoutParams(params);
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<c_2> target, boolean isFirstResource) {
                            return false;
                        }
                    });
            ((f_2) ((f_2) ((f_2) requestBuilder.w(R.mipmap.icon_float_window_default))
                    .v0(R.mipmap.icon_float_window_default))
                    .q(j_2.d)).j1(target);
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
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).o().b(file)
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .q(j_2.d);
            requestBuilder.j1(target);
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
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().h(resId)
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .N0(new l_2[]{new m_2(), new h0_2(ScreenUtils.INSTANCE.dpToPx(radius))}))
                    .q(j_2.d);
            requestBuilder.j1(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlWithTransform(@NonNull Context context, String url, @NonNull ImageView target, int rad) {
        try {
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url.trim())
                    .w(R.mipmap.loadingpic2))
                    .v0(R.mipmap.loadingpic))
                    .N0(new l_2[]{new h0_2(ScreenUtils.INSTANCE.dpToPx(rad)), new x_2()}))
                    .q(j_2.d);
            requestBuilder.j1(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlResized(@NonNull Context context, String url, @NonNull ImageView target, int width, int height) {
        try {
            // url is not trimmed here, and a null url reaches Glide instead of throwing.
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url)
                    .w(R.mipmap.loadingpic))
                    .v0(R.mipmap.loadingpic))
                    .L0(new m_2()))
                    .u0(width, height);
            requestBuilder.j1(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlResizedWithPlaceholder(@NonNull Context context, String url, @NonNull ImageView target, int width, int height, @DrawableRes int resId) {
        try {
            f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url)
                    .w(resId))
                    .v0(resId))
                    .L0(new m_2()))
                    .u0(width, height);
            requestBuilder.j1(target);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void loadUrlSimple(@NonNull Context context, String url, @NonNull ImageView target) {
        // Not wrapped in try; errors reach the caller.
        f_2 requestBuilder = (f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url)
                .w(R.mipmap.loadingpic))
                .v0(R.mipmap.loadingpic);
        requestBuilder.j1(target);
    }

    public static void loadUrlSinglePlaceholder(@NonNull Context context, String url, @NonNull ImageView target, @DrawableRes int resId) {
        f_2 requestBuilder = (f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url)
                .w(resId))
                .v0(resId);
        requestBuilder.j1(target);
    }

    public static void loadUrlSizedPlaceholder(@NonNull Context context, String url, @NonNull ImageView target, int width, int height) {
        f_2 requestBuilder = (f_2) ((f_2) ((f_2) ((f_2) com.bumptech.glide.a_2.D(context).m().B(b_2.PREFER_RGB_565)).load(url)
                .w(R.mipmap.loadingpic))
                .v0(R.mipmap.loadingpic))
                .u0(width, height);
        requestBuilder.j1(target);
    }

    /**
     * 加载圆形头像，使用默认头像占位
     */
    public static void loadHeaderUrl(@NonNull Context context, String url, @NonNull ImageView target) {
        // Circle loading with the default header image as both placeholder and error image.
        loadCircleUrl(context, url, target, R.mipmap.icon_header_default1);
    }
}
