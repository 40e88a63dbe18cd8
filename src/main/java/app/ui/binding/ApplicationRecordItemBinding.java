package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.tourists.R;

/**
 * Binding for one application record item whose root is a BLLinearLayout; bind requires all three
 * text views.
 */
public final class ApplicationRecordItemBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final TextView areas;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView status;

  public ApplicationRecordItemBinding(@NonNull BLLinearLayout rootView, @NonNull TextView areas,
      @NonNull TextView city, @NonNull TextView status) {
    this.rootView = rootView;
    this.areas = areas;
    this.city = city;
    this.status = status;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so a list parent can pass attachToParent false
    // and add the view later.
    View root = inflater.inflate(R.layout.item_application_record, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationRecordItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error below names the first missing view.
    missingId: {
      id = R.id.tvAreas;
      TextView areas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areas == null) {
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

      // The cast requires the root to be a BLLinearLayout, and is reached only once all three
      // children are found.
      return new ApplicationRecordItemBinding((BLLinearLayout) rootView, areas, city, status);
    }
    // The message carries the resource name, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
