package app.user.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLTextView;
import com.gardevik.user.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_buy_vip_select_city, a FrameLayout root holding a single BLTextView.
 */
public final class CitySelectItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BLTextView text;

    public CitySelectItemBinding(@NonNull FrameLayout rootView, @NonNull BLTextView text) {
        this.root = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CitySelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Adding the view by hand keeps the inflated root, not the parent, as the view passed to
        // bind. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_buy_vip_select_city, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CitySelectItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // text1 here is from com.gardevik.user.R, not android.R.
            id = R.id.text1;
            BLTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a FrameLayout.
            return new CitySelectItemBinding((FrameLayout) rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
