package app.util2;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer whose subscribe and complete callbacks do nothing; subclasses only need onNext, and
 * errors are logged, with a toast added in debuggable builds.
 */
public abstract class SimpleObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("SimpleObserver", String.format(" 错误异常：%s", e.toString()));
        if (AppDebugState.isDebuggable()) {
            StringUtil.show(String.format("异常错误：%s", e.toString()));
        }
    }
}
