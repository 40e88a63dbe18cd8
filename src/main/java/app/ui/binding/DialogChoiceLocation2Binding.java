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

import rd.c_2;
import rd.d_2;

/**
 * Holds the views of the two-level location chooser dialog: the area/subway radio group, two
 * lists, the loading bar and the clear and confirm actions.
 */
public final class DialogChoiceLocation2Binding implements c_2 {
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
            id = R.ViewIds.fl_content;
            FrameLayout frameContent = d_2.a(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = R.ViewIds.ll_content;
            LinearLayout contentLayout = d_2.a(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.ViewIds.loadingBar;
            ProgressBar loadingBar = d_2.a(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // Both radio buttons and their group are required, so a layout without either option
            // fails binding.
            id = R.ViewIds.rb_area;
            RadioButton areaRadioButton = d_2.a(rootView, id);
            if (areaRadioButton == null) {
                break missingId;
            }

            id = R.ViewIds.rb_sub;
            RadioButton subRadioButton = d_2.a(rootView, id);
            if (subRadioButton == null) {
                break missingId;
            }

            id = R.ViewIds.rg_area_select;
            RadioGroup areaRadioGroup = d_2.a(rootView, id);
            if (areaRadioGroup == null) {
                break missingId;
            }

            id = R.ViewIds.rv_middle;
            RecyclerView middleList = d_2.a(rootView, id);
            if (middleList == null) {
                break missingId;
            }

            id = R.ViewIds.rv_right;
            RecyclerView rightList = d_2.a(rootView, id);
            if (rightList == null) {
                break missingId;
            }

            id = R.ViewIds.tv_clear;
            TextView clearText = d_2.a(rootView, id);
            if (clearText == null) {
                break missingId;
            }

            id = R.ViewIds.tv_confirm;
            TextView confirmText = d_2.a(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            // The layout id is spelled view_diviler; renaming it here without the layout breaks
            // the lookup.
            id = R.ViewIds.view_diviler;
            View divider = d_2.a(rootView, id);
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
