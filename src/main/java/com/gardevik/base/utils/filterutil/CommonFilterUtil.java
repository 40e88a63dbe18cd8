package com.gardevik.base.utils.filterutil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AreaLevelThreeAdapter;
import adapter.AreaLevelTwoAdapter;
import adapter.MoreFilterSectionAdapter;
import adapter.SortFilterAdapter;
import adapter.SubLevelThreeAdapter;
import adapter.SubLevelTwoAdapter;

import app.common.keys.FilterPresets;
import app.util2.CityUtils;
import app.util2.GsonUtils;
import app.util2.MapUtils;
import app.util2.MediaFileUtils;
import app.util2.StringUtil;

import filter.FilterChangeListener;

import com.elvalio.baseui.toast.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.gardevik.base.R;
import com.gardevik.base.adapter.HouseRentFilterAdapter;
import com.gardevik.base.entity.FilterContentEntity;
import com.gardevik.base.entity.HouseListMoreFilterSectionEntity;
import com.gardevik.base.entity.HouseRentFilterEntity;
import com.gardevik.base.entity.HouseSortFilterEntity;
import com.gardevik.base.filter.AreaFilterView;
import com.gardevik.base.greendao.Area;
import com.gardevik.base.greendao.GreenDaoManager;
import com.gardevik.base.greendao.Sub;
import com.gardevik.base.widget.BltTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Process-wide holder for the filter popups and their selection state. Cached views and the
 * selected lists outlive any single popup, so screens sharing this instance share its state until
 * reset() is called.
 */
public class CommonFilterUtil {
    public static volatile CommonFilterUtil instance;

    /** 列表类型：FilterPresets.buildFilterSections 按它给出“更多”筛选的分组 */
    public enum FilterListType {
        HOUSE_LIST,
        TOPIC_LIST,
        APARTMENT_LIST,
        COMMUTE_FIND_HOUSE
    }

    public View subwayListPopupView;
    public View subwayFilterView;

    public View areaListPopupView;
    public View areaFilterView; // 区域筛选

    public View rentPopupView; // 租金
    public View moreFilterView; // 更多筛选

    public View sortPopupView; // 排序

    /**
     * These flags are static and shared by every instance. Each show method uses its flag as a
     * toggle: a second call while it is true dismisses instead of showing. dismissPopup clears all
     * of them except sectionPopupShown.
     */
    public static boolean subwayPopupShown = false;
    public static boolean areaPopupShown = false;
    public static boolean rentPopupShown = false;
    public static boolean morePopupShown = false;
    public static boolean sortPopupShown = false;
    public static boolean sectionPopupShown = false;

    // 已选区域
    public List<Area> selectedAreas = new ArrayList<>();
    // 已选地铁站
    public List<Sub> selectedSubs = new ArrayList<>();
    // 当前选中的区域
    public Area selectedArea;
    // 当前选中的地铁项
    public Sub selectedSub;
    // 右侧列表
    public List<Area> currentAreas;
    // 地铁右侧列表的适配器
    public SubLevelThreeAdapter subAdapter;

    /**
     * Set by markNeedReload and consumed once by the next subway popup. That popup passes it as
     * isClean to loadSubListWithAll and then sets it back to false.
     */
    public boolean needReloadSubs = false;

    /**
     * Double-checked lazy init. The volatile field keeps another thread from seeing a partly built
     * instance.
     */
    public static CommonFilterUtil getInstance() {
        if (instance == null) {
            synchronized (CommonFilterUtil.class) {
                if (instance == null) {
                    instance = new CommonFilterUtil();
                }
            }
        }
        return instance;
    }

    public void clearAreaPopupView() {
        areaFilterView = null;
    }

    /**
     * 标记为需要重载地铁数据
     */
    public void markNeedReload() {
        // Dropping the cached view makes the next subway popup inflate a fresh layout instead of
        // reusing the old one.
        subwayFilterView = null;
        needReloadSubs = true;
    }

    public void clearMorePopupView() {
        moreFilterView = null;
    }

    /**
     * 解析地铁Parent ID
     *
     * @param filterId 当前地铁ID
     * @return 根节点ID
     */
    public String resolveSubParentId(String filterId) {
        // Returns "" for an empty id or for an id with no matching Sub row. Callers compare the
        // result with equals, so it must never be null.
        String result = "";
        if (StringUtil.isNotEmpty(filterId)) {
            // 单个ID且能被100整除时直接返回原ID
            if (!filterId.contains(",") && Integer.parseInt(filterId) % 100 == 0) {
                return filterId;
            }
            Sub item = GreenDaoManager.getInstance().obtainSub("id", filterId.split(",")[0]);
            if (item != null) result = item.getFid();
        }
        return result;
    }

    /**
     * 解析区域Parent ID
     *
     * @param filterId 当前区域ID
     * @return 根节点ID
     */
    public String resolveAreaParentId(String filterId) {
        // Same rule as resolveSubParentId, applied to the Area table.
        String result = "";
        if (StringUtil.isNotEmpty(filterId)) {
            // 单个ID且能被100整除时直接返回原ID
            if (!filterId.contains(",") && Integer.parseInt(filterId) % 100 == 0) {
                return filterId;
            }
            Area item = GreenDaoManager.getInstance().obtainArea("id", filterId.split(",")[0]);
            if (item != null) result = item.getFid();
        }
        return result;
    }

    /**
     * Unchecks every third-level Sub under each given second-level item, then drops any distance
     * filter, because a subway pick and a distance pick are not kept together.
     */
    public void clearSubCheckedAndDistance(Map<String, Object> params, List<Sub> secondChildren) {
        for (Sub sub : secondChildren) {
            for (Sub subject : GreenDaoManager.getInstance().obtainSubSet("fid", sub.getId())) {
                subject.setChecked(false);
            }
        }
        params.remove("distance");
    }

    /**
     * 切换列表项的选中状态
     *
     * @param isMulti true 时第0项为“不限”，与其它项互斥；false 时单选
     */
    public static void toggleItemChecked(List<?> list, int position, boolean isMulti) {
        if (!MediaFileUtils.isNotEmpty(list)) return;
        if (isMulti) {
            if (position == 0) {
                // Tapping "不限" (index 0) flips it. When it ends up checked, every other item is
                // cleared so the two stay mutually exclusive.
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
                // Tapping any other item always unchecks "不限" first. A null checked state counts
                // as unchecked, so the first tap sets it to true.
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
        } else if (list.get(position) instanceof Sub) {
            // In single mode every item is cleared first. The target is then toggled from its
            // cleared state, so it always ends up checked.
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

    /**
     * Leaves index 0 unchanged when it is the one tapped. For other positions it unchecks index 0,
     * toggles the tapped item and remembers it in selectedSub or selectedArea. Nothing is cleared,
     * so earlier checks stay.
     */
    public void selectSingleItem(List<?> list, int position) {
        if (!StringUtil.isNotEmpty(list)) return;
        if (position != 0) {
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
                selectedSub = (Sub) list.get(position);
            } else if (list.get(position) instanceof Area) {
                if (((Area) list.get(position)).getChecked() == null) {
                    ((Area) list.get(position)).setChecked(true);
                } else {
                    ((Area) list.get(position)).setChecked(!((Area) list.get(position)).getChecked());
                }
                selectedArea = (Area) list.get(position);
            }
        }
    }

    /**
     * Exactly one item, at position, ends up checked. A position outside the list leaves every
     * item unchecked.
     */
    public void selectOnlyItem(List<?> list, int position) {
        if (!StringUtil.isNotEmpty(list)) return;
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
     * Must run before the item's checked flag is toggled, because it reads the current flag to
     * decide whether to add or remove. It returns false and changes nothing when a sixth item
     * would be added. The cap is 5 per list. leftName records which left-column parent the item
     * was picked under, for later name building.
     */
    public final boolean toggleMultiSelection(List<?> secondChildren, int position, String leftName) {
        final boolean multiArea = secondChildren.get(position) instanceof Area;
        final boolean multiSub = secondChildren.get(position) instanceof Sub;
        if (multiArea) {
            final Area al = (Area) secondChildren.get(position);
            if (al.getChecked()) {
                selectedAreas.remove(al);
            } else {
                // Cap check, for example 5 already selected plus one more tap returns false and
                // the caller shows the toast.
                if (selectedAreas.size() >= 5) {
                    return false;
                }
                al.setLeftName(leftName);
                selectedAreas.add(al);
            }
        }
        if (multiSub) {
            final Sub sub = (Sub) secondChildren.get(position);
            if (sub.getChecked()) {
                selectedSubs.remove(sub);
            } else {
                if (selectedSubs.size() >= 5) {
                    return false;
                }
                sub.setLeftName(leftName);
                selectedSubs.add(sub);
            }
        }
        return true;
    }

    /**
     * Only acts when the tapped row is index 0, the "all" row. Checking it clears every sibling
     * and removes them from the running selection, so the selection never holds items under a
     * checked "all".
     */
    public final void toggleAllOption(List<?> secondChildren, int position) {
        if (position != 0) {
            return;
        }
        if (secondChildren.get(0) instanceof Sub) {
            ((Sub) secondChildren.get(0)).setChecked(!((Sub) secondChildren.get(0)).getChecked());
            if (((Sub) secondChildren.get(0)).getChecked()) {
                for (int i = 1; i < secondChildren.size(); i++) {
                    Sub sub = (Sub) secondChildren.get(i);
                    sub.setChecked(false);
                    if (selectedSubs.indexOf(sub) >= 0) {
                        selectedSubs.remove(sub);
                    }
                }
            }
        } else if (secondChildren.get(0) instanceof Area) {
            ((Area) secondChildren.get(0)).setChecked(!((Area) secondChildren.get(0)).getChecked());
            if (((Area) secondChildren.get(0)).getChecked()) {
                for (int i = 1; i < secondChildren.size(); i++) {
                    Area a = (Area) secondChildren.get(i);
                    a.setChecked(false);
                    if (selectedAreas.indexOf(a) >= 0) {
                        selectedAreas.remove(a);
                    }
                }
            }
        }
    }

    /**
     * Returns the first checked item's name, or "" when none are checked. getChecked is unboxed
     * here, so a null flag would throw.
     */
    public final String getCheckedSubName(List<Sub> list) {
        if (list != null && list.size() > 0) {
            for (Sub item : list) {
                if (item.getChecked()) {
                    return item.getName();
                }
            }
        }
        return "";
    }

    /**
     * Maps a left-column index to the distance value sent as a parameter, for example 1 gives
     * "0.5" and 5 gives "960". Any other index gives "".
     */
    public String distanceValueOf(int leftPosition) {
        switch (leftPosition) {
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

    public final String getCheckedAreaName(List<Area> list) {
        if (list != null && list.size() > 0) {
            for (Area item : list) {
                if (item.getChecked()) {
                    return item.getName();
                }
            }
        }
        return "";
    }

    /**
     * 点击区域恢复筛选
     *
     * @param params        筛选内容
     * @param secondChildren 由打开弹窗前默认加载的数据传入，并加以改变
     * @param isSure        是否点击确定
     */
    public static Map<String, Object> buildAreaParams(List<Area> selectedAreas, List<Area> secondChildren, Map<String, Object> params, boolean isSure) {
        StringBuilder ids = new StringBuilder();
        selectedAreas.clear();
        for (Area area : secondChildren) {
            // 剔除 fid 为 11000 的项
            if (area.getChecked() != null && area.getChecked() && !"11000".equals(area.getFid())) {
                ids.append(area.getId()).append(",");
                selectedAreas.add(area);
            }
        }
        if (params == null) params = new ArrayMap<>();
        if (MediaFileUtils.isValidText(ids.toString())) {
            // Drops the trailing comma, for example "12,13," becomes "12,13".
            params.put("area_ids", ids.toString().substring(0, ids.toString().length() - 1));
        } else {
            params.put("area_ids", "");
        }
        // A filter counts as set when any area id is chosen, or when distance is non-empty and not
        // "0". && binds tighter than ||, so the distance pair is evaluated as one group.
        params.put("has_filter",
                MediaFileUtils.isValidText(ids.toString()) ||
                        MediaFileUtils.isValidText((String) params.get("distance")) && !"0".equals(params.get("distance")));
        params.put("refresh", isSure);
        return params;
    }

    /**
     * 加载第三级数据
     *
     * @param params        筛选条件
     * @param secondChildren 第二级数据
     * @return 第三级数据列表
     */
    public static List<Area> loadAreaChildren(Map<String, Object> params, List<Area> secondChildren) {
        List<Area> list = new ArrayList<>();
        for (Area item : secondChildren) {
            if (item.getChecked() != null && item.getChecked()) {
                list = GreenDaoManager.getInstance().obtainAreaSet("fid", item.getId());
            }
        }
        if (params != null && params.containsKey("area_ids")) {
            String[] ids = ((String) params.get("area_ids")).split(",");
            if (ids.length > 0) {
                for (Area al : list) {
                    al.setChecked(false);
                    for (String id : ids) {
                        if (id.equals(al.getId())) {
                            al.setChecked(true);
                        }
                    }
                }
            }
        } else {
            for (Area al : list) {
                al.setChecked(false);
            }
        }
        return list;
    }

    /**
     * 点击地铁站恢复筛选（使用id）
     *
     * @param params        筛选内容
     * @param secondChildren 小地铁站的数据
     * @param isSure        是否点击确定
     */
    public static Map<String, Object> buildSubParams(List<Sub> selectedSubs, List<Sub> secondChildren, Map<String, Object> params, boolean isSure) {
        StringBuilder ids = new StringBuilder();
        selectedSubs.clear();
        for (Sub item : secondChildren) {
            if (item.getChecked() != null && item.getChecked()) {
                ids.append(item.getId()).append(",");
                if (!"不限".equals(item.getName())) {
                    selectedSubs.add(item);
                }
            }
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (MediaFileUtils.isValidText(ids.toString())) {
            params.put("subway_ids", ids.substring(0, ids.toString().length() - 1));
        } else {
            params.put("subway_ids", "");
        }
        params.put("has_filter", MediaFileUtils.isValidText(ids.toString()));
        params.put("refresh", isSure);

        return params;
    }

    /**
     * 点击地铁站恢复筛选（使用name）
     *
     * @param params        筛选内容
     * @param secondChildren 小地铁站的数据
     * @param isSure        是否点击确定
     */
    public Map<String, Object> buildSubParamsWithNames(List<Sub> secondChildren, Map<String, Object> params, boolean isSure, String checkName) {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        StringBuilder checkStr = new StringBuilder();
        for (Sub item : secondChildren) {
            if (item.getChecked() != null && item.getChecked()) {
                ids.append(item.getId()).append(",");
                names.append(checkName).append("-").append(item.getName()).append("、");
                if ("不限".equals(item.getName())) {
                    checkStr.append(checkName).append(",");
                } else {
                    checkStr.append(item.getName()).append(",");
                }
            }
        }
        // Adds earlier picks from other lines that are not in the visible list.
        for (Sub sub : selectedSubs) {
            String id = sub.getId();
            if (!ids.toString().contains(id)) {
                ids.append(id).append(",");
            }
            String name = sub.getName();
            if (!names.toString().contains(name)) {
                names.append(sub.getLeftName()).append("-").append(name).append("、");
                if ("不限".equals(sub.getName())) {
                    checkStr.append(sub.getLeftName()).append(",");
                } else {
                    checkStr.append(name).append(",");
                }
            }
        }
        if (params == null) {
            params = new HashMap<>();
        }
        if (StringUtil.isNotEmpty(ids.toString())) {
            params.put("subway_ids", ids.toString().substring(0, ids.toString().length() - 1));
        } else {
            params.put("subway_ids", "");
        }
        if (StringUtil.isNotEmpty(names.toString())) {
            params.put("subway_names", names.toString());
        } else {
            params.put("subway_names", "");
        }
        if (StringUtil.isNotEmpty(checkStr.toString())) {
            params.put("check_str", checkStr.toString());
        } else {
            params.put("check_str", "");
        }
        params.put("has_filter", StringUtil.isNotEmpty(ids.toString()));
        params.put("refresh", isSure);
        return params;
    }

    /**
     * 点击街道恢复筛选
     *
     * @param params        筛选内容
     * @param secondChildren 由打开弹窗前默认加载的数据传入，并加以改变
     * @param isSure        是否点击确定
     */
    public Map<String, Object> buildAreaParamsWithNames(List<Area> secondChildren, Map<String, Object> params,
                                                        boolean isSure, String checkName) {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        for (Area area : secondChildren) {
            // 剔除 fid 为 11000 的项
            if (area.getChecked() != null && area.getChecked() && !"11000".equals(area.getFid())) {
                ids.append(area.getId()).append(",");
                names.append(checkName).append("-").append(area.getName()).append("、");
            }
        }
        for (Area area : selectedAreas) {
            String id = area.getId();
            if (!ids.toString().contains(id)) {
                ids.append(id).append(",");
            }
            String name = area.getName();
            if (!names.toString().contains(name)) {
                names.append(area.getLeftName()).append("-").append(name).append("、");
            }
        }
        if (params == null) params = new HashMap<>();
        if (StringUtil.isNotEmpty(ids.toString())) {
            params.put("area_ids", ids.toString().substring(0, ids.toString().length() - 1));
        } else {
            params.put("area_ids", "");
        }
        if (StringUtil.isNotEmpty(ids.toString())) {
            params.put("area_names", names.toString());
        } else {
            params.put("area_names", "");
        }
        params.put("has_filter",
                StringUtil.isNotEmpty(ids.toString()) ||
                        StringUtil.isNotEmpty((String) params.get("distance")) && !"0".equals(params.get("distance")));
        params.put("refresh", isSure);
        return params;
    }

    /**
     * Cascading subway popup inside parentLay. The layout is inflated once and reused, and the old
     * parent is detached before adding because a view may have only one parent. The method returns
     * early, with nothing shown, when there are no root subway nodes. Clear and sure are wired on
     * the external filterClear bar.
     */
    public final void showSubPopup(Activity activity, ViewGroup contentParent, LinearLayout parentLay,
                              Map<String, Object> params, View filterClear, FilterChangeListener listener) {
        filterClear.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (subwayListPopupView == null)
            subwayListPopupView = LayoutInflater.from(activity).inflate(R.layout.poup_area_or_metro, parentLay, false);
        // Consumes touches so taps inside the panel do not fall through to views beneath it.
        subwayListPopupView.setOnTouchListener((view, event) -> true);
        final ListView levelTwoList = subwayListPopupView.findViewById(R.id.lv_level_two);
        final ListView levelThreeList = subwayListPopupView.findViewById(R.id.lv_level_three);
        final View hiddenLay = subwayListPopupView.findViewById(R.id.cl_operate);
        hiddenLay.setVisibility(View.GONE);
        levelThreeList.setVisibility(MediaFileUtils.isValidText((String) params.get("subway_ids"))
                ? View.VISIBLE : View.GONE);
        final List<Sub> secondChildren = loadSubsForFilter(params);
        if (!MediaFileUtils.isNotEmpty(secondChildren)) return;
        final SubLevelTwoAdapter subLevelTwoAdapter = new SubLevelTwoAdapter(activity, secondChildren);
        levelTwoList.setAdapter(subLevelTwoAdapter);
        List<Sub> thirdChildren = loadSubChildren(params, secondChildren);
        subAdapter = new SubLevelThreeAdapter(thirdChildren, activity);
        levelThreeList.setAdapter(subAdapter);
        // 左侧列表的item点击事件(选中一级目录，显示相应的二级目录)
        levelTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 记录上一次有效的地铁ID
            String allIds;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                levelThreeList.setVisibility(View.VISIBLE);
                selectOnlyItem(secondChildren, position);
                subLevelTwoAdapter.notifyDataSetChanged();
                // 左侧列表的项和右侧列表的项不同，要做区分
                String allIds = (String) params.remove("subway_ids");
                // Only a non-empty value replaces the remembered ids. A later tap after a removal
                // therefore still has the last real selection.
                if (MediaFileUtils.isValidText(allIds)) {
                    this.allIds = allIds;
                }
                // 一定要解析this.allIds，因为左侧可能变化，那右侧也应该随之改变
                if (resolveSubParentId(this.allIds).equals(secondChildren.get(position).getId())) {
                    params.put("subway_ids", this.allIds);
                }
                subAdapter.setData(loadSubChildren(params, secondChildren));
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        // 右侧列表的item点击事件(标记二级目录中选中项的状态)
        levelThreeList.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a station drops any area filter, so only one location filter is sent.
            params.remove("area_ids");
            toggleItemChecked(subAdapter.getData(), position, false);
            subAdapter.notifyDataSetChanged();
            params.putAll(buildSubParams(selectedSubs, subAdapter.getData(), params, false));
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // 清空
        filterClear.findViewById(R.id.filter_clean).setOnClickListener(v -> {
            params.remove("subway_ids");
            subLevelTwoAdapter.setData(loadSubsForFilter(params));
            subAdapter.setData(loadSubChildren(params,
                    loadSubsForFilter(params)));
            levelThreeList.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 完成按钮
        filterClear.findViewById(R.id.filter_sure).setOnClickListener(v -> {
            MapUtils.put(params, "has_filter", Boolean.TRUE);
            dismissPopup(activity, contentParent);
            // Also records the checked item's index on the Sub via findCheckedItem. filter_str
            // holds its name, or is removed when nothing is checked.
            selectedSub = (Sub) findCheckedItem(subAdapter.getData());
            if (selectedSub != null) params.put("filter_str", selectedSub.getName());
            else params.remove("filter_str");
            listener.onSubwayFilter(buildSubParams(selectedSubs, subAdapter.getData(), params, true));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 背景遮盖
        subwayListPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> {
            dismissPopup(activity, contentParent);
            listener.onSubwayFilter(buildSubParams(selectedSubs, subAdapter.getData(), params, false));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (subwayListPopupView.getParent() != null) {
            ((ViewGroup) subwayListPopupView.getParent()).removeView(subwayListPopupView);
        }
        parentLay.addView(subwayListPopupView);
    }

    /**
     * Area counterpart of showSubPopup. The right column is always visible, and the left list
     * comes from loadAreaListWithoutAll, which leaves out the city's first child.
     */
    public final void showAreaPopup(Activity activity, ViewGroup contentParent, LinearLayout parentLay,
                               Map<String, Object> params, View filterClear, FilterChangeListener listener) {
        filterClear.findViewById(R.id.filter_clean).setVisibility(View.VISIBLE);
        if (areaListPopupView == null)
            areaListPopupView = LayoutInflater.from(activity).inflate(R.layout.poup_area_or_metro, parentLay, false);
        areaListPopupView.setOnTouchListener((view, event) -> true);
        final ListView levelTwoList = areaListPopupView.findViewById(R.id.lv_level_two);
        final ListView levelThreeList = areaListPopupView.findViewById(R.id.lv_level_three);
        final View hiddenLay = areaListPopupView.findViewById(R.id.cl_operate);
        hiddenLay.setVisibility(View.GONE);
        levelThreeList.setVisibility(View.VISIBLE);
        final List<Area> secondChildren = loadAreaListWithoutAll(params);
        if (!MediaFileUtils.isNotEmpty(secondChildren)) return;
        final AreaLevelTwoAdapter areaLevelTwoAdapter = new AreaLevelTwoAdapter(activity, secondChildren);
        levelTwoList.setAdapter(areaLevelTwoAdapter);
        currentAreas = loadAreaChildren(params, secondChildren);
        final AreaLevelThreeAdapter areaLevelThreeAdapter = new AreaLevelThreeAdapter(currentAreas, activity);
        levelThreeList.setAdapter(areaLevelThreeAdapter);
        levelTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // 记录上一次有效的区域ID
            String allIds;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                levelThreeList.setVisibility(View.VISIBLE);
                selectOnlyItem(secondChildren, position);
                areaLevelTwoAdapter.notifyDataSetChanged();
                // A distance in params makes the remembered area ids stale, so they are forgotten
                // before the area_ids from this tap are read.
                if (MediaFileUtils.isValidText((String) params.get("distance"))) {
                    this.allIds = null;
                }
                // Area and subway filters are kept exclusive, so any subway ids are dropped when
                // the area side changes.
                String allIds = (String) params.remove("area_ids");
                params.remove("subway_ids");
                if (MediaFileUtils.isValidText(allIds)) {
                    this.allIds = allIds;
                }
                // 一定要解析this.allIds，因为左侧可能变化，那右侧也应该随之改变
                if (resolveAreaParentId(this.allIds).equals(secondChildren.get(position).getId())) {
                    params.put("area_ids", this.allIds);
                }
                currentAreas = loadAreaChildren(params, secondChildren);
                areaLevelThreeAdapter.setData(currentAreas);
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        levelThreeList.setOnItemClickListener((parent, view, position, id) -> {
            toggleItemChecked(areaLevelThreeAdapter.getData(), position, false);
            areaLevelThreeAdapter.notifyDataSetChanged();
            params.putAll(buildAreaParams(selectedAreas, currentAreas, params, false));
            // Choosing an area replaces distance and subway filters.
            params.remove("distance");
            params.remove("subway_ids");
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        // 清空
        filterClear.findViewById(R.id.filter_clean).setOnClickListener(v -> {
            params.remove("area_ids");
            // Clearing sets distance to "0" instead of removing it. buildAreaParams treats "0" as
            // no filter.
            params.put("distance", "0");
            areaLevelTwoAdapter.setData(loadAreaListWithoutAll(params));
            areaLevelThreeAdapter.setData(loadAreaChildren(params, loadAreaListWithoutAll(params)));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // 完成按钮
        filterClear.findViewById(R.id.filter_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                MapUtils.put(params, "has_filter", Boolean.TRUE);
                dismissPopup(activity, contentParent);
                selectedArea = (Area) findCheckedItem(currentAreas);
                if (selectedArea != null) params.put("filter_str", selectedArea.getName());
                else params.remove("filter_str");
                listener.onAreaFilter(buildAreaParams(selectedAreas, currentAreas, params, true));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 背景遮盖
        areaListPopupView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(v -> {
            // The cover dismisses contentParent, as the sure button does.
            dismissPopup(activity, contentParent);
            listener.onAreaFilter(buildAreaParams(selectedAreas, areaLevelThreeAdapter.getData(), params, false));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (areaListPopupView.getParent() != null) {
            ((ViewGroup) areaListPopupView.getParent()).removeView(areaListPopupView);
        }
        parentLay.addView(areaListPopupView);
    }

    /**
     * Multi-select subway popup, up to 5 stations across lines, shown in contentParent. Calling it
     * again while shown closes it. needReloadSubs is consumed here, so one reload request clears
     * checks only once.
     */
    public void showSubwayFilterPopup(Activity activity, ViewGroup contentParent, Map<String, Object> params,
                                      FilterChangeListener listener) {
        if (!subwayPopupShown) {
            if (subwayFilterView == null) {
                subwayFilterView = LayoutInflater.from(activity).inflate(R.layout.poup_area_or_metro, contentParent, false);
            }
            subwayFilterView.setOnTouchListener((view, event) -> true);
            final ListView levelTwoList = subwayFilterView.findViewById(R.id.lv_level_two);
            final ListView levelThreeList = subwayFilterView.findViewById(R.id.lv_level_three);
            levelThreeList.setVisibility(StringUtil.isNotEmpty((String) params.get("subway_ids"))
                    ? View.VISIBLE : View.GONE);
            final List<Sub> secondChildren = loadSubsForFilter(params);

            if (!StringUtil.isNotEmpty(secondChildren)) return;
            final SubLevelTwoAdapter subLevelTwoAdapter = new SubLevelTwoAdapter(activity, secondChildren);
            levelTwoList.setAdapter(subLevelTwoAdapter);
            List<Sub> thirdChildren = loadSubListWithAll(params, secondChildren, needReloadSubs);
            needReloadSubs = false;
            final SubLevelThreeAdapter subLevelThreeAdapter = new SubLevelThreeAdapter(thirdChildren, activity);
            levelThreeList.setAdapter(subLevelThreeAdapter);
            // 左侧列表的item点击事件(选中一级目录，显示相应的二级目录)
            levelTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // 记录上一次有效的地铁ID
                String allIds;


                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    levelThreeList.setVisibility(View.VISIBLE);
                    selectOnlyItem(secondChildren, position);
                    subLevelTwoAdapter.notifyDataSetChanged();
                    // 左侧列表的项和右侧列表的项不同，要做区分
                    String allIds = (String) params.remove("subway_ids");
                    if (StringUtil.isNotEmpty(allIds)) {
                        this.allIds = allIds;
                    }
                    // 一定要解析this.allIds，因为左侧可能变化，那右侧也应该随之改变
                    if (resolveSubParentId(this.allIds).equals(secondChildren.get(position).getId())) {
                        params.put("subway_ids", this.allIds);
                    }
                    subLevelThreeAdapter.setData(loadSubListWithAll(params, secondChildren, false));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // 右侧列表的item点击事件(标记二级目录中选中项的状态)
            levelThreeList.setOnItemClickListener((parent, view, position, id) -> {
                // Order matters. The "all" row is handled first, then the cap check reads each
                // item's flag before selectSingleItem toggles it. Reversing the two steps inverts
                // the add and remove decision.
                toggleAllOption(subLevelThreeAdapter.getData(), position);
                String checkName = getCheckedSubName(subLevelTwoAdapter.getData());
                boolean selectNum = toggleMultiSelection(subLevelThreeAdapter.getData(), position, checkName);
                if (!selectNum) {
                    ToastUtil.showError("最多选择5个");
                } else {
                    selectSingleItem(subLevelThreeAdapter.getData(), position);
                    subLevelThreeAdapter.notifyDataSetChanged();
                    params.putAll(buildSubParamsWithNames(subLevelThreeAdapter.getData(), params, false, checkName));
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            });
            // 清空
            final TextView filterClear = subwayFilterView.findViewById(R.id.filter_clean);
            filterClear.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The running selection is emptied as well as the visible checks. Otherwise
                    // buildSubParamsWithNames would add the old picks back.
                    selectedSubs.clear();
                    params.remove("subway_ids");
                    subLevelTwoAdapter.setData(loadSubsForFilter(params));
                    subLevelThreeAdapter.setData(loadSubListWithAll(params,
                            loadSubsForFilter(params), true));
                    levelThreeList.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // 完成按钮
            final TextView filterSure = subwayFilterView.findViewById(R.id.filter_sure);
            filterSure.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup(activity, contentParent);
                    // Confirming a subway filter drops any remembered area picks.
                    selectedAreas.clear();
                    String checkName = getCheckedSubName(subLevelTwoAdapter.getData());
                    listener.onSubwayFilter(buildSubParamsWithNames(subLevelThreeAdapter.getData(), params, true, checkName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // 背景遮盖
            subwayFilterView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup(activity, contentParent);
                    String checkName = getCheckedSubName(subLevelTwoAdapter.getData());
                    listener.onSubwayFilter(buildSubParamsWithNames(subLevelThreeAdapter.getData(), params, false, checkName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            contentParent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top));
            if (subwayFilterView.getParent() != null) {
                ((ViewGroup) subwayFilterView.getParent()).removeView(subwayFilterView);
            }
            // A transparent color drawable is set so that getBackground is non-null and its alpha
            // can be set. 128 is about half of 255.
            subwayFilterView.setBackgroundColor(Color.TRANSPARENT);
            subwayFilterView.getBackground().setAlpha(128);
            contentParent.addView(subwayFilterView);
            subwayPopupShown = true;
        } else {
            dismissPopup(activity, contentParent);
        }
    }

    /**
     * Delegates to AreaFilterView, which is created once and reused. isSelectStreet is passed to
     * setSingle. The dismiss handler closes parentLay. Unit.INSTANCE is returned only to satisfy the
     * callback's generic return type.
     */
    public void showAreaFilter(Activity activity, boolean isSelectStreet, LinearLayout parentLay,
                               Map<String, Object> params, FilterChangeListener listener) {
        if (!areaPopupShown) {
            if (areaFilterView == null) {
                areaFilterView = new AreaFilterView(activity);
            }
            AreaFilterView filterView = (AreaFilterView) areaFilterView;
            filterView.setSingle(isSelectStreet);
            filterView.setFilterParams(params);
            filterView.setListener(listener);
            filterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismissPopup(activity, parentLay);
                    return Unit.INSTANCE;
                }
            });

            parentLay.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top));
            if (areaFilterView.getParent() != null) {
                ((ViewGroup) areaFilterView.getParent()).removeView(areaFilterView);
            }
            parentLay.addView(areaFilterView);
            areaPopupShown = true;
        } else {
            dismissPopup(activity, parentLay);
        }
    }

    /**
     * Same as showAreaFilter but always in single mode and attached to contentParent.
     */
    public void showSingleAreaFilter(Activity activity, ViewGroup contentParent,
                                     Map<String, Object> params, FilterChangeListener listener) {
        if (!areaPopupShown) {
            if (areaFilterView == null) {
                areaFilterView = new AreaFilterView(activity);
            }
            AreaFilterView filterView = (AreaFilterView) areaFilterView;
            filterView.setSingle(true);
            filterView.setFilterParams(params);
            filterView.setListener(listener);
            filterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismissPopup(activity, contentParent);
                    return Unit.INSTANCE;
                }
            });

            contentParent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top));
            if (areaFilterView.getParent() != null) {
                ((ViewGroup) areaFilterView.getParent()).removeView(areaFilterView);
            }
            contentParent.addView(areaFilterView);
            areaPopupShown = true;
        } else {
            dismissPopup(activity, contentParent);
        }
    }

    /**
     * Same as showSingleAreaFilter but in multi mode.
     */
    public void showMultiAreaFilter(Activity activity, ViewGroup contentParent,
                                    Map<String, Object> params, FilterChangeListener listener) {
        if (!areaPopupShown) {
            if (areaFilterView == null) {
                areaFilterView = new AreaFilterView(activity);
            }
            AreaFilterView filterView = (AreaFilterView) areaFilterView;
            filterView.setSingle(false);
            filterView.setFilterParams(params);
            filterView.setListener(listener);
            filterView.setDismissHandler(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    dismissPopup(activity, contentParent);
                    return Unit.INSTANCE;
                }
            });

            contentParent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top));
            if (areaFilterView.getParent() != null) {
                ((ViewGroup) areaFilterView.getParent()).removeView(areaFilterView);
            }
            contentParent.addView(areaFilterView);
            areaPopupShown = true;
        } else {
            dismissPopup(activity, contentParent);
        }
    }

    /**
     * 汇总更多筛选条件
     *
     * @param params 筛选条件
     * @param isSure 是否点击确定
     */
    public Map<String, Object> buildMoreFilterParams(Map<String, Object> params, boolean isSure) {
        Map<String, Object> result = new HashMap<>();
        List<HouseListMoreFilterSectionEntity> list;
        if (moreFilterView != null && moreFilterView.getTag() != null) {
            if (moreFilterView.getTag() != null) {
                list = (List<HouseListMoreFilterSectionEntity>) moreFilterView.getTag();
            } else {
                list = loadMoreFilterSections(params);
            }
        } else {
            list = loadMoreFilterSections(params);
        }
        StringBuilder content = new StringBuilder();
        boolean hasFilter = false;
        boolean checkedChanged = false;
        for (HouseListMoreFilterSectionEntity section : list) {
            if (section.getChoice_mode() == 1) {// 单选
                // The field name comes from the first item, so a single-choice section with no
                // items throws here.
                result.put(section.getSection_data().get(0).getField_name(), section.getSection_id());
                // A section id of "" or "0" does not count as a filter.
                hasFilter |= StringUtil.isNotEmpty(section.getSection_id()) && !"0".equals(section.getSection_id());
                for (FilterContentEntity item : section.getSection_data()) {
                    if (item.isIs_selected()) {
                        content.append(item.getContent_name()).append(",");
                    }
                }
            } else {// 多选
                for (FilterContentEntity item : section.getSection_data()) {
                    result.put(item.getField_name(), item.getCurrent_status());
                    if (item.isIs_selected()) {
                        content.append(item.getContent_name()).append(",");
                    }
                    checkedChanged |= item.getChecked_status().equals(item.getCurrent_status());
                }
            }
        }
        result.put("has_filter", hasFilter | checkedChanged);
        result.put("refresh", isSure);
        if (content.length() > 0) {
            result.put("check_str", content.toString());
        }
        return result;
    }

    /**
     * 填入默认的更多筛选控件节点数据
     *
     * @param params 传入参数
     */
    public final List<HouseListMoreFilterSectionEntity> loadMoreFilterSections(Map<String, Object> params) {
        List<HouseListMoreFilterSectionEntity> list = FilterPresets.defaultSections();
        if (params != null && params.size() != 0) {
            for (String key : params.keySet()) {
                if ("content_name".equals(key) ||
                        "has_filter".equals(key) ||
                        "distance".equals(key) ||
                        "is_index".equals(key) ||
                        "refresh".equals(key) ||
                        "house_list_entrance".equals(key) ||
                        "0".equals(params.get(key))) {
                    continue;
                }
                for (HouseListMoreFilterSectionEntity section : list) {
                    if (section.getChoice_mode() == 1 && section.getSection_data().get(0).getField_name().equals(key)) {
                        section.setSection_id((String) params.get(key));
                        section.setSection_key(key);
                    } else if (section.getChoice_mode() == 2) {
                        for (FilterContentEntity item : section.getSection_data()) {
                            if (item.getField_name().equals(key)) {
                                item.setCurrent_status((String) params.get(key));
                            }
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * The section list comes from the tag cache, else from the preset defaults when the container
     * is tagged "more_section_clear" after a clear, else from params. isHouseType keeps only the
     * "户型" section and shrinks the list to 100dp instead of 350dp.
     */
    public void showMoreFilterPopup(@NonNull Context context, ViewGroup container, Map<String, Object> params, boolean isHouseType, FilterChangeListener listener) {
        if (!morePopupShown) {
            if (moreFilterView == null) {
                moreFilterView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_popup_more_filter, container, false);
            }
            moreFilterView.setOnTouchListener((view, event) -> true);
            List<HouseListMoreFilterSectionEntity> list;
            if (moreFilterView.getTag() != null) {
                list = (List<HouseListMoreFilterSectionEntity>) moreFilterView.getTag();
            } else if ("more_section_clear".equals(container.getTag())) {
                list = FilterPresets.defaultSections();
            } else {
                list = loadMoreFilterSections(params);
            }
            final ListView sectionList = moreFilterView.findViewById(R.id.lv_filter_section);
            List<HouseListMoreFilterSectionEntity> data;
            if (isHouseType) {
                List<HouseListMoreFilterSectionEntity> temp = new ArrayList<>();
                for (HouseListMoreFilterSectionEntity entity : list) {
                    if (TextUtils.equals(entity.getSection_name(), "户型")) {
                        temp.add(entity);
                    }
                }
                ViewGroup.LayoutParams layoutParams = sectionList.getLayoutParams();
                layoutParams.height = StringUtil.dpToPx(context, 100.0F);
                sectionList.setLayoutParams(layoutParams);
                data = temp;
            } else {
                data = list;
                ViewGroup.LayoutParams layoutParams = sectionList.getLayoutParams();
                layoutParams.height = StringUtil.dpToPx(context, 350.0F);
                sectionList.setLayoutParams(layoutParams);
            }
            // The previous adapter's state is copied into the new one so selections survive
            // reopening the popup.
            final MoreFilterSectionAdapter oldAdapter = (MoreFilterSectionAdapter) sectionList.getAdapter();
            final MoreFilterSectionAdapter moreFilterSectionAdapter = new MoreFilterSectionAdapter(context,
                    data, moreFilterView);
            sectionList.setAdapter(moreFilterSectionAdapter);
            if (oldAdapter != null) {
                moreFilterSectionAdapter.restoreState(oldAdapter.getSectionState(), oldAdapter.getItemState());
            }
            moreFilterSectionAdapter.setData(data);
            // 清空
            moreFilterView.<BltTextView>findViewById(R.id.tv_clear).setOnClickListener(v -> {
                if (moreFilterView != null) {
                    moreFilterView.setTag(null);
                }
                // The container tag is how a clear is remembered until confirm. Confirm then
                // builds from defaults, ignoring params, and resets the tag.
                container.setTag("more_section_clear");
                List<HouseListMoreFilterSectionEntity> data1 = FilterPresets.defaultSections();
                if (isHouseType) {
                    List<HouseListMoreFilterSectionEntity> temp = new ArrayList<>();
                    for (HouseListMoreFilterSectionEntity entity : data1) {
                        if (TextUtils.equals(entity.getSection_name(), "户型")) {
                            temp.add(entity);
                        }
                    }
                    moreFilterSectionAdapter.setData(temp);
                } else {
                    moreFilterSectionAdapter.setData(data1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // 完成按钮
            moreFilterView.<TextView>findViewById(R.id.btn_sure).setOnClickListener(v -> {
                dismissPopup(context, container);
                if ("more_section_clear".equals(container.getTag())) {
                    listener.onMoreFilter(buildMoreFilterParams(null, true));
                    container.setTag(null);
                } else {
                    listener.onMoreFilter(buildMoreFilterParams(params, true));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            moreFilterView.findViewById(R.id.house_more_cover).setOnClickListener(v -> {
                dismissPopup(context, container);
                listener.onMoreFilter(buildMoreFilterParams(params, false));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            if (moreFilterView.getParent() != null) {
                ((ViewGroup) moreFilterView.getParent()).removeView(moreFilterView);
            }
            container.addView(moreFilterView);
            morePopupShown = true;
        } else {
            dismissPopup(context, container);
        }
    }

    public void showMoreFilterPopupDefault(@NonNull Context context, ViewGroup container, Map<String, Object> params, FilterChangeListener listener) {
        showMoreFilterPopup(context, container, params, false, listener);
    }

    /**
     * An empty min becomes "0", and an empty max means no upper bound. When both are set and min >
     * max they are swapped, for example 3000 and 1000 become 1000 and 3000. Long.parseLong throws
     * on non-numeric text. params is not read.
     */
    public Map<String, Object> buildRentPriceParams(EditText etRentMin,
                                                    EditText etRentMax,
                                                    Map<String, Object> params,
                                                    boolean isSure
    ) {
        Map<String, Object> result = new HashMap<>();
        String minPrice = etRentMin.getText().toString();
        if (TextUtils.isEmpty(minPrice)) {
            minPrice = "0";
        }
        String maxPrice = etRentMax.getText().toString();
        if (!TextUtils.isEmpty(maxPrice)) {
            long min = Long.parseLong(minPrice);
            long max = Long.parseLong(maxPrice);
            if (min > max) {
                minPrice = String.valueOf(max);
                maxPrice = String.valueOf(min);
            }
        }
        result.put("start_price", minPrice);
        result.put("end_price", maxPrice);
        // Any min other than "0", or any max at all, counts as a filter.
        result.put("has_filter", !"0".equals(minPrice) || !TextUtils.isEmpty(maxPrice));
        result.put("refresh", isSure);
        return result;
    }

    /**
     * The last selected option wins. has_filter stays absent when nothing is selected.
     */
    public Map<String, Object> buildRentParams(Map<String, Object> params, boolean isSure) {
        Map<String, Object> result = new HashMap<>();
        List<HouseRentFilterEntity> values;
        if (rentPopupView != null && rentPopupView.getTag() != null) {
            if (rentPopupView.getTag() != null) {
                values = (List<HouseRentFilterEntity>) rentPopupView.getTag();
            } else {
                values = loadRentOptions(params);
            }
        } else {
            values = loadRentOptions(params);
        }
        for (HouseRentFilterEntity data : values) {
            if (data.isIs_selected()) {
                result.put("start_price", data.getStart_price());
                result.put("end_price", data.getEnd_price());
                result.put("content_name", data.getContent_name());
                result.put("has_filter", !"不限".equals(data.getContent_name()));
            }
        }
        result.put("refresh", isSure);
        return result;
    }

    /**
     * Builds a fresh preset list with "不限" selected. When params has both start_price and
     * end_price, selection moves to the exactly matching option, which may leave none selected.
     */
    public final List<HouseRentFilterEntity> loadRentOptions(Map<String, Object> params) {
        String rent = "[{\"is_selected\":true,\"content_name\":\"不限\",\"start_price\":\"0\",\"end_price\":\"\"},{\"is_selected\":false,\"content_name\":\"1500以下\",\"start_price\":\"0\",\"end_price\":\"1500\"},{\"is_selected\":false,\"content_name\":\"1500-2000\",\"start_price\":\"1500\",\"end_price\":\"2000\"},{\"is_selected\":false,\"content_name\":\"2000-3000\",\"start_price\":\"2000\",\"end_price\":\"3000\"},{\"is_selected\":false,\"content_name\":\"3000-4000\",\"start_price\":\"3000\",\"end_price\":\"4000\"},{\"is_selected\":false,\"content_name\":\"4000-5000\",\"start_price\":\"4000\",\"end_price\":\"5000\"},{\"is_selected\":false,\"content_name\":\"5000以上\",\"start_price\":\"5000\",\"end_price\":\"\"}]";
        List<HouseRentFilterEntity> list = GsonUtils.fromJsonList(rent, HouseRentFilterEntity.class);
        if (params != null && params.size() != 0) {
            if (!params.containsKey("start_price") || !params.containsKey("end_price")) {
                return list;
            }
            for (HouseRentFilterEntity data: list) {
                if (data.getStart_price().equals(params.get("start_price")) &&
                        data.getEnd_price().equals(params.get("end_price"))) {
                    data.setIs_selected(true);
                } else {
                    data.setIs_selected(false);
                }
            }
        }
        return list;
    }

    /**
     * paddingHeight only controls whether the preset option list is visible. The options live in
     * the tag after confirm, so their selection persists across openings.
     */
    public void showRentPopup(Context context, ViewGroup container, Map<String, Object> params, boolean paddingHeight, FilterChangeListener listener) {
        if (!rentPopupShown) {
            if (rentPopupView == null) {
                rentPopupView = LayoutInflater.from(context)
                        .inflate(R.layout.layout_popup_rent, container, false);
            }
            rentPopupView.setOnTouchListener((view, event) -> true);
            List<HouseRentFilterEntity> rentOptions;
            if (rentPopupView.getTag() != null) {
                rentOptions = (List<HouseRentFilterEntity>) rentPopupView.getTag();
            } else {
                rentOptions = loadRentOptions(params);
            }

            EditText etRentMin = rentPopupView.findViewById(R.id.etRentMin);
            EditText etRentMax = rentPopupView.findViewById(R.id.etRentMax);
            TextView tvClear = rentPopupView.findViewById(R.id.tvClear);
            TextView tvConfirm = rentPopupView.findViewById(R.id.tvConfirm);
            RecyclerView rvRentList = rentPopupView.findViewById(R.id.rvRentList);
            HouseRentFilterAdapter hotKeyAdapter = new HouseRentFilterAdapter();
            HouseRentFilterAdapter.SearchTextWatcher rentMinWatcher = hotKeyAdapter.createSearchWatcher();
            HouseRentFilterAdapter.SearchTextWatcher rentMaxWatcher = hotKeyAdapter.createSearchWatcher();
            etRentMin.addTextChangedListener(rentMinWatcher);
            etRentMax.addTextChangedListener(rentMaxWatcher);
            hotKeyAdapter.setNewData(rentOptions);
            hotKeyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    for (int i = 0; i < rentOptions.size(); i++) {
                        HouseRentFilterEntity data = rentOptions.get(i);
                        data.setIs_selected(i == position);
                    }
                    adapter.notifyDataSetChanged();
                    // Watchers are detached while the fields are filled from a preset, so the
                    // programmatic text does not trigger them, and are then reattached.
                    etRentMin.removeTextChangedListener(rentMinWatcher);
                    etRentMax.removeTextChangedListener(rentMaxWatcher);
                    etRentMin.setText(rentOptions.get(position).getStart_price());
                    etRentMax.setText(rentOptions.get(position).getEnd_price());
                    etRentMin.addTextChangedListener(rentMinWatcher);
                    etRentMax.addTextChangedListener(rentMaxWatcher);
                }
            });
            rvRentList.setAdapter(hotKeyAdapter);

            rvRentList.setVisibility(paddingHeight ? View.VISIBLE : View.GONE);

            tvClear.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    for (HouseRentFilterEntity data : rentOptions) {
                        data.setIs_selected(false);
                    }
                    etRentMax.setText(null);
                    etRentMin.setText(null);
                    rentOptions.get(0).setIs_selected(true);
                    hotKeyAdapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (rentPopupView != null) {
                        // Caches the option list so reopening and buildRentParams reuse this
                        // selection.
                        rentPopupView.setTag(rentOptions);
                    }
                    etRentMin.removeTextChangedListener(rentMinWatcher);
                    etRentMax.removeTextChangedListener(rentMaxWatcher);
                    // The result comes from the text fields, not the option list, so typed prices
                    // take priority.
                    Map<String, Object> resultParams = buildRentPriceParams(etRentMin, etRentMax, params, true);
                    listener.onRentFilter(resultParams);
                    dismissPopup(context, container);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });

            rentPopupView.findViewById(R.id.house_rent_cover).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    etRentMin.removeTextChangedListener(rentMinWatcher);
                    etRentMax.removeTextChangedListener(rentMaxWatcher);
                    listener.onRentFilter(buildRentPriceParams(etRentMin, etRentMax, params, false));
                    dismissPopup(context, container);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_down_in_from_top));
            if (rentPopupView != null && rentPopupView.getParent() != null) {
                ((ViewGroup) rentPopupView.getParent()).removeView(rentPopupView);
            }
            container.addView(rentPopupView);
            rentPopupShown = true;
        } else {
            dismissPopup(context, container);
        }
    }

    public void showRentPopupDefault(Context context, ViewGroup container, Map<String, Object> params, FilterChangeListener listener) {
        showRentPopup(context, container, params, true, listener);
    }

    /**
     * 汇总排序条件
     *
     * @param params 筛选条件
     * @param isSure 是否点击确定
     */
    public final Map<String, Object> buildSortParams(Map<String, Object> params, boolean isSure) {
        Map<String, Object> result = new HashMap<>();
        List<HouseSortFilterEntity> list;
        if (sortPopupView != null && sortPopupView.getTag() != null) {
            if (sortPopupView.getTag() != null) {
                list = (List<HouseSortFilterEntity>) sortPopupView.getTag();
            } else {
                list = loadSortOptions(params);
            }
        } else {
            list = loadSortOptions(params);
        }
        boolean hasFilter = false;
        for (HouseSortFilterEntity sort : list) {
            if (sort.isIs_selected()) {
                result.put("sort_way", sort.getSort_way());
                // Only a sort_way other than "0" counts as a filter.
                hasFilter = !"0".equals(sort.getSort_way());
            }
        }
        result.put("has_filter", hasFilter);
        result.put("refresh", isSure);
        return result;
    }

    /**
     * Same pattern as loadRentOptions, matched on sort_way. The default is "0".
     */
    public final List<HouseSortFilterEntity> loadSortOptions(Map<String, Object> params) {
        String rent = "[{\"is_selected\":true,\"content_name\":\"综合排序\",\"sort_way\":\"0\"},{\"is_selected\":false,\"content_name\":\"价格从低到高\",\"sort_way\":\"1\"},{\"is_selected\":false,\"content_name\":\"价格从高到低\",\"sort_way\":\"2\"},{\"is_selected\":false,\"content_name\":\"距离当前位置最近\",\"sort_way\":\"3\"}]";
        List<HouseSortFilterEntity> list = GsonUtils.fromJsonList(rent, HouseSortFilterEntity.class);
        if (params != null && params.size() != 0) {
            if (!params.containsKey("sort_way")) {
                return list;
            }
            for (HouseSortFilterEntity data: list) {
                if (data.getSort_way().equals(params.get("sort_way"))) {
                    data.setIs_selected(true);
                } else {
                    data.setIs_selected(false);
                }
            }
        }
        return list;
    }

    /**
     * 显示排序筛选弹窗
     *
     * @param activity    宿主Activity
     * @param contentView 父容器
     * @param params      筛选条件
     * @param isStore     传给排序适配器的显示开关
     * @param listener    筛选变化监听器
     */
    public void showSortPopup(@NonNull Activity activity, ViewGroup contentView, Map<String, Object> params, boolean isStore,
                              FilterChangeListener listener) {
        if (!sortPopupShown) {
            if (sortPopupView == null) {
                sortPopupView = LayoutInflater.from(activity).inflate(R.layout.layout_popup_sort_section, contentView, false);
            }
            List<HouseSortFilterEntity> list;
            if (sortPopupView != null && sortPopupView.getTag() != null) {
                list = (List<HouseSortFilterEntity>) sortPopupView.getTag();
            } else {
                list = loadSortOptions(params);
            }
            final ListView sectionList = sortPopupView.findViewById(R.id.lv_filter_rent);
            final SortFilterAdapter sortFilterAdapter = new SortFilterAdapter(activity, list);
            sortFilterAdapter.setSingleChoice(true);
            sortFilterAdapter.setShowAll(isStore);
            sectionList.setAdapter(sortFilterAdapter);
            sectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    for (int i = 0; i < list.size(); i++) {
                        HouseSortFilterEntity data = list.get(i);
                        data.setIs_selected(i == position);
                    }
                    sortFilterAdapter.notifyDataSetChanged();
                    if (sortPopupView != null) {
                        sortPopupView.setTag(list);
                    }
                    listener.onSortFilter(buildSortParams(params, true));
                    dismissPopup(activity, contentView);
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            sortPopupView.findViewById(R.id.house_rent_cover).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    listener.onSortFilter(buildSortParams(params, false));
                    dismissPopup(activity, contentView);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            contentView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top));
            if (sortPopupView.getParent() != null) {
                ((ViewGroup) sortPopupView.getParent()).removeView(sortPopupView);
            }
            contentView.addView(sortPopupView);
            sortPopupShown = true;
        } else {
            dismissPopup(activity, contentView);
        }
    }

    /**
     * Right-column stations for the checked line, with a "不限" row at index 0 that carries the
     * line's id. With no checked line, the children of "100" are used. isClean first unchecks
     * every stored child and finally unchecks the returned list, overriding any ids in params.
     */
    public List<Sub> loadSubListWithAll(Map<String, Object> params, List<Sub> leftSecondChildren,
                                        boolean isClean) {
        List<Sub> thirdChildren = new ArrayList<>();
        Sub all = new Sub();
        all.setChecked(false);
        if (isClean) {
            for (Sub item : leftSecondChildren) {
                for (Sub subject : GreenDaoManager.getInstance().obtainSubSet("fid", item.getId())) {
                    subject.setChecked(false);
                }
            }
        }
        for (Sub item : leftSecondChildren) {
            // getChecked is unboxed, so every left item must have a non-null flag.
            // loadSubsForFilter sets them all.
            if (item.getChecked()) {
                thirdChildren = GreenDaoManager.getInstance().obtainSubSet("fid", item.getId());
                all.setName("不限");
                all.setId(item.getId());
                all.setFid(item.getId());
            }
        }
        if (thirdChildren.size() == 0) {
            // 没有选中项时使用默认地铁数据
            thirdChildren = GreenDaoManager.getInstance().obtainSubSet("fid", "100");
            all.setName("不限");
            all.setId("100");
            all.setFid("100");
        }
        // The "all" row is inserted at index 0 because toggleAllOption and toggleItemChecked treat
        // index 0 as "不限".
        thirdChildren.add(0, all);
        if (params != null && params.containsKey("subway_ids")) {
            String[] ids = ((String) params.get("subway_ids")).split(",");
            for (Sub al : thirdChildren) {
                for (String id : ids) {
                    if (al.getId().equals(id)) {
                        al.setChecked(true);
                    }
                }
            }
            // A subway selection and a distance filter are not kept together.
            params.remove("distance");
        }
        if (isClean) {
            for (Sub al : thirdChildren) {
                al.setChecked(false);
            }
        }
        return thirdChildren;
    }

    /**
     * Like loadSubListWithAll, but without the "不限" row or a default line. It returns an empty
     * list when no line is checked.
     */
    public List<Sub> loadSubChildren(Map<String, Object> params, List<Sub> axisSubwayLevelTwo) {
        List<Sub> list = new ArrayList<>();
        for (Sub item : axisSubwayLevelTwo) {
            if (item.getChecked()) {
                list = GreenDaoManager.getInstance().obtainSubSet("fid", item.getId());
            }
        }
        if (params != null && params.containsKey("subway_ids")) {
            String[] ids = ((String) params.get("subway_ids")).split(",");
            for (Sub item : list) {
                item.setChecked(false);
                for (String id : ids) {
                    if (item.getId().equals(id)) item.setChecked(true);
                }
            }
            params.remove("distance");
        } else {
            for (Sub item : list) {
                item.setChecked(false);
            }
        }
        return list;
    }

    /**
     * Returns the first checked Sub or Area, or null. For a Sub it also stores its index via
     * setPosition.
     */
    public final Object findCheckedItem(List<?> list) {
        if (MediaFileUtils.isNotEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) instanceof Sub && ((Sub) list.get(i)).getChecked()) {
                    ((Sub) list.get(i)).setPosition(i);
                    return list.get(i);
                } else if (list.get(i) instanceof Area && ((Area) list.get(i)).getChecked()) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * For "附近" the "不限" row, id "21004", is appended at the end. For other parents the "全<name>"
     * row goes first. With no checked parent, the children of "11000" are used. When params is
     * null, rows whose name contains "智能范围" are checked. Otherwise checks come from area_ids, or
     * from distance under "附近".
     */
    public List<Area> loadAreaListWithAll(Map<String, Object> params, List<Area> leftSecondChildren) {
        List<Area> thirdChildren = new ArrayList<>();
        Area all = new Area();
        String firstLevelName = "";
        for (Area item : leftSecondChildren) {
            if (item.getChecked() != null && item.getChecked()) {
                thirdChildren = GreenDaoManager.getInstance().obtainAreaSet("fid", item.getId());
                // set item for "不限"
                if ("附近".equals(item.getName())) {
                    all.setName("不限");
                    all.setFid(item.getId());
                    all.setId("21004");
                    thirdChildren.add(thirdChildren.size(), all);
                } else {
                    all.setName("全" + item.getName());
                    all.setId(item.getId());
                    all.setFid(item.getId());
                    thirdChildren.add(0, all);
                }
                firstLevelName = item.getName();
            }
        }
        if (thirdChildren.size() == 0) {
            thirdChildren = GreenDaoManager.getInstance().obtainAreaSet("fid", "11000");
            all.setName("不限");
            all.setId("21004");
            thirdChildren.add(thirdChildren.size(), all);
        }
        if (params == null) {
            // 选中智能范围项
            for (Area area : thirdChildren) {
                area.setChecked(area.getName().contains("智能范围"));
            }
        } else {
            if (params.containsKey("area_ids")) {
                String[] ids = ((String) params.get("area_ids")).split(",");
                if (ids.length > 0) {
                    for (Area area : thirdChildren) {
                        for (String id : ids) {
                            if (id.equals(area.getId())) {
                                area.setChecked(true);
                            }
                        }
                    }
                    params.remove("distance");
                }
            } else if (params.containsKey("distance")
                    && "附近".equals(firstLevelName)) {
                String distance = (String) params.get("distance");
                if (TextUtils.isEmpty(distance)) return thirdChildren;
                for (int i = 0; i < thirdChildren.size(); i++) {
                    Area area = thirdChildren.get(i);
                    if ("0".equals(distance)) {
                        // With distance "960" the row at index 5 is checked. Other values are
                        // shown in metres, for example "0.5" becomes "500米" and must equal the row
                        // name.
                        area.setChecked(i == 0 && thirdChildren.get(0).getFid().equals("11000"));
                    } else if ("960".equals(distance)) {
                        area.setChecked(i == 5);
                    } else {
                        String distanceShow = (int) (Float.parseFloat(distance) * 1000.0F) + "米";
                        area.setChecked(TextUtils.equals(distanceShow, area.getName()));
                    }
                }
                params.remove("area_ids");
                params.remove("subway_ids");
            }
        }
        return thirdChildren;
    }

    /**
     * 加载传入params中的ID对应的地铁节点作为选中节点
     *
     * @param params 筛选地铁节点条件
     */
    public List<Sub> loadSubsForFilter(Map<String, Object> params) {
        List<Sub> firstChildren = GreenDaoManager.getInstance().obtainSubSet("fid", "0");
        for (Sub child : firstChildren) {
            child.setChecked(false);
        }
        if (params == null || params.size() == 0) {
            return firstChildren;
        }
        if (!params.containsKey("subway_ids")) {
            return firstChildren;
        }
        Sub found;
        String subwayIds = (String) params.get("subway_ids");
        if (subwayIds.contains(",")) {
            found = GreenDaoManager.getInstance().obtainSub("id", subwayIds.split(",")[0]);
        } else {
            found = GreenDaoManager.getInstance().obtainSub("id", (String) params.get("subway_ids"));
        }
        if (found == null) found = new Sub();
        for (Sub child : firstChildren) {
            child.setChecked(child.getId().equals(found.getFid()) || child.getId().equals(found.getId()));
        }
        return firstChildren;
    }

    /**
     * The city's first child is dropped from the list. Selection uses the first area id, checking
     * its own row or its parent's row. A non-empty distance without area_ids clears the area and
     * subway ids.
     */
    public List<Area> loadAreaListWithoutAll(Map<String, Object> params) {
        List<Area> firstChildren = GreenDaoManager.getInstance().obtainAreaSet("fid", CityUtils.getCurrentCityId());
        if (!firstChildren.isEmpty()) firstChildren.remove(0);
        if (params == null || params.size() == 0) {
            return firstChildren;
        }
        if (params.containsKey("area_ids")) {
            params.remove("distance");
            Area found;
            // 包含","说明有多个同级地址ID
            String allIds = (String) params.get("area_ids");
            if (allIds.contains(",")) {
                found = GreenDaoManager.getInstance().obtainArea("id", allIds.split(",")[0]);
            } else {
                found = GreenDaoManager.getInstance().obtainArea("id", allIds);
            }
            if (found == null) found = new Area();
            for (Area child : firstChildren) {
                // 只选中与该ID或其父ID对应的项
                child.setChecked(child.getId().equals(found.getFid()) || child.getId().equals(found.getId()));
            }
        } else if (params.containsKey("distance")
                && StringUtil.isNotEmpty((String) params.get("distance"))) {
            params.remove("area_ids");
            params.remove("subway_ids");
        }
        return firstChildren;
    }

    /**
     * Like loadAreaListWithoutAll but keeps every child and checks "附近" by default, until area_ids
     * selects another row.
     */
    public List<Area> loadNearbyAreas(Map<String, Object> params) {
        List<Area> firstChildren = GreenDaoManager.getInstance().obtainAreaSet("fid", CityUtils.getCurrentCityId());
        for (Area child : firstChildren) {
            child.setChecked("附近".equals(child.getName()));
        }
        if (params == null || params.size() == 0) {
            return firstChildren;
        }
        if (params.containsKey("area_ids")) {
            params.remove("distance");
            Area found;
            // 包含","说明有多个同级地址ID
            String allIds = (String) params.get("area_ids");
            if (allIds.contains(",")) {
                found = GreenDaoManager.getInstance().obtainArea("id", allIds.split(",")[0]);
            } else {
                found = GreenDaoManager.getInstance().obtainArea("id", allIds);
            }
            if (found == null) found = new Area();
            for (Area child : firstChildren) {
                // 只选中与该ID或其父ID对应的项
                child.setChecked(child.getId().equals(found.getFid()) || child.getId().equals(found.getId()));
            }
        } else if (params.containsKey("distance")
                && StringUtil.isNotEmpty((String) params.get("distance"))) {
            params.remove("area_ids");
            params.remove("subway_ids");
        }
        return firstChildren;
    }

    /**
     * Variant of showSubwayFilterPopup in which each right-column tap first empties selectedSubs
     * and unchecks all stations under every line, so at most one station stays selected.
     */
    public void showSubwayFilterPopupClearing(Activity activity, ViewGroup contentParent, Map<String, Object> params,
                                              FilterChangeListener listener) {
        if (!subwayPopupShown) {


            if (subwayFilterView == null) {
                subwayFilterView = LayoutInflater.from(activity).inflate(R.layout.poup_area_or_metro, contentParent, false);
            }
            subwayFilterView.setOnTouchListener((view, event) -> true);
            final ListView levelTwoList = subwayFilterView.findViewById(R.id.lv_level_two);
            final ListView levelThreeList = subwayFilterView.findViewById(R.id.lv_level_three);
            levelThreeList.setVisibility(StringUtil.isNotEmpty((String) params.get("subway_ids"))
                    ? View.VISIBLE : View.GONE);
            final List<Sub> secondChildren = loadSubsForFilter(params);

            if (!StringUtil.isNotEmpty(secondChildren)) return;
            final SubLevelTwoAdapter subLevelTwoAdapter = new SubLevelTwoAdapter(activity, secondChildren);
            levelTwoList.setAdapter(subLevelTwoAdapter);
            List<Sub> thirdChildren = loadSubListWithAll(params, secondChildren, needReloadSubs);
            needReloadSubs = false;
            final SubLevelThreeAdapter subLevelThreeAdapter = new SubLevelThreeAdapter(thirdChildren, activity);
            levelThreeList.setAdapter(subLevelThreeAdapter);
            // 左侧列表的item点击事件(选中一级目录，显示相应的二级目录)
            levelTwoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // 记录上一次有效的地铁ID
                String allIds;

                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    levelThreeList.setVisibility(View.VISIBLE);
                    selectOnlyItem(secondChildren, position);
                    subLevelTwoAdapter.notifyDataSetChanged();
                    // 左侧列表的项和右侧列表的项不同，要做区分
                    String allIds = (String) params.remove("subway_ids");
                    if (StringUtil.isNotEmpty(allIds)) {
                        this.allIds = allIds;
                    }
                    // 一定要解析this.allIds，因为左侧可能变化，那右侧也应该随之改变
                    if (resolveSubParentId(this.allIds).equals(secondChildren.get(position).getId())) {
                        params.put("subway_ids", this.allIds);
                    }
                    subLevelThreeAdapter.setData(loadSubListWithAll(params, secondChildren, false));
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // 右侧列表的item点击事件(标记二级目录中选中项的状态)
            levelThreeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedSubs.clear();
                    clearSubCheckedAndDistance(params, secondChildren);
                    String checkName = getCheckedSubName(subLevelTwoAdapter.getData());
                    boolean selectNum = toggleMultiSelection(subLevelThreeAdapter.getData(), position, checkName);
                    if (!selectNum) {
                        ToastUtil.showError("最多选择5个");
                    } else {
                        selectSingleItem(subLevelThreeAdapter.getData(), position);
                        subLevelThreeAdapter.notifyDataSetChanged();
                        params.putAll(buildSubParamsWithNames(subLevelThreeAdapter.getData(), params, false, checkName));
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                }
            });
            // 清空
            final TextView filterClear = subwayFilterView.findViewById(R.id.filter_clean);
            filterClear.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    selectedSubs.clear();
                    params.remove("subway_ids");
                    subLevelTwoAdapter.setData(loadSubsForFilter(params));
                    subLevelThreeAdapter.setData(loadSubListWithAll(params,
                            loadSubsForFilter(params), true));
                    levelThreeList.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // 完成按钮
            final TextView filterSure = subwayFilterView.findViewById(R.id.filter_sure);
            filterSure.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup(activity, contentParent);
                    selectedAreas.clear();
                    String checkName = getCheckedSubName(subLevelTwoAdapter.getData());
                    listener.onSubwayFilter(buildSubParamsWithNames(subLevelThreeAdapter.getData(), params, true, checkName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // 背景遮盖
            subwayFilterView.findViewById(R.id.house_area_or_metro_cover).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    dismissPopup(activity, contentParent);
                    String checkName = getCheckedSubName(subLevelTwoAdapter.getData());
                    listener.onSubwayFilter(buildSubParamsWithNames(subLevelThreeAdapter.getData(), params, false, checkName));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            contentParent.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.pull_down_in_from_top));
            if (subwayFilterView.getParent() != null) {
                ((ViewGroup) subwayFilterView.getParent()).removeView(subwayFilterView);
            }
            subwayFilterView.setBackgroundColor(Color.TRANSPARENT);
            subwayFilterView.getBackground().setAlpha(128);
            contentParent.addView(subwayFilterView);
            subwayPopupShown = true;
        } else {
            dismissPopup(activity, contentParent);
        }
    }

    /**
     * Removes every child of contentParent, not just the popup, and marks all popups closed, so
     * the next show call on any type opens instead of toggling off.
     */
    public void dismissPopup(Context context, ViewGroup contentParent) {
        contentParent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.pull_up_out_from_top));
        contentParent.removeAllViews();
        subwayPopupShown = false;
        areaPopupShown = false;
        rentPopupShown = false;
        morePopupShown = false;
        sortPopupShown = false;
    }

    /**
     * Drops every cached view and remembered selection so the next popups rebuild from params. The
     * popup-shown flags are left as they are.
     */
    public void reset() {
        areaFilterView = null;
        subwayFilterView = null;
        rentPopupView = null;
        moreFilterView = null;
        sortPopupView = null;
        // 清除缓存选中的地址信息
        selectedAreas.clear();
        selectedSubs.clear();
    }


}
