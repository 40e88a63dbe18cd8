package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of tinder_cardview. container is the root view itself, so container and root
 * always refer to the same object.
 */
public final class TinderCardviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLLinearLayout clContent;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final LinearLayout container;

  public TinderCardviewBinding(@NonNull LinearLayout root, @NonNull BLLinearLayout clContent,
      @NonNull FrameLayout flBg, @NonNull LinearLayout container) {
    this.root = root;
    this.clContent = clContent;
    this.flBg = flBg;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TinderCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TinderCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind() gets the card's own root. Attaching, when asked, happens
    // through an explicit addView.
    View root = inflater.inflate(R.layout.tinder_cardview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TinderCardviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_content;
      BLLinearLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      // No lookup is made for container, so it cannot be reported missing; only cl_content and
      // fl_bg can fail.
      LinearLayout container = (LinearLayout) rootView;

      return new TinderCardviewBinding((LinearLayout) rootView, clContent, flBg, container);
    }
    // The message names the first missing ID in lookup order, cl_content before fl_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
