package app.presenter

/**
 * Description: 生命周期接口
 */

interface PresenterLifecycle {

    /**
     * Called after creation, separate from constructor setup.
     */
    fun onCreate2()

    fun onDestroy()
}
