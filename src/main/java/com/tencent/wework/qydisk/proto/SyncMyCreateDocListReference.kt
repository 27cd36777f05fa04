/*
 * Forwards Empty-to-Empty calls on this object to the receiver's syncMyCreateDocList handler.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty

public class SyncMyCreateDocListReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Only completion matters to callers here, because the result holds no data.
   */
  public suspend operator fun invoke(empty: Empty): Empty = receiver.syncMyCreateDocList(empty)
}
