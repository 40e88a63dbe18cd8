package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.gardevik.base.widget.BltNestedScrollView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.IconTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * 抢拍租客
 */
public final class GrabElvalioRentersBinding implements ViewBinding {
  /**
   * Root of activity_grab_elvalio_renters. bind() casts the inflated root to ConstraintLayout, so
   * the layout's top element must stay that type or binding throws ClassCastException.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final BLTextView btnAddWechat;

  @NonNull public final IconTextView btnCompleteInfo;

  @NonNull public final IconTextView btnItineraryList;

  @NonNull public final BLTextView btnRules;

  @NonNull public final ImageView ivBgTop;

  @NonNull public final BLLinearLayout llCard;

  @NonNull public final LinearLayoutCompat llTab1;

  @NonNull public final LinearLayoutCompat llTab2;

  @NonNull public final LinearLayout llTags;

  @NonNull public final BltNestedScrollView nestedScrollView;

  @NonNull public final BltToolbar toolbar;

  @NonNull public final MediumBoldTextView tvTab1;

  @NonNull public final MediumBoldTextView tvTab2;

  @NonNull public final BLView vTab1;

  @NonNull public final BLView vTab2;

  @NonNull public final ViewPager2 viewPager;

  /**
   * Takes every view already resolved. bind() only calls this after each lookup has returned
   * non-null, so every field is non-null for the life of the binding.
   */
  public GrabElvalioRentersBinding(@NonNull ConstraintLayout rootView,
      @NonNull BLTextView btnAddWechat, @NonNull IconTextView btnCompleteInfo,
      @NonNull IconTextView btnItineraryList, @NonNull BLTextView btnRules,
      @NonNull ImageView ivBgTop, @NonNull BLLinearLayout llCard,
      @NonNull LinearLayoutCompat llTab1, @NonNull LinearLayoutCompat llTab2,
      @NonNull LinearLayout llTags, @NonNull BltNestedScrollView nestedScrollView,
      @NonNull BltToolbar toolbar, @NonNull MediumBoldTextView tvTab1,
      @NonNull MediumBoldTextView tvTab2, @NonNull BLView vTab1, @NonNull BLView vTab2,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnAddWechat = btnAddWechat;
    this.btnCompleteInfo = btnCompleteInfo;
    this.btnItineraryList = btnItineraryList;
    this.btnRules = btnRules;
    this.ivBgTop = ivBgTop;
    this.llCard = llCard;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTags = llTags;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.vTab1 = vTab1;
    this.vTab2 = vTab2;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrabElvalioRentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrabElvalioRentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grab_elvalio_renters, parent, false);
    // Attaching happens before binding. If bind() throws on a missing view, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrabElvalioRentersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup sets id first, so after any break the variable holds the ID that just failed.
    // That ID feeds the message below.
    missingId: {
      id = R.id.btn_add_wechat;
      BLTextView btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      id = R.id.btn_complete_info;
      IconTextView btnCompleteInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteInfo == null) {
        break missingId;
      }

      id = R.id.btn_itinerary_list;
      IconTextView btnItineraryList = ViewBindings.findChildViewById(rootView, id);
      if (btnItineraryList == null) {
        break missingId;
      }

      id = R.id.btn_rules;
      BLTextView btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ll_card;
      BLLinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayoutCompat llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayoutCompat llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The field is named nestedScrollView, but its resource ID is nsv. Renaming either one alone
      // breaks the match.
      id = R.id.nsv;
      BltNestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      MediumBoldTextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      MediumBoldTextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.v_tab1;
      BLView vTab1 = ViewBindings.findChildViewById(rootView, id);
      if (vTab1 == null) {
        break missingId;
      }

      id = R.id.v_tab2;
      BLView vTab2 = ViewBindings.findChildViewById(rootView, id);
      if (vTab2 == null) {
        break missingId;
      }

      // This ID is camelCase, unlike the snake_case IDs above. It must match the XML exactly.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and it is the only normal exit. The cast
      // requires the root to be a ConstraintLayout.
      return new GrabElvalioRentersBinding((ConstraintLayout) rootView, btnAddWechat,
          btnCompleteInfo, btnItineraryList, btnRules, ivBgTop, llCard, llTab1, llTab2, llTags,
          nestedScrollView, toolbar, tvTab1, tvTab2, vTab1, vTab2, viewPager);
    }
    // The name is resolved from id, which was set by the lookup that failed. getResourceName
    // throws if the ID is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException, so callers catching NPE will also catch a layout
    // mismatch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
