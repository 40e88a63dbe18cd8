package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.noober.background.view.BLTextView;
import com.gardevik.base.widget.MediumBoldTextView;
import com.gardevik.tourists.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_send_photos_message_list; bind() builds it only when all six child views
 * exist, so none of the fields is ever null.
 */
public final class FragmentSendPhotosMessageListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final BLTextView tvCallRecord;

    @NonNull
    public final BLTextView tvOpenRecord;

    @NonNull
    public final BLTextView tvOrderSeeHouse;

    @NonNull
    public final MediumBoldTextView tvSevenDaysOpenRecord;

    @NonNull
    public final MediumBoldTextView tvYestodayOpenRecord;

    @NonNull
    public final ViewPager2 viewPager;

    public FragmentSendPhotosMessageListBinding(@NonNull LinearLayout root,
                                                @NonNull BLTextView tvCallRecord,
                                                @NonNull BLTextView tvOpenRecord,
                                                @NonNull BLTextView tvOrderSeeHouse,
                                                @NonNull MediumBoldTextView tvSevenDaysOpenRecord,
                                                @NonNull MediumBoldTextView tvYestodayOpenRecord,
                                                @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tvCallRecord = tvCallRecord;
        this.tvOpenRecord = tvOpenRecord;
        this.tvOrderSeeHouse = tvOrderSeeHouse;
        this.tvSevenDaysOpenRecord = tvSevenDaysOpenRecord;
        this.tvYestodayOpenRecord = tvYestodayOpenRecord;
        this.viewPager = viewPager;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentSendPhotosMessageListBinding bind(@NonNull View view) {
        int id;
        // id always holds the ID of the view being looked up, so after a break it identifies the
        // first missing one; lookups run in field order.
        missingId:
        {
            id = R.id.tvCallRecord;
            BLTextView tvCallRecord = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (tvCallRecord == null) {
                break missingId;
            }

            id = R.id.tvOpenRecord;
            BLTextView tvOpenRecord = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (tvOpenRecord == null) {
                break missingId;
            }

            id = R.id.tvOrderSeeHouse;
            BLTextView tvOrderSeeHouse = (BLTextView) ViewBindings.findChildViewById(view, id);
            if (tvOrderSeeHouse == null) {
                break missingId;
            }

            id = R.id.tvSevenDaysOpenRecord;
            MediumBoldTextView tvSevenDaysOpenRecord = (MediumBoldTextView) ViewBindings.findChildViewById(view, id);
            if (tvSevenDaysOpenRecord == null) {
                break missingId;
            }

            // The ID name keeps the spelling tvYestodayOpenRecord; renaming it in the layout
            // requires renaming it here too.
            id = R.id.tvYestodayOpenRecord;
            MediumBoldTextView tvYestodayOpenRecord = (MediumBoldTextView) ViewBindings.findChildViewById(view, id);
            if (tvYestodayOpenRecord == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so changing the layout's top element type breaks
            // binding with a ClassCastException.
            return new FragmentSendPhotosMessageListBinding((LinearLayout) view, tvCallRecord, tvOpenRecord,
                    tvOrderSeeHouse, tvSevenDaysOpenRecord, tvYestodayOpenRecord, viewPager);
        }
        // Only reached through a break; resolves the numeric ID into its resource name for the
        // error text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentSendPhotosMessageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentSendPhotosMessageListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the view handed to bind() is this layout's own root.
        View root = inflater.inflate(R.layout.fragment_send_photos_message_list, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }
}
