package net.bravelin

import android.app.Activity
import callbacks.ActionCallback
import com.gardevik.base.entity.CommonResp
import io.reactivex.disposables.Disposable

/**
 * BaseObserver that reports a request to a status view (an ActionCallback such as
 * LoadingStatusController) instead of a loading dialog: loading while it runs, the content once
 * data arrives, the empty view with the server's message on a failure code, and the error view
 * with its retry action on a network error.
 */
abstract class LoadingCallback<T>(
    @JvmField val activity: Activity?,
    private val status: ActionCallback?
) : BaseObserver<T>() {

    constructor(status: ActionCallback?) : this(null, status)

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        status?.onStart()
    }

    override fun onData(data: T?) {
        status?.onStop()
    }

    override fun onFailure(resp: CommonResp<T>?) {
        status?.onResult(resp?.msg)
        status?.onCancel()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        status?.onRetry()
    }
}
