package com.gardevik.tourists.entity

/**
 * Setters are private, so only reflective deserialization fills these fields; code cannot change
 * them once the object is built.
 */
class ShopBrowserRecordEntity {

    /**
      "nickname": "昵称",
      "avatar": "https://",
      "user_visit_cnt_7": "16", //近7日浏览总数
      "list": [{
        "visit_cnt": "2", //意向房源浏览人数
        "create_time": "2021-11-07 11: 11: 11",  //浏览时间
        "house_main_image": "https://",
        "house_id": "xxx",
        "rent_area": "120",
        "month_rent": 1000,
        "subdistrict_id": "xxx",
        "subdistrict_name": "西二旗地铁站",
        "hire_way_name": "合租",
        "area_text": "西城21-40㎡",
        "house_type": "3室1厅"
      }]
     */

    var nickname: String? = null
        private set
    var avatar: String? = null
        private set
    var user_visit_cnt_7: String? = null
        private set
    /**
     * Stays null when the response has no list, so the screen must handle both null and empty.
     */
    var list: List<HouseBean>? = null
        private set

    class HouseBean {
        var house_main_image: String? = null
            private set
        var house_id: String? = null
            private set
        var rent_area: String? = null
            private set
        /**
         * Declared as String, but the sample shows month_rent as a bare number, so the parser must
         * accept a number and give it back as text.
         */
        var month_rent: String? = null
            private set
        var subdistrict_id: String? = null
            private set
        var subdistrict_name: String? = null
            private set
        var hire_way_name: String? = null
            private set
        var area_text: String? = null
            private set
        var house_type: String? = null
            private set
        var create_time: String? = null
            private set
        var visit_cnt: String? = null //意向房源浏览人数
            private set
    }
}
