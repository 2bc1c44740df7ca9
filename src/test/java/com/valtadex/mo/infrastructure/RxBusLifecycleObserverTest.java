/*
 * Tests RxBusLifecycleObserver, which ties an observer registered forever on an event's LiveData
 * to a LifecycleOwner. When the owner is destroyed, the observer leaves the bus, and the event's
 * entry in ObserverRegistry.observers goes once no observer is left. Owner is a bare
 * LifecycleOwner whose state each test sets directly.
 */
package com.valtadex.mo.infrastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import observers.ObserverRegistry;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxBusLifecycleObserverTest {

    /**
     * Starts RESUMED, so an observer added later is brought up through create, start and resume at
     * once.
     */
    static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @SuppressWarnings("unchecked")
    static final Class<Object> EVENT = (Class<Object>) (Class<?>) String.class;
    /**
     * One LiveData is shared by every registration in a test, as one event type maps to one bus.
     */
    final MutableLiveData<Object> bus = new MutableLiveData<>();

    /** Registers as the bus does: the observer on the event's LiveData, this callback on the owner. */
    List<Object> register(Owner owner) {
        List<Object> got = new ArrayList<>();
        // Records every value delivered; observeForever makes delivery independent of any
        // lifecycle until the observer is removed.
        Observer<Object> observer = got::add;
        ObserverRegistry.observers.put(EVENT, bus);
        bus.observeForever(observer);
        owner.registry.addObserver(new RxBusLifecycleObserver(bus, observer, EVENT));
        return got;
    }

    @After
    public void clear() {
        // The registry is static, so without this its entries would carry into later tests.
        ObserverRegistry.observers.clear();
    }

    @Test
    public void destroyedOwnerStopsListeningAndItsEventLeavesTheRegistry() {
        Owner owner = new Owner();
        List<Object> got = register(owner);
        // Jumping straight to DESTROYED makes the registry dispatch pause, stop and destroy in
        // turn.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        bus.setValue("after");
        assertEquals(List.of(), got);
        assertFalse(bus.hasObservers());
        assertFalse(ObserverRegistry.observers.containsKey(EVENT));
    }

    @Test
    public void entryStaysWhileAnotherOwnerListensAndStopIsNotDestroy() {
        Owner first = new Owner();
        Owner second = new Owner();
        List<Object> firstGot = register(first);
        List<Object> secondGot = register(second);
        // CREATED dispatches pause and stop but not destroy, so second keeps receiving; a stopped
        // owner is not a destroyed one.
        second.registry.setCurrentState(Lifecycle.State.CREATED);
        first.registry.setCurrentState(Lifecycle.State.DESTROYED);
        bus.setValue("event");
        assertEquals(List.of(), firstGot);
        assertEquals(List.of("event"), secondGot);
        // The entry stays because second's observer is still on the bus; removing the last one
        // drops it.
        assertTrue(ObserverRegistry.observers.containsKey(EVENT));
        second.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertFalse(ObserverRegistry.observers.containsKey(EVENT));
    }
}
