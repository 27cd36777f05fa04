/*
 * Wraps the receiver's applyFilePermission method as an object of suspend function type, so it can
 * be passed as a function value.
 */
package com.tencent.wework.qydisk.proto

public class ApplyFilePermissionFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.ApplyFilePermissionReq) -> QyDiskProto.QyFileApplyPermissionInfo {
  /**
   * Hands the request straight to the receiver and returns its result unchanged.
   */
  public override suspend operator fun invoke(req: RpcDiskProto.ApplyFilePermissionReq):
      QyDiskProto.QyFileApplyPermissionInfo = receiver.applyFilePermission(req)
}
