// Stand-in for RxLifecycle 2 (com.trello.rxlifecycle2; the served build needs the old support
// library): ends a stream when the lifecycle observable emits.
package com.trello.rxlifecycle2;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.BackpressureStrategy;

import org.reactivestreams.Publisher;

public final class LifecycleTransformer<T> implements ObservableTransformer<T, T>,
        FlowableTransformer<T, T>, SingleTransformer<T, T>, MaybeTransformer<T, T>, CompletableTransformer {

    private final Observable<?> end;

    public LifecycleTransformer(Observable<?> end) {
        this.end = end;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.takeUntil(end);
    }

    @Override
    public Publisher<T> apply(Flowable<T> upstream) {
        return upstream.takeUntil(end.toFlowable(BackpressureStrategy.LATEST));
    }

    @Override
    public SingleSource<T> apply(Single<T> upstream) {
        return upstream.takeUntil(end.firstOrError());
    }

    @Override
    public MaybeSource<T> apply(Maybe<T> upstream) {
        return upstream.takeUntil(end.firstElement());
    }

    @Override
    public CompletableSource apply(Completable upstream) {
        // When end emits, the Completable here completes normally, whereas RxLifecycle makes it
        // fail with a CancellationException, so a completion handler runs at the lifecycle event.
        return Completable.ambArray(upstream, end.firstElement().ignoreElement());
    }

    /** Ends the stream at the first lifecycle event equal to event. */
    public static <T, E> LifecycleTransformer<T> untilEvent(Observable<E> lifecycle, E event) {
        return new LifecycleTransformer<>(lifecycle.filter(e -> e.equals(event)));
    }

    /**
     * Ends the stream at the event that closes the lifecycle step it was bound in, as
     * correspondingEvent names it; a stream bound after the last step ends at once.
     */
    public static <T, E> LifecycleTransformer<T> untilCorrespondingEvent(Observable<E> lifecycle,
                                                                         io.reactivex.functions.Function<E, E> correspondingEvent) {
        // lifecycle replays its latest event to each subscriber: take(1) reads the step bound in,
        // skip(1) the steps after it.
        Observable<Boolean> end = Observable.combineLatest(
                lifecycle.take(1).map(correspondingEvent), lifecycle.skip(1),
                (bound, current) -> current.equals(bound)).filter(b -> b);
        return new LifecycleTransformer<>(end);
    }
}
