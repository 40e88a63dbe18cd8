package home.filter;

import android.content.Context;
import android.os.Bundle;

import com.gardevik.base.greendao.Area;
import com.gardevik.base.greendao.GreenDaoManager;
import com.gardevik.base.greendao.Sub;
import com.gardevik.homemodule.bean.EvraRenEntity;

import app.util2.GsonUtils;
import app.util2.StringUtil;

/**
 * 包含筛选数据、ui显示文字和网络请求参数
 */
public class EvraRenBuilder implements Cloneable {
    /**
     * The entity, params and both text buffers are filled once by the constructor; changing filter
     * afterwards does not rebuild params or text.
     */
    public EvraRenEntity filter;
    public Bundle params;
    public StringBuilder tagText;
    public StringBuilder locationText;
    public Context context;

    /**
     * The order of the add calls below fixes the order of locationText: distance, then areas, then
     * subways, then search text. Price text goes into tagText before the tag labels.
     */
    public EvraRenBuilder(Context context, EvraRenEntity filter) {
        locationText = new StringBuilder();
        tagText = new StringBuilder();
        params = new Bundle();
        this.context = context;
        this.filter = filter;
        addDistanceFilter();
        addAreaFilter();
        addSubwayFilter();
        addPriceFilter();
        addTagFilters();
        addSearchFilter();
    }

    public Bundle getParams() {
        return params;
    }

    public String getTagText() {
        return tagText.toString();
    }

    public String getLocationText() {
        return locationText.toString();
    }

    public boolean hasAnyFilter() {
        return hasLocationFilter() || hasSubwayFilter() || hasPriceFilter() || hasTagFilter() || hasSearchText();
    }

    /**
     * A distance of "0" means no location filter, and any non-empty distance makes area_ids
     * ignored here, even though addAreaFilter still sends them.
     */
    public final boolean hasLocationFilter() {
        String distance = filter.getDistance();
        String areaIds = filter.getArea_ids();
        if (StringUtil.isNotEmpty(distance)) {
            return !"0".equals(distance);
        }
        return StringUtil.isNotEmpty(areaIds);
    }

    public final boolean hasSubwayFilter() {
        return StringUtil.isNotEmpty(filter.getSubway_ids());
    }

    /**
     * The defaults are start "0" and end ""; any other value, including null, counts as a price
     * filter.
     */
    public final boolean hasPriceFilter() {
        String start = filter.getStart_price();
        String end = filter.getEnd_price();
        return !"0".equals(start) || !"".equals(end);
    }

    /**
     * Any non-empty value counts, even "0", so this can report a filter when addTagFilters shows
     * no label for it.
     */
    public final boolean hasTagFilter() {
        String hireWay = filter.getHire_way();
        String share = filter.is_charter();
        String payByMonth = filter.is_monthly_pay();
        String orientation = filter.getRoom_direction();
        String subwayTime = filter.getWalking_time();
        String individualToilet = filter.getInd_bathroom();
        String sortWay = filter.getSort_way();
        String houseType = filter.getHouse_type();
        String newHouse = filter.getNew_shelves();
        String roomType = filter.getRoom_type();
        String roomYard = filter.getHas_yangtai();
        String concise = filter.is_jingzhuang();
        String individualKitchen = filter.is_duchu();
        String intelligentMeter = filter.is_meter();
        String applianceComplete = filter.is_appliance_complete();
        String elevator = filter.is_elevator();
        String floor = filter.is_groundfloor();
        String price = filter.getOnly_one_price();
        String video = filter.getHas_video();
        String clean = filter.getHas_cleaning();
        String open = filter.is_open_fee();
        String auth = filter.getAuthState();
        String keepPet = filter.getKeep_pet();
        String compound = filter.getCompound();
        String create = filter.getHouse_reform();
        //限时优惠
        String limit = filter.is_limit();
        return StringUtil.isAnyNotEmpty(new String[]{hireWay, share, payByMonth, orientation, subwayTime, individualToilet, sortWay, houseType, newHouse,
                roomType, roomYard, concise, individualKitchen, intelligentMeter, applianceComplete, elevator, floor, price, video, clean, open, auth, keepPet, compound, create, limit});
    }


    /**
     * 生成ui显示的字串
     * 生成请求参数
     */
    public final void addSubwayFilter() {
        // Without a context nothing is added, not even the subway_ids param. An id with no
        // matching Sub is still sent in params but gets no text.
        if (StringUtil.isNotEmpty(filter.getSubway_ids()) && context != null) {
            params.putString("subway_ids", filter.getSubway_ids());
            // Ids are comma-separated, e.g. "12,15" gives two lookups and two names joined by
            // spaces.
            String[] strings = filter.getSubway_ids().split(",");
            for (String id : strings) {
                Sub subway = GreenDaoManager.getInstance().obtainSub("id", id);
                if (subway != null) {
                    locationText.append(subway.getName()).append(" ");
                }
            }
        }
    }

    public final void addAreaFilter() {
        if (StringUtil.isNotEmpty(filter.getArea_ids()) && context != null) {
            params.putString("area_ids", filter.getArea_ids());
            String[] strings = filter.getArea_ids().split(",");
            for (String id : strings) {
                Area area = GreenDaoManager.getInstance().obtainArea("id", id);
                if (area != null) {
                    locationText.append(area.getName()).append(" ");
                }
            }
        }
    }

    public final void addDistanceFilter() {
        if (StringUtil.isNotEmpty(filter.getDistance())) {
            params.putString("distance", filter.getDistance());
            // Only these distance values get a label. Any other value is still sent as a param but
            // adds no text.
            switch (filter.getDistance()) {
                case "0.5":
                    locationText.append("附近500米").append(" ");
                    break;
                case "1":
                    locationText.append("附近1公里").append(" ");
                    break;
                case "2":
                    locationText.append("附近2公里").append(" ");
                    break;
                case "5":
                    locationText.append("附近5公里").append(" ");
                    break;
                case "0":
                    locationText.append("附近智能范围").append(" ");
                    break;
                case "960":
                    locationText.append("附近房源").append(" ");
                    break;

            }
        }

    }


    public final void addPriceFilter() {
        String startPrice = filter.getStart_price();
        String endPrice = filter.getEnd_price();
        // Worked examples: start "0" and end "3000" gives "3000以下 - "; start "2000" and end "3000"
        // gives "2000至3000 - "; start "2000" with no end gives "2000以上 - ". start_price and
        // end_price are always put, with defaults "0" and "".
        if (StringUtil.isNotEmpty(endPrice)) {
            if ("0".equals(startPrice)) {
                params.putString("start_price", "0");
                tagText.append(String.format("%s以下 - ", endPrice));
            } else {
                params.putString("start_price", startPrice);

                tagText.append(String.format("%s至%s - ", startPrice, endPrice));
            }
            params.putString("end_price", endPrice);
        } else {
            if (!"0".equals(startPrice)) {
                params.putString("start_price", startPrice);
                tagText.append(String.format("%s以上 - ", startPrice));
            } else {
                params.putString("start_price", "0");
            }
            params.putString("end_price", "");
        }
    }

    public final void addSearchFilter() {
        // A structured search object takes precedence over searchStr; it is sent as JSON and its
        // title is shown.
        if (filter.getHouseSearch() != null) {
            params.putString("searchStr", GsonUtils.getGson().toJson(filter.getHouseSearch()));
            locationText.append(filter.getHouseSearch().getTitle()).append(" ");
        } else if (StringUtil.isNotEmpty(filter.getSearchStr())) {
            params.putString("searchStr", filter.getSearchStr());
            // subdistrict_id is only sent together with a plain searchStr.
            if (StringUtil.isNotEmpty(filter.getSubdistrict_id())) {
                params.putString("subdistrict_id", filter.getSubdistrict_id());
            }
            locationText.append(filter.getSearchStr()).append(" ");
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        EvraRenBuilder builder = (EvraRenBuilder) super.clone();
        // The Bundle and StringBuilders stay shared with the original; only the filter entity is
        // cloned.
        builder.filter = (EvraRenEntity) filter.clone();
        return builder;
    }

    @Override
    public boolean equals(Object obj) {
        // Two builders count as equal when their displayed texts match, even if their params
        // differ. hashCode is not overridden to match.
        if (obj instanceof EvraRenBuilder) {
            String location = getLocationText();
            EvraRenBuilder builder = (EvraRenBuilder) obj;
            if (location.equals(builder.getLocationText()) && getTagText().equals(builder.getTagText())) {
                return true;
            }
        }
        return super.equals(obj);
    }

    public final boolean hasSearchText() {
        return StringUtil.isNotEmpty(filter.getSearchStr());
    }

    public final void addTagFilters() {
        String hireWay = filter.getHire_way();
        String share = filter.is_charter();
        String payByMonth = filter.is_monthly_pay();
        String orientation = filter.getRoom_direction();
        String subwayTime = filter.getWalking_time();
        String bathroom = filter.getInd_bathroom();
        String houseType = filter.getHouse_type();
        String newHouse = filter.getNew_shelves();
        String roomType = filter.getRoom_type();
        String roomYard = filter.getHas_yangtai();
        String concise = filter.is_jingzhuang();
        String individualKitchen = filter.is_duchu();
        String intelligentMeter = filter.is_meter();
        String applianceComplete = filter.is_appliance_complete();
        String elevator = filter.is_elevator();
        String floor = filter.is_groundfloor();
        String enclosed = filter.is_yuanfang();
        String price = filter.getOnly_one_price();
        String video = filter.getHas_video();
        String clean = filter.getHas_cleaning();
        String keepPet = filter.getKeep_pet();
        String compound = filter.getCompound();
        String create = filter.getHouse_reform();
        // 限时优惠传参
        String limit = filter.is_limit();
        // Each flag below is sent as "1" when set, and otherwise as an explicit "0" rather than
        // being left out.
        if (StringUtil.isNotEmpty(hireWay)) {
            params.putString("hire_way", filter.getHire_way());
            switch (hireWay) {
                case "1":
                    tagText.append("整套").append(" - ");
                    break;
                case "2":
                    tagText.append("单间").append(" - ");
                    break;
                case "3":
                    tagText.append("品牌公寓").append(" - ");
                    break;
            }
        }
        if ("1".equals(payByMonth)) {
            params.putString("is_monthly_pay", "1");
            tagText.append("月付").append(" - ");
        } else {
            params.putString("is_monthly_pay", "0");
        }

        if ("1".equals(newHouse)) {
            params.putString("new_shelves", "1");
            tagText.append("新上架").append(" - ");
        } else {
            params.putString("new_shelves", "0");
        }
        if ("1".equals(subwayTime)) {
            params.putString("walking_time", "1");
            tagText.append("近地铁").append(" - ");
        } else {
            params.putString("walking_time", "0");
        }

        if ("1".equals(share)) {
            params.putString("is_charter", "1");
            tagText.append("转租").append(" - ");
        } else {
            params.putString("is_charter", "0");
        }
        if ("1".equals(roomType)) {
            params.putString("room_type", "1");
            tagText.append("主卧").append(" - ");
        } else {
            params.putString("room_type", "0");
        }
        // Only orientation "2" is recognised; any other value is sent as "0".
        if ("2".equals(orientation)) {
            params.putString("room_direction", "2");
            tagText.append("朝南").append(" - ");
        } else {
            params.putString("room_direction", "0");
        }
        if ("1".equals(bathroom)) {
            params.putString("ind_bathroom", "1");
            tagText.append("独卫").append(" - ");
        } else {
            params.putString("ind_bathroom", "0");
        }

        if ("1".equals(roomYard)) {
            params.putString("has_yangtai", "1");
            tagText.append("带阳台").append(" - ");
        } else {
            params.putString("has_yangtai", "0");
        }
        if ("1".equals(concise)) {
            params.putString("is_jingzhuang", "1");
            tagText.append("精装").append(" - ");
        } else {
            params.putString("is_jingzhuang", "0");
        }
        if ("1".equals(individualKitchen)) {
            params.putString("is_duchu", "1");
            tagText.append("独厨").append(" - ");
        } else {
            params.putString("is_duchu", "0");
        }
        if ("1".equals(intelligentMeter)) {
            params.putString("is_meter", "1");
            tagText.append("智能电表").append(" - ");
        } else {
            params.putString("is_meter", "0");
        }
        if ("1".equals(applianceComplete)) {
            params.putString("is_appliance_complete", "1");
            tagText.append("家电全配").append(" - ");
        } else {
            params.putString("is_appliance_complete", "0");
        }

        if ("1".equals(elevator)) {
            params.putString("is_elevator", "1");
            tagText.append("电梯房").append(" - ");
        } else {
            params.putString("is_elevator", "0");
        }
        if ("1".equals(floor)) {
            params.putString("is_groundfloor", "1");
            tagText.append("非一楼").append(" - ");
        } else {
            params.putString("is_groundfloor", "0");
        }
        if ("1".equals(enclosed)) {
            params.putString("is_yuanfang", "1");
            tagText.append("非隔断").append(" - ");
        } else {
            params.putString("is_yuanfang", "0");
        }
        if ("1".equals(price)) {
            params.putString("only_one_price", "1");
            tagText.append("一口价").append(" - ");
        } else {
            params.putString("only_one_price", "0");
        }
        if ("1".equals(limit)) {
            params.putString("is_limit", "1");
            tagText.append("限时优惠").append(" - ");
        } else {
            params.putString("is_limit", "0");
        }
        if ("1".equals(video)) {
            params.putString("has_video", "1");
            tagText.append("有视频").append(" - ");
        } else {
            params.putString("has_video", "0");
        }
        if ("1".equals(clean)) {
            params.putString("has_cleaning", "1");
            tagText.append("保洁服务").append(" - ");
        } else {
            params.putString("has_cleaning", "0");
        }
        if ("1".equals(keepPet)) {
            params.putString("keep_pet", "1");
            tagText.append("可养宠物").append(" - ");
        } else {
            params.putString("keep_pet", "0");
        }

        if ("1".equals(compound)) {
            params.putString("compound", "1");
            tagText.append("复式").append(" - ");
        } else {
            params.putString("compound", "0");
        }

        if ("1".equals(create)) {
            params.putString("house_reform", "1");
            tagText.append("别墅改造").append(" - ");
        } else {
            params.putString("house_reform", "0");
        }
        // The house type label is appended last with no " - " separator, and any unlisted
        // non-empty value shows "全部户型".
        if (StringUtil.isNotEmpty(houseType)) {
            params.putString("house_type_ids", filter.getHouse_type());
            switch (houseType) {
                case "1":
                    tagText.append("一室户");
                    break;
                case "2":
                    tagText.append("两室户");
                    break;
                case "3":
                    tagText.append("三室户");
                    break;
                case "4":
                    tagText.append("三户以上");
                    break;
                default:
                    tagText.append("全部户型");
                    break;
            }

        }
    }
}
