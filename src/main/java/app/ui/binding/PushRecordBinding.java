package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

/**
 * Binding for the push record screen; container is the same view as rootView, not a child.
 */
public final class PushRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView area;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView status;

  public PushRecordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull BltToolbar toolbar, @NonNull TextView area, @NonNull TextView city,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.area = area;
    this.city = city;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the root keeps the parent's layout params, then added below only
    // when asked.
    View root = inflater.inflate(R.layout.activity_push_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookups, so a non-LinearLayout root throws before any missing
      // child is reported.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.toolBar;
      // Lookups run in a fixed order; the first one not found ends the block with id set to its
      // id.
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView area = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (area == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView city = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // root fills both rootView and container.
      return new PushRecordBinding(root, root, toolbar, area, city, status);
    }
    // Reached only after a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
