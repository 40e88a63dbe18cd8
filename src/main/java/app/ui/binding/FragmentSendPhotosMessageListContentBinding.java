package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.noober.background.view.BLView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_send_photos_message_list_content; flTitle is typed as BLView despite its fl
 * prefix, and bind() casts to that type.
 */
public final class FragmentSendPhotosMessageListContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BLView flTitle;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRecords;

    public FragmentSendPhotosMessageListContentBinding(@NonNull FrameLayout root,
                                                       @NonNull BLView flTitle,
                                                       @NonNull SwipeRefreshLayout refreshLayout,
                                                       @NonNull RecyclerView rvRecords) {
        this.root = root;
        this.flTitle = flTitle;
        this.refreshLayout = refreshLayout;
        this.rvRecords = rvRecords;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSendPhotosMessageListContentBinding bind(@NonNull View view) {
        int id;
        // A failed lookup breaks out with id naming that view; lookups go flTitle, refreshLayout,
        // rvRecords.
        missingId:
        {
            id = R.id.flTitle;
            BLView flTitle = (BLView) ViewBindings.findChildViewById(view, id);
            if (flTitle == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvRecords;
            RecyclerView rvRecords = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvRecords == null) {
                break missingId;
            }

            // Root must be a FrameLayout or this cast throws ClassCastException.
            return new FragmentSendPhotosMessageListContentBinding((FrameLayout) view, flTitle,
                    refreshLayout, rvRecords);
        }
        // Only runs after a break, producing a message with the missing view's resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSendPhotosMessageListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentSendPhotosMessageListContentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept unattached so bind() receives this layout's root view.
        View root = inflater.inflate(R.layout.fragment_send_photos_message_list_content, parent, false);
        if (attachToParent) {
            // A null parent here throws NullPointerException when attachToParent is true.
            parent.addView(root);
        }

        return bind(root);
    }
}
