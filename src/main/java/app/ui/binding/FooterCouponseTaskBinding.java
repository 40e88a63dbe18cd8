package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for footer_couponse_task, which exposes only its root FrameLayout and no children.
 */
public final class FooterCouponseTaskBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FooterCouponseTaskBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterCouponseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterCouponseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout params, and a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.footer_couponse_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterCouponseTaskBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure and is rejected by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FooterCouponseTaskBinding((FrameLayout) rootView);
  }
}
