package com.gardevik.homemodule.bean;

/**
 * Source codes sent for statistics. All values are strings and must be compared with equals. Each
 * block belongs to a different statistic field, so the same number can mean different sources in
 * different blocks. Read a value only within its own block.
 */
public class HouseDetailViewFromConstant {

    //房源详情页，来源统计字段
    public static final String FROM_HOUSE_LIST = "1";
    /**
     * Continues the house detail source sequence. Codes are not always consecutive or in numeric
     * order, so check for an existing value before adding a new one.
     */
    public static final String FROM_HOUSE_MAP = "2";
    public static final String FROM_COMMUTE_HOUSE = "3";
    public static final String FROM_HOUSE_DETAIL_SIMILAR_HOUSE = "4";
    public static final String FROM_HOUSE_DETAIL_OTHER_HOUSE = "5";
    public static final String FROM_HOME_PAGE_REC_LIST = "6";
    public static final String FROM_COLLECT_LIST = "7";
    public static final String FROM_COLLECT_LIST_RECOMMEND = "8";
    public static final String FROM_PUSH_REC_HOUSE = "9";
    public static final String FROM_HOUSE_DETAIL_SUBWAY_HOUSE = "10";
    public static final String FROM_ROUTE_LIST_HOUSE = "11";
    public static final String FROM_HOUSE_LIST_REC_HOUSE = "12";
    public static final String FROM_OUTER_URL = "13";
    public static final String FROM_ELVALIO_THEME = "15";
    public static final String FROM_APARTMENT_HOME_PAGE = "16";
    public static final String FROM_APARTMENT_SHOP = "17";
    public static final String FROM_DISCOUNT_LIMIT = "19";
    public static final String FROM_HOUSE_DAY_UPDATE = "20";
    public static final String FROM_GRADUATION_SEASON = "21";
    public static final String FROM_MAGIC_DEPARTMENT = "22";
    public static final String FROM_SALE_APRTMENT = "23";
    public static final String FROM_SALE_SUBWAY_HOUSE = "24";
    public static final String FROM_APARTMENT_DISCOUNT_LIMIT = "25";
    public static final String FROM_HOT_SUBDISTRICT_CONCERN = "26";
    public static final String FROM_HOT_SUBDISTRICT_SCAN = "27";
    public static final String FROM_HOT_SUBDISTRICT_SEARCH = "28";
    public static final String FROM_SUBDISTRICT_SHOP = "29";
    public static final String FROM_CHARACTERISTICLOVERS = "30";
    public static final String FROM_CHARACTERISTICONEPERSON = "31";
    public static final String FROM_CHARACTERISTICCHANGE = "32";
    public static final String FROM_OPEN_FEE = "33";
    public static final String FROM_LIMIT_SALE_ALL = "34";
    public static final String FROM_HOME_PAGE_MAP_SUBDISTRICT_HOUSE = "35";
    public static final String FROM_HOME_PAGE_MAP_SUBDISTRICT_HOUSE_ALL = "36";
    public static final String FROM_HOME_PAGE_NEARBY_MAP_SUBDISTRICT_HOUSE = "37";
    public static final String FROM_HOME_PAGE_NEARBY_MAP_SUBDISTRICT_HOUSE_ALL = "38";
    public static final String FROM_HOUSE_LIST_MAP_SUBDISTRICT_HOUSE = "39";
    public static final String FROM_HOUSE_LIST_MAP_SUBDISTRICT_HOUSE_ALL = "40";
    public static final String FROM_HOME_PAGE_BUDDY_SUBDISTRICT_HOUSE = "41";
    public static final String FROM_LAUNCHER_BUDDY_SUBDISTRICT_HOUSE = "42";
    public static final String FROM_LAUNCHER_IM = "43";
    public static final String FROM_HOME_PAGE_RENT_BETTER_LIST = "44";
    public static final String FROM_LANDLORD_SHOP = "45";
    public static final String FROM_SUBLET_DETAIL = "46";
    public static final String FROM_HISTORY_TRADE_DETAIL = "47";
    /**
     * This constant lacks the FROM_ prefix but belongs to the same house detail source group.
     */
    public static final String IM_HOUSE_CARD = "48";
    /**
     * Numbered 74 although it sits among the 40s. The value, not the position in the file, is what
     * gets sent.
     */
    public static final String FROM_IM_CARD2 = "74";
    public static final String FROM_TOPIC_DETAIL = "49";
    public static final String FROM_ROUTE_INTERESTER = "50";
    public static final String FROM_ROUTE_COMMUNITY = "51";
    public static final String FROM_ROUTE_CONFIRN_DIALOG = "52";
    public static final String FROM_ROUTE_ORDER = "53";
    public static final String FROM_HOUSE_DETAIL_ROUTE = "54";
    public static final String FROM_COMMUNITY_DETAIL = "55";
    public static final String FROM_REAL_TIME_HOUSE = "56";
    public static final String FROM_HOUSE_SUB_DISTRICTS = "57";
    public static final String FROM_RECOMMEND_HOUSE_LIST = "59";
    public static final String FROM_HOUSE_TIKTOK = "60";                            //抖音房源列表
    public static final String FROM_VIDEO_HOUSE_LIST = "61";                            //小视频找房房源列表
    public static final String FROM_AREA_SUBDISTRICT_DETAIL = "62";             //板块小区详情 跳转房源
    /**
     * Numbered 75 and placed before the 63 to 71 run, for the same reason.
     */
    public static final String FROM_HOUSE_LIST_GZ_CARD = "75";             //IM 找房条件卡片 跳转房源

    public static final String SUB_DETAIL_MORE = "63";                               //房源详情 同小区其他    更多 ，跳转房源列表
    public static final String FROM_HOUSE_DETAIL_NEARBY_HOUSE = "64";
    public static final String FROM_HOUSE_DETAIL_LANDLORD_OTHERS = "65";              //房源详情的房东更多房源
    public static final String FROM_HOUSE_DETAIL_LOVER_FIND_HOUSE = "66";             //房源详情的情侣找房
    public static final String FROM_VIDEO_ZONE = "67";                              //小视频专区列表页 跳转房源列表页
    public static final String FROM_VIDEO_DETAIL = "68";                             //小视频详情 跳转房源列表页
    public static final String FROM_BUILDING_DETAIL = "69";                             //楼栋详情 跳转房源列表页
    public static final String FROM_BUILDING_DETAIL_DIALOG = "70";                                //楼栋联系租客弹窗
    public static final String FROM_HOUSE_DETAIL_LIST_DIALOG = "71";


    public static final String FROM_HOUSE_FAQ_LIST = "76";                                //房源列表房源跳转
    public static final String FROM_MY_ONSITE_HOUSE_VIEWING = "77";                       //我的约看，房源跳转
    public static final String FROM_ON_SITE_HOUSE_VIEWING_DETAIL = "78";                 //约看列表，约看房跳转
    public static final String FROM_ON_SITE_HOUSE_VIEWING_RECOMMEND = "79";             //约看列表，推荐房跳转
    /**
     * Shares the text "8" with FROM_COLLECT_LIST_RECOMMEND, so it can only be told apart by the
     * field it is sent in.
     */
    public static final String VIDEO_ZONE_CONSULT = "8";            //  小视频咨询
    //公共专区
    public static final String EVALUATION_MORE = "72";                               //房源详情   房源评价 更多    跳转房源列表


    //列表获取经纪人信息，手机信息，房源详情获取经纪人信息，手机信息所传来源统计字段
    public static final String HOUSE_DETAIL_GET_TOKER_INFO = "1";
    /**
     * This block is sent with requests that fetch agent info or phone numbers. Agent info and
     * phone codes reuse the same numbers with different meanings, so pick the constant that
     * matches the request type.
     */
    public static final String REALTIME_HOUSE_LIST_GET_TOKER_INFO = "3";
    public static final String HOUSE_LIST_GET_TOKER_INFO = "4";
    public static final String HOUSE_LIST_GET_PHONE_NUM = "2";
    public static final String HOUSE_DETAIL_GET_PHONE_NUM = "1";
    public static final String HOUSE_DETAIL_IMAGE_GET_PHONE_NUM = "4";
    public static final String HOUSE_DETAIL_IMAGE_GET_TOKER_INFO = "5";
    public static final String COMMUNITY_DETAIL_GET_TOKER_INFO = "2";
    public static final String COMMUNITY_DETAIL_GET_PHONE_NUM = "3";

    /**
     * Codes used in list and map contexts. They overlap numerically with the earlier blocks.
     */
    public static final String HOUSE_LIST_MAP = "6";
    public static final String MAP_AROUND = "7";
    public static final String REC_OPERATER_LIST = "9";
    public static final String HOUSE_LIST_THEME = "5";




    /**
     * House type codes, used separately from the source codes.
     */
    public static final String TYPE_SUBDISTRICT = "1";

    public static final String TYPE_GENERAL_APARTMENT = "2";


    public static final String TYPE_GREAT_APARTMENT = "3";

    /**
     * Community detail source codes. Values are not in order and are spread over several lines, so
     * check the whole block before adding a number.
     */
    public static final String AREA_OR_SUBWAY_DETAIL = "8";
    public static final String COMMUNITY_DETAIL_FROM_IM = "7";
    public static final String COMMUNITY_DETAIL_FROM_ROUTE_DETAIL = "5";
    public static final String COMMUNITY_DETAIL_FROM_HOUSE_LIST_NEW = "13";
    public static final String COMMUNITY_DETAIL_FROM_AREA_SUBWAY_DETAIL = "12";

    public static final String COMMUNITY_DETAIL_FROM_HOME_LIST = "15";
    public static final String COMMUNITY_DETAIL_FROM_LOVER_FIND_HOUSE = "14";

    public static final String COMMUNITY_DETAIL_FROM_MAP_FIND_HOUSE = "8";

    public static final String COMMUNITY_DETAIL_FROM_CUSTOM_FIND_HOUSE_DETAIL = "9";
    public static final String COMMUNITY_DETAIL_FROM_BOOK_SUCCESSE = "4";
    public static final String COMMUNITY_DETAIL_FROM_COLLECT_LIST = "2";
    public static final String COMMUNITY_DETAIL_FROM_HOME_PAGE = "3";

    public static final String COMMUNITY_DETAIL_FROM_HOUSE_DETAIL = "6";
    /**
     * Value 1 here means a community detail opened from the house list, which is a different
     * meaning from FROM_HOUSE_LIST above.
     */
    public static final String COMMUNITY_DETAIL_FROM_HOUSE_LIST = "1";
}
