/*
 * Adapts the held service's modifyOneFileAuthInfo into a suspend function value taking
 * SetFileAuthProfileReq and returning SetFileAuthProfileRsp.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileReq
import com.tencent.wework.foundation.model.pb.FileSecurity.SetFileAuthProfileRsp
import com.tencent.wework.foundation.model.pb.FileSecurityRpcServiceGrpcKt.FileSecurityRpcServiceCoroutineImplBase

class ModifyOneFileAuthInfoFunction(private val service: FileSecurityRpcServiceCoroutineImplBase) :
  suspend (SetFileAuthProfileReq) -> SetFileAuthProfileRsp {
  /**
   * Forwards the request and returns the service's SetFileAuthProfileRsp unchanged; it suspends
   * for as long as the service call does.
   */
  override suspend fun invoke(p1: SetFileAuthProfileReq): SetFileAuthProfileRsp {
    return service.modifyOneFileAuthInfo(p1)
  }
}
