package app.tourists.presenter

import android.text.TextUtils
import app.presenter.BasePresenter
import app.util2.AppPrefs
import app.util2.GsonUtils
import app.util2.JsonUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tourists.views3.ContractPhotoView

class SearchHistoryPresenter(v: ContractPhotoView) : BasePresenter<ContractPhotoView>(v),
    ClueView {
    /**
     * Created on first use, so a presenter that never subscribes allocates no container.
     */
    private val disposables: CompositeDisposable by lazy(DisposablesFactory)

    companion object {
        // At most 8 entries are kept; the newest is at index 0.
        const val MAX_HISTORY_SIZE = 8

        object DisposablesFactory : Function0<CompositeDisposable> {
            override fun invoke(): CompositeDisposable {
                return CompositeDisposable()
            }

        }
    }

    override fun saveHistory(history: String) {
        // The read, insert and write run on the IO thread; the list is reloaded on the main thread
        // after the save emits.
        Observable.create<Any?>() {
            saveSearchHistory(history,it)
        }.
        subscribeOn(Schedulers.io()). //请求数据在IO线程中进行
        observeOn(AndroidSchedulers.mainThread()).
        subscribe { loadHistory() } //观察者在主线程中进行
            .also { disposables.add(it) }
    }

    override fun loadHistory() {
        //创建一个上游 Observable：
        Observable.create<Any?>({
            loadSearchHistory(it)
        }).subscribeOn(Schedulers.io()). //请求数据在IO线程中进行
        observeOn(AndroidSchedulers.mainThread()) //观察者在主线程中进行
            .subscribe {
                view?.showSearchHistory(it as  MutableList<String>)
            }.also { disposables.add(it) }
    }

    /**
     * 保存搜索记录
     */
    private fun saveSearchHistory(history: String, subscribe: ObservableEmitter<Any?>) {
        // Read from and written back to the same key that loadSearchHistory and clearSearchHistory
        // use.
        val historyStr = AppPrefs.getString2("search_history")
        val list: ArrayList<String>
        if (!TextUtils.isEmpty(historyStr)) {
            // 将json数据解析为列表
            list = JsonUtils.fromJson(historyStr)
        } else {
            list = ArrayList()
        }
        // 添加到第一位
        list.add(0, history)
        // 大于最大历史数，移除最后一个
        if (list.size > MAX_HISTORY_SIZE) {
            list.removeAt(list.size - 1)
        }
        //保存搜索记录
        AppPrefs.putString("search_history", GsonUtils.getGson().toJson(list))
        // The value is ignored; emitting only triggers the reload.
        subscribe.onNext(1L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Also drops pending history loads, so no callback reaches a destroyed view.
        disposables.dispose()

    }

    override fun clearHistory() {
        Observable.create<Any?>() {
            clearSearchHistory(it)
        }.subscribeOn(Schedulers.io()). //请求数据在IO线程中进行
        observeOn(AndroidSchedulers.mainThread()).
        subscribe { reloadHistory(it) } //观察者在主线程中进行
            .also { disposables.add(it) }
    }

    private fun clearSearchHistory(subscribe: ObservableEmitter<Any?>) {
        // 移除搜索记录
        AppPrefs.putString("search_history", "")
        subscribe.onNext(1)
    }

    /**
     * 重新加载历史搜索记录
     */
    private fun reloadHistory(it: Any?) {
        // The emitted value is not used; the list is always read again from prefs.
        loadHistory()
    }

    /**
     * 查询历史搜索记录
     */
    private fun loadSearchHistory(subscribe: ObservableEmitter<Any?>) {
        val historyStr = AppPrefs.getString2("search_history")
        var history_list: List<String>
        if (!TextUtils.isEmpty(historyStr)) {
            // 将json数据解析为列表
            history_list = JsonUtils.fromJson(historyStr)
        } else {
            history_list = ArrayList()
        }
        subscribe.onNext(history_list)
    }
}
