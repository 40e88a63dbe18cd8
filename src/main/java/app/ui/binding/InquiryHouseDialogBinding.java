package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.gardevik.base.utils.DottedView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

/**
 * Holds the views of item_inquiry_house_dialog; topDotted and bottomDotted share the DottedView
 * type, so swapping their ids still binds without error.
 */
public final class InquiryHouseDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final DottedView bottomDotted;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DottedView topDotted;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BLTextView tvNumber;

  @NonNull
  public final MediumBoldTextView tvTitle;

  public InquiryHouseDialogBinding(@NonNull ConstraintLayout root,
      @NonNull DottedView bottomDotted, @NonNull LinearLayout llContent,
      @NonNull DottedView topDotted, @NonNull TextView tvContent, @NonNull BLTextView tvNumber,
      @NonNull MediumBoldTextView tvTitle) {
    this.root = root;
    this.bottomDotted = bottomDotted;
    this.llContent = llContent;
    this.topDotted = topDotted;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static InquiryHouseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InquiryHouseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the returned root has this layout's params but no parent unless
    // attachToParent adds it below.
    View root = inflater.inflate(R.layout.item_inquiry_house_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks bottomDotted, llContent, topDotted, tvContent, tvNumber, tvTitle in that order; the
   * first null stops the lookup and is reported.
   */
  @NonNull
  public static InquiryHouseDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.bottomDotted;
      DottedView bottomDotted = ViewBindings.findChildViewById(rootView, id);
      if (bottomDotted == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.topDotted;
      DottedView topDotted = ViewBindings.findChildViewById(rootView, id);
      if (topDotted == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      BLTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws after every child was
      // found.
      return new InquiryHouseDialogBinding((ConstraintLayout) rootView, bottomDotted, llContent,
          topDotted, tvContent, tvNumber, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
