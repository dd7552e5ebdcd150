/*
 * Collects adapter classes in per-type lists, in the order modules register them; registering the
 * same class twice keeps both entries.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter classes by type ("app" for app platforms), as each ad network's module registers them.
 */
public class AdapterRegistry {
    private static final AdapterRegistry instance = new AdapterRegistry();

    // A type with no classes gives an empty list.
    private final Map<String, List<Class>> adapterClass = new HashMap<String, List<Class>>() {
        @Override
        public List<Class> get(Object type) {
            // The default list is new on every miss and never stored, so adding to it registers
            // nothing; only register adds entries.
            return getOrDefault(type, new ArrayList<>());
        }
    };

    public static AdapterRegistry getInstance() {
        return instance;
    }

    public void register(String type, Class adapter) {
        adapterClass.computeIfAbsent(type, t -> new ArrayList<>()).add(adapter);
    }

    public Map<String, List<Class>> getAdapterClass() {
        return adapterClass;
    }
}
