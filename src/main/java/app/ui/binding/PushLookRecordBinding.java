package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.item_push_look_record, whose root is a BLLinearLayout, not a plain
 * LinearLayout.
 */
public final class PushLookRecordBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLTextView tvConfirm;

  @NonNull
  public final TextView tvPushAddress;

  @NonNull
  public final TextView tvPushHouse;

  @NonNull
  public final TextView tvPushId;

  @NonNull
  public final TextView tvPushPhone;

  @NonNull
  public final TextView tvPushStatus;

  @NonNull
  public final TextView tvPushTime;

  public PushLookRecordBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLTextView tvConfirm, @NonNull TextView tvPushAddress,
      @NonNull TextView tvPushHouse, @NonNull TextView tvPushId, @NonNull TextView tvPushPhone,
      @NonNull TextView tvPushStatus, @NonNull TextView tvPushTime) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvPushAddress = tvPushAddress;
    this.tvPushHouse = tvPushHouse;
    this.tvPushId = tvPushId;
    this.tvPushPhone = tvPushPhone;
    this.tvPushStatus = tvPushStatus;
    this.tvPushTime = tvPushTime;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushLookRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushLookRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the row; the view is attached only if the flag asks.
    View root = inflater.inflate(R.layout.item_push_look_record, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushLookRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Seven views are required; the first not found in this order stops binding and is named in
    // the error.
    missingId: {
      id = R.id.tvConfirm;
      // Typed BLTextView; a plain TextView at this id would fail the cast in findChildViewById.
      BLTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvPushAddress;
      TextView tvPushAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAddress == null) {
        break missingId;
      }

      id = R.id.tvPushHouse;
      TextView tvPushHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvPushHouse == null) {
        break missingId;
      }

      id = R.id.tvPushId;
      TextView tvPushId = ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      id = R.id.tvPushPhone;
      TextView tvPushPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPushPhone == null) {
        break missingId;
      }

      id = R.id.tvPushStatus;
      TextView tvPushStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPushStatus == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView tvPushTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTime == null) {
        break missingId;
      }

      // The cast needs a BLLinearLayout root; a plain LinearLayout root throws ClassCastException.
      return new PushLookRecordBinding((BLLinearLayout) rootView, tvConfirm, tvPushAddress,
          tvPushHouse, tvPushId, tvPushPhone, tvPushStatus, tvPushTime);
    }
    // Resolves the failed id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
