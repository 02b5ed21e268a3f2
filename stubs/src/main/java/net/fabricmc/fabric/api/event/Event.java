// Stand-in for Fabric (Loader and API): a plain host replacement written from the mod's calls, not the real Fabric.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** An event: listeners in the order they registered, called through one invoker. */
public final class Event<T> {
    private static final List<Event<?>> ALL = new ArrayList<>();
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    public Event(Function<List<T>, T> invokerOf) {
        this.invoker = invokerOf.apply(listeners);
        ALL.add(this);
    }

    /**
     * No listener phases here, unlike Fabric's Event.
     */
    public void register(T listener) { listeners.add(listener); }

    public T invoker() { return invoker; }

    /** A new game in the same process starts with no listeners, as a new process would. */
    public static void clearAll() {
        for (Event<?> e : ALL) e.listeners.clear();
    }
}
