package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.CheckedTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the baseui_fragment_album layout. Field names differ from their ids in
 * places, such as useOriginal for checkedTextViewUseOriginal.
 */
public final class FragmentAlbumBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CheckedTextView useOriginal;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout llToolbar;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFolderSelection;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views directly. Null checks are done only in bind.
   */
  public FragmentAlbumBinding(@NonNull LinearLayout root, @NonNull CheckedTextView useOriginal,
      @NonNull ImageView ivBack, @NonNull FrameLayout llToolbar, @NonNull RecyclerView rvPhotos,
      @NonNull TextView tvCancel, @NonNull TextView tvFolderSelection,
      @NonNull TextView tvPreview, @NonNull TextView tvSubmit, @NonNull View viewDivider) {
    this.root = root;
    this.useOriginal = useOriginal;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.rvPhotos = rvPhotos;
    this.tvCancel = tvCancel;
    this.tvFolderSelection = tvFolderSelection;
    this.tvPreview = tvPreview;
    this.tvSubmit = tvSubmit;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Without a parent, the root has no layout params from a container.
   */
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params during inflation. It receives the view only after inflation,
   * and only when asked.
   */
  @NonNull
  public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.baseui_fragment_album, parent, false);
    // Requesting attachment without a parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in declaration order, and the first missing one ends the search.
   */
  @NonNull
  public static FragmentAlbumBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.checkedTextViewUseOriginal;
      CheckedTextView useOriginal = (CheckedTextView) ViewBindings.findChildViewById(rootView, id);
      if (useOriginal == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Its id says ll, but the cast requires a FrameLayout, so a different view type here throws
      // ClassCastException.
      FrameLayout llToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvFolderSelection;
      TextView tvFolderSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFolderSelection == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // Kept as a plain View, so any view type is accepted for this id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentAlbumBinding((LinearLayout) rootView, useOriginal, ivBack, llToolbar,
          rvPhotos, tvCancel, tvFolderSelection, tvPreview, tvSubmit, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
