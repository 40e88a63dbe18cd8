package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.IconTextView;
import com.gardevik.base.widget.LabelsRow;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * Holds the views of item_message_houses; rootView and root both refer to the inflated
 * BLFrameLayout.
 */
public final class MessageHouseItemBinding implements ViewBinding {
  @NonNull
  public final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivBrandLabel;

  @NonNull
  public final ImageView ivHouseImage;

  @NonNull
  public final ImageView ivVedio;

  @NonNull
  public final BLFrameLayout root;

  @NonNull
  public final LabelsRow llHouseLabels;

  @NonNull
  public final BLLinearLayout llPerMoney;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldTextView tvHouseTitle;

  @NonNull
  public final IconTextView tvLocation;

  @NonNull
  public final MediumBoldTextView tvMonthRent;

  @NonNull
  public final TextView tvMonthRentUnit;

  @NonNull
  public final TextView tvPerMoney;

  public MessageHouseItemBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivBrandLabel,
      @NonNull ImageView ivHouseImage, @NonNull ImageView ivVedio, @NonNull BLFrameLayout root,
      @NonNull LabelsRow llHouseLabels, @NonNull BLLinearLayout llPerMoney,
      @NonNull TextView tvDesc, @NonNull MediumBoldTextView tvHouseTitle,
      @NonNull IconTextView tvLocation, @NonNull MediumBoldTextView tvMonthRent,
      @NonNull TextView tvMonthRentUnit, @NonNull TextView tvPerMoney) {
    this.rootView = rootView;
    this.ivBrandLabel = ivBrandLabel;
    this.ivHouseImage = ivHouseImage;
    this.ivVedio = ivVedio;
    this.root = root;
    this.llHouseLabels = llHouseLabels;
    this.llPerMoney = llPerMoney;
    this.tvDesc = tvDesc;
    this.tvHouseTitle = tvHouseTitle;
    this.tvLocation = tvLocation;
    this.tvMonthRent = tvMonthRent;
    this.tvMonthRentUnit = tvMonthRentUnit;
    this.tvPerMoney = tvPerMoney;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageHouseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageHouseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root itself; a true attachToParent then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_message_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in field order and reports only the first one missing, so fixing one id
   * can reveal the next.
   */
  @NonNull
  public static MessageHouseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_brand_label;
      ImageView ivBrandLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLabel == null) {
        break missingId;
      }

      id = R.id.iv_house_image;
      ImageView ivHouseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseImage == null) {
        break missingId;
      }

      id = R.id.iv_vedio;
      ImageView ivVedio = ViewBindings.findChildViewById(rootView, id);
      if (ivVedio == null) {
        break missingId;
      }

      // Cast only after the three image views are found, so a root of the wrong type is reported
      // only once those exist.
      BLFrameLayout root = (BLFrameLayout) rootView;

      id = R.id.ll_house_labels;
      LabelsRow llHouseLabels = ViewBindings.findChildViewById(rootView, id);
      if (llHouseLabels == null) {
        break missingId;
      }

      id = R.id.llPerMoney;
      BLLinearLayout llPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPerMoney == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      MediumBoldTextView tvHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      IconTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      MediumBoldTextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_month_rent_unit;
      TextView tvMonthRentUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRentUnit == null) {
        break missingId;
      }

      id = R.id.tvPerMoney;
      TextView tvPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMoney == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as root.
      return new MessageHouseItemBinding((BLFrameLayout) rootView, ivBrandLabel, ivHouseImage,
          ivVedio, root, llHouseLabels, llPerMoney, tvDesc, tvHouseTitle, tvLocation, tvMonthRent,
          tvMonthRentUnit, tvPerMoney);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
