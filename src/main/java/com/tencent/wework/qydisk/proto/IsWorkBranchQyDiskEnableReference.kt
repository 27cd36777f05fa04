/*
 * Wraps the receiver so that invoking this object with Empty runs isWorkBranchQyDiskEnable.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty

public class IsWorkBranchQyDiskEnableReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The BoolValue from the receiver is returned unchanged.
   */
  public suspend operator fun invoke(empty: Empty): BoolValue =
      receiver.isWorkBranchQyDiskEnable(empty)
}
