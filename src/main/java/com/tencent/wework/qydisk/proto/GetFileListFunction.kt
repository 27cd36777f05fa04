/*
 * Wraps the receiver's getFileList as a suspend function with the same request and response types
 * as the after-sync variant.
 */
package com.tencent.wework.qydisk.proto

public class GetFileListFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.LocalFileListReq) -> RpcDiskProto.LocalFileListResp {
  /**
   * Passes the request straight to the receiver.
   */
  public override suspend operator fun invoke(req: RpcDiskProto.LocalFileListReq): RpcDiskProto.LocalFileListResp =
      receiver.getFileList(req)
}
