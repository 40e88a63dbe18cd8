package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.gardevik.base.widget.BltTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 中介签到弹窗
 */
public final class DialogIntermediaryCheckInBinding implements ViewBinding {
    /**
     * The layout root must stay a BLConstraintLayout, because bind casts to it.
     */
    @NonNull
    public final BLConstraintLayout rootLayout;
    // 按钮--签到
    @NonNull
    public final BltTextView btvCheckIn;
    // 弹窗头部背景图
    @NonNull
    public final ImageView ivBgTop;
    /**
     * Container for the description; it has no comment of its own in the layout, but bind still
     * requires it.
     */
    @NonNull
    public final LinearLayout llDesc;
    // 中介签到弹窗 副标题
    @NonNull
    public final TextView tvSubTitle;
    // 中介签到弹窗 标题
    @NonNull
    public final TextView tvTitle;

    public DialogIntermediaryCheckInBinding(@NonNull BLConstraintLayout rootLayout,
            @NonNull BltTextView btvCheckIn, @NonNull ImageView ivBgTop,
            @NonNull LinearLayout llDesc, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.btvCheckIn = btvCheckIn;
        this.ivBgTop = ivBgTop;
        this.llDesc = llDesc;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogIntermediaryCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the view is added with addView after
     * inflating.
     */
    @NonNull
    public static DialogIntermediaryCheckInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_intermediary_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIntermediaryCheckInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btv_check_in;
            BltTextView btvCheckIn = ViewBindings.findChildViewById(rootView, id);
            if (btvCheckIn == null) {
                break missingId;
            }

            id = R.id.ivBgTop;
            ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTop == null) {
                break missingId;
            }

            id = R.id.ll_desc;
            LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casts the root; binding any other view fails here.
            return new DialogIntermediaryCheckInBinding((BLConstraintLayout) rootView, btvCheckIn,
                    ivBgTop, llDesc, tvSubTitle, tvTitle);
        }
        // Names only the first missing ID, not all of them.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
