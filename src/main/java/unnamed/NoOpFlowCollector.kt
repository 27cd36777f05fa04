package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * A FlowCollector which throws a NullPointerException when emitting into it.
 */
internal class NoOpFlowCollector : FlowCollector<Any?> {
    /**
     * Every emit fails, so this collector suits only flows that never emit a value.
     */
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
