/*
 * Gives a Flow of Nothing whose collection fails at once, before emitting any value.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * NullFlow 是一个收集时直接抛出 NPE 的 [Flow]。
 */
class NullFlow : Flow<Nothing> {

    override suspend fun collect(collector: FlowCollector<Nothing>) {
        throw NullPointerException()
    }
}
