package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.CheckedTextView;
import com.elvalio.baseui.widget.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of one album grid cell, whose root is a SquareFrameLayout.
 */
public final class RecycleItemAlbumBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout root;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CheckedTextView tvChoiceStatus;

  /**
   * Stores the three views unchecked. Only bind verifies they are present.
   */
  public RecycleItemAlbumBinding(@NonNull SquareFrameLayout root, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivPlay, @NonNull CheckedTextView tvChoiceStatus) {
    this.root = root;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.tvChoiceStatus = tvChoiceStatus;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return root;
  }

  /**
   * No parent is given, so a grid cell inflated this way gets no layout params from the list.
   */
  @NonNull
  public static RecycleItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the list as the parent with false is the usual way to inflate a cell. The list adds it
   * itself.
   */
  @NonNull
  public static RecycleItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_recycle_item_ablum, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Ids are checked in this order. The first one missing is the one reported.
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvChoiceStatus;
      CheckedTextView tvChoiceStatus = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceStatus == null) {
        break missingId;
      }

      // The root must be a SquareFrameLayout, or this cast throws ClassCastException.
      return new RecycleItemAlbumBinding((SquareFrameLayout) rootView, ivPhoto, ivPlay,
          tvChoiceStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
