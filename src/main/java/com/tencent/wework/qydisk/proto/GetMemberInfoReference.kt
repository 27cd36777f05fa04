/*
 * Forwards MemberInfoReq calls on this object to the getMemberInfo handler of the wrapped service.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq
import com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp

public class GetMemberInfoReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The receiver's MemberInfoRsp is returned without any further processing here.
   */
  public suspend operator fun invoke(req: MemberInfoReq): MemberInfoRsp = receiver.getMemberInfo(req)
}
