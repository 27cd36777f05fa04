package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads

import unnamed.CoroutineServiceBase
import unnamed.BaseRpcStub
import unnamed.RpcCallback
import unnamed.RpcCallOptions
import unnamed.RpcChannel
import unnamed.RpcMetadata

/**
 * Holder for Kotlin coroutine-based client and server APIs for
 * RosterRpcService.
 */
object RosterRpcServiceGrpcKt {

    /**
     * Stub for invoking [RosterRpcService] service via callbacks.
     */
    @StubFor(RosterRpcServiceGrpc::class)
    class RosterRpcServiceCallBackStub @JvmOverloads constructor(
        channel: RpcChannel,
        callOptions: RpcCallOptions = RpcCallOptions.DEFAULT
    ) : BaseRpcStub<RosterRpcServiceCallBackStub>(channel, callOptions) {
        /**
         * Returns a new stub bound to the given channel and options instead of changing this one.
         * A derived stub therefore never changes the options seen by the stub it came from.
         */
        override fun build(channel: RpcChannel, callOptions: RpcCallOptions): RosterRpcServiceCallBackStub =
                RosterRpcServiceCallBackStub(channel, callOptions)

        /**
         * All page* methods call the descriptor whose name matches the method. The request and
         * reply types follow the same Page...Req/Page...Rsp naming.
         */
        fun pageGetPendingList(
            request: Roster.PageGetPendingListReq,
            callback: RpcCallback<Roster.PageGetPendingListRsp>
        ) {
            // Every method follows this same pattern. It passes the stub's own channel and
            // callOptions unchanged, so options set on the stub apply to all calls made through
            // it. To vary options for one call, derive another stub through build. The method
            // descriptor from RosterRpcServiceGrpc must carry the same request and response types
            // as the request parameter and the callback, or the reply cannot be read as the
            // expected message.
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetPendingListMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun pageGetRetireFlowInfo(
            request: Roster.PageGetRetireFlowInfoReq,
            callback: RpcCallback<Roster.PageGetRetireFlowInfoRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun pageGetRetiredList(
            request: Roster.PageGetRetiredListReq,
            callback: RpcCallback<Roster.PageGetRetiredListRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetRetiredListMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun pageGetRosterImportFailItem(
            request: Roster.PageGetRosterImportFailItemReq,
            callback: RpcCallback<Roster.PageGetRosterImportFailItemRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun pageGetRosterList(
            request: Roster.PageGetRosterListReq,
            callback: RpcCallback<Roster.PageGetRosterListRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetRosterListMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun pageGetSalaryFormMemberDetail(
            request: Roster.PageGetSalaryFormMemberDetailReq,
            callback: RpcCallback<Roster.PageGetSalaryFormMemberDetailRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun pageGetTransferFlowInfo(
            request: Roster.PageGetTransferFlowInfoReq,
            callback: RpcCallback<Roster.PageGetTransferFlowInfoRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * The method name carries a "post" prefix, but the request and response types are
         * SalarySlipImportReq and SalarySlipImportRsp, without that prefix.
         */
        fun postSalarySlipImport(
            request: Roster.SalarySlipImportReq,
            callback: RpcCallback<Roster.SalarySlipImportRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getPostSalarySlipImportMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * Pairs with queryRosterImportingTaskId below. Both go through the same channel and
         * options, so they reach the same endpoint.
         */
        fun queryRosterImportStatus(
            request: Roster.QueryRosterImportStatusReq,
            callback: RpcCallback<Roster.QueryRosterImportStatusRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getQueryRosterImportStatusMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun queryRosterImportingTaskId(
            request: Roster.QueryRosterImportingTaskIdReq,
            callback: RpcCallback<Roster.QueryRosterImportingTaskIdRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * Resend and revoke below take separate request types, so each salary-slip action has its
         * own descriptor and reply.
         */
        fun resendMemberSalarySlip(
            request: Roster.ResendMemberSalarySlipReq,
            callback: RpcCallback<Roster.ResendMemberSalarySlipRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getResendMemberSalarySlipMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun revokeMemberSalarySlip(
            request: Roster.RevokeMemberSalarySlipReq,
            callback: RpcCallback<Roster.RevokeMemberSalarySlipRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * Unlike the other methods, this one sends and receives the same message type,
         * Roster.KVCache, instead of a separate Req/Rsp pair.
         */
        fun setKVCache(request: Roster.KVCache, callback: RpcCallback<Roster.KVCache>) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getSetKVCacheMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * Uses its own SetMyRosterFieldDataReq type, separate from setRosterField.
         */
        fun setMyRosterFieldData(
            request: Roster.SetMyRosterFieldDataReq,
            callback: RpcCallback<Roster.SetMyRosterFieldDataRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun setRemind(request: Roster.SetRemindReq, callback: RpcCallback<Roster.SetRemindRsp>) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getSetRemindMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * setRosterField and setRosterFieldsSort use different descriptors. Changing one field's
         * data and changing field order are separate calls here.
         */
        fun setRosterField(
            request: Roster.SetRosterFieldReq,
            callback: RpcCallback<Roster.SetRosterFieldRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getSetRosterFieldMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun setRosterFieldsSort(
            request: Roster.SetRosterFieldsSortReq,
            callback: RpcCallback<Roster.SetRosterFieldsSortRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getSetRosterFieldsSortMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun setStaffCareConfig(
            request: Roster.SetStaffCareConfigReq,
            callback: RpcCallback<Roster.SetStaffCareConfigRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getSetStaffCareConfigMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun staffAppManager(
            request: Roster.StaffAppManagerReq,
            callback: RpcCallback<Roster.StaffAppManagerRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getStaffAppManagerMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * Like every method in this stub, it returns Unit. The result reaches the caller only
         * through the callback.
         */
        fun transferUser(
            request: Roster.TransferUserReq,
            callback: RpcCallback<Roster.TransferUserRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getTransferUserMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        /**
         * The method name does not match its message names. It takes the shared Roster.EmptyReq
         * rather than a type of its own, and the reply type is Roster.GetOwnAppRoleRsp, without
         * the "try" prefix.
         */
        fun tryGetOwnAppRole(
            request: Roster.EmptyReq,
            callback: RpcCallback<Roster.GetOwnAppRoleRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }

        fun updatePendingJoin(
            request: Roster.UpdatePendingJoinReq,
            callback: RpcCallback<Roster.UpdatePendingJoinRsp>
        ) {
            ClientCalls.a.h(
                channel,
                RosterRpcServiceGrpc.getUpdatePendingJoinMethod(),
                request,
                callOptions,
                RpcMetadata(),
                callback
            )
        }
    }

    /**
     * Skeletal implementation of the [RosterRpcService] service based on Kotlin coroutines.
     */
    abstract class RosterRpcServiceCoroutineImplBase(
        coroutineContext: CoroutineContext = EmptyCoroutineContext
    ) : CoroutineServiceBase(coroutineContext)
}
