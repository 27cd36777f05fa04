/*
 * Adapts the held service's fetchOneFileAuthInfo into a suspend function value, usable wherever a
 * (GetFileAuthProfileReq) -> GetFileAuthProfileRsp is expected.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileReq
import com.tencent.wework.foundation.model.pb.FileSecurity.GetFileAuthProfileRsp
import com.tencent.wework.foundation.model.pb.FileSecurityRpcServiceGrpcKt.FileSecurityRpcServiceCoroutineImplBase

class FetchOneFileAuthInfoFunction(private val service: FileSecurityRpcServiceCoroutineImplBase) :
  suspend (GetFileAuthProfileReq) -> GetFileAuthProfileRsp {
  /**
   * Passes the request straight through and returns the service's response as is; it must be
   * called from a coroutine or another suspend function.
   */
  override suspend fun invoke(p1: GetFileAuthProfileReq): GetFileAuthProfileRsp {
    return service.fetchOneFileAuthInfo(p1)
  }
}
