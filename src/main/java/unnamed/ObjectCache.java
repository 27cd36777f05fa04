package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Objects that screens hand to each other in memory, such as callbacks that cannot travel in an
 * intent. Each is stored under a key until removed; remove hands it back.
 */
public final class ObjectCache {

    private static final ObjectCache INSTANCE = new ObjectCache();

    private final Map<String, Object> objects = new HashMap<>();

    private ObjectCache() {
    }

    public static ObjectCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Object value) {
        objects.put(key, value);
    }

    public synchronized Object get(String key) {
        return objects.get(key);
    }

    public synchronized Object remove(String key) {
        return objects.remove(key);
    }
}
