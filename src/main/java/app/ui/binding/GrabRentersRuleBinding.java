package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.tourists.R;

/**
 * Holds the views of dialog_grab_elvalio_renters_rule; rvRules is its only required child, so a
 * layout without it fails in bind.
 */
public final class GrabRentersRuleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView rvRules;

  public GrabRentersRuleBinding(@NonNull FrameLayout root, @NonNull RecyclerView rvRules) {
    this.root = root;
    this.rvRules = rvRules;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GrabRentersRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabRentersRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the view; it is added below only when
    // requested.
    View root = inflater.inflate(R.layout.dialog_grab_elvalio_renters_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming rv_rules if absent, and ClassCastException if the root is
   * not a FrameLayout.
   */
  @NonNull
  public static GrabRentersRuleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      return new GrabRentersRuleBinding((FrameLayout) rootView, rvRules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
