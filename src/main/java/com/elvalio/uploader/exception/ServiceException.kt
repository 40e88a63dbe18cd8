package com.elvalio.uploader.exception

/**
 * 服务器端返回错误时抛出的异常。
 */
class ServiceException : RuntimeException {
    /**
     * Thrown when the server returns an error, as distinct from ClientException for local
     * failures.
     */
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
