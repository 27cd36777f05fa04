/*
 * Wraps the coroutine service base as a suspend function value: each invocation passes its
 * NavigateToH5Req to receiver.navigateToH5 and returns that CommonResponse directly.
 */
package com.tencent.wework.flutter.rpc.protos.base_channels

import unnamed.NavigateToH5Req
import unnamed.CommonResponse

internal class NavigateToH5Function(
  private val receiver: WxWorkBaseChannelsGrpcKt.WxWorkBaseChannelsCoroutineImplBase,
) : suspend (NavigateToH5Req) -> CommonResponse {
  override suspend fun invoke(p1: NavigateToH5Req): CommonResponse = receiver.navigateToH5(p1)
}
