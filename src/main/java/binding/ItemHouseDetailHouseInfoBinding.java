package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_house_detail_house_info; guideline here is a Space view, not a ConstraintLayout
 * Guideline.
 */
public final class ItemHouseDetailHouseInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Space guideline;

  @NonNull
  public final BLTextView tvAction;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvOrientationTitle;

  public ItemHouseDetailHouseInfoBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Space guideline, @NonNull BLTextView tvAction, @NonNull TextView tvOrientation,
      @NonNull TextView tvOrientationTitle) {
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.tvAction = tvAction;
    this.tvOrientation = tvOrientation;
    this.tvOrientationTitle = tvOrientationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHouseDetailHouseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDetailHouseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the following check, so the inflated view is added at most once.
    View root = inflater.inflate(R.layout.item_house_detail_house_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailHouseInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guideline;
      // guideline must be a Space in the layout for this typed lookup to succeed.
      Space guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BLTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_orientation_title;
      TextView tvOrientationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientationTitle == null) {
        break missingId;
      }

      return new ItemHouseDetailHouseInfoBinding((ConstraintLayout) rootView, guideline, tvAction,
          tvOrientation, tvOrientationTitle);
    }
    // getResourceName gives the full id name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
