package app.common.keys;

import com.gardevik.base.utils.filterutil.CommonFilterUtil;
import com.gardevik.base.entity.FilterContentEntity;
import com.gardevik.base.entity.HouseListMoreFilterSectionEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util2.CityUtils;
import app.util2.GsonUtils;
import app.util2.StringUtil;

/**
 * Preset filter section data.
 *
 * <p>Section JSON presets are parsed into fresh {@link HouseListMoreFilterSectionEntity} objects
 * on every call. Price ranges, sort options and tag lists are kept as raw JSON strings.
 */
public class FilterPresets {

    /**
     * Values of the "choice_mode" key in the section presets below. Price uses 3, single-pick
     * sections use 1 and tag-style sections use 2, so a new preset must use one of these three.
     */
    public static final int CHOICE_MODE_SINGLE = 1;
    public static final int CHOICE_MODE_MULTI = 2;
    public static final int CHOICE_MODE_RANGE = 3;

    /**
     * Each content_tag is "min-max", and an empty side is open. For example "1500-2000" is 1500 to
     * 2000, "5000-" is 5000 and up, and "0-" is the unlimited entry. Keep these tags in step with
     * PRICE_RANGE_JSON, which lists the same bands as separate start and end values.
     */
    public static final String PRICE_SECTION_JSON =
            "{\"choice_mode\":3,\"section_name\":\"租金\",\"section_id\":\"0\",\"section_data\":["
                    + "{\"field_name\":\"price\",\"content_name\":\"不限\",\"content_tag\":\"0-\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"price\",\"content_name\":\"1500以下\",\"content_tag\":\"0-1500\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"price\",\"content_name\":\"1500-2000\",\"content_tag\":\"1500-2000\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"price\",\"content_name\":\"2000-3000\",\"content_tag\":\"2000-3000\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"price\",\"content_name\":\"3000-4000\",\"content_tag\":\"3000-4000\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"price\",\"content_name\":\"4000-5000\",\"content_tag\":\"4000-5000\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"price\",\"content_name\":\"5000以上\",\"content_tag\":\"5000-\",\"checked_status\":\"0\",\"current_status\":\"0\"}"
                    + "]}";

    /**
     * Entries share field_name "hire_way" and differ only by checked_status. Two entries with the
     * same checked_status could not be told apart by that field.
     */
    public static final String HIRE_WAY_SECTION_JSON =
            "{\"choice_mode\":1,\"section_name\":\"类型\",\"section_id\":\"0\",\"section_data\":["
                    + "{\"field_name\":\"hire_way\",\"content_name\":\"全部\",\"checked_status\":\"0\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"hire_way\",\"content_name\":\"公寓\",\"checked_status\":\"3\",\"current_status\":\"0\"}"
                    + "]}";

    /**
     * This preset has no section_id, unlike most others, so the parsed entity keeps whatever
     * default its class gives.
     */
    public static final String HOUSE_TYPE_SECTION_JSON =
            "{\"choice_mode\":1,\"section_name\":\"户型\",\"section_data\":["
                    + "{\"field_name\":\"house_type_ids\",\"content_name\":\"1室\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"house_type_ids\",\"content_name\":\"2室\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"house_type_ids\",\"content_name\":\"3室\",\"checked_status\":\"3\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"house_type_ids\",\"content_name\":\"3室+\",\"checked_status\":\"4\",\"current_status\":\"0\"}"
                    + "]}";

    /**
     * Options are removed from this section by matching content_name in defaultSections. Renaming
     * a label here, such as "电梯房", changes which cities show it.
     */
    public static final String FEATURES_SECTION_JSON =
            "{\"choice_mode\":2,\"section_data\":["
                    + "{\"checked_status\":\"1\",\"content_name\":\"近地铁\",\"current_status\":\"0\",\"field_name\":\"walking_time\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"独卫\",\"current_status\":\"0\",\"field_name\":\"ind_bathroom\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"带阳台\",\"current_status\":\"0\",\"field_name\":\"has_yangtai\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"电梯房\",\"current_status\":\"0\",\"field_name\":\"is_elevator\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"独立厨房\",\"current_status\":\"0\",\"field_name\":\"is_duchu\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"精装修\",\"current_status\":\"0\",\"field_name\":\"is_jingzhuang\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"非一楼\",\"current_status\":\"0\",\"field_name\":\"is_groundfloor\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"主卧\",\"current_status\":\"0\",\"field_name\":\"room_type\"},"
                    + "{\"checked_status\":\"2\",\"content_name\":\"朝南\",\"current_status\":\"0\",\"field_name\":\"room_direction\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"转租\",\"current_status\":\"0\",\"field_name\":\"is_charter\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"家电全配\",\"current_status\":\"0\",\"field_name\":\"is_appliance_complete\"},"
                    + "{\"checked_status\":\"5\",\"content_name\":\"业主房源\",\"current_status\":\"0\",\"field_name\":\"lan_co_type\"},"
                    + "{\"checked_status\":\"1\",\"content_name\":\"48小时上架\",\"current_status\":\"0\",\"field_name\":\"publish_two_day_house\"}"
                    + "],\"section_name\":\"特色\"}";

    public static final String ACTIVITY_SECTION_JSON =
            "{\"choice_mode\":2,\"section_name\":\"活动\",\"section_data\":[{\"field_name\":\"is_limit\",\"content_name\":\"限时优惠\",\"checked_status\":\"1\",\"current_status\":\"0\"}]}";

    public static final String GENDER_SECTION_JSON =
            "{\"choice_mode\":1,\"section_name\":\"性别\",\"section_id\":\"0\",\"section_data\":["
                    + "{\"field_name\":\"roommate_req\",\"content_name\":\"女生入住\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"roommate_req\",\"content_name\":\"男生入住\",\"checked_status\":\"3\",\"current_status\":\"0\"}"
                    + "]}";

    public static final String CHECKIN_TIME_SECTION_JSON =
            "{\"choice_mode\":1,\"section_name\":\"入住时间\",\"section_id\":\"0\",\"section_data\":["
                    + "{\"field_name\":\"is_recently_checkin\",\"content_name\":\"一个月以后\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_recently_checkin\",\"content_name\":\"最近入住\",\"checked_status\":\"1\",\"current_status\":\"0\"}"
                    + "]}";

    public static final String ROOM_TYPE_SECTION_JSON =
            "{\"choice_mode\":1,\"section_name\":\"房间类型\",\"section_id\":\"0\",\"section_data\":["
                    + "{\"field_name\":\"topic_room_type\",\"content_name\":\"床位\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"topic_room_type\",\"content_name\":\"单间\",\"checked_status\":\"1\",\"current_status\":\"0\"}"
                    + "]}";

    public static final String SERVICE_GUARANTEE_SECTION_JSON =
            "{\"choice_mode\":2,\"section_name\":\"服务保障\",\"section_data\":["
                    + "{\"field_name\":\"look_free\",\"content_name\":\"免费带看\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_youxuan\",\"content_name\":\"品牌优选\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_jingpin\",\"content_name\":\"精品房型\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_refund_daily\",\"content_name\":\"按日退租\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_week_refund\",\"content_name\":\"七日退款\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_seven_day_no_reason_refund\",\"content_name\":\"七天无理由\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_good_landlord\",\"content_name\":\"Top好房东\",\"checked_status\":\"1\",\"current_status\":\"0\"}"
                    + "]}";

    /**
     * An empty end_price means no upper bound, as in "不限" (0 to open) and "5000以上" (5000 to open).
     * The is_selected true entry is the preset default, and the list has exactly one.
     */
    public static final String PRICE_RANGE_JSON =
            "[{\"is_selected\":true,\"content_name\":\"不限\",\"start_price\":\"0\",\"end_price\":\"\"},"
                    + "{\"is_selected\":false,\"content_name\":\"1500以下\",\"start_price\":\"0\",\"end_price\":\"1500\"},"
                    + "{\"is_selected\":false,\"content_name\":\"1500-2000\",\"start_price\":\"1500\",\"end_price\":\"2000\"},"
                    + "{\"is_selected\":false,\"content_name\":\"2000-3000\",\"start_price\":\"2000\",\"end_price\":\"3000\"},"
                    + "{\"is_selected\":false,\"content_name\":\"3000-4000\",\"start_price\":\"3000\",\"end_price\":\"4000\"},"
                    + "{\"is_selected\":false,\"content_name\":\"4000-5000\",\"start_price\":\"4000\",\"end_price\":\"5000\"},"
                    + "{\"is_selected\":false,\"content_name\":\"5000以上\",\"start_price\":\"5000\",\"end_price\":\"\"}]";

    /**
     * Exactly one entry starts selected, the sort_way "0" entry. Clients matching on sort_way must
     * keep these four codes distinct.
     */
    public static final String SORT_OPTIONS_JSON =
            "[{\"is_selected\":true,\"content_name\":\"综合排序\",\"sort_way\":\"0\"},"
                    + "{\"is_selected\":false,\"content_name\":\"价格从低到高\",\"sort_way\":\"1\"},"
                    + "{\"is_selected\":false,\"content_name\":\"价格从高到低\",\"sort_way\":\"2\"},"
                    + "{\"is_selected\":false,\"content_name\":\"距离当前位置最近\",\"sort_way\":\"3\"}]";

    public static final String HOUSE_TAG_JSON =
            "[{\"field_name\":\"is_auth_state\",\"content_name\":\"平台认证\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_jingpin\",\"content_name\":\"精品房型\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_monthly_pay\",\"content_name\":\"租金月付\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"walking_time\",\"content_name\":\"近地铁\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"has_yangtai\",\"content_name\":\"带阳台\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";

    public static final String QUICK_TAG_JSON =
            "[{\"field_name\":\"only_one_price\",\"content_name\":\"全网底价\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_monthly_pay\",\"content_name\":\"租金月付\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"walking_time\",\"content_name\":\"近地铁\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"ind_bathroom\",\"content_name\":\"独卫\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_auth_state\",\"content_name\":\"平台认证\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";

    public static final String RENT_TAG_JSON =
            "[{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"has_yangtai\",\"content_name\":\"带阳台\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_better_house\",\"content_name\":\"暂未认证\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";

    /**
     * The first three entries are the same as in RENT_TAG_JSON. Only the last tag differs, so
     * edits to the shared entries must be made in both lists.
     */
    public static final String RENT_TAG_ALT_JSON =
            "[{\"field_name\":\"hire_way\",\"content_name\":\"合租\",\"checked_status\":\"2\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"hire_way\",\"content_name\":\"整租\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"has_yangtai\",\"content_name\":\"带阳台\",\"checked_status\":\"1\",\"current_status\":\"0\"},"
                    + "{\"field_name\":\"is_jingzhuang\",\"content_name\":\"精装\",\"checked_status\":\"1\",\"current_status\":\"0\"}]";

    /**
     * Type, house type and feature sections. The elevator option is dropped unless the
     * current city is 1272.
     */
    public static List<HouseListMoreFilterSectionEntity> defaultSections() {
        // Presets are parsed on every call, so removing options from the feature section below
        // never alters a list returned to another caller.
        List<HouseListMoreFilterSectionEntity> sections = new ArrayList<>();
        sections.add(GsonUtils.fromJson(HIRE_WAY_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        sections.add(GsonUtils.fromJson(HOUSE_TYPE_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        HouseListMoreFilterSectionEntity features =
                GsonUtils.fromJson(FEATURES_SECTION_JSON, HouseListMoreFilterSectionEntity.class);
        // The constant goes first in equals, so a null current city id counts as "not 1272" and
        // the option is removed. The size check skips the loop when section_data is null or empty.
        if (!"1272".equals(CityUtils.getCurrentCityId()) && StringUtil.isNotEmpty(features.getSection_data())) {
            // Removal goes through the iterator because removing from the list inside a for-each
            // would throw ConcurrentModificationException.
            Iterator<FilterContentEntity> iterator = features.getSection_data().iterator();
            while (iterator.hasNext()) {
                // The match is on the display label, not field_name, so every entry with this
                // exact content_name is removed.
                if ("电梯房".equals(iterator.next().getContent_name())) {
                    iterator.remove();
                }
            }
        }
        // This follows the same pattern as the block above, keyed to city id "1". It reads the
        // city id again rather than reusing the earlier value.
        if (!"1".equals(CityUtils.getCurrentCityId()) && StringUtil.isNotEmpty(features.getSection_data())) {
            Iterator<FilterContentEntity> iterator = features.getSection_data().iterator();
            while (iterator.hasNext()) {
                if ("认证房东".equals(iterator.next().getContent_name())) {
                    iterator.remove();
                }
            }
        }
        // The feature section is added after any filtering, so the returned list holds the trimmed
        // copy.
        sections.add(features);
        return sections;
    }

    /**
     * Sections for the given list type: the price section only for commute search,
     * the hire way section for all but apartment lists.
     */
    public static List<HouseListMoreFilterSectionEntity> buildFilterSections(CommonFilterUtil.FilterListType type) {
        List<HouseListMoreFilterSectionEntity> sections = new ArrayList<>();
        // Only commute search gets the price section, and it goes first in the list.
        if (type == CommonFilterUtil.FilterListType.COMMUTE_FIND_HOUSE) {
            HouseListMoreFilterSectionEntity priceSection =
                    GsonUtils.fromJson(PRICE_SECTION_JSON, HouseListMoreFilterSectionEntity.class);
            // The custom bounds start empty on each new section, so no typed-in range carries over
            // into a freshly built list.
            priceSection.setStart_price("");
            priceSection.setEnd_price("");
            sections.add(priceSection);
        }
        // Apartment lists omit the hire-way section, and every other list type includes it. A new
        // enum value therefore gets this section by default.
        if (type != CommonFilterUtil.FilterListType.APARTMENT_LIST) {
            sections.add(GsonUtils.fromJson(HIRE_WAY_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        }
        // These four sections are added for every type, always in this order after the optional
        // ones.
        sections.add(GsonUtils.fromJson(HOUSE_TYPE_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        sections.add(GsonUtils.fromJson(SERVICE_GUARANTEE_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        sections.add(GsonUtils.fromJson(ACTIVITY_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        sections.add(GsonUtils.fromJson(FEATURES_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        return sections;
    }

    /**
     * Roommate preset: gender, check-in time and room type sections.
     */
    public static List<HouseListMoreFilterSectionEntity> roommateSections() {
        // These three sections are independent of city and list type, and each call returns new
        // objects.
        List<HouseListMoreFilterSectionEntity> sections = new ArrayList<>();
        sections.add(GsonUtils.fromJson(GENDER_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        sections.add(GsonUtils.fromJson(CHECKIN_TIME_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        sections.add(GsonUtils.fromJson(ROOM_TYPE_SECTION_JSON, HouseListMoreFilterSectionEntity.class));
        return sections;
    }

}
