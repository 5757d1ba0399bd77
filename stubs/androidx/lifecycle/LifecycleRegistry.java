// Stand-in for androidx.lifecycle.LifecycleRegistry (lifecycle-runtime): holds an owner's state and
// moves every observer (LifecycleEventObserver, DefaultLifecycleObserver or @OnLifecycleEvent
// methods, adapted by lifecycle-common's Lifecycling) through the events in between.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a strong reference to its owner and does not assert the main thread, unlike the real
 * registry, which keeps the owner through a weak reference and by default checks the thread on
 * these calls.
 */
public class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final Map<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;
    private boolean syncing;
    private boolean resync;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        ObserverWithState entry = new ObserverWithState(observer,
                state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED);
        observers.put(observer, entry);
        moveTo(entry, observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public int getObserverCount() {
        return observers.size();
    }

    public void handleLifecycleEvent(Event event) {
        setCurrentState(event.getTargetState());
    }

    public void setCurrentState(State next) {
        if (state == next) {
            return;
        }
        state = next;
        if (syncing) {
            resync = true;
            return;
        }
        syncing = true;
        do {
            resync = false;
            List<LifecycleObserver> keys = new ArrayList<>(observers.keySet());
            if (anyAbove()) {
                // Moving down: newest observers first, like the real registry.
                Collections.reverse(keys);
            }
            for (LifecycleObserver key : keys) {
                ObserverWithState entry = observers.get(key);
                if (entry != null) {
                    moveTo(entry, key);
                }
            }
        } while (resync);
        syncing = false;
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    private boolean anyAbove() {
        for (ObserverWithState entry : observers.values()) {
            if (entry.state.compareTo(state) > 0) {
                return true;
            }
        }
        return false;
    }

    /** Steps one observer event by event to the current state while it is still registered. */
    private void moveTo(ObserverWithState entry, LifecycleObserver key) {
        while (observers.get(key) == entry && entry.state != state) {
            Event event = entry.state.compareTo(state) < 0
                    ? Event.upFrom(entry.state) : Event.downFrom(entry.state);
            if (event == null) {
                // INITIALIZED straight to DESTROYED: nothing was ever dispatched.
                entry.state = state;
                return;
            }
            entry.dispatch(owner, event);
        }
    }

    private static final class ObserverWithState {
        State state;
        final LifecycleEventObserver observer;

        ObserverWithState(LifecycleObserver observer, State initial) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
            this.state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            State target = event.getTargetState();
            observer.onStateChanged(owner, event);
            state = target;
        }
    }
}
