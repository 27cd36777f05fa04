/*
 * Wraps the receiver's onMeetingDocSelected as a suspend function value; each DownloadFileResponse
 * is passed on as given and the receiver's Empty returned.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

internal class OnMeetingDocSelected(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.DownloadFileResponse) -> unnamed.Empty {
  override suspend operator fun invoke(request: unnamed.DownloadFileResponse): unnamed.Empty =
      receiver.onMeetingDocSelected(request)
}
