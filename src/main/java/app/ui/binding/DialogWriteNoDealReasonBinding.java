package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLEditText;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the dialog_write_no_deal_reason layout; every field is set once in the
 * constructor and never null after bind succeeds.
 */
public final class DialogWriteNoDealReasonBinding implements ViewBinding {
  @NonNull
  public final BLLinearLayout rootView;

  @NonNull
  public final BLEditText etNumberOfHouses;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final BLTextView tvSubmit;

  public DialogWriteNoDealReasonBinding(@NonNull BLLinearLayout rootView,
      @NonNull BLEditText etNumberOfHouses, @NonNull RecyclerView rvReason,
      @NonNull BLTextView tvSubmit) {
    this.rootView = rootView;
    this.etNumberOfHouses = etNumberOfHouses;
    this.rvReason = rvReason;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public BLLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWriteNoDealReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWriteNoDealReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so parent only supplies layout params; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_write_no_deal_reason, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWriteNoDealReasonBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out with id still holding the view it looked for, so the error
    // names exactly that id.
    missingId: {
      id = R.id.etNumberOfHouses;
      BLEditText etNumberOfHouses = (BLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etNumberOfHouses == null) {
        break missingId;
      }

      id = R.id.rvReason;
      RecyclerView rvReason = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BLTextView tvSubmit = (BLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a BLLinearLayout.
      return new DialogWriteNoDealReasonBinding((BLLinearLayout) rootView, etNumberOfHouses,
          rvReason, tvSubmit);
    }
    // Reached only through a break; a missing etNumberOfHouses is reported before rvReason or
    // tvSubmit are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
