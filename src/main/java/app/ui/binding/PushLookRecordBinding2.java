package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.tourists.R;

/**
 * Binding for the push look record screen; the container field and the root are the same
 * LinearLayout.
 */
public final class PushLookRecordBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recordList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BltToolbar toolbar;

  public PushLookRecordBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull RecyclerView recordList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull BltToolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.recordList = recordList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushLookRecordBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushLookRecordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens separately below, and a null
    // parent there would throw.
    View root = inflater.inflate(R.layout.activity_push_look_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushLookRecordBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails before any child lookup.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvRecord;
      // The three lookups run in order and stop at the first missing view, which becomes the
      // reported id.
      RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recordList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passing root twice keeps container equal to rootView; no separate container view is looked
      // up.
      return new PushLookRecordBinding2(root, root, recordList, refreshLayout,
          toolbar);
    }
    // Reached only through a break, so id is always set when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
