/*
 * Declares the coroutine server base for the wedoc.svr.DocRpcService gRPC service as an abstract
 * class nested in a holder object. Each RPC is an open suspend function that takes one request
 * message and returns one response message. The message types come from RpcWedoc, WeDocProto,
 * DocWiki, DocCommentProto, DocMemberProto, QyDiskProto, QyDiskOssLogProto, GyLoginProto and
 * Tcntdoc. The default bodies share no state and need no call order: each throws a StatusException
 * whose description names the fully qualified method. An implementation subclasses the base,
 * overrides the methods it serves, and passes a CoroutineContext, which
 * AbstractCoroutineServerImpl uses to run server methods.
 */
package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.gylogin.proto.GyLoginProto
import com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocMemberProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import io.grpc.kotlin.AbstractCoroutineServerImpl
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Holder object whose single member is the abstract base class, so code refers to it as
 * DocRpcServiceGrpcKt.DocRpcServiceCoroutineImplBase.
 */
object DocRpcServiceGrpcKt {
  // Server-side base for DocRpcService: every RPC fails with UNIMPLEMENTED until a subclass overrides it.
  abstract class DocRpcServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext
  ) : AbstractCoroutineServerImpl(coroutineContext) {
    /**
     * Because throw has type Nothing, the same expression body compiles against every return type
     * below. An override must return a built response message, since none of the signatures allow
     * null.
     */
    open suspend fun getDocWorklogUrlWithEnterSource(request: RpcWedoc.GetDocWorklogUrlWithEnterSourceReq): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocWorklogUrlWithEnterSource is unimplemented"))

    /**
     * The description embeds the service-qualified, capitalized RPC name, so a client that
     * receives UNIMPLEMENTED can tell which method has no override.
     */
    open suspend fun checkDocOverCapacity(request: RpcWedoc.CheckDocOverCapacityReq): RpcWedoc.CheckDocOverCapacityResp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.CheckDocOverCapacity is unimplemented"))

    /**
     * The answer is wrapped in RpcWedoc.IntValue rather than returned as a bare Int, because every
     * method here exchanges whole messages in both directions.
     */
    open suspend fun convertDocTypeToTopicType(request: RpcWedoc.ConvertDocTypeToTopicTypeReq): RpcWedoc.IntValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.ConvertDocTypeToTopicType is unimplemented"))

    open suspend fun convertForwardMessagesWrapperToJsonString(request: RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq): RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.ConvertForwardMessagesWrapperToJsonString is unimplemented"))

    /**
     * Takes only a StringValue and returns Empty, so an override reports failure by throwing, for
     * example a StatusException with a non-OK status, not through the response.
     */
    open suspend fun deleteOneDoc(request: RpcWedoc.StringValue): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DeleteOneDoc is unimplemented"))

    open suspend fun disableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DisableDocOfflinePacketRpc is unimplemented"))

    /**
     * The request and response come from WeDocProto rather than RpcWedoc; each method declares its
     * own pair of message types, so families can differ from method to method.
     */
    open suspend fun docApprovePermissions(request: WeDocProto.ApprovePermissionsReq): WeDocProto.ApprovePermissionsRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocApprovePermissions is unimplemented"))

    open suspend fun docCheckCollectionTaskRpc(request: WeDocProto.DocCheckCollectionTaskReq): WeDocProto.DocCheckCollectionTaskRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocCheckCollectionTaskRpc is unimplemented"))

    open suspend fun docCollectionOperation(request: WeDocProto.DocCollectionReq): WeDocProto.DocCollectionRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocCollectionOperation is unimplemented"))

    open suspend fun docGetApplyPermissions(request: WeDocProto.GetApplyPermissionsReq): WeDocProto.GetApplyPermissionsRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocGetApplyPermissions is unimplemented"))

    /**
     * This is the only RPC here that uses DocMemberProto types.
     */
    open suspend fun docMemberOpt(request: DocMemberProto.DocMemberMgrReq): DocMemberProto.DocMemberMgrRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocMemberOpt is unimplemented"))

    /**
     * This is the only RPC here that takes a QyDiskOssLogProto request; like the other
     * Empty-returning calls, it carries nothing back.
     */
    open suspend fun docOssLog(request: QyDiskOssLogProto.WedocOssLogReq): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocOssLog is unimplemented"))

    open suspend fun docShareOpt(request: WeDocProto.DocShareReq): WeDocProto.DocShareRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.DocShareOpt is unimplemented"))

    /**
     * Returns the same WeDocProto.UpdateListRsp as getDocUpdateMsgListCacheRpc, so overrides of
     * both can build their responses the same way.
     */
    open suspend fun fetchAndGetDocUpdateMsgListRpc(request: RpcWedoc.FetchAndGetDocUpdateMsgListReq): WeDocProto.UpdateListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchAndGetDocUpdateMsgListRpc is unimplemented"))

    /**
     * Shares DocCapacityDetailRsp with getDocCapacityDetailRpc, which takes Empty instead of a
     * DocCapacityDetailReq.
     */
    open suspend fun fetchDocCapacityDetailRpc(request: WeDocProto.DocCapacityDetailReq): WeDocProto.DocCapacityDetailRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchDocCapacityDetailRpc is unimplemented"))

    /**
     * Has the same request and response types as getDocDiscussDataCache, so one override can
     * delegate to the other without converting messages.
     */
    open suspend fun fetchDocDiscussData(request: DocCommentProto.DiscussListReq): DocCommentProto.DiscussListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchDocDiscussData is unimplemented"))

    /**
     * The request comes from RpcWedoc while the response is a WeDocProto.DocInfoRsp.
     */
    open suspend fun fetchDocInfo(request: RpcWedoc.FetchDocInfoReq): WeDocProto.DocInfoRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchDocInfo is unimplemented"))

    open suspend fun fetchDocInfoForCooperationDocConvWithDocId(request: RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq): RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchDocInfoForCooperationDocConvWithDocId is unimplemented"))

    open suspend fun fetchWikiCatalog(request: RpcWedoc.FetchWikiCatalogReq): RpcWedoc.WikiFileInfoListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchWikiCatalog is unimplemented"))

    /**
     * Takes an RpcWedoc request but answers with a DocWiki.WikiSpaceListRsp.
     */
    open suspend fun fetchWikiSpaceList(request: RpcWedoc.FetchWikiSpaceListReq): DocWiki.WikiSpaceListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchWikiSpaceList is unimplemented"))

    open suspend fun genInfoForShareToWechatWithSecretAndAuth(request: RpcWedoc.GenInfoForShareWeChatReq): RpcWedoc.GenInfoForShareWeChatRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GenInfoForShareToWechatWithSecretAndAuth is unimplemented"))

    /**
     * The request is a bare IntValue, so the signature puts no limit on the integer; an override
     * must handle any value, including zero and negatives.
     */
    open suspend fun genRoomChatTicketRpc(request: RpcWedoc.IntValue): WeDocProto.GenRoomChatTicketRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GenRoomChatTicketRpc is unimplemented"))

    /**
     * genShareLinkForCreater and genShareLinkForNoCreater declare identical types; only the method
     * name and the description text differ.
     */
    open suspend fun genShareLinkForCreater(request: RpcWedoc.StringValue): RpcWedoc.GenShareLinkResp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GenShareLinkForCreater is unimplemented"))

    open suspend fun genShareLinkForNoCreater(request: RpcWedoc.StringValue): RpcWedoc.GenShareLinkResp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GenShareLinkForNoCreater is unimplemented"))

    open suspend fun getDocConvMsgListRpc(request: RpcWedoc.GetDocConvMsgMsgListReq): RpcWedoc.StringListValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocConvMsgListRpc is unimplemented"))

    /**
     * Takes Empty, so whatever it returns cannot depend on request fields and must come from
     * server-side state.
     */
    open suspend fun getDocCollectionListCache(request: RpcWedoc.Empty): QyDiskProto.FileItemList = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocCollectionListCache is unimplemented"))

    open suspend fun getDocDiscussDataCache(request: DocCommentProto.DiscussListReq): DocCommentProto.DiscussListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocDiscussDataCache is unimplemented"))

    /**
     * Maps a QyDiskProto.FileItem to a Tcntdoc.QQDocItem; getFakeFileItemFromDocItem declares the
     * reverse pair of types.
     */
    open suspend fun getDocItemFromFileItem(request: QyDiskProto.FileItem): Tcntdoc.QQDocItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocItemFromFileItem is unimplemented"))

    open suspend fun getDocList(request: RpcWedoc.GetDocListReq): RpcWedoc.GetDocListResp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocList is unimplemented"))

    open suspend fun getDocUpdateMsgListCacheRpc(request: RpcWedoc.Empty): WeDocProto.UpdateListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocUpdateMsgListCacheRpc is unimplemented"))

    open suspend fun getFakeFileItemFromDocItem(request: Tcntdoc.QQDocItem): QyDiskProto.FileItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetFakeFileItemFromDocItem is unimplemented"))

    /**
     * Also yields a Tcntdoc.QQDocItem, as getDocItemFromFileItem does, but from a
     * DocWiki.WikiSpaceInfo.
     */
    open suspend fun getFakeQQDocItemFromWikiSpaceInfo(request: DocWiki.WikiSpaceInfo): Tcntdoc.QQDocItem = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetFakeQQDocItemFromWikiSpaceInfo is unimplemented"))

    /**
     * This method and getMindUpgradeStateFromCorpConfig both take Empty and return IntValue;
     * getSingleMindOrFlowUpgradeStateRpc returns the same type but adds a StringValue input.
     */
    open suspend fun getFlowUpgradeStateFromCorpConfig(request: RpcWedoc.Empty): RpcWedoc.IntValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetFlowUpgradeStateFromCorpConfig is unimplemented"))

    open suspend fun getFormInfo(request: WeDocProto.GetFormInfoReq): WeDocProto.GetFormInfoRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetFormInfo is unimplemented"))

    open suspend fun getJournalConvidByTemplateId(request: WeDocProto.GetJournalConvIdReq): WeDocProto.GetJournalConvIdRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetJournalConvidByTemplateId is unimplemented"))

    /**
     * getLatestRedPointMsg, getShieldForCooperationDocConv, getTopForCooperationDocConv and
     * getCooperationDocConvUnreadCount all take MarkReadForCooperationDocConvReq, so one request
     * value can be passed to each of them.
     */
    open suspend fun getLatestRedPointMsg(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetLatestRedPointMsg is unimplemented"))

    /**
     * This is the only RPC that uses GyLoginProto messages, for both its request and its response.
     */
    open suspend fun getMeetingDocLoginToken(request: GyLoginProto.LoginReq): GyLoginProto.LoginRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetMeetingDocLoginToken is unimplemented"))

    open suspend fun getMindUpgradeStateFromCorpConfig(request: RpcWedoc.Empty): RpcWedoc.IntValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetMindUpgradeStateFromCorpConfig is unimplemented"))

    /**
     * Returns the same QyDiskProto.FileItemList type as getDocCollectionListCache.
     */
    open suspend fun getMyDocItemList(request: RpcWedoc.Empty): QyDiskProto.FileItemList = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetMyDocItemList is unimplemented"))

    open suspend fun getMyDocListSortType(request: RpcWedoc.Empty): RpcWedoc.SortFileTypeValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetMyDocListSortType is unimplemented"))

    open suspend fun getQrCodeForDoc(request: RpcWedoc.StringValue): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetQrCodeForDoc is unimplemented"))

    /**
     * Takes CooperationDocConvReq, unlike the nearby cooperation-conv queries, which take
     * MarkReadForCooperationDocConvReq.
     */
    open suspend fun getRedPointListMsg(request: RpcWedoc.CooperationDocConvReq): RpcWedoc.StringListValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetRedPointListMsg is unimplemented"))

    open suspend fun getShieldForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.BoolValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetShieldForCooperationDocConv is unimplemented"))

    open suspend fun getShouldShowTimelineWelcomePage(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetShouldShowTimelineWelcomePage is unimplemented"))

    open suspend fun getSingleMindOrFlowUpgradeStateRpc(request: RpcWedoc.StringValue): RpcWedoc.IntValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetSingleMindOrFlowUpgradeStateRpc is unimplemented"))

    /**
     * Returns a TencentOfficeTypeValue wrapper; the values it can hold are set by that message,
     * not by this signature.
     */
    open suspend fun getTencentOfficeTypeByUrl(request: RpcWedoc.StringValue): RpcWedoc.TencentOfficeTypeValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetTencentOfficeTypeByUrl is unimplemented"))

    open suspend fun getTopForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.BoolValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetTopForCooperationDocConv is unimplemented"))

    /**
     * Has the same request and response types as fetchUserConfig.
     */
    open suspend fun getUserConfig(request: RpcWedoc.Empty): WeDocProto.UserConfigRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetUserConfig is unimplemented"))

    /**
     * Shares LocalColdStartTemplateRsp with getColdStartTemplate, and both take Empty.
     */
    open suspend fun getColdStartTemplateCache(request: RpcWedoc.Empty): WeDocProto.LocalColdStartTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetColdStartTemplateCache is unimplemented"))

    /**
     * Nothing in this base orders the calls among the Wedrive file-to-doc task methods, so an
     * override must cope with being called at any time.
     */
    open suspend fun getWedriveFileToDocTaskResult(request: RpcWedoc.GetWedriveFileToDocTaskResultReq): RpcWedoc.GetWedriveFileToDocTaskResultRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetWedriveFileToDocTaskResult is unimplemented"))

    open suspend fun checkWikiAuth(request: DocWiki.CheckWikiAuthReq): DocWiki.CheckWikiAuthRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.CheckWikiAuth is unimplemented"))

    /**
     * Takes a StringListValue, so one call can carry several strings, while each of the two
     * addPDFConvertTask methods returns a single StringValue.
     */
    open suspend fun cancelPDFConvertTask(request: RpcWedoc.StringListValue): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.CancelPDFConvertTask is unimplemented"))

    open suspend fun addFileToWiki(request: DocWiki.AddFileToWikiReq): DocWiki.AddFileToWikiRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.AddFileToWiki is unimplemented"))

    /**
     * This request comes from WeDocProto, while the request of the ByLocalPath variant comes from
     * RpcWedoc; both methods return StringValue.
     */
    open suspend fun addPDFConvertTaskByFileId(request: WeDocProto.AddPdfConvertTaskReq): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.AddPDFConvertTaskByFileId is unimplemented"))

    open suspend fun addPDFConvertTaskByLocalPath(request: RpcWedoc.AddPDFConvertTaskByLocalPathReq): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.AddPDFConvertTaskByLocalPath is unimplemented"))

    open suspend fun cancelImportWedriveFileToDocTask(request: RpcWedoc.StringValue): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.CancelImportWedriveFileToDocTask is unimplemented"))

    open suspend fun checkJournalStatisticUrlRpc(request: RpcWedoc.StringValue): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.CheckJournalStatisticUrlRpc is unimplemented"))

    /**
     * Takes Empty and returns Empty, so no data travels either way and only the call's status
     * tells the caller whether it worked.
     */
    open suspend fun clearWedriveFileToDocTaskReportMark(request: RpcWedoc.Empty): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.ClearWedriveFileToDocTaskReportMark is unimplemented"))

    open suspend fun createWedriveFileToDocTask(request: RpcWedoc.CreateWedriveFileToDocTaskReq): RpcWedoc.CreateWedriveFileToDocTaskRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.CreateWedriveFileToDocTask is unimplemented"))

    /**
     * Returns Empty while getDocCollectionListCache returns a FileItemList, so this response
     * itself carries no list.
     */
    open suspend fun fetchDocCollectionList(request: RpcWedoc.Empty): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchDocCollectionList is unimplemented"))

    /**
     * Likewise returns Empty, unlike getMyDocItemList, whose response is a FileItemList.
     */
    open suspend fun fetchMyDocItemList(request: RpcWedoc.Empty): RpcWedoc.Empty = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchMyDocItemList is unimplemented"))

    /**
     * Takes a StringListValue, so one request can name several strings, and answers with a single
     * GetDocDverRsp.
     */
    open suspend fun fetchTencentDocDver(request: RpcWedoc.StringListValue): WeDocProto.GetDocDverRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchTencentDocDver is unimplemented"))

    open suspend fun fetchUserConfig(request: RpcWedoc.Empty): WeDocProto.UserConfigRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.FetchUserConfig is unimplemented"))

    /**
     * Crosses message families, taking an RpcWedoc.StringValue and returning a
     * QyDiskProto.WWAddDocTplRsp.
     */
    open suspend fun generateDocTemplate(request: RpcWedoc.StringValue): QyDiskProto.WWAddDocTplRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GenerateDocTemplate is unimplemented"))

    open suspend fun getColdStartTemplate(request: RpcWedoc.Empty): WeDocProto.LocalColdStartTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetColdStartTemplate is unimplemented"))

    /**
     * Answers with an IntValue for the same request type that getTopForCooperationDocConv and
     * getShieldForCooperationDocConv take.
     */
    open suspend fun getCooperationDocConvUnreadCount(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.IntValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetCooperationDocConvUnreadCount is unimplemented"))

    open suspend fun getDocCapacityDetailRpc(request: RpcWedoc.Empty): WeDocProto.DocCapacityDetailRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetDocCapacityDetailRpc is unimplemented"))

    open suspend fun getImportConvertTaskList(request: RpcWedoc.GetImportConvertTaskListReq): RpcWedoc.GetImportConvertTaskListRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetImportConvertTaskList is unimplemented"))

    open suspend fun getJournalTransfromUrl(request: RpcWedoc.StringValue): RpcWedoc.StringValue = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetJournalTransfromUrl is unimplemented"))

    /**
     * Has the same request and response types as getSmartSheetTemplateCache below, so one response
     * builder can serve both overrides.
     */
    open suspend fun getSmartSheetTemplate(request: WeDocProto.LocalSmartSheetTemplateReq): WeDocProto.LocalSmartSheetTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetSmartSheetTemplate is unimplemented"))

    /**
     * This is the last RPC of the base. Like the rest, an override must keep the suspend modifier
     * and the exact message types, or it will not override the open method and the throwing
     * default stays in place.
     */
    open suspend fun getSmartSheetTemplateCache(request: WeDocProto.LocalSmartSheetTemplateReq): WeDocProto.LocalSmartSheetTemplateRsp = throw StatusException(UNIMPLEMENTED.withDescription("Method wedoc.svr.DocRpcService.GetSmartSheetTemplateCache is unimplemented"))
  }
}
