/*
 * Caches Jackson serializers by TypeKey under this object's lock and hands out a read-only
 * snapshot for lookups. Each add runs synchronized and drops the snapshot when it stores a key
 * that wasn't there, and getReadOnlyMap builds a new snapshot on the next call, so readers skip
 * the lock while the snapshot is current. Entries from addSerializer use TypeKey flag false and
 * are found by findTypedSerializer; addUntypedSerializer uses flag true and is found by
 * findUntypedSerializer, so one type under both flags is two separate entries.
 */
package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.ser.ResolvableSerializer;
import com.fasterxml.jackson.databind.ser.impl.ReadOnlyClassToSerializerMap;
import com.fasterxml.jackson.databind.util.LRUMap;
import com.fasterxml.jackson.databind.util.TypeKey;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializerCache {
    public final HashMap<TypeKey, JsonSerializer<Object>> serializers = new HashMap<>(64);
    /**
     * Null means the snapshot must be rebuilt; it is read and set without the lock so that
     * getReadOnlyMap's fast path needs no synchronization.
     */
    public final AtomicReference<ReadOnlyClassToSerializerMap> readOnly = new AtomicReference<>();

    public final synchronized ReadOnlyClassToSerializerMap buildReadOnlyMap() {
        ReadOnlyClassToSerializerMap map = this.readOnly.get();
        if (map == null) {
            // The library's snapshot reads from a lookup cache, so the entries are copied into one.
            LRUMap<TypeKey, JsonSerializer<Object>> entries = new LRUMap<>(this.serializers.size(), Math.max(1, this.serializers.size()));
            this.serializers.forEach(entries::put);
            map = ReadOnlyClassToSerializerMap.from(entries);
            this.readOnly.set(map);
        }
        return map;
    }

    public void addSerializer(JavaType referringType, JsonSerializer<Object> ser, SerializerProvider provider) throws JsonMappingException {
        synchronized (this) {
            // The snapshot is dropped only when the key was new; replacing the serializer of a
            // known key leaves the current snapshot as it is.
            if (this.serializers.put(new TypeKey(referringType, false), ser) == null) {
                this.readOnly.set(null);
            }
            // resolve runs while the lock is held, so the synchronized find methods cannot return
            // this serializer before it is resolved.
            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    public void addSerializer(Class<?> rawType, JavaType typedKey, JsonSerializer<Object> ser, SerializerProvider provider) throws JsonMappingException {
        synchronized (this) {
            // Stores the serializer under both the raw class and the JavaType; the snapshot is
            // dropped if either key is new.
            Object prev = this.serializers.put(new TypeKey(rawType, false), ser);
            Object prev2 = this.serializers.put(new TypeKey(typedKey, false), ser);
            if (prev == null || prev2 == null) {
                this.readOnly.set(null);
            }
            if (ser instanceof ResolvableSerializer) {
                ((ResolvableSerializer) ser).resolve(provider);
            }
        }
    }

    public void addUntypedSerializer(Class<?> type, JsonSerializer<Object> ser) {
        synchronized (this) {
            if (this.serializers.put(new TypeKey(type, true), ser) == null) {
                this.readOnly.set(null);
            }
        }
    }

    public void addUntypedSerializer(JavaType type, JsonSerializer<Object> ser) {
        synchronized (this) {
            if (this.serializers.put(new TypeKey(type, true), ser) == null) {
                this.readOnly.set(null);
            }
        }
    }

    public synchronized void clear() {
        this.serializers.clear();
    }

    public ReadOnlyClassToSerializerMap getReadOnlyMap() {
        ReadOnlyClassToSerializerMap map = this.readOnly.get();
        if (map != null) {
            return map;
        }
        // Only a missing snapshot takes the lock, and buildReadOnlyMap checks again under it, so
        // two threads racing here build one map.
        return buildReadOnlyMap();
    }

    public synchronized int size() {
        return this.serializers.size();
    }

    public JsonSerializer<Object> findUntypedSerializer(JavaType type) {
        JsonSerializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new TypeKey(type, true));
        }
        return serializer;
    }

    public JsonSerializer<Object> findUntypedSerializer(Class<?> type) {
        JsonSerializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new TypeKey(type, true));
        }
        return serializer;
    }

    public JsonSerializer<Object> findTypedSerializer(JavaType type) {
        JsonSerializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new TypeKey(type, false));
        }
        return serializer;
    }

    public JsonSerializer<Object> findTypedSerializer(Class<?> cls) {
        JsonSerializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new TypeKey(cls, false));
        }
        return serializer;
    }
}
