package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout_my_renter_protocol_dialog; three of its IDs use snake_case names while the
 * fields use camelCase.
 */
public final class LayoutMyRenterProtocolDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BLView blTop;

    @NonNull
    public final BLTextView tvAgreeProtocol;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    public LayoutMyRenterProtocolDialogBinding(@NonNull ConstraintLayout root,
                                               @NonNull BLView blTop,
                                               @NonNull BLTextView tvAgreeProtocol,
                                               @NonNull TextView tvSubTitle,
                                               @NonNull TextView tvTitle) {
        this.root = root;
        this.blTop = blTop;
        this.tvAgreeProtocol = tvAgreeProtocol;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutMyRenterProtocolDialogBinding bind(@NonNull View view) {
        int id;
        // After a break, id still holds the ID whose view was not found; checks go blTop,
        // tv_agree_protocol, tv_sub_title, tv_title.
        missingId:
        {
            id = R.id.blTop;
            BLView blTop = (BLView) ViewBindings.findChildViewById(view, id);
            if (blTop == null) {
                break missingId;
            }

            id = R.id.tv_agree_protocol;
            BLTextView tvAgreeProtocol = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (tvAgreeProtocol == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; another root type fails the cast.
            return new LayoutMyRenterProtocolDialogBinding((ConstraintLayout) view, blTop,
                    tvAgreeProtocol, tvSubTitle, tvTitle);
        }
        // Executes only when a required view is missing, naming it by resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMyRenterProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutMyRenterProtocolDialogBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind() gets the layout root rather than the parent.
        View root = inflater.inflate(R.layout.layout_my_renter_protocol_dialog, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
