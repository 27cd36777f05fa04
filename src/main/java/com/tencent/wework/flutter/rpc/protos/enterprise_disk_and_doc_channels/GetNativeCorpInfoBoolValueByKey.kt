/*
 * Adapts the receiver's getNativeCorpInfoBoolValueByKey into a suspend function value, passing
 * each StringValue request straight through and returning its BoolResponse.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

internal class GetNativeCorpInfoBoolValueByKey(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.StringValue) -> unnamed.BoolResponse {
  override suspend operator fun invoke(request: unnamed.StringValue): unnamed.BoolResponse =
      receiver.getNativeCorpInfoBoolValueByKey(request)
}
