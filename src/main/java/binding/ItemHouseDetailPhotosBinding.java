package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_house_detail_photos; every label, the count text and the media-type row use the
 * library BL view types, and the pager is a ViewPager2.
 */
public final class ItemHouseDetailPhotosBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final BLLinearLayout llMediaTypes;

  @NonNull
  public final BLTextView tvCount;

  @NonNull
  public final BLTextView tvPhotoLabel;

  @NonNull
  public final BLTextView tvType;

  @NonNull
  public final BLTextView tvVideoLabel;

  @NonNull
  public final ViewPager2 viewPagerPhotos;

  public ItemHouseDetailPhotosBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BLLinearLayout llMediaTypes, @NonNull BLTextView tvCount,
      @NonNull BLTextView tvPhotoLabel, @NonNull BLTextView tvType,
      @NonNull BLTextView tvVideoLabel, @NonNull ViewPager2 viewPagerPhotos) {
    this.rootLayout = rootLayout;
    this.llMediaTypes = llMediaTypes;
    this.tvCount = tvCount;
    this.tvPhotoLabel = tvPhotoLabel;
    this.tvType = tvType;
    this.tvVideoLabel = tvVideoLabel;
    this.viewPagerPhotos = viewPagerPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHouseDetailPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseDetailPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_detail_photos, parent, false);
    // With attachToParent true, a null parent fails here with a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseDetailPhotosBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llMediaTypes;
      BLLinearLayout llMediaTypes = ViewBindings.findChildViewById(rootView, id);
      if (llMediaTypes == null) {
        break missingId;
      }

      id = R.id.tvCount;
      BLTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvPhotoLabel;
      BLTextView tvPhotoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoLabel == null) {
        break missingId;
      }

      id = R.id.tvType;
      BLTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVideoLabel;
      BLTextView tvVideoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoLabel == null) {
        break missingId;
      }

      id = R.id.viewPagerPhotos;
      // viewPagerPhotos must be an androidx ViewPager2 to match this field's type.
      ViewPager2 viewPagerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPhotos == null) {
        break missingId;
      }

      return new ItemHouseDetailPhotosBinding((ConstraintLayout) rootView, llMediaTypes, tvCount,
          tvPhotoLabel, tvType, tvVideoLabel, viewPagerPhotos);
    }
    // Reports only the first missing id even when several views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
