/*
 * Edits space membership by passing a ManageSpaceMemberReq to the receiver's manageSpaceMember,
 * and the result is a SpaceAuthRsp.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp
import com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq

/**
 * 编辑空间成员
 */
class ManageSpaceMemberReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The request type comes from RpcDiskProto but the response type from QyDiskProto.
   */
  suspend operator fun invoke(req: ManageSpaceMemberReq): SpaceAuthRsp = receiver.manageSpaceMember(req)
}
