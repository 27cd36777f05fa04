package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.RemovalNotification;

/**
 * 监听cache的移除信息.
 */
@GwtCompatible
public interface CacheRemovalListener<K, V> {

	/**
	 * Notifies the listener that an entry has been removed.
	 */
	void onRemoval(RemovalNotification<K, V> notification);
}
