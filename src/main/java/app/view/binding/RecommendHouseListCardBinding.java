/*
 * Gives typed access to the recommended-house-list card layout
 * item_recommend_house_list_card_message. inflate creates the layout, adds it to a parent when
 * asked, and hands it to bind. bind checks ll_content, rv_house_list, tv_bottom_tip and
 * tv_recommend_title in that order and stops at the first one missing, throwing with its resource
 * name. A binding exists only when all four views are found, so every field can be used without
 * null checks.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.base.R;

/**
 * Holds the views of the recommended-house-list card layout: its title, the horizontal house
 * list and the bottom tip, inside ll_content.
 */
public final class RecommendHouseListCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvHouseList;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvRecommendTitle;

  /**
   * Public, so a caller that already holds the views can build the binding without a lookup.
   */
  public RecommendHouseListCardBinding(@NonNull LinearLayout root, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvHouseList, @NonNull TextView tvBottomTip,
      @NonNull TextView tvRecommendTitle) {
    this.root = root;
    this.llContent = llContent;
    this.rvHouseList = rvHouseList;
    this.tvBottomTip = tvBottomTip;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendHouseListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendHouseListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_house_list_card_message, parent, false);
    // The parent passed to inflate only supplies layout params; addView is the one place the root
    // gets attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendHouseListCardBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress, so the failure message names the right view.
    int id;
    missingId: {
      id = R.id.ll_content;
      // findChildViewById searches the views under rootView; a missing ll_content ends the block
      // at the first step, before the list is looked up.
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_house_list;
      RecyclerView rvHouseList = ViewBindings.findChildViewById(rootView, id);
      if (rvHouseList == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // Casting rootView needs the layout's root to be a LinearLayout.
      return new RecommendHouseListCardBinding((LinearLayout) rootView, llContent, rvHouseList,
          tvBottomTip, tvRecommendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as the package, id type and name of the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
