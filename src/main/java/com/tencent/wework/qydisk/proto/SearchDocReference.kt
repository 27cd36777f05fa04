/*
 * For document search, a SearchReq goes to the receiver's searchDoc and its SearchRsp comes back
 * unchanged.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchReq
import com.tencent.wework.qydisk.proto.QyDiskProto.SearchRsp

/**
 * 搜索文档
 */
class SearchDocReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * It has the same request and response types as SearchLocalFileReference, and only the receiver
   * method differs.
   */
  suspend operator fun invoke(req: SearchReq): SearchRsp = receiver.searchDoc(req)
}
