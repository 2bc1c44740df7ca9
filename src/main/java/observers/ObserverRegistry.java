/*
 * One process-wide HashMap keyed by event class, so it holds at most one LiveData per class.
 */
package observers;

import androidx.lifecycle.LiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * The bus's LiveData per event class; RxBusLifecycleObserver drops an entry when its last
 * observer leaves.
 */
public final class ObserverRegistry {
    public static final Map<Class<?>, LiveData<?>> observers = new HashMap<>();
}
