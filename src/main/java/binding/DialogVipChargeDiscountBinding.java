package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Vip充值折扣弹窗
 */
public final class DialogVipChargeDiscountBinding implements ViewBinding {
    /**
     * Root of the VIP discount dialog; bind casts it to FrameLayout, so the layout's root must
     * keep that type.
     */
    @NonNull
    public final FrameLayout rootLayout;
    // Vip 优惠信息
    @NonNull
    public final ImageView ivPhoto;
    // 控件 描述信息
    @NonNull
    public final TextView tvContent;

    public DialogVipChargeDiscountBinding(@NonNull FrameLayout rootLayout,
            @NonNull ImageView ivPhoto, @NonNull TextView tvContent) {
        this.rootLayout = rootLayout;
        this.ivPhoto = ivPhoto;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogVipChargeDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds to the parent only after inflating detached; a null parent with attachToParent true
     * throws.
     */
    @NonNull
    public static DialogVipChargeDiscountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_vip_charge_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVipChargeDiscountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a FrameLayout.
            return new DialogVipChargeDiscountBinding((FrameLayout) rootView, ivPhoto, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
