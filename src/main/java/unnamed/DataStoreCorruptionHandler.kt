package unnamed

import androidx.datastore.core.CorruptionException

class DataStoreCorruptionHandler<T> : os<T> {
    /**
     * Rethrowing keeps DataStore from substituting replacement data, so corruption reaches the
     * reader.
     */
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
