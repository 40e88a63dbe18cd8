/*
 * Plain mutable holder for an int code and a nullable generic payload.
 */
package app.model

/**
 * App401 接口的结果包装：code 为 0 表示成功，data 为数据
 */
class ApiResult<T> {
    var code: Int = 0
    var data: T? = null
}
