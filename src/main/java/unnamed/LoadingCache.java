/*
 * A cache interface that loads values by key, singly or in bulk, with checked or unchecked
 * failure, and can refresh one key.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ExecutionException;

@GwtCompatible
public interface LoadingCache<K, V> extends BaseCache<K, V>, ValueConverter<K, V> {

  V get(K key) throws ExecutionException;

  ImmutableMap<K, V> getAll(Iterable<? extends K> keys) throws ExecutionException;

  void refresh(K key);

  V getUnchecked(K key);

  @Deprecated
  @Override
  V apply(K key);
}
