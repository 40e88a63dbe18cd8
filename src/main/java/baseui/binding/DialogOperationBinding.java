package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.AlignFlexibleTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the baseui_dialog_operation layout. Unlike the other dialogs, its root is a
 * FrameLayout.
 */
public final class DialogOperationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AlignFlexibleTextView tvMessage;

  @NonNull
  public final TextView tvOperator1;

  @NonNull
  public final TextView tvOperator2;

  @NonNull
  public final TextView tvOperator3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llDoubleButtons;

  /**
   * Assigns the views without checks. Only bind guarantees they are non-null.
   */
  public DialogOperationBinding(@NonNull FrameLayout root, @NonNull ImageView ivClose,
      @NonNull ImageView ivCover, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull AlignFlexibleTextView tvMessage, @NonNull TextView tvOperator1,
      @NonNull TextView tvOperator2, @NonNull TextView tvOperator3, @NonNull TextView tvTitle,
      @NonNull LinearLayout llDoubleButtons) {
    this.root = root;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvOperator1 = tvOperator1;
    this.tvOperator2 = tvOperator2;
    this.tvOperator3 = tvOperator3;
    this.tvTitle = tvTitle;
    this.llDoubleButtons = llDoubleButtons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The root is inflated with no parent, so it has no container layout params.
   */
  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. It is added afterwards only if
   * attachToParent is true.
   */
  @NonNull
  public static DialogOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_dialog_operation, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOperationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Ids are checked in the order below. Each operator view is required, so a layout missing any
    // of the three fails.
    missingId: {
      id = R.id.baseui_dialog_iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_iv_cover;
      // Typed here as a plain ImageView, while the message dialog expects a RoundedImageView under
      // the same id.
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_message;
      AlignFlexibleTextView tvMessage = (AlignFlexibleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_operator1;
      TextView tvOperator1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator1 == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_operator2;
      TextView tvOperator2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator2 == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_operator3;
      TextView tvOperator3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOperator3 == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ll_double_buttons;
      LinearLayout llDoubleButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDoubleButtons == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new DialogOperationBinding((FrameLayout) rootView, ivClose, ivCover, tvCancel,
          tvConfirm, tvMessage, tvOperator1, tvOperator2, tvOperator3, tvTitle, llDoubleButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
