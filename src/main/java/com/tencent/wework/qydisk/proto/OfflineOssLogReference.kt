/*
 * Sends an offline OSS log request to the receiver's offlineOssLog, returning the Empty it
 * produces.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq

/**
 * 离线 OSS 日志上报
 */
class OfflineOssLogReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Nothing is buffered here, and each call goes straight to the handler.
   */
  suspend operator fun invoke(req: OssLogReq): Empty = receiver.offlineOssLog(req)
}
