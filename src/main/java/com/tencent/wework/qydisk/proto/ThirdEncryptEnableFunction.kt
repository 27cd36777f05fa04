/*
 * Wraps the receiver's thirdEncryptEnable as a suspend function from Empty to BoolValue.
 */
package com.tencent.wework.qydisk.proto

public class ThirdEncryptEnableFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.Empty) -> RpcDiskProto.BoolValue {
  /**
   * Returns the receiver's flag message without inspecting it.
   */
  public override suspend operator fun invoke(empty: RpcDiskProto.Empty): RpcDiskProto.BoolValue =
      receiver.thirdEncryptEnable(empty)
}
