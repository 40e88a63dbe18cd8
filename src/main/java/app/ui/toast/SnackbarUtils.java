package app.ui.toast;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.gardevik.base.R;
import com.gardevik.base.widget.snackbar.TSnackbar;

import app.util2.StringUtil;

/**
 * Snackbar的工具类用于更方便的使用不同样式的Snackbar
 */

public class SnackbarUtils {

    /**
     * Alpha byte is 0x00, so this color is fully transparent when applied as a background.
     */
    public static final int COLOR_ORANGE = 0x00FFAE2E;
    /**
     * Fully opaque grey, since the alpha byte is 0xFF.
     */
    public static final int COLOR_GREY = 0xFF5A5C5D;

    /**
     * 生成一个指定view和文本的snackbar
     */
    public static Snackbar makeSnackbar(Activity activity, View view, String showTxt) {
        Snackbar snackbar;
        // Duration -1 is passed straight through to the Snackbar factory.
        snackbar = Snackbar.make(view, showTxt, Snackbar.LENGTH_SHORT);
        // Height is converted from dp so it scales with screen density; 50dp is 100px at density
        // 2.
        setSnackbarHeight(snackbar, StringUtil.dp2px(activity, 50));//50dp
        setDefaultBackground(snackbar);//设置默认为橙色背景
        return snackbar;
    }
    /**
     * 创建放在根部content中的snackbar
     */
    public static Snackbar makeSnackbarInContent(Activity activity, String showTxt) {
        Snackbar snackbar;
        // Anchors to the activity's content view, so the activity's view tree must already be set
        // up.
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), showTxt, Snackbar.LENGTH_SHORT);
        setSnackbarHeight(snackbar, StringUtil.dp2px(activity, 50));//50dp
        setDefaultBackground(snackbar);//设置默认为橙色背景
        return snackbar;
    }
    /**
     * 设置默认的橙色背景
     */
    public static void setDefaultBackground(Snackbar snackbar) {
        // Every helper below checks this view for null before touching it.
        View snackbarView = snackbar.getView();
        if(snackbarView != null){
            ///TODO 背景色待修改，暂时不能显示
            snackbarView.setBackgroundColor(COLOR_ORANGE);
        }
    }

    /**
     * 设置背景色，但不改变文本颜色
     */
    public static void setBackgroundColor(Snackbar snackbar, int colorId) {
        View snackbarView = snackbar.getView();
        if(snackbarView != null){
            snackbarView.setBackgroundColor(colorId);
        }
    }
    /**
     * 设置snackbar的高度
     */
    public static void setSnackbarHeight(Snackbar snackbar, int height) {
        View snackbarView = snackbar.getView();
        if(snackbarView != null){
            ViewGroup.LayoutParams vlp = snackbarView.getLayoutParams();
            // Assumes the view already has layout params; a null value would throw here.
            vlp.height = height;
            snackbarView.setLayoutParams(vlp);
        }
    }

    /**
     * 设置全白文字
     */
    public static void setTextWhite(Snackbar snackbar) {
        View snackbarView = snackbar.getView();
        if(snackbarView != null){
            // Assumes the snackbar layout contains snackbar_text; a missing view would throw when
            // the color is set.
            TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
        }
    }
    public static void showTSnackbar(Activity activity,String msg,ToastStyle style){
        // Skips null or finishing activities and empty messages, so nothing is shown after the
        // screen closes.
        if (activity==null||activity.isFinishing()||!StringUtil.isNotEmpty(msg)){
            return;
        }
        // Uses the content view and passes an extra argument 1 that the decor-view variants below
        // do not pass.
        TSnackbar.make(activity.findViewById(android.R.id.content),msg, -1, 1)
                .setStyle(style).show();
    }
    public static void showNetworkError(Activity activity){
        showTSnackbar(activity,"亲~网络不给力,稍候试试吧",ToastStyle.ERROR);
    }
    public static void showTSnackbarWithCallback(Activity activity,String msg,ToastStyle style,TSnackbar.Callback cb){
        // The window check is needed because the decor view is taken from it below.
        if (activity==null||activity.getWindow()==null||activity.isFinishing()||!StringUtil.isNotEmpty(msg)){
            return;
        }
        // Anchored to the decor view rather than content, so it can cover the status bar area.
        TSnackbar tb = TSnackbar.make(activity.getWindow().getDecorView(),msg, -1)
                .setStyle(style);
        // The callback is set before show so it can observe the first display.
        tb.setCallback(cb);
        tb.show();
    }

    public static void showStatusSnackbar(Activity activity,String msg,ToastStyle style){
        if (activity==null||activity.getWindow()==null||activity.isFinishing()||!StringUtil.isNotEmpty(msg)){
            return;
        }
        TSnackbar.make(activity.getWindow().getDecorView(),msg, -1)
                .setStyle(style).show();
    }

    public static void setGreyBackground(Snackbar snackbar) {
        // A null snackbar is ignored rather than throwing.
        if(snackbar!=null){
            snackbar.setBackgroundTint(COLOR_GREY);
        }
    }

    public static void setSnackbarColor(Snackbar snackbar,int color) {
        if(snackbar!=null){
            snackbar.setBackgroundTint(color);
        }
    }
}
