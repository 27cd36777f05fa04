/*
 * Maps the nine primitive classes, void included, to their wrapper classes and back. The static
 * block fills two HashMaps through putPair, which keeps both directions in step, then publishes
 * read-only views, so the maps cannot be changed through these fields. wrap and unwrap look a
 * class up and return it unchanged when it has no counterpart.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@GwtIncompatible
public final class PrimitiveWrappers {

    public static final Map<Class<?>, Class<?>> primitiveToWrapper;
    public static final Map<Class<?>, Class<?>> wrapperToPrimitive;

    /**
     * Writes one pair in both directions; a repeated key overwrites the earlier entry.
     */
    public static void putPair(Map<Class<?>, Class<?>> p, Map<Class<?>, Class<?>> w, Class<?> p1, Class<?> w1) {
        p.put(p1, w1);
        w.put(w1, p1);
    }

    public static Set<Class<?>> wrapperTypes() {
        return wrapperToPrimitive.keySet();
    }

    /**
     * unwrap(Integer.class) gives int.class, and unwrap(String.class) gives String.class back; a
     * null type throws NullPointerException.
     */
    public static <T> Class<T> unwrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class results = wrapperToPrimitive.get(type);
        return results != null ? results : type;
    }

    /**
     * wrap(void.class) gives Void.class; a class that is already a wrapper comes back as it is.
     */
    public static <T> Class<T> wrap(Class<T> type) {
        Preconditions.checkNotNull(type);
        Class wrapped = primitiveToWrapper.get(type);
        return wrapped != null ? wrapped : type;
    }

    static {
        // Sixteen slots hold the nine entries under HashMap's default load factor without
        // resizing.
        Map primitives = new HashMap(16);
        Map wrappers = new HashMap(16);
        putPair(primitives, wrappers, Boolean.TYPE, Boolean.class);
        putPair(primitives, wrappers, Byte.TYPE, Byte.class);
        putPair(primitives, wrappers, Character.TYPE, Character.class);
        putPair(primitives, wrappers, Double.TYPE, Double.class);
        putPair(primitives, wrappers, Float.TYPE, Float.class);
        putPair(primitives, wrappers, Integer.TYPE, Integer.class);
        putPair(primitives, wrappers, Long.TYPE, Long.class);
        putPair(primitives, wrappers, Short.TYPE, Short.class);
        putPair(primitives, wrappers, Void.TYPE, Void.class);
        primitiveToWrapper = Collections.unmodifiableMap(primitives);
        wrapperToPrimitive = Collections.unmodifiableMap(wrappers);
    }
}
