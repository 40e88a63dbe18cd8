package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of the baseui_dialog_input layout, all non-null and fixed once built.
 */
public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInputPreview;

  @NonNull
  public final TextView tvInputUnit;

  @NonNull
  public final AlignFlexibleTextView tvMessage;

  @NonNull
  public final TextView tvNature;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout llDoubleButtons;

  /**
   * Stores the views as given. Only bind checks that none is null, so callers of this constructor
   * must ensure it themselves.
   */
  public DialogInputBinding(@NonNull LinearLayout root, @NonNull EditText etInput,
      @NonNull ImageView ivClose, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvInputPreview, @NonNull TextView tvInputUnit,
      @NonNull AlignFlexibleTextView tvMessage, @NonNull TextView tvNature,
      @NonNull TextView tvTitle, @NonNull LinearLayout llDoubleButtons) {
    this.root = root;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvInputPreview = tvInputPreview;
    this.tvInputUnit = tvInputUnit;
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
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is still passed to the inflater so the root's layout params come from it. Attaching
   * is left until after inflation.
   */
  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_dialog_input, parent, false);
    // A true flag with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is checked in this order, so only the first missing id is reported even when several
   * are absent.
   */
  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.baseui_dialog_et_input;
      EditText etInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.baseui_dialog_tv_input_preview;
      TextView tvInputPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputPreview == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_input_unit;
      TextView tvInputUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputUnit == null) {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all views
      // were found.
      return new DialogInputBinding((LinearLayout) rootView, etInput, ivClose, tvCancel, tvConfirm,
          tvInputPreview, tvInputUnit, tvMessage, tvNature, tvTitle, llDoubleButtons);
    }
    // This lookup can itself fail if the id has no resource entry, which would replace the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
