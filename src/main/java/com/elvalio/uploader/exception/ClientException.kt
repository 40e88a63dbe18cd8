package com.elvalio.uploader.exception

/**
 * 当出现客户端异常时抛出的异常类
 */
class ClientException : RuntimeException {
    /**
     * Thrown for failures on the client side, kept apart from ServiceException so callers can tell
     * local errors from server errors.
     */
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(cause: Throwable?) : super(cause)
}
