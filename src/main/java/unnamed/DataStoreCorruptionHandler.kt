/*
 * A DataStore CorruptionHandler that rethrows the CorruptionException instead of returning
 * replacement data.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class DataStoreCorruptionHandler<T> : CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
