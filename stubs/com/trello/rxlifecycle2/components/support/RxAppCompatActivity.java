// Stand-in for RxLifecycle 2's RxAppCompatActivity (com.trello.rxlifecycle2; the served build
// extends the old support library): an AppCompatActivity that publishes its lifecycle and ends
// streams bound to it.
package com.trello.rxlifecycle2.components.support;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxAppCompatActivity extends AppCompatActivity {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /** Ends the stream at this event. */
    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return LifecycleTransformer.untilEvent(lifecycleSubject, event);
    }

    /** Ends the stream at the event that closes the step it was bound in (RESUME → PAUSE, ...). */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleTransformer.untilCorrespondingEvent(lifecycleSubject, RxAppCompatActivity::closing);
    }

    static ActivityEvent closing(ActivityEvent event) {
        switch (event) {
            case CREATE: return ActivityEvent.DESTROY;
            case START: return ActivityEvent.STOP;
            case RESUME: return ActivityEvent.PAUSE;
            case PAUSE: return ActivityEvent.STOP;
            case STOP: return ActivityEvent.DESTROY;
            // RxLifecycle throws its OutsideLifecycleException here, but this throws
            // IllegalStateException, and since closing runs inside map, a bound stream gets it as
            // its error.
            default: throw new IllegalStateException("Cannot bind to Activity lifecycle after destroy");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
