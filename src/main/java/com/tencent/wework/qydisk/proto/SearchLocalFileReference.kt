/*
 * For local file search, it forwards the SearchReq to the receiver's searchLocalFile and returns
 * its SearchRsp.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchReq
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchRsp

/**
 * 搜索本地文件
 */
class SearchLocalFileReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Suspends until the handler answers, and errors reach the caller.
   */
  suspend operator fun invoke(req: SearchReq): SearchRsp = receiver.searchLocalFile(req)
}
