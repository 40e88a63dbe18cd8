package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardevik.base.R;
import com.gardevik.base.widget.snackbar.TSnackbar.SnackbarLayout;

/**
 * Binding for a layout whose root is the SnackbarLayout itself, with no child views looked up.
 */
public final class BSnackbarLayoutBinding implements ViewBinding {
  @NonNull
  public final SnackbarLayout root;

  public BSnackbarLayoutBinding(@NonNull SnackbarLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public SnackbarLayout getRoot() {
    return root;
  }

  @NonNull
  public static BSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BSnackbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bsnackbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BSnackbarLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check because no child lookup would otherwise fail first; the cast below
    // throws if the root is another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BSnackbarLayoutBinding((SnackbarLayout) rootView);
  }
}
