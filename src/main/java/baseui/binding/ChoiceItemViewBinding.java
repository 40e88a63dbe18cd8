/*
 * Holds the three child views of a choice item, found under a root that is kept as the plain View
 * it was given, with no cast. bind looks up each required id in a fixed order and fails on the
 * first one that is missing.
 */
package baseui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;

/**
 * The views of the baseui_view_choice_item layout, merged into a ChoiceItemView.
 */
public final class ChoiceItemViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ChoiceItemViewBinding(@NonNull View rootView, @NonNull ImageView iconLeft,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.iconLeft = iconLeft;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceItemViewBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block lets each failed lookup break out while id still names the missing view,
    // so a single throw can report it.
    missingId: {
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

      id = R.id.tvItemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new ChoiceItemViewBinding(rootView, iconLeft, title, subtitle);
    }
    // Reached only through a break. The message carries the resource name of the first id that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
