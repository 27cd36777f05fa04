/*
 * Serves a single-call gRPC service on Kotlin coroutines. A subclass overrides jumpToApproval, and
 * bindService registers it under the descriptor from HrAppChannelsGrpc.
 */
package com.tencent.wework.flutter.rpc.protos.hr_app_channels

import io.grpc.ServerServiceDefinition
import io.grpc.kotlin.AbstractCoroutineServerImpl
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.HrAppChannelsGrpc
import unnamed.JumpToApprovalReq
import unnamed.JumpToApprovalResp

object HrAppChannelsGrpcKt {
  abstract class HrAppChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /*需要实现的*/
    open suspend fun jumpToApproval(request: JumpToApprovalReq): JumpToApprovalResp {
      // Until overridden, every call fails with status UNIMPLEMENTED and this description.
      throw StatusException(Status.UNIMPLEMENTED.withDescription("Method hr_app_channels.HrAppChannels.JumpToApproval is unimplemented"))
    }

    /**
     * The method is final, so a subclass cannot drop the binding. The handler runs in the
     * constructor's coroutine context.
     */
    final override fun bindService(): ServerServiceDefinition = ServerServiceDefinition.builder(HrAppChannelsGrpc.getServiceDescriptor())
      .addMethod(ServerCalls.unaryServerMethodDefinition(
        this.context,
        HrAppChannelsGrpc.getJumpToApprovalMethod(),
        ::jumpToApproval
      )).build()
  }
}
