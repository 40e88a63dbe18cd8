package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.gardevik.tourists.R;

/**
 * Binding for one close push item, holding a check icon and a text view under a ConstraintLayout
 * root.
 */
public final class ClosePushItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final TextView closeContent;

  public ClosePushItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkIcon,
      @NonNull TextView closeContent) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.closeContent = closeContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClosePushItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClosePushItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so an adapter can pass attachToParent false.
    View root = inflater.inflate(R.layout.item_close_push, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClosePushItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the break leaves the missing one in it.
    missingId: {
      id = R.id.ivCheck;
      ImageView checkIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.tvCloseContent;
      TextView closeContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (closeContent == null) {
        break missingId;
      }

      // The root cast happens only after both children are found.
      return new ClosePushItemBinding((ConstraintLayout) rootView, checkIcon, closeContent);
    }
    // getResourceName gives the readable name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
