package com.tencent.wemeet.sdk.provider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Watch a [FlowProvider] with a suspend [action].
 */
fun <T> FlowProvider<T>.watch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    // Each call starts its own collector, which stops when the flow completes or the scope is
    // cancelled.
    scope.launch { this@watch.flow.collect { action(it) } }
}

/**
 * Watch a [StateFlowProvider] with a suspend [action].
 */
fun <T> StateFlowProvider<T>.watch(scope: CoroutineScope, action: suspend (T) -> Unit) {
    // A StateFlow never completes, so only cancelling the scope ends this collector.
    scope.launch { this@watch.stateFlow.collect { action(it) } }
}
