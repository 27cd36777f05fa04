/*
 * Stores list route info through the receiver's setDiskListRouteCache, and the DiskRouteInfoParam
 * it takes is what GetDiskListRouteCacheReference returns.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.DiskRouteInfoParam
import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty

/**
 * 设置列表路由缓存
 */
class SetDiskListRouteCacheReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Returns the receiver's Empty once the handler finishes.
   */
  suspend operator fun invoke(param: DiskRouteInfoParam): Empty = receiver.setDiskListRouteCache(param)
}
