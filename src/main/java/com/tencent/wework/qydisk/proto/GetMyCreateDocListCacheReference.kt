/*
 * Fetches the cached list of documents the user created through the receiver's
 * getMyCreateDocListCache, taking an Empty message as its argument.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp

/**
 * 获取我创建的文件缓存
 */
class GetMyCreateDocListCacheReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The caller must still supply an Empty instance, which is forwarded as is.
   */
  suspend operator fun invoke(`value`: Empty): LocalFileListResp = receiver.getMyCreateDocListCache(value)
}
