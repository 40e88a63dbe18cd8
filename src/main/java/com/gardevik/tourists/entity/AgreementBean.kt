package com.gardevik.tourists.entity

/**
 * Property names match the JSON keys exactly, so renaming one silently stops Gson from filling it.
 */
class AgreementBean {
    var protocol_type: String? = null//协议类型，1：友好房东协议；2:芝麻信用协议；3：委托房源信息核查；4:出租赠送水龙头费
    var check_url: String? = null//在线协议预览地址
    var title: String? = null//协议标题
    var sign_status: String? = null//签约状态0：未签约；1：已签约
    var on_create: String? = null//1：触发上传电子签名：当芝麻信用授权、委托房源信息核查、水龙头费协议都完成，并且友好合作协议未签约
}
