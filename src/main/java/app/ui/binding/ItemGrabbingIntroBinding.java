package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.base.widget.NoScrollRecyclerView;
import com.gardevik.tourists.R;

/**
 * Binds item_grabbing_intro; the field names differ from the ids (title comes from text1, tips
 * from tvTips, rvItems from rvItems).
 */
public final class ItemGrabbingIntroBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final NoScrollRecyclerView rvItems;

    @NonNull
    public final MediumBoldTextView title;

    @NonNull
    public final BLTextView tips;

    public ItemGrabbingIntroBinding(@NonNull LinearLayout rootView, @NonNull NoScrollRecyclerView rvItems,
            @NonNull MediumBoldTextView title, @NonNull BLTextView tips) {
        this.root = rootView;
        this.rvItems = rvItems;
        this.title = title;
        this.tips = tips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGrabbingIntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGrabbingIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToParent false; the view is added separately below so the parent's
        // layout params still apply.
        View root = inflater.inflate(R.layout.item_grabbing_intro, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGrabbingIntroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvItems;
            NoScrollRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
            if (rvItems == null) {
                break missingId;
            }

            // The title field is looked up by the id text1, so the layout must keep that id for
            // this binding to succeed.
            id = R.id.text1;
            MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvTips;
            BLTextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws.
            return new ItemGrabbingIntroBinding((LinearLayout) rootView, rvItems, title, tips);
        }
        // Reached only on a break, naming the first missing view for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
