/*
 * Binds the commute filter panel. inflate builds the layout, and bind looks up its six required
 * children and stores them in typed fields. inflate never lets the inflater attach the view; it
 * adds the root to the parent itself when asked, so bind always receives the layout's own root.
 * bind then casts that root to LinearLayout, so the layout's top element must be one.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.filter.FilterSelectorView;
import com.gardevik.base.R;
import com.gardevik.base.widget.BltTextView;

/**
 * View binding of layout filter_company_view, the panel of CompanyFilterView.
 */
public final class BaseProxy implements ViewBinding {
    /**
     * Private, unlike the child views; callers reach it through getRoot, which returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final FilterSelectorView commuteSpinner;
    @NonNull
    public final BltTextView tvAddress;
    @NonNull
    public final BltTextView tvClearCompany;
    @NonNull
    public final BltTextView tvCompanyNearby;
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final BltTextView tvTransportation;

    private BaseProxy(@NonNull LinearLayout rootView, @NonNull FilterSelectorView commuteSpinner,
            @NonNull BltTextView tvAddress, @NonNull BltTextView tvClearCompany,
            @NonNull BltTextView tvCompanyNearby, @NonNull TextView tvHint,
            @NonNull BltTextView tvTransportation) {
        this.rootView = rootView;
        this.commuteSpinner = commuteSpinner;
        this.tvAddress = tvAddress;
        this.tvClearCompany = tvClearCompany;
        this.tvCompanyNearby = tvCompanyNearby;
        this.tvHint = tvHint;
        this.tvTransportation = tvTransportation;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseProxy inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false because with true the inflater returns parent instead of the layout's root,
        // and bind needs the root. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.filter_company_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseProxy bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id.
        missingId: {
            id = R.id.commuteSpinner;
            FilterSelectorView commuteSpinner = ViewBindings.findChildViewById(rootView, id);
            if (commuteSpinner == null) {
                break missingId;
            }
            id = R.id.tvAddress;
            BltTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_clear_company;
            BltTextView tvClearCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvClearCompany == null) {
                break missingId;
            }
            id = R.id.tv_company_nearby;
            BltTextView tvCompanyNearby = ViewBindings.findChildViewById(rootView, id);
            if (tvCompanyNearby == null) {
                break missingId;
            }
            id = R.id.tv_hint;
            TextView tvHint = ViewBindings.findChildViewById(rootView, id);
            if (tvHint == null) {
                break missingId;
            }
            id = R.id.tv_transportation;
            BltTextView tvTransportation = ViewBindings.findChildViewById(rootView, id);
            if (tvTransportation == null) {
                break missingId;
            }
            // Throws ClassCastException if the layout's root is not a LinearLayout.
            return new BaseProxy((LinearLayout) rootView, commuteSpinner, tvAddress, tvClearCompany,
                    tvCompanyNearby, tvHint, tvTransportation);
        }
        // Reached only through a break. id is the last id tried, which is the one that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
