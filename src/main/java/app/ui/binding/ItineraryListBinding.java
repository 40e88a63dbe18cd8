package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_itinerary_list, looked up once so callers need no
 * findViewById.
 */
public final class ItineraryListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHouseViewings;

  @NonNull
  public final BltToolbar toolbar;

  public ItineraryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHouseViewings, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.rvHouseViewings = rvHouseViewings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItineraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItineraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params apply without adding the
    // view; it is added by hand below.
    View root = inflater.inflate(R.layout.activity_itinerary_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItineraryListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Views are looked up in field order; the first one missing stops the search and is the one
    // named in the error.
    missingId: {
      id = R.id.rv_house_viewings;
      RecyclerView rvHouseViewings = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseViewings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new ItineraryListBinding((LinearLayout) rootView, rvHouseViewings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
