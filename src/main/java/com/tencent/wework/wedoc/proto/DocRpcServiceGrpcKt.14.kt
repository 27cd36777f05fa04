package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import com.tencent.wework.wedoc.proto.DocRpcServiceGrpc.getServiceDescriptor
import io.grpc.ServerServiceDefinition
import io.grpc.ServerServiceDefinition.builder
import io.grpc.kotlin.ServerCalls.unaryServerMethodDefinition
import unnamed.CoroutineContextHolder

/**
 * Holds the coroutine server base for tcntdoc.DocRpcService. Every RPC is unary: one request
 * message in, one response out, each served by a suspend function. The base class passes its
 * constructor context to the holder, and each handler's coroutine runs with it. The default
 * EmptyCoroutineContext adds nothing. A server that needs a particular dispatcher or context
 * element must pass it when it constructs the subclass.
 */
public object DocRpcServiceGrpcKt {

  /**
   * Coroutine-based server base for tcntdoc.DocRpcService; every method fails with an
   * UNIMPLEMENTED status until it is overridden.
   */
  public abstract class DocRpcServiceCoroutineImplBase(
    coroutineContext: kotlin.coroutines.CoroutineContext = kotlin.coroutines.EmptyCoroutineContext
  ) : CoroutineContextHolder(coroutineContext) {
    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchAndGetDocUpdateMsgListRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchAndGetDocUpdateMsgListRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq): WeDocProto.UpdateListRsp = throw 
    /**
     * Throwing a StatusException ends the call with UNIMPLEMENTED and this description. Other
     * exceptions thrown from a handler reach the client as UNKNOWN. An override should return a
     * response, or throw its own StatusException to pick the code the client sees. The throw
     * expression has type Nothing, so the same body fits every return type in this class.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchAndGetDocUpdateMsgListRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocUpdateMsgListCacheRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocUpdateMsgListCacheRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.UpdateListRsp = throw 
    /**
     * The request is Empty. An implementation has nothing from the request message to vary its
     * answer by, and the same holds for every other method here that takes Empty.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocUpdateMsgListCacheRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchTencentDocDver.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchTencentDocDver(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue): WeDocProto.GetDocDverRsp = throw 
    /**
     * The request wraps a list of strings. An empty list is still a valid request message, so an
     * override has to decide what to return for it.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchTencentDocDver is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetSmartSheetTemplate.
     *
     * @param request The request from the client.
     */
    public open suspend fun getSmartSheetTemplate(request: WeDocProto.LocalSmartSheetTemplateReq): WeDocProto.LocalSmartSheetTemplateRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetSmartSheetTemplate is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchMyDocItemList.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchMyDocItemList(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.Empty = throw 
    /**
     * The response type is Empty. A caller learns only whether the call finished, or which status
     * it failed with; no data comes back in the response.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchMyDocItemList is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetMyDocItemList.
     *
     * @param request The request from the client.
     */
    public open suspend fun getMyDocItemList(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): QyDiskProto.FileItemList = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMyDocItemList is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocCollectionList.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchDocCollectionList(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.Empty = throw 
    /**
     * As with FetchMyDocItemList, the response is Empty, so success or failure is the only thing
     * the caller gets from this call.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocCollectionList is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocCollectionListCache.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocCollectionListCache(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): QyDiskProto.FileItemList = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocCollectionListCache is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocInfo.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchDocInfo(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchDocInfoReq): WeDocProto.DocInfoRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocInfo is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchUserConfig.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchUserConfig(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.UserConfigRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchUserConfig is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetFakeQQDocItemFromWikiSpaceInfo.
     *
     * @param request The request from the client.
     */
    public open suspend fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo): Tcntdoc.QQDocItem = throw 
    /**
     * The request is a WikiSpaceInfo from DocWiki and the response a QQDocItem from Tcntdoc. The
     * two types come from different proto packages, so the descriptor's marshallers must match
     * these exact classes.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFakeQQDocItemFromWikiSpaceInfo is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocCapacityDetailRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq): WeDocProto.DocCapacityDetailRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocCapacityDetailRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocCapacityDetailRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocCapacityDetailRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.DocCapacityDetailRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocCapacityDetailRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetFakeFileItemFromDocItem.
     *
     * @param request The request from the client.
     */
    public open suspend fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem): QyDiskProto.FileItem = throw 
    /**
     * This RPC and GetDocItemFromFileItem use the same two message types in opposite directions.
     * Overriding one does not make the other work; each still throws UNIMPLEMENTED until it is
     * overridden too.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFakeFileItemFromDocItem is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocItemFromFileItem.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocItemFromFileItem(request: QyDiskProto.FileItem): Tcntdoc.QQDocItem = throw 
    /**
     * This is the reverse of GetFakeFileItemFromDocItem. Its request is a FileItem and its
     * response a QQDocItem.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocItemFromFileItem is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocList.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocList(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetDocListReq): com.tencent.wework.wedoc.proto.RpcWedoc.GetDocListResp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocList is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchWikiCatalog.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchWikiCatalog(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchWikiCatalogReq): com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchWikiCatalog is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchWikiSpaceList.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchWikiSpaceList(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchWikiSpaceListReq): DocWiki.WikiSpaceListRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchWikiSpaceList is unimplemented").asException()

    /**
     * Returns the response to an RPC for
     * tcntdoc.DocRpcService.FetchDocInfoForCooperationDocConvWithDocId.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: com.tencent.wework.wedoc.proto.RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq): com.tencent.wework.wedoc.proto.RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocInfoForCooperationDocConvWithDocId is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocDiscussDataCache.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocDiscussDataCache(request: com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq): com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocDiscussDataCache is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.FetchDocDiscussData.
     *
     * @param request The request from the client.
     */
    public open suspend fun fetchDocDiscussData(request: com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq): com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.FetchDocDiscussData is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetDocWorklogUrlWithEnterSource.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocWorklogUrlWithEnterSource(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetDocWorklogUrlWithEnterSourceReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetDocWorklogUrlWithEnterSource is unimplemented").asException()

    /**
     * Returns the response to an RPC for
     * tcntdoc.DocRpcService.GenInfoForShareToWechatWithSecretAndAuth.
     *
     * @param request The request from the client.
     */
    public open suspend fun genInfoForShareToWechatWithSecretAndAuth(request: com.tencent.wework.wedoc.proto.RpcWedoc.GenInfoForShareWeChatReq): com.tencent.wework.wedoc.proto.RpcWedoc.GenInfoForShareWeChatRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenInfoForShareToWechatWithSecretAndAuth is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetFlowUpgradeStateFromCorpConfig.
     *
     * @param request The request from the client.
     */
    public open suspend fun getFlowUpgradeStateFromCorpConfig(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw 
    /**
     * The response is an IntValue wrapper. GetMindUpgradeStateFromCorpConfig and
     * GetSingleMindOrFlowUpgradeStateRpc also return IntValue, so the type alone does not show
     * which of these calls a value came from.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFlowUpgradeStateFromCorpConfig is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetMindUpgradeStateFromCorpConfig.
     *
     * @param request The request from the client.
     */
    public open suspend fun getMindUpgradeStateFromCorpConfig(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMindUpgradeStateFromCorpConfig is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GenerateDocTemplate.
     *
     * @param request The request from the client.
     */
    public open suspend fun generateDocTemplate(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): QyDiskProto.WWAddDocTplRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenerateDocTemplate is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetColdStartTemplate.
     *
     * @param request The request from the client.
     */
    public open suspend fun getColdStartTemplate(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.LocalColdStartTemplateRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetColdStartTemplate is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetJournalTransfromUrl.
     *
     * @param request The request from the client.
     */
    public open suspend fun getJournalTransfromUrl(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetJournalTransfromUrl is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetColdStartTemplateCache.
     *
     * @param request The request from the client.
     */
    public open suspend fun getColdStartTemplateCache(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): WeDocProto.LocalColdStartTemplateRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetColdStartTemplateCache is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetMyDocListSortType.
     *
     * @param request The request from the client.
     */
    public open suspend fun getMyDocListSortType(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.SortFileTypeValue = throw 
    /**
     * The response is a SortFileTypeValue wrapper message, not a bare enum or number. An override
     * must build that message.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMyDocListSortType is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetImportConvertTaskList.
     *
     * @param request The request from the client.
     */
    public open suspend fun getImportConvertTaskList(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetImportConvertTaskListReq): com.tencent.wework.wedoc.proto.RpcWedoc.GetImportConvertTaskListRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetImportConvertTaskList is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetSingleMindOrFlowUpgradeStateRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun getSingleMindOrFlowUpgradeStateRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetSingleMindOrFlowUpgradeStateRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GenShareLinkForCreater.
     *
     * @param request The request from the client.
     */
    public open suspend fun genShareLinkForCreater(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenShareLinkForCreater is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GenShareLinkForNoCreater.
     *
     * @param request The request from the client.
     */
    public open suspend fun genShareLinkForNoCreater(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenShareLinkForNoCreater is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.getRedPointListMsg.
     *
     * @param request The request from the client.
     */
    public open suspend fun getRedPointListMsg(request: com.tencent.wework.wedoc.proto.RpcWedoc.CooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue = throw 
    /**
     * This RPC's name starts with a lower-case letter, and the description keeps that exact
     * spelling. The name clients call comes from the method descriptor in DocRpcServiceGrpc, not
     * from this text or the Kotlin function name. Renaming the function alone therefore leaves the
     * wire name unchanged.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getRedPointListMsg is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.getLatestRedPointMsg.
     *
     * @param request The request from the client.
     */
    public open suspend fun getLatestRedPointMsg(request: com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw 
    /**
     * The service name here also starts lower-case, as in the descriptor. It takes the same
     * request type as GetCooperationDocConvUnreadCount and getShieldForCooperationDocConv, but
     * each RPC is separate and must be overridden on its own.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getLatestRedPointMsg is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.getDocConvMsgListRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun getDocConvMsgListRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq): com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue = throw 
    /**
     * The request message is GetDocConvMsgMsgListReq, spelled as in the generated message class.
     * The method name keeps its lower-case first letter.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getDocConvMsgListRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetCooperationDocConvUnreadCount.
     *
     * @param request The request from the client.
     */
    public open suspend fun getCooperationDocConvUnreadCount(request: com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.IntValue = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetCooperationDocConvUnreadCount is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetShouldShowTimelineWelcomePage.
     *
     * @param request The request from the client.
     */
    public open suspend fun getShouldShowTimelineWelcomePage(request: com.tencent.wework.wedoc.proto.RpcWedoc.Empty): com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetShouldShowTimelineWelcomePage is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.getShieldForCooperationDocConv.
     *
     * @param request The request from the client.
     */
    public open suspend fun getShieldForCooperationDocConv(request: com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq): com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue = throw 
    /**
     * Another lower-case service method name. The function returns a BoolValue, so an override
     * must always build a message, even for a plain true or false.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getShieldForCooperationDocConv is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetMeetingDocLoginToken.
     *
     * @param request The request from the client.
     */
    public open suspend fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq): GyLoginProto.LoginRsp = throw 
    /**
     * Unlike the other RPCs, this one takes and returns GyLoginProto messages. Its descriptor
     * therefore depends on that generated package as well.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetMeetingDocLoginToken is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetJournalConvidByTemplateId.
     *
     * @param request The request from the client.
     */
    public open suspend fun getJournalConvidByTemplateId(request: com.tencent.wework.tcntdoc2.proto.WeDocProto.GetJournalConvIdReq): com.tencent.wework.tcntdoc2.proto.WeDocProto.GetJournalConvIdRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetJournalConvidByTemplateId is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GetFormInfo.
     *
     * @param request The request from the client.
     */
    public open suspend fun getFormInfo(request: com.tencent.wework.tcntdoc2.proto.WeDocProto.GetFormInfoReq): com.tencent.wework.tcntdoc2.proto.WeDocProto.GetFormInfoRsp = throw 
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetFormInfo is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.GenRoomChatTicketRpc.
     *
     * @param request The request from the client.
     */
    public open suspend fun genRoomChatTicketRpc(request: com.tencent.wework.wedoc.proto.RpcWedoc.IntValue): com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp = throw 
    /**
     * The request is an IntValue wrapper message, while the response type comes from WeDocProto in
     * the tcntdoc2 package.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GenRoomChatTicketRpc is unimplemented").asException()

    /**
     * Returns the response to an RPC for tcntdoc.DocRpcService.getQrCodeForDoc.
     *
     * @param request The request from the client.
     */
    public open suspend fun getQrCodeForDoc(request: com.tencent.wework.wedoc.proto.RpcWedoc.StringValue): com.tencent.wework.wedoc.proto.RpcWedoc.StringValue = throw 
    /**
     * The description keeps the lower-case spelling of the service method name. Both the request
     * and the response are StringValue messages.
     */
    io.grpc.Status.UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getQrCodeForDoc is unimplemented").asException()

    /**
     * The builder starts from the service descriptor in DocRpcServiceGrpc, and grpc-java checks
     * every entry against it. addMethod rejects a method that belongs to another service, or whose
     * full name is already registered. build() throws IllegalStateException if any method in the
     * descriptor has no handler in this chain. So adding or removing an RPC means changing both
     * its open suspend function above and its addMethod entry here, in the same edit. Each
     * implementation is a reference bound to this instance, so a subclass override is what
     * actually runs. The function is final so a subclass cannot register a partial or different
     * set of handlers. Every entry passes the same context, which comes from the constructor
     * argument. Calls are routed by full method name, so the order of the entries does not change
     * which handler serves a call.
     */
    final override fun bindService(): ServerServiceDefinition = builder(getServiceDescriptor())
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod(),
      implementation = ::fetchAndGetDocUpdateMsgListRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocUpdateMsgListCacheRpcMethod(),
      implementation = ::getDocUpdateMsgListCacheRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchTencentDocDverMethod(),
      implementation = ::fetchTencentDocDver
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod(),
      implementation = ::getSmartSheetTemplate
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchMyDocItemListMethod(),
      implementation = ::fetchMyDocItemList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMyDocItemListMethod(),
      implementation = ::getMyDocItemList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocCollectionListMethod(),
      implementation = ::fetchDocCollectionList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod(),
      implementation = ::getDocCollectionListCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocInfoMethod(),
      implementation = ::fetchDocInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchUserConfigMethod(),
      implementation = ::fetchUserConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFakeQQDocItemFromWikiSpaceInfoMethod(),
      implementation = ::getFakeQQDocItemFromWikiSpaceInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod(),
      implementation = ::fetchDocCapacityDetailRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod(),
      implementation = ::getDocCapacityDetailRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFakeFileItemFromDocItemMethod(),
      implementation = ::getFakeFileItemFromDocItem
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocItemFromFileItemMethod(),
      implementation = ::getDocItemFromFileItem
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocListMethod(),
      implementation = ::getDocList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchWikiCatalogMethod(),
      implementation = ::fetchWikiCatalog
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchWikiSpaceListMethod(),
      implementation = ::fetchWikiSpaceList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod(),
      implementation = ::fetchDocInfoForCooperationDocConvWithDocId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod(),
      implementation = ::getDocDiscussDataCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getFetchDocDiscussDataMethod(),
      implementation = ::fetchDocDiscussData
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocWorklogUrlWithEnterSourceMethod(),
      implementation = ::getDocWorklogUrlWithEnterSource
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod(),
      implementation = ::genInfoForShareToWechatWithSecretAndAuth
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFlowUpgradeStateFromCorpConfigMethod(),
      implementation = ::getFlowUpgradeStateFromCorpConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMindUpgradeStateFromCorpConfigMethod(),
      implementation = ::getMindUpgradeStateFromCorpConfig
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenerateDocTemplateMethod(),
      implementation = ::generateDocTemplate
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetColdStartTemplateMethod(),
      implementation = ::getColdStartTemplate
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetJournalTransfromUrlMethod(),
      implementation = ::getJournalTransfromUrl
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod(),
      implementation = ::getColdStartTemplateCache
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMyDocListSortTypeMethod(),
      implementation = ::getMyDocListSortType
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetImportConvertTaskListMethod(),
      implementation = ::getImportConvertTaskList
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetSingleMindOrFlowUpgradeStateRpcMethod(),
      implementation = ::getSingleMindOrFlowUpgradeStateRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod(),
      implementation = ::genShareLinkForCreater
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod(),
      implementation = ::genShareLinkForNoCreater
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetRedPointListMsgMethod(),
      implementation = ::getRedPointListMsg
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetLatestRedPointMsgMethod(),
      implementation = ::getLatestRedPointMsg
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod(),
      implementation = ::getDocConvMsgListRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod(),
      implementation = ::getCooperationDocConvUnreadCount
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetShouldShowTimelineWelcomePageMethod(),
      implementation = ::getShouldShowTimelineWelcomePage
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetShieldForCooperationDocConvMethod(),
      implementation = ::getShieldForCooperationDocConv
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetMeetingDocLoginTokenMethod(),
      implementation = ::getMeetingDocLoginToken
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetJournalConvidByTemplateIdMethod(),
      implementation = ::getJournalConvidByTemplateId
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetFormInfoMethod(),
      implementation = ::getFormInfo
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod(),
      implementation = ::genRoomChatTicketRpc
    ))
      .addMethod(unaryServerMethodDefinition(
      context = this.context,
      descriptor = DocRpcServiceGrpc.getGetQrCodeForDocMethod(),
      implementation = ::getQrCodeForDoc
    )).build()
  }
}
