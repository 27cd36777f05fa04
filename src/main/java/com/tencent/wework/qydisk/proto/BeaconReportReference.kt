/*
 * Exposes the receiver's beaconReport as a callable object, passing each report request straight
 * to the service implementation.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.BeaconReportReq
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty

/**
 * 打点上报
 */
class BeaconReportReference internal constructor(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Suspends until the handler returns, and errors it throws propagate to the caller.
   */
  suspend operator fun invoke(req: BeaconReportReq): Empty = receiver.beaconReport(req)
}
