/*
 * Holds a service instance and turns a direct call on this object into a call to its fileTransfer
 * handler.
 */
package com.tencent.wework.qydisk.proto

import com.tencent.wework.qydisk.proto.DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase
import com.tencent.wework.qydisk.proto.QyDiskProto.FileTransferReq
import com.tencent.wework.qydisk.proto.QyDiskProto.FileTransferRsp

public class FileTransferReference(
  private val receiver: DiskRpcServiceCoroutineImplBase
) {
  /**
   * This suspends until the receiver completes and then returns its result.
   */
  public suspend operator fun invoke(req: FileTransferReq): FileTransferRsp =
      receiver.fileTransfer(req)
}
