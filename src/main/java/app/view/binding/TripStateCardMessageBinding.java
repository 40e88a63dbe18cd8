package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.base.R;
import com.gardevik.base.widget.MediumBoldTextView;

/**
 * Holds the views of the trip-state card layout; all six children are required and resolved in
 * bind.
 */
public final class TripStateCardMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final MediumBoldTextView tvHouseTitle;

  @NonNull
  public final TextView tvLookTime;

  @NonNull
  public final TextView tvMonthRent;

  @NonNull
  public final TextView tvTitle;

  public TripStateCardMessageBinding(@NonNull FrameLayout root, @NonNull ImageView ivPhoto,
      @NonNull TextView tvAddress, @NonNull MediumBoldTextView tvHouseTitle,
      @NonNull TextView tvLookTime, @NonNull TextView tvMonthRent, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivPhoto = ivPhoto;
    this.tvAddress = tvAddress;
    this.tvHouseTitle = tvHouseTitle;
    this.tvLookTime = tvLookTime;
    this.tvMonthRent = tvMonthRent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TripStateCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripStateCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards, so attachToParent true with a
    // null parent throws rather than being ignored.
    View root = inflater.inflate(R.layout.item_trip_state_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripStateCardMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is reported by its resource name.
    int id;
    // Lookups run in field order and stop at the first missing view, whose id is then still held
    // in id.
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      MediumBoldTextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_look_time;
      TextView tvLookTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLookTime == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      TextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new TripStateCardMessageBinding((FrameLayout) rootView, ivPhoto, tvAddress,
          tvHouseTitle, tvLookTime, tvMonthRent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view by resource name, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
