package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_house_for_sale_listing; unlike the others here its root is a BLLinearLayout, which
 * getRoot() returns.
 */
public final class ItemHouseForSaleListingBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvHouseDesc;

  @NonNull
  public final TextView tvSubdistrictName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTotalPrice;

  @NonNull
  public final TextView tvUnitPrice;

  public ItemHouseForSaleListingBinding(@NonNull BLLinearLayout rootLayout,
      @NonNull ImageView ivCover, @NonNull TextView tvHouseDesc,
      @NonNull TextView tvSubdistrictName, @NonNull MediumBoldTextView tvTitle,
      @NonNull MediumBoldTextView tvTotalPrice, @NonNull TextView tvUnitPrice) {
    this.rootLayout = rootLayout;
    this.ivCover = ivCover;
    this.tvHouseDesc = tvHouseDesc;
    this.tvSubdistrictName = tvSubdistrictName;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHouseForSaleListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseForSaleListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_for_sale_listing, parent, false);
    // Adds the view only on request, after inflating it with the parent's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseForSaleListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvHouseDesc;
      TextView tvHouseDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseDesc == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictName;
      TextView tvSubdistrictName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle and tvTotalPrice must both be MediumBoldTextView; tvUnitPrice can be any TextView.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      MediumBoldTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvUnitPrice;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      return new ItemHouseForSaleListingBinding((BLLinearLayout) rootView, ivCover, tvHouseDesc,
          tvSubdistrictName, tvTitle, tvTotalPrice, tvUnitPrice);
    }
    // Names the failing view's id so a layout mismatch can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
