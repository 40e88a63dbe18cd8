// Stand-in for RxLifecycle 2's RxFragment (com.trello.rxlifecycle2; the served build extends the
// old support library): an androidx Fragment that publishes its lifecycle and ends streams bound
// to it.
package com.trello.rxlifecycle2.components.support;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class RxFragment extends Fragment {

    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /** Ends the stream at this event. */
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return LifecycleTransformer.untilEvent(lifecycleSubject, event);
    }

    /** Ends the stream at the event that closes the step it was bound in (RESUME → PAUSE, ...). */
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return LifecycleTransformer.untilCorrespondingEvent(lifecycleSubject, RxFragment::closing);
    }

    static FragmentEvent closing(FragmentEvent event) {
        switch (event) {
            case ATTACH: return FragmentEvent.DETACH;
            case CREATE: return FragmentEvent.DESTROY;
            case CREATE_VIEW: return FragmentEvent.DESTROY_VIEW;
            case START: return FragmentEvent.STOP;
            case RESUME: return FragmentEvent.PAUSE;
            case PAUSE: return FragmentEvent.STOP;
            case STOP: return FragmentEvent.DESTROY_VIEW;
            case DESTROY_VIEW: return FragmentEvent.DESTROY;
            case DESTROY: return FragmentEvent.DETACH;
            // RxLifecycle throws its OutsideLifecycleException after detach, but this throws
            // IllegalStateException, and since closing runs inside map, a bound stream gets it as
            // its error.
            default: throw new IllegalStateException("Cannot bind to Fragment lifecycle after detach");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
