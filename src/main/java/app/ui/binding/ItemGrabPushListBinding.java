package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for one grab-push list row: a name and a "more" icon.
 */
public final class ItemGrabPushListBinding implements ViewBinding {
    @NonNull
    public final BLConstraintLayout rootView;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final TextView nameText;

    public ItemGrabPushListBinding(@NonNull BLConstraintLayout rootView,
            @NonNull ImageView moreIcon, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.moreIcon = moreIcon;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public BLConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGrabPushListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrabPushListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but never attaches here, so a row is not added
        // twice.
        View root = inflater.inflate(R.layout.item_grab_push_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrabPushListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // The icon is checked before the name; the first missing one is reported.
        missingId: {
            id = R.id.ivMore;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // Assumes the row root is a BLConstraintLayout.
            return new ItemGrabPushListBinding((BLConstraintLayout) rootView, moreIcon, nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
