package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.fragment_mashanglaike_wapper, found once when bound.
 */
public final class MashanglaikeWapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BLTextView tvVisitorData;

  @NonNull
  public final BLTextView tvVisitorMessage;

  @NonNull
  public final ViewPager2 viewPager;

  public MashanglaikeWapperBinding(@NonNull LinearLayout rootView,
      @NonNull BLTextView tvVisitorData, @NonNull BLTextView tvVisitorMessage,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tvVisitorData = tvVisitorData;
    this.tvVisitorMessage = tvVisitorMessage;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MashanglaikeWapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MashanglaikeWapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToParent is honoured below, after
    // inflation.
    View root = inflater.inflate(R.layout.fragment_mashanglaike_wapper, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MashanglaikeWapperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // Lookups run in field order and the first null one decides which id goes in the error.
    missingId: {
      id = R.id.tvVisitorData;
      BLTextView tvVisitorData = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorData == null) {
        break missingId;
      }

      id = R.id.tvVisitorMessage;
      BLTextView tvVisitorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorMessage == null) {
        break missingId;
      }

      // The field viewPager is bound to the id viewPager2, so renaming either side needs the other
      // kept in step.
      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new MashanglaikeWapperBinding((LinearLayout) rootView, tvVisitorData, tvVisitorMessage,
          viewPager);
    }
    // getResourceName gives the full "package:type/entry" name, so the error names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
