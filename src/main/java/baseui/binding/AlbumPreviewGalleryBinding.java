/*
 * Binds the single-photo page used in album preview, a FrameLayout root wrapping one
 * AlbumGalleryPreviewImageView. The inflate overloads create the layout and pass its root to bind,
 * and bind can also wrap a view inflated elsewhere. The binding is built only after the photo view
 * is found.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.AlbumGalleryPreviewImageView;

public final class AlbumPreviewGalleryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AlbumGalleryPreviewImageView photo;

  public AlbumPreviewGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull AlbumGalleryPreviewImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached separately and only on
    // request. If attachToParent is true while parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.baseui_album_preview_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPreviewGalleryBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a missing ivPhoto is always what the exception names.
    missingId: {
      id = R.id.ivPhoto;
      AlbumGalleryPreviewImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // A root that is not a FrameLayout causes ClassCastException here.
      return new AlbumPreviewGalleryBinding((FrameLayout) rootView, photo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
