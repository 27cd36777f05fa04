/*
 * A flow collector whose emit throws NullPointerException for every value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

public class FlowCollectorStub2 : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw NullPointerException()
    }
}
