package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.gardevik.homemodule.R;
import com.gardevik.homemodule.view.TinderStackLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of layout_share_poster_dialog. Every field is a required view, so a binding
 * exists only when all four IDs were found under the root.
 */
public final class SharePosterDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TinderStackLayout tinderView;

  @NonNull
  public final BLTextView tvShare;

  @NonNull
  public final BLTextView tvStore;

  public SharePosterDialogBinding(@NonNull RelativeLayout root, @NonNull ConstraintLayout clBottom,
      @NonNull TinderStackLayout tinderView, @NonNull BLTextView tvShare,
      @NonNull BLTextView tvStore) {
    this.root = root;
    this.clBottom = clBottom;
    this.tinderView = tinderView;
    this.tvShare = tvShare;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SharePosterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePosterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent's layout
    // params still apply. The view is added by hand below, which lets bind() run on the root of
    // the layout itself rather than on the parent.
    View root = inflater.inflate(R.layout.layout_share_poster_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null; callers must
      // pass a parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePosterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so the first missing view leaves that ID
    // behind for the error message below.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.tinder_view;
      TinderStackLayout tinderView = ViewBindings.findChildViewById(rootView, id);
      if (tinderView == null) {
        break missingId;
      }

      id = R.id.tv_share;
      BLTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_store;
      BLTextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new SharePosterDialogBinding((RelativeLayout) rootView, clBottom, tinderView, tvShare,
          tvStore);
    }
    // Resolves the numeric ID to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
