/*
 * Exposes the service base as a suspend function value: each invocation hands its
 * NavigateToNativeReq to receiver.navigateToNative and returns the resulting NavigateToNativeResp
 * directly.
 */
package com.tencent.wework.flutter.rpc.protos.base_channels

import unnamed.NavigateToNativeReq
import unnamed.NavigateToNativeResp

internal class NavigateToNativeFunction(
  private val receiver: WxWorkBaseChannelsGrpcKt.WxWorkBaseChannelsCoroutineImplBase,
) : suspend (NavigateToNativeReq) -> NavigateToNativeResp {
  override suspend fun invoke(p1: NavigateToNativeReq): NavigateToNativeResp = receiver.navigateToNative(p1)
}
