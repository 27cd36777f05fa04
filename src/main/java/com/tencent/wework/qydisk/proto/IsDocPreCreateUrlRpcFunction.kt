/*
 * Adapts the receiver's isDocPreCreateUrlRpc into a suspend function value that maps a StringValue
 * to a BoolValue.
 */
package com.tencent.wework.qydisk.proto

public class IsDocPreCreateUrlRpcFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.StringValue) -> RpcDiskProto.BoolValue {
  /**
   * Returns whatever BoolValue the receiver produces for the given string.
   */
  public override suspend operator fun invoke(`value`: RpcDiskProto.StringValue): RpcDiskProto.BoolValue =
      receiver.isDocPreCreateUrlRpc(value)
}
