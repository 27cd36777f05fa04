/*
 * Offers suspend counterparts for some DocRpcServiceGrpc methods, returning the outcome as an
 * RpcResult value instead of through a callback. Each method passes the stub's channel and
 * callOptions, the request and a new empty Metadata to ClientCalls.i and returns what it gives.
 */
package com.tencent.wework.wedoc.proto

import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import kotlin.jvm.JvmOverloads
import unnamed.AbstractChannelStub
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import unnamed.RpcResult

/**
 * Built the same way as the callback stub: Java gets a channel-only constructor defaulting to
 * CallOptions.DEFAULT.
 */
@StubFor(DocRpcServiceGrpc::class)
public class DocRpcServiceResultStub @JvmOverloads constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractChannelStub<DocRpcServiceResultStub>(channel, callOptions) {

  /**
   * Returns a new stub with the given channel and options, so configured copies keep this type.
   */
  override fun build(channel: Channel, callOptions: CallOptions): DocRpcServiceResultStub =
      DocRpcServiceResultStub(channel, callOptions)

  /**
   * Being suspend, this can only be called from a coroutine or another suspend function, and the
   * fresh Metadata per call means no headers are shared.
   */
  public suspend fun wikiSpaceShare(request: DocWiki.GenWikiShareCodeReq):
      RpcResult<DocWiki.GenWikiShareCodeRsp> = ClientCalls.i(
    channel,
    DocRpcServiceGrpc.getWikiSpaceShareMethod(),
    request,
    callOptions,
    Metadata(),
  )

  public suspend fun updateDocFocusStatusRpc(request: WeDocProto.FocusUpdateReq):
      RpcResult<WeDocProto.FocusUpdateRsp> = ClientCalls.i(
    channel,
    DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod(),
    request,
    callOptions,
    Metadata(),
  )

  public suspend fun timeLineModeFunc(request: WeDocProto.TimelineModeReq):
      RpcResult<WeDocProto.TimelineModeRsp> = ClientCalls.i(
    channel,
    DocRpcServiceGrpc.getTimeLineModeFuncMethod(),
    request,
    callOptions,
    Metadata(),
  )

  /**
   * Answers with a BoolValue wrapper inside the RpcResult rather than a dedicated response
   * message.
   */
  public suspend fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelReq):
      RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
    channel,
    DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod(),
    request,
    callOptions,
    Metadata(),
  )
}
