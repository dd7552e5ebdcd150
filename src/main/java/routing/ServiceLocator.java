/*
 * Maps each interface's Class to one provider in a concurrent map, so registration and lookup may
 * happen from different threads.
 */
package routing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Providers by the interface they serve. Each module registers its own.
 */
public final class ServiceLocator {
    private static final ServiceLocator registry = new ServiceLocator();
    private final Map<Class<?>, Object> providers = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static ServiceLocator getRegistry() {
        return registry;
    }

    public <T> void register(Class<T> type, T provider) {
        // A second register for the same type replaces the first.
        providers.put(type, provider);
    }

    /**
     * The provider registered for type, or null.
     */
    public <T> T get(Class<T> type) {
        // cast passes null through, so a missing provider gives null rather than an exception.
        return type.cast(providers.get(type));
    }
}
