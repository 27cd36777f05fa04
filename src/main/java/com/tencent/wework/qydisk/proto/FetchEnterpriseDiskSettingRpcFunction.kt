/*
 * Exposes the receiver's fetchEnterpriseDiskSettingRpc as a suspend function that takes an Empty
 * message and returns the enterprise disk setting response.
 */
package com.tencent.wework.qydisk.proto

public class FetchEnterpriseDiskSettingRpcFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.Empty) -> QyDiskProto.GetEnterpriseDiskSettingResp {
  /**
   * There is no extra logic here, and anything the receiver throws reaches the caller.
   */
  public override suspend operator fun invoke(empty: RpcDiskProto.Empty):
      QyDiskProto.GetEnterpriseDiskSettingResp = receiver.fetchEnterpriseDiskSettingRpc(empty)
}
