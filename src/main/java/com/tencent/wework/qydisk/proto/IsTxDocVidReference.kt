/*
 * Binds a service instance and forwards IntValue arguments to its isTxDocVid handler.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue
import com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue

public class IsTxDocVidReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * The parameter name is backtick-quoted because `value` is a soft keyword in Kotlin.
   */
  public suspend operator fun invoke(`value`: IntValue): BoolValue = receiver.isTxDocVid(value)
}
