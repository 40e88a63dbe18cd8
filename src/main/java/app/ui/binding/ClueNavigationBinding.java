package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.noober.background.view.BLView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.base.widget.verification.VerificationCodeView;
import com.gardevik.tourists.R;

/**
 * Holds the views of activity_clue_navigation; rootView and root are the same RelativeLayout
 * object, since bind passes the cast rootView for both.
 */
public final class ClueNavigationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final BLConstraintLayout clTop;

  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final SimpleDraweeView ivMap;

  @NonNull
  public final BLLinearLayout llCode;

  @NonNull
  public final BLLinearLayout llEnd;

  @NonNull
  public final RecyclerView rvEnd;

  @NonNull
  public final BltToolbar toolBar;

  @NonNull
  public final BLTextView tvCallManage;

  @NonNull
  public final BLTextView tvCallRenter;

  @NonNull
  public final MediumBoldTextView tvClockInTime;

  @NonNull
  public final BLTextView tvClosePush;

  @NonNull
  public final BLTextView tvCodeCancel;

  @NonNull
  public final BLTextView tvCodeConfirm;

  @NonNull
  public final TextView tvMeetAddress;

  @NonNull
  public final TextView tvMeetTime;

  @NonNull
  public final BLTextView tvPushDetail;

  @NonNull
  public final TextView tvPushId;

  @NonNull
  public final BLView view;

  public ClueNavigationBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout root,
      @NonNull BLConstraintLayout clTop, @NonNull VerificationCodeView codeView,
      @NonNull SimpleDraweeView ivMap, @NonNull BLLinearLayout llCode,
      @NonNull BLLinearLayout llEnd, @NonNull RecyclerView rvEnd, @NonNull BltToolbar toolBar,
      @NonNull BLTextView tvCallManage, @NonNull BLTextView tvCallRenter,
      @NonNull MediumBoldTextView tvClockInTime, @NonNull BLTextView tvClosePush,
      @NonNull BLTextView tvCodeCancel, @NonNull BLTextView tvCodeConfirm,
      @NonNull TextView tvMeetAddress, @NonNull TextView tvMeetTime,
      @NonNull BLTextView tvPushDetail, @NonNull TextView tvPushId, @NonNull BLView view) {
    this.rootView = rootView;
    this.root = root;
    this.clTop = clTop;
    this.codeView = codeView;
    this.ivMap = ivMap;
    this.llCode = llCode;
    this.llEnd = llEnd;
    this.rvEnd = rvEnd;
    this.toolBar = toolBar;
    this.tvCallManage = tvCallManage;
    this.tvCallRenter = tvCallRenter;
    this.tvClockInTime = tvClockInTime;
    this.tvClosePush = tvClosePush;
    this.tvCodeCancel = tvCodeCancel;
    this.tvCodeConfirm = tvCodeConfirm;
    this.tvMeetAddress = tvMeetAddress;
    this.tvMeetTime = tvMeetTime;
    this.tvPushDetail = tvPushDetail;
    this.tvPushId = tvPushId;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns rootView, which bind sets to the same object as root, so either field gives the
    // layout's top view.
    return rootView;
  }

  @NonNull
  public static ClueNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClueNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root keeps its layout params; adding it to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_clue_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires all eighteen child ids; lookup stops at the first missing one, in field order from
   * clTop to view, and that id is named in the exception.
   */
  @NonNull
  public static ClueNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.clTop;
      BLConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.codeView;
      VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.ivMap;
      SimpleDraweeView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.llCode;
      BLLinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.llEnd;
      BLLinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.rvEnd;
      RecyclerView rvEnd = ViewBindings.findChildViewById(rootView, id);
      if (rvEnd == null) {
        break missingId;
      }

      id = R.id.toolBar;
      BltToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvCallManage;
      BLTextView tvCallManage = ViewBindings.findChildViewById(rootView, id);
      if (tvCallManage == null) {
        break missingId;
      }

      id = R.id.tvCallRenter;
      BLTextView tvCallRenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRenter == null) {
        break missingId;
      }

      id = R.id.tvClockInTime;
      MediumBoldTextView tvClockInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvClockInTime == null) {
        break missingId;
      }

      id = R.id.tvClosePush;
      BLTextView tvClosePush = ViewBindings.findChildViewById(rootView, id);
      if (tvClosePush == null) {
        break missingId;
      }

      id = R.id.tvCodeCancel;
      BLTextView tvCodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeCancel == null) {
        break missingId;
      }

      id = R.id.tvCodeConfirm;
      BLTextView tvCodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeConfirm == null) {
        break missingId;
      }

      id = R.id.tvMeetAddress;
      TextView tvMeetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetAddress == null) {
        break missingId;
      }

      id = R.id.tvMeetTime;
      TextView tvMeetTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetTime == null) {
        break missingId;
      }

      id = R.id.tvPushDetail;
      BLTextView tvPushDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPushDetail == null) {
        break missingId;
      }

      id = R.id.tvPushId;
      TextView tvPushId = ViewBindings.findChildViewById(rootView, id);
      if (tvPushId == null) {
        break missingId;
      }

      id = R.id.view;
      BLView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as root, matching the two constructor
      // fields.
      return new ClueNavigationBinding((RelativeLayout) rootView, root, clTop, codeView, ivMap,
          llCode, llEnd, rvEnd, toolBar, tvCallManage, tvCallRenter, tvClockInTime, tvClosePush,
          tvCodeCancel, tvCodeConfirm, tvMeetAddress, tvMeetTime, tvPushDetail, tvPushId, view);
    }
    // id still holds the last id tried, which is the missing one, since success returns from
    // inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
