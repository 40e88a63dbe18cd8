package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.AlignFlexibleTextView;
import com.elvalio.baseui.widget.RoundedImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the baseui_dialog_message layout, each non-null and never reassigned.
 */
public final class DialogMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AlignFlexibleTextView tvMessage;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llDoubleButtons;

  /**
   * Takes the views as they are. The null checks live only in bind.
   */
  public DialogMessageBinding(@NonNull LinearLayout root, @NonNull RoundedImageView ivCover,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull AlignFlexibleTextView tvMessage, @NonNull TextView tvNature,
      @NonNull TextView tvTitle, @NonNull LinearLayout llDoubleButtons) {
    this.root = root;
    this.ivCover = ivCover;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvNature = tvNature;
    this.tvTitle = tvTitle;
    this.llDoubleButtons = llDoubleButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. Adding the view afterwards keeps the parent's layout params
   * without making the inflater return the parent.
   */
  @NonNull
  public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_dialog_message, parent, false);
    // Passing true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in field order, and the first id not found ends the search.
   */
  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.baseui_dialog_iv_cover;
      RoundedImageView ivCover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.baseui_dialog_tv_nature;
      TextView tvNature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNature == null) {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogMessageBinding((LinearLayout) rootView, ivCover, tvCancel, tvConfirm,
          tvMessage, tvNature, tvTitle, llDoubleButtons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
