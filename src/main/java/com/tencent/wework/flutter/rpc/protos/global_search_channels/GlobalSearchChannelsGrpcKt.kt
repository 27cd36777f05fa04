package com.tencent.wework.flutter.rpc.protos.global_search_channels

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
import unnamed.a6h
import unnamed.x5h

object GlobalSearchChannelsGrpcKt {
  abstract class GlobalSearchChannelsCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : a6h(coroutineContext) {
    /*需要实现的*/
    open suspend fun getDocIcon(request: GetDocIconReq): GetDocIconResp {
      // A subclass must override this, or every getDocIcon call fails with this StatusException.
      throw StatusException(Status.i.m("Method global_search_channels.GlobalSearchChannels.getDocIcon is unimplemented"))
    }

    open suspend fun getWaterMarkConf(request: GetWaterMarkConfReq): GetWaterMarkConfResp {
      throw StatusException(Status.i.m("Method global_search_channels.GlobalSearchChannels.getWaterMarkConf is unimplemented"))
    }

    /**
     * Final, so both methods are always registered. The bound references ::getDocIcon and
     * ::getWaterMarkConf call the subclass overrides, and each handler is given this.context.
     */
    final override fun bindService(): x5h = x5h.a(GlobalSearchChannelsGrpc.getServiceDescriptor())
      .a(ServerCalls.a.e(
        this.context,
        GlobalSearchChannelsGrpc.getGetDocIconMethod(),
        ::getDocIcon
      ))
      .a(ServerCalls.a.e(
        this.context,
        GlobalSearchChannelsGrpc.getGetWaterMarkConfMethod(),
        ::getWaterMarkConf
      )).b()
  }
}
