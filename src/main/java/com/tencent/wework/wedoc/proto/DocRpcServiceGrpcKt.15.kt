package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import unnamed.AbstractCoroutineServerImpl

/**
 * This class holds only the nested base class. That class is a plain nested class, not inner, so a
 * server extends DocRpcServiceCoroutineImplBase without needing a DocRpcServiceGrpcKt instance.
 */
class DocRpcServiceGrpcKt {

  /**
   * This class is abstract even though every member has a body. A subclass overrides only the
   * calls it serves, and each call it leaves alone fails at run time with UNIMPLEMENTED instead of
   * failing to compile.
   */
  abstract class DocRpcServiceCoroutineImplBase : AbstractCoroutineServerImpl() {
    /**
     * The body is an expression of type Nothing, so a single throw fits any declared return type.
     * The method never returns normally unless a subclass overrides it.
     */
    open suspend fun searchDoc(request: RpcWedoc.SearchDocReq): RpcWedoc.SearchDocResp = throw
        /**
         * The description names the call as "tcntdoc.DocRpcService.<Method>", so the status a
         * caller gets back says which call has no handler. Keep this text in step with the method
         * if the method is renamed.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SearchDoc is unimplemented"))

    open suspend fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq):
        RpcWedoc.SearchWeworkUserResp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SearchWeworkUser is unimplemented"))

    /**
     * This call and the next three all answer with WikiFileInfoListRsp. The first three take a
     * bare StringValue, so their request carries a single string and nothing else.
     */
    open suspend fun getWikiCatalogBySpaceId(request: RpcWedoc.StringValue):
        RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiCatalogBySpaceId is unimplemented"))

    open suspend
        fun getWikiCatalogByFatherId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiCatalogByFatherId is unimplemented"))

    open suspend
        fun getWikiMyJoinListBySpaceId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiMyJoinListBySpaceId is unimplemented"))

    open suspend
        fun getWikiCatalogToNode(request: RpcWedoc.GetWikiCatalogToNodeReq): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiCatalogToNode is unimplemented"))

    open suspend fun getWikiFileInfoRPC(request: DocWiki.GetWikiFileInfoReq):
        DocWiki.GetWikiFileInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiFileInfoRPC is unimplemented"))

    open suspend
        fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq): DocWiki.MoveToOtherWikiRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MoveDocToOtherWiki is unimplemented"))

    /**
     * This returns DocWiki.WikiSpaceInfo itself rather than a response wrapper like most of its
     * neighbours.
     */
    open suspend fun getWikiSpaceInfoCache(request: RpcWedoc.StringValue):
        DocWiki.WikiSpaceInfo = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiSpaceInfoCache is unimplemented"))

    open suspend fun getWikiSpaceMemberCount(request: RpcWedoc.GetWikiSpaceMemberCountReq):
        RpcWedoc.GetWikiSpaceMemberCountRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiSpaceMemberCount is unimplemented"))

    /**
     * Calls whose request is RpcWedoc.Empty take no input from the caller. An override has to draw
     * whatever it needs from elsewhere.
     */
    open suspend
        fun getWikiSpaceList(request: RpcWedoc.Empty): DocWiki.WikiSpaceListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWikiSpaceList is unimplemented"))

    open suspend fun wikiSpaceShare(request: DocWiki.GenWikiShareCodeReq):
        DocWiki.GenWikiShareCodeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.WikiSpaceShare is unimplemented"))

    open suspend fun readMessageOpt(request: DocCommentProto.ReadMessageReq):
        DocCommentProto.ReadMessageRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ReadMessageOpt is unimplemented"))

    open suspend fun timeLineModeFunc(request: WeDocProto.TimelineModeReq):
        WeDocProto.TimelineModeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.TimeLineModeFunc is unimplemented"))

    open suspend
        fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq): WeDocProto.DocMgrRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MyDocsMgrFuncRpc is unimplemented"))

    open suspend
        fun updateDocFocusStatusRpc(request: WeDocProto.FocusUpdateReq): WeDocProto.FocusUpdateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.UpdateDocFocusStatusRpc is unimplemented"))

    /**
     * The request comes from RpcWedoc while the reply comes from WeDocProto, so this call mixes
     * the two message sets.
     */
    open suspend fun getUserConfig(request: RpcWedoc.Empty): WeDocProto.UserConfigRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetUserConfig is unimplemented"))

    open suspend fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq):
        RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsDisableDocOfflinePacketRpc is unimplemented"))

    open suspend
        fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MarkTimelineWelcomePageAnyButtonClicked is unimplemented"))

    open suspend
        fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelReq): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ShouldAutoShowDiscussPanelRpc is unimplemented"))

    open suspend fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty): RpcWedoc.Empty =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.PreloadDocUpdateMsgListRpc is unimplemented"))

    open suspend fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue): RpcWedoc.Empty =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SetMyDocListSortType is unimplemented"))

    /**
     * BoolValue replies, here and in the other is…Enabled and is…Open calls, carry a single flag
     * for the caller.
     */
    open suspend fun isWorkBranchDocEnable(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsWorkBranchDocEnable is unimplemented"))

    open suspend
        fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.NotifyServerWhenOverCapacityRpc is unimplemented"))

    open suspend
        fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MaybeMarkDocTabFirstTimeClickedRpc is unimplemented"))

    open suspend fun isWorkBranchCollectEnable(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsWorkBranchCollectEnable is unimplemented"))

    open suspend fun reportDocTabLaunch(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ReportDocTabLaunch is unimplemented"))

    open suspend fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MarkDocTabWelcomePageShowRpc is unimplemented"))

    open suspend
        fun getTencentOfficeTypeByUrl(request: RpcWedoc.StringValue): RpcWedoc.TencentOfficeTypeValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetTencentOfficeTypeByUrl is unimplemented"))

    open suspend fun isTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsTencentOfficeEnabled is unimplemented"))

    /**
     * Both the request and the reply use Tcntdoc message types, not RpcWedoc ones. The reply type
     * is getNotifyScopeRsp, spelled with a lowercase initial as shown, and any override must
     * return exactly that type.
     */
    open suspend
        fun queryDocNotifyScope(request: RpcWedoc.StringValue): Tcntdoc.getNotifyScopeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.QueryDocNotifyScope is unimplemented"))

    open suspend
        fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq): Tcntdoc.SetNotifyScopeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.ModifyDocNotifyScope is unimplemented"))

    /**
     * This takes the same request type as markReadForCooperationDocConv and hideCooperationDocConv
     * below, but it answers with a BoolValue rather than Empty.
     */
    open suspend
        fun getTopForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.getTopForCooperationDocConv is unimplemented"))

    open suspend
        fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.MarkReadForCooperationDocConv is unimplemented"))

    open suspend
        fun hideCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.HideCooperationDocConv is unimplemented"))

    /**
     * This shares its request type with setShieldForCooperationDocConv. The two differ only in
     * which method the call is dispatched to.
     */
    open suspend
        fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SetTopForCooperationDocConv is unimplemented"))

    open suspend
        fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.SetShieldForCooperationDocConv is unimplemented"))

    open suspend fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsTencentOfficeWikiEnabled is unimplemented"))

    open suspend
        fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsPoTypeOfTencentOfficeEnabled is unimplemented"))

    open suspend
        fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsTencentOfficeMsgModeEnabledRpc is unimplemented"))

    open suspend
        fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsNewCoopTencentOfficeEnabled is unimplemented"))

    open suspend
        /**
         * The request and reply types here are named for the task-result call itself, unlike
         * retryPDFConvertTask below, which replies with Empty.
         */
        fun getWedriveFileToDocTaskResult(request: RpcWedoc.GetWedriveFileToDocTaskResultReq): RpcWedoc.GetWedriveFileToDocTaskResultRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetWedriveFileToDocTaskResult is unimplemented"))

    open suspend fun isMeetingAppOpen(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.IsMeetingAppOpen is unimplemented"))

    open suspend
        fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.RetryPDFConvertTask is unimplemented"))

    open suspend fun getSmartSheetTemplateCache(request: WeDocProto.LocalSmartSheetTemplateReq):
        WeDocProto.LocalSmartSheetTemplateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method tcntdoc.DocRpcService.GetSmartSheetTemplateCache is unimplemented"))
  }
}
