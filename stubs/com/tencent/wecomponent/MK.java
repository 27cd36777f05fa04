// Stand-in for the maker's component framework (com.tencent.wecomponent), which no registry serves:
// a service registry. registerService() maps an interface to the name of its implementing class;
// service() answers one shared instance, made on first use from that name or from the interface's @ImplApi.
package com.tencent.wecomponent;

import com.tencent.wecomponent.annotation.ImplApi;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

public final class MK {
    private static final ConcurrentHashMap<Class<?>, String> sImplNames = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class<?>, Object> sInstances = new ConcurrentHashMap<>();

    private MK() {
    }

    public static void registerService(Class<?> api, String implClassName) {
        if (api == null || implClassName == null) {
            return;
        }
        String old = sImplNames.put(api, implClassName);
        if (old != null && !old.equals(implClassName)) {
            sInstances.remove(api);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T service(Class<T> api) {
        if (api == null) {
            return null;
        }
        Object instance = sInstances.get(api);
        if (instance != null) {
            return (T) instance;
        }
        synchronized (MK.class) {
            instance = sInstances.get(api);
            if (instance == null) {
                instance = create(api);
                if (instance != null) {
                    sInstances.put(api, instance);
                }
            }
        }
        return (T) instance;
    }

    private static Object create(Class<?> api) {
        String name = sImplNames.get(api);
        if (name == null) {
            ImplApi implApi = api.getAnnotation(ImplApi.class);
            if (implApi != null) {
                name = implApi.name();
            } else if (!api.isInterface() && !Modifier.isAbstract(api.getModifiers())) {
                name = api.getName();
            }
        }
        if (name == null) {
            return null;
        }
        try {
            Class<?> impl = Class.forName(name, true, api.getClassLoader());
            if (!api.isAssignableFrom(impl)) {
                return null;
            }
            try {
                // a Kotlin object
                Field field = impl.getDeclaredField("INSTANCE");
                if (Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field.get(null);
                }
            } catch (NoSuchFieldException ignored) {
            }
            Constructor<?> constructor = impl.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            return null;
        }
    }
}
