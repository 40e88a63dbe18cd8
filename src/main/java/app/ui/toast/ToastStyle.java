package app.ui.toast;

import com.gardevik.base.R;

/**
 * Each style pairs an icon resource with a color resource, in that constructor order.
 */
public enum ToastStyle {
    /**
     * Error style - which default shows a error icon
     */
    ERROR(R.mipmap.common_bounced_icon_error,R.color.theme_color) ,


    /**
     * Warning style - which default shows a warning icon
     */
    WARNING(R.mipmap.common_bounced_icon_warning,R.color.prompt_success),


    /**
     * Success style - which default shows a success icon
     */
    SUCCESS(R.mipmap.common_bounced_icon_successful,R.color.prompt_success),

    /**
     * Loading style - which default shows a rotate drawable
     */
    LOADING(R.drawable.rotate,R.color.prompt_success);

    /**
     * Default resource for the style
     */
    public int colorRes;
    /**
     * These fields are public and mutable on a shared enum constant, so a change affects every
     * later use of that style.
     */
    public int iconRes;

    ToastStyle(int iconRes,int colorRes){
        this.iconRes=iconRes;
        this.colorRes=colorRes;

    }

    public int getColorRes() {
        return colorRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Changes the color for every caller of this constant for the rest of the process.
     */
    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }



}
