package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.IconView;
import com.gardevik.tourists.R;

/**
 * Holds the views of dialog_conversation_add_wechat; all six children are required, and bind fails
 * rather than leave a field null.
 */
public final class ConversationAddWechatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BLTextView btnAddWechat;

  @NonNull
  public final IconView iconClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivWechatQrCode;

  @NonNull
  public final BLLinearLayout llContent;

  @NonNull
  public final Space spaceIconCenter;

  public ConversationAddWechatBinding(@NonNull ConstraintLayout root,
      @NonNull BLTextView btnAddWechat, @NonNull IconView iconClose, @NonNull ImageView ivIcon,
      @NonNull ImageView ivWechatQrCode, @NonNull BLLinearLayout llContent,
      @NonNull Space spaceIconCenter) {
    this.root = root;
    this.btnAddWechat = btnAddWechat;
    this.iconClose = iconClose;
    this.ivIcon = ivIcon;
    this.ivWechatQrCode = ivWechatQrCode;
    this.llContent = llContent;
    this.spaceIconCenter = spaceIconCenter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConversationAddWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationAddWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is added to it below, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_conversation_add_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in declaration order and stops at the first one absent, so the error names
   * only that one even when several are missing.
   */
  @NonNull
  public static ConversationAddWechatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_wechat;
      BLTextView btnAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnAddWechat == null) {
        break missingId;
      }

      id = R.id.iconClose;
      IconView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_wechat_qr_code;
      ImageView ivWechatQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatQrCode == null) {
        break missingId;
      }

      id = R.id.ll_content;
      BLLinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.space_icon_center;
      Space spaceIconCenter = ViewBindings.findChildViewById(rootView, id);
      if (spaceIconCenter == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException, not the missing-view error, if the
      // layout's root type changes.
      return new ConversationAddWechatBinding((ConstraintLayout) rootView, btnAddWechat, iconClose,
          ivIcon, ivWechatQrCode, llContent, spaceIconCenter);
    }
    // getResourceName throws if id has no resource name, replacing the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
