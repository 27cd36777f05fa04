/*
 * Reads the list route cache through the receiver's getDiskListRouteCache, returning a
 * DiskRouteInfoParam from the foundation pb package.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.DiskRouteInfoParam
import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.DiskSceneTypeValue

/**
 * 获取列表路由缓存
 */
class GetDiskListRouteCacheReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This is the same DiskRouteInfoParam type that SetDiskListRouteCacheReference accepts, and both
   * go to the one receiver class.
   */
  suspend operator fun invoke(`value`: DiskSceneTypeValue): DiskRouteInfoParam =
      receiver.getDiskListRouteCache(value)
}
