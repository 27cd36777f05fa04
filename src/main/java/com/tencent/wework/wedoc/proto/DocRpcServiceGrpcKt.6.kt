package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls

import unnamed.AbstractChannelStub
import unnamed.RpcResult
import unnamed.Metadata

object DocRpcServiceGrpcKt {
  // Coroutine stub for the doc service. Each function below issues one unary RPC through the
  // channel and call options of the stub and returns its result wrapped in a RpcResult.
  @StubFor(DocRpcServiceGrpc::class)
  class DocRpcServiceResultStub : AbstractChannelStub<DocRpcServiceResultStub>() {
    /**
     * A fresh Metadata() is built for every call here and below, so headers added to one request
     * never carry over to another.
     */
    suspend fun getDocItemFromFileItem(request: QyDiskProto.FileItem): RpcResult<Tcntdoc.QQDocItem>
        = ClientCalls.i(channel, DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(), request,
        callOptions, Metadata())

    suspend fun docUrlToDocItem(request: Wedoc.DocConv):
        RpcResult<Tcntdoc.QQDocItem> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getDocUrlToDocItemMethod(), request, callOptions, Metadata())

    /**
     * The request is a bare RpcWedoc.StringValue, so the caller passes only the URL text and
     * nothing else.
     */
    suspend fun wiKiUrlToQQDocWikiLocalInfo(request: RpcWedoc.StringValue):
        RpcResult<DocWiki.QQDocWikiLocalInfo> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getWiKiUrlToQQDocWikiLocalInfoMethod(), request, callOptions, Metadata())

    suspend fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem):
        RpcResult<QyDiskProto.FileItem> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(), request, callOptions, Metadata())

    suspend fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo):
        RpcResult<Tcntdoc.QQDocItem> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(), request, callOptions,
        Metadata())

    /**
     * The request is RpcWedoc.Empty, so every call sends the same request; the reply depends on
     * nothing the caller passes. The other calls taking RpcWedoc.Empty follow the same rule.
     */
    suspend fun getDocUpdateMsgListCacheRpc(request: RpcWedoc.Empty):
        RpcResult<WeDocProto.UpdateListRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod(), request, callOptions, Metadata())

    suspend fun getDocCollectionListCache(request: RpcWedoc.Empty):
        RpcResult<QyDiskProto.FileItemList> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(), request, callOptions, Metadata())

    suspend fun getDocDiscussDataCache(request: DocCommentProto.DiscussListReq):
        RpcResult<DocCommentProto.DiscussListRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(), request, callOptions, Metadata())

    suspend fun getColdStartTemplateCache(request: RpcWedoc.Empty):
        RpcResult<WeDocProto.LocalColdStartTemplateRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(), request, callOptions, Metadata())

    suspend fun getJournalConvidByTemplateId(request: WeDocProto.GetJournalConvIdReq):
        RpcResult<WeDocProto.GetJournalConvIdRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(), request, callOptions, Metadata())

    suspend fun getImportConvertTaskList(request: RpcWedoc.GetImportConvertTaskListReq):
        RpcResult<RpcWedoc.GetImportConvertTaskListRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetImportConvertTaskListMethod(), request, callOptions, Metadata())

    suspend fun getMyDocListSortType(request: RpcWedoc.Empty):
        RpcResult<RpcWedoc.SortFileTypeValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(), request, callOptions, Metadata())

    suspend fun getJournalTransfromUrl(request: RpcWedoc.StringValue):
        RpcResult<RpcWedoc.StringValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(), request, callOptions, Metadata())

    suspend fun getMyDocItemList(request: RpcWedoc.Empty): RpcResult<QyDiskProto.FileItemList> =
        ClientCalls.i(channel, DocRpcServiceGrpc.getGetMyDocItemListMethod(), request, callOptions,
        Metadata())

    suspend fun getFlowUpgradeStateFromCorpConfig(request: RpcWedoc.Empty):
        RpcResult<RpcWedoc.IntValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(), request, callOptions,
        Metadata())

    suspend fun getMindUpgradeStateFromCorpConfig(request: RpcWedoc.Empty):
        RpcResult<RpcWedoc.IntValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(), request, callOptions,
        Metadata())

    suspend fun getDocWorklogUrlWithEnterSource(request: RpcWedoc.GetDocWorklogUrlWithEnterSourceReq):
        RpcResult<RpcWedoc.StringValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(), request, callOptions,
        Metadata())

    /**
     * This call shares its request type with getCooperationDocConvUnreadCount. One request can
     * feed both calls, but changing that message changes what both send.
     */
    suspend fun getLatestRedPointMsg(request: RpcWedoc.MarkReadForCooperationDocConvReq):
        RpcResult<RpcWedoc.StringValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(), request, callOptions, Metadata())

    suspend fun getDocConvMsgListRpc(request: RpcWedoc.GetDocConvMsgMsgListReq):
        RpcResult<RpcWedoc.StringListValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(), request, callOptions, Metadata())

    /**
     * Unlike the other calls, this one takes a GyLoginProto request and returns a GyLoginProto
     * reply rather than a doc message.
     */
    suspend fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq): RpcResult<
        GyLoginProto.LoginRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(), request, callOptions, Metadata())

    suspend fun getCooperationDocConvUnreadCount(request: RpcWedoc.MarkReadForCooperationDocConvReq):
        RpcResult<RpcWedoc.IntValue> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(), request, callOptions,
        Metadata())

    suspend fun getFormInfo(request: WeDocProto.GetFormInfoReq):
        RpcResult<WeDocProto.GetFormInfoRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetFormInfoMethod(), request, callOptions, Metadata())

    suspend fun getDocCapacityDetailRpc(request: RpcWedoc.Empty):
        RpcResult<WeDocProto.DocCapacityDetailRsp> = ClientCalls.i(channel,
        DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(), request, callOptions, Metadata())

    suspend fun getDocList(request: RpcWedoc.GetDocListReq): RpcResult<RpcWedoc.GetDocListResp> =
        ClientCalls.i(channel, DocRpcServiceGrpc.getGetDocListMethod(), request, callOptions,
        Metadata())

    /**
     * Both request and reply are RpcWedoc.StringValue, so the types alone don't separate the input
     * text from the returned one.
     */
    suspend fun getQrCodeForDoc(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.StringValue> =
        ClientCalls.i(channel, DocRpcServiceGrpc.getGetQrCodeForDocMethod(), request, callOptions,
        Metadata())
  }
}
