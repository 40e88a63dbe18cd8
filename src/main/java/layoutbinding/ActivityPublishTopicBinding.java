package layoutbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.noober.background.view.BLRadioButton;
import com.noober.background.view.BLRadioGroup;
import com.gardevik.base.widget.BltTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.topic.R;

/**
 * Binding for the publish form; every field is required, so one missing ID makes bind throw.
 */
public final class ActivityPublishTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clEdit;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final LinearLayout llRegion;

  @NonNull
  public final LinearLayout llZu;

  @NonNull
  public final BLRadioButton rbTopicType1;

  @NonNull
  public final BLRadioButton rbTopicType2;

  @NonNull
  public final BLRadioButton rbTopicType3;

  @NonNull
  public final BLRadioGroup rgTypesGroup;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final MediumBoldTextView tvAddressTitle;

  @NonNull
  public final MediumBoldTextView tvImageTips;

  @NonNull
  public final MediumBoldTextView tvOtherTitle;

  @NonNull
  public final MediumBoldTextView tvPriceTitle;

  @NonNull
  public final BltTextView tvPublish;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final MediumBoldTextView tvRegionTitle;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final MediumBoldTextView tvTypesTitle;

  public ActivityPublishTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clEdit, @NonNull ConstraintLayout clToolbar,
      @NonNull EditText etAddress, @NonNull EditText etMsg, @NonNull EditText etOther,
      @NonNull EditText etPrice, @NonNull LinearLayout filterLl, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llPrice, @NonNull LinearLayout llRegion, @NonNull LinearLayout llZu,
      @NonNull BLRadioButton rbTopicType1, @NonNull BLRadioButton rbTopicType2,
      @NonNull BLRadioButton rbTopicType3, @NonNull BLRadioGroup rgTypesGroup,
      @NonNull RecyclerView rvImage, @NonNull MediumBoldTextView tvAddressTitle,
      @NonNull MediumBoldTextView tvImageTips, @NonNull MediumBoldTextView tvOtherTitle,
      @NonNull MediumBoldTextView tvPriceTitle, @NonNull BltTextView tvPublish,
      @NonNull TextView tvRegion, @NonNull MediumBoldTextView tvRegionTitle,
      @NonNull MediumBoldTextView tvTitle, @NonNull MediumBoldTextView tvTypesTitle) {
    this.rootView = rootView;
    this.clEdit = clEdit;
    this.clToolbar = clToolbar;
    this.etAddress = etAddress;
    this.etMsg = etMsg;
    this.etOther = etOther;
    this.etPrice = etPrice;
    this.filterLl = filterLl;
    this.ivClose = ivClose;
    this.llAddress = llAddress;
    this.llOther = llOther;
    this.llPrice = llPrice;
    this.llRegion = llRegion;
    this.llZu = llZu;
    this.rbTopicType1 = rbTopicType1;
    this.rbTopicType2 = rbTopicType2;
    this.rbTopicType3 = rbTopicType3;
    this.rgTypesGroup = rgTypesGroup;
    this.rvImage = rvImage;
    this.tvAddressTitle = tvAddressTitle;
    this.tvImageTips = tvImageTips;
    this.tvOtherTitle = tvOtherTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPublish = tvPublish;
    this.tvRegion = tvRegion;
    this.tvRegionTitle = tvRegionTitle;
    this.tvTitle = tvTitle;
    this.tvTypesTitle = tvTypesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so attachToParent with
    // a null parent throws.
    View root = inflater.inflate(R.layout.activity_publish_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTopicBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order; the first absent one stops the search and its id is
    // reported.
    missingId: {
      id = R.id.clEdit;
      LinearLayout clEdit = ViewBindings.findChildViewById(rootView, id);
      if (clEdit == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etMsg;
      EditText etMsg = ViewBindings.findChildViewById(rootView, id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      // The XML id is filter_ll, mapped to the field filterLl.
      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.llRegion;
      LinearLayout llRegion = ViewBindings.findChildViewById(rootView, id);
      if (llRegion == null) {
        break missingId;
      }

      id = R.id.llZu;
      LinearLayout llZu = ViewBindings.findChildViewById(rootView, id);
      if (llZu == null) {
        break missingId;
      }

      // The three type buttons and their group are each checked; a layout missing any one of them
      // cannot bind.
      id = R.id.rbTopicType1;
      BLRadioButton rbTopicType1 = ViewBindings.findChildViewById(rootView, id);
      if (rbTopicType1 == null) {
        break missingId;
      }

      id = R.id.rbTopicType2;
      BLRadioButton rbTopicType2 = ViewBindings.findChildViewById(rootView, id);
      if (rbTopicType2 == null) {
        break missingId;
      }

      id = R.id.rbTopicType3;
      BLRadioButton rbTopicType3 = ViewBindings.findChildViewById(rootView, id);
      if (rbTopicType3 == null) {
        break missingId;
      }

      id = R.id.rgTypesGroup;
      BLRadioGroup rgTypesGroup = ViewBindings.findChildViewById(rootView, id);
      if (rgTypesGroup == null) {
        break missingId;
      }

      id = R.id.rvImage;
      RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      MediumBoldTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvImageTips;
      MediumBoldTextView tvImageTips = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTips == null) {
        break missingId;
      }

      id = R.id.tvOtherTitle;
      MediumBoldTextView tvOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherTitle == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      MediumBoldTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // tvPublish is a BltTextView, unlike the other titles, so the cast from the lookup must
      // match that class in the layout.
      id = R.id.tvPublish;
      BltTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvRegion;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.tvRegionTitle;
      MediumBoldTextView tvRegionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTypesTitle;
      MediumBoldTextView tvTypesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypesTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException rather than the
      // missing-view error.
      return new ActivityPublishTopicBinding((ConstraintLayout) rootView, clEdit, clToolbar,
          etAddress, etMsg, etOther, etPrice, filterLl, ivClose, llAddress, llOther, llPrice,
          llRegion, llZu, rbTopicType1, rbTopicType2, rbTopicType3, rgTypesGroup, rvImage,
          tvAddressTitle, tvImageTips, tvOtherTitle, tvPriceTitle, tvPublish, tvRegion,
          tvRegionTitle, tvTitle, tvTypesTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
