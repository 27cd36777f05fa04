package com.tencent.wework.wedoc.proto

import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import unnamed.AbstractChannelStub
import unnamed.CallOptions
import unnamed.ClientChannel
import unnamed.GrpcCallback
import unnamed.Metadata

/**
 * Each method passes the descriptor from DocRpcServiceGrpc that matches its own request and
 * response types. Methods that share identical types still compile if their descriptors are
 * swapped, so the descriptor alone decides which RPC runs. Every call uses the channel and
 * callOptions this stub was built with, so options set on the stub apply to all of its calls.
 */
object DocRpcServiceGrpcKt {

  /**
   * Callback-based client stub for DocRpcService.
   */
  @StubFor(DocRpcServiceGrpc::class)
  class DocRpcServiceCallBackStub(
    channel: ClientChannel,
    callOptions: CallOptions
  ) : AbstractChannelStub<DocRpcServiceCallBackStub>(channel, callOptions) {

    /**
     * Returns Unit, so the result reaches the caller only through callback, never as a return
     * value. A new Metadata is built on every call, so no headers carry over from earlier calls.
     */
    fun getMyDocListSortType(
      request: RpcWedoc.Empty,
      callback: GrpcCallback<RpcWedoc.SortFileTypeValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getQrCodeForDoc(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<RpcWedoc.StringValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetQrCodeForDocMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getRedPointListMsg(
      request: RpcWedoc.CooperationDocConvReq,
      callback: GrpcCallback<RpcWedoc.StringListValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    /**
     * The request type is shared with getTopForCooperationDocConv and hideCooperationDocConv. The
     * descriptor picks which of the three the server runs.
     */
    fun getShieldForCooperationDocConv(
      request: RpcWedoc.MarkReadForCooperationDocConvReq,
      callback: GrpcCallback<RpcWedoc.BoolValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    /**
     * The request type is Empty, so the result depends only on the call itself and on callOptions.
     */
    fun getShouldShowTimelineWelcomePage(
      request: RpcWedoc.Empty,
      callback: GrpcCallback<RpcWedoc.BoolValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getSingleMindOrFlowUpgradeStateRpc(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<RpcWedoc.IntValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getSmartSheetTemplate(
      request: WeDocProto.LocalSmartSheetTemplateReq,
      callback: GrpcCallback<WeDocProto.LocalSmartSheetTemplateRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    /**
     * Same request and response types as getSmartSheetTemplate. Only
     * getGetSmartSheetTemplateCacheMethod tells the two calls apart, so keep this descriptor
     * pointing at the Cache method.
     */
    fun getSmartSheetTemplateCache(
      request: WeDocProto.LocalSmartSheetTemplateReq,
      callback: GrpcCallback<WeDocProto.LocalSmartSheetTemplateRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getTencentOfficeTypeByUrl(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<RpcWedoc.TencentOfficeTypeValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    /**
     * Shares its request and response types with getShieldForCooperationDocConv, so only the
     * descriptor separates the two.
     */
    fun getTopForCooperationDocConv(
      request: RpcWedoc.MarkReadForCooperationDocConvReq,
      callback: GrpcCallback<RpcWedoc.BoolValue>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getUserConfig(
      request: RpcWedoc.Empty,
      callback: GrpcCallback<WeDocProto.UserConfigRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetUserConfigMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWedriveFileToDocTaskResult(
      request: RpcWedoc.GetWedriveFileToDocTaskResultReq,
      callback: GrpcCallback<RpcWedoc.GetWedriveFileToDocTaskResultRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    /**
     * getWikiCatalogByFatherId, getWikiCatalogBySpaceId and getWikiMyJoinListBySpaceId all take a
     * StringValue and return WikiFileInfoListRsp. An id passed to the wrong one still compiles.
     */
    fun getWikiCatalogByFatherId(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiCatalogBySpaceId(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiCatalogToNode(
      request: RpcWedoc.GetWikiCatalogToNodeReq,
      callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiFileInfoRPC(
      request: DocWiki.GetWikiFileInfoReq,
      callback: GrpcCallback<DocWiki.GetWikiFileInfoRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiMyJoinListBySpaceId(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<RpcWedoc.WikiFileInfoListRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiSpaceInfoCache(
      request: RpcWedoc.StringValue,
      callback: GrpcCallback<DocWiki.WikiSpaceInfo>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiSpaceList(
      request: RpcWedoc.Empty,
      callback: GrpcCallback<DocWiki.WikiSpaceListRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiSpaceListMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    fun getWikiSpaceMemberCount(
      request: RpcWedoc.GetWikiSpaceMemberCountReq,
      callback: GrpcCallback<RpcWedoc.GetWikiSpaceMemberCountRsp>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )

    /**
     * The response type is Empty, so the callback receives no payload data.
     */
    fun hideCooperationDocConv(
      request: RpcWedoc.MarkReadForCooperationDocConvReq,
      callback: GrpcCallback<RpcWedoc.Empty>
    ): Unit =
      io.grpc.kotlin.extern.ClientCalls.h(
        channel,
        DocRpcServiceGrpc.getHideCooperationDocConvMethod(),
        request,
        callOptions,
        Metadata(),
        callback,
    )
  }
}
