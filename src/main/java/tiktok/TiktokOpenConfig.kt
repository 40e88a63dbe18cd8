package tiktok

/**
 * 抖音开放平台的应用配置：clientKey 为开放平台分配给应用的标识。
 */
class TiktokOpenConfig(val clientKey: String)
