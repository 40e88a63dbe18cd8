package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.noober.background.view.BLImageView;
import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.base.widget.IconTextView;
import com.gardevik.base.widget.IconView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.activity_join_elvalio; all sixteen are required and found once at
 * bind time.
 */
public final class JoinUsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final IconView iconAvatar;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivJoinFree;

  @NonNull
  public final BLImageView ivWechatQrCode;

  @NonNull
  public final BLLinearLayout llAddWechat;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final BltToolbar toolbar;

  @NonNull
  public final IconTextView tvAreas;

  @NonNull
  public final MediumBoldTextView tvJoinFree;

  @NonNull
  public final TextView tvRules;

  public JoinUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnSubmit,
      @NonNull EditText etNickname, @NonNull EditText etPhoneNumber,
      @NonNull FrameLayout flAvatar, @NonNull IconView iconAvatar, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivJoinFree,
      @NonNull BLImageView ivWechatQrCode, @NonNull BLLinearLayout llAddWechat,
      @NonNull NestedScrollView nsv, @NonNull BltToolbar toolbar, @NonNull IconTextView tvAreas,
      @NonNull MediumBoldTextView tvJoinFree, @NonNull TextView tvRules) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etNickname = etNickname;
    this.etPhoneNumber = etPhoneNumber;
    this.flAvatar = flAvatar;
    this.iconAvatar = iconAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBgTop = ivBgTop;
    this.ivJoinFree = ivJoinFree;
    this.ivWechatQrCode = ivWechatQrCode;
    this.llAddWechat = llAddWechat;
    this.nsv = nsv;
    this.toolbar = toolbar;
    this.tvAreas = tvAreas;
    this.tvJoinFree = tvJoinFree;
    this.tvRules = tvRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent supplies layout params only; attachment is decided
    // by the flag below.
    View root = inflater.inflate(R.layout.activity_join_elvalio, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in field order, and the first view not found stops the search and is named in
    // the error.
    missingId: {
      // btnSubmit is typed ImageView, so the layout view with this id must be an ImageView or
      // subclass.
      id = R.id.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fl_avatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.icon_avatar;
      IconView iconAvatar = ViewBindings.findChildViewById(rootView, id);
      if (iconAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      // The field ivJoinFree reads the id iv_join_elvalio_free; field and id names differ, so
      // search by id when renaming.
      id = R.id.iv_join_elvalio_free;
      ImageView ivJoinFree = ViewBindings.findChildViewById(rootView, id);
      if (ivJoinFree == null) {
        break missingId;
      }

      // Typed BLImageView, a subclass of ImageView; a plain ImageView in the layout would fail the
      // cast in findChildViewById.
      id = R.id.iv_wechat_qr_code;
      BLImageView ivWechatQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrCode == null) {
        break missingId;
      }

      id = R.id.ll_add_wechat;
      BLLinearLayout llAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (llAddWechat == null) {
        break missingId;
      }

      // nsv is looked up by id like the rest, even if other bound views sit inside the scroll
      // view.
      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_areas;
      IconTextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      // The field tvJoinFree reads the id tv_join_elvalio_free, another place where field and id
      // names differ.
      id = R.id.tv_join_elvalio_free;
      MediumBoldTextView tvJoinFree = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinFree == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = ViewBindings.findChildViewById(rootView, id);
      if (tvRules == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; the argument order must match the
      // constructor.
      return new JoinUsBinding((ConstraintLayout) rootView, btnSubmit, etNickname,
          etPhoneNumber, flAvatar, iconAvatar, ivAvatar, ivBgTop, ivJoinFree, ivWechatQrCode,
          llAddWechat, nsv, toolbar, tvAreas, tvJoinFree, tvRules);
    }
    // Gives the name of the first missing id; ids checked after it are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
