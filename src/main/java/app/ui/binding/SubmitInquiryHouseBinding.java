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

import rd.c_2;
import rd.d_2;

/**
 * Holds typed references to the views of the submit-inquiry-house layout, looked up once in bind
 * so callers never repeat the id lookups.
 */
public final class SubmitInquiryHouseBinding implements c_2 {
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
            id = R.ViewIds.barrier1;
            Barrier barrier1 = d_2.a(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.ViewIds.clToolbar;
            ConstraintLayout clToolbar = d_2.a(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.ViewIds.flBottom;
            FrameLayout flBottom = d_2.a(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.ViewIds.guideline;
            Guideline guideline = d_2.a(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.ViewIds.ivBack;
            AppCompatImageView ivBack = d_2.a(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.ViewIds.llPerMoney;
            BLLinearLayout llPerMoney = d_2.a(rootView, id);
            if (llPerMoney == null) {
                break missingId;
            }

            id = R.ViewIds.rvHouse;
            RecyclerView rvHouse = d_2.a(rootView, id);
            if (rvHouse == null) {
                break missingId;
            }

            id = R.ViewIds.tvArea;
            TextView tvArea = d_2.a(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.ViewIds.tvAreaTitle;
            TextView tvAreaTitle = d_2.a(rootView, id);
            if (tvAreaTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvConfirm;
            BltTextView tvConfirm = d_2.a(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.ViewIds.tvCreateHouse;
            BLTextView tvCreateHouse = d_2.a(rootView, id);
            if (tvCreateHouse == null) {
                break missingId;
            }

            id = R.ViewIds.tvHaryWay;
            TextView tvHaryWay = d_2.a(rootView, id);
            if (tvHaryWay == null) {
                break missingId;
            }

            id = R.ViewIds.tvHaryWayTitle;
            TextView tvHaryWayTitle = d_2.a(rootView, id);
            if (tvHaryWayTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvHouseTitle;
            MediumBoldTextView tvHouseTitle = d_2.a(rootView, id);
            if (tvHouseTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvPageTitle;
            MediumBoldTextView tvPageTitle = d_2.a(rootView, id);
            if (tvPageTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvPerMoney;
            TextView tvPerMoney = d_2.a(rootView, id);
            if (tvPerMoney == null) {
                break missingId;
            }

            id = R.ViewIds.tvRent;
            TextView tvRent = d_2.a(rootView, id);
            if (tvRent == null) {
                break missingId;
            }

            id = R.ViewIds.tvRentTitle;
            TextView tvRentTitle = d_2.a(rootView, id);
            if (tvRentTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvSubdistrict;
            TextView tvSubdistrict = d_2.a(rootView, id);
            if (tvSubdistrict == null) {
                break missingId;
            }

            id = R.ViewIds.tvSubdistrictTitle;
            TextView tvSubdistrictTitle = d_2.a(rootView, id);
            if (tvSubdistrictTitle == null) {
                break missingId;
            }

            id = R.ViewIds.tvTitle;
            MediumBoldTextView tvTitle = d_2.a(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.ViewIds.viewDivider;
            View viewDivider = d_2.a(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.ViewIds.viewDivider1;
            View viewDivider1 = d_2.a(rootView, id);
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
