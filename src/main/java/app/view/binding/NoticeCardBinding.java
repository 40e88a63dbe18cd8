/*
 * Gives typed access to the notice card layout item_notice_message_card_message. inflate builds
 * the layout, adds it to a parent when asked, and passes it to bind. bind looks up the action
 * button, the button title and the content text in that order, and throws at the first one
 * missing, naming it. The root view must be a LinearLayout.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardevik.base.R;

/**
 * Holds the views of the notice card layout: its content, the button title and the action
 * button.
 */
public final class NoticeCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final TextView tvButtonText;

  @NonNull
  public final TextView tvContent;

  /**
   * Public, so a caller that already holds the four views can build the binding without a lookup.
   */
  public NoticeCardBinding(@NonNull LinearLayout root, @NonNull TextView btnAction,
      @NonNull TextView tvButtonText, @NonNull TextView tvContent) {
    this.root = root;
    this.btnAction = btnAction;
    this.tvButtonText = tvButtonText;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoticeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_message_card_message, parent, false);
    // Attaching after inflation, not inside inflate, keeps bind working on the inflated root
    // rather than on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeCardBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_button_text;
      TextView tvButtonText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new NoticeCardBinding((LinearLayout) rootView, btnAction, tvButtonText, tvContent);
    }
    // getResourceName gives the full package:id/name form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
