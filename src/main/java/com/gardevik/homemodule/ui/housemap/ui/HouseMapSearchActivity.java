package com.gardevik.homemodule.ui.housemap.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.map.base.BltTextView;
import com.map.base.FixTextView;
import com.map.base.MediumBoldTextView;
import com.map.bean.QuestionListTokerInfo;
import com.map.common.bean.CommonBean;
import com.map.common.bean.CurrentVersionBean;
import com.map.util.CommonFilterUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.elvalio.coremodule.filter.FilterGroupItem;
import com.bradevik.elvalio.coremodule.filter.FilterItem;
import com.gardevik.base.config.BaseActivity;
import com.gardevik.base.entity.CommonResp;
import com.gardevik.base.greendao.Area;
import com.gardevik.base.greendao.Sub;
import com.gardevik.homemodule.R;
import com.gardevik.homemodule.adapter.HouseMapSearchAdapter;
import com.gardevik.homemodule.bean.CompanyAddressBean;
import com.gardevik.homemodule.bean.HouseListBean;
import com.gardevik.homemodule.bean.HouseResBean;
import com.gardevik.homemodule.ui.NearbyHouseListActivity;
import com.gardevik.homemodule.ui.housemap.bean.MarkListBean;
import com.gardevik.homemodule.ui.housemap.bean.SubBusBean;

import app.home.api.HomeApiService;
import city.dialog.CityManager;
import city.dialog.IntentUtil;
import city.dialog.MapUtils;
import city.dialog.ParamUtils;
import city.dialog.SubwayDataUtil;
import app.model.ApiResult;
import app.model.HouseInfo;
import app.filter.FilterManager;
import app.filter.FilterType;
import app.ui.util.MarkerViewFactory;
import app.ui.util.SpCache;
import json.JsonUtil;
import lifecycle.LifecycleEvent;
import listener.FilterListener;
import app.filter.model.FilterAllData;
import network.ApiClient;
import parser.GsonHolder;
import result.HouseSearchResult;
import app.navigation.Router;
import statusbar.StatusBarUtil;
import app.ui.toast.SnackbarUtils;
import app.ui.toast.ToastStyle;
import app.util2.StringUtil;
import util.CheckUtil;
import util.DialogBuilder;
import util.ScreenUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import l10.l_2;
import l10.p_2;
import l10.q_2;

import o00.q1_2;

import org.jetbrains.annotations.NotNull;

public class HouseMapSearchActivity extends BaseActivity implements AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener,
        View.OnClickListener, PoiSearch.OnPoiSearchListener
        , AMap.OnMarkerClickListener, AMap.OnCameraChangeListener,
        AMap.OnMapLongClickListener, AMap.OnMapClickListener, AMap.OnMapTouchListener, BusLineSearch.OnBusLineSearchListener,
        BusStationSearch.OnBusStationSearchListener, LocationSource, FilterListener {
    public MapView mapView;
    public View headView;
    public AMap aMap;
    public ConstraintLayout rootLayout;
    public LinearLayout progressLayout;
    public Polyline stationPolyline;
    public Activity activity;
    public Marker companyMarker;
    public List<BusLineItem> busLines;
    public String subwayLineName;
    public String stationName;
    public double myLat, myLng;
    public double stationLat;
    public double stationLng;
    public double centerLat;
    public double centerLng;
    public List<Marker> houseMarkers = new ArrayList<>();
    public List<Marker> clickedMarkers = new ArrayList<>();
    public List<MarkListBean> markList = new ArrayList<>();
    public LocationSource.OnLocationChangedListener locationListener;
    public AMapLocationClient locationClient;
    public MarkListBean selectedMark;
    public GeocodeSearch geocodeSearch;
    public GeocodeSearch reverseGeocodeSearch;
    public Marker selectedMarker;
    public Marker stationMarker;
    public BusLineQuery busLineQuery;
    public ImageView locationIcon;
    public Circle radiusCircle;
    public int searchRadius = 1000;
    public String filterLevel = "1";
    public SeekBar distanceSeekBar;
    public LinearLayout searchButtonLayout;
    public View shadowView;
    public ArrayList<SubBusBean> stationList = new ArrayList<>();
    public String travelMode;
    public String southwestBounds;
    public String northeastBounds;
    public boolean permissionGranted;
    public LinearLayout houseCountLayout;
    public FixTextView houseCountText;
    public TextView houseCountLabel;
    public TextView lastStationText;
    public TextView subwayStationText;
    public TextView nextStationText;
    public TextView oneKmText;
    public TextView twoKmText;
    public TextView threeKmText;
    public TextView fourKmText;
    public TextView fiveKmText;
    public String moduleSource;
    public double cameraLat = 0;
    public double cameraLng = 0;
    public ImageView rentFilterIcon;
    public LinearLayout rentFilterLayout;
    public LinearLayout moreFilterLayout;
    public ImageView moreFilterIcon;
    public TextView moreFilterText;
    public TextView rentFilterText;
    public MediumBoldTextView houseTypeText;
    public LinearLayout locationFilterLayout;
    public ImageView locationFilterIcon;
    public TextView locationFilterText;
    public LinearLayout sortLayout;
    public TextView sortText;
    public LinearLayout filterPopLayout;
    public HouseSearchResult searchResult = new HouseSearchResult();
    public View metroLayout;
    public View findHouseLayout;
    public CompanyAddressBean companyAddress;
    public ImageView houseTypeIcon;
    public String cityCode = "021";
    public int nearbyHouseCount = 0;

    /**
     * 当前站点下标
     */
    public int stationIndex;
    public String travelType;
    public String searchMode = "0";
    public String buildingName;
    public String subdistrictName;
    public String isHot = "0";
    public String regeocodeName;
    public HouseMapSearchHouseListDialog houseListDialog;
    public String subdistrictId;
    public int pageNumber = 1;
    public HashMap<String, Object> filterParams = new HashMap<>();
    public float mapZoom = 14.8F;
    public float defaultZoom;
    public FilterManager filterManager;
    public View filterBgView;
    public BltTextView findHouseButton;
    public TextView nameText;
    public TextView tokerMsgText;
    /**
     * 存放公用筛选条件
     */
    public final CommonFilterUtil filterUtil = new CommonFilterUtil();
    public HouseMapSearchAdapter houseAdapter = new HouseMapSearchAdapter();

    /**
     * Fires once, 3 seconds after start. The ticks are ignored, and the finish swaps the count
     * banner for the small label.
     */
    public CountDownTimer hintTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            switchHouseCountView();
        }
    };
    public final FilterResultHandler filterHandler = new FilterResultHandler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_map_search_new);
        bindViews(getWindow().getDecorView());
        mapView.onCreate(savedInstanceState);
        activity = this;
        initView();
        initData();
        setupMap();
        initMap();
        // Location starts only with location services on and both permissions held. Otherwise one
        // of the fallback dialogs runs.
        if (CheckUtil.isLocationEnabled(this)) {
            if (hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                if (locationClient != null) {
                    locationClient.startLocation();
                    Log.e("ZC", "init");
                }
                permissionGranted = true;
            } else {
                showLocationPermissionDialog();
                permissionGranted = false;
            }
        } else {
            showGpsDialog();
        }
    }

    public final void initData() {
        moduleSource = IntentUtil.getStringExtra(getIntent(), "module_source", "0");
    }

    public final void setupMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    public final void bindViews(View view) {
        rootLayout = view.findViewById(R.id.cl_house_map_search);
        mapView = view.findViewById(R.id.mapView);
        headView = view.findViewById(R.id.headView);
        progressLayout = view.findViewById(R.id.llProgress);
        searchButtonLayout = view.findViewById(R.id.ll_btn_search);
        shadowView = view.findViewById(R.id.v_shadow);
        locationIcon = view.findViewById(R.id.iv_location_icon);
        houseCountLayout = view.findViewById(R.id.ll_house_count);
        houseCountText = view.findViewById(R.id.ftv_house_count);
        houseCountLabel = view.findViewById(R.id.iv_house_count);
        distanceSeekBar = view.findViewById(R.id.seek_bar);
        lastStationText = view.findViewById(R.id.tv_last_station);
        subwayStationText = view.findViewById(R.id.tv_subway_station);
        nextStationText = view.findViewById(R.id.tv_next_station);
        oneKmText = view.findViewById(R.id.tv_one_km);
        twoKmText = view.findViewById(R.id.tv_two_km);
        threeKmText = view.findViewById(R.id.tv_three_km);
        fourKmText = view.findViewById(R.id.tv_four_km);
        fiveKmText = view.findViewById(R.id.tv_five_km);
        filterPopLayout = view.findViewById(R.id.house_filter_pop_ll);
        locationFilterLayout = view.findViewById(R.id.house_filter_location);
        locationFilterIcon = view.findViewById(R.id.iv_house_filter_location);
        locationFilterText = view.findViewById(R.id.tv_house_filter_location);
        rentFilterLayout = view.findViewById(R.id.house_filter_rent);
        rentFilterIcon = view.findViewById(R.id.iv_house_filter_rent);
        rentFilterText = view.findViewById(R.id.tv_house_filter_rent);
        moreFilterLayout = view.findViewById(R.id.house_filter_more);
        moreFilterIcon = view.findViewById(R.id.iv_house_filter_more);
        moreFilterText = view.findViewById(R.id.tv_house_filter_more);
        sortLayout = view.findViewById(R.id.ll_sort);
        sortText = view.findViewById(R.id.tv_house_filter_sort);
        houseTypeText = view.findViewById(R.id.tv_house_filter_house_type);
        houseTypeIcon = view.findViewById(R.id.iv_house_filter_house_type);
        metroLayout = view.findViewById(R.id.clMetro);
        findHouseLayout = view.findViewById(R.id.llFindHouse);
        tokerMsgText = view.findViewById(R.id.tvTokerMsg);
        findHouseButton = view.findViewById(R.id.tvFindHouse);
        filterBgView = view.findViewById(R.id.viewBg);
        nameText = view.findViewById(R.id.tv_name);
        View searchLayout = view.findViewById(R.id.ll_search);
        View backLayout = view.findViewById(R.id.llBack);
        View houseListIcon = view.findViewById(R.id.iv_to_house_list);
        View companyIcon = view.findViewById(R.id.iv_my_company);
        View lastStationText = view.findViewById(R.id.tv_last_station);
        View nextStationText = view.findViewById(R.id.tv_next_station);
        View locationName = view.findViewById(R.id.tv_name);
        View refreshIcon = view.findViewById(R.id.iv_refresh_location);
        View houseCountIcon = view.findViewById(R.id.iv_house_count);
        View houseCountLayout = view.findViewById(R.id.ll_house_count);
        View locationLayout = view.findViewById(R.id.house_filter_location);
        View rentFilter = view.findViewById(R.id.house_filter_rent);
        View houseTypeLayout = view.findViewById(R.id.house_filter_house_type);
        View moreFilter = view.findViewById(R.id.house_filter_more);
        View sortFilter = view.findViewById(R.id.ll_sort);
        View delMetroLayout = view.findViewById(R.id.tvDelMetroInfo);
        View findHouseAction = view.findViewById(R.id.tvFindHouse);
        View bgView = view.findViewById(R.id.viewBg);
        searchLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        houseListIcon.setOnClickListener(this);
        companyIcon.setOnClickListener(this);
        lastStationText.setOnClickListener(this);
        nextStationText.setOnClickListener(this);
        locationName.setOnClickListener(this);
        refreshIcon.setOnClickListener(this);
        houseCountIcon.setOnClickListener(this);
        houseCountLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        rentFilter.setOnClickListener(this);
        houseTypeLayout.setOnClickListener(this);
        moreFilter.setOnClickListener(this);
        sortFilter.setOnClickListener(this);
        delMetroLayout.setOnClickListener(this);
        findHouseAction.setOnClickListener(this);
        bgView.setOnClickListener(this);
    }

    public final void initView() {
        StatusBarUtil.setTransparentStatusBar(this);
        StatusBarUtil.setStatusBarPadding(this, headView);
        // Base zoom grows with screen width, so wider screens show the same area at a closer zoom.
        // A width of 1080 px gives 1080 × 0.001111 + 13.6 ≈ 14.8. Every other zoom step is an
        // offset from this value.
        defaultZoom = ScreenUtil.getScreenWidth(this) * 0.001111F + 13.6F;
        distanceSeekBar.setClickable(false);
        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Levels "1" to "3" treat the bar as five distance stops. On release, the thumb
                // snaps to 0, 25, 50, 75 or 100 and the radius becomes 1 to 5 km. The snap limits
                // are uneven: 12, 27, 62 and 87.
                if (filterLevel.equals("1") || filterLevel.equals("2") || filterLevel.equals("3")) {
                    if (progress >= 0 && progress < 12) {
                        seekBar.setProgress(0);
                        searchRadius = 1000;
                        mapZoom = defaultZoom + 0.2f;
                    } else if (progress >= 12 && progress < 27) {
                        seekBar.setProgress(25);
                        searchRadius = 2000;
                        mapZoom = defaultZoom - 0.8f;
                    } else if (progress >= 27 && progress < 62) {
                        seekBar.setProgress(50);
                        searchRadius = 3000;
                        mapZoom = defaultZoom - 1.8f;
                    } else if (progress >= 62 && progress < 87) {
                        seekBar.setProgress(75);
                        searchRadius = 4000;
                        mapZoom = defaultZoom - 1.8f;
                    } else if (progress >= 87) {
                        seekBar.setProgress(100);
                        searchRadius = 5000;
                        mapZoom = defaultZoom - 2.3f;
                    }
                } else {
                    // Any other level is a travel mode. The bar then has three stops (0, 50 and
                    // 100), which map to 15, 30 and 45 minutes through setTravelTimeRadius.
                    if (progress >= 0 && progress < 25) {
                        seekBar.setProgress(0);
                        setTravelTimeRadius(travelMode, 15);
                    } else if (progress >= 25 && progress < 75) {
                        seekBar.setProgress(50);
                        setTravelTimeRadius(travelMode, 30);
                    } else if (progress >= 75) {
                        seekBar.setProgress(100);
                        setTravelTimeRadius(travelMode, 45);
                    }
                }
                // Levels "2" and "3" keep the line polyline ("1") while the old circle and markers
                // are cleared. Other levels drop the polyline as well.
                if (filterLevel.equals("2") || filterLevel.equals("3"))
                    clearMapOverlays("1");
                else
                    clearMapOverlays("0");
                // Redraw is left until after the snap, so it uses the radius chosen above.
                refreshMapRadius(searchRadius);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        filterManager = new FilterManager("common_house_list", null, new l_2<FilterAllData, q1_2>() {
            @Override
            public q1_2 invoke(FilterAllData filterAllData) {
                // Keys the manager reports for the given params are removed from filterParams.
                if (filterParams != null) {
                    List<String> paramKeys = filterManager.convertParams(filterParams);
                    for (String key : paramKeys) {
                        filterParams.remove(key);
                    }
                }
                return q1_2.a;
            }
        });
        filterManager.setFilterChangeListener(new FilterTabHandler());
        filterManager.setDataChangeListener(this::hideFilterPopup);
    }

    /**
     * Tab styling: isLocal marks the tab open (up arrow). Otherwise the tab is coloured by whether
     * its filter is set.
     */
    public class FilterTabHandler implements q_2<FilterType, Boolean, Boolean, q1_2> {
        public FilterTabHandler() {
        }

        @Override
        public q1_2 L0(FilterType filterType, Boolean isLocal, Boolean isEmpty) {
            switch (filterType) {
                case FilterGroup:
                    if (isLocal) {
                        setFilterActive(moreFilterText, moreFilterIcon);
                    } else {
                        setFilterChecked(isEmpty, moreFilterText, moreFilterIcon);
                    }
                    break;
                case HouseType:
                    if (isLocal) {
                        setFilterActive(houseTypeText, houseTypeIcon);
                    } else {
                        setFilterChecked(isEmpty, houseTypeText, houseTypeIcon);
                    }
                    break;
                case Rent:
                    if (isLocal) {
                        setFilterActive(rentFilterText, rentFilterIcon);
                    } else {
                        setFilterChecked(isEmpty, rentFilterText, rentFilterIcon);
                    }
                    break;
                case Sort:
                    if (isLocal) {
                        setFilterActive(sortText, null);
                    } else {
                        setFilterChecked(isEmpty, sortText, null);
                    }
                    break;
            }
            return null;
        }
    }

    public class FilterResultHandler implements p_2<FilterType, List<FilterGroupItem>, q1_2> {
        public FilterResultHandler() {
        }

        @Override
        public q1_2 invoke(FilterType filterType, List<FilterGroupItem> groups) {
            // 更新房型标签
            FilterGroupItem houseTypeGroup = filterManager.findGroupById(groups, "rent_type");
            // Only the first selected rent_type item sets the label. With none, "0" gives the
            // default label.
            if (houseTypeGroup != null && !houseTypeGroup.getChildListValue().isEmpty()) {
                FilterItem houseTypeItem = (FilterItem) houseTypeGroup.getChildListValue().get(0);
                String houseType = houseTypeItem.getValue();
                setHouseTypeLabel(houseType);
            } else {
                setHouseTypeLabel("0");
            }
            // 更新租金标签和参数
            Map<String, Object> params = filterManager.buildRequestParamsWithLocation();
            if (params.get("start_price") != null && CheckUtil.isNotEmpty((String) params.get("start_price"))
                    && params.get("end_price") != null && CheckUtil.isNotEmpty((String) params.get("end_price"))) {
                // The range 0 to 99999 means no price limit and shows the plain label.
                if ("0".equals(params.get("start_price")) && "99999".equals(params.get("end_price"))) {
                    rentFilterText.setText("租金");
                } else {
                    rentFilterText.setText((String) params.get("start_price") + "-" + (String) params.get("end_price"));
                }
            } else {
                rentFilterText.setText("租金");
            }
            if (FilterType.More == filterType) {
                // 更新更多筛选标签
                FilterGroupItem activityGroup = filterManager.findGroupById(groups, "activity_type");
                FilterGroupItem serviceGroup = filterManager.findGroupById(groups, "service_type");
                FilterGroupItem specialGroup = filterManager.findGroupById(groups, "special_type");
                // Iterator removal on a copy-on-write list is unsupported, so this loop relies on
                // every item here being selected.
                List<FilterItem> allItems = new CopyOnWriteArrayList<>();
                if (activityGroup != null) {
                    allItems.addAll(activityGroup.getChildListValue());
                }
                if (serviceGroup != null) {
                    allItems.addAll(serviceGroup.getChildListValue());
                }
                if (specialGroup != null) {
                    allItems.addAll(specialGroup.getChildListValue());
                }
                Iterator<FilterItem> iterator = allItems.iterator();
                while (iterator.hasNext()) {
                    FilterItem item = iterator.next();
                    if (!item.isSelected()) {
                        iterator.remove();
                    }
                }
                // The chosen item's name is shown only when exactly one option is selected.
                // Otherwise the generic label is shown.
                if (allItems.size() == 1) {
                    moreFilterText.setText(allItems.get(0).getNameValue());
                } else {
                    moreFilterText.setText("筛选");
                }
            }
            // 更新参数并刷新地图列表
            filterParams.putAll(params);
            clearMapOverlays("0");
            setFilterLevel("1");
            updateStationMarker();
            refreshMapRadius(1000);
            filterBgView.setVisibility(View.GONE);
            setFilterPanelHeight(0);
            Area selectedArea = filterUtil.getSelectedArea();
            if (selectedArea != null) {
                stationLat = Double.parseDouble(selectedArea.getLat());
                stationLng = Double.parseDouble(selectedArea.getLon());
                moveCameraToZoom(stationLat, stationLng, 1000);
                updateStationMarker();
                drawSearchCircle(stationLat, stationLng, 1000);
            }
            return q1_2.a;
        }
    }

    public final void setHouseTypeLabel(String houseType) {
        switch (houseType) {
            case "1":
                houseTypeText.setText("整套");
                break;
            case "2":
                houseTypeText.setText("单间");
                break;
            case "3":
                houseTypeText.setText("公寓");
                break;
            default:
                houseTypeText.setText("户型");
                break;
        }
    }

    public final void initMap() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_my_location));
        locationStyle.strokeColor(android.R.color.transparent);
        locationStyle.radiusFillColor(android.R.color.transparent);
        aMap.setMyLocationStyle(locationStyle);
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        try {
            reverseGeocodeSearch = new GeocodeSearch(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapLongClickListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMapClickListener(this);
    }

    @Override
    @SuppressLint("InflateParams")
    @SensorsDataInstrumented
    public void onClick(final View v) {
        final int id = v.getId();
        if (!CheckUtil.isClickAllowed()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.llBack) {
            onBackPressed();
        } else if (id == R.id.ll_search || id == R.id.iv_to_house_list) {
        } else if (id == R.id.iv_my_company) {
            View checkCompanyAddressDialog = LayoutInflater.from(this).inflate(R.layout.check_company_address_dialog, null, false);
            DialogBuilder companyDialog = new DialogBuilder(this).setView(checkCompanyAddressDialog).setCancelable(true).setCanceledOnTouchOutside(true);
            TextView companyAddressText = checkCompanyAddressDialog.findViewById(R.id.tv_my_company_address);
            TextView setCompanyAddress = checkCompanyAddressDialog.findViewById(R.id.tv_set_comAddress);
            TextView showCompanyAddress = checkCompanyAddressDialog.findViewById(R.id.tv_show_company);
            if (companyAddress != null && CheckUtil.isNotEmpty(companyAddress.getCompany_address())) {
                companyAddressText.setText(companyAddress.getCompany_address());
                setCompanyAddress.setText("修改");
            } else {
                companyAddressText.setText("暂无公司地址，请设置");
                companyAddressText.setTextColor(getResources().getColor(R.color.gray));
                showCompanyAddress.setTextColor(getResources().getColor(R.color.gray));
                setCompanyAddress.setText("设置");
            }
            setCompanyAddress.setOnClickListener(setAddressView -> {
                companyDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(setAddressView);
            });
            showCompanyAddress.setOnClickListener(showAddressView -> {
                if (companyAddress != null && CheckUtil.isNotEmpty(companyAddress.getCompany_address())) {
                    companyDialog.dismiss();
                    centerLat = Double.parseDouble(companyAddress.getCompany_lat());
                    centerLng = Double.parseDouble(companyAddress.getCompany_lon());
                    LatLng latLng = new LatLng(centerLat, centerLng);
                    if (companyMarker != null) {
                        companyMarker.remove();
                    }
                    companyMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createLocationMarkerView(this)))
                            .zIndex(1.0f));
                    setFilterLevel("1");
                    clearMapOverlays("0");
                    moveCameraToZoom(centerLat, centerLng, searchRadius);
                    drawSearchCircle(centerLat, centerLng, searchRadius);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(showAddressView);
            });
            companyDialog.show();
        } else if (id == R.id.tv_last_station) {
            if (!CheckUtil.isNotEmptyList(stationList)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            filterParams.remove("area_ids");
            filterParams.remove("subdistrict_id");
            // The index is changed before clamping. The clamp below keeps it within the list.
            stationIndex--;
            clearMapOverlays("1");
            // Stepping back below the first station pins the index at 0 and clears the "previous"
            // label.
            if (stationIndex <= 0) {
                stationIndex = 0;
                SnackbarUtils.showTSnackbar(this, "已经是第一站了", ToastStyle.WARNING);
                lastStationText.setText("");
            } else {
                lastStationText.setText(stationList.get(stationIndex - 1).getName());
            }
            subwayStationText.setText(stationList.get(stationIndex).getName());
            nextStationText.setText(stationList.get(stationIndex + 1).getName());
            stationLat = stationList.get(stationIndex).getLatitude();
            stationLng = stationList.get(stationIndex).getLongitude();
            moveCameraToZoom(stationLat, stationLng, searchRadius);
            List<Sub> subs = filterUtil.getSubwayItems();
            // The subway filter follows the station only when the selected subway items list is
            // long enough to have an entry at this index.
            if (CheckUtil.isNotEmptyList(subs) && stationIndex < subs.size()) {
                String subIds = subs.get(stationIndex).getId();
                filterParams.put("subway_ids", subIds);
            }
            updateStationMarker();
            drawSearchCircle(stationLat, stationLng, searchRadius);
        } else if (id == R.id.tv_next_station) {
            filterParams.remove("area_ids");
            filterParams.remove("subdistrict_id");
            if (!CheckUtil.isNotEmptyList(stationList)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            stationIndex++;
            clearMapOverlays("1");
            // Stepping past the last station pins the index at size − 1 and clears the "next"
            // label.
            if (stationIndex >= stationList.size() - 1) {
                stationIndex = stationList.size() - 1;
                SnackbarUtils.showTSnackbar(this, "已经是最后一站了", ToastStyle.WARNING);
                nextStationText.setText("");
            } else {
                nextStationText.setText(stationList.get(stationIndex + 1).getName());
            }
            lastStationText.setText(stationIndex == 0 ? "" : stationList.get(stationIndex - 1).getName());
            subwayStationText.setText(stationList.get(stationIndex).getName());
            stationLat = stationList.get(stationIndex).getLatitude();
            stationLng = stationList.get(stationIndex).getLongitude();
            moveCameraToZoom(stationLat, stationLng, searchRadius);
            List<Sub> subs = filterUtil.getSubwayItems();
            if (CheckUtil.isNotEmptyList(subs) && stationIndex < subs.size()) {
                String subIds = subs.get(stationIndex).getId();
                filterParams.put("subway_ids", subIds);
            }
            updateStationMarker();
            drawSearchCircle(stationLat, stationLng, searchRadius);
        } else if (id == R.id.tv_name) {
            filterParams.remove("subdistrict_id");
            filterParams.remove("area_ids");
            filterParams.remove("subway_ids");
            clearMapOverlays("0");
            centerLat = cameraLat;
            centerLng = cameraLng;
            setFilterLevel("1");
            moveCameraToZoom(centerLat, centerLng, searchRadius);
            drawSearchCircle(centerLat, centerLng, searchRadius);
        } else if (id == R.id.iv_refresh_location) {
            for (Iterator<Map.Entry<String, Object>> iterator = filterParams.entrySet().iterator(); iterator.hasNext(); ) {
                Map.Entry<String, Object> entry = iterator.next();
                iterator.remove();
            }
            // Refresh clears every filter key first. It relocates only if the located city is the
            // selected one.
            if (CityManager.getCurrentCityId().equals(CityManager.getCityNameById(cityCode))) {
                clearMapOverlays("0");
                setFilterLevel("1");
                if (locationClient != null) {
                    locationClient.startLocation();
                } else {
                    if (CheckUtil.isLocationEnabled(this)) {
                        if (hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                            if (locationClient != null) {
                                locationClient.startLocation();
                            }
                        } else {
                            showLocationPermissionDialog();
                        }
                    } else {
                        showGpsDialog();
                    }
                }
            } else {
                SnackbarUtils.showStatusSnackbar(this, "您不在当前定位城市", ToastStyle.WARNING);
            }
        } else if (id == R.id.iv_house_count || id == R.id.ll_house_count) {
            // The nearby list opens only with at least one marker entry. It gets the same box,
            // centre and, on line levels, the station point.
            if (CheckUtil.isNotEmptyList(searchResult.getMarkList()) && searchResult.getMarkList().size() > 0) {
                List<MarkListBean> savedList = searchResult.getMarkList();
                Intent listIntent = new Intent(this, NearbyHouseListActivity.class);
                listIntent.putExtra("southwest", southwestBounds);
                listIntent.putExtra("northeast", northeastBounds);
                listIntent.putParcelableArrayListExtra("markList", (ArrayList<? extends Parcelable>) savedList);
                listIntent.putExtra("city_code", cityCode);
                listIntent.putExtra("house_count", nearbyHouseCount);
                listIntent.putExtra("current_lat", centerLat);
                listIntent.putExtra("current_lon", centerLng);
                listIntent.putExtra("module_source", moduleSource);
                if (filterLevel.equals("2") || filterLevel.equals("3")) {
                    listIntent.putExtra("sub_bus_lat", stationLat);
                    listIntent.putExtra("sub_bus_lon", stationLng);
                }
                startActivity(listIntent);
            } else {
                SnackbarUtils.showStatusSnackbar(this, "此范围暂无房源,请扩大范围试试", ToastStyle.WARNING);
            }
        } else if (id == R.id.house_filter_location) {
            showLocationFilter();
            filterBgView.setVisibility(View.VISIBLE);
        } else if (id == R.id.house_filter_rent) {
            showRentFilter();
            filterBgView.setVisibility(View.VISIBLE);
        } else if (id == R.id.house_filter_house_type) {
            showHouseTypeFilter();
            filterBgView.setVisibility(View.VISIBLE);
        } else if (id == R.id.house_filter_more) {
            showMoreFilter();
            filterBgView.setVisibility(View.VISIBLE);
        } else if (id == R.id.ll_sort) {
            showSortFilter();
            filterBgView.setVisibility(View.VISIBLE);
        } else if (id == R.id.tvDelMetroInfo) {
            Animation outAnima = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
            metroLayout.startAnimation(outAnima);
            metroLayout.setVisibility(View.GONE);
        } else if (id == R.id.tvFindHouse) {
            if (searchResult != null && searchResult.getTokerInfo() != null) {
                applyFilterParams(searchResult.getTokerInfo().getParams(), findHouseButton);
            }
        } else if (id == R.id.viewBg) {
            filterBgView.setVisibility(View.GONE);
            setFilterPanelHeight(0);
            filterManager.refreshPopupContainer(filterPopLayout);
            filterUtil.dismissPopups(this, filterPopLayout);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onMarkerClick(final Marker clickedMarker) {
        if (!CheckUtil.isClickAllowed()) {
            return false;
        }
        // Tapping a house clears the subway, area and subdistrict keys so the list search runs on
        // the house alone.
        filterParams.remove("subway_ids");
        filterParams.remove("area_ids");
        filterParams.remove("subdistrict_id");
        // Only house markers carry a MarkListBean. Returning false for the station and company
        // markers lets the map handle those taps itself.
        if (clickedMarker.getObject() != null && clickedMarker.getObject() instanceof MarkListBean) {
            MarkerViewFactory.showProgress(progressLayout);
            MarkListBean markInfo = (MarkListBean) clickedMarker.getObject();
            selectedMark = markInfo;
            // District text is split on exactly two spaces. Part 0 is the label and part 1 the
            // price, so a value without the double space throws here.
            clickedMarker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createSelectedMarkerView(this, markInfo.getDistrict().split(" {2}")[0], String.format("¥%s", markInfo.getDistrict().split(" {2}")[1]))));
            selectedMarker = clickedMarker;
            // Only the part of the id before the double space is used as the search key.
            searchByHouseMarker(markInfo.getHouseType(), markInfo.getId().split(" {2}")[0].trim(), markInfo.getImageUrl(), markInfo.getSubwayInfo());
            // Every earlier tapped marker except this one is redrawn in its deselected style. The
            // tapped marker is added to the list once, compared by marker id.
            if (clickedMarkers.size() != 0) {
                boolean exists = false;
                for (Marker marker : clickedMarkers) {
                    if (marker.getId().equals(clickedMarker.getId())) {
                        exists = true;
                    } else {
                        MarkListBean markInfoCopy = (MarkListBean) marker.getObject();
                        // An image-url value of "1" selects the alternate style (the last argument
                        // true). It is the same flag used when the markers are first built.
                        if (CheckUtil.isNotEmpty(markInfoCopy.getImageUrl()) && markInfoCopy.getImageUrl().equals("1")) {
                            String priceInfo = markInfoCopy.getName();
                            String[] priceInfoSplit = priceInfo.split(" {2}");
                            if (priceInfoSplit.length > 1) {
                                marker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createDeselectedMarkerView(this, priceInfoSplit[0].trim(), String.format("¥ %s", priceInfoSplit[1].trim()), true)));
                            } else {
                                marker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createDeselectedMarkerView(this, priceInfoSplit[0].trim(), markInfoCopy.getId().split(" {2}")[0].trim(), true)));
                            }
                        } else {
                            String priceInfo = markInfoCopy.getName();
                            String[] priceInfoSplit = priceInfo.split(" {2}");
                            if (priceInfoSplit.length > 1) {
                                marker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createDeselectedMarkerView(this, priceInfoSplit[0].trim(), String.format("¥ %s", priceInfoSplit[1].trim()), false)));
                            } else {
                                marker.setIcon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createDeselectedMarkerView(this, markInfoCopy.getName().split(" {2}")[0].trim(), markInfoCopy.getId().split(" {2}")[0].trim(), false)));
                            }
                        }
                    }
                }
                if (!exists) {
                    clickedMarkers.add(clickedMarker);
                }
            } else {
                clickedMarkers.add(clickedMarker);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Camera moves show the re-search controls only while no line is being browsed.
        if (!filterLevel.equals("2") && !filterLevel.equals("3")) {
            searchButtonLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The centre is read from the map after the move finishes. A 500 m reverse geocode of that
        // point then fills regeocodeName.
        LatLng mapCenter = aMap.getCameraPosition().target;
        cameraLat = mapCenter.latitude;
        cameraLng = mapCenter.longitude;
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(cameraLat, cameraLng), 500, GeocodeSearch.AMAP);
        if (geocodeSearch != null) {
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public void onMapLongClick(LatLng latLng) {

    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        // The floating buttons lift on finger down and return on finger up.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hideSearchButtons();
                break;
            case MotionEvent.ACTION_UP:
                showSearchButtons();
                break;
        }
    }

    /**
     * Only a fix with error code 0 is used. The fix is also passed to the map's location listener
     * so the blue dot moves.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (locationListener != null) {
                    locationListener.onLocationChanged(aMapLocation);
                }
                myLat = aMapLocation.getLatitude();
                myLng = aMapLocation.getLongitude();
                cityCode = aMapLocation.getCityCode();
                // If the located city matches the selected city, the user's own position becomes
                // the centre. Otherwise the selected city's stored centre is used. Its lat and lon
                // sit in the linkUrl and description fields of the cached city list.
                if (CityManager.getCurrentCityId().equals(CityManager.getCityNameById(cityCode))) {
                    centerLat = myLat;
                    centerLng = myLng;
                } else {
                    List<CurrentVersionBean.Banner2> cityList = JsonUtil.parseList((String) SpCache.get("city_list", ""), CurrentVersionBean.Banner2.class);
                    String cityId = CityManager.getCurrentCityId();
                    for (CurrentVersionBean.Banner2 city : cityList) {
                        if (city.getTitle().equals(cityId) && CheckUtil.isNotEmpty(city.getLinkUrl()) && CheckUtil.isNotEmpty(city.getDescription())) {
                            centerLat = Double.parseDouble(city.getLinkUrl());
                            centerLng = Double.parseDouble(city.getDescription());
                        }
                    }
                }


                LatLonPoint lpt = new LatLonPoint(centerLat, centerLng);
                // This 200 m lookup fills buildingName, which is separate from regeocodeName
                // filled by camera moves.
                RegeocodeQuery query = new RegeocodeQuery(lpt, 200, GeocodeSearch.AMAP);

                if (reverseGeocodeSearch != null) {
                    reverseGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                        @Override
                        public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                            if (i == AMapException.CODE_AMAP_SUCCESS) {
                                // The name is picked in this order: neighbourhood with its street,
                                // then building, then the part of the formatted address after the
                                // street-and-number or township, then street plus number.
                                if (CheckUtil.isNotEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood())) {
                                    buildingName = regeocodeResult.getRegeocodeAddress().getNeighborhood() + "(" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + ")";
                                } else if (CheckUtil.isNotEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) {
                                    buildingName = regeocodeResult.getRegeocodeAddress().getBuilding();
                                } else {
                                    String resultAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                                    String[] split = new String[]{};
                                    if (resultAddress.contains(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber())) {
                                        split = resultAddress.split(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
                                    } else if (resultAddress.contains(regeocodeResult.getRegeocodeAddress().getTownship())) {
                                        split = resultAddress.split(regeocodeResult.getRegeocodeAddress().getTownship());
                                    }

                                    if (split.length > 1 && CheckUtil.isNotEmpty(split[1])) {
                                        buildingName = split[1];
                                    } else {
                                        buildingName = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                                    }
                                }
                                if (!CheckUtil.isNotEmpty(buildingName)) {
                                    return;
                                }
                                // The building name is put in front unless it already contains the
                                // picked name, in which case the building alone is used.
                                if (regeocodeResult.getRegeocodeAddress().getBuilding().contains(buildingName)) {
                                    buildingName = regeocodeResult.getRegeocodeAddress().getBuilding();
                                } else {
                                    buildingName = regeocodeResult.getRegeocodeAddress().getBuilding() + buildingName;
                                }
                            } else {
                                SnackbarUtils.showStatusSnackbar(activity, "抱歉，未能解析您的地理位置，请稍候再试", ToastStyle.WARNING);
                            }
                        }

                        @Override
                        public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                        }
                    });
                    reverseGeocodeSearch.getFromLocationAsyn(query);
                }

                // Every fix recentres at the base zoom and starts a fresh 1 km search.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat, centerLng), defaultZoom));
                drawSearchCircle(centerLat, centerLng, 1000);
                Log.e("ZC", "1111111");
            }
        }
    }

    /**
     * The bundle is handled in priority order. A subdistrict id wins and returns early. Subway ids
     * come next and also return. Area ids and searchStr may both apply.
     */
    public final void applyLaunchParams(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("subdistrict_id")) {
                filterParams.put("subdistrict_id", bundle.getString("subdistrict_id"));
                MarkerViewFactory.showProgress(progressLayout);
                String lat = bundle.getString("sub_lat");
                String lon = bundle.getString("sub_lon");
                if (CheckUtil.isNotEmpty(lat) && CheckUtil.isNotEmpty(lon)) {
                    clearMapOverlays("0");
                    centerLat = Double.parseDouble(lat);
                    centerLng = Double.parseDouble(lon);
                    setFilterLevel("1");
                    moveCameraToZoom(centerLat, centerLng, searchRadius);
                    drawSearchCircle(centerLat, centerLng, searchRadius);
                }

                searchBySubdistrict(bundle.getString("subdistrict_id"));
                return;
            }
            if (bundle.containsKey("subway_ids")) {
                filterParams.put("subway_ids", bundle.getString("subway_ids"));
                filterParams.remove("subdistrict_id");
                String title = bundle.getString("title");
                if (CheckUtil.isNotEmpty(title)) {
                    setFilterChecked(true, locationFilterText, locationFilterIcon);
                    locationFilterLayout.setTag(true);
                    locationFilterText.setText(title);
                }
                // The first id in the comma list is the line's fid. A single line is drawn from
                // local subway data. Multiple lines fall back to a bus-line search by the line
                // name before the "-" in "name".
                String sub_ids = TextUtils.isEmpty(bundle.getString("subway_ids")) ? "" : bundle.getString("subway_ids");
                String[] subIdArray = sub_ids.split(",");
                boolean isSingleLine = SubwayDataUtil.isSingleLine(subIdArray);
                String fid = subIdArray[0];
                MarkerViewFactory.showProgress(progressLayout);
                if (isSingleLine) {
                    List<Sub> subs = SubwayDataUtil.getSubsByFid(fid);
                    if (CheckUtil.isNotEmptyList(subs)) {
                        clearMapOverlays("0");
                        List<LatLng> points = new ArrayList<>();
                        stationList.clear();
                        for (Sub sub : subs) {
                            SubBusBean bean = new SubBusBean();
                            bean.setName(sub.getName());
                            bean.setLatitude(Double.parseDouble(sub.getLat()));
                            bean.setLongitude(Double.parseDouble(sub.getLon()));
                            stationList.add(bean);
                            points.add(new LatLng(Double.parseDouble(sub.getLat()), Double.parseDouble(sub.getLon())));
                        }
                        // Browsing starts at the first station of the line.
                        stationIndex = 0;
                        stationName = stationList.get(0).getName();
                        subwayStationText.setText(stationName);
                        if (CheckUtil.isNotEmpty(SubwayDataUtil.getSubById(fid).getName())) {
                            subwayLineName = SubwayDataUtil.getSubById(fid).getName();
                        }
                        stationLat = stationList.get(stationIndex).getLatitude();
                        stationLng = stationList.get(stationIndex).getLongitude();
                        stationPolyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.argb(255, 43, 136, 232)));
                        searchMode = "1";
                        setFilterLevel("1");
                        moveCameraToZoom(stationLat, stationLng, searchRadius);
                        updateStationMarker();
                        drawSearchCircle(stationLat, stationLng, searchRadius);
                    }
                } else {
                    if (bundle.containsKey("name")) {
                        String showTitle = bundle.getString("name");
                        String[] splitTitle = TextUtils.isEmpty(showTitle) ? "".split("-") : showTitle.split("-");
                        if (CheckUtil.isNotEmpty(splitTitle[0])) {
                            searchMode = "1";
                            setFilterLevel("1");
                            String stationLatStr = bundle.getString("sub_lat");
                            String stationLngStr = bundle.getString("sub_lon");
                            if (CheckUtil.isNotEmpty(stationLatStr)) {
                                stationLat = Double.parseDouble(stationLatStr);
                            }
                            if (CheckUtil.isNotEmpty(stationLngStr)) {
                                stationLng = Double.parseDouble(stationLngStr);
                            }
                            subwayLineName = splitTitle[0];
                            searchBusLineByName(subwayLineName);
                            stationName = bundle.getString("title");
                            subwayStationText.setText(stationName);
                        }
                    }
                }
                return;
            }
            if (bundle.containsKey("area_ids")) {
                filterParams.put("area_ids", bundle.getString("area_ids"));
                filterParams.remove("subdistrict_id");
                String title = bundle.getString("title");
                if (CheckUtil.isNotEmpty(title)) {
                    locationFilterLayout.setTag(true);
                    setFilterChecked(true, locationFilterText, locationFilterIcon);
                    locationFilterText.setText(title);
                }
                String stationLatStr = bundle.getString("sub_lat");
                String stationLngStr = bundle.getString("sub_lon");
                if (CheckUtil.isNotEmpty(stationLatStr) && CheckUtil.isNotEmpty(stationLngStr)) {
                    clearMapOverlays("0");
                    stationLat = Double.parseDouble(stationLatStr);
                    stationLng = Double.parseDouble(stationLngStr);
                    setFilterLevel("1");
                    // The camera and circle use the area point just set in stationLat and
                    // stationLng.
                    moveCameraToZoom(stationLat, stationLng, searchRadius);
                    drawSearchCircle(stationLat, stationLng, searchRadius);
                }
            }
            if (bundle.containsKey("searchStr")) {
                try {
                    String searchStr = bundle.getString("searchStr");
                    // Each tag in the searchStr JSON becomes one filter key and value. Any parse
                    // failure is ignored, leaving the filters as they were.
                    Type typeInfo = new oq.a_2<HouseInfo>() {
                    }.getType();
                    HouseInfo houseInfo = (HouseInfo) GsonHolder.getGson().o(searchStr, typeInfo);
                    List<CommonBean> commonBeans = houseInfo.getTags();
                    for (CommonBean commonBean : commonBeans) {
                        filterParams.put(commonBean.getName(), commonBean.getValue());
                    }
                } catch (Throwable t) {
                    // 不处理
                }
            }
        }
    }

    public final void searchByHouseMarker(String searchKey, String lifeInfo, String houseTag, String subwayInfo) {
        pageNumber = 1;
        subdistrictId = searchKey;
        subdistrictName = lifeInfo;
        isHot = houseTag;
        searchHouses(searchKey);
    }

    public final void searchBySubdistrict(String subdistrictId) {
        pageNumber = 1;
        this.subdistrictId = subdistrictId;
        subdistrictName = "";
        isHot = "0";
        searchHouses(subdistrictId);
    }

    private q1_2 onHouseItemClick(HouseResBean item, Boolean isAttention) {
        openHouseDetail(item.getHouse_id());
        return q1_2.a;
    }

    /**
     * Resetting the page to 1 means the next marker tap starts a new dialog instead of appending.
     */
    private void onHouseListDismissed(DialogInterface dialogInterface) {
        pageNumber = 1;
        houseListDialog = null;
    }

    public final void applyFilterParams(Map<String, Object> params, BltTextView tvTokerMsg) {

    }

    private q1_2 onHouseFavoriteToggled(HouseMapSearchHouseListDialog dialog, Boolean isAttention) {
        if (!StringUtil.isLoggedIn(HouseMapSearchActivity.this)) {
            return q1_2.a;
        }
        if (selectedMark != null) {
            selectedMark.setSubtitle(isAttention ? "1" : "0");
            dialog.bindMarkInfo(selectedMark);
        }
        return q1_2.a;
    }

    /**
     * Loads the next page for the same subdistrict that opened the dialog.
     */
    private q1_2 loadNextPage() {
        pageNumber++;
        searchHouses(subdistrictId);
        return q1_2.a;
    }

    @NotNull
    public final HouseMapSearchHouseListDialog createHouseListDialog() {
        HouseMapSearchHouseListDialog dialog = new HouseMapSearchHouseListDialog();
        dialog.setTokerListener(new HouseMapSearchHouseListDialog.HouseListListener() {
            @Override
            public void onTokerMessageShown(@NonNull Map<String, Object> params, BltTextView tvTokerMsg) {
                applyFilterParams(params, tvTokerMsg);
            }

            @Override
            public void onTokerInfoClick(@NotNull QuestionListTokerInfo tokerInfo) {

            }

            @Override
            public void onTrackEvent(@NotNull String type, String title) {
            }
        });
        dialog.setLoadMoreAction(() -> loadNextPage());
        dialog.setHouseClickAction((bean, isAttention) -> onHouseItemClick(bean, isAttention));
        dialog.setDismissListener(dialogInterface -> onHouseListDismissed(dialogInterface));
        dialog.setFavoriteToggleAction(isAttention -> onHouseFavoriteToggled(dialog, isAttention));
        return dialog;
    }

    public final void openHouseDetail(@NonNull String houseId) {
        Bundle bundle = new Bundle();
        bundle.putString("house_id", houseId);
        bundle.putString("view_from", "2");
        bundle.putString("entrance", "15");
        Router.INSTANCE.openWithBundle(activity, "/OARHouseModule/goToHouseDetail", bundle);
    }

    public final void searchBusLineByName(String busLineName) {
        if (!CheckUtil.isNotEmpty(busLineName)) {
            return;
        }
        String city = CityManager.getCurrentCityName();
        if (!CheckUtil.isNotEmpty(city)) {
            // With no current city name, the search falls back to "上海市".
            city = "上海市";
        }
        busLineQuery = new BusLineQuery(busLineName, BusLineQuery.SearchType.BY_LINE_NAME, city);
        busLineQuery.setPageSize(10);
        busLineQuery.setPageNumber(0);
        try {
            BusLineSearch busLineSearch = new BusLineSearch(this, busLineQuery);
            busLineSearch.setOnBusLineSearchListener(this);
            busLineSearch.searchBusLineAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public final void searchBusLineById(String busLineId) {
        if (!CheckUtil.isNotEmpty(busLineId)) {
            return;
        }
        String city = CityManager.getCurrentCityName();
        if (!CheckUtil.isNotEmpty(city)) {
            city = "上海市";
        }
        busLineQuery = new BusLineQuery(busLineId, BusLineQuery.SearchType.BY_LINE_ID, city);
        busLineQuery.setPageSize(10);
        busLineQuery.setPageNumber(0);
        try {
            BusLineSearch busLineSearch = new BusLineSearch(this, busLineQuery);
            busLineSearch.setOnBusLineSearchListener(this);
            busLineSearch.searchBusLineAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the launching module to the entrance code sent with each request. Unknown or empty
     * sources give "0".
     */
    public final String getEntranceCode() {
        String source = TextUtils.isEmpty(moduleSource) ? "" : moduleSource;
        switch (source) {
            case "house_map":
                return "39";
            case "nearby_map":
                return "41";
            case "house_res":
                return "43";
            default:
                return "0";
        }
    }

    /**
     * Writes the subdistrict, page and page size of 10 into the shared filterParams before
     * requesting. An empty id removes "subdistrict_id", so an earlier value cannot leak in.
     */
    public final void searchHouses(String subdistrictId) {
        filterParams.put("city_id", CityManager.getCurrentCityId());
        if (CheckUtil.isNotEmpty(subdistrictId)) {
            filterParams.put("subdistrict_id", subdistrictId);
        } else {
            filterParams.remove("subdistrict_id");
        }
        filterParams.put("P", pageNumber);
        filterParams.put("S", String.valueOf(10));
        filterParams.put("entrance", getEntranceCode());
        filterParams.put("is_hot", isHot);
        ApiClient.getApiRetrofit().create(HomeApiService.class)
                .fetchHouseListMap(filterParams)
                .compose(this.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onHouseListLoaded(resp),
                        throwable -> onHouseListError(throwable));
    }

    private void onHouseListLoaded(CommonResp resp) throws Exception {
        if (resp.getCode() == 0) {
            // Page 1 always builds a fresh list dialog. Later pages only append to the open dialog
            // and are dropped if it has been dismissed.
            if (pageNumber == 1) {
                houseListDialog = createHouseListDialog();
                houseListDialog.bindMarkInfo(selectedMark);
                houseListDialog.setHouseListData((HouseListBean) resp.getResult());
                if (!houseListDialog.isAdded()) {
                    houseListDialog.showDialog(getSupportFragmentManager());
                }
                // Right after the first page, when both the list and the recommended list are
                // non-empty, the next page is requested at once.
                if (houseListDialog.getLoadMoreAction() != null) {
                    if (CheckUtil.isNotEmptyList(((HouseListBean) resp.getResult()).getList()) && CheckUtil.isNotEmptyList(((HouseListBean) resp.getResult()).getRec_list())) {
                        houseListDialog.getLoadMoreAction().invoke();
                    }
                }
            } else {
                if (houseListDialog != null) {
                    houseListDialog.updateHouseList(((HouseListBean) resp.getResult()).getList(),
                            ((HouseListBean) resp.getResult()).getRec_list(), ((HouseListBean) resp.getResult()).getRec_desc());
                }
            }
            // The progress view is hidden only when the code is 0. A non-zero code leaves it
            // showing.
            MarkerViewFactory.hideProgress(progressLayout);
        }
    }

    private void onHouseListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        MarkerViewFactory.hideProgress(progressLayout);
        SnackbarUtils.showNetworkError(this);
    }

    public final void showGpsDialog() {
        // The GPS dialog is shown at most once, tracked by a cache flag. Later calls go straight
        // to the city centre.
        if (TextUtils.equals("1", (String) SpCache.get("map_show_gps_dialog", "0"))) {
            moveToCityCenter();
        } else {
            SpCache.put("map_show_gps_dialog", "1");
            DialogBuilder dialogBuilder = new DialogBuilder(this).useDefaultStyle();
            dialogBuilder.setMessage("请允许栖居使用你的位置信息，以便给你推荐周围好房源").setPositiveText("去开启");
            dialogBuilder.setPositiveAction(() -> openLocationSettings(dialogBuilder));
            dialogBuilder.setNegativeAction(() -> useCityCenter(dialogBuilder));
            dialogBuilder.show();
        }
    }

    public final void moveToCityCenter() {
        List<CurrentVersionBean.Banner2> cityList = JsonUtil.parseList((String) SpCache.get("city_list", ""), CurrentVersionBean.Banner2.class);
        String cityID = CityManager.getCurrentCityId();
        for (CurrentVersionBean.Banner2 city : cityList) {
            if (city.getTitle().equals(cityID) && CheckUtil.isNotEmpty(city.getLinkUrl()) && CheckUtil.isNotEmpty(city.getDescription())) {
                centerLat = Double.parseDouble(city.getLinkUrl());
                centerLng = Double.parseDouble(city.getDescription());
            }
        }
        // The map moves only if some city centre was found. Both staying at 0 means no match.
        if (centerLat != 0 || centerLng != 0) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat, centerLng), defaultZoom));
            drawSearchCircle(centerLat, centerLng, 1000);
        }
    }

    private void openLocationSettings(DialogBuilder dialogBuilder) {
        dialogBuilder.dismiss();
        final Intent LOCATION_SETTING_INTENT = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(LOCATION_SETTING_INTENT, 119);
    }

    private void useCityCenter(DialogBuilder dialogBuilder) {
        dialogBuilder.dismiss();
        moveToCityCenter();
    }

    @SensorsDataInstrumented
    private void useCityCenterOnCancel(DialogBuilder dialogBuilder, View view) {
        dialogBuilder.dismiss();
        List<CurrentVersionBean.Banner2> cityList = JsonUtil.parseList((String) SpCache.get("city_list", ""), CurrentVersionBean.Banner2.class);
        String cityID = CityManager.getCurrentCityId();
        for (CurrentVersionBean.Banner2 city : cityList) {
            if (city.getTitle().equals(cityID) && CheckUtil.isNotEmpty(city.getLinkUrl()) && CheckUtil.isNotEmpty(city.getDescription())) {
                centerLat = Double.parseDouble(city.getLinkUrl());
                centerLng = Double.parseDouble(city.getDescription());
            }
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerLat, centerLng), defaultZoom));
        drawSearchCircle(centerLat, centerLng, 1000);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 按半径估算以中心点为中心的矩形范围，得到西南角与东北角坐标
     */
    public final void computeBounds(double centerLat, double centerLng, int radius) {
        // Latitude offset is a fixed degrees-per-metre factor times the radius, shrunk by 0.7 so
        // the box sits inside the circle rather than around it. For radius 1000 this gives
        // 8.985e-06 × 1000 × 0.7 ≈ 0.00629 degrees on each side of the centre.
        double latOffset = 8.985239722077549e-06 * radius * 0.7;
        // A degree of longitude gets shorter away from the equator, so the metre-to-degree factor
        // is divided by the cosine of the latitude in radians. At latitude 31 the cosine is about
        // 0.857, so radius 1000 gives 700 / (0.857 × 111293.6) ≈ 0.00734 degrees.
        double lngOffset = 1.0 / (Math.cos(centerLat * 0.017444444444444446) * 111293.63611111112) * radius * 0.7;
        double southLat = centerLat - latOffset;
        double southLon = centerLng - lngOffset;
        double northLat = latOffset + centerLat;
        double northLon = centerLng + lngOffset;
        // Both corners are stored as "lat,lng" strings. They go to the nearby-houses request and
        // later to the nearby list screen, so they always describe the last area searched.
        southwestBounds = southLat + "," + southLon;
        northeastBounds = northLat + "," + northLon;
    }

    /**
     * "P" and "S" paging keys are removed because filterParams is shared with the paged
     * subdistrict search. Level "3" and the bounding box define the nearby query.
     */
    public final void searchNearbyHouses(double centerLat, double centerLng, int radius) {
        computeBounds(centerLat, centerLng, radius);
        filterParams.remove("P");
        filterParams.remove("S");
        filterParams.put("city_id", CityManager.getCurrentCityId());
        filterParams.put("level", "3");
        filterParams.put("southwest", southwestBounds);
        filterParams.put("northeast", northeastBounds);
        filterParams.put("center_point", String.format("%s,%s", centerLat, centerLng));
        filterParams.put("entrance", getEntranceCode());
        filterParams.put("request_hot_subdistrict", "1");
        ApiClient.getApiRetrofit().create(HomeApiService.class)
                .getNearbyMapHouses(filterParams)
                .compose(this.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onNearbySearchLoaded(resp),
                        throwable -> onNearbySearchError(throwable));
    }

    private void onNearbySearchLoaded(CommonResp resp) throws Exception {
        if (resp.getCode() == 0) {
            searchResult = (HouseSearchResult) resp.getResult();
            updateHouseMarkers();
        }
    }

    private void onNearbySearchError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        SnackbarUtils.showNetworkError(this);
    }

    /**
     * 按出行方式的速度(km/h)和时长(分钟)换算搜索半径(米)
     */
    public final void setTravelTimeRadius(@NonNull String mode, double time) {
        double averageSpeed = 0;
        switch (mode) {
            case "4":
                averageSpeed = 12;
                break;
            case "6":
                averageSpeed = 20;
                break;
            case "5":
                averageSpeed = 5.5;
                break;
            default:
                averageSpeed = 10;
                break;
        }
        // Radius in metres is km/h × minutes / 60 × 1000, rounded. Mode "4" at 30 minutes gives 12
        // × 30 / 60 × 1000 = 6000. Mode "5" at 15 minutes gives 5.5 × 15 / 60 × 1000 = 1375. Any
        // mode not listed falls back to 10 km/h.
        searchRadius = (int) Math.round(averageSpeed * time / 60 * 1000);
    }

    @SuppressLint("InflateParams")
    public final void showLocationPermissionDialog() {
        // The permission dialog is also shown only once. After that the city centre is used.
        if (TextUtils.equals("1", (String) SpCache.get("map_show_permission_dialog", "0"))) {
            moveToCityCenter();
        } else {
            SpCache.put("map_show_permission_dialog", "1");
            View inflate = LayoutInflater.from(this).inflate(R.layout.location_dialog, null);
            DialogBuilder dialogBuilder = new DialogBuilder(this, R.style.transcutestyle).setView(inflate).setCancelable(true).setCanceledOnTouchOutside(false);
            TextView tvCancel = inflate.findViewById(R.id.tv_dialog_cancle);
            TextView tvSetting = inflate.findViewById(R.id.tv_set_up);
            tvCancel.setOnClickListener(view -> useCityCenterOnCancel(dialogBuilder, view));
            tvSetting.setOnClickListener(view -> openAppSettings(dialogBuilder, view));
            dialogBuilder.show();
        }
    }

    @SensorsDataInstrumented
    private void openAppSettings(DialogBuilder dialogBuilder, View view) {
        dialogBuilder.dismiss();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 8);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Stops and releases the client. A later activate builds a new one.
     */
    @Override
    public void deactivate() {
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map when my-location is enabled. The client is built once, for a single
        // high-accuracy fix with an address and with mock locations refused.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = MapUtils.createLocationClient(this);
            AMapLocationClientOption locationOption = new AMapLocationClientOption();

            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            locationOption.setNeedAddress(true);

            locationOption.setOnceLocation(true);
            locationOption.setMockEnable(false);
            locationOption.setInterval(2000);

            if (locationClient != null) {
                locationClient.setLocationOption(locationOption);

                locationClient.setLocationListener(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CheckUtil.isLocationEnabled(this)) {
            if (hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                if (locationClient != null) {
                    locationClient.startLocation();
                }
            } else {
                showLocationPermissionDialog();
            }
        } else {
            SnackbarUtils.showStatusSnackbar(this, "请允许栖居使用你的位置信息，以便给你推荐周围好房源", ToastStyle.WARNING);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 119 (location settings) and 8 (app settings) recheck location on return.
        if (requestCode == 119 || requestCode == 8) {
            if (CheckUtil.isLocationEnabled(this)) {
                if (hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                    if (locationClient != null) {
                        locationClient.startLocation();
                    }
                } else {
                    showLocationPermissionDialog();
                }
            } else {
                showGpsDialog();
            }
        } else if (requestCode == 120) {
            if (data == null) {
                return;
            }
            if (!CheckUtil.isNotEmpty(data.getStringExtra("lat")) || !CheckUtil.isNotEmpty(data.getStringExtra("lon"))) {
                return;
            }
            if (companyMarker != null) {
                companyMarker.remove();
            }
            centerLat = Double.parseDouble(data.getStringExtra("lat"));
            centerLng = Double.parseDouble(data.getStringExtra("lon"));
            LatLng latLng = new LatLng(centerLat, centerLng);
            companyMarker = aMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createLocationMarkerView(this)))
                    .zIndex(1.0f));
            setFilterLevel("1");
            clearMapOverlays("0");
            moveCameraToZoom(centerLat, centerLng, searchRadius);
            drawSearchCircle(centerLat, centerLng, searchRadius);
            saveCompanyAddress(data.getStringExtra("lat"), data.getStringExtra("lon"), data.getStringExtra("comAddress"));
        } else if (requestCode == 117) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            selectedMark = new MarkListBean();
            selectedMark.setLabel(bundle.getString("title"));
            // Ids are split on a double space elsewhere. The leading two spaces make the count
            // land after that separator.
            selectedMark.setId("  " + bundle.getString("numFound"));
            metroLayout.setVisibility(View.GONE);
            applyLaunchParams(bundle);
        }
    }

    public final void saveCompanyAddress(String lat, String lng, String comAddress) {
        HashMap<String, Object> params = new HashMap<>();
        ParamUtils.putIfValid(params, "city_id", CityManager.getCurrentCityId());
        ParamUtils.putIfValid(params, "comAddress", comAddress);
        ParamUtils.putIfValid(params, "lon", lng);
        ParamUtils.putIfValid(params, "lat", lat);
        ApiClient.getApiRetrofit().create(HomeApiService.class)
                .saveCompanyAddress(params)
                .compose(this.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> onCompanyAddressSaved(apiResult),
                        throwable -> throwable.printStackTrace());
    }

    private void onCompanyAddressSaved(ApiResult apiResult) throws Exception {
        if (apiResult.getCode() == 0) {
            fetchCompanyAddress();
            SnackbarUtils.showStatusSnackbar(this, "保存公司地址成功", ToastStyle.WARNING);
        }
    }

    public final void fetchCompanyAddress() {
        HashMap<String, Object> params = new HashMap<>();
        ApiClient.getApiRetrofit().create(HomeApiService.class)
                .getCompanyAddress(params)
                .compose(this.bindUntilEvent(LifecycleEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResult -> onCompanyAddressLoaded(apiResult),
                        throwable -> onCompanyAddressError(throwable));
    }

    private void onCompanyAddressLoaded(ApiResult apiResult) throws Exception {
        if (apiResult.getCode() == 0) {
            companyAddress = (CompanyAddressBean) apiResult.getData();
            if (companyAddress == null || !CheckUtil.isNotEmpty(companyAddress.getCompany_address())) {
                showCompanyAddressDialog();
            }
        }
    }

    private void onCompanyAddressError(Throwable throwable) throws Exception {
        SnackbarUtils.showTSnackbar(this, "获取公司地址失败", ToastStyle.WARNING);
    }

    @SensorsDataInstrumented
    private void onFindHouseNearMe(DialogBuilder dialogBuilder, View view) {
        dialogBuilder.dismiss();
        // Uses the last fix and the reverse-geocoded name as the company address. The building
        // name is preferred when present.
        saveCompanyAddress(String.valueOf(myLat), String.valueOf(myLng),
                CheckUtil.isNotEmpty(buildingName) ? buildingName : regeocodeName);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public static void dismissCompanyDialog(DialogBuilder dialogBuilder, View view) {
        dialogBuilder.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SuppressLint("InflateParams")
    public final void showCompanyAddressDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.company_address_dialog, null);
        DialogBuilder dialogBuilder = new DialogBuilder(this, R.style.transcutestyle).setView(inflate).setCancelable(true).setCanceledOnTouchOutside(false);
        TextView tvLocationMsg = inflate.findViewById(R.id.tv_my_location_msg);
        TextView tvSetComAddress = inflate.findViewById(R.id.tv_set_comAddress);
        TextView tvFindHouse = inflate.findViewById(R.id.tv_find_house);
        if (CheckUtil.isNotEmpty(buildingName)) {
            tvLocationMsg.setText(buildingName);
        }
        tvSetComAddress.setOnClickListener(view -> dismissCompanyDialog(dialogBuilder, view));
        tvFindHouse.setOnClickListener(view -> onFindHouseNearMe(dialogBuilder, view));
        dialogBuilder.show();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the station list saved under "sub_list". It stays as set in onCreate when
            // none was saved.
            ArrayList<SubBusBean> savedList = savedInstanceState.getParcelableArrayList("sub_list");
            if (savedList != null) {
                stationList = savedList;
            }
        }
    }

    /**
     * The parameters are latitude, longitude and radius in metres, whatever their names say. The
     * radius picks a zoom offset from defaultZoom. Bigger radii zoom further out, and anything
     * over 10000, or 0 and below, gets −3.8.
     */
    public final void moveCameraToZoom(double level, double type, int searchType) {

        if (searchType > 0 && searchType <= 800) {
            mapZoom = defaultZoom + 0.4f;
        } else if (searchType > 800 && searchType <= 1200) {
            mapZoom = defaultZoom + 0.2f;
        } else if (searchType > 1200 && searchType < 1500) {
            mapZoom = defaultZoom - 0.4f;
        } else if (searchType >= 1500 && searchType < 1800) {
            mapZoom = defaultZoom - 0.7f;
        } else if (searchType > 1800 && searchType <= 2400) {
            mapZoom = defaultZoom - 1.0f;
        } else if (searchType > 2400 && searchType <= 3300) {
            mapZoom = defaultZoom - 1.5f;
        } else if (searchType > 3300 && searchType <= 3800) {
            mapZoom = defaultZoom - 1.5f;
        } else if (searchType > 3800 && searchType <= 4200) {
            mapZoom = defaultZoom - 2.0f;
        } else if (searchType > 4200 && searchType <= 4800) {
            mapZoom = defaultZoom - 2.0f;
        } else if (searchType > 4800 && searchType <= 5300) {
            mapZoom = defaultZoom - 2.3f;
        } else if (searchType > 5300 && searchType <= 7000) {
            mapZoom = defaultZoom - 2.6f;
        } else if (searchType > 7000 && searchType <= 10000) {
            mapZoom = defaultZoom - 3.0f;
        } else {
            mapZoom = defaultZoom - 3.8f;
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(level, type), mapZoom));
    }

    /**
     * Removes the old circle and house markers, draws the new circle, and then always starts a
     * nearby-houses request for the same centre and radius. Callers therefore never issue that
     * request themselves.
     */
    public final void drawSearchCircle(final double latitude, final double longitude, int radius) {
        MarkerViewFactory.showProgress(progressLayout);
        LatLng latLng = new LatLng(latitude, longitude);
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        if (CheckUtil.isNotEmptyList(houseMarkers)) {
            for (Marker houseMarker : houseMarkers) {
                houseMarker.remove();
            }
        }
        CircleOptions circle = new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(Color.argb(33, 43, 136, 232))
                .strokeColor(Color.argb(0, 43, 136, 232))
                .strokeWidth(0)
                .strokeWidth(15);
        radiusCircle = aMap.addCircle(circle);
        searchNearbyHouses(latitude, longitude, radius);
    }

    /**
     * Pass "0" to remove the line polyline too. Any other value keeps it, so station-to-station
     * moves stay on the drawn line. House markers, the circle and the station marker are always
     * removed.
     */
    public final void clearMapOverlays(String keepPolyline) {
        if (CheckUtil.isNotEmptyList(houseMarkers)) {
            for (Marker houseMarker : houseMarkers) {
                houseMarker.remove();
            }
        }
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        if (stationMarker != null) {
            stationMarker.remove();
        }
        if (keepPolyline.equals("0")) {
            if (stationPolyline != null) {
                stationPolyline.remove();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mapView.onSaveInstanceState(outState);
    }

    public final void updateHouseMarkers() {
        if (searchResult != null) {
            if (CheckUtil.isNotEmpty(searchResult.getName())) {
                nameText.setText(searchResult.getName() + "·点我找房");
            }
            if (searchResult.getTokerInfo() != null && CheckUtil.isNotEmpty(searchResult.getTokerInfo().getMessage())) {
                findHouseButton.setText(searchResult.getTokerInfo().getButtonText());
                if ("已提交".equals(searchResult.getTokerInfo().getButtonText())) {
                    findHouseButton.setClickable(false);
                    findHouseButton.setSolidColorRes(R.color.color_80ff9f99);
                } else {
                    findHouseButton.setClickable(true);
                    findHouseButton.setSolidColorRes(R.color.color_ff3e33);
                }
                tokerMsgText.setText(searchResult.getTokerInfo().getMessage());
                findHouseLayout.setVisibility(View.VISIBLE);
            } else {
                findHouseLayout.setVisibility(View.GONE);
            }
            // Old lists are cleared before the new result replaces them. Markers are removed from
            // the map by drawSearchCircle or clearMapOverlays, not here.
            if (CheckUtil.isNotEmptyList(markList)) {
                markList.clear();
            }
            if (houseMarkers.size() > 0) {
                houseMarkers.clear();
            }
            if (clickedMarkers.size() > 0) {
                clickedMarkers.clear();
            }
            markList = searchResult.getMarkList();
            if (CheckUtil.isNotEmptyList(markList) && markList.size() > 0) {
                nearbyHouseCount = 0;
                for (int i = 0; i < markList.size(); i++) {
                    MarkerOptions markerOption = new MarkerOptions();
                    // The latitude comes from the price field and the longitude from the address
                    // field of each entry, both as trimmed decimal strings.
                    markerOption.position(new LatLng(Double.valueOf(markList.get(i).getPrice().trim()), Double.valueOf(markList.get(i).getAddress().trim())));
                    if (CheckUtil.isNotEmpty(markList.get(i).getImageUrl()) && markList.get(i).getImageUrl().equals("1")) {
                        String priceInfo = markList.get(i).getName();
                        String[] priceInfoSplit = priceInfo.split(" {2}");
                        if (priceInfoSplit.length > 1) {
                            markerOption.icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(this, priceInfoSplit[0].trim(), String.format("¥ %s", priceInfoSplit[1].trim()), true)));
                        } else {
                            markerOption.icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(this, priceInfoSplit[0].trim(), markList.get(i).getId().split(" {2}")[0].trim(), true)));
                        }
                    } else {
                        String priceInfo = markList.get(i).getName();
                        String[] priceInfoSplit = priceInfo.split(" {2}");
                        if (priceInfoSplit.length > 1) {
                            markerOption.icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(this, priceInfoSplit[0].trim(), String.format("¥ %s", priceInfoSplit[1].trim()), false)));
                        } else {
                            markerOption.icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createMarkerView(this, markList.get(i).getName().split(" {2}")[0].trim(), markList.get(i).getId().split(" {2}")[0].trim(), false)));
                        }
                    }
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setObject(markList.get(i));
                    com.amap.api.maps.model.animation.Animation animation = new ScaleAnimation(0, 1, 0, 1);
                    animation.setDuration(100);
                    animation.setInterpolator(new LinearInterpolator());
                    marker.setAnimation(animation);
                    houseMarkers.add(marker);
                    marker.startAnimation();
                    // Each entry's tag is parsed as an integer house count and summed into the
                    // total shown in the banner. A non-numeric tag throws.
                    int count = Integer.parseInt(markList.get(i).getTag());
                    nearbyHouseCount += count;
                }
                houseCountText.setText(String.format(Locale.getDefault(), "附近共%d套房源", nearbyHouseCount));
                showHouseCount();
            } else {
                houseCountText.setText("附近共有0套房源");
                houseCountLayout.setVisibility(View.GONE);
                SnackbarUtils.showStatusSnackbar(this, "暂无房源，请扩大范围试试", ToastStyle.WARNING);
            }
            MarkerViewFactory.hideProgress(progressLayout);
        }
        // Hiding and then showing the buttons plays the drop-back animation after every refresh.
        hideSearchButtons();
        showSearchButtons();
    }

    public final void hideSearchButtons() {
        ObjectAnimator moveLocationButton = ObjectAnimator.ofFloat(locationIcon, "translationY", 0F, -35F);
        moveLocationButton.setDuration(500);
        ObjectAnimator moveSearchButton = ObjectAnimator.ofFloat(searchButtonLayout, "translationY", 0F, -35F);
        moveSearchButton.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleShadowView = ObjectAnimator.ofFloat(shadowView, "scaleX", 1.0f, 0.5f);
        scaleShadowView.setDuration(500);
        animatorSet.play(moveLocationButton).with(moveSearchButton).with(scaleShadowView);
        moveLocationButton.start();
        moveSearchButton.start();
        scaleShadowView.start();
    }

    public final void showSearchButtons() {
        ObjectAnimator moveLocationButton = ObjectAnimator.ofFloat(locationIcon, "translationY", -35F, 0F);
        moveLocationButton.setDuration(500);
        ObjectAnimator moveSearchButton = ObjectAnimator.ofFloat(searchButtonLayout, "translationY", -35F, 0F);
        moveSearchButton.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleShadowView = ObjectAnimator.ofFloat(shadowView, "scaleX", 0.5f, 1.0f);
        scaleShadowView.setDuration(500);
        animatorSet.play(moveLocationButton).with(moveSearchButton);
        moveLocationButton.start();
        moveSearchButton.start();
        scaleShadowView.start();
    }

    public final void setFilterPanelHeight(int heightDp) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) filterPopLayout.getLayoutParams();
        params.height = CheckUtil.dipToPx(this, heightDp);
        filterPopLayout.setLayoutParams(params);
    }

    public final void setFilterChecked(boolean active, TextView targetText, @Nullable ImageView targetIcon) {
        if (active) {
            targetText.setTextColor(ContextCompat.getColor(this, R.color.filter_choose_text_color));
            if (targetIcon != null) {
                targetIcon.setImageResource(R.drawable.ic_down_red);
            }
        } else {
            targetText.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
            if (targetIcon != null) {
                targetIcon.setImageResource(R.drawable.ic_down);
            }
        }
    }

    public final void setFilterActive(TextView targetText, @Nullable ImageView targetIcon) {
        targetText.setTextColor(ContextCompat.getColor(this, R.color.filter_choose_text_color));
        if (targetIcon != null) {
            targetIcon.setImageResource(R.drawable.ic_up);
        }
    }

    /**
     * When a subway or area filter is active, the search centres on the station or area point.
     * Otherwise it centres on the current centre.
     */
    public final void refreshMapRadius(int searchType) {
        if (filterParams.containsKey("subway_ids") || filterParams.containsKey("area_ids")) {
            moveCameraToZoom(stationLat, stationLng, searchType);
            drawSearchCircle(stationLat, stationLng, searchType);
        } else {
            moveCameraToZoom(centerLat, centerLng, searchType);
            drawSearchCircle(centerLat, centerLng, searchType);
        }
    }

    public final void reloadNearbyHouses() {
        MarkerViewFactory.showProgress(progressLayout);
        if (CheckUtil.isNotEmptyList(houseMarkers)) {
            for (Marker houseMarker : houseMarkers) {
                houseMarker.remove();
            }
        }
        searchNearbyHouses(centerLat, centerLng, searchRadius);
    }

    public final void showSubwayLine() {
        Sub selectedSub = filterUtil.getSelectedSub();
        if (selectedSub == null) {
            return;
        }
        // The stored position of the selected station becomes the index into the rebuilt station
        // list.
        stationIndex = selectedSub.getPosition();
        MarkerViewFactory.showProgress(progressLayout);
        clearMapOverlays("0");
        List<Sub> subs = SubwayDataUtil.getSubsByFid(selectedSub.getFid());
        List<LatLng> points = new ArrayList<>();
        if (CheckUtil.isNotEmptyList(subs)) {
            if (stationList != null) {
                stationList.clear();
            } else {
                stationList = new ArrayList<>();
            }
            for (Sub sub : subs) {
                points.add(new LatLng(Double.parseDouble(sub.getLat()), Double.parseDouble(sub.getLon())));
                SubBusBean bean = new SubBusBean();
                bean.setLatitude(Double.parseDouble(sub.getLat()));
                bean.setLongitude(Double.parseDouble(sub.getLon()));
                bean.setName(sub.getName());
                stationList.add(bean);
            }
            stationLat = stationList.get(stationIndex).getLatitude();
            stationLng = stationList.get(stationIndex).getLongitude();
            stationPolyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.argb(255, 43, 136, 232)));
            // Level "2" marks line browsing. It hides the search button, shadow and location icon,
            // and the map is reset to a 1 km circle.
            setFilterLevel("2");
            moveCameraToZoom(stationLat, stationLng, 1000);
            updateStationMarker();
            drawSearchCircle(stationLat, stationLng, 1000);
        }
        // At either end of the line the neighbour label is left empty.
        lastStationText.setText(stationIndex == 0 ? "" : stationList.get(stationIndex - 1).getName());
        subwayStationText.setText(stationList.get(stationIndex).getName());
        nextStationText.setText(stationIndex == stationList.size() - 1 ? "" : stationList.get(stationIndex + 1).getName());
    }

    public final List<String> getSubwayStationNames(@NonNull String fid) {
        List<String> names = new ArrayList<>();
        if (CheckUtil.isNotEmpty(fid)) {
            List<Sub> subs = SubwayDataUtil.getSubsByFid(fid);
            if (CheckUtil.isNotEmptyList(subs)) {
                for (Sub sub : subs) {
                    if (CheckUtil.isNotEmpty(sub.getName())) {
                        names.add(sub.getName());
                    }
                }
            }
        }
        return names;
    }

    /**
     * Visibility changes wait for the exit animation to end, so the banner does not vanish before
     * it plays.
     */
    public final void switchHouseCountView() {
        Animation outAnima = AnimationUtils.loadAnimation(HouseMapSearchActivity.this, R.anim.house_cnt_in);
        houseCountLayout.startAnimation(outAnima);
        outAnima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                houseCountLabel.setVisibility(View.VISIBLE);
                houseCountLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void showHouseCount() {
        // The banner is shown again only when it is hidden. The timer is restarted so that it
        // slides away 3 seconds after the last show.
        if (houseCountLayout.getVisibility() == View.GONE) {
            Animation showAnima = AnimationUtils.loadAnimation(this, R.anim.house_cnt_out);
            houseCountLayout.startAnimation(showAnima);
            houseCountLayout.setVisibility(View.VISIBLE);
            houseCountLabel.setVisibility(View.GONE);
            hintTimer.cancel();
            hintTimer.start();
        }
    }

    /**
     * Does nothing when there is no station list. An index past the end is clamped to the last
     * station before the marker is placed.
     */
    public final void updateStationMarker() {
        if (!CheckUtil.isNotEmptyList(stationList)) {
            return;
        }
        if (stationIndex >= stationList.size()) {
            stationIndex = stationList.size() - 1;
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(new LatLng(stationList.get(stationIndex).getLatitude(), stationList.get(stationIndex).getLongitude()));
        markerOption.zIndex(1.0f);
        markerOption.icon(BitmapDescriptorFactory.fromView(MarkerViewFactory.createStationMarkerView(this, stationList.get(stationIndex).getName())));
        // The previous station marker is not removed here. Callers run clearMapOverlays first.
        stationMarker = aMap.addMarker(markerOption);
        MarkerViewFactory.hideProgress(progressLayout);
    }

    /**
     * Levels "1" to "3" are distance levels. They set the 1 to 5 km labels, reset the bar to 0 and
     * reset the radius to 1000. Any other value is stored as the travel mode and starts at 30
     * minutes with the bar at 50.
     */
    @SuppressLint("SetTextI18n")
    public final void setFilterLevel(String mode) {
        filterLevel = mode;
        if (mode.equals("1") || mode.equals("2") || mode.equals("3")) {
            oneKmText.setText("1km");
            twoKmText.setText("2km");
            twoKmText.setVisibility(View.VISIBLE);
            threeKmText.setText("3km");
            fourKmText.setText("4km");
            fourKmText.setVisibility(View.VISIBLE);
            fiveKmText.setText("5km");
            distanceSeekBar.setProgress(0);
            searchRadius = 1000;
        } else {
            oneKmText.setText("15分钟");
            twoKmText.setVisibility(View.GONE);
            threeKmText.setText("30分钟");
            fourKmText.setVisibility(View.GONE);
            fiveKmText.setText("45分钟");
            distanceSeekBar.setProgress(50);
            travelMode = mode;
            setTravelTimeRadius(mode, 30);
        }
        // The re-search controls are shown only outside levels "2" and "3".
        if (!mode.equals("2") && !mode.equals("3")) {
            searchButtonLayout.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
        } else {
            searchButtonLayout.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
        }
    }

    public final void updateLocationAndSortState() {
        // Tags hold Boolean "filter set" flags for the location and sort tabs.
        if (locationFilterLayout.getTag() != null && (Boolean) locationFilterLayout.getTag()) {
            setFilterChecked(true, locationFilterText, locationFilterIcon);
        } else {
            setFilterChecked(false, locationFilterText, locationFilterIcon);
        }
        if (sortLayout.getTag() != null && (Boolean) sortLayout.getTag()) {
            setFilterChecked(true, sortText, null);
        } else {
            setFilterChecked(false, sortText, null);
        }
    }

    public void hideFilterPopup() {
        filterUtil.dismissPopups(this, filterPopLayout);
        updateLocationAndSortState();
    }

    public void showLocationPopup() {
        filterManager.refreshPopupContainer(filterPopLayout);
        // Any other open popup is closed before the location popup is shown.
        if (!filterUtil.popupShowing) {
            hideFilterPopup();
        }
        filterUtil.showPopup(this, filterPopLayout, filterParams, this);
    }

    public void showLocationFilter() {
        showLocationPopup();
        setFilterPanelHeight(405);
        if (filterUtil.locationPopupShowing) {
            setFilterActive(locationFilterText, locationFilterIcon);
        } else {
            updateLocationAndSortState();
        }
    }

    public void showRentFilter() {
        filterManager.showRentPopup(filterPopLayout, filterHandler);
        setFilterPanelHeight(405);
    }

    public final void showHouseTypeFilter() {
        filterManager.showHouseTypePopup(filterPopLayout, filterHandler);
        setFilterPanelHeight(405);
    }

    public void showMoreFilter() {
        filterManager.showMorePopup(filterPopLayout, filterHandler);
        setFilterPanelHeight(405);
    }

    public void showSortFilter() {
        filterManager.showSortPopup(filterPopLayout, filterHandler);
        setFilterPanelHeight(405);
    }

    public final void callPhone(String phone) {
        try {
            Uri uri = Uri.parse("tel:" + phone);
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(uri);
            startActivity(intent);
        } catch (SecurityException e) {
            SnackbarUtils.showStatusSnackbar(this, "抱歉，请前往手机设置页中开启拨打电话权限", ToastStyle.WARNING);
        }
    }

    @Override
    public void onSubwayFilterSelected(Map<String, Object> map) {
        filterParams.remove("subdistrict_id");
        filterBgView.setVisibility(View.GONE);
        setFilterPanelHeight(0);
        // "has_filter" is removed before the map is merged, so it never reaches the request.
        boolean hasFilter = (Boolean) map.remove("has_filter");
        setFilterChecked(hasFilter, locationFilterText, locationFilterIcon);
        if (map.get("filter_str") != null && CheckUtil.isNotEmpty((String) map.get("filter_str"))) {
            locationFilterText.setText((String) map.get("filter_str"));
        } else if (!CheckUtil.isNotEmpty((String) map.get("subway_ids")) && !CheckUtil.isNotEmpty((String) map.get("area_ids"))) {
            locationFilterText.setText("位置");
            subdistrictId = null;
            if (locationClient != null) {
                clearMapOverlays("0");
                setFilterLevel("1");
                locationClient.startLocation();
            }
            if (metroLayout.getVisibility() == View.VISIBLE) {
                Animation outAnima = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
                metroLayout.startAnimation(outAnima);
                metroLayout.setVisibility(View.GONE);
            }
            filterParams.remove("subdistrict_id");
            filterParams.remove("subway_ids");
            filterParams.remove("area_ids");
        } else {
            locationFilterText.setText("地铁");
        }
        locationFilterLayout.setTag(hasFilter);
        // Without "refresh", only the labels are updated and no search runs.
        if (!(Boolean) map.get("refresh")) {
            return;
        }
        SpCache.put("has_use_metro", hasFilter);
        filterParams.putAll(map);
        // A subway choice drops the area and distance or commute keys, so only one location filter
        // is sent.
        if (hasFilter) {
            filterParams.remove("area_ids");
            filterParams.remove("distance");
            filterParams.remove("lon");
            filterParams.remove("lat");
            filterParams.remove("commute_minute");
            filterParams.remove("company_distance");
            locationFilterLayout.setTag(true);
        }
        if (CheckUtil.isNotEmpty((String) map.get("subway_ids")) && metroLayout.getVisibility() == View.GONE) {
            Animation showAnima = AnimationUtils.loadAnimation(this, R.anim.house_cnt_out);
            metroLayout.startAnimation(showAnima);
            metroLayout.setVisibility(View.VISIBLE);
        }
        showSubwayLine();
    }

    @Override
    public void onAreaFilterSelected(Map<String, Object> map) {
        filterParams.remove("subdistrict_id");
        filterBgView.setVisibility(View.GONE);
        setFilterPanelHeight(0);
        boolean hasFilter = (Boolean) map.remove("has_filter");
        setFilterChecked(hasFilter, locationFilterText, locationFilterIcon);
        if (map.get("filter_str") != null && CheckUtil.isNotEmpty((String) map.get("filter_str"))) {
            locationFilterText.setText((String) map.get("filter_str"));
        } else if (CheckUtil.isNotEmpty((String) map.get("distance"))) {
            locationFilterText.setText("附近");
        } else if (!CheckUtil.isNotEmpty((String) map.get("subway_ids")) && !CheckUtil.isNotEmpty((String) map.get("area_ids"))) {
            locationFilterText.setText("位置");
            subdistrictId = null;
            if (locationClient != null) {
                clearMapOverlays("0");
                setFilterLevel("1");
                locationClient.startLocation();
            }
            if (metroLayout.getVisibility() == View.VISIBLE) {
                Animation outAnima = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
                metroLayout.startAnimation(outAnima);
                metroLayout.setVisibility(View.GONE);
            }
            filterParams.remove("subway_ids");
            filterParams.remove("area_ids");
        } else {
            locationFilterText.setText("区域");
        }
        locationFilterLayout.setTag(hasFilter);
        if (!(Boolean) map.get("refresh")) {
            return;
        }
        SpCache.put("has_use_area", hasFilter);
        filterParams.putAll(map);
        // An area choice always drops subway ids. Area ids win over distance, and distance wins
        // over area ids.
        filterParams.remove("subway_ids");
        if (CheckUtil.isNotEmpty((String) filterParams.get("area_ids"))) {
            filterParams.remove("distance");
            filterParams.remove("lon");
            filterParams.remove("lat");
            filterParams.remove("commute_minute");
            filterParams.remove("company_distance");
        } else if (CheckUtil.isNotEmpty((String) filterParams.get("distance"))) {
            filterParams.remove("area_ids");
        }
        locationFilterLayout.setTag(true);
        if (metroLayout.getVisibility() == View.VISIBLE) {
            Animation outAnima = AnimationUtils.loadAnimation(this, R.anim.house_cnt_in);
            metroLayout.startAnimation(outAnima);
            metroLayout.setVisibility(View.GONE);
        }
        clearMapOverlays("0");
        setFilterLevel("1");
        Area selectedArea = filterUtil.getSelectedArea();
        if (selectedArea != null) {
            stationLat = Double.parseDouble(selectedArea.getLat());
            stationLng = Double.parseDouble(selectedArea.getLon());
            moveCameraToZoom(stationLat, stationLng, 1000);
            updateStationMarker();
            drawSearchCircle(stationLat, stationLng, 1000);
        }
    }

    @Override
    public void onRentFilterSelected(Map<String, Object> map) {
    }

    @Override
    public void onHouseTypeFilterSelected(Map<String, Object> map) {
    }

    @Override
    public void onMoreFilterSelected(Map<String, Object> map) {
    }

    @Override
    public void onSortFilterSelected(Map<String, Object> map) {
    }

    @Override
    public void onFilterReset() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An empty station list is not saved.
        if (CheckUtil.isNotEmptyList(stationList)) {
            outState.putParcelableArrayList("sub_list", stationList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        StatusBarUtil.setTransparentStatusBar(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * The map view and location client are released with the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onBusLineSearched(BusLineResult busLineResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // Results are used only for the latest query, so a reply to an older search is
            // ignored.
            if (busLineResult != null && busLineResult.getQuery() != null && busLineResult.getQuery().equals(busLineQuery)) {
                busLines = busLineResult.getBusLines();
                if (busLines.size() == 0) {
                    SnackbarUtils.showStatusSnackbar(activity, "抱歉，未能搜索到相关数据", ToastStyle.WARNING);
                    return;
                }
                BusLineItem busLine = busLines.get(0);
                List<BusStationItem> busStations = busLine.getBusStations();
                List<LatLng> points = new ArrayList<>();
                if (CheckUtil.isNotEmptyList(busStations)) {
                    stationList.clear();
                    for (BusStationItem station : busStations) {
                        points.add(new LatLng(station.getLatLonPoint().getLatitude(), station.getLatLonPoint().getLongitude()));
                        SubBusBean bean = new SubBusBean();
                        bean.setLatitude(station.getLatLonPoint().getLatitude());
                        bean.setLongitude(station.getLatLonPoint().getLongitude());
                        bean.setName(station.getBusStationName());
                        stationList.add(bean);
                    }
                }
                // The old line is cleared before the new polyline is drawn.
                clearMapOverlays("0");
                stationPolyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(10).color(Color.argb(255, 43, 136, 232)));
                showBusLineStations();
            } else {
                SnackbarUtils.showStatusSnackbar(this, "抱歉，未能搜索到相关数据", ToastStyle.WARNING);
            }
        } else {
            SnackbarUtils.showTSnackbar(this, "抱歉，未能搜索到相关数据", ToastStyle.WARNING);
        }
    }

    @Override
    public void onBusStationSearched(BusStationResult busStationResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (busStationResult != null && busStationResult.getBusStations().size() > 0) {
                BusLineItem busLine = busStationResult.getBusStations().get(0).getBusLineItems().get(0);
                // The line name is cut at "(" and loses a leading "地铁" before the line is looked
                // up by id.
                subwayLineName = busLine.getBusLineName().split("\\(")[0];
                if (subwayLineName.startsWith("地铁")) {
                    subwayLineName = subwayLineName.substring(2);
                }
                searchBusLineById(busStationResult.getBusStations().get(0).getBusLineItems().get(0).getBusLineId());
            } else {
                SnackbarUtils.showTSnackbar(this, "抱歉，未能搜索到相关数据", ToastStyle.WARNING);
            }
        }
    }

    public final void showBusLineStations() {
        // The station whose coordinates match is chosen, falling back to a name match. When
        // several match, the last one wins.
        for (int i = 0; i < stationList.size(); i++) {
            if (stationLat == stationList.get(i).getLatitude() && stationLng == stationList.get(i).getLongitude()) {
                stationIndex = i;
            } else {
                if (stationName.equals(stationList.get(i).getName())) {
                    stationIndex = i;
                }
            }
        }
        updateStationMarker();
        moveCameraToZoom(stationLat, stationLng, searchRadius);
        drawSearchCircle(stationLat, stationLng, searchRadius);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    public final void searchPoi(String keyword) {
        MarkerViewFactory.showProgress(progressLayout);
        String cityName = CityManager.getCurrentCityId();
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", CityManager.getCityIdByName(cityName));
        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(centerLat, centerLng), 3000, true));
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    public final void searchBusStation(String name) {
        BusStationQuery stationQuery = new BusStationQuery(name, cityCode);
        BusStationSearch busStationSearch = null;
        try {
            busStationSearch = new BusStationSearch(HouseMapSearchActivity.this, stationQuery);
            busStationSearch.setOnBusStationSearchListener(this);
            busStationSearch.searchBusStationAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult.getPois().size() > 0) {
                stationLat = poiResult.getPois().get(0).getLatLonPoint().getLatitude();
                stationLng = poiResult.getPois().get(0).getLatLonPoint().getLongitude();
                searchBusStation(poiResult.getPois().get(0).getTitle());
                // The shown station name is the title up to the first "(".
                stationName = poiResult.getPois().get(0).getTitle().split("\\(")[0];
                subwayStationText.setText(stationName);
            } else {
                SnackbarUtils.showStatusSnackbar(this, "抱歉，未能搜索到相关数据", ToastStyle.WARNING);
            }
        } else {
            SnackbarUtils.showStatusSnackbar(this, "抱歉，未能搜索到相关数据", ToastStyle.WARNING);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (CheckUtil.isNotEmpty(regeocodeResult.getRegeocodeAddress().getNeighborhood())) {
                regeocodeName = regeocodeResult.getRegeocodeAddress().getNeighborhood() + "(" + regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + ")";
            } else if (CheckUtil.isNotEmpty(regeocodeResult.getRegeocodeAddress().getBuilding())) {
                regeocodeName = regeocodeResult.getRegeocodeAddress().getBuilding();
            } else {
                String resultAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                String[] split = new String[]{};
                if (resultAddress.contains(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber())) {
                    split = resultAddress.split(regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
                } else if (resultAddress.contains(regeocodeResult.getRegeocodeAddress().getTownship())) {
                    split = resultAddress.split(regeocodeResult.getRegeocodeAddress().getTownship());
                }
                if (split.length > 1 && CheckUtil.isNotEmpty(split[1])) {
                    regeocodeName = split[1];
                } else {
                    regeocodeName = regeocodeResult.getRegeocodeAddress().getStreetNumber().getStreet() + regeocodeResult.getRegeocodeAddress().getStreetNumber().getNumber();
                }
            }
            if (!CheckUtil.isNotEmpty(regeocodeName)) {
                return;
            }
            if (regeocodeResult.getRegeocodeAddress().getBuilding().contains(regeocodeName)) {
                regeocodeName = regeocodeResult.getRegeocodeAddress().getBuilding();
            } else {
                regeocodeName = regeocodeResult.getRegeocodeAddress().getBuilding() + regeocodeName;
            }
        } else {
            SnackbarUtils.showStatusSnackbar(activity, "抱歉，未能解析您的地理位置，请稍候再试", ToastStyle.WARNING);
        }
    }
}
