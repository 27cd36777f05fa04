/*
 * Wraps the receiver's onDriveListSelected as a suspend function value, forwarding each
 * SpaceAndFileList request directly and returning the receiver's Empty result.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

internal class OnDriveListSelected(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.SpaceAndFileList) -> unnamed.Empty {
  override suspend operator fun invoke(request: unnamed.SpaceAndFileList): unnamed.Empty =
      receiver.onDriveListSelected(request)
}
