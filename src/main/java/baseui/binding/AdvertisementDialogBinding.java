/*
 * Holds the views of the advertisement dialog layout, a rounded advertisement image and a close
 * icon under a LinearLayout root. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated view to bind. Both paths end in bind, which looks up every
 * required child by id and builds the binding only when all of them are present.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.RoundedImageView;

public final class AdvertisementDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView advertisement;

  @NonNull
  public final ImageView close;

  public AdvertisementDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView advertisement, @NonNull ImageView close) {
    this.rootView = rootView;
    this.advertisement = advertisement;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it always returns the layout's own root, not the
    // parent. Attaching happens separately below, which means a true attachToParent with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.baseui_dialog_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the first missing view.
    // The exception message reports that view's resource name.
    missingId: {
      id = R.id.baseui_dialog_iv_advertisement;
      RoundedImageView advertisement = ViewBindings.findChildViewById(rootView, id);
      if (advertisement == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdvertisementDialogBinding((LinearLayout) rootView, advertisement, close);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
