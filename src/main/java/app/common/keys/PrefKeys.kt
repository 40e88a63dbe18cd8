package app.common.keys

/**
 * Names for stored preferences and other shared keys, plus a few plain values. Several names also
 * appear in IntentKeys with different strings (houseIdKey, houseStatusKey), so a value written
 * under one object's key is not found under the other's.
 */
object PrefKeys {
    const val userInfoKey = "user_info"
    const val isShowUserVipKey = "is_show_user_vip"
    /**
     * Plain values, not keys. pageSize sets the page length, so with 10 per page the third page
     * starts after item 20.
     */
    const val servicePhone = "10000000000"
    const val pageSize = 10
    const val questionTypeKey = "question_type"
    const val questionDescKey = "question_desc"
    /**
     * Question text shown to the user, kept beside the question keys that carry it.
     */
    const val rentLocationQuestion = "您想住在哪儿？"
    /**
     * Single-letter status codes, compared as exact case-sensitive strings.
     */
    const val statusS = "S"
    const val nextPagePathKey = "next_page_path"
    const val typeKey = "type"
    const val versionKey = "version"
    const val mobileKey = "mobile"
    /**
     * An integer type code, not a key name.
     */
    const val typeTwo = 2
    const val positionInfoKey = "position_info"
    const val showSubdistrictKey = "show_subdistrict"
    const val subdistrictIdKey = "subdistrict_id"
    const val subdistrictNameKey = "subdistrict_name"
    const val positionKey = "position"
    const val sourceKey = "source"
    const val fromKey = "from"
    const val entranceKey = "entrance"
    const val houseStatusKey = "house_status"
    const val clueMeanTypeKey = "clue_mean_type"
    const val statusP = "P"
    const val houseIdKey = "house_id"
    const val hideHouseKey = "hideHouse"
    const val keywordKey = "keyword"
    const val houseCommentKey = "house_comment"
    const val couponIdKey = "coupon_id"
    const val orderIdKey = "order_id"
    const val payMethodKey = "pay_method"
    const val renterOrderIdKey = "renter_order_id"
    const val recordIdKey = "record_id"
    /**
     * The "fragemnt" spelling is part of these stored or broadcast keys; correcting it would
     * orphan values already written under the current names.
     */
    const val switchMainFragmentKey = "switch_main_fragemnt"
    const val switchTracePositionKey = "switch_trace_position"
    const val refreshMessageFragmentKey = "refresh_message_fragemnt"
    const val switchTouristsFragmentKey = "switch_tourists_fragemnt"
    const val switchMessageFragmentKey = "switch_message_fragemnt"
    const val switchTopicFragmentKey = "switch_topic_fragemnt"
    const val switchTraceFragmentKey = "switch_trace_fragemnt"
    const val switchMineFragmentKey = "switch_mine_fragemnt"
    const val clearRentedHouseKey = "clear_rented_house"
    const val hasShowAgreementKey = "has_show_agreement"
    const val hasShowCouponDialogKey = "has_show_coupon_dialog"
    const val isPayOriginPriceKey = "is_pay_origin_price"
    const val privateSettingRecommendKey = "private_setting_recommend"
    const val needReturnInfoKey = "need_return_info"

    const val showPriceKey = "show_price"
    const val privateSettingMessageKey = "private_setting_message"

    const val callTypeKey = "call_type"

    const val onGetPopStatusKey = "onGetPopStatus"

    const val needLoginKey = "need_login"
    const val showRongUnreadMessageKey = "show_rong_unread_message"
    const val hideRongUnreadMessageKey = "hide_rong_unread_message"
    const val vipPackageIdKey = "vip_package_id"
    const val forceLogoutKey = "forceLogout"
    const val distanceKey = "distance"
    const val callIdKey = "call_id"
    const val callCommentKey = "call_comment"
    /**
     * "refesh" is the stored spelling and must stay as written for existing readers.
     */
    const val refreshDataKey = "refesh_data"

    const val cityIdKey = "city_id"
    const val cityNameKey = "city_name"
    const val cityListKey = "city_list"
    const val refreshLocationDetailKey = "refresh_location_detail"
    const val childSelPositionKey = "child_sel_position"

    const val pushUserMobileKey = "push_user_mobile"
    const val onRobPushKey = "on_rob_push"

    const val observerPhotoTaskKey = "observer_photo_task"

    const val picTaskKey = "pic_task"

    const val locatedLatKey = "located_lat"
    const val locatedLonKey = "located_lon"

    const val isFirstLoginKey = "is_first_login"
    const val agreeProtocolKey = "agree_protocol"

    const val photoTaskKey = "photo_task"

    const val appointmentIdKey = "appointment_id"

    /**
     * This is a URI template, not a key; the user-name query parameter holds a placeholder that
     * has to be replaced before the link can open the mini-program.
     */
    const val miniProgramUrl =
        "WXMiniProgram://miniProgram?miniProgramUserName=YOUR_MINI_PROGRAM_ID&miniProgramPath=pages/clue/clue"
    const val pushCluesAuthKey = "push_clues_auth"

    const val appointmentStatusKey = "appointment_status"

    const val careIdKey = "care_id"

    const val currentPhotoPositionKey = "current_photo_position"

    const val photoIdsKey = "photo_ids"

    const val appointmentTimeKey = "appointment_time"

    const val locationUrlTypeKey = "location_url_type"

    const val webUrlKey = "web_url"

    /**
     * Version markers for the area and subway data; they are kept separate so each can change on
     * its own.
     */
    const val newAreaVersionKey = "new_area_version"
    const val newSubwayVersionKey = "new_subway_version"

    const val hidePublishHouseKey = "hide_publish_house"
    const val callOutKey = "call_out"

    const val shareTiktokVideoCacheKey = "share_tiktok_video_cache"

    const val longitudeKey = "longitude"
    const val latitudeKey = "latitude"
    const val paySuccKey = "pay_succ"
    const val showChargeKey = "show_charge"

    const val daikanCloseKey = "daikan_close"
    const val observerPhotoTaskCloseDetailPageKey = "observer_photo_task_close_detail_page"


    const val cityListDataKey = "city_list_data"

    const val areaTypeKey = "area_type"
    const val areaIdsKey = "area_ids"
    const val areaRecordIdKey = "area_record_id"
    const val subwayIdsKey = "subway_ids"

    const val lonKey = "lon"
    const val latKey = "lat"

    const val refreshClueIndexNumKey = "refresh_clue_index_num"

    const val refreshExpandFragmentKey = "refresh_expand_fragment"

    const val choiceBusinessDistrictTagKey = "choice_business_district_tag"

    const val connectTagKey = "connect_tag"

    const val chargeAgainKey = "charge_again"

    const val houseInfoKey = "house_info"

    /**
     * "postion" is the stored spelling and must be kept to match existing values.
     */
    const val tabPostionKey = "tab_postion"

    const val collectHouseKey = "collect_house"

    const val isShowTopicMaskKey = "is_show_topic_mask"

    const val showShareHouseDialogKey = "show_share_house_dialog"
    const val refreshTopicListKey = "refresh_topic_list"
    const val refreshMyTopicKey = "refresh_my_topic"
    const val refreshSignContractStatusKey = "refresh_sign_contract_status"

    const val aliPayStatusKey = "ali_pay_status"

    const val cityChangeKey = "city_change"

    const val orderHouseDialogInfoKey = "order_house_dialog_info"

    const val refreshTaskCenterKey = "refresh_task_center"

    const val showPublishCommissionTipKey = "show_publish_commission_tip"

    const val showPublishPicTipKey = "show_publish_pic_tip"

    const val ossConfigDataKey = "oss_config_data"

    const val refreshGetGuestListKey = "refresh_get_guest_list"

    const val refreshPushClueListKey = "refresh_push_clue_list"

    const val refreshAuthStatusKey = "refresh_auth_status"

    const val refreshLocationFragmentKey = "refresh_location_fragment"

    const val refreshPublishInquiryHouseKey = "refresh_publish_inquiry_house"

    const val preAccessUserInfoKey = "pre_access_user_info"

    const val currentCityInfoKey = "current_city_info"

    const val refreshProfitRateTypeKey = "refresh_profit_rate_type"

    const val loginInKey = "login_in"

    const val loginOutKey = "login_out"
    const val houseBrowserDataKey = "house_browser_data"

    const val searchHistoryDataKey = "search_history_data"

    const val moduleSourceKey = "module_source"

    const val imageUrlKey = "image_url"
    const val closeClueKey = "close_clue"
    const val refreshTopCluesKey = "refresh_top_clues"

    const val searchCustomerKey = "search_customer"
}
