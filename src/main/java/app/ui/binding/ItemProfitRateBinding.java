package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLCheckBox;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

/**
 * Binding for item_profit_rate. Its root view is also exposed as containerLayout, so both fields
 * refer to the same view.
 */
public final class ItemProfitRateBinding implements ViewBinding {
  @NonNull
  public final BLConstraintLayout rootView;

  @NonNull
  public final BLCheckBox checkBox;

  @NonNull
  public final BLConstraintLayout containerLayout;

  @NonNull
  public final ImageView ivPrimary;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BLTextView tvTag;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the root twice, as rootView and as containerLayout. bind() passes the same cast root for
   * both.
   */
  public ItemProfitRateBinding(@NonNull BLConstraintLayout rootView, @NonNull BLCheckBox checkBox,
                                @NonNull BLConstraintLayout containerLayout, @NonNull ImageView ivPrimary,
                                @NonNull TextView tvDesc, @NonNull BLTextView tvTag,
                                @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.ivPrimary = ivPrimary;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfitRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfitRateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profit_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfitRateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cb;
      BLCheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      // No lookup is done here, because the container is the root itself. The cast fails unless
      // the root is a BLConstraintLayout.
      BLConstraintLayout containerLayout = (BLConstraintLayout) rootView;

      id = R.id.ivPrimary;
      ImageView ivPrimary = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimary == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTag;
      BLTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast a second time here. It is the same view that was stored as
      // containerLayout above.
      return new ItemProfitRateBinding((BLConstraintLayout) rootView, cb, containerLayout, ivPrimary, tvDesc, tvTag, tvTip,
          tvTitle);
    }
    // id still holds the failing view's ID, because each lookup sets id before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
