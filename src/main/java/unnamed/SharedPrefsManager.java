/*
 * Opens named SharedPreferences from the application context and keeps a registry of change
 * listeners keyed by the preferences instance. Both registration and notifyChanged look up the
 * multi-process-mode instance, so a listener is found only under that mode. broadcastChange hands
 * the namespace to WwIPCBroadcastManager and does not call local listeners itself.
 */
package unnamed;

import android.content.SharedPreferences;

import com.tencent.wework.common.sharedpreference.WwIPCBroadcastManager;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SharedPrefsManager {
    /**
     * The sets are concurrent, so notifyChanged can iterate while registration adds to them.
     */
    public static final Map<SharedPreferences, Set<OnChangedListener>> listenersByPrefs = new ConcurrentHashMap<>();

    public interface OnChangedListener {
        void onChanged(String namespace);
    }

    public static SharedPreferences.Editor edit3(String namespace) {
        return getPrefs(namespace).edit();
    }

    public static SharedPreferences getPrefs(String namespace) {
        return getPrefsWithMode(namespace, false);
    }

    /** getPrefs and edit3 under the names the upgrade and setting code calls them by. */
    public static SharedPreferences getPreferences(String namespace) {
        return getPrefs(namespace);
    }

    public static SharedPreferences.Editor getEditor(String namespace) {
        return edit3(namespace);
    }

    public static SharedPreferences getPrefsWithMode(String namespace, boolean enableProcessMode) {
        // Mode 4 is Context.MODE_MULTI_PROCESS and 0 is MODE_PRIVATE.
        return WwUtil.appContext.getSharedPreferences(namespace, enableProcessMode ? 4 : 0);
    }

    public static void notifyChanged(String namespace) {
        // If no listener was registered for the namespace, nothing happens.
        Set<OnChangedListener> listeners = listenersByPrefs.get(getPrefsWithMode(namespace, true));
        if (listeners != null && listeners.size() > 0) {
            for (OnChangedListener listener : listeners) {
                listener.onChanged(namespace);
            }
        }
    }

    public static void broadcastChange(String namespace) {
        WwIPCBroadcastManager.sendSpChangedBroadcast(namespace);
    }

    public static void registerOnChangedListener(String namespace, OnChangedListener listener) {
        Logger7.info("SPManager", "registerOnChangedListener, name: " + namespace);
        // A null listener is ignored.
        if (listener != null) {
            SharedPreferences prefs = getPrefsWithMode(namespace, true);
            Set<OnChangedListener> listeners;
            // The lock makes get-or-create atomic, so two registrations cannot install separate
            // sets; adding to the set itself needs no lock.
            synchronized (listenersByPrefs) {
                listeners = listenersByPrefs.get(prefs);
                if (listeners == null) {
                    listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    listenersByPrefs.put(prefs, listeners);
                }
            }
            // Registering the same listener twice keeps one entry.
            listeners.add(listener);
        }
    }
}
