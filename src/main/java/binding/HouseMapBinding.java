package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.MapView;
import com.gardevik.base.widget.BltToolbar;
import com.gardevik.homemodule.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 房源地图
 */
public final class HouseMapBinding implements ViewBinding {
    /**
     * Holds the layout's root view, cast from the inflated view in bind, so the layout's root must
     * stay a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootLayout;
    // 银行
    @NonNull
    public final ImageButton btnBank;
    // 公交站
    @NonNull
    public final ImageButton btnBus;
    // 医院
    @NonNull
    public final ImageButton btnHospital;
    // 餐厅
    @NonNull
    public final ImageButton btnRestaurant;
    // 学校
    @NonNull
    public final ImageButton btnSchool;
    // 商场
    @NonNull
    public final ImageButton btnShop;
    // 地铁站
    @NonNull
    public final ImageButton btnSubway;
    // 地图控件
    @NonNull
    public final MapView houseMap;
    // 周边配套
    @NonNull
    public final LinearLayout mapButtonGroup;
    @NonNull
    public final BltToolbar toolbar;

    /**
     * Every view is required and non-null; bind is the only place that checks this, so calling the
     * constructor directly skips the check.
     */
    public HouseMapBinding(@NonNull LinearLayout rootLayout, @NonNull ImageButton btnBank,
            @NonNull ImageButton btnBus, @NonNull ImageButton btnHospital,
            @NonNull ImageButton btnRestaurant, @NonNull ImageButton btnSchool,
            @NonNull ImageButton btnShop, @NonNull ImageButton btnSubway,
            @NonNull MapView houseMap, @NonNull LinearLayout mapButtonGroup,
            @NonNull BltToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.btnBank = btnBank;
        this.btnBus = btnBus;
        this.btnHospital = btnHospital;
        this.btnRestaurant = btnRestaurant;
        this.btnSchool = btnSchool;
        this.btnShop = btnShop;
        this.btnSubway = btnSubway;
        this.houseMap = houseMap;
        this.mapButtonGroup = mapButtonGroup;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static HouseMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is always inflated with attachToRoot false and added to the parent afterwards, so
     * the parent only lends layout params. If attachToParent is true, parent must not be null or
     * addView throws.
     */
    @NonNull
    public static HouseMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_house_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one missing, so the
     * error names only that first ID.
     */
    @NonNull
    public static HouseMapBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block leaves id holding the ID that was not found, which the
        // message below turns into a resource name.
        missingId: {
            id = R.id.btn_bank;
            ImageButton btnBank = ViewBindings.findChildViewById(rootView, id);
            if (btnBank == null) {
                break missingId;
            }

            id = R.id.btn_bus;
            ImageButton btnBus = ViewBindings.findChildViewById(rootView, id);
            if (btnBus == null) {
                break missingId;
            }

            id = R.id.btn_hospital;
            ImageButton btnHospital = ViewBindings.findChildViewById(rootView, id);
            if (btnHospital == null) {
                break missingId;
            }

            id = R.id.btn_restaurant;
            ImageButton btnRestaurant = ViewBindings.findChildViewById(rootView, id);
            if (btnRestaurant == null) {
                break missingId;
            }

            id = R.id.btn_school;
            ImageButton btnSchool = ViewBindings.findChildViewById(rootView, id);
            if (btnSchool == null) {
                break missingId;
            }

            id = R.id.btn_shop;
            ImageButton btnShop = ViewBindings.findChildViewById(rootView, id);
            if (btnShop == null) {
                break missingId;
            }

            id = R.id.btn_subway;
            ImageButton btnSubway = ViewBindings.findChildViewById(rootView, id);
            if (btnSubway == null) {
                break missingId;
            }

            id = R.id.house_map;
            MapView houseMap = ViewBindings.findChildViewById(rootView, id);
            if (houseMap == null) {
                break missingId;
            }

            id = R.id.map_button_group;
            LinearLayout mapButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (mapButtonGroup == null) {
                break missingId;
            }

            id = R.id.tool_bar;
            BltToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes rootView is the layout's own root. Binding any other view whose
            // children happen to match fails here with ClassCastException.
            return new HouseMapBinding((LinearLayout) rootView, btnBank, btnBus, btnHospital,
                    btnRestaurant, btnSchool, btnShop, btnSubway, houseMap, mapButtonGroup,
                    toolbar);
        }
        // Reached only when a lookup returned null. Failing at bind time is better than a later
        // null use in the screen code.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
