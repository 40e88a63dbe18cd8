package com.map.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.map.base.BltTextView;
import com.map.common.adapter.SelItemAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;
import com.gardevik.base.entity.FilterContentEntity;
import com.gardevik.base.entity.EvraRen;
import com.gardevik.base.entity.HouseListMoreFilterSectionEntity;
import com.gardevik.base.entity.HouseRentFilterEntity;
import com.gardevik.base.entity.HouseSortFilterEntity;
import com.gardevik.base.greendao.Area;
import com.gardevik.base.greendao.GreenDaoManager;
import com.gardevik.base.greendao.Sub;

import city.dialog.CityManager;
import city.dialog.ParamUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import listener.FilterListener;

import helper.CheckUtil;

import json.JsonUtil;

import listadapter.AreaAdapter;
import listadapter.SubwayAdapter;
import listadapter.AreaLevelAdapter;
import listadapter.SubwayLevelAdapter;
import listadapter.RentFilterAdapter;

import filter.FilterSectionAdapter;
import filter.SortFilterAdapter;

import section.FilterSectionFactory;

import shape.ShapeFactory;

import param.ParamMap;

/**
 * Holds the open/closed state of the filter drop-downs and caches their inflated views. Each show
 * method only builds its view while its flag is false; a second call closes every drop-down
 * through dismissPopups.
 */
public class CommonFilterUtil {

    public BltTextView tv_metro;
    public BltTextView tv_area;
    public BltTextView tv_rent;
    public BltTextView tv_more;
    public View view_cover;
    public boolean metroHasShow = false;
    public boolean areaHasShow = false;
    public boolean rentHasShow = false;
    public boolean moreHasShow = false;
    public boolean sortHasShow = false;
    public boolean metroAreaHasShow = false;
    public boolean metroHasInFilterArea = false;
    public View alterAreaView;
    public View rentView;
    public View moreView;
    public View sortView;
    public SubwayAdapter subwayAdapter;
    public Map<String, Object> filterParams;
    public final List<Sub> selectedSubs = new ArrayList<>();
    public Area selectedArea;
    public Sub selectedSub;
    public String fromRideTime;
    public String fromCompanyDistance;
    public final List<Area> selectedAreaList = new ArrayList<>();


    /**
     * 根据传入参数标记已选中的地铁线路
     */
    public static List<Sub> getSubwayList(Map<String, Object> intentParams) {
        // Only lines whose fid is "0" are loaded. Every checked flag is cleared first, so a list
        // reused from an earlier call keeps no stale marks.
        List<Sub> subwayList = GreenDaoManager.getInstance().obtainSubSet("fid", "0");
        for (Sub subway : subwayList) {
            subway.setChecked(false);
        }

        //判断是否有传递参数  选中已经选中的地铁 目前只能选中一个
        if (intentParams != null && intentParams.size() != 0) {
            // Only the first id of a comma-separated subway_ids is resolved. A line is checked
            // when it matches that id or that id's fid, so a station id checks its parent line.
            if (intentParams.containsKey("subway_ids")) {
                String ids = (String) intentParams.get("subway_ids");
                Sub subway;
                if (ids.contains(",")) {
                    subway = GreenDaoManager.getInstance().obtainSub("id", ids.split(",")[0]);
                } else {
                    subway = GreenDaoManager.getInstance().obtainSub("id", (String) intentParams.get("subway_ids"));
                }
                // An unknown id is replaced by an empty Sub, so the loop below compares against
                // null ids. A line is then checked only if its own id is null.
                if (subway == null) {
                    subway = new Sub();
                }

                for (Sub sub : subwayList) {
                    if (sub.getId().equals(subway.getFid()) || sub.getId().equals(subway.getId())) {
                        sub.setChecked(true);
                    } else {
                        sub.setChecked(false);
                    }
                }
            }
        }
        return subwayList;
    }

    /**
     * 转换HouseFilter
     */
    public static EvraRen toEvraRen(Map<String, Object> param) {
        EvraRen evraRen = new EvraRen();
        Iterator<String> iterator = param.keySet().iterator();
        String key;

        try {
            while (iterator.hasNext()) {
                key = iterator.next();
                // Every key is matched against the declared field names of EvraRen. Keys with
                // no field of the same name are skipped. A value whose type does not fit the field
                // throws IllegalArgumentException, and that exception is not caught here.
                Field[] declaredFields = EvraRen.class.getDeclaredFields();
                for (Field declaredField : declaredFields) {
                    if (declaredField.getName().equals(key)) {
                        declaredField.setAccessible(true);
                        declaredField.set(evraRen, param.get(key));
                    }
                }
            }
            // house_type is always taken from house_type_ids, even if the map also had a
            // house_type key. It becomes null when house_type_ids is missing.
            Field house_type = EvraRen.class.getDeclaredField("house_type");
            house_type.setAccessible(true);
            house_type.set(evraRen, param.get("house_type_ids"));
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException ex) {
            ex.printStackTrace();
        }
        return evraRen;
    }

    /**
     * 转换通过Id 找出 子级对应的父级
     */
    public static String resolveAreaFid(String id) {
        // A null or empty id yields "". With several ids, only the first one decides the parent.
        if (CheckUtil.isNotEmpty(id)) {
            if (id.contains(",")) {
                Area area = GreenDaoManager.getInstance().obtainArea("id", id.split(",")[0]);
                return area != null ? area.getFid() : "";
            } else {
                // An id divisible by 100 counts as a parent itself and is returned as is. For
                // example, "11000" gives "11000", while "11001" is looked up for its fid. A
                // non-numeric id throws NumberFormatException.
                if (Integer.parseInt(id) % 100 == 0) {
                    return id;
                } else {
                    Area area = GreenDaoManager.getInstance().obtainArea("id", id);
                    return area != null ? area.getFid() : "";
                }
            }
        }
        return "";
    }

    /**
     * Same rule as resolveAreaFid, applied to subway stations. An id divisible by 100 is treated
     * as a line id, for example "100".
     */
    public static String resolveSubFid(String id) {
        if (CheckUtil.isNotEmpty(id)) {
            if (id.contains(",")) {
                Sub sub = GreenDaoManager.getInstance().obtainSub("id", id.split(",")[0]);
                return sub != null ? sub.getFid() : "";
            } else {
                // A non-numeric id throws NumberFormatException here.
                if (Integer.parseInt(id) % 100 == 0) {
                    return id;
                } else {
                    Sub sub = GreenDaoManager.getInstance().obtainSub("id", id);
                    return sub != null ? sub.getFid() : "";
                }
            }
        }
        return "";
    }

    //如果第一项是不限 则只需要判断 自身已经选中否选中
    //不是不限 则 第一项永远为非选中状态
    public static void toggleItemCheck(List<?> list, int position) {
        // Item 0 is taken to be the "不限" entry. Checking it clears every other item. Toggling any
        // other item always unchecks item 0, so "不限" and specific picks never stay checked
        // together.
        if (!CheckUtil.isNotEmptyList(list)) return;
        if (position == 0) {
            if (list.get(0) instanceof Sub) {
                ((Sub) list.get(0)).setChecked(!((Sub) list.get(0)).getChecked());
                // getChecked() is unboxed here, so a null flag on item 0 throws. Positions above 0
                // handle null as "becomes checked".
                if (((Sub) list.get(0)).getChecked()) {
                    for (int i = 1; i < list.size(); i++) {
                        ((Sub) list.get(i)).setChecked(false);
                    }
                }
            } else if (list.get(0) instanceof Area) {
                ((Area) list.get(0)).setChecked(!((Area) list.get(0)).getChecked());
                if (((Area) list.get(0)).getChecked()) {
                    for (int i = 1; i < list.size(); i++) {
                        ((Area) list.get(i)).setChecked(false);
                    }
                }
            }
        } else {
            if (list.get(0) instanceof Sub) {
                ((Sub) list.get(0)).setChecked(false);
            } else if (list.get(0) instanceof Area) {
                ((Area) list.get(0)).setChecked(false);
            }

            // An item whose checked flag is null becomes checked on its first tap.
            if (list.get(position) instanceof Sub) {
                if (((Sub) list.get(position)).getChecked() == null) {
                    ((Sub) list.get(position)).setChecked(true);
                } else {
                    ((Sub) list.get(position)).setChecked(!((Sub) list.get(position)).getChecked());
                }
            } else if (list.get(position) instanceof Area) {
                if (((Area) list.get(position)).getChecked() == null) {
                    ((Area) list.get(position)).setChecked(true);
                } else {
                    ((Area) list.get(position)).setChecked(!((Area) list.get(position)).getChecked());
                }
            }
        }
    }

    /**
     * With subItem true, this behaves exactly like toggleItemCheck. With subItem false, the list
     * is single-choice: every item is cleared first, then the tapped item is toggled.
     */
    public static void selectItemCheck(List<?> list, int position, boolean subItem) {
        if (!CheckUtil.isNotEmptyList(list)) return;
        if (subItem) {
            if (position == 0) {
                if (list.get(0) instanceof Sub) {
                    ((Sub) list.get(0)).setChecked(!((Sub) list.get(0)).getChecked());
                    if (((Sub) list.get(0)).getChecked()) {
                        for (int i = 1; i < list.size(); i++) {
                            ((Sub) list.get(i)).setChecked(false);
                        }
                    }
                } else if (list.get(0) instanceof Area) {
                    ((Area) list.get(0)).setChecked(!((Area) list.get(0)).getChecked());
                    if (((Area) list.get(0)).getChecked()) {
                        for (int i = 1; i < list.size(); i++) {
                            ((Area) list.get(i)).setChecked(false);
                        }
                    }
                }
            } else {
                if (list.get(0) instanceof Sub) {
                    ((Sub) list.get(0)).setChecked(false);
                } else if (list.get(0) instanceof Area) {
                    ((Area) list.get(0)).setChecked(false);
                }

                if (list.get(position) instanceof Sub) {
                    if (((Sub) list.get(position)).getChecked() == null) {
                        ((Sub) list.get(position)).setChecked(true);
                    } else {
                        ((Sub) list.get(position)).setChecked(!((Sub) list.get(position)).getChecked());
                    }
                } else if (list.get(position) instanceof Area) {
                    if (((Area) list.get(position)).getChecked() == null) {
                        ((Area) list.get(position)).setChecked(true);
                    } else {
                        ((Area) list.get(position)).setChecked(!((Area) list.get(position)).getChecked());
                    }
                }
            }
        } else {
            if (list.get(position) instanceof Sub) {
                // Because all flags were just set to false, the toggle that follows always ends
                // with the tapped item checked. Tapping a checked item again does not uncheck it.
                for (int i = 0; i < list.size(); i++) {
                    ((Sub) list.get(i)).setChecked(false);
                }
                if (((Sub) list.get(position)).getChecked() == null) {
                    ((Sub) list.get(position)).setChecked(true);
                } else {
                    ((Sub) list.get(position)).setChecked(!((Sub) list.get(position)).getChecked());
                }
            } else if (list.get(position) instanceof Area) {
                for (int i = 0; i < list.size(); i++) {
                    ((Area) list.get(i)).setChecked(false);
                }
                if (((Area) list.get(position)).getChecked() == null) {
                    ((Area) list.get(position)).setChecked(true);
                } else {
                    ((Area) list.get(position)).setChecked(!((Area) list.get(position)).getChecked());
                }
            }
        }
    }

    /**
     * Marks exactly one item at position as checked and clears the rest. A position outside the
     * list leaves everything unchecked.
     */
    public static void setOnlyItemChecked(List<?> list, int position) {
        if (!CheckUtil.isNotEmptyList(list)) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof Sub) {
                if (i == position) {
                    ((Sub) list.get(i)).setChecked(true);
                } else {
                    ((Sub) list.get(i)).setChecked(false);
                }
            } else if (list.get(i) instanceof Area) {
                if (i == position) {
                    ((Area) list.get(i)).setChecked(true);
                } else {
                    ((Area) list.get(i)).setChecked(false);
                }
            }
        }
    }

    /**
     * 排序弹窗
     */
    public void showSortPopup(@NonNull Activity context, ViewGroup parent, Map<String, Object> params, boolean withTransform, FilterListener listener) {
        // Toggles the sort drop-down. The last chosen entries are kept as the view's tag, so
        // reopening shows that choice instead of the one from params.
        if (!sortHasShow) {
            if (sortView == null) {
                sortView = LayoutInflater.from(context).inflate(R.layout.layout_popup_rent, parent, false);
            }
            View sortContent = sortView;

            // The tag list is shared with the click handler below. It is also read by
            // getSortParams, so both see the same selection.
            List<HouseSortFilterEntity> data = sortContent.getTag() != null ? (List<HouseSortFilterEntity>) sortContent.getTag() : getSortEntities(params);
            ListView lvFilterContent = sortContent.findViewById(R.id.lv_filter_rent);
            SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(context, data);
            sortFilterAdapter.setSelectable(true);
            sortFilterAdapter.setWithTransform(withTransform);
            lvFilterContent.setAdapter(sortFilterAdapter);
            // Single choice: only the tapped row stays selected. The tag is saved before the
            // listener is called because getSortParams reads it from sortView.
            lvFilterContent.setOnItemClickListener((parent1, view, position, id) -> {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIs_selected(i == position);
                }
                sortFilterAdapter.notifyDataSetChanged();
                sortContent.setTag(data);
                listener.onSortFilter(getSortParams(params, true));
                dismissPopups(context, parent);
                SensorsDataAutoTrackHelper.trackListView(parent1, view, position);
            });
            // Tapping the cover closes the drop-down without applying a choice. refresh is false.
            sortContent.findViewById(R.id.house_rent_cover).setOnClickListener(v -> {
                listener.onSortFilter(getSortParams(params, false));
                dismissPopups(context, parent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            parent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            // The cached view may still be attached to an earlier parent. addView throws if the
            // child already has a parent.
            if (sortContent.getParent() != null) {
                ((ViewGroup) sortContent.getParent()).removeView(sortContent);
            }
            parent.addView(sortContent);
            sortHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    /**
     * sort_way "0" is the default order, so it does not count as an active filter. When nothing is
     * selected, sort_way is absent and has_filter is false.
     */
    public final Map<String, Object> getSortParams(Map<String, Object> params, boolean select) {
        Map<String, Object> sortParams = new HashMap<>();
        List<HouseSortFilterEntity> data = sortView != null && sortView.getTag() != null ? (List<HouseSortFilterEntity>) sortView.getTag() : getSortEntities(params);
        boolean hasFilter = false;
        for (HouseSortFilterEntity entity : data) {
            if (entity.isIs_selected()) {
                sortParams.put("sort_way", entity.getSort_way());
                hasFilter = !"0".equals(entity.getSort_way());
            }
        }
        sortParams.put("has_filter", hasFilter);
        sortParams.put("refresh", select);
        return sortParams;
    }

    /**
     * Drops the cached drop-down views so the next show call inflates fresh ones and starts
     * without any tag-held selections. subwayPopupView and areaListFilter are not reset here.
     */
    public void resetAllViews() {
        metroPopupView = null;
        areaPopupView = null;
        rentView = null;
        moreView = null;
        sortView = null;
    }

    /**
     * Builds the fixed sort options with "0" selected. If params carries sort_way, the match is
     * selected instead. An unmatched sort_way leaves nothing selected.
     */
    public final List<HouseSortFilterEntity> getSortEntities(Map<String, Object> params) {
        List<HouseSortFilterEntity> data = JsonUtil.parseList("[{\"is_selected\":true,\"content_name\":\"综合排序\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"价格从低到高\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"价格从高到低\",\"sort_way\":\"2\"},{\"is_selected\":false,\"content_name\":\"距离当前位置最近\",\"sort_way\":\"3\"}]", HouseSortFilterEntity.class);
        if (params != null && params.size() != 0 && params.containsKey("sort_way")) {
            for (HouseSortFilterEntity entity : data) {
                // The comparison uses equals against the map value, so a non-String sort_way in
                // params never matches.
                if (entity.getSort_way().equals(params.get("sort_way"))) {
                    entity.setIs_selected(true);
                } else {
                    entity.setIs_selected(false);
                }
            }
        }
        return data;
    }

    /**
     * 租金弹窗
     */
    public void showRentPopup(Context context, LinearLayout parent, Map<String, Object> intentParams, FilterListener listener) {
        // Toggles the price drop-down. It follows the same tag-caching pattern as the sort
        // drop-down.
        if (!rentHasShow) {
            if (rentView == null) {
                rentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_rent, parent, false);
            }
            View rentContent = rentView;
            // Consumes every touch so that taps inside the drop-down do not reach the views
            // underneath.
            rentContent.setOnTouchListener((view, motionEvent) -> true);
            List<HouseRentFilterEntity> data = rentContent.getTag() != null ? (List<HouseRentFilterEntity>) rentContent.getTag() : getRentEntities(intentParams);
            ListView lvFilterContent = rentContent.findViewById(R.id.lv_filter_rent);
            RentFilterAdapter rentFilterAdapter = new RentFilterAdapter(context, data);
            lvFilterContent.setAdapter(rentFilterAdapter);
            lvFilterContent.setOnItemClickListener((parent1, view, position, id) -> {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setIs_selected(i == position);
                }
                rentFilterAdapter.notifyDataSetChanged();
                rentContent.setTag(data);
                listener.onRentFilter(buildRentParams(intentParams, true));
                dismissPopups(context, parent);
                SensorsDataAutoTrackHelper.trackListView(parent1, view, position);
            });
            rentContent.findViewById(R.id.house_rent_cover).setOnClickListener(v -> {
                listener.onRentFilter(buildRentParams(intentParams, false));
                dismissPopups(context, parent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            parent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            if (rentContent.getParent() != null) {
                ((ViewGroup) rentContent.getParent()).removeView(rentContent);
            }
            parent.addView(rentContent);
            rentHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    /**
     * has_filter is false only for the "不限" row. refresh tells the listener whether the list
     * should reload, which is true only after a row tap.
     */
    public Map<String, Object> buildRentParams(Map<String, Object> params, boolean select) {
        List<HouseRentFilterEntity> data = rentView != null && rentView.getTag() != null ? (List<HouseRentFilterEntity>) rentView.getTag() : getRentEntities(params);
        Map<String, Object> rentParams = new HashMap<>();
        for (HouseRentFilterEntity entity : data) {
            if (entity.isIs_selected()) {
                rentParams.put("start_price", entity.getStart_price());
                rentParams.put("end_price", entity.getEnd_price());
                rentParams.put("content_name", entity.getContent_name());
                // With no row selected, the map holds only refresh.
                rentParams.put("has_filter", !"不限".equals(entity.getContent_name()));
            }
        }
        rentParams.put("refresh", select);
        return rentParams;
    }

    /**
     * A preset row is selected only when both start_price and end_price equal the params values.
     * For example, "1500" and "2000" select "1500-2000". Any other pair leaves all rows
     * unselected.
     */
    public final List<HouseRentFilterEntity> getRentEntities(Map<String, Object> params) {
        List<HouseRentFilterEntity> data = JsonUtil.parseList("[{\"is_selected\":true,\"content_name\":\"不限\",\"start_price\":\"0\",\"end_price\":\"\"},{\"is_selected\":false,\"content_name\":\"1500以下\",\"start_price\":\"0\",\"end_price\":\"1500\"},{\"is_selected\":false,\"content_name\":\"1500-2000\",\"start_price\":\"1500\",\"end_price\":\"2000\"},{\"is_selected\":false,\"content_name\":\"2000-3000\",\"start_price\":\"2000\",\"end_price\":\"3000\"},{\"is_selected\":false,\"content_name\":\"3000-4000\",\"start_price\":\"3000\",\"end_price\":\"4000\"},{\"is_selected\":false,\"content_name\":\"4000-5000\",\"start_price\":\"4000\",\"end_price\":\"5000\"},{\"is_selected\":false,\"content_name\":\"5000以上\",\"start_price\":\"5000\",\"end_price\":\"\"}]", HouseRentFilterEntity.class);
        if (params != null && params.size() != 0 && params.containsKey("start_price") && params.containsKey("end_price")) {
            for (HouseRentFilterEntity entity : data) {
                if (entity.getStart_price().equals(params.get("start_price")) && entity.getEnd_price().equals(params.get("end_price"))) {
                    entity.setIs_selected(true);
                } else {
                    entity.setIs_selected(false);
                }
            }
        }
        return data;
    }

    public enum FilterListType {
        HOUSE_LIST,
        TOPIC_LIST,
        APARTMENT_LIST,
        COMMUTE_FIND_HOUSE
    }

    public void showMoreFilterHouseList(@NonNull Context context, ViewGroup parent, Map<String, Object> intentParams, FilterListener listener) {
        showMoreFilterPopup(context, parent, intentParams, listener, FilterListType.HOUSE_LIST);
    }

    /**
     * This is the "more" drop-down for TOPIC_LIST. It always uses roommateSections. parent's tag
     * "more_section_clear" marks that the user cleared the sections and has not confirmed yet.
     */
    public void showTopicMorePopup(Context context, LinearLayout parent, Map<String, Object> intentParams, FilterListener listener) {
        if (!moreHasShow) {
            if (moreView == null) {
                moreView = LayoutInflater.from(context).inflate(R.layout.layout_popup_more_filter, parent, false);
            }
            View moreContent = moreView;
            List<HouseListMoreFilterSectionEntity> sections;
            //先判断是不是用户主动刷新的...
            if (moreContent.getTag() != null) {
                sections = (List<HouseListMoreFilterSectionEntity>) moreContent.getTag();
            } else {
                if ("more_section_clear".equals(parent.getTag())) {
                    sections = FilterSectionFactory.roommateSections();
                } else {
                    sections = getMoreSections(intentParams, FilterListType.TOPIC_LIST);
                }
            }
            ListView lvFilterSection = moreContent.findViewById(R.id.lv_filter_section);
            FilterSectionAdapter filterSectionAdapter = new FilterSectionAdapter(context, sections, moreContent);
            lvFilterSection.setAdapter(filterSectionAdapter);
            // Clearing drops the cached sections and marks the parent, so confirm builds params
            // from defaults rather than from intentParams.
            moreContent.findViewById(R.id.tv_clear).setOnClickListener(v -> {
                moreContent.setTag(null);
                parent.setTag("more_section_clear");
                filterSectionAdapter.setSections(FilterSectionFactory.roommateSections());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            moreContent.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                dismissPopups(context, parent);
                // After a clear, params are built with null so none of the intentParams values
                // come back. The marker is removed only after that build.
                if ("more_section_clear".equals(parent.getTag())) {
                    listener.onMoreFilter(buildMoreFilterParams(null, true, FilterListType.TOPIC_LIST));
                    parent.setTag(null);
                } else {
                    listener.onMoreFilter(buildMoreFilterParams(intentParams, true, FilterListType.TOPIC_LIST));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            moreContent.findViewById(R.id.house_more_cover).setOnClickListener(v -> {
                dismissPopups(context, parent);
                listener.onMoreFilter(buildMoreFilterParams(intentParams, false, FilterListType.TOPIC_LIST));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            parent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            if (moreContent.getParent() != null) {
                ((ViewGroup) moreContent.getParent()).removeView(moreContent);
            }
            parent.addView(moreContent);
            moreHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    /**
     * Shared "more" drop-down for every list type. COMMUTE_FIND_HOUSE anchors the list to the
     * bottom, below the title bar and status bar, with rounded bottom corners. Other types show a
     * list 350dp high from the top.
     */
    public void showMoreFilterPopup(@NonNull Context context, ViewGroup parent, Map<String, Object> intentParams, FilterListener listener, FilterListType type) {
        if (!moreHasShow) {
            if (moreView == null) {
                moreView = LayoutInflater.from(context).inflate(R.layout.layout_popup_more_filter, parent, false);
            }
            View moreContent = moreView;
            ListView lvFilterSection = moreContent.findViewById(R.id.lv_filter_section);
            if (moreContent instanceof LinearLayout) {
                LinearLayout linearLayout = (LinearLayout) moreContent;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lvFilterSection.getLayoutParams();
                if (type == FilterListType.COMMUTE_FIND_HOUSE) {
                    linearLayout.setGravity(Gravity.BOTTOM);
                    lvFilterSection.setBackground(new ShapeFactory.Builder().setCornerRadii(0, 0, CheckUtil.dp2px(context, 10), CheckUtil.dp2px(context, 10)).setSolidColor(Color.WHITE).build());
                    layoutParams.topMargin = context.getResources().getDimensionPixelSize(R.dimen.title_bar_height) + CheckUtil.getStatusBarHeight(context);
                    // Height 0 with weight 1 lets the list fill the space left after topMargin.
                    layoutParams.height = 0;
                    layoutParams.weight = 1;
                    lvFilterSection.setLayoutParams(layoutParams);
                } else {
                    linearLayout.setGravity(Gravity.TOP);
                    lvFilterSection.setBackgroundColor(Color.WHITE);
                    layoutParams.topMargin = 0;
                    layoutParams.height = CheckUtil.dp2px(context, 350);
                    layoutParams.weight = 0;
                    lvFilterSection.setLayoutParams(layoutParams);
                }
            }
            List<HouseListMoreFilterSectionEntity> sections;
            //先判断是不是用户主动刷新的...
            if (moreContent.getTag() != null) {
                sections = (List<HouseListMoreFilterSectionEntity>) moreContent.getTag();
            } else {
                if ("more_section_clear".equals(parent.getTag())) {
                    sections = FilterSectionFactory.buildFilterSections(type);
                } else {
                    sections = getMoreSections(intentParams, type);
                }
            }
            FilterSectionAdapter filterSectionAdapter = new FilterSectionAdapter(context, sections, moreContent);
            lvFilterSection.setAdapter(filterSectionAdapter);
            moreContent.findViewById(R.id.tv_clear).setOnClickListener(v -> {
                if (moreView != null)
                    moreContent.setTag(null);
                parent.setTag("more_section_clear");
                filterSectionAdapter.setSections(FilterSectionFactory.buildFilterSections(type));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            moreContent.findViewById(R.id.btn_sure).setOnClickListener(v -> {
                dismissPopups(context, parent);
                if ("more_section_clear".equals(parent.getTag())) {
                    listener.onMoreFilter(buildMoreFilterParams(null, true, type));
                    parent.setTag(null);
                } else {
                    listener.onMoreFilter(buildMoreFilterParams(intentParams, true, type));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Tapping outside the list closes it. For COMMUTE_FIND_HOUSE no callback follows.
            // Other types report the current sections with refresh false.
            moreContent.setOnClickListener(v -> {
                dismissPopups(context, parent);
                if (type != FilterListType.COMMUTE_FIND_HOUSE) {
                    listener.onMoreFilter(buildMoreFilterParams(intentParams, false, type));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            parent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            if (moreContent.getParent() != null) {
                ((ViewGroup) moreContent.getParent()).removeView(moreContent);
            }
            parent.addView(moreContent);
            moreHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    /**
     * Fills the default sections of the given type from params. TOPIC_LIST and any type not named
     * get roommateSections.
     */
    public final List<HouseListMoreFilterSectionEntity> getMoreSections(Map<String, Object> params, FilterListType type) {
        final List<HouseListMoreFilterSectionEntity> sections;
        if (type == FilterListType.HOUSE_LIST) {
            sections = FilterSectionFactory.buildFilterSections(type);
        } else if (type == FilterListType.APARTMENT_LIST) {
            sections = FilterSectionFactory.buildFilterSections(type);
        } else if (type == FilterListType.COMMUTE_FIND_HOUSE) {
            sections = FilterSectionFactory.buildFilterSections(type);
        } else {
            sections = FilterSectionFactory.roommateSections();
        }
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                //找到对应的param 组装到对应的field
                if (!"content_name".equals(key) && !"has_filter".equals(key) && !"distance".equals(key) && !"is_index".equals(key) && !"refresh".equals(key) && !"house_list_entrance".equals(key)) {
                    // A value of "0" means "unset" and is skipped, except for hire_way, where "0"
                    // is a real choice.
                    if (!"hire_way".equals(key) && "0".equals(params.get(key))) {
                        continue;
                    }
                    for (HouseListMoreFilterSectionEntity section : sections) {
                        // choice_mode: 1 单选, 2 多选, 3 价格区间
                        if (section.getChoice_mode() == 3 && "start_price".equals(key)) {
                            section.setStart_price((String) params.get("start_price"));
                            section.setEnd_price((String) params.get("end_price"));
                            break;
                        } else if (section.getSection_data().get(0).getField_name().equals(key) || section.getChoice_mode() == 2) {
                            if (section.getChoice_mode() == 2) {
                                for (FilterContentEntity entity : section.getSection_data()) {
                                    if (entity.getField_name().equals(key)) {
                                        entity.setCurrent_status((String) params.get(key));
                                    }
                                }
                            } else if (section.getChoice_mode() == 1) {
                                section.setSection_id((String) params.get(key));
                                section.setSection_key(key);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return sections;
    }

    /**
     * Turns the sections into request params. Cached sections on moreView win over intentParams.
     * An empty start price becomes "0". has_filter is true if any price, single choice or multi
     * choice is active.
     */
    public Map<String, Object> buildMoreFilterParams(Map<String, Object> intentParams, boolean select, FilterListType type) {
        Map<String, Object> moreParams = new HashMap<>();
        List<HouseListMoreFilterSectionEntity> sections = moreView != null && moreView.getTag() != null ? (List<HouseListMoreFilterSectionEntity>) moreView.getTag() : getMoreSections(intentParams, type);
        boolean hasFilter = false;
        boolean hasMulti = false;
        String start = "0", end = "";
        for (HouseListMoreFilterSectionEntity entity : sections) {
            if (entity.getChoice_mode() == 3) {
                start = TextUtils.isEmpty(entity.getStart_price()) ? "0" : entity.getStart_price();
                end = entity.getEnd_price();
                moreParams.put("start_price", start);
                moreParams.put("end_price", end);
                // The price counts as a filter unless it is the default range, which has start "0"
                // and an empty end.
                if (!"0".equals(start) || !TextUtils.isEmpty(end)) {
                    hasFilter = true;
                }
            } else if (entity.getChoice_mode() == 1) {
                moreParams.put(entity.getSection_data().get(0).getField_name(), entity.getSection_id());
                // A single-choice id of "0" or an empty id is the default and does not set
                // has_filter.
                if (CheckUtil.isNotEmpty(entity.getSection_id()) && !"0".equals(entity.getSection_id())) {
                    hasFilter = true;
                }
            } else {
                for (FilterContentEntity entity1 : entity.getSection_data()) {
                    moreParams.put(entity1.getField_name(), entity1.getCurrent_status());
                    // A multi-choice item counts as active when its current status equals its
                    // checked status. getChecked_status() must not be null here.
                    if (entity1.getChecked_status().equals(entity1.getCurrent_status())) {
                        hasMulti = true;
                    }
                }
            }
        }
        // Commute search always sends a price range, even when its sections had no price section.
        if (type == FilterListType.COMMUTE_FIND_HOUSE) {
            if (!moreParams.containsKey("start_price"))
                moreParams.put("start_price", "0");
            if (!moreParams.containsKey("end_price"))
                moreParams.put("end_price", "");
        }

        moreParams.put("has_filter", hasFilter | hasMulti);
        moreParams.put("refresh", select);
        return moreParams;
    }

    /**
     * 根据参数标记选中线路下的地铁站
     */
    public List<Sub> buildCheckedSubwayList(Map<String, Object> params, List<Sub> subs) {
        // Loads the stations of the last checked line. If no line is checked, the list stays
        // empty.
        List<Sub> check = new ArrayList<>();
        for (Sub subway : subs) {
            // getChecked() is unboxed, so a line with a null flag throws here.
            if (subway.getChecked()) {
                check = GreenDaoManager.getInstance().obtainSubSet("fid", subway.getId());
            }
        }

        if (params != null && params.containsKey("subway_ids")) {
            String[] strings = ((String) params.get("subway_ids")).split(",");
            for (Sub subway : check) {
                // A station is checked when its id is any of the ids in subway_ids.
                subway.setChecked(false);
                for (String string : strings) {
                    if (subway.getId().equals(string)) {
                        subway.setChecked(true);
                    }
                }
            }
            // A station choice overrides a distance filter.
            params.remove("distance");
        } else {
            for (Sub sub : check) {
                sub.setChecked(false);
            }
        }
        return check;
    }

    /**
     * Same as buildCheckedAreaList for stations. An area is checked when its id is in area_ids,
     * and missing area_ids clears all flags.
     */
    public static List<Area> buildCheckedAreaList(Map<String, Object> intentParams, List<Area> area) {
        List<Area> check = new ArrayList<>();
        for (Area area1 : area) {
            if (area1.getChecked() != null && area1.getChecked()) {
                check = GreenDaoManager.getInstance().obtainAreaSet("fid", area1.getId());
            }
        }
        if (intentParams != null && intentParams.containsKey("area_ids")) {
            String[] strings = ((String) intentParams.get("area_ids")).split(",");
            if (strings.length > 0) {
                for (Area area2 : check) {
                    area2.setChecked(false);
                    for (String string : strings) {
                        if (string.equals(area2.getId())) {
                            area2.setChecked(true);
                        }
                    }
                }
            }
        } else {
            for (Area area1 : check) {
                area1.setChecked(false);
            }
        }
        return check;
    }

    public static List<Area> getAreaList(Map<String, Object> all) {
        // Loads the current city's districts and drops the first entry. Item 0 is the one the rest
        // of the code treats as "不限" or "附近".
        List<Area> areaList = GreenDaoManager.getInstance().obtainAreaSet("fid", CityManager.getCurrentCityId());
        if (CheckUtil.isNotEmptyList(areaList)) areaList.remove(0);

        if (all == null || all.size() == 0) return areaList;
        // area_ids takes precedence over distance. A non-empty distance without area_ids removes
        // both area_ids and subway_ids. The map passed in is modified.
        if (all.containsKey("area_ids")) {
            all.remove("distance");
            String id = (String) all.get("area_ids");
            Area area;
            if (id.contains(",")) {
                area = GreenDaoManager.getInstance().obtainArea("id", id.split(",")[0]);
            } else {
                area = GreenDaoManager.getInstance().obtainArea("id", id);
            }
            // For an unknown id, an empty Area makes the match below depend on null ids.
            if (area == null) {
                area = new Area();
            }

            for (Area sub : areaList) {
                sub.setChecked(sub.getId().equals(area.getFid()) || sub.getId().equals(area.getId()));
            }

        } else if (all.containsKey("distance")) {
            if (CheckUtil.isNotEmpty((String) all.get("distance"))) {
                all.remove("area_ids");
                all.remove("subway_ids");
            }
        }
        return areaList;
    }

    /**
     * Builds the level-three list for the checked district. The whole-district entry ("全"+name,
     * using the district's own id) is prepended. Under "附近", a "不限" entry is appended instead.
     */
    public static List<Area> buildAreaList(Map<String, Object> params, List<Area> fids) {
        List<Area> areas = new ArrayList<>();
        Area area = new Area();
        // The same Area instance is used for every checked district. With more than one checked,
        // the list from the last one wins.
        for (Area fid : fids) {
            if (fid.getChecked() != null && fid.getChecked()) {
                areas = GreenDaoManager.getInstance().obtainAreaSet("fid", fid.getId());
                if ("附近".equals(fid.getName())) {
                    area.setName("不限");
                    area.setId("21004");
                    area.setFid("11000");
                    areas.add(areas.size(), area);
                } else {
                    area.setName("全" + fid.getName());
                    area.setId(fid.getId());
                    area.setFid(fid.getId());
                    areas.add(0, area);
                }
            }
        }

        // With no district checked, the distance list under fid "11000" is shown, with "不限"
        // appended.
        if (areas.size() == 0) {
            areas = GreenDaoManager.getInstance().obtainAreaSet("fid", "11000");
            area.setName("不限");
            area.setId("21004");
            areas.add(areas.size(), area);
        }

        if (params != null) {
            if (params.containsKey("area_ids")) {
                String[] stringIds = ((String) params.get("area_ids")).split(",");
                if (stringIds.length > 0) {
                    for (Area area1 : areas) {
                        for (String stringId : stringIds) {
                            if (stringId.equals(area1.getId())) {
                                area1.setChecked(true);
                            }
                        }
                    }
                    //有商圈时商圈优先
                    params.remove("distance");
                }
            } else if (params.containsKey("distance")) {
                // An empty distance returns early, so area_ids and subway_ids are left in place.
                String distance = (String) params.get("distance");
                if (TextUtils.isEmpty(distance)) return areas;
                for (int i = 0; i < areas.size(); i++) {
                    if ("0".equals(distance)) {
                        // Distance "0" checks only item 0, and only when that item is a distance
                        // entry (fid "11000").
                        areas.get(i).setChecked(i == 0 && areas.get(0).getFid().equals("11000"));
                    } else if ("960".equals(distance)) {
                        // "960" selects position 5, which is the reverse of getDistanceValue(5).
                        areas.get(i).setChecked(i == 5);
                    } else {
                        // Other distances are in kilometres and are matched by label. For example,
                        // "0.5" becomes 500 and matches "500米". A non-numeric value throws
                        // NumberFormatException.
                        int meter = (int) (Float.parseFloat(distance) * 1000f);
                        areas.get(i).setChecked(TextUtils.equals(meter + "米", areas.get(i).getName()));
                    }
                }
                //有距离时距离优先
                params.remove("area_ids");
                params.remove("subway_ids");
            } else {
                for (Area area1 : areas) {
                    area1.setChecked(false);
                }
            }
        } else {
            // With null params, only entries named with "智能范围" are checked.
            for (Area area1 : areas) {
                //默认智能范围
                area1.setChecked(area1.getName().contains("智能范围"));
            }
        }
        return areas;
    }

    /**
     * 根据传递过来的参数 确定Subway List
     */
    public static List<Sub> buildSubwayList(Map<String, Object> params, List<Sub> fids) {
        // Builds the station list of the checked line, with a "不限" entry at index 0 that carries
        // the line's id. With no line checked, line "100" is used.
        List<Sub> subs = new ArrayList<>();
        Sub sub = new Sub();
        for (Sub fid : fids) {
            // getChecked() is unboxed, so a line with a null flag throws here.
            if (fid.getChecked()) {
                subs = GreenDaoManager.getInstance().obtainSubSet("fid", fid.getId());
                sub.setName("不限");
                sub.setId(fid.getId());
                sub.setFid(fid.getId());
            }
        }

        if (subs.size() == 0) {
            subs = GreenDaoManager.getInstance().obtainSubSet("fid", "100");
            sub.setName("不限");
            sub.setId("100");
            sub.setFid("100");
        }
        subs.add(0, sub);
        // Ids are only added as checked and never cleared, so flags left over from earlier edits
        // stay set. A station choice removes distance.
        if (params != null && params.containsKey("subway_ids")) {
            String[] stringIds = ((String) params.get("subway_ids")).split(",");
            for (Sub sub1 : subs) {
                for (String stringId : stringIds) {
                    if (sub1.getId().equals(stringId)) {
                        sub1.setChecked(true);
                    }
                }
            }
            params.remove("distance");
        } else {
            for (Sub com : subs) {
                com.setChecked(false);
            }
        }
        return subs;
    }

    /**
     * Refills params (the caller's selection list) with checked entries, then writes area_ids as a
     * comma-joined string into all (or a new map). Distance entries with fid "11000" are excluded.
     * For example, checked ids 2101 and 2102 give "2101,2102".
     */
    public static Map<String, Object> buildAreaParams(List<Area> params, List<Area> areas, Map<String, Object> all, boolean select) {
        StringBuilder ids = new StringBuilder();
        params.clear();
        for (Area area : areas) {
            if (area.getChecked() != null && area.getChecked() && !"11000".equals(area.getFid())) {
                ids.append(area.getId());
                ids.append(",");
                params.add(area);
            }
        }
        Map<String, Object> areaParams = all == null ? new ParamMap<>() : all;
        if (CheckUtil.isNotEmpty(ids.toString())) {
            areaParams.put("area_ids", ids.toString().substring(0, ids.toString().length() - 1));
        } else {
            areaParams.put("area_ids", "");
        }
        // A non-empty distance other than "0" also counts as a filter.
        areaParams.put("has_filter", CheckUtil.isNotEmpty(ids.toString()) || (CheckUtil.isNotEmpty((String) areaParams.get("distance")) && !"0".equals(areaParams.get("distance"))));
        areaParams.put("refresh", select);
        return areaParams;
    }

    /**
     * The "不限" entry's id goes into subway_ids, but the entry is kept out of the params list. For
     * example, only "不限" checked on line 100 gives subway_ids "100" and an empty list.
     */
    public static Map<String, Object> buildSubwayParams(List<Sub> params, List<Sub> subs, Map<String, Object> all, boolean select) {
        StringBuilder ids = new StringBuilder();
        params.clear();
        for (Sub com : subs) {
            if (com.getChecked() != null && com.getChecked()) {
                ids.append(com.getId());
                ids.append(",");
                if (!"不限".equals(com.getName())) {
                    params.add(com);
                }
            }
        }
        Map<String, Object> subParams = all == null ? new HashMap<>() : all;
        if (CheckUtil.isNotEmpty(ids.toString())) {
            subParams.put("subway_ids", ids.substring(0, ids.toString().length() - 1));
        } else {
            subParams.put("subway_ids", "");
        }
        subParams.put("has_filter", CheckUtil.isNotEmpty(ids.toString()));
        subParams.put("refresh", select);
        return subParams;
    }

    /**
     * Maps 0 to "全部", 1 to 3 to their digits, and 4 to "3+". Any other value gives "".
     */
    public static String getSortLabel(int sort) {
        if (sort == 0) {
            return "全部";
        } else if (sort == 1) {
            return "1";
        } else if (sort == 2) {
            return "2";
        } else if (sort == 3) {
            return "3";
        } else if (sort == 4) {
            return "3+";
        }
        return "";
    }


    public Area getSelectedArea() {
        return selectedArea;
    }

    /**
     * Area drop-down with districts and distance. It shares metroAreaHasShow with
     * showAreaMetroPopup, so only one of them is open at a time.
     */
    public void showAreaPopup(Activity context, LinearLayout parent, Map<String, Object> intentParams, FilterListener listener) {
        if (!metroAreaHasShow) {
            if (areaPopupView == null) {
                areaPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_or_metro, parent, false);
            }
            areaPopupView.setOnTouchListener((view, motionEvent) -> true);
            ListView lvLevelTwo = areaPopupView.findViewById(R.id.lv_level_two);
            ListView lvLevelThree = areaPopupView.findViewById(R.id.lv_level_three);
            lvLevelThree.setVisibility(View.VISIBLE);

            List<Area> areaListFilters = getAreaListForFilter(intentParams);
            // Without districts, nothing is shown and the open flag stays false.
            if (!CheckUtil.isNotEmptyList(areaListFilters)) return;
            AreaLevelAdapter areaLevelAdapter = new AreaLevelAdapter(context, areaListFilters);
            lvLevelTwo.setAdapter(areaLevelAdapter);

            List<Area> areaFilterList = buildAreaList(intentParams, areaListFilters);
            AreaAdapter areaAdapter = new AreaAdapter(areaFilterList, context);
            lvLevelThree.setAdapter(areaAdapter);

            lvLevelTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public String KEY_AREA_IDS;

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lvLevelThree.setVisibility(View.VISIBLE);
                    setOnlyItemChecked(areaListFilters, position);
                    areaLevelAdapter.notifyDataSetChanged();
                    // A distance choice discards the remembered ids, so an earlier district pick
                    // is not restored.
                    if (CheckUtil.isNotEmpty((String) intentParams.get("distance"))) {
                        KEY_AREA_IDS = null;
                    }
                    // The current ids are removed and remembered in the listener. They are put
                    // back only when the tapped district is their parent, so switching away and
                    // back restores the pick.
                    String stringIds = (String) intentParams.remove("area_ids");
                    if (CheckUtil.isNotEmpty(stringIds)) KEY_AREA_IDS = stringIds;
                    //关联, 获取ID 来判断有哪些需要选中的, ID有Fid 和 ID...
                    if (resolveAreaFid(KEY_AREA_IDS).equals(areaListFilters.get(position).getId())) {
                        intentParams.put("area_ids", KEY_AREA_IDS);
                    }
                    areaAdapter.setList(buildAreaList(intentParams, areaListFilters));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            lvLevelThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Distance entries (fid "11000") are single choice, and the tapped position
                    // becomes the distance value. This replaces any district or subway pick.
                    if ("11000".equals(areaAdapter.getList().get(position).getFid())) {
                        for (int i = 0; i < areaAdapter.getList().size(); i++) {
                            areaAdapter.getList().get(i).setChecked(i == position);
                        }
                        areaAdapter.notifyDataSetChanged();
                        intentParams.put("distance", getDistanceValue(position));
                        intentParams.remove("area_ids");
                        intentParams.remove("subway_ids");
                    } else {
                        toggleItemCheck(areaAdapter.getList(), position);
                        areaAdapter.notifyDataSetChanged();
                        // A district pick replaces the distance filter.
                        intentParams.putAll(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, false));
                        intentParams.remove("distance");
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            areaPopupView.findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    intentParams.remove("area_ids");
                    // Clearing resets distance to "0", the first distance entry, instead of
                    // removing it.
                    intentParams.put("distance", "0");
                    areaLevelAdapter.setList(getAreaListForFilter(intentParams));
                    areaAdapter.setList(buildAreaList(intentParams, getAreaListForFilter(intentParams)));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            areaPopupView.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismissPopups(context, parent);
                    listener.onAreaFilter(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, true));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            areaPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismissPopups(context, parent);
                    listener.onAreaFilter(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, false));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            parent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            if (areaPopupView.getParent() != null) {
                ((ViewGroup) areaPopupView.getParent()).removeView(areaPopupView);
            }
            parent.addView(areaPopupView);
            metroAreaHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    public TextView tv_sel;
    public View metroPopupView;
    public List<Area> areaListFilter;
    public View areaPopupView;
    public View subwayPopupView;

    /**
     * Subway/area panel with tabs. It opens on the subway tab if subway_ids is set, on the area
     * tab if area_ids or distance is set, and otherwise on subway.
     */
    public void showSubwayPopup(Activity context, ViewGroup parent, Map<String, Object> filterParams, FilterListener listener) {
        if (!metroHasShow) {
            this.filterParams = filterParams;
            if (subwayPopupView == null) {
                subwayPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_subway_filter, parent, false);
            }
            View popupWindow = subwayPopupView;
            popupWindow.setOnTouchListener((view, motionEvent) -> true);
            RadioGroup rgSelect = popupWindow.findViewById(R.id.rg_select);
            LinearLayout llContainer = popupWindow.findViewById(R.id.ll_container);
            if (filterParams.get("subway_ids") != null && CheckUtil.isNotEmpty((String) filterParams.get("subway_ids"))) {
                ((RadioButton) rgSelect.getChildAt(0)).setChecked(true);
                showMetroPanel(context, parent, llContainer, filterParams, popupWindow, listener);
            } else if ((filterParams.get("area_ids") != null && CheckUtil.isNotEmpty((String) filterParams.get("area_ids"))) || (filterParams.get("distance") != null && CheckUtil.isNotEmpty((String) filterParams.get("distance")))) {
                ((RadioButton) rgSelect.getChildAt(1)).setChecked(true);
                showAreaPanel(context, parent, llContainer, filterParams, popupWindow, listener);
            }
            // Covers the case where neither branch above checked a tab.
            if (rgSelect.getCheckedRadioButtonId() != R.id.rb_metro && rgSelect.getCheckedRadioButtonId() != R.id.rb_area) {
                ((RadioButton) rgSelect.getChildAt(0)).setChecked(true);
                showMetroPanel(context, parent, llContainer, filterParams, popupWindow, listener);
            }
            rgSelect.setOnCheckedChangeListener((group, checkedId) -> {
                // The container is cleared before switching so only one panel's view is attached.
                llContainer.removeAllViews();
                if (checkedId == R.id.rb_metro) {
                    showMetroPanel(context, parent, llContainer, filterParams, popupWindow, listener);
                } else if (checkedId == R.id.rb_area) {
                    showAreaPanel(context, parent, llContainer, filterParams, popupWindow, listener);
                }
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            });
            popupWindow.findViewById(R.id.view_select_cover).setOnClickListener(v -> {
                dismissPopups(context, parent);
                listener.onDismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (popupWindow.getParent() != null) {
                ((ViewGroup) popupWindow.getParent()).removeView(popupWindow);
            }
            parent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            parent.addView(popupWindow);
            metroHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    /**
     * Does nothing when no drop-down is open. Otherwise it removes every child of parent and
     * resets all open flags at once.
     */
    public void dismissPopups(Context context, ViewGroup parent) {
        if (metroHasShow || metroHasInFilterArea || areaHasShow || metroAreaHasShow || rentHasShow || moreHasShow || sortHasShow) {
            parent.removeAllViews();
            metroHasShow = false;
            metroAreaHasShow = false;
            metroHasInFilterArea = false;
            areaHasShow = false;
            rentHasShow = false;
            moreHasShow = false;
            sortHasShow = false;
        }
    }

    /**
     * 返回全部可选地铁
     */
    public List<Sub> getSubwayItems() {
        return subwayAdapter != null ? subwayAdapter.getList() : null;
    }

    /**
     * Maps a distance row position to its value in kilometres. Position 5 maps to "960", the
     * special value buildAreaList maps back to position 5. Positions outside 0–5 give "".
     */
    public String getDistanceValue(int position) {
        switch (position) {
            case 0:
                return "0";
            case 1:
                return "0.5";
            case 2:
                return "1";
            case 3:
                return "2";
            case 4:
                return "5";
            case 5:
                return "960";
            default:
                return "";
        }
    }

    /**
     * Subway tab of the tabbed panel. It is single station choice. The operate bar is hidden
     * because the outer popup supplies clear and confirm.
     */
    public final void showMetroPanel(Activity context, ViewGroup parent, LinearLayout llContainer, Map<String, Object> intentParams, View popupWindow, FilterListener listener) {
        popupWindow.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (metroPopupView == null) {
            metroPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_or_metro, llContainer, false);
        }
        metroPopupView.setOnTouchListener((view, motionEvent) -> true);
        ListView lvLevelTwo = metroPopupView.findViewById(R.id.lv_level_two);
        ListView lvLevelThree = metroPopupView.findViewById(R.id.lv_level_three);
        metroPopupView.findViewById(R.id.cl_operate).setVisibility(View.GONE);
        // The station list is shown only when subway_ids is already set.
        lvLevelThree.setVisibility(CheckUtil.isNotEmpty((String) intentParams.get("subway_ids")) ? View.VISIBLE : View.GONE);
        List<Sub> subList = getSubwayList(intentParams);

        if (!CheckUtil.isNotEmptyList(subList)) return;
        SubwayLevelAdapter subwayLevelAdapter = new SubwayLevelAdapter(context, subList);
        lvLevelTwo.setAdapter(subwayLevelAdapter);

        List<Sub> subListFilter = buildCheckedSubwayList(intentParams, subList);
        subwayAdapter = new SubwayAdapter(subListFilter, context);
        lvLevelThree.setAdapter(subwayAdapter);

        lvLevelTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public String KEY_SUBWAY_IDS;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                lvLevelThree.setVisibility(View.VISIBLE);
                setOnlyItemChecked(subList, position);
                subwayLevelAdapter.notifyDataSetChanged();
                String stringIds = (String) intentParams.remove("subway_ids");
                if (CheckUtil.isNotEmpty(stringIds))
                    KEY_SUBWAY_IDS = stringIds;
                //关联, 获取ID 来判断有哪些需要选中的, ID有Fid 和 ID...
                if (resolveSubFid(KEY_SUBWAY_IDS).equals(subList.get(position).getId())) {
                    intentParams.put("subway_ids", KEY_SUBWAY_IDS);
                }
                subwayAdapter.setList(buildCheckedSubwayList(intentParams, subList));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        lvLevelThree.setOnItemClickListener((adapterView, view, position, id) -> {
            // A station pick replaces any district pick.
            intentParams.remove("area_ids");
            selectItemCheck(subwayAdapter.getList(), position, false);
            subwayAdapter.notifyDataSetChanged();
            intentParams.putAll(buildSubwayParams(selectedSubs, subwayAdapter.getList(), intentParams, false));
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        });
        popupWindow.findViewById(R.id.filter_clean).setOnClickListener(v -> {
            intentParams.remove("subway_ids");
            subwayLevelAdapter.setList(getSubwayList(intentParams));
            subwayAdapter.setList(buildCheckedSubwayList(intentParams, getSubwayList(intentParams)));
            lvLevelThree.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupWindow.findViewById(R.id.filter_sure).setOnClickListener(v -> {
            ParamUtils.putIfValid(intentParams, "has_filter", true);
            dismissPopups(context, parent);
            // The chosen station's name becomes filter_str for the title. findSelectedItem also
            // stores its position.
            selectedSub = (Sub) findSelectedItem(subwayAdapter.getList());
            if (selectedSub != null) {
                intentParams.put("filter_str", selectedSub.getName());
            } else {
                intentParams.remove("filter_str");
            }
            listener.onSubwayFilter(buildSubwayParams(selectedSubs, subwayAdapter.getList(), intentParams, true));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        metroPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> {
            dismissPopups(context, parent);
            listener.onSubwayFilter(buildSubwayParams(selectedSubs, subwayAdapter.getList(), intentParams, false));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (metroPopupView.getParent() != null) {
            ((ViewGroup) metroPopupView.getParent()).removeView(metroPopupView);
        }
        llContainer.addView(metroPopupView);
    }

    /**
     * Multi-select variant of the subway panel. It keeps selectedSubs in sync with a chip list
     * shown through adapter, and tv_sel_num shows their count.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void showSubwaySelectedPopup(Activity context, ViewGroup parent, LinearLayout llContainer, Map<String, Object> intentParams, View popupWindow, SelItemAdapter adapter, FilterListener listener) {
        popupWindow.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (metroPopupView == null) {
            metroPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_or_metro, llContainer, false);
        }
        metroPopupView.setOnTouchListener((view, motionEvent) -> true);
        ListView lvLevelTwo = metroPopupView.findViewById(R.id.lv_level_two);
        ListView lvLevelThree = metroPopupView.findViewById(R.id.lv_level_three);
        metroPopupView.findViewById(R.id.cl_operate).setVisibility(View.GONE);
        lvLevelThree.setVisibility(CheckUtil.isNotEmpty((String) intentParams.get("subway_ids")) ? View.VISIBLE : View.GONE);
        List<Sub> subList = getSubwayList(intentParams);
        if (!CheckUtil.isNotEmptyList(subList)) return;
        SubwayLevelAdapter subwayLevelAdapter = new SubwayLevelAdapter(context, subList);
        lvLevelTwo.setAdapter(subwayLevelAdapter);

        // Existing picks from subway_ids are copied into selectedSubs, excluding "不限".
        List<Sub> subListFilter = buildSubwayList(intentParams, subList);
        selectedSubs.clear();
        for (Sub region : subListFilter) {
            if (region.getChecked() != null && region.getChecked() && !"不限".equals(region.getName())) {
                selectedSubs.add(region);
            }
        }

        SubwayAdapter levelThreeAdapter = new SubwayAdapter(subListFilter, context);
        lvLevelThree.setAdapter(levelThreeAdapter);

        View llSel = popupWindow.findViewById(R.id.ll_sel);
        TextView tvSelNum = popupWindow.findViewById(R.id.tv_sel_num);
        if (CheckUtil.isNotEmptyList(selectedSubs)) {
            llSel.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList<>(selectedSubs));
        } else {
            llSel.setVisibility(View.GONE);
        }
        tvSelNum.setText(String.format("已选(%d)", selectedSubs.size()));
        lvLevelTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public String KEY_SUBWAY_IDS;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                lvLevelThree.setVisibility(View.VISIBLE);
                setOnlyItemChecked(subList, position);
                subwayLevelAdapter.notifyDataSetChanged();
                String stringIds = (String) intentParams.remove("subway_ids");
                if (CheckUtil.isNotEmpty(stringIds))
                    KEY_SUBWAY_IDS = stringIds;
                //关联, 获取ID 来判断有哪些需要选中的, ID有Fid 和 ID...
                if (resolveSubFid(KEY_SUBWAY_IDS).equals(subList.get(position).getId())) {
                    intentParams.put("subway_ids", KEY_SUBWAY_IDS);
                }
                levelThreeAdapter.setList(buildSubwayList(intentParams, subList));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        lvLevelThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                intentParams.remove("area_ids");
                // A station pick drops district and commute filters.
                intentParams.remove("company_distance");
                intentParams.remove("commute_minute");
                toggleItemCheck(levelThreeAdapter.getList(), position);
                levelThreeAdapter.notifyDataSetChanged();
                intentParams.putAll(buildSubwayParams(selectedSubs, levelThreeAdapter.getList(), intentParams, false));
                if (CheckUtil.isNotEmptyList(selectedSubs)) {
                    llSel.setVisibility(View.VISIBLE);
                    adapter.setNewData(new ArrayList<>(selectedSubs));
                } else {
                    llSel.setVisibility(View.GONE);
                }
                tvSelNum.setText(String.format("已选(%d)", selectedSubs.size()));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });


        adapter.setOnItemChildClickListener((adapter1, view, position) -> removeSubwaySelection(levelThreeAdapter, adapter, llSel, tvSelNum, adapter1, view, position));
        popupWindow.findViewById(R.id.filter_clean).setOnClickListener(v -> {
            intentParams.remove("subway_ids");
            subwayLevelAdapter.setList(getSubwayList(intentParams));
            levelThreeAdapter.setList(buildSubwayList(intentParams, getSubwayList(intentParams)));
            lvLevelThree.setVisibility(View.GONE);
            selectedSubs.clear();
            adapter.notifyDataSetChanged();
            llSel.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupWindow.findViewById(R.id.filter_sure).setOnClickListener(v -> {
            ParamUtils.putIfValid(intentParams, "has_filter", true);
            dismissPopups(context, parent);
            // One pick names the title after that station. When "不限" is checked for a line, the
            // line's name is used. Otherwise filter_str is removed.
            if (selectedSubs.size() == 1) {
                intentParams.put("filter_str", selectedSubs.get(0).getName());
            } else {
                if (intentParams.get("subway_ids") != null && CheckUtil.isNotEmpty((String) intentParams.get("subway_ids"))) {
                    List<Sub> subList1 = levelThreeAdapter.getList();
                    if (CheckUtil.isNotEmptyList(subList1) && Boolean.TRUE.equals(subList1.get(0).getChecked())) {
                        List<Sub> subwayList = subwayLevelAdapter.getList();
                        if (CheckUtil.isNotEmptyList(subwayList)) {
                            for (Sub sub : subwayList) {
                                if (sub.getChecked()) {
                                    intentParams.put("filter_str", sub.getName());
                                }
                            }
                        }
                    } else {
                        intentParams.remove("filter_str");
                    }
                } else {
                    intentParams.remove("filter_str");
                }
            }
            // subway_ids is rebuilt from selectedSubs. A "不限"-only pick sends the line's id.
            StringBuilder ids = new StringBuilder();
            for (Sub region : selectedSubs) {
                ids.append(region.getId());
                ids.append(",");
            }
            List<Sub> levelThreeList = levelThreeAdapter.getList();
            if (ids.length() == 0 && CheckUtil.isNotEmptyList(levelThreeList) && Boolean.TRUE.equals(levelThreeList.get(0).getChecked())) {
                ids.append(levelThreeList.get(0).getId());
                ids.append(",");
            }
            if (ids.length() > 1) {
                intentParams.put("subway_ids", ids.substring(0, ids.length() - 1));
            } else {
                intentParams.remove("subway_ids");
            }

            intentParams.put("has_filter", ids.length() > 1);
            intentParams.put("refresh", true);
            listener.onSubwayFilter(intentParams);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        metroPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> {
            dismissPopups(context, parent);
            listener.onSubwayFilter(buildSubwayParams(selectedSubs, levelThreeAdapter.getList(), intentParams, false));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (metroPopupView.getParent() != null) {
            ((ViewGroup) metroPopupView.getParent()).removeView(metroPopupView);
        }
        llContainer.addView(metroPopupView);
    }

    /**
     * Area drop-down with single-choice district entries and no distance handling in its
     * level-three click.
     */
    public void showAreaMetroPopup(Activity context, LinearLayout parent, Map<String, Object> intentParams, FilterListener listener) {
        if (!metroAreaHasShow) {
            if (areaPopupView == null) {
                areaPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_or_metro, parent, false);
            }
            areaPopupView.setOnTouchListener((view, motionEvent) -> true);
            ListView lvLevelTwo = areaPopupView.findViewById(R.id.lv_level_two);
            ListView lvLevelThree = areaPopupView.findViewById(R.id.lv_level_three);
            lvLevelThree.setVisibility(View.VISIBLE);

            List<Area> areaList = getAreaList(intentParams);
            if (!CheckUtil.isNotEmptyList(areaList)) return;
            AreaLevelAdapter areaLevelAdapter = new AreaLevelAdapter(context, areaList);
            lvLevelTwo.setAdapter(areaLevelAdapter);

            areaListFilter = buildCheckedAreaList(intentParams, areaList);
            AreaAdapter areaAdapter = new AreaAdapter(areaListFilter, context);
            lvLevelThree.setAdapter(areaAdapter);

            lvLevelTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public String KEY_AREA_IDS;

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    lvLevelThree.setVisibility(View.VISIBLE);
                    setOnlyItemChecked(areaList, position);
                    areaLevelAdapter.notifyDataSetChanged();
                    if (CheckUtil.isNotEmpty((String) intentParams.get("distance"))) {
                        KEY_AREA_IDS = null;
                    }
                    String stringIds = (String) intentParams.remove("area_ids");
                    intentParams.remove("subway_ids");
                    if (CheckUtil.isNotEmpty(stringIds)) KEY_AREA_IDS = stringIds;
                    //关联, 获取ID 来判断有哪些需要选中的, ID有Fid 和 ID...
                    if (resolveAreaFid(KEY_AREA_IDS).equals(areaList.get(position).getId())) {
                        intentParams.put("area_ids", KEY_AREA_IDS);
                    }
                    areaListFilter = buildCheckedAreaList(intentParams, areaList);
                    areaAdapter.setList(areaListFilter);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });

            lvLevelThree.setOnItemClickListener((adapterView, view, position, id) -> {
                selectItemCheck(areaAdapter.getList(), position, false);
                areaAdapter.notifyDataSetChanged();
                // buildAreaParams uses areaListFilter, which is the list the level-two click last
                // assigned.
                intentParams.putAll(buildAreaParams(selectedAreaList, areaListFilter, intentParams, false));
                intentParams.remove("distance");
                intentParams.remove("subway_ids");
                SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
            });

            areaPopupView.findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    intentParams.remove("area_ids");
                    intentParams.put("distance", "0");
                    areaLevelAdapter.setList(getAreaList(intentParams));
                    areaAdapter.setList(buildCheckedAreaList(intentParams, getAreaList(intentParams)));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            areaPopupView.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    ParamUtils.putIfValid(intentParams, "has_filter", true);
                    dismissPopups(context, parent);
                    selectedArea = (Area) findSelectedItem(areaListFilter);
                    if (selectedArea != null) {
                        intentParams.put("filter_str", selectedArea.getName());
                    } else {
                        intentParams.remove("filter_str");
                    }
                    listener.onAreaFilter(buildAreaParams(selectedAreaList, areaListFilter, intentParams, true));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            areaPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    dismissPopups(context, parent);
                    listener.onAreaFilter(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, false));
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            if (areaPopupView.getParent() != null) {
                ((ViewGroup) areaPopupView.getParent()).removeView(areaPopupView);
            }
            parent.addView(areaPopupView);
            metroAreaHasShow = true;
        } else {
            dismissPopups(context, parent);
        }
    }

    /**
     * Area tab of the tabbed panel. It mirrors showAreaMetroPopup and attaches to llContainer.
     */
    public final void showAreaPanel(Activity context, ViewGroup parent, LinearLayout llContainer, Map<String, Object> intentParams, View popupWindow, FilterListener listener) {
        popupWindow.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (areaPopupView == null) {
            areaPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_or_metro, llContainer, false);
        }
        areaPopupView.setOnTouchListener((view, motionEvent) -> true);
        ListView lvLevelTwo = areaPopupView.findViewById(R.id.lv_level_two);
        ListView lvLevelThree = areaPopupView.findViewById(R.id.lv_level_three);
        areaPopupView.findViewById(R.id.cl_operate).setVisibility(View.GONE);
        lvLevelThree.setVisibility(View.VISIBLE);


        List<Area> areaList = getAreaList(intentParams);
        if (!CheckUtil.isNotEmptyList(areaList)) return;
        AreaLevelAdapter areaLevelAdapter = new AreaLevelAdapter(context, areaList);
        lvLevelTwo.setAdapter(areaLevelAdapter);

        areaListFilter = buildCheckedAreaList(intentParams, areaList);
        AreaAdapter areaAdapter = new AreaAdapter(areaListFilter, context);
        lvLevelThree.setAdapter(areaAdapter);

        lvLevelTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public String KEY_AREA_IDS;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvLevelThree.setVisibility(View.VISIBLE);
                setOnlyItemChecked(areaList, position);
                areaLevelAdapter.notifyDataSetChanged();
                if (CheckUtil.isNotEmpty((String) intentParams.get("distance"))) {
                    KEY_AREA_IDS = null;
                }
                String stringIds = (String) intentParams.remove("area_ids");
                intentParams.remove("subway_ids");
                if (CheckUtil.isNotEmpty(stringIds)) KEY_AREA_IDS = stringIds;
                //关联, 获取ID 来判断有哪些需要选中的, ID有Fid 和 ID...
                if (resolveAreaFid(KEY_AREA_IDS).equals(areaList.get(position).getId())) {
                    intentParams.put("area_ids", KEY_AREA_IDS);
                }
                areaListFilter = buildCheckedAreaList(intentParams, areaList);
                areaAdapter.setList(areaListFilter);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });

        lvLevelThree.setOnItemClickListener((adapterView, view, position, id) -> {
            selectItemCheck(areaAdapter.getList(), position, false);
            areaAdapter.notifyDataSetChanged();
            intentParams.putAll(buildAreaParams(selectedAreaList, areaListFilter, intentParams, false));
            intentParams.remove("distance");
            intentParams.remove("subway_ids");
            SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
        });

        popupWindow.findViewById(R.id.filter_clean).setOnClickListener(v -> {
            intentParams.remove("area_ids");
            intentParams.put("distance", "0");
            areaLevelAdapter.setList(getAreaList(intentParams));
            areaAdapter.setList(buildCheckedAreaList(intentParams, getAreaList(intentParams)));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popupWindow.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ParamUtils.putIfValid(intentParams, "has_filter", true);
                dismissPopups(context, parent);
                selectedArea = (Area) findSelectedItem(areaListFilter);
                if (selectedArea != null) {
                    intentParams.put("filter_str", selectedArea.getName());
                } else {
                    intentParams.remove("filter_str");
                }
                listener.onAreaFilter(buildAreaParams(selectedAreaList, areaListFilter, intentParams, true));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        areaPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> {
            // The cover is dismissed with parent, so the whole panel is removed.
            dismissPopups(context, parent);
            listener.onAreaFilter(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, false));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (areaPopupView.getParent() != null) {
            ((ViewGroup) areaPopupView.getParent()).removeView(areaPopupView);
        }
        llContainer.addView(areaPopupView);
    }

    /**
     * Multi-select area tab. Adapters are reused when present. selectedAreaList mirrors the
     * checked entries, excluding distance rows and "不限", and is shown as chips.
     */
    public final void showAreaSelectedPopup(Activity context, ViewGroup parent, LinearLayout llContainer, Map<String, Object> intentParams, View popupWindow, SelItemAdapter adapter, FilterListener listener) {
        popupWindow.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        TextView tvSelNum = popupWindow.findViewById(R.id.tv_sel_num);
        LinearLayout area_sel = popupWindow.findViewById(R.id.ll_sel);
        if (areaPopupView == null) {
            areaPopupView = LayoutInflater.from(context).inflate(R.layout.poup_area_or_metro, llContainer, false);
        }
        areaPopupView.setOnTouchListener((view, motionEvent) -> true);
        ListView lvLevelTwo = areaPopupView.findViewById(R.id.lv_level_two);
        ListView lvLevelThree = areaPopupView.findViewById(R.id.lv_level_three);
        areaPopupView.findViewById(R.id.cl_operate).setVisibility(View.GONE);
        lvLevelThree.setVisibility(View.VISIBLE);
        List<Area> areaList = getAreaListForFilter(intentParams);
        if (!CheckUtil.isNotEmptyList(areaList)) return;
        if (lvLevelTwo.getAdapter() == null) {
            lvLevelTwo.setAdapter(new AreaLevelAdapter(context, areaList));
        } else {
            ((AreaLevelAdapter) lvLevelTwo.getAdapter()).setList(areaList);
        }
        AreaLevelAdapter areaLevelAdapter = (AreaLevelAdapter) lvLevelTwo.getAdapter();
        List<Area> areaFilterList = buildAreaList(intentParams, areaList);
        if (lvLevelThree.getAdapter() == null) {
            lvLevelThree.setAdapter(new AreaAdapter(areaFilterList, context));
        } else {
            ((AreaAdapter) lvLevelThree.getAdapter()).setList(areaFilterList);
        }
        AreaAdapter areaAdapter = (AreaAdapter) lvLevelThree.getAdapter();
        selectedAreaList.clear();
        for (Area region : areaFilterList) {
            // Distance rows, unchecked rows and "不限" never count as picks.
            if ("11000".equals(region.getFid()) || region.getChecked() == null || !region.getChecked() || "不限".equals(region.getName()))
                continue;
            selectedAreaList.add(region);
        }
        if (CheckUtil.isNotEmptyList(selectedAreaList)) {
            area_sel.setVisibility(View.VISIBLE);
            adapter.setNewData(new ArrayList<>(selectedAreaList));
        } else {
            area_sel.setVisibility(View.GONE);
        }
        tvSelNum.setText(String.format("已选(%s)", selectedAreaList.size()));
        lvLevelTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public String KEY_AREA_IDS;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvLevelThree.setVisibility(View.VISIBLE);
                setOnlyItemChecked(areaList, position);
                areaLevelAdapter.notifyDataSetChanged();
                if (CheckUtil.isNotEmpty((String) intentParams.get("distance"))) {
                    KEY_AREA_IDS = null;
                }
                String stringIds = (String) intentParams.remove("area_ids");
                intentParams.remove("company_distance");
                intentParams.remove("commute_minute");
                intentParams.remove("subway_ids");
                if (CheckUtil.isNotEmpty(stringIds)) KEY_AREA_IDS = stringIds;
                //关联, 获取ID 来判断有哪些需要选中的, ID有Fid 和 ID...
                if (resolveAreaFid(KEY_AREA_IDS).equals(areaList.get(position).getId())) {
                    intentParams.put("area_ids", KEY_AREA_IDS);
                }
                areaAdapter.setList(buildAreaList(intentParams, areaList));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        lvLevelThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A distance pick hides the chip bar because district picks no longer apply.
                // selectedAreaList is cleared as well.
                if ("11000".equals(areaAdapter.getList().get(position).getFid())) {
                    selectedAreaList.clear();
                    for (int i = 0; i < areaAdapter.getList().size(); i++) {
                        areaAdapter.getList().get(i).setChecked(i == position);
                    }
                    areaAdapter.notifyDataSetChanged();
                    intentParams.put("distance", getDistanceValue(position));
                    intentParams.remove("area_ids");
                    intentParams.remove("subway_ids");
                    area_sel.setVisibility(View.GONE);
                } else {
                    toggleItemCheck(areaAdapter.getList(), position);
                    areaAdapter.notifyDataSetChanged();
                    intentParams.putAll(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, false));
                    intentParams.remove("distance");
                    intentParams.remove("subway_ids");
                    if (CheckUtil.isNotEmptyList(selectedAreaList)) {
                        area_sel.setVisibility(View.VISIBLE);
                        adapter.setNewData(new ArrayList<>(selectedAreaList));
                    } else {
                        area_sel.setVisibility(View.GONE);
                    }
                    tvSelNum.setText(String.format("已选(%s)", selectedAreaList.size()));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        adapter.setOnItemChildClickListener((adapter1, view, position) -> removeAreaSelection(areaAdapter, adapter, area_sel, tvSelNum, adapter1, view, position));
        popupWindow.findViewById(R.id.filter_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                intentParams.remove("area_ids");
                intentParams.put("distance", "0");
                areaLevelAdapter.setList(getAreaListForFilter(intentParams));
                areaAdapter.setList(buildAreaList(intentParams, getAreaListForFilter(intentParams)));
                selectedAreaList.clear();
                adapter.notifyDataSetChanged();
                area_sel.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        popupWindow.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                ParamUtils.putIfValid(intentParams, "has_filter", true);
                dismissPopups(context, parent);
                List<Area> selectedList = selectedAreaList;
                // One district names the title. A checked whole-district entry (index 0) uses the
                // district's name. A distance filter gives "附近".
                if (selectedList != null && selectedAreaList.size() == 1) {
                    intentParams.put("filter_str", selectedAreaList.get(0).getName());
                } else {
                    if (intentParams.get("area_ids") != null && CheckUtil.isNotEmpty((String) intentParams.get("area_ids"))) {
                        List<Area> areas = areaAdapter.getList();
                        if (CheckUtil.isNotEmptyList(areas) && Boolean.TRUE.equals(areas.get(0).getChecked())) {
                            List<Area> areaLists = areaLevelAdapter.getList();
                            if (CheckUtil.isNotEmptyList(areaLists)) {
                                for (Area area : areaLists) {
                                    if (area.getChecked()) {
                                        intentParams.put("filter_str", area.getName());
                                    }
                                }
                            }
                        } else {
                            intentParams.remove("filter_str");
                        }
                    } else if (intentParams.get("distance") != null && CheckUtil.isNotEmpty((String) intentParams.get("distance"))) {
                        intentParams.put("filter_str", "附近");
                    } else {
                        intentParams.remove("filter_str");
                    }
                }
                // area_ids is rebuilt from selectedAreaList alone. A distance-only choice removes
                // area_ids, and has_filter becomes false.
                StringBuilder ids = new StringBuilder();
                for (Area area : selectedAreaList) {
                    ids.append(area.getId());
                    ids.append(",");
                }
                if (ids.length() > 1) {
                    intentParams.put("area_ids", ids.substring(0, ids.length() - 1));
                } else {
                    intentParams.remove("area_ids");
                }
                intentParams.put("has_filter", ids.length() > 1);
                intentParams.put("refresh", true);
                listener.onAreaFilter(intentParams);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        areaPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                dismissPopups(context, parent);
                listener.onAreaFilter(buildAreaParams(selectedAreaList, areaAdapter.getList(), intentParams, false));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (areaPopupView.getParent() != null) {
            ((ViewGroup) areaPopupView.getParent()).removeView(areaPopupView);
        }
        llContainer.addView(areaPopupView);
    }

    /**
     * Unchecks a removed chip in the level-three list. Matching is by identity, so only the same
     * instance is unchecked. The chip's area is then dropped from selectedAreaList.
     */
    private void removeAreaSelection(AreaAdapter areaAdapter, SelItemAdapter adapter, LinearLayout area_sel, TextView tvSelNum, BaseQuickAdapter parent, View view, int position) {
        Object item = parent.getItem(position);
        if (item == null)
            return;
        List<Area> areaList = areaAdapter.getList();
        if (item instanceof Area && CheckUtil.isNotEmptyList(areaList)) {
            Area area = (Area) item;
            for (Area area1 : areaList) {
                if (area == area1 && area1.getChecked())
                    area1.setChecked(false);
            }
            areaAdapter.notifyDataSetChanged();
            //找到对应的选中
            selectedAreaList.remove(area);
            adapter.setNewData(new ArrayList<>(selectedAreaList));
            // The chip adapter is given the updated list. The count shown is its data as the adapter holds
            // it after the removal.
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                area_sel.setVisibility(View.GONE);
            } else {
                tvSelNum.setText(String.format("已选(%d)", adapter.getData().size()));
            }
        }
    }

    /**
     * Subway counterpart of removeAreaSelection.
     */
    private void removeSubwaySelection(SubwayAdapter levelThreeAdapter, SelItemAdapter adapter, View llSel, TextView tvSelNum, BaseQuickAdapter parent, View view, int position) {
        Object item = parent.getItem(position);
        if (item == null)
            return;
        List<Sub> subList = levelThreeAdapter.getList();
        if (item instanceof Sub && CheckUtil.isNotEmptyList(subList)) {
            Sub sub = (Sub) item;
            for (Sub sub1 : subList) {
                if (sub == sub1 && sub1.getChecked())
                    sub1.setChecked(false);
            }
            levelThreeAdapter.notifyDataSetChanged();
            //找到对应的选中
            selectedSubs.remove(sub);
            adapter.setNewData(new ArrayList<>(selectedSubs));
            if (adapter.getData() == null || adapter.getData().size() == 0) {
                llSel.setVisibility(View.GONE);
            } else {
                tvSelNum.setText(String.format("已选(%d)", adapter.getData().size()));
            }
        }
    }

    /**
     * 区域列表, 默认选中"附近"
     */
    public List<Area> getAreaListForFilter(Map<String, Object> all) {
        // Loads the current city's districts with "附近" checked by default. A district from
        // area_ids replaces that default. The map passed in is modified, with the same precedence
        // as getAreaList.
        List<Area> areaList = GreenDaoManager.getInstance().obtainAreaSet("fid", CityManager.getCurrentCityId());
        for (Area area : areaList) {
            area.setChecked("附近".equals(area.getName()));
        }
        if (all != null && all.size() != 0) {
            if (all.containsKey("area_ids")) {
                all.remove("distance");
                String id = (String) all.get("area_ids");
                Area area;
                if (id.contains(",")) {
                    area = GreenDaoManager.getInstance().obtainArea("id", id.split(",")[0]);
                } else {
                    area = GreenDaoManager.getInstance().obtainArea("id", id);
                }
                if (area == null) {
                    area = new Area();
                }
                for (Area sub : areaList) {
                    sub.setChecked(sub.getId().equals(area.getFid()) || sub.getId().equals(area.getId()));
                }
            } else if (all.containsKey("distance") && CheckUtil.isNotEmpty((String) all.get("distance"))) {
                all.remove("area_ids");
                all.remove("subway_ids");
            }
        }
        return areaList;
    }

    /**
     * 返回列表中第一个选中的地铁或区域
     */
    public final Object findSelectedItem(List<?> list) {
        // Sub items must have a non-null flag, or unboxing throws. The matched Sub has its
        // position recorded, but Area does not.
        if (CheckUtil.isNotEmptyList(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Sub && ((Sub) list.get(i)).getChecked()) {
                    ((Sub) list.get(i)).setPosition(i);
                    return list.get(i);
                }
                if (list.get(i) instanceof Area && ((Area) list.get(i)).getChecked()) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    public void resetMoreView() {
        moreView = null;
    }

    public Sub getSelectedSub() {
        return selectedSub;
    }


}
