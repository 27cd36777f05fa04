/*
 * Turns a call on this object with a FileShareExternalStatusReq into a call to the receiver's
 * openFileShareExternal handler.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.RpcDiskProto.Empty
import com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq

public class OpenFileShareExternalReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This suspends until the receiver finishes, and its Empty result carries no data.
   */
  public suspend operator fun invoke(req: FileShareExternalStatusReq): Empty =
      receiver.openFileShareExternal(req)
}
