// Stand-in for the config store of the maker's performance monitor SDK (com.tencent.rmonitor), which no registry
// serves (its own short member names kept): getConfig() is the store, i(pluginId) a plugin's entry, whose c is that
// plugin's config object (null until one is put there); no config comes from a server.
package com.tencent.rmonitor.base.config;

import java.util.concurrent.ConcurrentHashMap;

public final class ConfigProxy {
    private static final ConfigProxy INSTANCE = new ConfigProxy();

    private final ConcurrentHashMap<Integer, PluginEntry> entries = new ConcurrentHashMap<>();

    private ConfigProxy() {
    }

    public static ConfigProxy getConfig() {
        return INSTANCE;
    }

    /** The entry of the plugin; its config c is null until one is set. */
    public PluginEntry i(int pluginId) {
        PluginEntry entry = entries.get(pluginId);
        if (entry == null) {
            entries.putIfAbsent(pluginId, new PluginEntry());
            entry = entries.get(pluginId);
        }
        return entry;
    }

    public static final class PluginEntry {
        public volatile Object c;
    }
}
