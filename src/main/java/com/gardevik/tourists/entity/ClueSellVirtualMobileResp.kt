package com.gardevik.tourists.entity

/**
 * Description: 获取绑定中介的虚拟号码
 */
class ClueSellVirtualMobileResp(val connect_mobile: String?)
