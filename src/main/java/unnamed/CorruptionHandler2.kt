/*
 * Handles a DataStore corruption by rethrowing the exception, so the read fails and nothing is
 * recovered.
 */
package unnamed

import androidx.datastore.core.CorruptionException

class CorruptionHandler2<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
