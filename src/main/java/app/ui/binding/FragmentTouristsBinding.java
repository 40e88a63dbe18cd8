package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gardevik.base.widget.BltTabLayout;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_tourists: a tab layout and a ViewPager2, both required.
 */
public final class FragmentTouristsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final BltTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager2;

    public FragmentTouristsBinding(@NonNull ConstraintLayout root,
                                   @NonNull BltTabLayout tabLayout,
                                   @NonNull ViewPager2 viewPager2) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTouristsBinding bind(@NonNull View view) {
        int id;
        // On a missing view, id keeps that view's ID; tab_layout is checked before view_pager2.
        missingId:
        {
            id = R.id.tab_layout;
            BltTabLayout tabLayout = (BltTabLayout) ViewBindings.findChildViewById(view, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // Root must be a ConstraintLayout or the cast fails.
            return new FragmentTouristsBinding((ConstraintLayout) view, tabLayout, viewPager2);
        }
        // Reached only through a break; reports the missing ID by resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentTouristsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentTouristsBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() receives this layout's own root view.
        View root = inflater.inflate(R.layout.fragment_tourists, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
