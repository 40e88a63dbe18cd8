/*
 * Binds the album preview screen: a FrameLayout root holding a toolbar with back arrow and title,
 * a ViewPager, a RecyclerView gallery, two CheckedTextView toggles and a submit label. Creation
 * goes through inflate, which always ends in bind, or straight through bind on an existing view
 * tree. bind resolves all eight children before constructing anything, so a binding never exists
 * with a missing view. The toolbar, back, title and pager ids match those that VideoPlayerBinding
 * looks up, so the two layouts share those names.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.CheckedTextView;

public final class AlbumPreviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as the library's own CheckedTextView widget, not the platform class. A layout using a
   * different class for this id fails at the typed lookup.
   */
  @NonNull
  public final CheckedTextView useOriginal;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView back;

  /**
   * Thumbnail strip shown alongside the pager, separate from the full-size pages.
   */
  @NonNull
  public final RecyclerView gallery;

  @NonNull
  public final CheckedTextView choiceStatus;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager pager;

  public AlbumPreviewBinding(@NonNull FrameLayout rootView, @NonNull CheckedTextView useOriginal,
      @NonNull FrameLayout toolbar, @NonNull ImageView back, @NonNull RecyclerView gallery,
      @NonNull CheckedTextView choiceStatus, @NonNull TextView submit, @NonNull TextView title,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.useOriginal = useOriginal;
    this.toolbar = toolbar;
    this.back = back;
    this.gallery = gallery;
    this.choiceStatus = choiceStatus;
    this.submit = submit;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded, so the returned root is always the inflated layout
    // itself. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.baseui_activity_album_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and id is updated before each one. If several views are
    // missing, only the first in this order is reported; for example, if both ivBack and tvTitle
    // are absent, the message names ivBack.
    missingId: {
      id = R.id.checkedTextViewUseOriginal;
      CheckedTextView useOriginal = ViewBindings.findChildViewById(rootView, id);
      if (useOriginal == null) {
        break missingId;
      }

      id = R.id.flToolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      RecyclerView gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.tvChoiceStatus;
      CheckedTextView choiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (choiceStatus == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every child
      // was found.
      return new AlbumPreviewBinding((FrameLayout) rootView, useOriginal, toolbar, back, gallery, choiceStatus, submit, title, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
