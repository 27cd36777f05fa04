/*
 * Opens app-wide SharedPreferences by name and keeps change listeners per preferences object in
 * one shared map. Registration and notifyChanged both open the file with the multi-process flag,
 * so they compute the same map key. notifyChanged calls each listener on the caller's thread;
 * broadcastChange hands the name to QMIPCBroadcastManager.notifySpChanged.
 */
package unnamed;

import android.content.SharedPreferences;

import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.receiver.QMIPCBroadcastManager;
import com.tencent.wework.common.utils.WwUtil;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SpManager {
    /**
     * Concurrent map from a preferences object to a concurrent set of listeners, so registration
     * and notification can run on different threads.
     */
    public static final Map<SharedPreferences, Set<OnChangedListener>> listenersByPrefs =
            new ConcurrentHashMap();

    public interface OnChangedListener {
        void onChanged(String str);
    }

    public static SharedPreferences.Editor edit2(String name) {
        return getPrefs(name).edit();
    }

    public static SharedPreferences getPrefs(String name) {
        return getPrefs(name, false);
    }

    public static SharedPreferences getPrefs(String name, boolean useMultiProcess) {
        // Mode 4 is Context.MODE_MULTI_PROCESS and mode 0 is MODE_PRIVATE.
        return WwUtil.appContext.getSharedPreferences(name, useMultiProcess ? 4 : 0);
    }

    public static void notifyChanged(String name) {
        SharedPreferences prefs = getPrefs(name, true);
        Set<OnChangedListener> listeners = listenersByPrefs.get(prefs);
        // A name that has no registered listeners is ignored.
        if (listeners != null && listeners.size() > 0) {
            for (OnChangedListener listener : listeners) {
                listener.onChanged(name);
            }
        }
    }

    public static void broadcastChange(String name) {
        QMIPCBroadcastManager.notifySpChanged(name);
    }

    public static void registerOnChangedListener(String name, OnChangedListener listener) {
        QMLog.log(4, "SPManager", "registerOnChangedListener, name: " + name);
        // A null listener is logged but not stored.
        if (listener != null) {
            SharedPreferences prefs = getPrefs(name, true);
            Set<OnChangedListener> listeners;
            // Locks the map so two first registrations for one name cannot each create a set and
            // overwrite the other. The add stays outside the lock because the set is concurrent.
            synchronized (listenersByPrefs) {
                listeners = listenersByPrefs.get(prefs);
                if (listeners == null) {
                    listeners = Collections.newSetFromMap(new ConcurrentHashMap());
                    listenersByPrefs.put(prefs, listeners);
                }
            }
            listeners.add(listener);
        }
    }
}
