/*
 * Binds one service instance and forwards CopyDocReq calls to its copyDoc handler.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.CopyDocRsp
import com.tencent.wework.qydisk.proto.RpcDiskProto.CopyDocReq

public class CopyDocReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This must run inside a coroutine, because it suspends on the receiver.
   */
  public suspend operator fun invoke(req: CopyDocReq): CopyDocRsp = receiver.copyDoc(req)
}
