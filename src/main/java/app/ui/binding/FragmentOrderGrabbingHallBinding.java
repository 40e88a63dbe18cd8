package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.noober.background.view.BLTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_order_grabbing_hall. Every field is non-null once bind() returns,
 * because bind() throws instead of building a partial binding.
 */
public final class FragmentOrderGrabbingHallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckBox;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final Space buttonEndSpace;

  @NonNull
  public final BLTextView goNextStepButton;

  @NonNull
  public final BLTextView joinNowTipsText;

  @NonNull
  public final View ruleDivider;

  public FragmentOrderGrabbingHallBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCheckBox, @NonNull RecyclerView ordersList, @NonNull Space buttonEndSpace,
      @NonNull BLTextView goNextStepButton, @NonNull BLTextView joinNowTipsText,
      @NonNull View ruleDivider) {
    this.rootView = rootView;
    this.cbCheckBox = cbCheckBox;
    this.ordersList = ordersList;
    this.buttonEndSpace = buttonEndSpace;
    this.goNextStepButton = goNextStepButton;
    this.joinNowTipsText = joinNowTipsText;
    this.ruleDivider = ruleDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderGrabbingHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderGrabbingHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching is done by the branch below, so bind()
    // receives the inflated LinearLayout.
    View root = inflater.inflate(R.layout.fragment_order_grabbing_hall, parent, false);
    // Requires a non-null parent when true. Otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderGrabbingHallBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cbCheckBox;
      CheckBox cbCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBox == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.spaceButtonEnd;
      Space spaceButtonEnd = ViewBindings.findChildViewById(rootView, id);
      if (spaceButtonEnd == null) {
        break missingId;
      }

      id = R.id.tvGoNextStep;
      BLTextView tvGoNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvGoNextStep == null) {
        break missingId;
      }

      id = R.id.tvJoinNowTips;
      BLTextView tvJoinNowTips = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNowTips == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type under this id satisfies the check.
      id = R.id.viewRule;
      View viewRule = ViewBindings.findChildViewById(rootView, id);
      if (viewRule == null) {
        break missingId;
      }

      return new FragmentOrderGrabbingHallBinding((LinearLayout) rootView, cbCheckBox, rvOrders,
          spaceButtonEnd, tvGoNextStep, tvJoinNowTips, viewRule);
    }
    // Reports the first id whose lookup returned null, since each failed check breaks out right
    // after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
