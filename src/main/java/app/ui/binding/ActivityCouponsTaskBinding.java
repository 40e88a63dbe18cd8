package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_coupons_task: a container, top image, task list and toolbar under a
 * LinearLayout root.
 */
public final class ActivityCouponsTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final BltToolbar toolbar;

  public ActivityCouponsTaskBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivTop,
      @NonNull RecyclerView rvTask, @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivTop = ivTop;
    this.rvTask = rvTask;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_coupons_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsTaskBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id unchanged, so the exception names the exact missing view.
    missingId: {
      // Lookups run clContainer, ivTop, rvTask, toolbar; with several views absent only the first
      // in this order is reported.
      id = R.id.clContainer;
      ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root type differs.
      return new ActivityCouponsTaskBinding((LinearLayout) rootView, clContainer, ivTop, rvTask,
          toolbar);
    }
    // Reached only by a break, so id always holds a looked-up, missing view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
