package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.noober.background.view.BLLinearLayout;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 房源详情--钥匙位置信息dialog
 */
public final class DialogHouseDetailKeyLocationBinding implements ViewBinding {
    /**
     * The root must be a BLLinearLayout, because bind casts to that type.
     */
    @NonNull
    public final BLLinearLayout rootLayout;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final TextView tvKeyLocation;

    public DialogHouseDetailKeyLocationBinding(@NonNull BLLinearLayout rootLayout,
            @NonNull ImageView ivPhoto, @NonNull TextView tvKeyLocation) {
        this.rootLayout = rootLayout;
        this.ivPhoto = ivPhoto;
        this.tvKeyLocation = tvKeyLocation;
    }

    @Override
    @NonNull
    public BLLinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogHouseDetailKeyLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is only used for layout params unless attachToParent is true; then it must be
     * non-null.
     */
    @NonNull
    public static DialogHouseDetailKeyLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_house_detail_key_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both child views must exist under rootView; the first missing one aborts the lookup with its
     * ID in the message.
     */
    @NonNull
    public static DialogHouseDetailKeyLocationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivPhoto;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tvKeyLocation;
            TextView tvKeyLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvKeyLocation == null) {
                break missingId;
            }

            // The cast fails if a view other than this layout's root is passed in.
            return new DialogHouseDetailKeyLocationBinding((BLLinearLayout) rootView, ivPhoto,
                    tvKeyLocation);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
