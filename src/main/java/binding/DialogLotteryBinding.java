package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.gardevik.homemodule.R;
import com.gardevik.homemodule.widget.LotteryView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 抽奖转盘弹窗
 */
public final class DialogLotteryBinding implements ViewBinding {
    /**
     * The layout root must stay a ConstraintLayout for the cast in bind.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    // 自定义View 转盘
    @NonNull
    public final LotteryView lotteryView;
    // 描述信息
    @NonNull
    public final TextSwitcher textSwitcher;
    // 按钮--联系客服
    @NonNull
    public final BLTextView tvCustomerService;
    // 控件--提示信息
    @NonNull
    public final TextView tvTips;
    // 控件--标题
    @NonNull
    public final TextView tvTitle;

    public DialogLotteryBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LotteryView lotteryView, @NonNull TextSwitcher textSwitcher,
            @NonNull BLTextView tvCustomerService, @NonNull TextView tvTips,
            @NonNull TextView tvTitle) {
        this.rootLayout = rootLayout;
        this.lotteryView = lotteryView;
        this.textSwitcher = textSwitcher;
        this.tvCustomerService = tvCustomerService;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached; when attachToParent is true, the parent must be non-null for addView.
     */
    @NonNull
    public static DialogLotteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_lottery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLotteryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lotteryView;
            LotteryView lotteryView = ViewBindings.findChildViewById(rootView, id);
            if (lotteryView == null) {
                break missingId;
            }

            id = R.id.textSwitcher;
            TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (textSwitcher == null) {
                break missingId;
            }

            id = R.id.tvCustomerService;
            BLTextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerService == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a ConstraintLayout.
            return new DialogLotteryBinding((ConstraintLayout) rootView, lotteryView, textSwitcher,
                    tvCustomerService, tvTips, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
