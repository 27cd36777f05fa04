/*
 * For space search, it takes the shared SearchReq but returns a LocalSpaceListResp from the
 * receiver's searchSpace rather than a SearchRsp.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchReq
import com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp

/**
 * 搜索空间
 */
class SearchSpaceReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The result is forwarded as is, with no mapping.
   */
  suspend operator fun invoke(req: SearchReq): LocalSpaceListResp = receiver.searchSpace(req)
}
