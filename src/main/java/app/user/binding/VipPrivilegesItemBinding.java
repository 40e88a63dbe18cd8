package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.base.widget.BltTextView;
import com.gardevik.user.R;
import com.gardevik.user.widget.VipPrivilegesItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_vip_privileges, whose root is itself a VipPrivilegesItemView.
 */
public final class VipPrivilegesItemBinding implements ViewBinding {
    @NonNull
    public final VipPrivilegesItemView root;

    @NonNull
    public final BltTextView text;

    /**
     * Always the same object as root; both fields come from the one rootView.
     */
    @NonNull
    public final VipPrivilegesItemView privilegesView;

    public VipPrivilegesItemBinding(@NonNull VipPrivilegesItemView rootView,
            @NonNull BltTextView text, @NonNull VipPrivilegesItemView privilegesView) {
        this.root = rootView;
        this.text = text;
        this.privilegesView = privilegesView;
    }

    @Override
    @NonNull
    public VipPrivilegesItemView getRoot() {
        return root;
    }

    @NonNull
    public static VipPrivilegesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipPrivilegesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps the inflated root as the view passed to bind. A null
        // parent with attachToParent set throws at addView.
        View root = inflater.inflate(R.layout.item_vip_privileges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipPrivilegesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text1;
            BltTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // No lookup is needed because the root is the view. A root of any other type throws
            // ClassCastException here.
            VipPrivilegesItemView privilegesView = (VipPrivilegesItemView) rootView;

            return new VipPrivilegesItemBinding((VipPrivilegesItemView) rootView, text,
                    privilegesView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
