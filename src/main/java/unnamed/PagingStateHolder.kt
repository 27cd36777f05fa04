/*
 * Guards an AccessorState with a lock and exposes a state flow that is refreshed from it after
 * every locked block.
 */
package unnamed

import androidx.paging.AccessorState
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class PagingStateHolder<Key : Any, Value : Any> {
    val lock = ReentrantLock()
    private val state = MutableStateFlow<az>(az.d.a())
    val accessorState = AccessorState<Key, Value>()
    fun getState(): StateFlow<az> = state

    /**
     * The flow is set inside the lock after the block runs, and the block's result is returned
     * unchanged.
     */
    fun <R> runLocked(block: AccessorState<Key, Value>.() -> R): R =
        lock.withLock {
            accessorState.block().also {
                state.value = accessorState.e()
            }
        }
}
