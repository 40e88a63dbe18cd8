package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * Holds the views of the push detail layout; bind checks every child before the constructor runs,
 * so a built instance never has a null field.
 */
public final class PushDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BLConstraintLayout topLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView houseList;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final TextView commissionRate;

  @NonNull
  public final TextView meetAddress;

  @NonNull
  public final MediumBoldTextView nickname;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView pushTime;

  @NonNull
  public final TextView showingsTime;

  @NonNull
  public final BLView view;

  public PushDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull BLConstraintLayout topLayout, @NonNull ImageView headerImage,
      @NonNull RecyclerView houseList, @NonNull BltToolbar toolbar,
      @NonNull TextView commissionRate, @NonNull TextView meetAddress,
      @NonNull MediumBoldTextView nickname, @NonNull TextView phone, @NonNull TextView pushTime,
      @NonNull TextView showingsTime, @NonNull BLView view) {
    this.rootView = rootView;
    this.container = container;
    this.topLayout = topLayout;
    this.headerImage = headerImage;
    this.houseList = houseList;
    this.toolbar = toolbar;
    this.commissionRate = commissionRate;
    this.meetAddress = meetAddress;
    this.nickname = nickname;
    this.phone = phone;
    this.pushTime = pushTime;
    this.showingsTime = showingsTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root keeps the parent's layout params and is added
    // by hand only when asked.
    View root = inflater.inflate(R.layout.activity_push_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before checking, so the break leaves id naming the first child
    // that was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException and not the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.clTop;
      BLConstraintLayout topLayout = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.rvHouse;
      RecyclerView houseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (houseList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolbar = (BltToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCommissionRate;
      TextView commissionRate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commissionRate == null) {
        break missingId;
      }

      id = R.id.tvMeetAddress;
      TextView meetAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meetAddress == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MediumBoldTextView nickname = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.tvPushTime;
      TextView pushTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pushTime == null) {
        break missingId;
      }

      id = R.id.tvShowingsTime;
      TextView showingsTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showingsTime == null) {
        break missingId;
      }

      id = R.id.view;
      BLView view = (BLView) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root goes in twice because the container field is the root view itself, not a separate
      // child.
      return new PushDetailBinding(root, root, topLayout, headerImage,
          houseList, toolbar, commissionRate, meetAddress, nickname, phone, pushTime, showingsTime,
          view);
    }
    // Lookups stop at the first gap, so the message names only one missing id even when several
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
