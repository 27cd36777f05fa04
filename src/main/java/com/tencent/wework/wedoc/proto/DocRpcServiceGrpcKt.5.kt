package com.tencent.wework.wedoc.proto

import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls

import unnamed.AbstractChannelStub
import unnamed.RpcResult
import unnamed.Metadata

// Each call is a suspending function that delegates to ClientCalls with the stub's
// channel and call options and empty headers, returning the response as an RpcResult.

/**
 * Holder for Kotlin coroutine-based client stubs for DocRpcService.
 */
object DocRpcServiceGrpcKt {
  /**
   * The annotation ties this stub to DocRpcServiceGrpc, whose getters supply every method
   * descriptor below. The Kotlin function name is never sent, so renaming a function leaves the
   * remote call unchanged.
   */
  @StubFor(DocRpcServiceGrpc::class)
  class DocRpcServiceResultStub : AbstractChannelStub<DocRpcServiceResultStub> {
    /**
     * Each call builds a fresh Metadata, so headers never carry over from one call to the next.
     * Both request and response here are RpcWedoc.Empty, so the RpcResult reports only the
     * outcome, with no data from the server.
     */
    suspend fun fetchMyDocItemList(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun docGetApplyPermissions(request: WeDocProto.GetApplyPermissionsReq): RpcResult<WeDocProto.GetApplyPermissionsRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchAndGetDocUpdateMsgListRpc(request: RpcWedoc.FetchAndGetDocUpdateMsgListReq): RpcResult<WeDocProto.UpdateListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchWikiCatalog(request: RpcWedoc.FetchWikiCatalogReq): RpcResult<RpcWedoc.WikiFileInfoListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchDocInfo(request: RpcWedoc.FetchDocInfoReq): RpcResult<WeDocProto.DocInfoRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocInfoMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * The request is a bare RpcWedoc.StringValue, the same wrapper the share-link calls take. A
     * string meant for one of those calls still compiles when passed here.
     */
    suspend fun generateDocTemplate(request: RpcWedoc.StringValue): RpcResult<QyDiskProto.WWAddDocTplRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * The request is RpcWedoc.Empty, so the call carries no parameters. Any variation in the
     * response cannot come from the request.
     */
    suspend fun getColdStartTemplate(request: RpcWedoc.Empty): RpcResult<WeDocProto.LocalColdStartTemplateRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq): RpcResult<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * This call and genShareLinkForNoCreater share the same request and response types and differ
     * only in the descriptor getter. The compiler cannot catch a call made to the wrong one.
     */
    suspend fun genShareLinkForCreater(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.GenShareLinkResp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchDocDiscussData(request: DocCommentProto.DiscussListReq): RpcResult<DocCommentProto.DiscussListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun docCheckCollectionTaskRpc(request: WeDocProto.DocCheckCollectionTaskReq): RpcResult<WeDocProto.DocCheckCollectionTaskRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchWikiSpaceList(request: RpcWedoc.FetchWikiSpaceListReq): RpcResult<DocWiki.WikiSpaceListRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * This uses the same types as genShareLinkForCreater. Only the descriptor getter decides which
     * server method runs.
     */
    suspend fun genShareLinkForNoCreater(request: RpcWedoc.StringValue): RpcResult<RpcWedoc.GenShareLinkResp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * Like fetchMyDocItemList, this sends and receives RpcWedoc.Empty. Callers get nothing back
     * beyond the RpcResult outcome.
     */
    suspend fun fetchDocCollectionList(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun genInfoForShareToWechatWithSecretAndAuth(request: RpcWedoc.GenInfoForShareWeChatReq): RpcResult<RpcWedoc.GenInfoForShareWeChatRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchUserConfig(request: RpcWedoc.Empty): RpcResult<WeDocProto.UserConfigRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchUserConfigMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun docMemberOpt(request: DocMemberProto.DocMemberMgrReq): RpcResult<DocMemberProto.DocMemberMgrRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocMemberOptMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * All values travel together in one RpcWedoc.StringListValue message. A single GetDocDverRsp
     * answers the whole list.
     */
    suspend fun fetchTencentDocDver(request: RpcWedoc.StringListValue): RpcResult<WeDocProto.GetDocDverRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq): RpcResult<WeDocProto.DocCapacityDetailRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun docCollectionOperation(request: WeDocProto.DocCollectionReq): RpcResult<WeDocProto.DocCollectionRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocCollectionOperationMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    suspend fun docShareOpt(request: WeDocProto.DocShareReq): RpcResult<WeDocProto.DocShareRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocShareOptMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * The response type is RpcWedoc.Empty, so only the RpcResult tells the caller whether the call
     * succeeded.
     */
    suspend fun docOssLog(request: QyDiskOssLogProto.WedocOssLogReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getDocOssLogMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
    /**
     * The integer argument is wrapped in RpcWedoc.IntValue rather than passed as a plain Int,
     * because the descriptor expects a message type.
     */
    suspend fun genRoomChatTicketRpc(request: RpcWedoc.IntValue): RpcResult<WeDocProto.GenRoomChatTicketRsp> = ClientCalls.i(
      channel = channel,
      method = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
      request = request,
      callOptions = callOptions,
      headers = Metadata()
    )
  }
}
