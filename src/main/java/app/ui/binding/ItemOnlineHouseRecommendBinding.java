package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.IconTextView;
import com.gardevik.base.widget.IconView;
import com.gardevik.base.widget.LabelsRow;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_online_house_recommend; layout and rootView refer to the same
 * BLLinearLayout.
 */
public final class ItemOnlineHouseRecommendBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final IconView iconCheckBox;

  @NonNull
  public final ImageView ivBrandLabel;

  @NonNull
  public final ImageView ivHouseImage;

  @NonNull
  public final ImageView ivVedio;

  @NonNull
  public final BLLinearLayout layout;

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

  public ItemOnlineHouseRecommendBinding(@NonNull BLLinearLayout rootView,
      @NonNull IconView iconCheckBox, @NonNull ImageView ivBrandLabel,
      @NonNull ImageView ivHouseImage, @NonNull ImageView ivVedio,
      @NonNull BLLinearLayout layout, @NonNull LabelsRow llHouseLabels,
      @NonNull BLLinearLayout llPerMoney, @NonNull TextView tvDesc,
      @NonNull MediumBoldTextView tvHouseTitle, @NonNull IconTextView tvLocation,
      @NonNull MediumBoldTextView tvMonthRent, @NonNull TextView tvMonthRentUnit,
      @NonNull TextView tvPerMoney) {
    this.rootView = rootView;
    this.iconCheckBox = iconCheckBox;
    this.ivBrandLabel = ivBrandLabel;
    this.ivHouseImage = ivHouseImage;
    this.ivVedio = ivVedio;
    this.layout = layout;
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
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineHouseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineHouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent gives layout params only; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_online_house_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineHouseRecommendBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      // Resource ids here mix snake_case and camelCase, as in llPerMoney and tvPerMoney; each must
      // match the id in the layout exactly.
      id = R.id.icon_check_box;
      IconView iconCheckBox = (IconView) ViewBindings.findChildViewById(rootView, id);
      if (iconCheckBox == null) {
        break missingId;
      }

      id = R.id.iv_brand_label;
      ImageView ivBrandLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLabel == null) {
        break missingId;
      }

      id = R.id.iv_house_image;
      ImageView ivHouseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHouseImage == null) {
        break missingId;
      }

      id = R.id.iv_vedio;
      ImageView ivVedio = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVedio == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot fail; it sits between lookups but
      // changes no check order.
      BLLinearLayout layout = (BLLinearLayout) rootView;

      id = R.id.ll_house_labels;
      LabelsRow llHouseLabels = (LabelsRow) ViewBindings.findChildViewById(rootView, id);
      if (llHouseLabels == null) {
        break missingId;
      }

      id = R.id.llPerMoney;
      BLLinearLayout llPerMoney = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPerMoney == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_house_title;
      MediumBoldTextView tvHouseTitle =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tv_location;
      IconTextView tvLocation = (IconTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      MediumBoldTextView tvMonthRent =
          (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_month_rent_unit;
      TextView tvMonthRentUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRentUnit == null) {
        break missingId;
      }

      // Last in the order, so it is reported only when every earlier view is present.
      id = R.id.tvPerMoney;
      TextView tvPerMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPerMoney == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a BLLinearLayout.
      return new ItemOnlineHouseRecommendBinding((BLLinearLayout) rootView, iconCheckBox, ivBrandLabel,
          ivHouseImage, ivVedio, layout, llHouseLabels, llPerMoney, tvDesc, tvHouseTitle,
          tvLocation, tvMonthRent, tvMonthRentUnit, tvPerMoney);
    }
    // Only a break reaches here; the first missing view in lookup order is named and later ones
    // are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
