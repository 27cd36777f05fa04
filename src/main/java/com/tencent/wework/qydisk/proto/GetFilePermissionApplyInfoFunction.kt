/*
 * Exposes the receiver's getFilePermissionApplyInfo as a suspend function returning
 * QyFileApplyPermissionInfo, the same type that the apply call returns.
 */
package com.tencent.wework.qydisk.proto

public class GetFilePermissionApplyInfoFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.GetFilePermissionApplyInfoReq) -> QyDiskProto.QyFileApplyPermissionInfo {
  /**
   * Forwards the request directly and adds no handling of its own.
   */
  public override suspend operator fun invoke(req: RpcDiskProto.GetFilePermissionApplyInfoReq):
      QyDiskProto.QyFileApplyPermissionInfo = receiver.getFilePermissionApplyInfo(req)
}
