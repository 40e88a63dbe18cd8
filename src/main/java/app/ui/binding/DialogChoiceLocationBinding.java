package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.tourists.R;

/**
 * Binds dialog_choice_location; all twelve child views are required, and binding fails on the
 * first one absent from the layout.
 */
public final class DialogChoiceLocationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RadioButton rbArea;

    @NonNull
    public final RadioButton rbNearby;

    @NonNull
    public final RadioButton rbSub;

    @NonNull
    public final RadioGroup rgAreaSelect;

    @NonNull
    public final RecyclerView rvMiddle;

    @NonNull
    public final RecyclerView rvRight;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View viewDivider;

    /**
     * The parameter order must match the argument order in bind, since several neighbouring
     * parameters share a type (three RadioButtons, two RecyclerViews, two TextViews) and a swap
     * would still compile.
     */
    public DialogChoiceLocationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContent,
            @NonNull LinearLayout llContent, @NonNull ProgressBar loadingBar, @NonNull RadioButton rbArea,
            @NonNull RadioButton rbNearby, @NonNull RadioButton rbSub, @NonNull RadioGroup rgAreaSelect,
            @NonNull RecyclerView rvMiddle, @NonNull RecyclerView rvRight, @NonNull TextView tvClear,
            @NonNull TextView tvConfirm, @NonNull View viewDivider) {
        this.root = rootView;
        this.flContent = flContent;
        this.llContent = llContent;
        this.loadingBar = loadingBar;
        this.rbArea = rbArea;
        this.rbNearby = rbNearby;
        this.rbSub = rbSub;
        this.rgAreaSelect = rgAreaSelect;
        this.rvMiddle = rvMiddle;
        this.rvRight = rvRight;
        this.tvClear = tvClear;
        this.tvConfirm = tvConfirm;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogChoiceLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it even though attaching is
        // deferred to the check below.
        View root = inflater.inflate(R.layout.dialog_choice_location, parent, false);
        // With attachToParent true and parent null this throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceLocationBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this fixed order, and only the first missing id is reported even if
        // several are absent.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.rb_area;
            RadioButton rbArea = ViewBindings.findChildViewById(rootView, id);
            if (rbArea == null) {
                break missingId;
            }

            id = R.id.rb_nearby;
            RadioButton rbNearby = ViewBindings.findChildViewById(rootView, id);
            if (rbNearby == null) {
                break missingId;
            }

            id = R.id.rb_sub;
            RadioButton rbSub = ViewBindings.findChildViewById(rootView, id);
            if (rbSub == null) {
                break missingId;
            }

            id = R.id.rg_area_select;
            RadioGroup rgAreaSelect = ViewBindings.findChildViewById(rootView, id);
            if (rgAreaSelect == null) {
                break missingId;
            }

            id = R.id.rv_middle;
            RecyclerView rvMiddle = ViewBindings.findChildViewById(rootView, id);
            if (rvMiddle == null) {
                break missingId;
            }

            id = R.id.rv_right;
            RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
            if (rvRight == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The field viewDivider is bound from the resource id view_diviler; renaming either
            // the layout id or this reference alone makes binding fail here.
            id = R.id.view_diviler;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // Casting rootView requires the layout root to be a ConstraintLayout.
            return new DialogChoiceLocationBinding((ConstraintLayout) rootView, flContent, llContent, loadingBar, rbArea,
                    rbNearby, rbSub, rgAreaSelect, rvMiddle, rvRight, tvClear, tvConfirm, viewDivider);
        }
        // getResourceName throws if id is not a valid resource, but id always holds an R.id value
        // here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
