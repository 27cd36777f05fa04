/*
 * Declares a generic base for gRPC stubs whose call options default to CallOptions.DEFAULT.
 */
package unnamed

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.stub.AbstractStub

abstract class AbstractChannelStub<S : AbstractChannelStub<S>> constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractStub<S>(channel, callOptions)
