/*
 * Exposes the receiver's getUserName as a suspend function value; each GetUserNameRequest is
 * handed straight through and its StringValue returned.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

internal class GetUserName(
  private val receiver: DiskChannelsGrpcKt.DiskChannelsCoroutineImplBase,
) : suspend (unnamed.GetUserNameRequest) -> unnamed.StringValue {
  override suspend operator fun invoke(request: unnamed.GetUserNameRequest): unnamed.StringValue =
      receiver.getUserName(request)
}
