/*
 * Forwards a key-based department lookup to the receiver's fetchDepartmentInfoByKey, and the
 * internal constructor limits creation to this module.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.FetchDepartmentInfoByKeyReq
import com.tencent.wework.qydisk.proto.RpcDiskProto.FetchDepartmentInfoRsp

/**
 * 获取部门信息
 */
class FetchDepartmentInfoByKeyReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Request and response pass through untouched, and any exception from the receiver reaches the
   * caller.
   */
  suspend operator fun invoke(req: FetchDepartmentInfoByKeyReq): FetchDepartmentInfoRsp =
      receiver.fetchDepartmentInfoByKey(req)
}
