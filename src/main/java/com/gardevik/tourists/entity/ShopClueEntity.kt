package com.gardevik.tourists.entity

/**
 * Counts arrive as strings, so they must be converted before any arithmetic, and a null or blank
 * value is possible.
 */
class ShopClueEntity {

    /**
     * avatar : https://tse1.mm.bing.net/th/id/OJ.9RKQ%252B2YgMpwLqg?pid=ImgDet&w=202&h=130
     * user_visit_cnt_7 : 0
     * create_time : 2021-10-23 17:50:50
     * user_house_cnt : 0
     * visit_cnt_1 : 0
     * visit_cnt_7 : 0
     * visit_cnt_all : 0
     */
    var visit_cnt_1: String? = null
        private set
    var visit_cnt_7: String? = null
        private set
    var visit_cnt_all: String? = null
        private set
    /**
     * Stays null when the response has no list of clues.
     */
    var list: List<ClueInfo>? = null
        private set

    class ClueInfo {
        var open_id: String? = null
            private set
        var nickname: String? = null
            private set
        var avatar: String? = null
            private set
        var user_visit_cnt_7: String? = null
            private set
        var create_time: String? = null
            private set
        var user_house_cnt: String? = null
            private set
    }
}
