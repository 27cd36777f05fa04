// Stand-in for the maker's key-value store (com.tencent.mmkv), which is not taken from the maker: a store per id,
// kept in memory and written to a file under the root folder that initialize() sets, readable as SharedPreferences.
// The one-letter members are the short names under which the project's code calls the same operations.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;
    private static final String DEFAULT_ID = "mmkv.default";

    private static String rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private final String mmapID;
    private final File file;
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    private MMKV(String mmapID, File file) {
        this.mmapID = mmapID;
        this.file = file;
        load();
    }

    public static String initialize(Context context) {
        return initialize(new File(context.getFilesDir(), "mmkv").getAbsolutePath());
    }

    public static synchronized String initialize(String root) {
        rootDir = root;
        new File(root).mkdirs();
        return root;
    }

    public static synchronized MMKV mmkvWithID(String mmapID, int mode) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = instances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(mmapID, new File(rootDir, mmapID));
            instances.put(mmapID, kv);
        }
        return kv;
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    public static MMKV U(String mmapID, int mode) {
        return mmkvWithID(mmapID, mode);
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID, SINGLE_PROCESS_MODE);
    }

    public static MMKV defaultMMKV(int mode, String cryptKey) {
        return mmkvWithID(DEFAULT_ID, mode);
    }

    public static MMKV w() {
        return defaultMMKV();
    }

    public String mmapID() {
        return mmapID;
    }

    // ---- typed encode / decode ----

    public boolean encode(String key, boolean value) {
        return store(key, value);
    }

    public boolean encode(String key, int value) {
        return store(key, value);
    }

    public boolean encode(String key, long value) {
        return store(key, value);
    }

    public boolean encode(String key, float value) {
        return store(key, value);
    }

    public boolean encode(String key, String value) {
        return store(key, value);
    }

    public boolean encode(String key, byte[] value) {
        return store(key, value);
    }

    public boolean E(String key, String value) {
        return encode(key, value);
    }

    public boolean W(String key, byte[] value) {
        return encode(key, value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public String r(String key) {
        return decodeString(key);
    }

    public String s(String key, String defaultValue) {
        return decodeString(key, defaultValue);
    }

    public byte[] decodeBytes(String key, byte[] defaultValue) {
        Object v = values.get(key);
        return v instanceof byte[] ? (byte[]) v : defaultValue;
    }

    public byte[] I(String key, byte[] defaultValue) {
        return decodeBytes(key, defaultValue);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public String[] allKeys() {
        return values.keySet().toArray(new String[0]);
    }

    public void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    public void Y(String key) {
        removeValueForKey(key);
    }

    public void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            values.remove(key);
        }
        save();
    }

    public void clearAll() {
        values.clear();
        save();
    }

    // ---- SharedPreferences ----

    @Override
    public Map<String, ?> getAll() {
        return new HashMap<>(values);
    }

    @Override
    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defValues) {
        Object v = values.get(key);
        return v instanceof Set ? new HashSet<>((Set<String>) v) : defValues;
    }

    @Override
    public int getInt(String key, int defValue) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public long getLong(String key, long defValue) {
        Object v = values.get(key);
        return v instanceof Long ? (Long) v : v instanceof Integer ? (Integer) v : defValue;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Object v = values.get(key);
        return v instanceof Float ? (Float) v : defValue;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    @Override
    public boolean contains(String key) {
        return containsKey(key);
    }

    @Override
    public Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        throw new UnsupportedOperationException("Not implement in MMKV");
    }

    // ---- SharedPreferences.Editor: each change is written at once ----

    @Override
    public Editor putString(String key, String value) {
        store(key, value);
        return this;
    }

    @Override
    public Editor putStringSet(String key, Set<String> set) {
        store(key, set == null ? null : new HashSet<>(set));
        return this;
    }

    @Override
    public Editor putInt(String key, int value) {
        store(key, value);
        return this;
    }

    @Override
    public Editor putLong(String key, long value) {
        store(key, value);
        return this;
    }

    @Override
    public Editor putFloat(String key, float value) {
        store(key, value);
        return this;
    }

    @Override
    public Editor putBoolean(String key, boolean value) {
        store(key, value);
        return this;
    }

    @Override
    public Editor remove(String key) {
        removeValueForKey(key);
        return this;
    }

    @Override
    public Editor clear() {
        clearAll();
        return this;
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }

    // ---- storage ----

    private boolean store(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return save();
    }

    private synchronized boolean save() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Boolean) {
                    out.writeByte(0);
                    out.writeBoolean((Boolean) v);
                } else if (v instanceof Integer) {
                    out.writeByte(1);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(2);
                    out.writeLong((Long) v);
                } else if (v instanceof Float) {
                    out.writeByte(3);
                    out.writeFloat((Float) v);
                } else if (v instanceof String) {
                    byte[] bytes = ((String) v).getBytes("UTF-8");
                    out.writeByte(4);
                    out.writeInt(bytes.length);
                    out.write(bytes);
                } else if (v instanceof byte[]) {
                    out.writeByte(5);
                    out.writeInt(((byte[]) v).length);
                    out.write((byte[]) v);
                } else {
                    Set<?> set = (Set<?>) v;
                    out.writeByte(6);
                    out.writeInt(set.size());
                    for (Object s : set) {
                        out.writeUTF(String.valueOf(s));
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                switch (in.readByte()) {
                    case 0: values.put(key, in.readBoolean()); break;
                    case 1: values.put(key, in.readInt()); break;
                    case 2: values.put(key, in.readLong()); break;
                    case 3: values.put(key, in.readFloat()); break;
                    case 4: {
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, new String(bytes, "UTF-8"));
                        break;
                    }
                    case 5: {
                        byte[] bytes = new byte[in.readInt()];
                        in.readFully(bytes);
                        values.put(key, bytes);
                        break;
                    }
                    default: {
                        int size = in.readInt();
                        Set<String> set = new HashSet<>();
                        for (int j = 0; j < size; j++) {
                            set.add(in.readUTF());
                        }
                        values.put(key, set);
                    }
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }
}
