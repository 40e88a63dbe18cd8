package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.SquareFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the take-photo cell, whose root is a SquareFrameLayout like the album photo cell.
 */
public final class RecycleItemAlbumTakePhotoBinding implements ViewBinding {
  @NonNull
  public final SquareFrameLayout root;

  @NonNull
  public final ImageView ivTakePhoto;

  public RecycleItemAlbumTakePhotoBinding(@NonNull SquareFrameLayout root,
      @NonNull ImageView ivTakePhoto) {
    this.root = root;
    this.ivTakePhoto = ivTakePhoto;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return root;
  }

  /**
   * The root is inflated with no parent and so has no container layout params.
   */
  @NonNull
  public static RecycleItemAlbumTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. The cell is added only when attachToParent is true.
   */
  @NonNull
  public static RecycleItemAlbumTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_recycle_item_ablum_take_photo, parent, false);
    // Attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAlbumTakePhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ivTakePhoto;
      ImageView ivTakePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTakePhoto == null) {
        break missingId;
      }

      // A root that is not a SquareFrameLayout throws ClassCastException here.
      return new RecycleItemAlbumTakePhotoBinding((SquareFrameLayout) rootView, ivTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
