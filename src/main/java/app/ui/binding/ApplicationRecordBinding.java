/*
 * View binding for activity_application_record. inflate builds the view tree from that layout, and
 * bind looks up topBar and rvRecords by id. If either is absent, bind fails at once with the
 * missing id's resource name; otherwise it wraps both with the root, which must be a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.tourists.R;

/**
 * 申领记录 (ApplicationRecordActivity): the top bar and the list of records.
 */
public final class ApplicationRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView topBar;

  @NonNull
  public final RecyclerView rvRecords;

  public ApplicationRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView topBar,
      @NonNull RecyclerView rvRecords) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.rvRecords = rvRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // inflated view, never the parent. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationRecordBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup, so after a break it names the missing view:
    // rvRecords when topBar was found but rvRecords was not.
    int id;
    missingId: {
      id = R.id.topBar;
      TextView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ApplicationRecordBinding((LinearLayout) rootView, topBar, rvRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
