/*
 * Adapts the receiver's getBatchForwardAuthInfoRpc into a suspend function object from
 * BatchCheckForwardGrantAuthReq to BatchCheckForwardGrantAuthResp.
 */
package com.tencent.wework.qydisk.proto

public class GetBatchForwardAuthInfoRpcFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (QyDiskProto.BatchCheckForwardGrantAuthReq) -> QyDiskProto.BatchCheckForwardGrantAuthResp {
  /**
   * The whole batch request goes to the receiver in one call, and its response is returned as is.
   */
  public override suspend operator fun invoke(req: QyDiskProto.BatchCheckForwardGrantAuthReq):
      QyDiskProto.BatchCheckForwardGrantAuthResp = receiver.getBatchForwardAuthInfoRpc(req)
}
