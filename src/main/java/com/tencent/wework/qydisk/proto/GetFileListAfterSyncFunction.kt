/*
 * Makes the receiver's getFileListAfterSync usable as a suspend function value over
 * LocalFileListReq and LocalFileListResp.
 */
package com.tencent.wework.qydisk.proto

public class GetFileListAfterSyncFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.LocalFileListReq) -> RpcDiskProto.LocalFileListResp {
  /**
   * Passes the request through unchanged and returns the receiver's reply.
   */
  public override suspend operator fun invoke(req: RpcDiskProto.LocalFileListReq): RpcDiskProto.LocalFileListResp =
      receiver.getFileListAfterSync(req)
}
