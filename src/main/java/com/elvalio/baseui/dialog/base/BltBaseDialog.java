package com.elvalio.baseui.dialog.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvalio.baseui.dialog.annotation.Keep;
import com.elvalio.baseui.widget.FixedWidthLayout;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.elvalio.baseui.dialog.DialogConfig;
import model.Corners;
import util.BundleHelper;
import util.DensityUtils;
import util.ShapeBuilder;

/**
 * 基础dialog
 */
public class BltBaseDialog extends DialogFragment {
    public static final String TAG = "BltBaseDialog";
    public static final boolean DEBUG = false;
    /**
     * ARGB with alpha 0x20 over black, a light translucent tint, used as the default stroke for
     * registered view backgrounds.
     */
    public static final int DEFAULT_OVERLAY_COLOR = 0x20000000;
    /**
     * 当进程被杀后，fragment重建时，是否会自动dismiss
     */
    @Keep
    public boolean dismissWhenRestored = true;
    @Keep
    public int backgroundColor;
    @Keep
    public int cornerRadius;
    @Keep
    public int width;
    @Keep
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * view 的最大高度, 如果 >0, dialog 的高度最大为该高度，超过的，以该高度显示
     */
    @Keep
    public int maxHeight;
    /**
     * 全局map, 用于统一设置控件的背景
     */
    public Map<View, Corners> viewBackgrounds;
    @Keep
    @ColorInt
    public int overlayColor = DEFAULT_OVERLAY_COLOR;
    public Drawable background;
    public DismissListener dismissListener;
    public ViewReadyListener viewReadyListener;
    public SelectListener selectListener;
    /**
     * Used as the fragment tag by showDialog, so two instances of the same subclass share a tag.
     */
    public final String fragmentTag = this.getClass().getSimpleName();
    // 这里用来管理 dialogFragment 宽度的变化
    public FixedWidthLayout contentLayout;
    public DialogConfig screenInfo = DialogConfig.getInstance();

    public BltBaseDialog() {
        // Defaults come from ScreenInfo; @Keep fields restored later overwrite them.
        cornerRadius = DensityUtils.computeCornerRadius(screenInfo.getRadiusX(), screenInfo.getRadiusY());
        backgroundColor = screenInfo.getDefaultColor();
    }

    /**
     * 登记 view 的背景，在遮罩色变化时统一重新设置，
     * 而不用手动每个都设置一遍
     */
    public void setViewBackground(View view, @Nullable Corners corners) {
        if (viewBackgrounds == null) {
            // Keys are the views themselves, so registering the same view again replaces its
            // corners.
            viewBackgrounds = new androidx.collection.ArrayMap<>();
        }
        viewBackgrounds.put(view, corners);
    }

    /**
     * 获取所有标注@Keep的字段
     */
    public final List<SavedField> collectKeepFields() {
        Class<?> aClass = this.getClass();
        List<SavedField> fields = new ArrayList<>();
        while (aClass != null) {
            if (aClass == Object.class) {
                break;
            }
            // Classes without a name are skipped but their superclasses are still walked.
            if (TextUtils.isEmpty(aClass.getName())) {
                aClass = aClass.getSuperclass();
                continue;
            }
            log("className=" + aClass.getSimpleName());
            Field[] declaredFields = aClass.getDeclaredFields();
            if (declaredFields.length > 0) {
                for (Field field : declaredFields) {
                    // Needed because @Keep fields may be private in subclasses.
                    field.setAccessible(true);
                    Keep keep = field.getAnnotation(Keep.class);
                    if (keep != null) {
                        String value = keep.value();
                        if (TextUtils.isEmpty(value)) {
                            // Fields on different classes with the same name and no explicit key
                            // share one Bundle entry; the later one in the walk wins on save.
                            value = field.getName();
                        }
                        log("添加" + field.getName());
                        fields.add(new SavedField(value, field));
                    }
                }
            }
            log("**********************");
            aClass = aClass.getSuperclass();
        }
        return fields;
    }

    public final int computeWidth() {
        // 0 means automatic: screen width for the current orientation times the ScreenInfo scale,
        // e.g. 1080 * 0.8 = 864 px.
        if (width == 0) {
            float dialogWidth;
            if (requireContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                dialogWidth = DensityUtils.portraitWidth(requireContext()) * screenInfo.getScale();
            } else {
                dialogWidth = DensityUtils.landscapeWidth(requireContext()) * screenInfo.getScale();
            }
            return (int) dialogWidth;
        } else {
            return width;
        }
    }

    /**
     * 按给定的 Corners 创建 view 的背景，子类可按需自定义
     */
    public Drawable createViewBackground(Corners corners) {
        return new ShapeBuilder.BaseProxy()
                .solidColor(getBackgroundColor())
                .cornerRadii(
                        corners.topLeft,
                        corners.topRight,
                        corners.bottomRight,
                        corners.bottomLeft
                ).stroke(true, overlayColor)
                .build();
    }

    public void updateSize(int width, int height) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
            // Width and height are compared, so the window is resized only when either changes.
            if (attributes.width != width || attributes.height != height) {
                getDialog().getWindow().setLayout(width, height);
            }
        }
        if (contentLayout != null) {
            contentLayout.setFixedWidth(width);
        }
    }

    private void notifyViewReady(View view) {
        viewReadyListener.onViewReady(this, view);
    }

    /**
     * 如果是进程重建，fragment重建，那么恢复字段值之后，自动 dismiss
     */
    public final void restoreKeepFields(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            List<SavedField> fields = collectKeepFields();
            if (!fields.isEmpty()) {
                for (SavedField savedField : fields) {
                    try {
                        savedField.field.setAccessible(true);
                        // A missing key gives null, which fails for primitive fields and is
                        // swallowed, leaving the default value.
                        savedField.field.set(this, savedInstanceState.get(savedField.key));
                    } catch (Throwable ignore) {
                    }
                }
            }
            // By default a restored dialog is closed right away, because listeners and non-@Keep
            // state are not restored.
            if (this.isDismissWhenRestored()) {
                dismissSafely();
            }
        }
    }

    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDialog(@NonNull FragmentManager fragmentManager) {
        showSafely(fragmentManager, fragmentTag);
    }

    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDismissWhenRestored() {
        return dismissWhenRestored;
    }

    public void setDismissWhenRestored(boolean dismissWhenRestored) {
        this.dismissWhenRestored = dismissWhenRestored;
    }

    public Drawable getBackground() {
        return background;
    }

    /**
     * 设置背景 drawable
     */
    public void setBackground2(Drawable background) {
        // Identity check; passing the same drawable after mutating it will not reapply it.
        if (this.background == background) {
            return;
        }
        this.background = background;
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackground(background);
        }
    }

    /**
     * 设置背景
     */
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        // 如果不是gradientDrawable，则新建一个
        if (!(background instanceof GradientDrawable)) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // A new drawable takes the current cornerRadius; an existing GradientDrawable keeps
            // its own radius.
            gradientDrawable.setCornerRadius(cornerRadius);
            background = gradientDrawable;
        }
        ((GradientDrawable) background).setColor(backgroundColor);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackground(background);
        }
        this.backgroundColor = backgroundColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColorRes(@ColorRes int colorId) {
        setBackgroundColor(ContextCompat.getColor(requireContext(), colorId));
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius2(int radius) {
        if (!(background instanceof GradientDrawable)) {
            // The new drawable takes backgroundColor, so the colour survives replacing a
            // non-gradient background.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(backgroundColor);
            background = gradientDrawable;
        }
        ((GradientDrawable) background).setCornerRadius(radius);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().getDecorView().setBackground(background);
        }
        this.cornerRadius = radius;
    }

    /**
     * 默认高度跟内容一样, 可直接设置高度
     */
    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        if (this.height != height) {
            this.height = height;
            // Uses the stored width, which is 0 before onStart computes it; the window may then
            // get width 0 until onStart.
            updateSize(width, this.height);
        }
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * 如果dialog的高度可能超过最大高度，设置这个
     */
    public void setMaxHeight(int maxHeight) {
        // Only read in onViewCreated, so setting it after the view exists has no effect.
        this.maxHeight = maxHeight;
    }

    /**
     * 为 0 时按屏幕宽度计算, 可直接设置宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * 该方法可以多次调用
     */
    public void setWidth(int width) {
        if (this.width != width) {
            this.width = width;
            updateSize(width, height);
        }
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public void setOverlayColor(@ColorInt int overlayColor) {
        this.overlayColor = overlayColor;
        // Only views registered with setViewBackground are redrawn; a null corners entry gets
        // square corners.
        if (viewBackgrounds != null && !viewBackgrounds.isEmpty()) {
            // 根据图层背景重新设置
            for (Map.Entry<View, Corners> entry : viewBackgrounds.entrySet()) {
                View view = entry.getKey();
                Corners corners = entry.getValue();
                if (corners == null) {
                    ViewCompat.setBackground(view, createDefaultBackground());
                } else {
                    ViewCompat.setBackground(view, createViewBackground(corners));
                }
            }
        }
    }

    /**
     * 设置图层背景统一色
     */
    public void setOverlayColorRes(@ColorRes int colorId) {
        setOverlayColor(ContextCompat.getColor(requireContext(), colorId));
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setViewReadyListener(ViewReadyListener viewReadyListener) {
        this.viewReadyListener = viewReadyListener;
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Must run before the background is built so the restored colour and radius are used.
        restoreKeepFields(savedInstanceState);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Has to be called before the dialog content is set, which happens later in the fragment
        // lifecycle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (background == null) {
            background = new ShapeBuilder.BaseProxy().solidColor(backgroundColor).cornerRadius(cornerRadius).build();
        }
        // 窗口背景透明，由 decorView 绘制背景
        if (dialog.getWindow() != null) {
            // Transparent window so only the rounded decor view background shows, without square
            // corners behind it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getDecorView().setBackground(background);
        }
        return dialog;
    }

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // May be null when a subclass supplies no view; no wrapper is created then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        // 在容器内加一层定宽布局
        FixedWidthLayout container2 = new FixedWidthLayout(requireActivity());
        container2.setFixedWidth(computeWidth());
        container2.addView(view);
        contentLayout = container2;
        return container2;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    /**
     * 保存 @Keep 字段，dialog 重建时可以恢复
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        List<SavedField> fields = collectKeepFields();
        if (!fields.isEmpty()) {
            for (SavedField savedField : fields) {
                try {
                    savedField.field.setAccessible(true);
                    Object value = savedField.field.get(this);
                    BundleHelper.put(outState, savedField.key, value);
                } catch (Throwable ignore) {
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stores the computed width, so a later orientation change keeps the old value instead of
        // recomputing.
        width = computeWidth();
        updateSize(width, height);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewReadyListener != null) {
            // Posted so listeners run after the first layout pass.
            view.post(() -> notifyViewReady(view));
        }
        // 在这里监控view的大小，超过最大了，就重新设置
        if (maxHeight > 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    int height = v.getHeight();
                    // Skip zero-height passes; the listener stays until a measured height arrives.
                    if (height <= 0) {
                        return;
                    }
                    // Removed after the first real measurement, so later growth beyond maxHeight
                    // is not capped.
                    view.removeOnLayoutChangeListener(this);
                    if (height > maxHeight) {
                        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
                        layoutParams.height = maxHeight;
                        v.setLayoutParams(layoutParams);
                    }
                }
            });
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public Drawable createDefaultBackground() {
        return createViewBackground(new Corners(0, 0, 0, 0));
    }

    private void log(String string) {
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public interface ViewReadyListener {
        /**
         * 当 view 就绪时
         */
        void onViewReady(BltBaseDialog container, View view);
    }

    public interface DismissListener {
        /**
         * 当对话框dismiss时
         */
        void onDismissed(BltBaseDialog container);
    }


    public interface SelectListener {
        void onSelect(BltBaseDialog container, int position);
    }

    /**
     * 保存的字段类，用于bundle恢复值
     */
    public static class SavedField {
        public String key;
        public Field field;

        public SavedField(String key, Field field) {
            this.key = key;
            this.field = field;
        }
    }

}
