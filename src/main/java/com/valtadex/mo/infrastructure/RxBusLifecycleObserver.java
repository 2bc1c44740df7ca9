/*
 * Ties one bus observer to its owner's lifecycle: every event but ON_DESTROY is ignored, then the
 * observer is removed from its LiveData and the registry entry is cleared once no observers
 * remain.
 */
package com.valtadex.mo.infrastructure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import observers.ObserverRegistry;

/**
 * Detaches the observer when its lifecycle owner is destroyed, so a destroyed owner keeps
 * receiving no events.
 */
public final class RxBusLifecycleObserver implements LifecycleEventObserver {
    public final LiveData<? extends Object> liveData;
    public final Observer<Object> observer;
    public final Class<Object> eventClass;

    public RxBusLifecycleObserver(LiveData<? extends Object> liveData, Observer<Object> observer, Class<Object> eventClass) {
        this.liveData = liveData;
        this.observer = observer;
        this.eventClass = eventClass;
    }
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Other events return at once, so the observer stays attached through stop and restart.
        if (Lifecycle.Event.ON_DESTROY != event)
            return;

        // Removal must come before hasObservers, or this observer itself would keep that check
        // true.
        this.liveData.removeObserver(this.observer);
        // The registry entry for the event class is dropped only after the last observer leaves,
        // so owners still listening keep it.
        if (!this.liveData.hasObservers())
            ObserverRegistry.observers.remove(this.eventClass);
    }
}
