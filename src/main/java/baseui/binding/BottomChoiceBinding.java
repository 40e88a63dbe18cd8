/*
 * Binds the bottom choice dialog, whose root is the library's BottomChoiceParentLayout and which
 * holds a title, a RecyclerView of choices and a cancel label. The inflate overloads create the
 * layout and hand the root to bind; bind can also wrap an existing tree. bind finds all three
 * children first and builds the binding only then. The choices, cancel and title ids are the same
 * names ChoiceDialogBinding uses, so code written against one dialog finds identically named views
 * in the other.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;
import com.elvalio.baseui.widget.BottomChoiceParentLayout;

public final class BottomChoiceBinding implements ViewBinding {
  /**
   * Typed as the custom parent layout, so callers can reach its own API without casting.
   */
  @NonNull
  public final BottomChoiceParentLayout rootView;

  @NonNull
  public final RecyclerView choices;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  public BottomChoiceBinding(@NonNull BottomChoiceParentLayout rootView,
      @NonNull RecyclerView choices, @NonNull TextView cancel, @NonNull TextView title) {
    this.rootView = rootView;
    this.choices = choices;
    this.cancel = cancel;
    this.title = title;
  }

  @Override
  @NonNull
  public BottomChoiceParentLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root is returned; attaching is a separate
    // step that needs a non-null parent.
    View root = inflater.inflate(R.layout.baseui_dialog_bottom_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so an early break leaves it pointing at the first
    // absent child for the error message.
    missingId: {
      id = R.id.baseui_dialog_rv_choices;
      RecyclerView choices = ViewBindings.findChildViewById(rootView, id);
      if (choices == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a BottomChoiceParentLayout.
      return new BottomChoiceBinding((BottomChoiceParentLayout) rootView, choices, cancel, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
