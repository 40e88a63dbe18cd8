/*
 * Mutable holders with no logic: the list and every ChatInfo field start null and stay null until
 * assigned.
 */
package com.gardevik.tourists.entity

import java.util.Date

/**
 * 线索聊天记录：一页消息，新的在前
 */
class ClueChatRecordEntity {
    var list: MutableList<ChatInfo>? = null

    class ChatInfo {
        var belong: String? = null // "userId" 为经纪人自己发出
        var content: String? = null // 文字，或图片、视频、语音的地址
        var msgType: String? = null // text、image、video、voice、weapp
        var msgTime: Date? = null
    }
}
