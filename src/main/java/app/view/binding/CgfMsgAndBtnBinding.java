package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLTextView;
import com.gardevik.base.R;

/**
 * Holds the message-and-button layout's background, go button and unread counter views.
 */
public final class CgfMsgAndBtnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final BLTextView tvGo;

  @NonNull
  public final TextView tvUnread;

  public CgfMsgAndBtnBinding(@NonNull FrameLayout root, @NonNull LinearLayout llBg,
      @NonNull BLTextView tvGo, @NonNull TextView tvUnread) {
    this.root = root;
    this.llBg = llBg;
    this.tvGo = tvGo;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CgfMsgAndBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CgfMsgAndBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added afterwards, so attachToParent true with a
    // null parent throws rather than being ignored.
    View root = inflater.inflate(R.layout.rc_item_cgf_msg_and_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CgfMsgAndBtnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one is reported by its resource name.
    int id;
    // Ids mix camelCase and snake_case names; each must match the layout exactly or bind fails
    // here.
    missingId: {
      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tvGo;
      BLTextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CgfMsgAndBtnBinding((FrameLayout) rootView, llBg, tvGo, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
