package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the FAQ VIP dialog layout; bind casts rootView to LinearLayout, so the layout's root
 * must keep that type.
 */
public final class DialogHouseFaqVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Confirm button, typed as BLTextView; the layout must declare a view of this type with that
     * ID, or the cast fails.
     */
    @NonNull
    public final BLTextView tvConfirm;
    // 字体 主要内容
    @NonNull
    public final BLTextView tvContent;
    // 字体 星级提示
    @NonNull
    public final BLTextView tvStarLevelTip;
    // 字体 副标题
    @NonNull
    public final BLTextView tvSubContent;
    /**
     * Unlike the BLTextView fields above, this is a plain TextView.
     */
    @NonNull
    public final TextView tvTip;
    // 字体 标题
    @NonNull
    public final TextView tvTitle;

    public DialogHouseFaqVipBinding(@NonNull LinearLayout rootLayout,
            @NonNull BLTextView tvConfirm, @NonNull BLTextView tvContent,
            @NonNull BLTextView tvStarLevelTip, @NonNull BLTextView tvSubContent,
            @NonNull TextView tvTip, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvStarLevelTip = tvStarLevelTip;
        this.tvSubContent = tvSubContent;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogHouseFaqVipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds to the parent only on request; a null parent with
     * attachToParent true throws.
     */
    @NonNull
    public static DialogHouseFaqVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_house_faq_vip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHouseFaqVipBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tvConfirm;
            BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            BLTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvStarLevelTip;
            BLTextView tvStarLevelTip = ViewBindings.findChildViewById(rootView, id);
            if (tvStarLevelTip == null) {
                break missingId;
            }

            id = R.id.tvSubContent;
            BLTextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
            if (tvSubContent == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a LinearLayout.
            return new DialogHouseFaqVipBinding((LinearLayout) rootView, tvConfirm, tvContent,
                    tvStarLevelTip, tvSubContent, tvTip, tvTitle);
        }
        // getResourceName turns the ID left in id into a readable name for the error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
