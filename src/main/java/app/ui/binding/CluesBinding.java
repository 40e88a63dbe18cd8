package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.tourists.R;

/**
 * Holds the views of activity_clues; clues is the only child and must be present for bind to
 * succeed.
 */
public final class CluesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FragmentContainerView clues;

  public CluesBinding(@NonNull LinearLayout root, @NonNull FragmentContainerView clues) {
    this.root = root;
    this.clues = clues;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CluesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the view is added to parent only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_clues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming clues if it is absent, and ClassCastException if the root
   * is not a LinearLayout.
   */
  @NonNull
  public static CluesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.clues;
      FragmentContainerView clues = ViewBindings.findChildViewById(rootView, id);
      if (clues == null) {
        break missingId;
      }

      return new CluesBinding((LinearLayout) rootView, clues);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
