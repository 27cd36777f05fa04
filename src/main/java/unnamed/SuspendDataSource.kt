/*
 * Exposes values as a Flow and offers a suspending transform that takes a T-to-T block.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface SuspendDataSource<T> {
    val data: Flow<T>
    suspend fun transform(block: suspend (T) -> T): T
}
