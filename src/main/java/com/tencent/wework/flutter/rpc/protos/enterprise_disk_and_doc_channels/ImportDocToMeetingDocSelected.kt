package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

/**
 * The input is Empty, so the returned DownloadFileResponse depends on the receiver alone.
 */
internal class ImportDocToMeetingDocSelected(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.Empty) -> unnamed.DownloadFileResponse {
  override suspend operator fun invoke(request: unnamed.Empty): unnamed.DownloadFileResponse =
      receiver.importDocToMeetingDocSelected(request)
}
