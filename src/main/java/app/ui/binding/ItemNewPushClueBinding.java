package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the item_new_push_clue layout; layout and rootView are the same object.
 */
public final class ItemNewPushClueBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLConstraintLayout layout;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final BLTextView tvGrab;

  @NonNull
  public final BLTextView tvMask;

  @NonNull
  public final TextView tvOrderPlace;

  @NonNull
  public final TextView tvPushId;

  @NonNull
  public final BLTextView tvRateType;

  @NonNull
  public final BLTextView tvTripTime;

  public ItemNewPushClueBinding(@NonNull BLConstraintLayout rootView,
      @NonNull BLConstraintLayout layout, @NonNull ImageView ivHeader,
      @NonNull BLTextView tvGrab, @NonNull BLTextView tvMask,
      @NonNull TextView tvOrderPlace, @NonNull TextView tvPushId,
      @NonNull BLTextView tvRateType, @NonNull BLTextView tvTripTime) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivHeader = ivHeader;
    this.tvGrab = tvGrab;
    this.tvMask = tvMask;
    this.tvOrderPlace = tvOrderPlace;
    this.tvPushId = tvPushId;
    this.tvRateType = tvRateType;
    this.tvTripTime = tvTripTime;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewPushClueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewPushClueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_new_push_clue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewPushClueBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // The labelled block lets any missing child jump straight to the error with its id kept in id.
    missingId: {
      // The root itself is the layout field, so no lookup is needed and it can never be reported
      // missing.
      BLConstraintLayout layout = (BLConstraintLayout) rootView;

      // Children are checked in this fixed order and only the first missing one is reported, so
      // with both ivHeader and tvGrab absent only ivHeader is named.
      id = R.id.ivHeader;
      ImageView ivHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      BLTextView tvGrab = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGrab == null) {
        break missingId;
      }

      id = R.id.tvMask;
      BLTextView tvMask = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.tvOrderPlace;
      TextView tvOrderPlace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPlace == null) {
        break missingId;
      }

      id = R.id.tvPushId;
      TextView tvPushId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      id = R.id.tvRateType;
      BLTextView tvRateType = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateType == null) {
        break missingId;
      }

      id = R.id.tvTripTime;
      BLTextView tvTripTime = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTripTime == null) {
        break missingId;
      }

      // The casts throw ClassCastException if a view's type differs from its field type; they do
      // not return null.
      return new ItemNewPushClueBinding((BLConstraintLayout) rootView, layout, ivHeader,
          tvGrab, tvMask, tvOrderPlace, tvPushId, tvRateType, tvTripTime);
    }
    // Only a break reaches here, so id always names a view that was looked up and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
