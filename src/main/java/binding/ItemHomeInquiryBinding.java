package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_home_inquiry; llChat and tvNickname must be the library BLLinearLayout and
 * MediumBoldTextView types, not plain ones.
 */
public final class ItemHomeInquiryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final BLLinearLayout llChat;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final MediumBoldTextView tvNickname;

  public ItemHomeInquiryBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAll, @NonNull BLLinearLayout llChat, @NonNull TextView tvContent,
      @NonNull MediumBoldTextView tvNickname) {
    this.rootLayout = rootLayout;
    this.ivAvatar = ivAvatar;
    this.llAll = llAll;
    this.llChat = llChat;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemHomeInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; parent only supplies layout params unless attachToParent adds the view.
    View root = inflater.inflate(R.layout.item_home_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeInquiryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAll;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.llChat;
      BLLinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MediumBoldTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field is ever null.
      return new ItemHomeInquiryBinding((ConstraintLayout) rootView, ivAvatar, llAll, llChat,
          tvContent, tvNickname);
    }
    // Turns the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
