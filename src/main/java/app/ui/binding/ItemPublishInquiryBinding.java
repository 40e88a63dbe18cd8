package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLFrameLayout;
import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * Binding for item_publish_inquiry, whose root must be a BLConstraintLayout. It holds twenty-one
 * child views, including the layout helpers Barrier and Guideline.
 */
public final class ItemPublishInquiryBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final BLFrameLayout flChat;

  @NonNull
  public final BLFrameLayout flPublish;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPublishSuccess;

  @NonNull
  public final BLLinearLayout llPerMoney;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaTitle;

  @NonNull
  public final TextView tvHaryWay;

  @NonNull
  public final TextView tvHaryWayTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPerMoney;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRentTitle;

  @NonNull
  public final TextView tvSubdistrict;

  @NonNull
  public final TextView tvSubdistrictTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public ItemPublishInquiryBinding(@NonNull BLConstraintLayout rootView,
                                    @NonNull Barrier barrier1, @NonNull Barrier barrier2,
                                    @NonNull BLFrameLayout flChat, @NonNull BLFrameLayout flPublish,
                                    @NonNull Guideline guideline,
                                    @NonNull SimpleDraweeView ivAvatar,
                                    @NonNull ImageView ivDelete,
                                    @NonNull ImageView ivPublishSuccess,
                                    @NonNull BLLinearLayout llPerMoney, @NonNull TextView tvArea,
                                    @NonNull TextView tvAreaTitle, @NonNull TextView tvHaryWay,
                                    @NonNull TextView tvHaryWayTitle, @NonNull TextView tvNickname,
                                    @NonNull TextView tvPerMoney, @NonNull TextView tvRent,
                                    @NonNull TextView tvRentTitle, @NonNull TextView tvSubdistrict,
                                    @NonNull TextView tvSubdistrictTitle,
                                    @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.flChat = flChat;
    this.flPublish = flPublish;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.ivDelete = ivDelete;
    this.ivPublishSuccess = ivPublishSuccess;
    this.llPerMoney = llPerMoney;
    this.tvArea = tvArea;
    this.tvAreaTitle = tvAreaTitle;
    this.tvHaryWay = tvHaryWay;
    this.tvHaryWayTitle = tvHaryWayTitle;
    this.tvNickname = tvNickname;
    this.tvPerMoney = tvPerMoney;
    this.tvRent = tvRent;
    this.tvRentTitle = tvRentTitle;
    this.tvSubdistrict = tvSubdistrict;
    this.tvSubdistrictTitle = tvSubdistrictTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishInquiryBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_publish_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishInquiryBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Barrier and Guideline lookups are required too, so these constraint helpers must keep
      // their IDs in the XML.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.flChat;
      BLFrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.flPublish;
      BLFrameLayout flPublish = ViewBindings.findChildViewById(rootView, id);
      if (flPublish == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // The lookup is generic, so the returned view is assigned as SimpleDraweeView. A view of
      // another type under this ID fails with ClassCastException, not with the missing-view error.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPublishSuccess;
      ImageView ivPublishSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishSuccess == null) {
        break missingId;
      }

      id = R.id.llPerMoney;
      BLLinearLayout llPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPerMoney == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvAreaTitle;
      TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaTitle == null) {
        break missingId;
      }

      id = R.id.tvHaryWay;
      TextView tvHaryWay = ViewBindings.findChildViewById(rootView, id);
      if (tvHaryWay == null) {
        break missingId;
      }

      id = R.id.tvHaryWayTitle;
      TextView tvHaryWayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHaryWayTitle == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPerMoney;
      TextView tvPerMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPerMoney == null) {
        break missingId;
      }

      id = R.id.tvRent;
      TextView tvRent = ViewBindings.findChildViewById(rootView, id);
      if (tvRent == null) {
        break missingId;
      }

      id = R.id.tvRentTitle;
      TextView tvRentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRentTitle == null) {
        break missingId;
      }

      id = R.id.tvSubdistrict;
      TextView tvSubdistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrict == null) {
        break missingId;
      }

      id = R.id.tvSubdistrictTitle;
      TextView tvSubdistrictTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubdistrictTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the only success exit. The cast requires the root to be a BLConstraintLayout.
      return new ItemPublishInquiryBinding((BLConstraintLayout) rootView, barrier1, barrier2,
          flChat, flPublish, guideline, ivAvatar, ivDelete, ivPublishSuccess, llPerMoney, tvArea,
          tvAreaTitle, tvHaryWay, tvHaryWayTitle, tvNickname, tvPerMoney, tvRent, tvRentTitle,
          tvSubdistrict, tvSubdistrictTitle, tvTitle);
    }
    // The name comes from id, which the lookup that failed assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
