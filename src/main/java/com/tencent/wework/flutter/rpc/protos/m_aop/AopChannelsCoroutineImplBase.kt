package com.tencent.wework.flutter.rpc.protos.m_aop

import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.AopChannelsGrpc
import unnamed.EventRecordReq
import unnamed.RecordEventResponse

/**
 * Holds the coroutine server base for flutter_aop.AopChannels, a service with a single unary
 * method.
 */
object AopChannelsGrpcKt {
  /**
   * Subclasses override recordEvent. bindService is final and binds through a member reference, so
   * the override handles every call, in the coroutine context given to the constructor.
   */
  abstract class AopChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext)  {
    /**
     * Returns the service definition for the service this object is implementing.
     */
    public final override fun bindService(): ServerServiceDefinition =
          ServerServiceDefinition.builder(AopChannelsGrpc.getServiceDescriptor())
        .addMethod(ServerCalls.unaryServerMethodDefinition(
          context = this.context,
          descriptor = AopChannelsGrpc.getRecordEventMethod(),
          implementation = ::recordEvent
        ))
        .build()

    /**
     * Returns the result of an RPC for which the server must make exactly one response.
     *
     * The default implementation throws [StatusException] with status `UNIMPLEMENTED`. Implementations
     * should override this method.
     */
    open suspend fun recordEvent(request: EventRecordReq): RecordEventResponse =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method flutter_aop.AopChannels.recordEvent is unimplemented"))
  }
}
