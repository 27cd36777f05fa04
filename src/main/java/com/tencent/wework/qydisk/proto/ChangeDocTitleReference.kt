/*
 * Wraps a DiskRpcServiceCoroutineImplBase so that its changeDocTitle handler can be called like a
 * function.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.ChangeDocTitleReq
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty

public class ChangeDocTitleReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Suspends until the receiver replies and returns its Empty result unchanged.
   */
  public suspend operator fun invoke(req: ChangeDocTitleReq): Empty = receiver.changeDocTitle(req)
}
