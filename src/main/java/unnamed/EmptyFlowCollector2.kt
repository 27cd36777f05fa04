/*
 * A flow collector whose emit always throws NullPointerException, whatever value arrives.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowCollector2 : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
