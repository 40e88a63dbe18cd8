package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * Binding for the new push clue header with fourteen view fields; bind fills all of them or
 * throws, so none is ever null.
 */
public final class NewPushClueHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final LinearLayout advanceGrabTimeLayout;

  @NonNull
  public final BLLinearLayout grabLayout;

  @NonNull
  public final BLConstraintLayout headLayout;

  @NonNull
  public final LinearLayout lookAccountLayout;

  @NonNull
  public final LinearLayout signMoneyLayout;

  @NonNull
  public final LinearLayout signNumLayout;

  @NonNull
  public final RecyclerView grabList;

  @NonNull
  public final TextView advanceGrabTime;

  @NonNull
  public final TextView lookAmount;

  @NonNull
  public final MediumBoldTextView pushCount;

  @NonNull
  public final TextView signMoney;

  @NonNull
  public final TextView signNum;

  public NewPushClueHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull LinearLayout advanceGrabTimeLayout, @NonNull BLLinearLayout grabLayout,
      @NonNull BLConstraintLayout headLayout, @NonNull LinearLayout lookAccountLayout,
      @NonNull LinearLayout signMoneyLayout, @NonNull LinearLayout signNumLayout,
      @NonNull RecyclerView grabList, @NonNull TextView advanceGrabTime,
      @NonNull TextView lookAmount, @NonNull MediumBoldTextView pushCount,
      @NonNull TextView signMoney, @NonNull TextView signNum) {
    this.rootView = rootView;
    this.banner = banner;
    this.advanceGrabTimeLayout = advanceGrabTimeLayout;
    this.grabLayout = grabLayout;
    this.headLayout = headLayout;
    this.lookAccountLayout = lookAccountLayout;
    this.signMoneyLayout = signMoneyLayout;
    this.signNumLayout = signNumLayout;
    this.grabList = grabList;
    this.advanceGrabTime = advanceGrabTime;
    this.lookAmount = lookAmount;
    this.pushCount = pushCount;
    this.signMoney = signMoney;
    this.signNum = signNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPushClueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPushClueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the caller decides whether it is added to parent.
    View root = inflater.inflate(R.layout.header_new_push_clue, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPushClueHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen lookups sets id before its check, so the break leaves id naming the
    // first child not found.
    missingId: {
      id = R.id.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.llAdvanceGrabTime;
      // The cast assumes the view under this id is a LinearLayout; a different type fails with
      // ClassCastException, not the missing-id message.
      LinearLayout advanceGrabTimeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (advanceGrabTimeLayout == null) {
        break missingId;
      }

      id = R.id.llGrab;
      BLLinearLayout grabLayout = (BLLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (grabLayout == null) {
        break missingId;
      }

      id = R.id.llHead;
      // Although the id reads like a linear layout, it is cast to BLConstraintLayout; the layout
      // file must keep that type under this id.
      BLConstraintLayout headLayout = (BLConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.llLookAccount;
      LinearLayout lookAccountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lookAccountLayout == null) {
        break missingId;
      }

      id = R.id.llSignMoney;
      LinearLayout signMoneyLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signMoneyLayout == null) {
        break missingId;
      }

      id = R.id.llSignNum;
      LinearLayout signNumLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (signNumLayout == null) {
        break missingId;
      }

      id = R.id.rvGrab;
      RecyclerView grabList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grabList == null) {
        break missingId;
      }

      id = R.id.tvAdvanceGrabTime;
      TextView advanceGrabTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (advanceGrabTime == null) {
        break missingId;
      }

      id = R.id.tvLookAmount;
      TextView lookAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lookAmount == null) {
        break missingId;
      }

      id = R.id.tvPushCount;
      MediumBoldTextView pushCount = (MediumBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (pushCount == null) {
        break missingId;
      }

      id = R.id.tvSignMoney;
      TextView signMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signMoney == null) {
        break missingId;
      }

      id = R.id.tvSignNum;
      TextView signNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signNum == null) {
        break missingId;
      }

      // The root cast is done last, so a missing child is reported even when the root type is also
      // wrong.
      return new NewPushClueHeaderBinding((LinearLayout) rootView, banner, advanceGrabTimeLayout,
          grabLayout, headLayout, lookAccountLayout, signMoneyLayout, signNumLayout, grabList,
          advanceGrabTime, lookAmount, pushCount, signMoney, signNum);
    }
    // Only the first missing id is named, since the lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
