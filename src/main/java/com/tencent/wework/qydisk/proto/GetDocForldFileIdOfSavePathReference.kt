/*
 * Wraps the receiver so that calling this object with Empty runs getDocForldFileIdOfSavePath and
 * returns its StringValue.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue

public class GetDocForldFileIdOfSavePathReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This must be called from a coroutine, because it suspends on the receiver.
   */
  public suspend operator fun invoke(empty: Empty): StringValue =
      receiver.getDocForldFileIdOfSavePath(empty)
}
