/*
 * Holds a cached item's key, timestamp, path and title; equality, hash and string form all rest on
 * the key alone, so two entries with the same key count as equal.
 */
package unnamed;

import android.util.Log;

public class CacheEntry implements Cloneable {

    public static final String TAG = CacheEntry.class.getSimpleName();
    public long timestamp;
    public String key;
    public String path;
    public String title;

    public CacheEntry(String key, long timestamp, byte[] data, String path, String title) {
        this.key = key;
        this.timestamp = timestamp;
        this.path = path;
        this.title = title;
    }

    @Override
    public CacheEntry clone() {
        CacheEntry cacheEntry = null;

        try {
            // A shallow copy; the fields are a long and strings, so the copy shares only immutable
            // values.
            cacheEntry = (CacheEntry) super.clone();
        } catch (CloneNotSupportedException c) {
            // On failure the warning is logged and null is returned.
            Logger7.log(Log.WARN, TAG, "clone", c);
        }
        return cacheEntry;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || CacheEntry.class != o.getClass()) return false;

        CacheEntry cacheEntry = (CacheEntry) o;

        // Throws NullPointerException if this entry's key is null.
        return key.equals(cacheEntry.key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return key;
    }
}
