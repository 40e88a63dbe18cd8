package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.gardevik.base.widget.DragFloatActionButton;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_clues_houses; the root is a FrameLayout holding a ComposeView and a
 * DragFloatActionButton.
 */
public final class ActivityCluesHousesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final DragFloatActionButton dragFloatButton;

  public ActivityCluesHousesBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView composeView, @NonNull DragFloatActionButton dragFloatButton) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.dragFloatButton = dragFloatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCluesHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCluesHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent is used only for layout params; attaching happens
    // after.
    View root = inflater.inflate(R.layout.activity_clues_houses, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCluesHousesBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // A missing child breaks out with its id, turning the failure into a message naming the view
    // rather than a later null dereference.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.dragFloatButton;
      DragFloatActionButton dragFloatButton =
          (DragFloatActionButton) ViewBindings.findChildViewById(rootView, id);
      if (dragFloatButton == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root type is changed.
      return new ActivityCluesHousesBinding((FrameLayout) rootView, composeView, dragFloatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
