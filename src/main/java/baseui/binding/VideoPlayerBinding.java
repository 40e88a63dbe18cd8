/*
 * Binds the video player screen, a LinearLayout root holding a toolbar with back arrow and title
 * above a ViewPager. inflate creates the layout and hands its root to bind, or bind wraps a tree
 * the caller inflated. bind finds all four children before constructing the binding, so every
 * field is non-null once an instance exists. Its toolbar, back, title and pager ids match those in
 * AlbumPreviewBinding, so the two screens share the same view names.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elvalio.baseui.R;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container for the back arrow and title, which are also bound directly.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * Pages are supplied by whatever adapter the caller sets; the binding only exposes the view.
   */
  @NonNull
  public final ViewPager pager;

  public VideoPlayerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout toolbar,
      @NonNull ImageView back, @NonNull TextView title, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.back = back;
    this.title = title;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout attributes unresolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the layout root is what bind receives. A true
    // attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.baseui_activity_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched. A break therefore leaves the first missing
    // view's id for the message, e.g. flToolbar if the toolbar is absent, regardless of the later
    // views.
    missingId: {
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

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new VideoPlayerBinding((LinearLayout) rootView, toolbar, back, title, pager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
