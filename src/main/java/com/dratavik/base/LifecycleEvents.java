/*
 * Feeds every lifecycle event of its owner into a subject, then turns that stream into an
 * RxLifecycle transformer that ends a request at the matching closing event. The observer is added
 * in the constructor, so events are captured from construction onward.
 */
package com.dratavik.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.subjects.BehaviorSubject;

/**
 * bindToLifecycle() of the base screens: a request ends with the lifecycle event that matches the
 * one it was started in (created → destroyed, started → stopped, resumed → paused).
 */
public class LifecycleEvents {
    /**
     * Replays the latest event to new subscribers. A request started after onResume is therefore
     * matched against ON_RESUME and ends at ON_PAUSE.
     */
    private final BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();

    public LifecycleEvents(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.onNext(event));
    }

    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(events, event -> {
            switch (event) {
                case ON_CREATE:
                    return Lifecycle.Event.ON_DESTROY;
                case ON_START:
                    return Lifecycle.Event.ON_STOP;
                case ON_RESUME:
                    return Lifecycle.Event.ON_PAUSE;
                case ON_PAUSE:
                    return Lifecycle.Event.ON_STOP;
                case ON_STOP:
                    return Lifecycle.Event.ON_DESTROY;
                default:
                    // ON_DESTROY and ON_ANY land here, so binding after destruction errors the
                    // stream.
                    throw new OutsideLifecycleException("Cannot bind to lifecycle after it ended: " + event);
            }
        });
    }
}
