/*
 * A process-wide static registry that maps a Class to one service instance and also holds the
 * application Context set by init. Entries keep insertion order, and registering the same class
 * again replaces the previous instance.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.LinkedHashMap;

public final class ServiceLocator2 {
    @Nullable public static Context appContext;
    public static final LinkedHashMap<Class,Object> services = new LinkedHashMap<>();

    /**
     * Returns null until init has been called.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static<T> void registerService(Class<T> clazz,T service) {
        services.put(clazz, service);
    }

    public static<T> T getService(Class<T> clazz) {
        try {
            Object service = services.get(clazz);
            if (service == null) {
                throw new NullPointerException("service not found with type:"+clazz.getCanonicalName());
            }
            return (T) service;
        }catch (Exception e){
            throw new RuntimeException("service error, caused by "+e.getCause());
        }
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
