/*
 * Bridges a Flow into a channel: each emitted value is sent to the channel, suspending while the
 * channel cannot accept it.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将 Flow 的值发送到 Channel
 */
class ChannelFlowCollector<T>(val channel: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
