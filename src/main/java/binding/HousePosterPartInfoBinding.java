package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds direct references to the views of the house_poster_part_info layout, resolved once in
 * bind() so callers never look them up by id again.
 */
public final class HousePosterPartInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvDirectionTitle;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFloorTitle;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvLayoutTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceUnit;

  public HousePosterPartInfoBinding(@NonNull ConstraintLayout rootLayout, @NonNull View divider,
      @NonNull TextView tvArea, @NonNull TextView tvAreaTitle, @NonNull TextView tvDirection,
      @NonNull TextView tvDirectionTitle, @NonNull TextView tvFloor,
      @NonNull TextView tvFloorTitle, @NonNull TextView tvLayout,
      @NonNull TextView tvLayoutTitle, @NonNull TextView tvName, @NonNull BLTextView tvNumber,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceUnit) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvDirection = tvDirection;
    this.tvDirectionTitle = tvDirectionTitle;
    this.tvFloor = tvFloor;
    this.tvFloorTitle = tvFloorTitle;
    this.tvLayout = tvLayout;
    this.tvLayoutTitle = tvLayoutTitle;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPrice = tvPrice;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static HousePosterPartInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HousePosterPartInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the new root gets the parent's layout params without
    // being added yet; adding happens below only on request.
    View root = inflater.inflate(R.layout.house_poster_part_info, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws, even though the
    // parameter is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HousePosterPartInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in "id" before the lookup, so a break leaves "id" naming exactly the
    // view that was missing.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_title;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_direction_title;
      TextView tvDirectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_floor_title;
      TextView tvFloorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFloorTitle == null) {
        break missingId;
      }

      id = R.id.tv_layout;
      TextView tvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvLayout == null) {
        break missingId;
      }

      id = R.id.tv_layout_title;
      TextView tvLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLayoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      // tvNumber must be a BLTextView in the layout; findChildViewById is generic, so a plain
      // TextView here would fail only when assigned.
      BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      return new HousePosterPartInfoBinding((ConstraintLayout) rootView, divider, tvArea,
          tvAreaTitle, tvDirection, tvDirectionTitle, tvFloor, tvFloorTitle, tvLayout,
          tvLayoutTitle, tvName, tvNumber, tvPrice, tvPriceUnit);
    }
    // Converts the numeric id into its resource name so the error names the view, for example
    // "package:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so every field of a returned
    // binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
