// Stand-in for the popup base class of the EasyPopup library (not served): a PopupWindow built
// from a layout on apply(), with the subclass's attribute and view hooks, optional background dim.
package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BasePopup<T extends BasePopup<T>> {

    protected Context context;
    private PopupWindow popupWindow;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusAndOutsideEnable = true;
    private boolean backgroundDimEnable;
    private ColorDrawable dim;

    public BasePopup(Context context) {
        this.context = context;
    }

    /** Sets the layout, size and flags; called once by apply(). */
    protected abstract void initAttributes();

    /** Binds the inflated layout; called once by apply(). */
    protected abstract void initViews(View view, T popup);

    /** Called after the popup is dismissed. */
    public void onDismiss() {
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setContentView(int layoutId, int width, int height) {
        this.layoutId = layoutId;
        this.width = width;
        this.height = height;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    public T apply() {
        if (popupWindow == null) {
            initAttributes();
            View contentView = LayoutInflater.from(context).inflate(layoutId, null);
            popupWindow = new PopupWindow(contentView, width, height, focusAndOutsideEnable);
            popupWindow.setOutsideTouchable(focusAndOutsideEnable);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(() -> {
                clearDim();
                onDismiss();
            });
            initViews(contentView, self());
        }
        return self();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        popupWindow.showAtLocation(parent, gravity, x, y);
        if (backgroundDimEnable && context instanceof Activity) {
            ViewGroup root = (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
            dim = new ColorDrawable(Color.BLACK);
            dim.setBounds(0, 0, root.getWidth(), root.getHeight());
            dim.setAlpha(0x66);
            root.getOverlay().add(dim);
        }
    }

    private void clearDim() {
        if (dim != null && context instanceof Activity) {
            ((Activity) context).getWindow().getDecorView().getRootView().getOverlay().remove(dim);
            dim = null;
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
