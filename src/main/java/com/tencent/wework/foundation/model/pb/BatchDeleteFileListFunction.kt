/*
 * Adapts the held service's batchDeleteFileList into a suspend function value, so code expecting
 * (BatchDelFileListReq) -> Empty can call it without knowing the service.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.FileSecurity.BatchDelFileListReq
import com.tencent.wework.foundation.model.pb.FileSecurity.Empty
import com.tencent.wework.foundation.model.pb.FileSecurityRpcServiceGrpcKt.FileSecurityRpcServiceCoroutineImplBase

class BatchDeleteFileListFunction(private val service: FileSecurityRpcServiceCoroutineImplBase) :
  suspend (BatchDelFileListReq) -> Empty {
  /**
   * Suspends until the service call returns, then hands back its reply unchanged; any exception it
   * throws reaches the caller.
   */
  override suspend fun invoke(p1: BatchDelFileListReq): Empty {
    return service.batchDeleteFileList(p1)
  }
}
