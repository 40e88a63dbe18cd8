package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_my_publish_inquiry, found once when bound.
 */
public final class MyPublishInquiryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInquiry;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final TextView tvTips;

  public MyPublishInquiryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvInquiry, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.rvInquiry = rvInquiry;
    this.srlLayout = srlLayout;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPublishInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPublishInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent gives layout params only; attachment follows the flag
    // below.
    View root = inflater.inflate(R.layout.fragment_my_publish_inquiry, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPublishInquiryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Views are checked in field order, so if several are missing only the first is named.
    missingId: {
      id = R.id.rvInquiry;
      RecyclerView rvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (rvInquiry == null) {
        break missingId;
      }

      // rvInquiry is found from the root like the others, however the layout nests it under
      // srlLayout.
      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MyPublishInquiryBinding((LinearLayout) rootView, rvInquiry, srlLayout, tvTips);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
