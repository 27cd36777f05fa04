package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collecting any flow that emits at least one value into this collector ends in a
 * NullPointerException.
 */
class FlowCollectorStub : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // this collector never accepts a value
        throw NullPointerException()
    }
}
