// Stand-in for the maker's watcher library (moai.core.watcher), which no registry serves: an event bus keyed by
// listener interface. bind() adds or removes a watcher under every interface it implements; of() answers one
// object of the interface whose calls reach every watcher bound under it. The one-letter members are the short
// names under which the project's code calls the same operations.
package moai.core.watcher;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Watchers {
    private static final Map<Class<?>, CopyOnWriteArrayList<Object>> WATCHERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> DISPATCHERS = new ConcurrentHashMap<>();

    private Watchers() {
    }

    public static void bind(Object watcher, boolean register) {
        if (watcher == null) {
            return;
        }
        for (Class<?> type : interfacesOf(watcher.getClass())) {
            CopyOnWriteArrayList<Object> list = WATCHERS.computeIfAbsent(type, k -> new CopyOnWriteArrayList<>());
            if (register) {
                list.addIfAbsent(watcher);
            } else {
                list.remove(watcher);
            }
        }
    }

    public static void c(Object watcher, boolean register) {
        bind(watcher, register);
    }

    public static void b(Object watcher) {
        bind(watcher, true);
    }

    public static void o(Object watcher) {
        bind(watcher, false);
    }

    @SuppressWarnings("unchecked")
    public static <T> T of(final Class<T> type) {
        return (T) DISPATCHERS.computeIfAbsent(type, k -> Proxy.newProxyInstance(type.getClassLoader(),
                new Class<?>[]{type}, (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(WATCHERS, args);
                    }
                    List<Object> list = WATCHERS.get(type);
                    if (list != null) {
                        for (Object watcher : list) {
                            try {
                                method.invoke(watcher, args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        }
                    }
                    return defaultValue(method);
                }));
    }

    public static <T> T get(Class<T> type) {
        return of(type);
    }

    public static <T> T l(Class<T> type) {
        return of(type);
    }

    private static List<Class<?>> interfacesOf(Class<?> cls) {
        List<Class<?>> result = new ArrayList<>();
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            collect(c.getInterfaces(), result);
        }
        return result;
    }

    private static void collect(Class<?>[] interfaces, List<Class<?>> result) {
        for (Class<?> i : interfaces) {
            if (!result.contains(i)) {
                result.add(i);
                collect(i.getInterfaces(), result);
            }
        }
    }

    private static Object defaultValue(Method method) {
        Class<?> r = method.getReturnType();
        if (!r.isPrimitive() || r == void.class) {
            return null;
        }
        if (r == boolean.class) {
            return false;
        }
        if (r == char.class) {
            return (char) 0;
        }
        if (r == long.class) {
            return 0L;
        }
        if (r == float.class) {
            return 0f;
        }
        if (r == double.class) {
            return 0d;
        }
        if (r == byte.class) {
            return (byte) 0;
        }
        if (r == short.class) {
            return (short) 0;
        }
        return 0;
    }
}
