package com.gardevik.hire.main.jpush

import cn.jpush.android.service.JCommonService

/**
 * 推送服务。
 */
class PushService : JCommonService()
