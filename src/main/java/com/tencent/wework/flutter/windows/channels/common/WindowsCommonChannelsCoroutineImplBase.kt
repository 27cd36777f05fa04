package com.tencent.wework.flutter.windows.channels.common

import com.tencent.wework.foundation.model.pb.FlutterCommon
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.WindowsCommonChannelsGrpc

/**
 * Holds the coroutine server base for windows_common_channels.WindowsCommonChannels, whose only
 * method is ossLog.
 */
object WindowsCommonChannelsGrpcKt {
  /**
   * Override ossLog to serve calls. bindService is final and binds the member reference, so the
   * override runs in the constructor's coroutine context, which is empty by default.
   */
  abstract class WindowsCommonChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext)  {
    /**
     * Returns the service definition for the service this object is implementing.
     */
    public final override fun bindService(): ServerServiceDefinition =
          ServerServiceDefinition.builder(WindowsCommonChannelsGrpc.getServiceDescriptor())
        .addMethod(ServerCalls.unaryServerMethodDefinition(
          context = this.context,
          descriptor = WindowsCommonChannelsGrpc.getOssLogMethod(),
          implementation = ::ossLog
        ))
        .build()

    /**
     * Returns the result of an RPC for which the server must make exactly one response.
     *
     * The default implementation throws [StatusException] with status `UNIMPLEMENTED`. Implementations
     * should override this method.
     */
    open suspend fun ossLog(request: FlutterCommon.SS): FlutterCommon.EmptyReq =
        throw StatusException(Status.UNIMPLEMENTED.withDescription("Method windows_common_channels.WindowsCommonChannels.ossLog is unimplemented"))
  }
}
