/*
 * Lets code in this module call the receiver's clearDiskListRouteCache as a function, handing over
 * the scene value unchanged.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.DiskSceneTypeValue
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty

/**
 * 清空列表路由缓存
 */
class ClearDiskListRouteCacheReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Suspends until the implementation finishes, and exceptions are not caught here.
   */
  suspend operator fun invoke(`value`: DiskSceneTypeValue): Empty =
      receiver.clearDiskListRouteCache(value)
}
