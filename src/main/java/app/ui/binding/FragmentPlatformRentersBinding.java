package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.base.widget.NoScrollRecyclerView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 平台租客
 */
public final class FragmentPlatformRentersBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final BLConstraintLayout blLeft;

  @NonNull
  public final BLConstraintLayout blLeftTop;

  @NonNull
  public final BLFrameLayout flQa;

  @NonNull
  public final ImageView ivLeftImage;

  @NonNull
  public final ImageView ivRightImage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llLandNum;

  @NonNull
  public final LinearLayout llRegionalRanking;

  @NonNull
  public final LinearLayout llServerNum;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MediumBoldTextView regionalRanking;

  @NonNull
  public final NoScrollRecyclerView rvQaList;

  @NonNull
  public final RecyclerView rvRenters;

  @NonNull
  public final TextView tvLandNum;

  @NonNull
  public final MediumBoldTextView tvMark;

  @NonNull
  public final TextView tvServerNum;

  @NonNull
  public final TextView tvTodayCallCnt;

  @NonNull
  public final TextView tvTodayMissCallCnt;

  @NonNull
  public final View vLine;

  /**
   * All twenty references are required. bind() passes them only after every lookup has succeeded,
   * so no field is ever null.
   */
  public FragmentPlatformRentersBinding(@NonNull FrameLayout rootView,
      @NonNull BLConstraintLayout blLeft, @NonNull BLConstraintLayout blLeftTop,
      @NonNull BLFrameLayout flQa, @NonNull ImageView ivLeftImage,
      @NonNull ImageView ivRightImage, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llLandNum, @NonNull LinearLayout llRegionalRanking,
      @NonNull LinearLayout llServerNum, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MediumBoldTextView regionalRanking, @NonNull NoScrollRecyclerView rvQaList,
      @NonNull RecyclerView rvRenters, @NonNull TextView tvLandNum,
      @NonNull MediumBoldTextView tvMark, @NonNull TextView tvServerNum,
      @NonNull TextView tvTodayCallCnt, @NonNull TextView tvTodayMissCallCnt,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.blLeft = blLeft;
    this.blLeftTop = blLeftTop;
    this.flQa = flQa;
    this.ivLeftImage = ivLeftImage;
    this.ivRightImage = ivRightImage;
    this.llContent = llContent;
    this.llLandNum = llLandNum;
    this.llRegionalRanking = llRegionalRanking;
    this.llServerNum = llServerNum;
    this.refreshLayout = refreshLayout;
    this.regionalRanking = regionalRanking;
    this.rvQaList = rvQaList;
    this.rvRenters = rvRenters;
    this.tvLandNum = tvLandNum;
    this.tvMark = tvMark;
    this.tvServerNum = tvServerNum;
    this.tvTodayCallCnt = tvTodayCallCnt;
    this.tvTodayMissCallCnt = tvTodayMissCallCnt;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlatformRentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlatformRentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The FrameLayout root is what gets returned and
    // bound.
    View root = inflater.inflate(R.layout.fragment_platform_renters, parent, false);
    // A null parent with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlatformRentersBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bl_left;
      BLConstraintLayout blLeft = ViewBindings.findChildViewById(rootView, id);
      if (blLeft == null) {
        break missingId;
      }

      id = R.id.bl_left_top;
      BLConstraintLayout blLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (blLeftTop == null) {
        break missingId;
      }

      id = R.id.fl_qa;
      BLFrameLayout flQa = ViewBindings.findChildViewById(rootView, id);
      if (flQa == null) {
        break missingId;
      }

      id = R.id.iv_left_image;
      ImageView ivLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_right_image;
      ImageView ivRightImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRightImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_land_num;
      LinearLayout llLandNum = ViewBindings.findChildViewById(rootView, id);
      if (llLandNum == null) {
        break missingId;
      }

      id = R.id.ll_regional_ranking;
      LinearLayout llRegionalRanking = ViewBindings.findChildViewById(rootView, id);
      if (llRegionalRanking == null) {
        break missingId;
      }

      id = R.id.ll_server_num;
      LinearLayout llServerNum = ViewBindings.findChildViewById(rootView, id);
      if (llServerNum == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.regional_ranking;
      MediumBoldTextView regionalRanking = ViewBindings.findChildViewById(rootView, id);
      if (regionalRanking == null) {
        break missingId;
      }

      // Requires the NoScrollRecyclerView subclass. A plain RecyclerView under this id would fail
      // at runtime with a ClassCastException rather than a missing-view error.
      id = R.id.rv_qa_list;
      NoScrollRecyclerView rvQaList = ViewBindings.findChildViewById(rootView, id);
      if (rvQaList == null) {
        break missingId;
      }

      id = R.id.rv_renters;
      RecyclerView rvRenters = ViewBindings.findChildViewById(rootView, id);
      if (rvRenters == null) {
        break missingId;
      }

      id = R.id.tv_land_num;
      TextView tvLandNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLandNum == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      MediumBoldTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_server_num;
      TextView tvServerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvServerNum == null) {
        break missingId;
      }

      id = R.id.tv_today_call_cnt;
      TextView tvTodayCallCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCallCnt == null) {
        break missingId;
      }

      id = R.id.tv_today_miss_call_cnt;
      TextView tvTodayMissCallCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayMissCallCnt == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new FragmentPlatformRentersBinding((FrameLayout) rootView, blLeft, blLeftTop, flQa,
          ivLeftImage, ivRightImage, llContent, llLandNum, llRegionalRanking, llServerNum,
          refreshLayout, regionalRanking, rvQaList, rvRenters, tvLandNum, tvMark, tvServerNum,
          tvTodayCallCnt, tvTodayMissCallCnt, vLine);
    }
    // Reached only through a break, so id is the first lookup that failed. Its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
