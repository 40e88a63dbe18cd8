package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvalio.baseui.widget.RoundedImageView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the item_submit_inquiry_house layout; every field is
 * non-null once built, because bind() refuses to construct it otherwise.
 */
public final class ItemSubmitInquiryHouseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RoundedImageView ivImage;

    @NonNull
    public final TextView tvCommission;

    @NonNull
    public final TextView tvRent;

    @NonNull
    public final MediumBoldTextView tvTitle;

    public ItemSubmitInquiryHouseBinding(@NonNull ConstraintLayout root,
                                         @NonNull ImageView ivCheck,
                                         @NonNull RoundedImageView ivImage,
                                         @NonNull TextView tvCommission,
                                         @NonNull TextView tvRent,
                                         @NonNull MediumBoldTextView tvTitle) {
        this.root = root;
        this.ivCheck = ivCheck;
        this.ivImage = ivImage;
        this.tvCommission = tvCommission;
        this.tvRent = tvRent;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSubmitInquiryHouseBinding bind(@NonNull View view) {
        int id;
        // Each lookup stores its ID in id before checking it, so a break out of this block leaves
        // id naming the first view that was missing; the views are checked in the order listed.
        missingId:
        {
            id = R.id.ivCheck;
            ImageView ivCheck = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivImage;
            RoundedImageView ivImage = (RoundedImageView) ViewBindings.findChildViewById(view, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tvCommission;
            TextView tvCommission = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCommission == null) {
                break missingId;
            }

            id = R.id.tvRent;
            TextView tvRent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast unchecked, so the layout's top element must be a ConstraintLayout
            // or this throws ClassCastException.
            return new ItemSubmitInquiryHouseBinding((ConstraintLayout) view, ivCheck, ivImage,
                    tvCommission, tvRent, tvTitle);
        }
        // Runs only after a break; it turns the failed ID into its resource name so the exception
        // says which view is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSubmitInquiryHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemSubmitInquiryHouseBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false so bind() receives the layout root itself, not
        // the parent that inflate() would return when attaching.
        View root = inflater.inflate(R.layout.item_submit_inquiry_house, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }

        return bind(root);
    }
}
