package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * Binds dialog_cluse_close_tips, whose root must be a BLLinearLayout; confirmButton, reason and
 * title map to btn_confirm, tv_reason and tv_title.
 */
public final class DialogCluseCloseTipsBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout root;

    @NonNull
    public final BLTextView confirmButton;

    @NonNull
    public final TextView reason;

    @NonNull
    public final MediumBoldTextView title;

    public DialogCluseCloseTipsBinding(@NonNull BLLinearLayout rootView, @NonNull BLTextView confirmButton,
            @NonNull TextView reason, @NonNull MediumBoldTextView title) {
        this.root = rootView;
        this.confirmButton = confirmButton;
        this.reason = reason;
        this.title = title;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCluseCloseTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCluseCloseTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is deferred so the parent supplies layout params without the inflater adding
        // the view itself.
        View root = inflater.inflate(R.layout.dialog_cluse_close_tips, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCluseCloseTipsBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in this order, and id keeps the last one tried, so the exception names
        // the first missing view.
        missingId: {
            id = R.id.btn_confirm;
            BLTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.tv_reason;
            TextView reason = ViewBindings.findChildViewById(rootView, id);
            if (reason == null) {
                break missingId;
            }

            id = R.id.tv_title;
            MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a BLLinearLayout.
            return new DialogCluseCloseTipsBinding((BLLinearLayout) rootView, confirmButton, reason, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
