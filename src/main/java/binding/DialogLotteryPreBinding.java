package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.base.widget.BLTextSwitcher;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 抽奖前弹窗
 */
public final class DialogLotteryPreBinding implements ViewBinding {
    /**
     * The root must stay a LinearLayout, because bind casts to it.
     */
    @NonNull
    public final LinearLayout rootLayout;
    // 图片 抽奖弹框
    @NonNull
    public final ImageView ivPhoto;
    // 描述信息
    @NonNull
    public final BLTextSwitcher textSwitcher;

    public DialogLotteryPreBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivPhoto,
            @NonNull BLTextSwitcher textSwitcher) {
        this.rootLayout = rootLayout;
        this.ivPhoto = ivPhoto;
        this.textSwitcher = textSwitcher;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLotteryPreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent only supplies layout
     * params.
     */
    @NonNull
    public static DialogLotteryPreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lottery_pre, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLotteryPreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.textSwitcher;
            BLTextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textSwitcher == null) {
                break missingId;
            }

            // The cast fails if rootView is not the LinearLayout root of this layout.
            return new DialogLotteryPreBinding((LinearLayout) rootView, ivPhoto, textSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
