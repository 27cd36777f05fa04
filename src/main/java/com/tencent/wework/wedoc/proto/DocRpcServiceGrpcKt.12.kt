package com.tencent.wework.wedoc.proto

import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.tcntdoc2.proto.DocCommentProto
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.wework.tcntdoc2.proto.WeDocProto
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.GrpcCallback
import unnamed.Metadata

/**
 * Every method here follows the same pattern: it looks up its descriptor through a getter on
 * DocRpcServiceGrpc, so adding or renaming an RPC needs a matching getter there.
 */
object DocRpcServiceGrpcKt {

    // Callback-style client stub: each method forwards its RPC through ClientCalls.
    @StubFor(DocRpcServiceGrpc::class)
    class DocRpcServiceCallBackStub : AbstractChannelStub<DocRpcServiceCallBackStub>() {
        /**
         * The request and callback types must agree with the descriptor returned by the paired
         * getter, since both go into the same ClientCalls.h call. A new Metadata() is built on
         * every call, so headers attached to one call are never shared with another.
         * getCallOptions() is read each time, so options changed on the stub apply from the next
         * call on.
         */
        fun isDisableDocOfflinePacketRpc(request: RpcWedoc.DocOfflinePacketReq,
                callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsDisableDocOfflinePacketRpcMethod(),
            request, getCallOptions(), Metadata(), callback)
        }

        /**
         * The parameter is non-null in Kotlin, so callers must pass an RpcWedoc.Empty instance
         * even though the RPC takes no input fields.
         */
        fun isMeetingAppOpen(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsMeetingAppOpenMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun isNewCoopTencentOfficeEnabled(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsNewCoopTencentOfficeEnabledMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun isPoTypeOfTencentOfficeEnabled(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsPoTypeOfTencentOfficeEnabledMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun isTencentOfficeEnabled(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsTencentOfficeEnabledMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun isTencentOfficeMsgModeEnabledRpc(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsTencentOfficeMsgModeEnabledRpcMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun isTencentOfficeWikiEnabled(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsTencentOfficeWikiEnabledMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun isWorkBranchCollectEnable(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsWorkBranchCollectEnableMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun isWorkBranchDocEnable(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.BoolValue>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        /**
         * The response type is RpcWedoc.Empty, the same type these flag checks use as their
         * request, rather than a BoolValue.
         */
        fun markDocTabWelcomePageShowRpc(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.Empty>)
                {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun markReadForCooperationDocConv(request: RpcWedoc.MarkReadForCooperationDocConvReq,
                callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun markTimelineWelcomePageAnyButtonClicked(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun maybeMarkDocTabFirstTimeClickedRpc(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        /**
         * This setter takes Tcntdoc.SetNotifyScopeReq, while queryDocNotifyScope sends only an
         * RpcWedoc.StringValue and receives Tcntdoc.getNotifyScopeRsp, so the two sides do not
         * share a request type.
         */
        fun modifyDocNotifyScope(request: Tcntdoc.SetNotifyScopeReq,
                callback: GrpcCallback<Tcntdoc.SetNotifyScopeRsp>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getModifyDocNotifyScopeMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        /**
         * The request and response types come from DocWiki, not RpcWedoc, so changes to this RPC
         * follow that proto.
         */
        fun moveDocToOtherWiki(request: DocWiki.MoveToOtherWikiReq,
                callback: GrpcCallback<DocWiki.MoveToOtherWikiRsp>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMoveDocToOtherWikiMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun myDocsMgrFuncRpc(request: WeDocProto.DocMgrReq, callback:
                GrpcCallback<WeDocProto.DocMgrRsp>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun notifyServerWhenOverCapacityRpc(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        fun preloadDocUpdateMsgListRpc(request: RpcWedoc.Empty,
                callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod(),
                    request, getCallOptions(), Metadata(), callback)
        }

        /**
         * The response type name starts with a lowercase letter (getNotifyScopeRsp) and must be
         * used exactly as declared in Tcntdoc.
         */
        fun queryDocNotifyScope(request: RpcWedoc.StringValue,
                callback: GrpcCallback<Tcntdoc.getNotifyScopeRsp>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getQueryDocNotifyScopeMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun readMessageOpt(request: DocCommentProto.ReadMessageReq,
                callback: GrpcCallback<DocCommentProto.ReadMessageRsp>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getReadMessageOptMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }

        fun reportDocTabLaunch(request: RpcWedoc.Empty, callback: GrpcCallback<RpcWedoc.Empty>) {
            ClientCalls.h(getChannel(), DocRpcServiceGrpc.getReportDocTabLaunchMethod(), request,
                    getCallOptions(), Metadata(), callback)
        }
    }
}
