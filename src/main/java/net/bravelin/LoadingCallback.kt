package net.bravelin

import android.app.Activity
import callbacks.ActionCallback
import com.gardevik.base.entity.CommonResp
import io.reactivex.disposables.Disposable

/**
 * BaseObserver that reports the request to a status view (ActionCallback): loading when it
 * starts, hidden with data, the server's message on a failure, the error view with its retry on
 * a network error. The activity form takes the same path.
 */
abstract class LoadingCallback<T>(activity: Activity?, private val status: ActionCallback?) : BaseObserver<T>() {

    constructor(status: ActionCallback?) : this(null, status)

    override fun onSubscribe(d: Disposable) {
        status?.onStart()
    }

    override fun onData(data: T?) {
        status?.onStop()
    }

    override fun onFailure(resp: CommonResp<T>?) {
        status?.onStop()
        status?.onResult(resp?.msg)
        status?.onCancel()
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        status?.onStop()
        status?.onRetry()
    }
}
