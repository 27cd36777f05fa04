/*
 * Turns the receiver's onFileListSelected into a suspend function value, forwarding each
 * FileListValue directly and returning whatever Empty the receiver gives back.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

internal class OnFileListSelected(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.FileListValue) -> unnamed.Empty {
  override suspend operator fun invoke(request: unnamed.FileListValue): unnamed.Empty =
      receiver.onFileListSelected(request)
}
