/*
 * Adapts the receiver's tryFetchDocPreCreateItemsToCacheRpc into a suspend function value that
 * both takes and returns Empty.
 */
package com.tencent.wework.qydisk.proto

public class TryFetchDocPreCreateItemsToCacheRpcFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.Empty) -> RpcDiskProto.Empty {
  /**
   * Completes when the receiver's call completes and returns its Empty result.
   */
  public override suspend operator fun invoke(empty: RpcDiskProto.Empty): RpcDiskProto.Empty =
      receiver.tryFetchDocPreCreateItemsToCacheRpc(empty)
}
