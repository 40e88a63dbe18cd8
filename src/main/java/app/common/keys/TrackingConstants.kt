package app.common.keys

/**
 * 埋点常量
 * 包含事件名称、参数键、标签值等常量定义
 */
object TrackingConstants {
    
    /**
     * Event name sent when a phone call is placed; the labels below identify which screen the call
     * came from, so each label must stay unique.
     */
    const val CALL_MOBILE_EVENT = "landapp_callMobile"
    
    // 埋点页面标签 - 拨打电话相关
    const val CALL_CONTRACT_TENANT_LABEL = "拨打电话-租约详情联系租客"
    /**
     * Signer and tenant on a lease detail page get separate labels, so calls to each are counted
     * apart.
     */
    const val CALL_CONTRACT_SIGNER_LABEL = "拨打电话-租约详情联系签约人"
    const val CALL_UNPAID_BILL_TENANT_LABEL = "拨打电话-租客未付账单详情联系租客"
    const val CALL_LANDLORD_RECEIVED_BILL_LABEL = "拨打电话-房东已收账单详情联系租客"
    /**
     * Home and personal-centre service calls use separate labels even though both reach customer
     * service.
     */
    const val CALL_HOME_SERVICE_LABEL = "拨打电话-首页联系客服"
    const val CALL_PERSONAL_SERVICE_LABEL = "拨打电话-个人中心联系客服"
    const val CALL_REPAIR_TENANT_LABEL = "拨打电话-报修联系租客"
    const val CALL_RENEWAL_CONTRACT_LABEL = "拨打电话-续租租约详情联系租客"
    /**
     * FAQ call labels pair with the FAQ page labels further down; renaming one side breaks
     * matching between call and page data.
     */
    const val CALL_MONTHLY_FAQ_LABEL = "拨打电话-常见问题月付服务页联系客服"
    const val CALL_CONTRACT_FAQ_LABEL = "拨打电话-常见问题租约信息页联系客服"
    
    // 事件属性键
    const val OPERATION_TYPE_KEY = "operation_type"
    /**
     * Value for OPERATION_TYPE_KEY, not a key itself, despite the _KEY-free name.
     */
    const val CALL_MOBILE_TYPE = "拨打电话"
    const val IS_RING_BELL_KEY = "is_ringbell"
    
    
    
    // 按钮点击事件
    const val CALL_MOBILE_BUTTON_CLICK_EVENT = "landapp_callMobileButtonClick"
    /**
     * Button clicks are a separate event from CALL_MOBILE_EVENT, so a click that never places a
     * call is still recorded.
     */
    const val METER_CONTRACT_BUTTON_CLICK_EVENT = "landapp_meterContractButtonClick"
    
    // 机构切换相关埋点
    const val COMPANY_CHANGE_EVENT = "landapp_companyChange"
    
    // 机构切换埋点页面标签
    const val COMPANY_SWITCH_HOME_LABEL = "机构切换-首页"
    /**
     * One label per screen that offers the company switcher; a new entry point needs its own
     * label.
     */
    const val COMPANY_SWITCH_LISTING_LABEL = "机构切换-房源列表页"
    const val COMPANY_SWITCH_CONTRACT_LABEL = "机构切换-租约列表页"
    
    // 机构切换事件属性键
    const val CHANGE_COMPANY_NAME_KEY = "change_company_name"
    const val SELECT_TYPE_KEY = "select_type"
    
    // 统计量标签
    const val ROOM_SET_COUNT_LABEL = "房源套数"
    /**
     * Set count and room count are separate labels because one set can hold several rooms.
     */
    const val ROOM_COUNT_LABEL = "房间间数"
    
    // 页面退出埋点
    const val PAGE_EXIT_EVENT = "landapp_pageExit"
    const val LANDLORD_EXIT_PAGE_TITLE_KEY = "landlord_exit_page_title"
    // 常见问题——月付服务
    const val FAQ_MONTHLY_SERVICE_LABEL = "常见问题-月付服务"
    
    // 应用安装埋点
    const val APP_INSTALL_EVENT = "AppInstall"

    // 常见问题——租约信息
    const val FAQ_CONTRACT_INFO_LABEL = "常见问题-租约信息"
    
    // 页面标题键
    const val PAGE_TITLE_KEY = "page_title"
    
    /**
     * Event names share the "landapp_" prefix except APP_INSTALL_EVENT, so filters on the prefix
     * skip installs.
     */
    const val PRESS_FOR_MONEY_EVENT = "landapp_pressForMoney"

    // 页面退出停留时长键
    const val PAGE_EXIT_STAY_TIME_KEY = "pageExitStayTime"
    
    // 事件属性键
    const val PRESS_TYPE_VALUE_KEY = "presstype_value"
    
    // 平台类型键
    const val PLATFORM_TYPE_KEY = "platformType"
    
    // 微信标签
    const val WECHAT_LABEL = "微信"
    
    // Android平台值
    const val ANDROID_PLATFORM_VALUE = "Android"
    
    // 短信标签
    const val SMS_LABEL = "短信"
    
    // 城市ID键
    const val CITY_ID_KEY = "city_id"
    
    // 电话标签
    const val PHONE_LABEL = "电话"
    
    // 是否登录键
    const val IS_LOGIN_KEY = "is_login"
    
    // 账单ID键
    const val BILL_ALL_ID_KEY = "bill_all_id"
    
    // 设备ID键
    const val DEVICE_ID_KEY = "device_id"
    
    // 用户ID键
    const val LAN_USER_ID_KEY = "lan_user_id"
    
    // Android CPU键
    const val ANDROID_CPU_KEY = "android_cpu"
    
    // 项目角色键
    const val PROJECT_ROLE_KEY = "project_role"
    // 房东标签
    const val LANDLORD_LABEL = "房东"
    // 新项目名称
    const val NEW_PROJECT_NAME_KEY = "new_project_name"
    /**
     * Shared literal "1" used as a flag value; changing it changes every event that reuses it.
     */
    const val ONE_VALUE = "1"
    /**
     * Same string as TrackingParams.CHANNEL_KEY; keep both in step if either changes.
     */
    const val CHANNEL_KEY = "channel"
    // 公司名称键
    const val LAN_CO_NAME_KEY = "lan_co_name"
    
    // 公司ID键
    const val LAN_CO_ID_KEY = "lan_co_id"
    
    // 公司等级键
    const val LAN_CO_GRADE_KEY = "lan_co_grade"
    
    // 工作站名称键
    const val LAN_WORKSTATION_NAME_KEY = "lan_workstation_name"
    
    // 板块名称键
    const val LAN_PLATE_NAME_KEY = "lan_plate_name"
    
    // 公司类型键
    const val LAN_CO_TYPE_KEY = "lan_co_type"
    
    // 公司状态键
    const val LAN_CO_STATUS_KEY = "lan_co_status"
    
    // 房东入口键
    const val LANDLORD_ENTRANCE_KEY = "landlord_entrance"
    
    // 账单列表退出事件
    const val MY_BILL_LIST_EXIT_EVENT = "landapp_myBillListExit"
    
    // 我的账单标签
    const val MY_BILL_LABEL = "我的账单"
    
}
