package unnamed;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * All access to serializers happens under this object's monitor. readOnly caches a snapshot for
 * lock-free reads. It is set to null whenever a new key is added, so the next getReadOnlyMap
 * rebuilds it.
 */
public final class SerializerCache {
    public final HashMap<SerializerKey, Serializer<Object>> serializers = new HashMap<>(64);
    public final AtomicReference<ReadOnlySerializerMap> readOnly = new AtomicReference<>();

    public final synchronized ReadOnlySerializerMap buildReadOnlyMap() {
        ReadOnlySerializerMap map = this.readOnly.get();
        if (map == null) {
            map = ReadOnlySerializerMap.from(this.serializers);
            this.readOnly.set(map);
        }
        return map;
    }

    public void addSerializer(JavaType referringType, Serializer<Object> ser, SerializationProvider provider) throws JsonMappingException {
        synchronized (this) {
            // Only a new key clears the snapshot. Replacing the serializer of an existing key
            // leaves the snapshot holding the earlier one.
            if (this.serializers.put(new SerializerKey(referringType, false), ser) == null) {
                this.readOnly.set(null);
            }
            // Resolution runs under the lock and after the put, so lookups made while resolving
            // already find this serializer.
            if (ser instanceof Resolvable) {
                ((Resolvable) ser).resolve(provider);
            }
        }
    }

    public void addSerializer(Class<?> rawType, JavaType typedKey, Serializer<Object> ser, SerializationProvider provider) throws JsonMappingException {
        synchronized (this) {
            Object prev = this.serializers.put(new SerializerKey(rawType, false), ser);
            Object prev2 = this.serializers.put(new SerializerKey(typedKey, false), ser);
            // Both keys map to the same serializer. The snapshot is cleared if either key was new.
            if (prev == null || prev2 == null) {
                this.readOnly.set(null);
            }
            if (ser instanceof Resolvable) {
                ((Resolvable) ser).resolve(provider);
            }
        }
    }

    public void addUntypedSerializer(Class<?> type, Serializer<Object> ser) {
        synchronized (this) {
            if (this.serializers.put(new SerializerKey(type, true), ser) == null) {
                this.readOnly.set(null);
            }
        }
    }

    public void addUntypedSerializer(JavaType type, Serializer<Object> ser) {
        synchronized (this) {
            if (this.serializers.put(new SerializerKey(type, true), ser) == null) {
                this.readOnly.set(null);
            }
        }
    }

    /**
     * readOnly is not reset here. The snapshot built earlier keeps being returned until a later
     * add with a new key.
     */
    public synchronized void clear() {
        this.serializers.clear();
    }

    /**
     * This is the lock-free fast path. buildReadOnlyMap rechecks under the lock, so concurrent
     * callers build at most one snapshot.
     */
    public ReadOnlySerializerMap getReadOnlyMap() {
        ReadOnlySerializerMap map = this.readOnly.get();
        if (map != null) {
            return map;
        }
        return buildReadOnlyMap();
    }

    public synchronized int size() {
        return this.serializers.size();
    }

    /**
     * Typed and untyped entries use separate keys (flag true or false), so one type can have one
     * of each.
     */
    public Serializer<Object> findUntypedSerializer(JavaType type) {
        Serializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new SerializerKey(type, true));
        }
        return serializer;
    }

    public Serializer<Object> findUntypedSerializer(Class<?> type) {
        Serializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new SerializerKey(type, true));
        }
        return serializer;
    }

    public Serializer<Object> findTypedSerializer(JavaType type) {
        Serializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new SerializerKey(type, false));
        }
        return serializer;
    }

    public Serializer<Object> findTypedSerializer(Class<?> cls) {
        Serializer<Object> serializer;
        synchronized (this) {
            serializer = this.serializers.get(new SerializerKey(cls, false));
        }
        return serializer;
    }
}
