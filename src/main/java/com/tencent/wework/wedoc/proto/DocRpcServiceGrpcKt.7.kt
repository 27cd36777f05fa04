package com.tencent.wework.wedoc.proto

import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.ClientChannel
import unnamed.RpcResult
import unnamed.k5h
import unnamed.s5h

/**
 * Holds the coroutine client stubs for DocRpcService. The object itself keeps no state.
 */
public object DocRpcServiceGrpcKt {
  // Stub for DocRpcService whose suspending calls return each response wrapped in an RpcResult.
  @StubFor(DocRpcServiceGrpc::class)
  public class DocRpcServiceResultStub constructor(
    channel: ClientChannel,
    callOptions: k5h
  ) : AbstractChannelStub<DocRpcServiceResultStub>(channel, callOptions) {
    /**
     * Every call passes the stub's own channel and callOptions, so options set on this stub apply
     * to all calls it makes. Each call also gets a newly created s5h(), so no call shares that
     * instance with another.
     */
    public suspend fun getRedPointListMsg(request: RpcWedoc.CooperationDocConvReq): RpcResult<RpcWedoc.StringListValue> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * The get-top, hide and this call all take MarkReadForCooperationDocConvReq. The compiler
     * cannot catch a request meant for one of them being sent to another.
     */
    public suspend
        fun getShieldForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.BoolValue>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * Takes RpcWedoc.Empty, so the answer can depend only on the call context and server state,
     * never on request fields.
     */
    public suspend fun getShouldShowTimelineWelcomePage(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getSingleMindOrFlowUpgradeStateRpc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.IntValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * This and getSmartSheetTemplateCache have identical request and response types. Only the
     * method descriptor tells them apart, so swapping the getters would quietly call the other
     * RPC.
     */
    public suspend fun getSmartSheetTemplate(request: WeDocProto.LocalSmartSheetTemplateReq):
        RpcResult<WeDocProto.LocalSmartSheetTemplateRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getSmartSheetTemplateCache(request: WeDocProto.LocalSmartSheetTemplateReq): RpcResult<WeDocProto.LocalSmartSheetTemplateRsp>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetSmartSheetTemplateCacheMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * The URL travels as a bare StringValue, and nothing here checks or normalises it before it is
     * sent.
     */
    public suspend fun getTencentOfficeTypeByUrl(request: RpcWedoc.StringValue):
        RpcResult<RpcWedoc.TencentOfficeTypeValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getTopForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.BoolValue>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend fun getUserConfig(request: RpcWedoc.Empty): RpcResult<WeDocProto.UserConfigRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetUserConfigMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getWedriveFileToDocTaskResult(request: RpcWedoc.GetWedriveFileToDocTaskResultReq):
        RpcResult<RpcWedoc.GetWedriveFileToDocTaskResultRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * The father-id, space-id and my-join-list calls all take a bare StringValue. Passing a space
     * id where a father id is expected still compiles.
     */
    public suspend fun getWikiCatalogByFatherId(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.WikiFileInfoListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend fun getWikiCatalogBySpaceId(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.WikiFileInfoListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getWikiCatalogToNode(request: RpcWedoc.GetWikiCatalogToNodeReq): RpcResult<RpcWedoc.WikiFileInfoListRsp>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend fun getWikiFileInfoRPC(request: DocWiki.GetWikiFileInfoReq):
        RpcResult<DocWiki.GetWikiFileInfoRsp> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getWikiMyJoinListBySpaceId(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.WikiFileInfoListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * Same StringValue input as the catalog calls, but the result type is DocWiki.WikiSpaceInfo
     * rather than a file list.
     */
    public suspend fun getWikiSpaceInfoCache(request: RpcWedoc.StringValue): RpcResult<DocWiki.WikiSpaceInfo>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend fun getWikiSpaceList(request: RpcWedoc.Empty): RpcResult<DocWiki.WikiSpaceListRsp> =
        ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiSpaceListMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun getWikiSpaceMemberCount(request: RpcWedoc.GetWikiSpaceMemberCountReq): RpcResult<RpcWedoc.GetWikiSpaceMemberCountRsp>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod(),
      request,
      callOptions,
      s5h(),
    )

    /**
     * Returns RpcWedoc.Empty, so callers can learn only success or failure from the wrapping
     * RpcResult.
     */
    public suspend
        fun hideCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.Empty>
        = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getHideCooperationDocConvMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq):
        RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend fun isMeetingAppOpen(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsMeetingAppOpenMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod(),
      request,
      callOptions,
      s5h(),
    )

    public suspend
        fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
      channel,
      DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod(),
      request,
      callOptions,
      s5h(),
    )
  }
}
