/*
 * Couples a coroutine scope and a send channel with a suspending method that takes an action
 * block.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel

interface ActionChannel<T> : CoroutineScope, SendChannel<T> {
    suspend fun sendAction(block: () -> Unit)
}
