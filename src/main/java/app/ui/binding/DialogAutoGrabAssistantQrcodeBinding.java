package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the close icon, QR code image, confirm button and tip text of the QR code dialog.
 */
public final class DialogAutoGrabAssistantQrcodeBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final BLTextView okButton;

    @NonNull
    public final TextView tipText;

    public DialogAutoGrabAssistantQrcodeBinding(@NonNull BLConstraintLayout rootView,
            @NonNull ImageView closeIcon, @NonNull ImageView qrCodeImage,
            @NonNull BLTextView okButton, @NonNull TextView tipText) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.qrCodeImage = qrCodeImage;
        this.okButton = okButton;
        this.tipText = tipText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoGrabAssistantQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoGrabAssistantQrcodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself; a null parent with attachToParent
        // true throws at addView.
        View root = inflater.inflate(R.layout.dialog_auto_grab_assistant_qrcode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAutoGrabAssistantQrcodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Each id is stored before its lookup so a failure reports the exact view that was
        // missing.
        missingId: {
            id = R.id.ivClose;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.ivQrCode;
            ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.tvOk;
            BLTextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.tvTip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // The root must be a BLConstraintLayout or the cast throws.
            return new DialogAutoGrabAssistantQrcodeBinding((BLConstraintLayout) rootView,
                    closeIcon, qrCodeImage, okButton, tipText);
        }
        // Turns the numeric id into its resource name for a readable error.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
