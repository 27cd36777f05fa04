/*
 * Wraps the receiver's saveFileMsgToFileRpc as a suspend function from SaveFileMsgToFileReq to a
 * FileItemList.
 */
package com.tencent.wework.qydisk.proto

public class SaveFileMsgToFileRpcFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.SaveFileMsgToFileReq) -> QyDiskProto.FileItemList {
  /**
   * The request goes straight to the receiver, and its item list is returned as is.
   */
  public override suspend operator fun invoke(req: RpcDiskProto.SaveFileMsgToFileReq): QyDiskProto.FileItemList =
      receiver.saveFileMsgToFileRpc(req)
}
