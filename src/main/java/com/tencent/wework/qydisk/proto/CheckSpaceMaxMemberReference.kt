/*
 * Exposes the receiver's checkSpaceMaxMember handler as a callable object, so callers need only
 * this reference and not the whole service.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.CheckSpaceMaxMemberReq
import com.tencent.wework.qydisk.proto.QyDiskProto.CheckSpaceMaxMemberRsp

public class CheckSpaceMaxMemberReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Forwards the request as is and returns the receiver's response.
   */
  public suspend operator fun invoke(req: CheckSpaceMaxMemberReq): CheckSpaceMaxMemberRsp =
      receiver.checkSpaceMaxMember(req)
}
