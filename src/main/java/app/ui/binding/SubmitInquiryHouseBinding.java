package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.BltTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the views of the submit-inquiry-house layout, looked up once in bind
 * so callers never repeat the id lookups.
 */
public final class SubmitInquiryHouseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final BLLinearLayout llPerMoney;

    @NonNull
    public final RecyclerView rvHouse;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvAreaTitle;

    @NonNull
    public final BltTextView tvConfirm;

    @NonNull
    public final BLTextView tvCreateHouse;

    @NonNull
    public final TextView tvHaryWay;

    @NonNull
    public final TextView tvHaryWayTitle;

    @NonNull
    public final MediumBoldTextView tvHouseTitle;

    @NonNull
    public final MediumBoldTextView tvPageTitle;

    @NonNull
    public final TextView tvPerMoney;

    @NonNull
    public final TextView tvRent;

    @NonNull
    public final TextView tvRentTitle;

    @NonNull
    public final TextView tvSubdistrict;

    @NonNull
    public final TextView tvSubdistrictTitle;

    @NonNull
    public final MediumBoldTextView tvTitle;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider1;

    /**
     * Every argument is expected to be non-null; bind only calls this after each lookup has
     * succeeded.
     */
    public SubmitInquiryHouseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier1,
            @NonNull ConstraintLayout clToolbar, @NonNull FrameLayout flBottom,
            @NonNull Guideline guideline, @NonNull AppCompatImageView ivBack,
            @NonNull BLLinearLayout llPerMoney, @NonNull RecyclerView rvHouse, @NonNull TextView tvArea,
            @NonNull TextView tvAreaTitle, @NonNull BltTextView tvConfirm,
            @NonNull BLTextView tvCreateHouse, @NonNull TextView tvHaryWay,
            @NonNull TextView tvHaryWayTitle, @NonNull MediumBoldTextView tvHouseTitle,
            @NonNull MediumBoldTextView tvPageTitle, @NonNull TextView tvPerMoney,
            @NonNull TextView tvRent, @NonNull TextView tvRentTitle, @NonNull TextView tvSubdistrict,
            @NonNull TextView tvSubdistrictTitle, @NonNull MediumBoldTextView tvTitle,
            @NonNull View viewDivider, @NonNull View viewDivider1) {
        this.rootView = rootView;
        this.barrier1 = barrier1;
        this.clToolbar = clToolbar;
        this.flBottom = flBottom;
        this.guideline = guideline;
        this.ivBack = ivBack;
        this.llPerMoney = llPerMoney;
        this.rvHouse = rvHouse;
        this.tvArea = tvArea;
        this.tvAreaTitle = tvAreaTitle;
        this.tvConfirm = tvConfirm;
        this.tvCreateHouse = tvCreateHouse;
        this.tvHaryWay = tvHaryWay;
        this.tvHaryWayTitle = tvHaryWayTitle;
        this.tvHouseTitle = tvHouseTitle;
        this.tvPageTitle = tvPageTitle;
        this.tvPerMoney = tvPerMoney;
        this.tvRent = tvRent;
        this.tvRentTitle = tvRentTitle;
        this.tvSubdistrict = tvSubdistrict;
        this.tvSubdistrictTitle = tvSubdistrictTitle;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SubmitInquiryHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container until
        // someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubmitInquiryHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent is used only for layout params
        // and the view is added below at most once.
        View root = inflater.inflate(R.layout.activity_submit_inquiry_house, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubmitInquiryHouseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups run in field order; id is set before each one so the error below names the view
        // that failed.
        missingId: {
            id = R.id.barrier1;
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.clToolbar;
            ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llPerMoney;
            BLLinearLayout llPerMoney = ViewBindings.findChildViewById(rootView, id);
            if (llPerMoney == null) {
                break missingId;
            }

            id = R.id.rvHouse;
            RecyclerView rvHouse = ViewBindings.findChildViewById(rootView, id);
            if (rvHouse == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvAreaTitle;
            TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaTitle == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            BltTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvCreateHouse;
            BLTextView tvCreateHouse = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateHouse == null) {
                break missingId;
            }

            id = R.id.tvHaryWay;
            TextView tvHaryWay = ViewBindings.findChildViewById(rootView, id);
            if (tvHaryWay == null) {
                break missingId;
            }

            id = R.id.tvHaryWayTitle;
            TextView tvHaryWayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHaryWayTitle == null) {
                break missingId;
            }

            id = R.id.tvHouseTitle;
            MediumBoldTextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseTitle == null) {
                break missingId;
            }

            id = R.id.tvPageTitle;
            MediumBoldTextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = R.id.tvPerMoney;
            TextView tvPerMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvPerMoney == null) {
                break missingId;
            }

            id = R.id.tvRent;
            TextView tvRent = ViewBindings.findChildViewById(rootView, id);
            if (tvRent == null) {
                break missingId;
            }

            id = R.id.tvRentTitle;
            TextView tvRentTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRentTitle == null) {
                break missingId;
            }

            id = R.id.tvSubdistrict;
            TextView tvSubdistrict = ViewBindings.findChildViewById(rootView, id);
            if (tvSubdistrict == null) {
                break missingId;
            }

            id = R.id.tvSubdistrictTitle;
            TextView tvSubdistrictTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubdistrictTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.viewDivider1;
            View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a different root type throws
            // ClassCastException here.
            return new SubmitInquiryHouseBinding((ConstraintLayout) rootView, barrier1, clToolbar,
                    flBottom, guideline, ivBack, llPerMoney, rvHouse, tvArea, tvAreaTitle, tvConfirm,
                    tvCreateHouse, tvHaryWay, tvHaryWayTitle, tvHouseTitle, tvPageTitle, tvPerMoney,
                    tvRent, tvRentTitle, tvSubdistrict, tvSubdistrictTitle, tvTitle, viewDivider,
                    viewDivider1);
        }
        // Reached only through a break, when id holds a child id that was not found under
        // rootView.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at once with its resource name, so a layout and binding out of step
        // show up on first inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
