package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

/**
 * Binding for the submit application screen; bind finds seven children and fails on the first that
 * is absent.
 */
public final class SubmitApplicationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLFrameLayout areasLayout;

  @NonNull
  public final BLFrameLayout cityLayout;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView areas;

  @NonNull
  public final TextView city;

  @NonNull
  public final BLTextView submit;

  public SubmitApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull BLFrameLayout areasLayout, @NonNull BLFrameLayout cityLayout,
      @NonNull FrameLayout containerLayout, @NonNull BltToolbar toolbar, @NonNull TextView areas,
      @NonNull TextView city, @NonNull BLTextView submit) {
    this.rootView = rootView;
    this.areasLayout = areasLayout;
    this.cityLayout = cityLayout;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
    this.areas = areas;
    this.city = city;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root takes the parent's layout params; the add below
    // happens only when asked.
    View root = inflater.inflate(R.layout.activity_submit_an_application, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitApplicationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.flAreas;
      BLFrameLayout areasLayout = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (areasLayout == null) {
        break missingId;
      }

      id = R.id.flCity;
      BLFrameLayout cityLayout = (BLFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.flContainer;
      FrameLayout containerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // This id is toolbar in lower case, unlike toolBar in the other push layouts, so the two are
      // separate resource ids.
      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.tvSubmit;
      // The submit view must be a BLTextView; another type under this id fails the cast, not the
      // null check.
      BLTextView submit = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found.
      return new SubmitApplicationBinding((LinearLayout) rootView, areasLayout, cityLayout,
          containerLayout, toolbar, areas, city, submit);
    }
    // Only the first missing id is reported, even if more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
