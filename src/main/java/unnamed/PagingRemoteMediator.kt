/*
 * Abstract RemoteMediator whose initialize and load both throw NullPointerException. Both methods
 * are final, so every subclass keeps this behaviour.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator

@ExperimentalPagingApi
abstract class PagingRemoteMediator<Key : Any, Value : Any> : RemoteMediator<Key, Value>() {

    final override suspend fun initialize(): InitializeAction {
        throw NullPointerException()
    }

    final override suspend fun load(loadType: LoadType, state: PagingState<Key, Value>): MediatorResult {
        throw NullPointerException()
    }

}
