/*
 * Exposes the receiver's setQyCorpSettingMgr as a suspend function that takes the setting request
 * and returns Empty.
 */
package com.tencent.wework.qydisk.proto

public class SetQyCorpSettingMgrFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.SetQyCorpSettingMgrReq) -> RpcDiskProto.Empty {
  /**
   * The only output is the receiver's Empty reply, or any exception it throws.
   */
  public override suspend operator fun invoke(req: RpcDiskProto.SetQyCorpSettingMgrReq):
      RpcDiskProto.Empty = receiver.setQyCorpSettingMgr(req)
}
