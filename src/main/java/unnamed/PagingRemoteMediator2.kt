/*
 * Declares a mediator connection that also exposes its state as a StateFlow of az and offers a
 * suspending initialize step returning RemoteMediator.InitializeAction.
 */
package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator

import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalPagingApi::class)
internal interface PagingRemoteMediator2<Key : Any, Value : Any> : MediatorConnection<Key, Value> {

    fun getState(): StateFlow<az>

    suspend fun initialize(): RemoteMediator.InitializeAction
}
