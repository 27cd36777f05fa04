/*
 * Wraps the receiver's createSpace in a callable object, so code in this module can create a space
 * with one suspend call.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.SpaceCreateReq
import com.tencent.wework.qydisk.proto.QyDiskProto.SpaceCreateRsp

/**
 * 创建空间
 */
class CreateSpaceReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The response comes back from the implementation as is.
   */
  suspend operator fun invoke(req: SpaceCreateReq): SpaceCreateRsp = receiver.createSpace(req)
}
