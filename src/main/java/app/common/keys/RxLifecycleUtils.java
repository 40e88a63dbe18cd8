package app.common.keys;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lu.b_2;
import mu.a_2;
import mu.c_2;

/**
 * Rx 线程切换与生命周期绑定工具
 */
public class RxLifecycleUtils {
    /**
     * 实现io/main 线程切换
     */
    public static <T> ObservableTransformer<T, T> ioMainObservableTransformer() {
        // Forwards to scheduleIoMainObservable so every caller gets the same io-subscribe,
        // main-observe pairing.
        return observable -> scheduleIoMainObservable(observable);
    }

    public static <T> SingleTransformer<T, T> ioMainSingleTransformer() {
        return single -> scheduleIoMainSingle(single);
    }

    /**
     * 将被观察者的执行线程/事件分发线程切换
     */
    public static ObservableSource scheduleIoMainObservable(Observable upstream) {
        // Subscription work runs on the io pool and emissions are delivered on the Android main
        // thread, so subscribers may touch views directly.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static SingleSource scheduleIoMainSingle(Single upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 绑定到 Activity 的 DESTROY 事件
     */
    public static <T> ObservableTransformer<T, T> bindActivityObservable(@NonNull b_2<a_2> lifecycleProvider) {
        // The transformer is built per call, but the provider is captured, so it must outlive the
        // stream it binds.
        return observable -> composeActivityObservable(lifecycleProvider, observable);
    }

    public static <T> SingleTransformer<T, T> bindActivitySingle(@NonNull b_2<a_2> lifecycleProvider) {
        return single -> composeActivitySingle(lifecycleProvider, single);
    }

    /**
     * 绑定到 Fragment 的 DESTROY 事件
     */
    public static <T> ObservableTransformer<T, T> bindFragmentObservable(@NonNull b_2<c_2> lifecycleProvider) {
        return observable -> composeFragmentObservable(lifecycleProvider, observable);
    }

    /**
     * 在 DESTROY 事件时结束
     */
    public static ObservableSource composeActivityObservable(b_2 lifecycleProvider, Observable upstream) {
        // The stream ends when the provider reaches a_2.DESTROY, not on the first lifecycle event
        // after subscription.
        return upstream.compose(lifecycleProvider.z4(a_2.DESTROY));
    }

    /**
     * Same DESTROY binding as the Observable variant, applied to a Single.
     */
    public static SingleSource composeActivitySingle(b_2 lifecycleProvider, Single upstream) {
        return upstream.compose(lifecycleProvider.z4(a_2.DESTROY));
    }

    /**
     * 在 DESTROY 事件时结束
     */
    public static ObservableSource composeFragmentObservable(b_2 lifecycleProvider, Observable upstream) {
        // Fragment streams end on c_2.DESTROY, which is a different event type from the activity's
        // a_2.
        return upstream.compose(lifecycleProvider.z4(c_2.DESTROY));
    }
}
