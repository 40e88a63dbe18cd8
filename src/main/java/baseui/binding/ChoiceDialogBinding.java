/*
 * Binds the general choice dialog: a LinearLayout root with title, message, a RecyclerView of
 * choices, and a row holding cancel and confirm. Views come either from inflate, which creates the
 * layout and then calls bind, or from bind on a tree inflated elsewhere. bind resolves all six
 * children in order and builds the binding only once every one is found. Only the last id, for the
 * button row, lacks the baseui_dialog_ prefix shared by the others.
 */
package baseui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvalio.baseui.R;

public final class ChoiceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView choices;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Container of the cancel and confirm labels, which are also bound individually. Changing its
   * visibility affects both buttons together.
   */
  @NonNull
  public final LinearLayout doubleButtons;

  public ChoiceDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView choices,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView message,
      @NonNull TextView title, @NonNull LinearLayout doubleButtons) {
    this.rootView = rootView;
    this.choices = choices;
    this.cancel = cancel;
    this.confirm = confirm;
    this.message = message;
    this.title = title;
    this.doubleButtons = doubleButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent only when the flag is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.baseui_dialog_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the exception names the first missing view in this
    // order. For example, with message and title both gone, it reports baseui_dialog_tv_message.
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

      id = R.id.baseui_dialog_tv_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.baseui_dialog_tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ll_double_buttons;
      LinearLayout doubleButtons = ViewBindings.findChildViewById(rootView, id);
      if (doubleButtons == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ChoiceDialogBinding((LinearLayout) rootView, choices, cancel, confirm, message, title, doubleButtons);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
