/*
 * Wraps the receiver's fetchQyCorpSettingMgr as a suspend function value that maps an Empty
 * request to a QyCorpSetting.
 */
package com.tencent.wework.qydisk.proto

public class FetchQyCorpSettingMgrFunction(
  private val receiver: DiskRpcServiceGrpcKt.DiskRpcServiceCoroutineImplBase,
) : suspend (RpcDiskProto.Empty) -> QyDiskProto.QyCorpSetting {
  /**
   * Must run inside a coroutine because the delegated call suspends.
   */
  public override suspend operator fun invoke(empty: RpcDiskProto.Empty):
      QyDiskProto.QyCorpSetting = receiver.fetchQyCorpSettingMgr(empty)
}
