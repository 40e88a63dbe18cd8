package com.gardevik.homemodule.bean;

/**
 * 房源列表页上报$referrer
 */
public class SensorsHouseListEntranceConstant {

    /**
     * Entrance codes are strings sent as the house list $referrer; each value must stay unique
     * across the class, because the list page is told apart only by this value.
     */
    public static final String HOME_PAGE_ENTRANCE_HOME_SEARCH = "1";
    public static final String HOME_PAGE_ENTRANCE_SINGLE = "2";
    public static final String HOME_PAGE_ENTRANCE_COMPLETE = "3";
    // 首页 - 品牌公寓入口
    public static final String HOME_PAGE_ENTRANCE_APARTMENT = "4";
    // 首页 - 月付房源入口
    public static final String HOME_PAGE_ENTRANCE_MONTH_PAY = "5";
    // 首页-地图找房
    public static final String HOME_PAGE_ENTRANCE_MAP_SEARCH = "6";
    // 品牌公寓搜索
    public static final String BRAND_APARTMENT_ENTRANCE_SEARCH = "7";
    // 品牌公寓全部按钮
    public static final String BRAND_APARTMENT_ENTRANCE_ALL = "8";
    // 首页搜索顶部-地图找房
    public static final String HOME_PAGE_ENTRANCE_NEARBY_MAP = "9";

    // 房源列表-地图找房
    public static final String HOUSE_LIST_ENTRANCE_MAP = "10";
    // 房源详情-页面顶部地图
    public static final String HOUSE_DETAIL_ENTRANCE_MAP = "11";
    /**
     * Code "12" sits between the detail-page map entrance and keyword search and carries no
     * description of its own here.
     */
    public static final String HOUSE_LIST_NEAR_LIST = "12";
    // 关键字搜索
    public static final String HOUSE_LIST_SEARCH = "13";
    // 首页- 轨道兔子研究所
    public static final String HOME_RABBIT_INSTITUTE_RAIL_WAY = "14";
    // 首页-好户型五星兔子研究所
    public static final String HOME_RABBIT_INSTITUTE_SINGLE = "15";
    // 首页-真双仓兔子研究所
    public static final String HOME_RABBIT_INSTITUTE_DOUBLE = "16";
    // 首页-兔子研究所列表-好品质兔子研究所
    public static final String HOME_RABBIT_INSTITUTE_GOOD_QUALITY = "17";

    // 兔子研究所列表-轨道兔子研究所
    public static final String RABBIT_INSTITUTE_LIST_RAIL_WAY = "18";
    // 兔子研究所列表-好户型五星兔子研究所
    public static final String RABBIT_INSTITUTE_LIST_SINGLE = "19";
    // 兔子研究所列表-真双仓兔子研究所
    public static final String RABBIT_INSTITUTE_LIST_DOUBLE = "20";
    // 兔子研究所列表-好品质兔子研究所
    public static final String RABBIT_INSTITUTE_LIST_GOOD_QUALITY = "21";
    /**
     * Code "22" belongs to the rabbit institute list group, next to the month-pay entry.
     */
    public static final String RABBIT_INSTITUTE_LIST_EXCLUSIVE_SINGLE = "22";
    // 兔子研究所列表-月付兔子研究所
    public static final String RABBIT_INSTITUTE_LIST_MONTH_PAY = "23";
    // 兔子研究所列表-地铁上盖
    public static final String RABBIT_INSTITUTE_LIST_METRO_APARTMENT = "24";

    // 房源精选列表-兔子研究所tab-好户型五星享好房
    public static final String HOUSE_LIST_RABBIT_INSTITUTET_SINGLE = "25";
    // 房源精选列表-兔子研究所tab-月付省钱攻略
    public static final String HOUSE_LIST_RABBIT_INSTITUTET_MONTH_PAY = "26";
    // 房源精选列表-兔子研究所tab-情侣友好房
    public static final String HOUSE_LIST_RABBIT_INSTITUTET_DOUBLE = "30";
    // 房源精选列表-兔子研究所tab-兔子研究所专属好房
    public static final String HOUSE_LIST_RABBIT_INSTITUTET_EXCLUSIVE_SINGLE = "31";

    // 首页-banner
    public static final String HOUSE_LIST_HOME_PAGE_BANNER_1_SOURCE = "32";
    /**
     * Banner slots 2 to 5 continue the banner 1 code in order, so slot n maps to "31" plus n, e.g.
     * slot 4 is "35".
     */
    public static final String HOUSE_LIST_HOME_PAGE_BANNER_2_SOURCE = "33";
    public static final String HOUSE_LIST_HOME_PAGE_BANNER_3_SOURCE = "34";
    public static final String HOUSE_LIST_HOME_PAGE_BANNER_4_SOURCE = "35";
    public static final String HOUSE_LIST_HOME_PAGE_BANNER_5_SOURCE = "36";
    /**
     * "37" and "38" close the home page banner group; the search box code is separate from the
     * earlier home search code "1".
     */
    public static final String HOUSE_LIST_HOME_PAGE_SUNSHINE = "37";
    public static final String HOUSE_LIST_HOME_PAGE_SEARCH_BOX = "38";

    // 首页地图找房小区
    public static final String HOME_PAGE_MAP_SUBDISTRICT_HOUSE = "39";
    // 首页地图找房小区V3所有房源
    public static final String HOME_PAGE_MAP_SUBDISTRICT_HOUSE_ALL = "40";
    // 首页搜索顶部-地图找房小区
    public static final String HOME_PAGE_NEARBY_MAP_SUBDISTRICT_HOUSE = "41";
    // 首页搜索顶部-地图找房V3小区所有房源
    public static final String HOME_PAGE_NEARBY_MAP_SUBDISTRICT_HOUSE_ALL = "42";
    // 房源列表-地图找房小区
    public static final String HOUSE_LIST_MAP_SUBDISTRICT_HOUSE = "43";
    // 房源列表-地图找房V3小区所有房源
    public static final String HOUSE_LIST_MAP_SUBDISTRICT_HOUSE_ALL = "44";
    // 首页兄弟公寓同小区其他房源
    public static final String HOME_PAGE_BUDDY_SUBDISTRICT_HOUSE = "45";
    // 启动页兄弟公寓同小区其他房源
    public static final String LAUNCHER_BUDDY_SUBDISTRICT_HOUSE = "46";
    // 首页专题-兔子研究所专属好房
    public static final String SPECIAL_RECOMMEND_EXCLUSIVE_SINGLE = "47";
    // 首页专题-城市公寓
    public static final String SPECIAL_RECOMMEND_URBAN_APARTMENT = "48";
    // 首页专题-好品质单间
    public static final String SPECIAL_RECOMMEND_GOOD_SINGLE_ROOM = "49";
    // 首页专题-月付省钱攻略
    public static final String SPECIAL_RECOMMEND_MONTHLY_PAY = "50";

    // 首页-兔子研究所-好户型五星兔子研究所
    public static final String HOME_PAGE_ENTRANCE_RENT_BETTER_SUDOKU = "51";
    // 首页-兔子研究所-兔子研究所专属好房
    public static final String HOME_PAGE_ENTRANCE_RENT_BETTER_CARD = "52";
    // 首页-兔子研究所-查看全部
    public static final String HOME_PAGE_ENTRANCE_RENT_BETTER_CHECK_MORE = "53";
    // 首页-兔子研究所-点击nav进入房源列表
    public static final String HOME_PAGE_ENTRANCE_RESEARCH_RENT_BETTER = "54";
    // 首页公寓tab
    public static final String FROM_APARTMENT_HOME_PAGE = "55";
    // 整租列表-精选公寓
    public static final String FROM_HOUSE_LIST_SALE_APARTMENT = "56";
    // 公寓tab精选公寓
    public static final String FROM_APARTMENT_HOME_PAGE_SALE_APARTMENT = "57";
    // 公寓tab 附近地铁公寓
    public static final String FROM_APARTMENT_HOME_PAGE_CLOSE_SUBWAY_APARTMENT = "58";

    // 实时核验新房敬请期待入口
    public static final String REAL_TIME_NEW_HOUSE = "59";

    // 改版后入口
    public static final String RENEW_ALTER_ENTER = "60";
    // 首页主题-热搜
    public static final String HOME_PAGE_HOUSE_LIST = "61";
    // 首页主题-附近
    public static final String HOME_PAGE_THEME = "62";

    // 新的专题首页
    public static final String HOME_PAGE_THEME2 = "63";
    /**
     * Codes "66" and "67" are not used in this class; reusing them would not clash with any value
     * shown here.
     */
    public static final String WISH_LIST_HOUSE_LIST = "64";
    // 房源列表-看了又看，又称猜你喜欢
    public static final String HOUSE_LIST_RECOMMEND = "65";
    // 小区更多
    public static final String HOUSE_LIST_SUBDISTRICT_MORE = "68";
    // 用户评价
    public static final String HOUSE_LIST_EVALUATION = "69";

    /**
     * The feature recommendation codes "27" to "29" fill the gap left between "26" and "30" in the
     * rabbit institute tab group.
     */
    public static final String FEATURES_RECOMMEND_SUBLET = "29";


    // 单身推荐
    public static final String FEATURES_RECOMMEND_SINGLE = "28";


    // 情侣推荐
    public static final String FEATURES_RECOMMEND_LOVERS = "27";

}
