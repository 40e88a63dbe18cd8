package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.base.widget.NoScrollRecyclerView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * <p>
 * 收银台页面
 * </p>
 */
public final class ActivityPayBinding implements ViewBinding {
    /**
     * Views of activity_pay; every listed child view must exist, or bind() throws instead of
     * returning a partial binding.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final NoScrollRecyclerView rvPayChannels;

    @NonNull
    public final BltToolbar toolbar;

    @NonNull
    public final MediumBoldTextView tvAmount;

    @NonNull
    public final MediumBoldTextView tvTitleText;

    public ActivityPayBinding(@NonNull LinearLayout root,
                              @NonNull LinearLayout llContent,
                              @NonNull NoScrollRecyclerView rvPayChannels,
                              @NonNull BltToolbar toolbar,
                              @NonNull MediumBoldTextView tvAmount,
                              @NonNull MediumBoldTextView tvTitleText) {
        this.root = root;
        this.llContent = llContent;
        this.rvPayChannels = rvPayChannels;
        this.toolbar = toolbar;
        this.tvAmount = tvAmount;
        this.tvTitleText = tvTitleText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View view) {
        int id;
        // Each step sets id before its lookup, so leaving the block early reports exactly the view
        // that failed; order is llContent, rvPayChannels, toolbar, tvAmount, tvTitleText.
        missingId:
        {
            id = R.id.llContent;
            LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.rvPayChannels;
            NoScrollRecyclerView rvPayChannels = (NoScrollRecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvPayChannels == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAmount;
            MediumBoldTextView tvAmount = (MediumBoldTextView) ViewBindings.findChildViewById(view, id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tvTitleText;
            MediumBoldTextView tvTitleText = (MediumBoldTextView) ViewBindings.findChildViewById(view, id);
            if (tvTitleText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed; llContent is a separate
            // LinearLayout inside it.
            return new ActivityPayBinding((LinearLayout) view, llContent, rvPayChannels, toolbar,
                    tvAmount, tvTitleText);
        }
        // Reached only via break, so id is always one of the IDs assigned above.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is activity_pay's root, as bind()
        // needs.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            // Fails with NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }

        return bind(root);
    }
}
