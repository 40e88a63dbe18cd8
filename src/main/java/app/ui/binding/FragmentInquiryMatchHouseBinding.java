package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.tourists.R;

/**
 * Binding for fragment_inquiry_match_house. The root must be a FrameLayout.
 */
public final class FragmentInquiryMatchHouseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvInquiry;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  public FragmentInquiryMatchHouseBinding(@NonNull FrameLayout rootView,
                                           @NonNull RecyclerView rvInquiry,
                                           @NonNull SwipeRefreshLayout srlLayout) {
    this.rootView = rootView;
    this.rvInquiry = rvInquiry;
    this.srlLayout = srlLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInquiryMatchHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInquiryMatchHouseBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inquiry_match_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInquiryMatchHouseBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.rvInquiry;
      RecyclerView rvInquiry = ViewBindings.findChildViewById(rootView, id);
      if (rvInquiry == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = ViewBindings.findChildViewById(rootView, id);
      if (srlLayout == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, and otherwise throws ClassCastException.
      return new FragmentInquiryMatchHouseBinding((FrameLayout) rootView, rvInquiry, srlLayout);
    }
    // id names whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
