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

import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the two-level location chooser dialog: the area/subway radio group, two
 * lists, the loading bar and the clear and confirm actions.
 */
public final class DialogChoiceLocation2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RadioButton areaRadioButton;

    @NonNull
    public final RadioButton subRadioButton;

    @NonNull
    public final RadioGroup areaRadioGroup;

    @NonNull
    public final RecyclerView middleList;

    @NonNull
    public final RecyclerView rightList;

    @NonNull
    public final TextView clearText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final View divider;

    /**
     * All twelve references are non-null when built through bind.
     */
    public DialogChoiceLocation2Binding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContent, @NonNull LinearLayout contentLayout,
            @NonNull ProgressBar loadingBar, @NonNull RadioButton areaRadioButton,
            @NonNull RadioButton subRadioButton, @NonNull RadioGroup areaRadioGroup,
            @NonNull RecyclerView middleList, @NonNull RecyclerView rightList,
            @NonNull TextView clearText, @NonNull TextView confirmText, @NonNull View divider) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.areaRadioButton = areaRadioButton;
        this.subRadioButton = subRadioButton;
        this.areaRadioGroup = areaRadioGroup;
        this.middleList = middleList;
        this.rightList = rightList;
        this.clearText = clearText;
        this.confirmText = confirmText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChoiceLocation2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChoiceLocation2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.dialog_choice_location2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChoiceLocation2Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        // Lookups follow the order of the fields; the field names differ from the layout ids, so
        // keep each id paired with its field when editing.
        missingId: {
            id = R.id.fl_content;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // Both radio buttons and their group are required, so a layout without either option
            // fails binding.
            id = R.id.rb_area;
            RadioButton areaRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (areaRadioButton == null) {
                break missingId;
            }

            id = R.id.rb_sub;
            RadioButton subRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (subRadioButton == null) {
                break missingId;
            }

            id = R.id.rg_area_select;
            RadioGroup areaRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (areaRadioGroup == null) {
                break missingId;
            }

            id = R.id.rv_middle;
            RecyclerView middleList = ViewBindings.findChildViewById(rootView, id);
            if (middleList == null) {
                break missingId;
            }

            id = R.id.rv_right;
            RecyclerView rightList = ViewBindings.findChildViewById(rootView, id);
            if (rightList == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView clearText = ViewBindings.findChildViewById(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The layout id is spelled view_diviler; renaming it here without the layout breaks
            // the lookup.
            id = R.id.view_diviler;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or the cast throws.
            return new DialogChoiceLocation2Binding((ConstraintLayout) rootView, frameContent,
                    contentLayout, loadingBar, areaRadioButton, subRadioButton, areaRadioGroup,
                    middleList, rightList, clearText, confirmText, divider);
        }
        // id is the first child that was missing; the exception carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
