package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardevik.base.widget.IconTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_home_fragment_bottom_banner; the field iconText is looked up under the id text1, not
 * under an id called iconText.
 */
public final class ItemHomeFragmentBottomBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final IconTextView iconText;

  public ItemHomeFragmentBottomBannerBinding(@NonNull FrameLayout rootLayout,
      @NonNull IconTextView iconText) {
    this.rootLayout = rootLayout;
    this.iconText = iconText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeFragmentBottomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeFragmentBottomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_fragment_bottom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeFragmentBottomBannerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup id text1 and the field name iconText differ, so renaming either one leaves the
      // other unchanged.
      id = R.id.text1;
      // The view behind text1 must be an IconTextView, or the generic lookup fails when it is
      // assigned.
      IconTextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      return new ItemHomeFragmentBottomBannerBinding((FrameLayout) rootView, iconText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
