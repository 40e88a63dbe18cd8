package callbacks

/**
 * 通用的动作回调
 * */
interface ActionCallback {
    /**
     * 开始一个动作
     * */
    fun onStart()

    /**
     * 动作结束
     * */
    fun onStop()

    /**
     * 动作操作结果，用于回调数据结果
     * 部分回调没有数据，可以为 null
     * */
    fun onResult(result: String?)

    /**
     * 取消操作
     * */
    fun onCancel()

    /**
     * 重试事件
     * */
    fun onRetry()
}
