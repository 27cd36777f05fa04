package com.tencent.wework.flutter.rpc.protos.hr_app_channels

import io.grpc.Status
import io.grpc.StatusException
import io.grpc.kotlin.ServerCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.HrAppChannelsGrpc
import unnamed.JumpToApprovalReq
import unnamed.JumpToApprovalResp
import unnamed.a6h
import unnamed.x5h

object HrAppChannelsGrpcKt {
  abstract class HrAppChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : a6h(coroutineContext) {
    /*需要实现的*/
    open suspend fun jumpToApproval(request: JumpToApprovalReq): JumpToApprovalResp {
      // Without an override, every call fails with this StatusException.
      throw StatusException(Status.i.m("Method hr_app_channels.HrAppChannels.JumpToApproval is unimplemented"))
    }

    /**
     * Final, so behaviour changes only by overriding jumpToApproval. The bound reference
     * ::jumpToApproval calls that override.
     */
    final override fun bindService(): x5h = x5h.a(HrAppChannelsGrpc.getServiceDescriptor())
      .a(ServerCalls.a.e(
        this.context,
        HrAppChannelsGrpc.getJumpToApprovalMethod(),
        ::jumpToApproval
      )).b()
  }
}
