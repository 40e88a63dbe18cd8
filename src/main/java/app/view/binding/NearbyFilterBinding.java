/*
 * Gives typed access to the nearby_filter layout. inflate builds the layout, and bind looks up its
 * RecyclerView and throws at once when the layout has none.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardevik.base.R;

/**
 * Binding for layout nearby_filter: the list of distance options.
 */
public final class NearbyFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind, once the list has been found.
   */
  private NearbyFilterBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; addView attaches the
    // layout next when that is asked for.
    View root = inflater.inflate(R.layout.nearby_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearbyFilterBinding bind(@NonNull View rootView) {
    // findViewById also checks rootView itself and all its descendants; a missing list throws with
    // the id name.
    RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recyclerView");
    }
    return new NearbyFilterBinding(rootView, recyclerView);
  }
}
