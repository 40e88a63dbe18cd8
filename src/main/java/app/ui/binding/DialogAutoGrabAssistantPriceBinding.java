package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the start and end price inputs and the confirm text of the auto-grab price dialog.
 */
public final class DialogAutoGrabAssistantPriceBinding implements ViewBinding {
    @NonNull
    public final BLLinearLayout rootView;

    @NonNull
    public final BLEditText endPriceInput;

    @NonNull
    public final BLEditText startPriceInput;

    @NonNull
    public final TextView confirmText;

    public DialogAutoGrabAssistantPriceBinding(@NonNull BLLinearLayout rootView,
            @NonNull BLEditText endPriceInput, @NonNull BLEditText startPriceInput,
            @NonNull TextView confirmText) {
        this.rootView = rootView;
        this.endPriceInput = endPriceInput;
        this.startPriceInput = startPriceInput;
        this.confirmText = confirmText;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoGrabAssistantPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoGrabAssistantPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent may be null only when attachToParent is false; otherwise addView below
        // dereferences it.
        View root = inflater.inflate(R.layout.dialog_auto_grab_assistant_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoGrabAssistantPriceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Checks the end price, then the start price, then confirm; the first one absent decides
        // the error message.
        missingId: {
            id = R.id.etEndPrice;
            BLEditText endPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (endPriceInput == null) {
                break missingId;
            }

            id = R.id.etStartPrice;
            BLEditText startPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (startPriceInput == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The root must be a BLLinearLayout, or the cast throws.
            return new DialogAutoGrabAssistantPriceBinding((BLLinearLayout) rootView, endPriceInput,
                    startPriceInput, confirmText);
        }
        // id still holds the id of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
