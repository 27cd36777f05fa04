/*
 * Wraps the receiver's getDiskAccountType as a suspend function from Empty to
 * GetDiskAccountTypeResp.
 */
package com.tencent.wework.qydisk.proto

public class GetDiskAccountTypeFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.Empty) -> RpcDiskProto.GetDiskAccountTypeResp {
  /**
   * Only delegates, so the result and any exception come from the receiver.
   */
  public override suspend operator fun invoke(empty: RpcDiskProto.Empty):
      RpcDiskProto.GetDiskAccountTypeResp = receiver.getDiskAccountType(empty)
}
