/*
 * Exposes the receiver's getAgentList handler, which takes an Empty request, as a function-style
 * object.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp

public class GetAgentListReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * Whatever the receiver returns is passed straight back to the caller.
   */
  public suspend operator fun invoke(empty: Empty): LocalAgentListResp = receiver.getAgentList(empty)
}
