package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.DragFloatActionButton;
import com.gardevik.base.widget.IconTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the 22 required views of activity_house_for_sale_listing plus the LinearLayout root. Every
 * lookup must succeed, or bind() throws before any binding is built.
 */
public final class HouseForSaleListingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final DragFloatActionButton btnPublish;

  @NonNull
  public final FrameLayout flEvraRen;

  @NonNull
  public final LinearLayout evraRenArea;

  @NonNull
  public final LinearLayout evraRenHouseType;

  @NonNull
  public final LinearLayout evraRenLayout;

  @NonNull
  public final LinearLayout evraRenMetro;

  @NonNull
  public final LinearLayout evraRenPrice;

  @NonNull
  public final ImageView ivEvraRenArea;

  @NonNull
  public final ImageView ivEvraRenHouseType;

  @NonNull
  public final ImageView ivEvraRenMetro;

  @NonNull
  public final ImageView ivEvraRenPrice;

  @NonNull
  public final ImageView ivEvraRenSort;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvHouses;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final IconTextView tvCityName;

  @NonNull
  public final MediumBoldTextView tvEvraRenArea;

  @NonNull
  public final MediumBoldTextView tvEvraRenHouseType;

  @NonNull
  public final MediumBoldTextView tvEvraRenMetro;

  @NonNull
  public final MediumBoldTextView tvEvraRenPrice;

  @NonNull
  public final IconTextView tvSearch;

  /**
   * Parameters follow the field order and are passed positionally from bind(). The LinearLayout,
   * ImageView and MediumBoldTextView groups each contain several views of one type, so reordering
   * them would compile and silently mix up the views.
   */
  public HouseForSaleListingBinding(@NonNull LinearLayout root,
      @NonNull DragFloatActionButton btnPublish, @NonNull FrameLayout flEvraRen,
      @NonNull LinearLayout evraRenArea, @NonNull LinearLayout evraRenHouseType,
      @NonNull LinearLayout evraRenLayout, @NonNull LinearLayout evraRenMetro,
      @NonNull LinearLayout evraRenPrice, @NonNull ImageView ivEvraRenArea,
      @NonNull ImageView ivEvraRenHouseType, @NonNull ImageView ivEvraRenMetro,
      @NonNull ImageView ivEvraRenPrice, @NonNull ImageView ivEvraRenSort,
      @NonNull LinearLayout llSort, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHouses, @NonNull BltToolbar toolbar,
      @NonNull IconTextView tvCityName, @NonNull MediumBoldTextView tvEvraRenArea,
      @NonNull MediumBoldTextView tvEvraRenHouseType,
      @NonNull MediumBoldTextView tvEvraRenMetro,
      @NonNull MediumBoldTextView tvEvraRenPrice, @NonNull IconTextView tvSearch) {
    this.root = root;
    this.btnPublish = btnPublish;
    this.flEvraRen = flEvraRen;
    this.evraRenArea = evraRenArea;
    this.evraRenHouseType = evraRenHouseType;
    this.evraRenLayout = evraRenLayout;
    this.evraRenMetro = evraRenMetro;
    this.evraRenPrice = evraRenPrice;
    this.ivEvraRenArea = ivEvraRenArea;
    this.ivEvraRenHouseType = ivEvraRenHouseType;
    this.ivEvraRenMetro = ivEvraRenMetro;
    this.ivEvraRenPrice = ivEvraRenPrice;
    this.ivEvraRenSort = ivEvraRenSort;
    this.llSort = llSort;
    this.refreshLayout = refreshLayout;
    this.rvHouses = rvHouses;
    this.toolbar = toolbar;
    this.tvCityName = tvCityName;
    this.tvEvraRenArea = tvEvraRenArea;
    this.tvEvraRenHouseType = tvEvraRenHouseType;
    this.tvEvraRenMetro = tvEvraRenMetro;
    this.tvEvraRenPrice = tvEvraRenPrice;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseForSaleListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseForSaleListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root rather than the parent goes to bind(). The
    // parent's layout params are still applied.
    View root = inflater.inflate(R.layout.activity_house_for_sale_listing, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseForSaleListingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup. A break leaves id holding the ID of the view that was
    // not found, and the code below reports it.
    missingId: {
      // IDs such as btn_publish, refreshLayout and tvSearch use mixed naming styles. Each must
      // equal the layout's android:id, or this binding will never build.
      id = R.id.btn_publish;
      DragFloatActionButton btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.fl_house_filter;
      FrameLayout flEvraRen = ViewBindings.findChildViewById(rootView, id);
      if (flEvraRen == null) {
        break missingId;
      }

      id = R.id.house_filter_area;
      LinearLayout evraRenArea = ViewBindings.findChildViewById(rootView, id);
      if (evraRenArea == null) {
        break missingId;
      }

      id = R.id.house_filter_house_type;
      LinearLayout evraRenHouseType = ViewBindings.findChildViewById(rootView, id);
      if (evraRenHouseType == null) {
        break missingId;
      }

      // house_filter_layout is looked up like any other view, so it is found anywhere under the
      // root, not only as a direct child.
      id = R.id.house_filter_layout;
      LinearLayout evraRenLayout = ViewBindings.findChildViewById(rootView, id);
      if (evraRenLayout == null) {
        break missingId;
      }

      id = R.id.house_filter_metro;
      LinearLayout evraRenMetro = ViewBindings.findChildViewById(rootView, id);
      if (evraRenMetro == null) {
        break missingId;
      }

      id = R.id.house_filter_price;
      LinearLayout evraRenPrice = ViewBindings.findChildViewById(rootView, id);
      if (evraRenPrice == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_area;
      ImageView ivEvraRenArea = ViewBindings.findChildViewById(rootView, id);
      if (ivEvraRenArea == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_house_type;
      ImageView ivEvraRenHouseType = ViewBindings.findChildViewById(rootView, id);
      if (ivEvraRenHouseType == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_metro;
      ImageView ivEvraRenMetro = ViewBindings.findChildViewById(rootView, id);
      if (ivEvraRenMetro == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_price;
      ImageView ivEvraRenPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivEvraRenPrice == null) {
        break missingId;
      }

      id = R.id.iv_house_filter_sort;
      ImageView ivEvraRenSort = ViewBindings.findChildViewById(rootView, id);
      if (ivEvraRenSort == null) {
        break missingId;
      }

      id = R.id.ll_sort;
      LinearLayout llSort = ViewBindings.findChildViewById(rootView, id);
      if (llSort == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvHouses;
      RecyclerView rvHouses = ViewBindings.findChildViewById(rootView, id);
      if (rvHouses == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      IconTextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_area;
      MediumBoldTextView tvEvraRenArea = ViewBindings.findChildViewById(rootView, id);
      if (tvEvraRenArea == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_house_type;
      MediumBoldTextView tvEvraRenHouseType = ViewBindings.findChildViewById(rootView, id);
      if (tvEvraRenHouseType == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_metro;
      MediumBoldTextView tvEvraRenMetro = ViewBindings.findChildViewById(rootView, id);
      if (tvEvraRenMetro == null) {
        break missingId;
      }

      id = R.id.tv_house_filter_price;
      MediumBoldTextView tvEvraRenPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEvraRenPrice == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      IconTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new HouseForSaleListingBinding((LinearLayout) rootView, btnPublish, flEvraRen,
          evraRenArea, evraRenHouseType, evraRenLayout, evraRenMetro,
          evraRenPrice, ivEvraRenArea, ivEvraRenHouseType, ivEvraRenMetro,
          ivEvraRenPrice, ivEvraRenSort, llSort, refreshLayout, rvHouses, toolbar,
          tvCityName, tvEvraRenArea, tvEvraRenHouseType, tvEvraRenMetro,
          tvEvraRenPrice, tvSearch);
    }
    // Reports the first missing view in lookup order. For example, if btn_publish and tvSearch
    // were both absent, only btn_publish would be named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
