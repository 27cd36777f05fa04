/*
 * Generic contract that returns a value of type V for a key of type K.
 */
package unnamed;

/**
 * 加载者
 */
public interface Loader<K, V> {
    V load(K key);
}
