/*
 * A flow collector whose emit throws NullPointerException for any value, so collection fails at
 * the first emitted element.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NoopFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }

}
