package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.BltTextView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.base.widget.NoScrollRecyclerView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the 23 required views of activity_house_for_sale_detail plus the LinearLayout root. A
 * layout variant lacking any one of them makes bind() throw instead of leaving a null field.
 */
public final class HouseForSaleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final BLFrameLayout btnCall;

  @NonNull
  public final BLConstraintLayout clLocaTransInfo;

  @NonNull
  public final SimpleDraweeView ivMap;

  @NonNull
  public final View lineMapLocation;

  @NonNull
  public final View lineMapSurround;

  @NonNull
  public final View lineMapTrans;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final BLLinearLayout llCardContent;

  @NonNull
  public final NestedScrollView nsvContainer;

  @NonNull
  public final NoScrollRecyclerView rvHouseInfo;

  @NonNull
  public final NoScrollRecyclerView rvInfo;

  @NonNull
  public final RecyclerView rvLineList;

  @NonNull
  public final NoScrollRecyclerView rvPhotos;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCollecting;

  @NonNull
  public final BltTextView tvMapLocation;

  @NonNull
  public final BltTextView tvMapSurround;

  @NonNull
  public final BltTextView tvMapTrans;

  @NonNull
  public final BLTextView tvPhotoIndex;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvVillageName;

  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * The order of the arguments must match the call in bind(). Many of them share a type (View,
   * NoScrollRecyclerView, BltTextView, MediumBoldTextView), so a swapped pair would still compile
   * but would bind the wrong view.
   */
  public HouseForSaleDetailBinding(@NonNull LinearLayout root, @NonNull BLFrameLayout btnCall,
      @NonNull BLConstraintLayout clLocaTransInfo, @NonNull SimpleDraweeView ivMap,
      @NonNull View lineMapLocation, @NonNull View lineMapSurround, @NonNull View lineMapTrans,
      @NonNull LinearLayout llBottom, @NonNull BLLinearLayout llCardContent,
      @NonNull NestedScrollView nsvContainer, @NonNull NoScrollRecyclerView rvHouseInfo,
      @NonNull NoScrollRecyclerView rvInfo, @NonNull RecyclerView rvLineList,
      @NonNull NoScrollRecyclerView rvPhotos, @NonNull BltToolbar toolbar,
      @NonNull TextView tvCollect, @NonNull TextView tvCollecting,
      @NonNull BltTextView tvMapLocation, @NonNull BltTextView tvMapSurround,
      @NonNull BltTextView tvMapTrans, @NonNull BLTextView tvPhotoIndex,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvVillageName,
      @NonNull ViewPager2 vpPhotos) {
    this.root = root;
    this.btnCall = btnCall;
    this.clLocaTransInfo = clLocaTransInfo;
    this.ivMap = ivMap;
    this.lineMapLocation = lineMapLocation;
    this.lineMapSurround = lineMapSurround;
    this.lineMapTrans = lineMapTrans;
    this.llBottom = llBottom;
    this.llCardContent = llCardContent;
    this.nsvContainer = nsvContainer;
    this.rvHouseInfo = rvHouseInfo;
    this.rvInfo = rvInfo;
    this.rvLineList = rvLineList;
    this.rvPhotos = rvPhotos;
    this.toolbar = toolbar;
    this.tvCollect = tvCollect;
    this.tvCollecting = tvCollecting;
    this.tvMapLocation = tvMapLocation;
    this.tvMapSurround = tvMapSurround;
    this.tvMapTrans = tvMapTrans;
    this.tvPhotoIndex = tvPhotoIndex;
    this.tvTitle = tvTitle;
    this.tvVillageName = tvVillageName;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HouseForSaleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HouseForSaleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even with a parent. This keeps the parent's layout params on the view
    // while handing bind() the layout's own root.
    View root = inflater.inflate(R.layout.activity_house_for_sale_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HouseForSaleDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each first writes its ID into id. When one returns null, the
    // break skips the remaining lookups and the constructor, so only the first missing view is
    // reported.
    missingId: {
      // Resource IDs mix camelCase and snake_case names, for example btnCall and
      // cl_loca_trans_info. Each must match the layout's android:id exactly.
      id = R.id.btnCall;
      BLFrameLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.cl_loca_trans_info;
      BLConstraintLayout clLocaTransInfo = ViewBindings.findChildViewById(rootView, id);
      if (clLocaTransInfo == null) {
        break missingId;
      }

      id = R.id.iv_map;
      SimpleDraweeView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      // The three line_map_* views are typed as plain View, so any view class in the layout
      // satisfies them.
      id = R.id.line_map_location;
      View lineMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (lineMapLocation == null) {
        break missingId;
      }

      id = R.id.line_map_surround;
      View lineMapSurround = ViewBindings.findChildViewById(rootView, id);
      if (lineMapSurround == null) {
        break missingId;
      }

      id = R.id.line_map_trans;
      View lineMapTrans = ViewBindings.findChildViewById(rootView, id);
      if (lineMapTrans == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCardContent;
      BLLinearLayout llCardContent = ViewBindings.findChildViewById(rootView, id);
      if (llCardContent == null) {
        break missingId;
      }

      id = R.id.nsvContainer;
      NestedScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rvHouseInfo;
      NoScrollRecyclerView rvHouseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseInfo == null) {
        break missingId;
      }

      id = R.id.rvInfo;
      NoScrollRecyclerView rvInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.rv_line_list;
      RecyclerView rvLineList = ViewBindings.findChildViewById(rootView, id);
      if (rvLineList == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      NoScrollRecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_collecting;
      TextView tvCollecting = ViewBindings.findChildViewById(rootView, id);
      if (tvCollecting == null) {
        break missingId;
      }

      id = R.id.tv_map_location;
      BltTextView tvMapLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMapLocation == null) {
        break missingId;
      }

      id = R.id.tv_map_surround;
      BltTextView tvMapSurround = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSurround == null) {
        break missingId;
      }

      id = R.id.tv_map_trans;
      BltTextView tvMapTrans = ViewBindings.findChildViewById(rootView, id);
      if (tvMapTrans == null) {
        break missingId;
      }

      id = R.id.tvPhotoIndex;
      BLTextView tvPhotoIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoIndex == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_village_name;
      MediumBoldTextView tvVillageName = ViewBindings.findChildViewById(rootView, id);
      if (tvVillageName == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The cast requires a LinearLayout at the root of the layout; any other root throws
      // ClassCastException.
      return new HouseForSaleDetailBinding((LinearLayout) rootView, btnCall, clLocaTransInfo, ivMap,
          lineMapLocation, lineMapSurround, lineMapTrans, llBottom, llCardContent, nsvContainer,
          rvHouseInfo, rvInfo, rvLineList, rvPhotos, toolbar, tvCollect, tvCollecting,
          tvMapLocation, tvMapSurround, tvMapTrans, tvPhotoIndex, tvTitle, tvVillageName, vpPhotos);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the error identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException with the name attached, not as a null field
    // found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
