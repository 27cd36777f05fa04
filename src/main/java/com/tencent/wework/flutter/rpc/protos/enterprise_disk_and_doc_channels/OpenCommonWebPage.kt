/*
 * Adapts the receiver's openCommonWebPage into a suspend function value, forwarding each
 * OpenCommonWebPageReq as given and returning the receiver's Empty result.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

internal class OpenCommonWebPage(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.OpenCommonWebPageReq) -> unnamed.Empty {
  override suspend operator fun invoke(request: unnamed.OpenCommonWebPageReq): unnamed.Empty =
      receiver.openCommonWebPage(request)
}
