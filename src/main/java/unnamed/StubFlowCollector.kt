/*
 * Provides a placeholder FlowCollector whose emit always throws NullPointerException, so it must
 * never be given values.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * 只用来占位的 FlowCollector
 */
@Suppress("ktlint")
class StubFlowCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
