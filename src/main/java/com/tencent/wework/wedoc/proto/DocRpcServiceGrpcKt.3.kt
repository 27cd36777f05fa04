package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.MethodDescriptor
import unnamed.y5h

/**
 * Every function here only forwards to the matching static accessor on DocRpcServiceGrpc. The
 * request and response types written here must match that accessor's generics, or this file stops
 * compiling.
 */
public fun getGetTencentOfficeTypeByUrlMethod(): MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.TencentOfficeTypeValue> = DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod()

/**
 * Reading a conversation's pinned state takes the mark-read request type and answers with a
 * BoolValue. Setting it instead uses SwitchCooperationDocConvReq.
 */
public fun getGetTopForCooperationDocConvMethod(): MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> = DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod()

public fun getGetUserConfigMethod(): MethodDescriptor<RpcWedoc.Empty, WeDocProto.UserConfigRsp> = DocRpcServiceGrpc.getGetUserConfigMethod()

public fun getGetWedriveFileToDocTaskResultMethod(): MethodDescriptor<RpcWedoc.GetWedriveFileToDocTaskResultReq, RpcWedoc.GetWedriveFileToDocTaskResultRsp> = DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod()

/**
 * The catalog lookups and the joined-list lookup all answer with WikiFileInfoListRsp, so their
 * results share one response type.
 */
public fun getGetWikiCatalogByFatherIdMethod(): MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.WikiFileInfoListRsp> = DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod()

public fun getGetWikiCatalogBySpaceIdMethod(): MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.WikiFileInfoListRsp> = DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod()

public fun getGetWikiCatalogToNodeMethod(): MethodDescriptor<RpcWedoc.GetWikiCatalogToNodeReq, RpcWedoc.WikiFileInfoListRsp> = DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod()

public fun getGetWikiFileInfoRPCMethod(): MethodDescriptor<DocWiki.GetWikiFileInfoReq, DocWiki.GetWikiFileInfoRsp> = DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod()

public fun getGetWikiMyJoinListBySpaceIdMethod(): MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.WikiFileInfoListRsp> = DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod()

/**
 * This answers with the space info message itself rather than a response message.
 */
public fun getGetWikiSpaceInfoCacheMethod(): MethodDescriptor<RpcWedoc.StringValue, DocWiki.WikiSpaceInfo> = DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod()

public fun getGetWikiSpaceListMethod(): MethodDescriptor<RpcWedoc.Empty, DocWiki.WikiSpaceListRsp> = DocRpcServiceGrpc.getGetWikiSpaceListMethod()

public fun getGetWikiSpaceMemberCountMethod(): MethodDescriptor<RpcWedoc.GetWikiSpaceMemberCountReq, RpcWedoc.GetWikiSpaceMemberCountRsp> = DocRpcServiceGrpc.getGetWikiSpaceMemberCountMethod()

/**
 * Hiding reuses the mark-read request type as well.
 */
public fun getHideCooperationDocConvMethod(): MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> = DocRpcServiceGrpc.getHideCooperationDocConvMethod()

/**
 * Empty is used in both directions, so no data is sent or returned; the call itself is what
 * matters.
 */
public fun getMarkDocTabWelcomePageShowRpcMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod()

public fun getMarkReadForCooperationDocConvMethod(): MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> = DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod()

public fun getMarkTimelineWelcomePageAnyButtonClickedMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod()

public fun getMaybeMarkDocTabFirstTimeClickedRpcMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod()

public fun getModifyDocNotifyScopeMethod(): MethodDescriptor<Tcntdoc.SetNotifyScopeReq, Tcntdoc.SetNotifyScopeRsp> = DocRpcServiceGrpc.getModifyDocNotifyScopeMethod()

public fun getMoveDocToOtherWikiMethod(): MethodDescriptor<DocWiki.MoveToOtherWikiReq, DocWiki.MoveToOtherWikiRsp> = DocRpcServiceGrpc.getMoveDocToOtherWikiMethod()

public fun getMyDocsMgrFuncRpcMethod(): MethodDescriptor<WeDocProto.DocMgrReq, WeDocProto.DocMgrRsp> = DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod()

public fun getNotifyServerWhenOverCapacityRpcMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod()

public fun getPreloadDocUpdateMsgListRpcMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod()

/**
 * Reading the scope takes a plain StringValue and returns Tcntdoc.getNotifyScopeRsp. Changing it
 * uses the SetNotifyScope request and response pair instead.
 */
public fun getQueryDocNotifyScopeMethod(): MethodDescriptor<RpcWedoc.StringValue, Tcntdoc.getNotifyScopeRsp> = DocRpcServiceGrpc.getQueryDocNotifyScopeMethod()

public fun getReadMessageOptMethod(): MethodDescriptor<DocCommentProto.ReadMessageReq, DocCommentProto.ReadMessageRsp> = DocRpcServiceGrpc.getReadMessageOptMethod()

public fun getReportDocTabLaunchMethod(): MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> = DocRpcServiceGrpc.getReportDocTabLaunchMethod()

public fun getRetryPDFConvertTaskMethod(): MethodDescriptor<RpcWedoc.RetryPDFConvertTaskReq, RpcWedoc.Empty> = DocRpcServiceGrpc.getRetryPDFConvertTaskMethod()

public fun getSearchDocMethod(): MethodDescriptor<RpcWedoc.SearchDocReq, RpcWedoc.SearchDocResp> = DocRpcServiceGrpc.getSearchDocMethod()

public fun getSearchWeworkUserMethod(): MethodDescriptor<RpcWedoc.SearchWeworkUserReq, RpcWedoc.SearchWeworkUserResp> = DocRpcServiceGrpc.getSearchWeworkUserMethod()

/**
 * Unlike the others, this returns the service descriptor, typed as y5h, rather than a single
 * method descriptor.
 */
public fun getServiceDescriptor(): y5h = DocRpcServiceGrpc.getServiceDescriptor()

/**
 * The chosen sort travels as a SortFileTypeValue, and the reply carries nothing.
 */
public fun getSetMyDocListSortTypeMethod(): MethodDescriptor<RpcWedoc.SortFileTypeValue, RpcWedoc.Empty> = DocRpcServiceGrpc.getSetMyDocListSortTypeMethod()

public fun getSetShieldForCooperationDocConvMethod(): MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> = DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod()

public fun getSetTopForCooperationDocConvMethod(): MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> = DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod()

public fun getShouldAutoShowDiscussPanelRpcMethod(): MethodDescriptor<RpcWedoc.ShouldAutoShowDiscussPanelReq, RpcWedoc.BoolValue> = DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod()

public fun getTimeLineModeFuncMethod(): MethodDescriptor<WeDocProto.TimelineModeReq, WeDocProto.TimelineModeRsp> = DocRpcServiceGrpc.getTimeLineModeFuncMethod()
