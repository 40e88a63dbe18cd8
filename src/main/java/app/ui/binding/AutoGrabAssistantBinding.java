package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

/**
 * Holds the views of activity_auto_grab_assistant; every field is set once in the constructor and
 * is never null after bind succeeds.
 */
public final class AutoGrabAssistantBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvTip;

  public AutoGrabAssistantBinding(@NonNull RelativeLayout root, @NonNull RecyclerView rv,
      @NonNull BltToolbar toolBar, @NonNull TextView tvArea, @NonNull BLTextView tvConfirm,
      @NonNull TextView tvTip) {
    this.root = root;
    this.rv = rv;
    this.toolBar = toolBar;
    this.tvArea = tvArea;
    this.tvConfirm = tvConfirm;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AutoGrabAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoGrabAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so bind sees the layout's own root; attaching happens
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_auto_grab_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id, checked in the order rv, toolBar,
   * tvArea, tvConfirm, tvTip; the root cast fails if rootView is not a RelativeLayout.
   */
  @NonNull
  public static AutoGrabAssistantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new AutoGrabAssistantBinding((RelativeLayout) rootView, rv, toolBar, tvArea,
          tvConfirm, tvTip);
    }
    // Reached only by a break, so id holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
