package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 订单抢单页面
 */
public final class ActivityOrderGrabbingHallBinding implements ViewBinding {
    /**
     * Views of activity_order_grabbing_hall: a container frame below a toolbar, both required by
     * bind().
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout flContainer;

    @NonNull
    public final BltToolbar toolbar;

    public ActivityOrderGrabbingHallBinding(@NonNull LinearLayout root,
                                            @NonNull FrameLayout flContainer,
                                            @NonNull BltToolbar toolbar) {
        this.root = root;
        this.flContainer = flContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOrderGrabbingHallBinding bind(@NonNull View view) {
        int id;
        // A missing view breaks out with id still set to that view's ID, checked in the order
        // flContainer, then toolbar.
        missingId:
        {
            id = R.id.flContainer;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (flContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; anything else fails this cast.
            return new ActivityOrderGrabbingHallBinding((LinearLayout) view, flContainer, toolbar);
        }
        // Reached only on a break, to name the missing resource in the exception message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityOrderGrabbingHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderGrabbingHallBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the layout root that bind() expects.
        View root = inflater.inflate(R.layout.activity_order_grabbing_hall, parent, false);
        // attachToParent with a null parent fails with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
