/*
 * Wraps the receiver's isDocPreCreateItemMarkUsedRpc as a suspend function from a StringValue
 * message to a BoolValue message.
 */
package com.tencent.wework.qydisk.proto

public class IsDocPreCreateItemMarkUsedRpcFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.StringValue) -> RpcDiskProto.BoolValue {
  /**
   * The value parameter is backquoted and is passed to the receiver untouched.
   */
  public override suspend operator fun invoke(`value`: RpcDiskProto.StringValue): RpcDiskProto.BoolValue =
      receiver.isDocPreCreateItemMarkUsedRpc(value)
}
