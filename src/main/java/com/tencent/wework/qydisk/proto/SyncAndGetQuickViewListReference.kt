/*
 * Exposes the receiver's syncAndGetQuickViewList handler as a function-style object that takes an
 * Empty request.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp

public class SyncAndGetQuickViewListReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This calls a different handler from getQuickViewListCache, although both return the same
   * response type.
   */
  public suspend operator fun invoke(empty: Empty): SyncAndGetQuickViewListResp =
      receiver.syncAndGetQuickViewList(empty)
}
