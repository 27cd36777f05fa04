/*
 * Serves a gRPC service with two unary calls on Kotlin coroutines. A subclass overrides the
 * suspend handlers it supports, and bindService links each generated method descriptor from
 * GlobalSearchChannelsGrpc to its handler. Calls to a handler that is not overridden fail back to
 * the client with UNIMPLEMENTED.
 */
package com.tencent.wework.flutter.rpc.protos.global_search_channels

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.GetDocIconReq
import unnamed.GetDocIconResp
import unnamed.GetWaterMarkConfReq
import unnamed.GetWaterMarkConfResp
import unnamed.GlobalSearchChannelsGrpc

object GlobalSearchChannelsGrpcKt {
  abstract class GlobalSearchChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /*需要实现的*/
    open suspend fun getDocIcon(request: GetDocIconReq): GetDocIconResp {
      // Throwing StatusException makes the gRPC runtime send this status and description to the
      // caller, not a generic UNKNOWN error.
      throw StatusException(Status.UNIMPLEMENTED.withDescription("Method global_search_channels.GlobalSearchChannels.getDocIcon is unimplemented"))
    }

    open suspend fun getWaterMarkConf(request: GetWaterMarkConfReq): GetWaterMarkConfResp {
      throw StatusException(Status.UNIMPLEMENTED.withDescription("Method global_search_channels.GlobalSearchChannels.getWaterMarkConf is unimplemented"))
    }

    /**
     * The method is final, so both methods stay registered. Each handler runs in this.context, the
     * coroutineContext given to the constructor, which is empty unless one is supplied.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(GlobalSearchChannelsGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
        this.context,
        GlobalSearchChannelsGrpc.getGetDocIconMethod(),
        ::getDocIcon
      ))
      .addMethod(ServerCalls.unaryServerMethodDefinition(
        this.context,
        GlobalSearchChannelsGrpc.getGetWaterMarkConfMethod(),
        ::getWaterMarkConf
      )).build()
  }
}
