/*
 * Contract that turns a DataStore corruption exception into a replacement value.
 */
package unnamed

import androidx.datastore.core.CorruptionException

public interface CorruptionHandler<T> {
    public suspend fun handleCorruption(ex: CorruptionException): T
}
