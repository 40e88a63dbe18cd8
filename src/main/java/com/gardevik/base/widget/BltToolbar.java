package com.gardevik.base.widget;

import static androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import androidx.core.graphics.drawable.DrawableCompat;

import app.util2.RippleDrawables;
import app.util2.ScreenUtils;
import app.util2.StringUtil;

/**
 * Toolbar whose visible content is one inflated container; menus are added into it as children,
 * and their view ids (1, 2, 3, ...) double as the menu index passed to MenuClickListener.
 */
public class BltToolbar extends Toolbar implements View.OnClickListener {

    /**
     * 默认的标题栏布局
     */
    public static final int DEFAULT_LAYOUT = R.layout.layout_common_titlebar;
    public static final int GONE_VISIBILITY = View.GONE;
    public ViewGroup container;
    public TextView titleView;
    public TextView subTitleView;
    public ImageView backButton;
    public ImageView closeButton; // 关闭按钮,默认隐藏
    public int titleMaxEms = 8;
    public List<View> menuViews;
    public MenuClickListener menuClickListener;
    public View.OnClickListener backClickListener;
    public int menuTextColor;
    public TextView rightButton;
    public int rippleColor;

    public BltToolbar(Context context) {
        super(context);
        initAttributes(null);
    }

    public BltToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public BltToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }

    public void addMenuIcon(@DrawableRes final int icon) {
        addMenuIconWithDescription(icon, null);
    }

    public void addMenuIconWithDescription(@DrawableRes final int icon, final String description) {
        addTintedMenuIcon(icon, description, false, 0);
    }

    /**
     * 添加一个自定义的菜单
     */
    public void addMenuView(@NonNull View view) {
        addToolbarView(view, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT, 0);
    }

    /**
     * 添加一个纯文本菜单
     */
    public void addMenuText(String text) {
        addMenuView(createMenuTextView(text));
    }

    /**
     * 添加一个menu文本样式
     */
    public void addTextMenu(String text) {
        TextView textView = new TextView(getContext());
        int padding = ScreenUtils.INSTANCE.dpToPx(15f);
        int padding4 = ScreenUtils.INSTANCE.dpToPx(4f);
        int cornerRadius = ScreenUtils.INSTANCE.dpToPx(2f);
        textView.setPadding(padding, padding4, padding, padding4);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(getContext(), R.color.color_4E8CEE));
        drawable.setCornerRadius(cornerRadius);
        textView.setBackground(drawable);
        addToolbarView(textView, RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.INSTANCE.dpToPx(16f));
    }

    public int getMenuSize() {
        return menuViews != null ? menuViews.size() : 0;
    }

    public List<View> getMenuViews() {
        return menuViews;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void setBackIconOnClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    public void setMenuClickListener(BltToolbar.MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    /**
     * @param icon 一个图标resource ID
     *             <p>
     *             添加一个tintable的图标
     */
    public void addTintedMenuIcon(@DrawableRes final int icon, final String desc, boolean tint, @ColorInt int color) {
        Drawable drawable = null;
        try {
            drawable = RippleDrawables.loadDrawable(getContext(), icon);
            if (tint) {
                drawable = DrawableCompat.wrap(drawable);
                DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));//将ColorList作为着色器
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If no drawable can be loaded, the id is read as a string resource and shown as a text
        // menu instead; an id that is neither will throw here.
        if (drawable == null) {
            String s = getResources().getString(icon);
            addMenuText(s);
            return;
        }

        if (menuViews == null)
            menuViews = new ArrayList<>();
        int padding = ScreenUtils.INSTANCE.dpToPx(20f);
        int size = ScreenUtils.INSTANCE.dpToPx(48f);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(size, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // Icons are laid out right to left: the first is constrained to the parent, later ones to
        // the left of the last view added, whatever its width.
        if (menuViews.size() == 0) {
            params.rightToRight = PARENT_ID;
        } else {
            params.rightToLeft = menuViews.size();
        }
        params.topToTop = PARENT_ID;
        params.bottomToBottom = PARENT_ID;

        AppCompatImageView btn = new AppCompatImageView(this.getContext());
        btn.setLayoutParams(params);

        // Centers a 20dp icon in a 48dp cell: (48 - 20) / 2 = 14dp of padding on each side.
        int paddingOffset = (int) ((size - padding) * 1f / 2);
        btn.setPadding(paddingOffset, paddingOffset, paddingOffset, paddingOffset);
        btn.setImageDrawable(drawable);
        if (!TextUtils.isEmpty(desc)) {
            btn.setContentDescription(desc);
        } else {
            // Without a description, the label is formatted with the count before this icon is
            // added, so the first icon gets 0.
            btn.setContentDescription(String.format(Locale.CHINA, getContext().getString(R.string.toolbar_menu), menuViews.size()));
        }

        container.addView(btn);
        menuViews.add(btn);
        // The id is set after adding, so ids start at 1; onClick treats only ids 1 through 9 as
        // menus, so a tenth menu view no longer reports clicks.
        btn.setId(menuViews.size());
        btn.setOnClickListener(this);
        ViewCompat.setBackground(btn, RippleDrawables.createOvalRipple(0, rippleColor));
    }

    /**
     * 添加一个自定义视图到当前ToolBar
     *
     * @param view       自定义的View
     * @param width      View的宽度
     * @param height     View的高度
     * @param rightPadding View相对屏幕右侧的的位置
     */
    public void addToolbarView(@NonNull View view, int width, int height, int rightPadding) {
        if (menuViews == null)
            menuViews = new ArrayList<>();

        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        // The first view is constrained to the parent; later ones are constrained to the view
        // whose id equals the current count, which is the last view added.
        if (menuViews.size() == 0) {
            params.rightToRight = PARENT_ID;
        } else {
            params.rightToLeft = menuViews.size();
        }
        params.topToTop = PARENT_ID;
        params.bottomToBottom = PARENT_ID;
        params.rightMargin = rightPadding;
        container.addView(view, params);
        menuViews.add(view);
        // Same 1-based id scheme as icons; it must stay in step with menuViews.size() for the
        // chaining above and for onClick.
        view.setId(menuViews.size());
        view.setOnClickListener(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getMenuView(int index) {
        // Only an empty list returns null; an index out of range on a non-empty list still throws.
        if (menuViews == null || menuViews.size() == 0)
            return null;
        return (T) menuViews.get(index);
    }

    @NotNull
    public final AppCompatTextView createMenuTextView(String text) {
        int paddingH = ScreenUtils.INSTANCE.dpToPx(15f);
        AppCompatTextView textView = new AppCompatTextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(paddingH, 0, paddingH, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setTextColor(menuTextColor);
        textView.setText(text);
        ViewCompat.setBackground(textView, RippleDrawables.createOvalRipple(0, rippleColor));
        return textView;
    }

    /**
     * Runs from every constructor before any setter can be called, so the views it looks up exist
     * for the rest of the object's life only when the default layout is used.
     */
    public final void initAttributes(AttributeSet attrs) {
        // Clears the inherited inset and minimum size so the container can fill the whole bar.
        setContentInsetsAbsolute(0, 0);
        setContentInsetsRelative(0, 0);
        setMinimumWidth(0);
        setMinimumHeight(0);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BltToolbar);
        Drawable background = ta.getDrawable(R.styleable.BltToolbar_android_background);
        if (background != null) {
            setBackground(background);
        }

        int defaultId = DEFAULT_LAYOUT;

        int containerId = ta.getResourceId(R.styleable.BltToolbar_customLayout, defaultId);

        rippleColor = ta.getColor(R.styleable.BltToolbar_blt_button_ripple,ContextCompat.getColor(getContext(), R.color.color_1D5FC9));
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(containerId, this, false);
        addView(container);

        // With a custom layout none of the default child views are looked up, so titleView,
        // backButton, closeButton and rightButton stay null; methods that use them without a check
        // will throw.
        boolean isCustom = containerId != defaultId;
        if (!isCustom) {
            titleView = container.findViewById(R.id.tv_title);
            backButton = container.findViewById(R.id.iv_back);
            closeButton = container.findViewById(R.id.iv_close);
            closeButton.setVisibility(GONE_VISIBILITY);

            subTitleView = container.findViewById(R.id.tv_sub_title);
            rightButton = container.findViewById(R.id.tvRightBtn);
            rightButton.setVisibility(GONE_VISIBILITY);

            backButton.setBackground(RippleDrawables.createOvalRipple(0, rippleColor));
            backButton.setOnClickListener(this);
            boolean isShowBack = ta.getBoolean(R.styleable.BltToolbar_showNavigationBar, true);
            if (!isShowBack) {
                backButton.setVisibility(GONE_VISIBILITY);
            }

            // The value read is in pixels and is passed on as pixels.
            int titleSize = ta.getDimensionPixelSize(R.styleable.BltToolbar_customTitleTextSize, -1);
            if (titleSize > 0) {
                setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            }
            ColorStateList titleColor = ta.getColorStateList(R.styleable.BltToolbar_customTitleTextColor);
            if (titleColor != null && titleView != null) titleView.setTextColor(titleColor);
            String title = ta.getString(R.styleable.BltToolbar_customTitle);
            setCustomTitle(title);

            int subTitleSize = ta.getDimensionPixelSize(R.styleable.BltToolbar_customSubTitleTextSize, -1);
            if (subTitleSize > 0) {
                setSubTitleTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleSize);
            }
            ColorStateList subTitleColor = ta.getColorStateList(R.styleable.BltToolbar_customSubTitleTextColor);
            if (subTitleColor != null && subTitleView != null) subTitleView.setTextColor(subTitleColor);
            String subTitle = ta.getString(R.styleable.BltToolbar_customSubTitle);
            setCustomSubTitle(subTitle);
            if (!TextUtils.isEmpty(subTitle)) {
                if (subTitleView != null) subTitleView.setVisibility(View.VISIBLE);
            }

            // Must be read before the menu attributes below, because createMenuTextView uses
            // menuTextColor.
            menuTextColor = ta.getColor(R.styleable.BltToolbar_menuTextColor, Color.WHITE);

            // A menu attribute may be a drawable reference or plain text; -1 means it is not a
            // resource, so it is read again as a string.
            int icon1 = ta.getResourceId(R.styleable.BltToolbar_menu1, -1);
            String description = ta.getString(R.styleable.BltToolbar_description1);
            if (icon1 != -1) {
                addMenuIconWithDescription(icon1, description);
            } else {
                String menuText = ta.getString(R.styleable.BltToolbar_menu1);
                if (menuText != null) {
                    addMenuText(menuText);
                }
            }

            int icon2 = ta.getResourceId(R.styleable.BltToolbar_menu2, -1);
            String description2 = ta.getString(R.styleable.BltToolbar_description2);
            if (icon2 != -1) {
                addMenuIconWithDescription(icon2, description2);
            } else {
                String menuText = ta.getString(R.styleable.BltToolbar_menu2);
                if (menuText != null) {
                    addMenuText(menuText);
                }
            }

            int icon3 = ta.getResourceId(R.styleable.BltToolbar_menu3, -1);
            String description3 = ta.getString(R.styleable.BltToolbar_description3);
            if (icon3 != -1) {
                addMenuIconWithDescription(icon3, description3);
            } else {
                String menuText = ta.getString(R.styleable.BltToolbar_menu3);
                if (menuText != null) {
                    addMenuText(menuText);
                }
            }
            int backIcon = ta.getResourceId(R.styleable.BltToolbar_backIcon, -1);
            if (-1 != backIcon) {
                Drawable drawable = RippleDrawables.loadDrawable(getContext(),backIcon);
                if (null != drawable) {
                    backButton.setImageDrawable(drawable);
                }
            }
            // 1 is bold, 2 is italic drawn as a -0.25 skew, 3 is both; any other value leaves the
            // style alone.
            int textStyle = ta.getInt(R.styleable.BltToolbar_customTitleTextStyle, 0);
            if (textStyle == 1) {
                titleView.getPaint().setFakeBoldText(true);
            } else if (textStyle == 2) {
                titleView.getPaint().setTextSkewX(-0.25f);
            } else if (textStyle == 3) {
                titleView.getPaint().setFakeBoldText(true);
                titleView.getPaint().setTextSkewX(-0.25f);
            }

            // Read after setCustomTitle has already run with the default, so it is applied once
            // more directly.
            titleMaxEms = ta.getInt(R.styleable.BltToolbar_blt_title_max_ems, titleMaxEms);
            titleView.setMaxEms(titleMaxEms);
        }

        // The TypedArray must be recycled on both the default and custom branches, so this stays
        // outside the if.
        ta.recycle();
    }

    public void setBackIcon(@DrawableRes int backIcon) {
        if (backButton != null)
            backButton.setImageDrawable(ResourcesCompat.getDrawable(getResources(), backIcon, getContext().getTheme()));
    }

    public void setCustomSubTitle(CharSequence subTitle) {
        if (subTitleView != null) {
            subTitleView.setText(subTitle);
            subTitleView.setSingleLine();
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.VISIBLE);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }
    }

    public void setCustomTitle(@StringRes int titleId) {
        setCustomTitle(getResources().getString(titleId));
    }

    /**
     * Left empty on purpose so the platform navigation icon never appears; the int overload ends
     * here too.
     */
    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        // 不显示系统导航图标
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (titleView != null) titleView.setTextColor(color);
    }

    @Override
    public String getTitle() {
        if (titleView != null) return titleView.getText().toString();
        return null;
    }

    public void setCustomTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setSingleLine();
            int orientation = getResources().getConfiguration().orientation;
            // The max width in ems only applies in portrait; in landscape the title keeps whatever
            // limit it had before.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                titleView.setMaxEms(titleMaxEms);
            }
        }
    }

    public void setSubTitleTextSize(int unit, float titleSize) {
        if (subTitleView != null) subTitleView.setTextSize(unit, titleSize);
    }

    public void setTitleTextSize(int unit, float titleSize) {
        if (titleView != null) titleView.setTextSize(unit, titleSize);
    }

    /**
     * Same idea as the ViewGroup version, but a negative margin counts as zero in the width, and
     * the result includes the margins.
     */
    public final int measureChild(View child, int parentWidthSpec, int widthUsed,
                             int childHeightSpec, int heightUsed) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // 负边距按0计算
        int horizontalMargin = Math.max(0, lp.leftMargin) + Math.max(0, lp.rightMargin);

        final int childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthSpec,
                getPaddingLeft() + getPaddingRight() + horizontalMargin
                        + widthUsed, lp.width);
        final int childHeightSpec1 = ViewGroup.getChildMeasureSpec(childHeightSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin
                        + heightUsed, lp.height);
        child.measure(childWidthSpec, childHeightSpec1);
        return child.getMeasuredWidth() + horizontalMargin;
    }

    @Override
    @SuppressLint("ResourceType")
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Ids 1 to 9 are menus added by this class; the back button can only reach the branch
        // below if its layout id falls outside that range.
        if (view.getId() > 0 && view.getId() < 10) {
            if (this.menuClickListener != null) {
                this.menuClickListener.onMenuItemClick(view, view.getId());
            }
        } else if (view == backButton) {
            if (this.backClickListener == null) {
                StringUtil.hideKeyboard(this);
                // The Activity is looked up through any context wrappers around it.
                Activity activity = findActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            } else {
                this.backClickListener.onClick(view);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int childState = 0;

        int width = 0;
        View child = container;
        width += measureChild(child, widthMeasureSpec, width, heightMeasureSpec, 0) ;
        int height = Math.max(0, child.getMeasuredHeight());
        childState = View.combineMeasuredStates(childState, child.getMeasuredState());

        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec,
                childState & View.MEASURED_STATE_MASK),
                resolveSizeAndState(height, heightMeasureSpec, childState << View.MEASURED_HEIGHT_STATE_SHIFT));
    }

    /**
     * 删除所有toolbar的menus。
     */
    public void removeMenuViews() {
        // Detaches the views and empties menuViews, so new menus start again from id 1.
        if (menuViews != null && menuViews.size() > 0) {
            for (View v : menuViews) {
                container.removeView(v);
            }
            menuViews.clear();
        }
    }

    /**
     * 显示关闭按钮
     */
    public void showCloseButton() {
        // Throws when a custom layout is in use, because closeButton is only set for the default
        // layout.
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener(v -> onCloseClicked(v));
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        Activity activity = findActivity();
        if (activity != null) {
            activity.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static interface MenuClickListener {
        void onMenuItemClick(View v, int menuIndex);
    }

    public void setMenuText(int index, String menuText) {
        if (menuViews != null && menuViews.size() > index) {
            View view = menuViews.get(index);
            if (view instanceof TextView) {
                ((TextView) view).setText(menuText);
            }
        }
    }

    public void setMenuIconDrawable(int index, Drawable drawable) {
        if (StringUtil.isNotEmpty(menuViews) && menuViews.size() > index) {
            View view = menuViews.get(index);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(drawable);
            }
        }
    }

    public void setMenuIconRes(int index, int iconRes) {
        if (StringUtil.isNotEmpty(menuViews) && menuViews.size() > index) {
            View view = menuViews.get(index);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageResource(iconRes);
            }
        }
    }

    public void setMenuVisibility(int index, int visible) {
        if (getMenuSize() > index) {
            View v = menuViews.get(index);
            v.setVisibility(visible);
        }
    }

    /**
     * Needs the default layout; rightButton is null otherwise.
     */
    public void setRightButton(int textColor, CharSequence charSequence, @Nullable View.OnClickListener onClickListener) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(textColor);
        rightButton.setText(charSequence);
        rightButton.setOnClickListener(onClickListener);
    }
}
