package app.presenter

import android.content.Context
import androidx.fragment.app.Fragment
import app.lifecycle.LifecycleBinder
import app.lifecycle.LifecycleProvider
import app.lifecycle.LifecycleTransformer
import app.refresh.Refreshable
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Description: BasePresenter，持有View并管理生命周期
 */

open class BasePresenter<V : Refreshable>(mView: V?) : PresenterLifecycle, LifecycleProvider<PresenterEvent> {

    /**
     * BehaviorSubject replays the latest event, so late subscribers still see CREATE or DESTROY.
     */
    val lifecycleSubject = BehaviorSubject.create<PresenterEvent>()
    var disposable:Disposable?=null
    var view: V? = null
    var context:Context?=null
    init {
        this.view = mView
        this.context = getActivity2()
        this.lifecycleSubject.onNext(PresenterEvent.CREATE)
    }

    open override fun onCreate2() {

    }

    override fun onDestroy() {
        // Emit DESTROY first so transformers from bindUntilDestroy complete their streams before
        // references are dropped.
        this.lifecycleSubject.onNext(PresenterEvent.DESTROY)
        // Dispose only a subscription that is still live; null or already disposed is skipped.
        disposable?.takeUnless { disposable?.isDisposed == true }?.dispose()
        view?.takeIf { view != null }?.let {
            this.view = null
        }

        // context is cleared only when the view resolved to an activity; getActivity2 reads view,
        // already null here, so this returns null.
        getActivity2()?.takeIf { getActivity2() != null }?.let {
            this.context = null
        }
    }

    override fun lifecycle(): Observable<PresenterEvent> {
        return this.lifecycleSubject.hide()
    }

    override fun <T> bindUntilEvent2(event: PresenterEvent): LifecycleTransformer<T> {
        return LifecycleBinder.bindUntilEvent(lifecycleSubject, event)
    }

    override fun <T> bindUntilDestroy(): LifecycleTransformer<T> {
        return LifecycleBinder.bindUntilEvent(lifecycleSubject, PresenterEvent.DESTROY)
    }


   /**
    * Returns the view itself when it is an RxAppCompatActivity, the host activity for a Fragment,
    * otherwise null.
    */
   fun getActivity2(): Context? {
        return view?.let {
            if (it is RxAppCompatActivity) {
                it
            } else if (it is Fragment) {
                it.activity
            } else null
        }
    }

    open fun <T> bindToLifecycle(): ObservableTransformer<T, T> {
        // Work runs on the io scheduler, results arrive on the main thread, and the stream ends at
        // DESTROY.
        return ObservableTransformer<T,T> { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindUntilDestroy<T>())
        }
    }
}
