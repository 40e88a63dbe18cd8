/*
 * Binds an input row layout whose children are merged directly into a caller-supplied parent, so
 * the parent itself serves as the binding's root. The row holds a title, an EditText, a left icon,
 * a close icon and a divider. Unlike the other bindings here, there is no parentless inflate: a
 * parent is required, and bind then searches inside that parent.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;

public final class ItemInputBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller supplied, not a view
   * from this layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  public ItemInputBinding(@NonNull View rootView, @NonNull EditText input,
      @NonNull ImageView close, @NonNull ImageView iconLeft, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.input = input;
    this.close = close;
    this.iconLeft = iconLeft;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this explicit check fails fast
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, and the call's result is
    // not used. bind then runs on parent. If parent already contains views with these ids, the
    // lookup may bind those instead of the new ones.
    inflater.inflate(R.layout.baseui_view_input_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemInputBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so the exception reports the first of the five views that
    // is absent.
    missingId: {
      id = R.id.etInputContent;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ivIconLeft;
      ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = R.id.tvItemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new ItemInputBinding(rootView, input, close, iconLeft, title, divider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
