/*
 * Adapts the held service's getCachedOneFileAuthInfo into a suspend function value with the same
 * request and response types as FetchOneFileAuthInfoFunction.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq
import com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp
import com.tencent.wework.foundation.model.pb.FileSecurityRpcServiceGrpcKt.FileSecurityRpcServiceCoroutineImplBase

class GetCachedOneFileAuthInfoFunction(private val service: FileSecurityRpcServiceCoroutineImplBase) :
  suspend (GetFileAuthProfileReq) -> GetFileAuthProfileRsp {
  /**
   * Adds no lookup or caching of its own; it forwards the request and returns whatever the service
   * produces.
   */
  override suspend fun invoke(p1: GetFileAuthProfileReq): GetFileAuthProfileRsp {
    return service.getCachedOneFileAuthInfo(p1)
  }
}
