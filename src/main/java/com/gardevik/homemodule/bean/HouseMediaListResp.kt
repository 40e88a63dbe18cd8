package com.gardevik.homemodule.bean

/**
 * Every list and field is nullable, so readers must handle any of them being absent.
 */
class HouseMediaListResp(
        val media_list: MutableList<Media>?,
        val propertys: MutableList<HouseInfo>?,
        val cgf_user_info: CgfUserInfo?
) {
    class Media(
            val media_id: String?,
            val is_video: String?,
            val media_url: String?
    )

    /**
     * title is var, unlike the rest, so it can be replaced after parsing.
     */
    class HouseInfo(
            var title: String?,
            val text: String?,
            val action_title: String?,
            val id: String?,
            val module_url: String?,
            val page_url: String?,
            val default_check: String?
    )

    class CgfUserInfo(
            val head_portrait: String?,
            val user_id: String?,
            val real_user_id: String?,
            val nickname: String?,
            val position: String?,
            val self_desc: String?,
            val work_years: String?,
            val eval_score: String?,
            val demand_cnt: String?,
            val eval_cnt: String?,
            val real_name: String? = null
    )
}
