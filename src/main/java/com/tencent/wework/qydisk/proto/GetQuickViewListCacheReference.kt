/*
 * Exposes the receiver's getQuickViewListCache handler as a callable object that takes an Empty
 * request.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp

public class GetQuickViewListCacheReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This returns the same response type as syncAndGetQuickViewList, but it calls a different
   * handler on the receiver.
   */
  public suspend operator fun invoke(empty: Empty): SyncAndGetQuickViewListResp =
      receiver.getQuickViewListCache(empty)
}
