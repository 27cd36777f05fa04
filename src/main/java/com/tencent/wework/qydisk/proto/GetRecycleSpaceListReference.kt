/*
 * Forwards a recycle-bin list request to the receiver's getRecycleSpaceList and returns its
 * RecycleListRsp unchanged.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq
import com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp

/**
 * 获得回收站列表
 */
class GetRecycleSpaceListReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Suspends for the whole handler call, and exceptions are not caught.
   */
  suspend operator fun invoke(req: RecycleListReq): RecycleListRsp = receiver.getRecycleSpaceList(req)
}
