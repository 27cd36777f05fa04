/*
 * Forwards to the receiver's getAgentListByType, which takes a GetSpaceListByTypeReq and yields a
 * LocalAgentListResp.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq
import com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp

/**
 * 按类型获得应用列表
 */
class GetAgentListByTypeReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The operator modifier lets callers write ref(req), and there is no caching or retrying here.
   */
  suspend operator fun invoke(req: GetSpaceListByTypeReq): LocalAgentListResp =
      receiver.getAgentListByType(req)
}
