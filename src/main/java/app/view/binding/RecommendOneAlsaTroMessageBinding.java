package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.base.R;
import com.gardevik.base.widget.MediumBoldTextView;

/**
 * Holds the views of the one-house card layout; every field is looked up once in bind and never
 * reassigned.
 */
public final class RecommendOneAlsaTroMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final BLTextView tvBottomTips;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMonthRent;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public RecommendOneAlsaTroMessageBinding(@NonNull LinearLayout root,
      @NonNull ImageView ivImage, @NonNull BLLinearLayout llContent,
      @NonNull BLTextView tvBottomTips, @NonNull TextView tvDesc, @NonNull TextView tvMonthRent,
      @NonNull MediumBoldTextView tvTitle) {
    this.root = root;
    this.ivImage = ivImage;
    this.llContent = llContent;
    this.tvBottomTips = tvBottomTips;
    this.tvDesc = tvDesc;
    this.tvMonthRent = tvMonthRent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecommendOneAlsaTroMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendOneAlsaTroMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards, so attachToParent true with a
    // null parent throws rather than being ignored.
    View root = inflater.inflate(R.layout.item_recommend_one_house_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendOneAlsaTroMessageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is reported by its resource name.
    int id;
    // Each lookup breaks out here on the first null, leaving id on the view that was missing;
    // later views are not searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_content;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tips;
      BLTextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_month_rent;
      TextView tvMonthRent = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthRent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RecommendOneAlsaTroMessageBinding((LinearLayout) rootView, ivImage, llContent,
          tvBottomTips, tvDesc, tvMonthRent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name, for example a layout lacking tv_title
    // reports that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
