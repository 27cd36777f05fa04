package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.GrpcCallback
import unnamed.CallOptions
import unnamed.ClientChannel
import unnamed.Metadata

/**
 * Groups the callback-style stubs for RosterRpcService. The method descriptors come from
 * RosterRpcServiceGrpc, so both must describe the same service.
 */
object RosterRpcServiceGrpcKt {

  /**
   * A stub for issuing RPCs to the RosterRpcService service; each call reports its
   * response to the given callback.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  class RosterRpcServiceCallBackStub(
    channel: ClientChannel,
    callOptions: CallOptions
  ) : AbstractChannelStub<RosterRpcServiceCallBackStub>(channel, callOptions) {
    /**
     * Returns a new stub built from the given channel and options instead of changing this one, so
     * a stub derived with other options leaves the original's settings as they were.
     */
    override fun build(channel: ClientChannel, callOptions: CallOptions): RosterRpcServiceCallBackStub =
        RosterRpcServiceCallBackStub(channel, callOptions)

    /**
     * Every RPC below has the same shape. The descriptor picks the remote method, and this stub's
     * channel and callOptions are passed through unchanged. A new, empty Metadata is built for
     * each call, so no headers are shared between calls made through this stub. Nothing is
     * returned; the result is delivered to the callback. The request type, response type and
     * descriptor in each method must all belong to the same RPC.
     */
    fun getRosterUserProfile(request: Roster.GetRosterUserProfileReq,
        callback: GrpcCallback<Roster.GetRosterUserProfileRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetRosterUserProfileMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun getSalaryFormDetail(request: Roster.GetSalaryFormDetailReq,
        callback: GrpcCallback<Roster.GetSalaryFormDetailRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetSalaryFormDetailMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun getSalarySlipConfirmForm(request: Roster.GetSalarySlipConfirmFormReq,
        callback: GrpcCallback<Roster.GetSalarySlipConfirmFormRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun getSalarySlipFormList(request: Roster.GetSalarySlipFormListReq,
        callback: GrpcCallback<Roster.GetSalarySlipFormListRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetSalarySlipFormListMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun getStaffCareConfig(request: Roster.GetStaffCareConfigReq,
        callback: GrpcCallback<Roster.GetStaffCareConfigRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetStaffCareConfigMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq,
        callback: GrpcCallback<Roster.GetStaffCareSummaryRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetStaffCareSummaryMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun getTodoMainPage(request: Roster.GetTodoMainPageReq,
        callback: GrpcCallback<Roster.GetTodoMainPageRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getGetTodoMainPageMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun hRCheckinExport(request: Roster.HRCheckinExportReq,
        callback: GrpcCallback<Roster.HRCheckinExportRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getHRCheckinExportMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun hRCheckinImport(request: Roster.HRCheckinImportReq,
        callback: GrpcCallback<Roster.HRCheckinImportRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getHRCheckinImportMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun importRoster(request: Roster.ImportRosterReq,
        callback: GrpcCallback<Roster.ImportRosterRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getImportRosterMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun modTransferInfo(request: Roster.ModTransferInfoReq,
        callback: GrpcCallback<Roster.ModTransferInfoRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getModTransferInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun modifyRosterField(request: Roster.ModifyRosterFieldReq,
        callback: GrpcCallback<Roster.ModifyRosterFieldRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getModifyRosterFieldMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun modifyRosterGroup(request: Roster.ModifyRosterGroupReq,
        callback: GrpcCallback<Roster.ModifyRosterGroupRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getModifyRosterGroupMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun modifyRosterUserProfile(request: Roster.ModifyRosterUserProfileReq,
        callback: GrpcCallback<Roster.ModifyRosterUserProfileRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getModifyRosterUserProfileMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun notifyFillStaffInfo(request: Roster.NotifyFillStaffInfoReq,
        callback: GrpcCallback<Roster.NotifyFillStaffInfoRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun operAppRole(request: Roster.OperAppRoleReq,
        callback: GrpcCallback<Roster.OperAppRoleRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getOperAppRoleMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    /**
     * The message types are named OperSignatureInfo while the RPC is OperApprovalSignatureInfo.
     * The descriptor, not the message name, decides which remote method runs, so renaming one side
     * does not change the other.
     */
    fun operApprovalSignatureInfo(request: Roster.OperSignatureInfoReq,
        callback: GrpcCallback<Roster.OperSignatureInfoRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun operCheckinAttendanceForm(request: Roster.OperCheckinAttendanceFormReq,
        callback: GrpcCallback<Roster.OperCheckinAttendanceFormRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun operRetired(request: Roster.OperRetiredReq,
        callback: GrpcCallback<Roster.OperRetiredRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getOperRetiredMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun operSalarySlipForm(request: Roster.OperSalarySlipFormReq,
        callback: GrpcCallback<Roster.OperSalarySlipFormRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getOperSalarySlipFormMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun pageGetFormMemberDetail(request: Roster.PageGetFormMemberDetailReq,
        callback: GrpcCallback<Roster.PageGetFormMemberDetailRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun pageGetPassingFlowInfo(request: Roster.PageGetPassingFlowInfoReq,
        callback: GrpcCallback<Roster.PageGetPassingFlowInfoRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun pageGetPassingList(request: Roster.PageGetPassingListReq,
        callback: GrpcCallback<Roster.PageGetPassingListRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getPageGetPassingListMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    fun pageGetPendingFlowInfo(request: Roster.PageGetPendingFlowInfoReq,
        callback: GrpcCallback<Roster.PageGetPendingFlowInfoRsp>) {
      ClientCalls.a.h(
        channel,
        RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }
  }
}
