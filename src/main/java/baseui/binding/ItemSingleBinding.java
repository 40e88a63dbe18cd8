/*
 * Binds a single-line item layout that is merged into a caller-supplied parent: a left icon, a
 * content text, a right arrow and a divider. inflate adds the children to the parent and binds the
 * parent as root; bind can also be called on any view that already contains these children. All
 * four views must be found before the binding is built.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;

public final class ItemSingleBinding implements ViewBinding {
  /**
   * The root is the container passed to inflate or bind, typed as a plain View for that reason.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  public ItemSingleBinding(@NonNull View rootView, @NonNull ImageView arrowRight,
      @NonNull ImageView iconLeft, @NonNull TextView content, @NonNull View divider) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.iconLeft = iconLeft;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A runtime guard, since the NonNull annotation does not prevent a null argument from
    // arriving.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent attaches the children straight into it, and bind is then run on
    // parent. A parent already holding views with these ids may have those found first.
    inflater.inflate(R.layout.baseui_view_single_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id happens before its search, so the error message names the first
    // missing child. For example, with both ivArrowRight and viewDivider absent, it reports
    // ivArrowRight.
    missingId: {
      id = R.id.ivArrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.ivIconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.tvItemContent;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is passed through without a cast, so any view type can serve as the container.
      return new ItemSingleBinding(rootView, arrowRight, iconLeft, content, divider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
