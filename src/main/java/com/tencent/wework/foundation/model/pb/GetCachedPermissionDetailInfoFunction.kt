/*
 * Adapts the held service's getCachedPermissionDetailInfo into a suspend function value taking
 * GetPermissonDetailReq and returning GetPermissonDetailRsp.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailReq
import com.tencent.wework.foundation.model.pb.FileSecurity.GetPermissonDetailRsp
import com.tencent.wework.foundation.model.pb.FileSecurityRpcServiceGrpcKt.FileSecurityRpcServiceCoroutineImplBase

class GetCachedPermissionDetailInfoFunction(private val service: FileSecurityRpcServiceCoroutineImplBase) :
  suspend (GetPermissonDetailReq) -> GetPermissonDetailRsp {
  /**
   * Delegates with no checks or transformation, so behaviour on an empty or default request is
   * entirely the service's; its result or exception passes through.
   */
  override suspend fun invoke(p1: GetPermissonDetailReq): GetPermissonDetailRsp {
    return service.getCachedPermissionDetailInfo(p1)
  }
}
