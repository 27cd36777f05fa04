/*
 * Defines an abstract coroutine base for a gRPC service in which every RPC handler is an open
 * suspend function taking one request message and returning one response message. A concrete
 * service extends DocRpcServiceCoroutineImplBase and overrides only the handlers it serves. It may
 * pass a CoroutineContext, which the constructor forwards to CoroutineContextHolder;
 * EmptyCoroutineContext is used when none is given. Any handler left as is throws StatusException
 * with status UNIMPLEMENTED and a description holding the fully qualified method name, so that
 * call fails instead of returning a default message. The handlers share no state and need no call
 * order among themselves.
 */
package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import unnamed.CoroutineContextHolder

/**
 * Coroutine skeleton for service DocRpcService.
 */
public object DocRpcServiceGrpcKt {

  /**
   * Skeletal implementation of the example.message.rpcwedoc.DocRpcService service based on Kotlin coroutines.
   */
  public abstract class DocRpcServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : CoroutineContextHolder(coroutineContext) {
    /**
     * Each default body here is a throw expression of type Nothing, which is why it fits any
     * declared response type; it throws at once, before any suspension. For example, a subclass
     * that does not override this handler fails with code UNIMPLEMENTED and description "Method
     * example.message.rpcwedoc.DocRpcService.getWikiCatalogByFatherId is unimplemented".
     */
    public open suspend fun getWikiCatalogByFatherId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiCatalogByFatherId is unimplemented"))

    /**
     * Takes the same StringValue request and returns the same WikiFileInfoListRsp as
     * getWikiCatalogByFatherId, yet overriding one leaves the other still throwing.
     */
    public open suspend fun getWikiCatalogBySpaceId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiCatalogBySpaceId is unimplemented"))

    /**
     * Unlike the two catalog lookups above, takes its own GetWikiCatalogToNodeReq, though it
     * returns the same WikiFileInfoListRsp type.
     */
    public open suspend fun getWikiCatalogToNode(request: RpcWedoc.GetWikiCatalogToNodeReq): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiCatalogToNode is unimplemented"))

    /**
     * Request and response types come from DocWiki rather than RpcWedoc; an override must return a
     * non-null GetWikiFileInfoRsp, since the declared type is not nullable.
     */
    public open suspend fun getWikiFileInfoRPC(request: DocWiki.GetWikiFileInfoReq): DocWiki.GetWikiFileInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiFileInfoRPC is unimplemented"))

    /**
     * Third handler mapping a StringValue to a WikiFileInfoListRsp; its description names this
     * method, so the failing status shows exactly which handler lacks an override.
     */
    public open suspend fun getWikiMyJoinListBySpaceId(request: RpcWedoc.StringValue): RpcWedoc.WikiFileInfoListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiMyJoinListBySpaceId is unimplemented"))

    /**
     * Returns a DocWiki.WikiSpaceInfo message directly rather than a wrapping response type.
     */
    public open suspend fun getWikiSpaceInfoCache(request: RpcWedoc.StringValue): DocWiki.WikiSpaceInfo = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiSpaceInfoCache is unimplemented"))

    /**
     * Takes RpcWedoc.Empty as its request; an override still receives that argument and may ignore
     * it.
     */
    public open suspend fun getWikiSpaceList(request: RpcWedoc.Empty): DocWiki.WikiSpaceListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiSpaceList is unimplemented"))

    /**
     * Pairs GetWikiSpaceMemberCountReq with GetWikiSpaceMemberCountRsp; the default never reads
     * the request.
     */
    public open suspend fun getWikiSpaceMemberCount(request: RpcWedoc.GetWikiSpaceMemberCountReq): RpcWedoc.GetWikiSpaceMemberCountRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.getWikiSpaceMemberCount is unimplemented"))

    /**
     * Shares MarkReadForCooperationDocConvReq with markReadForCooperationDocConv below, but each
     * must be overridden on its own; returns Empty.
     */
    public open suspend fun hideCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.hideCooperationDocConv is unimplemented"))

    /**
     * Returns a BoolValue, but the default never produces one, so callers get an UNIMPLEMENTED
     * error rather than false.
     */
    public open suspend fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isDisableDocOfflinePacketRpc is unimplemented"))

    /**
     * First of a run of handlers mapping Empty to BoolValue; each throws independently, so
     * overriding one makes only that one answer.
     */
    public open suspend fun isMeetingAppOpen(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isMeetingAppOpen is unimplemented"))

    /**
     * Same Empty-to-BoolValue shape; the default throws with a description naming this method.
     */
    public open suspend fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isNewCoopTencentOfficeEnabled is unimplemented"))

    /**
     * Empty-to-BoolValue handler whose default throws without touching the request.
     */
    public open suspend fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isPoTypeOfTencentOfficeEnabled is unimplemented"))

    /**
     * Empty-to-BoolValue handler; being open, it can be replaced by a subclass's own suspend
     * implementation.
     */
    public open suspend fun isTencentOfficeEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isTencentOfficeEnabled is unimplemented"))

    /**
     * Empty-to-BoolValue handler; like the others, its default body never suspends.
     */
    public open suspend fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isTencentOfficeMsgModeEnabledRpc is unimplemented"))

    /**
     * Empty-to-BoolValue handler; the default throws UNIMPLEMENTED.
     */
    public open suspend fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isTencentOfficeWikiEnabled is unimplemented"))

    /**
     * Empty-to-BoolValue handler with the same default behaviour as its neighbours.
     */
    public open suspend fun isWorkBranchCollectEnable(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isWorkBranchCollectEnable is unimplemented"))

    /**
     * Last handler in the Empty-to-BoolValue run.
     */
    public open suspend fun isWorkBranchDocEnable(request: RpcWedoc.Empty): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.isWorkBranchDocEnable is unimplemented"))

    /**
     * Empty in and Empty out, so an override can report only success or a thrown status.
     */
    public open suspend fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.markDocTabWelcomePageShowRpc is unimplemented"))

    /**
     * Shares its request type with hideCooperationDocConv and, like it, returns Empty.
     */
    public open suspend fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.markReadForCooperationDocConv is unimplemented"))

    /**
     * Empty-to-Empty handler; the default throws UNIMPLEMENTED.
     */
    public open suspend fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.markTimelineWelcomePageAnyButtonClicked is unimplemented"))

    /**
     * Empty-to-Empty handler with the same throwing default.
     */
    public open suspend fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.maybeMarkDocTabFirstTimeClickedRpc is unimplemented"))

    /**
     * Takes and returns Tcntdoc messages; its counterpart queryDocNotifyScope reads with a
     * StringValue and returns Tcntdoc.getNotifyScopeRsp.
     */
    public open suspend fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq): Tcntdoc.SetNotifyScopeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.modifyDocNotifyScope is unimplemented"))

    /**
     * Maps DocWiki.MoveToOtherWikiReq to DocWiki.MoveToOtherWikiRsp.
     */
    public open suspend fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq): DocWiki.MoveToOtherWikiRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.moveDocToOtherWiki is unimplemented"))

    /**
     * Maps WeDocProto.DocMgrReq to WeDocProto.DocMgrRsp.
     */
    public open suspend fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq): WeDocProto.DocMgrRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.myDocsMgrFuncRpc is unimplemented"))

    /**
     * Empty-to-Empty handler; the default throws UNIMPLEMENTED.
     */
    public open suspend fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.notifyServerWhenOverCapacityRpc is unimplemented"))

    /**
     * Empty-to-Empty handler with the same throwing default.
     */
    public open suspend fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.preloadDocUpdateMsgListRpc is unimplemented"))

    /**
     * Takes an RpcWedoc.StringValue but answers with Tcntdoc.getNotifyScopeRsp, whose lowercase
     * type name is used exactly as declared.
     */
    public open suspend fun queryDocNotifyScope(request: RpcWedoc.StringValue): Tcntdoc.getNotifyScopeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.queryDocNotifyScope is unimplemented"))

    /**
     * Request and response types come from DocCommentProto.
     */
    public open suspend fun readMessageOpt(request: DocCommentProto.ReadMessageReq): DocCommentProto.ReadMessageRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.readMessageOpt is unimplemented"))

    /**
     * Empty-to-Empty handler.
     */
    public open suspend fun reportDocTabLaunch(request: RpcWedoc.Empty): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.reportDocTabLaunch is unimplemented"))

    /**
     * Takes a RetryPDFConvertTaskReq and returns Empty, so success carries no data back.
     */
    public open suspend fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.retryPDFConvertTask is unimplemented"))

    /**
     * Its response type ends in Resp rather than the Rsp used by most other handlers.
     */
    public open suspend fun searchDoc(request: RpcWedoc.SearchDocReq): RpcWedoc.SearchDocResp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.searchDoc is unimplemented"))

    /**
     * Also uses a Resp-suffixed response type, SearchWeworkUserResp.
     */
    public open suspend fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq): RpcWedoc.SearchWeworkUserResp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.searchWeworkUser is unimplemented"))

    /**
     * Takes a SortFileTypeValue and returns Empty.
     */
    public open suspend fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.setMyDocListSortType is unimplemented"))

    /**
     * Shares SwitchCooperationDocConvReq with setTopForCooperationDocConv; each needs its own
     * override.
     */
    public open suspend fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.setShieldForCooperationDocConv is unimplemented"))

    /**
     * Same request type as setShieldForCooperationDocConv, returning Empty.
     */
    public open suspend fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcWedoc.Empty = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.setTopForCooperationDocConv is unimplemented"))

    /**
     * The one BoolValue handler outside the Empty-request run besides
     * isDisableDocOfflinePacketRpc; it takes a ShouldAutoShowDiscussPanelReq.
     */
    public open suspend fun shouldAutoShowDiscussPanelRpc(request: RpcWedoc.ShouldAutoShowDiscussPanelReq): RpcWedoc.BoolValue = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.shouldAutoShowDiscussPanelRpc is unimplemented"))

    /**
     * Maps WeDocProto.TimelineModeReq to WeDocProto.TimelineModeRsp.
     */
    public open suspend fun timeLineModeFunc(request: WeDocProto.TimelineModeReq): WeDocProto.TimelineModeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.timeLineModeFunc is unimplemented"))

    /**
     * Maps WeDocProto.FocusUpdateReq to WeDocProto.FocusUpdateRsp.
     */
    public open suspend fun updateDocFocusStatusRpc(request: WeDocProto.FocusUpdateReq): WeDocProto.FocusUpdateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.updateDocFocusStatusRpc is unimplemented"))

    /**
     * Last handler in the class; it maps DocWiki.GenWikiShareCodeReq to GenWikiShareCodeRsp and
     * throws UNIMPLEMENTED by default like all the others.
     */
    public open suspend fun wikiSpaceShare(request: DocWiki.GenWikiShareCodeReq): DocWiki.GenWikiShareCodeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method example.message.rpcwedoc.DocRpcService.wikiSpaceShare is unimplemented"))
  }
}
