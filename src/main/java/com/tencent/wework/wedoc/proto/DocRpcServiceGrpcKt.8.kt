package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.Channel2
import unnamed.RpcResult
import unnamed.k5h
import unnamed.s5h

object DocRpcServiceGrpcKt {

// Stub whose suspending RPC methods each forward a request through the shared channel
// with the stub's call options and return the wrapped result.
@StubFor(DocRpcServiceGrpc::class)
class DocRpcServiceResultStub internal constructor(
    channel: Channel2,
    callOptions: k5h
) : AbstractChannelStub<DocRpcServiceResultStub>(channel, callOptions) {
    /**
     * Returns a new instance rather than altering this one, so each derived stub keeps the channel
     * and options it was built with.
     */
    override fun build(channel: Channel2, callOptions: k5h): DocRpcServiceResultStub =
            DocRpcServiceResultStub(channel, callOptions)

    /**
     * Every method below follows one pattern: the DocRpcServiceGrpc getter supplies the method
     * descriptor, and the request and response types declared here must agree with it. A fresh
     * s5h() is created for each call and is never shared between calls. A new RPC needs a new
     * getter paired with matching types.
     */
    suspend fun isTencentOfficeEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod(),
            request,
            callOptions,
            s5h()
    )

    /**
     * The RpcWedoc.Empty methods send no parameters, so the descriptor is the only thing that
     * tells these calls apart.
     */
    suspend fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun isWorkBranchCollectEnable(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun isWorkBranchDocEnable(request: RpcWedoc.Empty): RpcResult<RpcWedoc.BoolValue> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq): RpcResult<Tcntdoc.SetNotifyScopeRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getModifyDocNotifyScopeMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq): RpcResult<DocWiki.MoveToOtherWikiRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMoveDocToOtherWikiMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq): RpcResult<WeDocProto.DocMgrRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod(),
            request,
            callOptions,
            s5h()
    )

    /**
     * Takes a plain StringValue and returns Tcntdoc.getNotifyScopeRsp, while modifyDocNotifyScope
     * sends a full Tcntdoc.SetNotifyScopeReq. The query and the modify call do not share request
     * or response types.
     */
    suspend fun queryDocNotifyScope(request: RpcWedoc.StringValue): RpcResult<Tcntdoc.getNotifyScopeRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getQueryDocNotifyScopeMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun readMessageOpt(request: DocCommentProto.ReadMessageReq): RpcResult<DocCommentProto.ReadMessageRsp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getReadMessageOptMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun reportDocTabLaunch(request: RpcWedoc.Empty): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getReportDocTabLaunchMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun retryPDFConvertTask(request: RpcWedoc.RetryPDFConvertTaskReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getRetryPDFConvertTaskMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun searchDoc(request: RpcWedoc.SearchDocReq): RpcResult<RpcWedoc.SearchDocResp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSearchDocMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun searchWeworkUser(request: RpcWedoc.SearchWeworkUserReq): RpcResult<RpcWedoc.SearchWeworkUserResp> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSearchWeworkUserMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun setMyDocListSortType(request: RpcWedoc.SortFileTypeValue): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSetMyDocListSortTypeMethod(),
            request,
            callOptions,
            s5h()
    )

    /**
     * Uses the same SwitchCooperationDocConvReq as setTopForCooperationDocConv, so only the
     * descriptor getter separates the two calls. Swapping the getters would still compile and
     * would run the other operation.
     */
    suspend fun setShieldForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod(),
            request,
            callOptions,
            s5h()
    )

    suspend fun setTopForCooperationDocConv(request: RpcWedoc.SwitchCooperationDocConvReq): RpcResult<RpcWedoc.Empty> = ClientCalls.i(
            channel,
            DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod(),
            request,
            callOptions,
            s5h()
    )

}
}
