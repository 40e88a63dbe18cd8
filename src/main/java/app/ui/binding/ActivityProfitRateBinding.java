package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_profit_rate; bind() returns it only when all four child views are present.
 */
public final class ActivityProfitRateBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final BltToolbar toolBar;

    @NonNull
    public final BLTextView tvSave;

    public ActivityProfitRateBinding(@NonNull ConstraintLayout root,
                                     @NonNull ImageView ivBg,
                                     @NonNull RecyclerView rv,
                                     @NonNull BltToolbar toolBar,
                                     @NonNull BLTextView tvSave) {
        this.root = root;
        this.ivBg = ivBg;
        this.rv = rv;
        this.toolBar = toolBar;
        this.tvSave = tvSave;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityProfitRateBinding bind(@NonNull View view) {
        int id;
        // A break leaves id set to the missing view's ID; lookups go ivBg, rv, toolBar, tvSave.
        missingId:
        {
            id = R.id.ivBg;
            ImageView ivBg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rv == null) {
                break missingId;
            }

            // This ID is toolBar with a capital B, unlike toolbar in other layouts; the two names
            // are separate resources.
            id = R.id.toolBar;
            BltToolbar toolBar = (BltToolbar) ViewBindings.findChildViewById(view, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.tvSave;
            BLTextView tvSave = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (tvSave == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout for this cast.
            return new ActivityProfitRateBinding((ConstraintLayout) view, ivBg, rv, toolBar, tvSave);
        }
        // Only executes after a break, to name the absent view in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityProfitRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityProfitRateBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind() sees the layout root, not the parent.
        View root = inflater.inflate(R.layout.activity_profit_rate, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
