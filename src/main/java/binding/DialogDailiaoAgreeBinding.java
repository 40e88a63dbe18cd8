package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 协议弹窗
 */
public final class DialogDailiaoAgreeBinding implements ViewBinding {
    /**
     * Root of the agreement dialog; bind casts rootView to BLConstraintLayout, so the layout's
     * root must keep that type.
     */
    @NonNull
    public final BLConstraintLayout rootLayout;
    // 协议弹窗头部背景图
    @NonNull
    public final ImageView ivBgTop;
    // 不同意
    @NonNull
    public final TextView tvCancel;
    // 同意
    @NonNull
    public final TextView tvConfirm;
    // 描述信息
    @NonNull
    public final TextView tvMessage;
    // 标题
    @NonNull
    public final TextView tvTitle;

    public DialogDailiaoAgreeBinding(@NonNull BLConstraintLayout rootLayout,
            @NonNull ImageView ivBgTop, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.ivBgTop = ivBgTop;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogDailiaoAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds to the parent by hand; with attachToParent true, parent
     * must be non-null.
     */
    @NonNull
    public static DialogDailiaoAgreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_dailiao_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDailiaoAgreeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBgTop;
            ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
            if (ivBgTop == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a BLConstraintLayout, even when every
            // child ID was found.
            return new DialogDailiaoAgreeBinding((BLConstraintLayout) rootView, ivBgTop, tvCancel,
                    tvConfirm, tvMessage, tvTitle);
        }
        // id still holds the ID of the view that was missing, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
