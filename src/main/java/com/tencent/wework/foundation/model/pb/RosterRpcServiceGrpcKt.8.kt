package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.CallOptions
import unnamed.ClientChannel
import unnamed.GrpcCallback
import unnamed.Metadata

/**
 * Holds the Kotlin-side stub for the roster service. The method descriptors come from
 * RosterRpcServiceGrpc, the class the StubFor annotation names.
 */
object RosterRpcServiceGrpcKt {

  // Call-back stub: each method issues one roster RPC through the shared unary call helper.
  @StubFor(RosterRpcServiceGrpc::class)
  class RosterRpcServiceCallBackStub: AbstractChannelStub<RosterRpcServiceCallBackStub> {
    /**
     * Every method reads the channel and call options given here, so per-call settings are fixed
     * when the stub is built. Using different options means creating a new stub.
     */
    constructor(channel: ClientChannel, callOptions: CallOptions) : super(channel, callOptions)

    /**
     * Methods return nothing, and the outcome reaches the caller only through the callback, typed
     * to the matching response message. Each RPC X pairs Roster.XReq and Roster.XRsp with
     * RosterRpcServiceGrpc.getXMethod(), so a new RPC is added by following that same naming.
     */
    fun cancelTransferInfo(request: Roster.CancelTransferInfoReq, callback: GrpcCallback<Roster.CancelTransferInfoRsp>) {
      // A fresh Metadata is built for every call, so headers added to one request's metadata never
      // carry over to another. Every method below repeats this pattern.
      ClientCalls.h(channel, RosterRpcServiceGrpc.getCancelTransferInfoMethod(), request, callOptions, Metadata(), callback)
    }

    fun changePassingJoin(request: Roster.ChangePassingJoinReq, callback: GrpcCallback<Roster.ChangePassingJoinRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getChangePassingJoinMethod(), request, callOptions, Metadata(), callback)
    }

    fun clickCreateSalary(request: Roster.ClickCreateSalaryReq, callback: GrpcCallback<Roster.ClickCreateSalaryRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getClickCreateSalaryMethod(), request, callOptions, Metadata(), callback)
    }

    fun confirmAttendance(request: Roster.ConfirmAttendanceReq, callback: GrpcCallback<Roster.ConfirmAttendanceRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmAttendanceMethod(), request, callOptions, Metadata(), callback)
    }

    fun confirmCheckinSync(request: Roster.ConfirmCheckinSyncReq, callback: GrpcCallback<Roster.ConfirmCheckinSyncRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmCheckinSyncMethod(), request, callOptions, Metadata(), callback)
    }

    fun confirmHRCheckinImport(request: Roster.ConfirmHRCheckinImportReq, callback: GrpcCallback<Roster.ConfirmHRCheckinImportRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod(), request, callOptions, Metadata(), callback)
    }

    fun confirmPendingJoin(request: Roster.ConfirmPendingJoinReq, callback: GrpcCallback<Roster.ConfirmPendingJoinRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmPendingJoinMethod(), request, callOptions, Metadata(), callback)
    }

    fun confirmSalarySlip(request: Roster.ConfirmSalarySlipReq, callback: GrpcCallback<Roster.ConfirmSalarySlipRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmSalarySlipMethod(), request, callOptions, Metadata(), callback)
    }

    /**
     * The spelling "Confirn" is shared by this method, its request and response types and the
     * descriptor getter. A rename has to change all four together or the names stop lining up.
     */
    fun confirnRosterImportTask(request: Roster.ConfirnRosterImportTaskReq, callback: GrpcCallback<Roster.ConfirnRosterImportTaskRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod(), request, callOptions, Metadata(), callback)
    }

    fun deleteRosterImportingTask(request: Roster.DeleteRosterImportingTaskReq, callback: GrpcCallback<Roster.DeleteRosterImportingTaskRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod(), request, callOptions, Metadata(), callback)
    }

    fun disableRosterField(request: Roster.DisableRosterFieldReq, callback: GrpcCallback<Roster.DisableRosterFieldRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getDisableRosterFieldMethod(), request, callOptions, Metadata(), callback)
    }

    fun disableRosterGroup(request: Roster.DisableRosterGroupReq, callback: GrpcCallback<Roster.DisableRosterGroupRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getDisableRosterGroupMethod(), request, callOptions, Metadata(), callback)
    }

    fun enableHrAuth(request: Roster.EnableHrAuthReq, callback: GrpcCallback<Roster.EnableHrAuthRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getEnableHrAuthMethod(), request, callOptions, Metadata(), callback)
    }

    fun exportHrFlowInfo(request: Roster.ExportHrFlowInfoReq, callback: GrpcCallback<Roster.ExportHrFlowInfoRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getExportHrFlowInfoMethod(), request, callOptions, Metadata(), callback)
    }

    fun exportRosterFile(request: Roster.ExportRosterFileReq, callback: GrpcCallback<Roster.ExportRosterFileRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getExportRosterFileMethod(), request, callOptions, Metadata(), callback)
    }

    fun getAppRoleList(request: Roster.GetAppRoleListReq, callback: GrpcCallback<Roster.GetAppRoleListRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAppRoleListMethod(), request, callOptions, Metadata(), callback)
    }

    fun getApplyHrUrl(request: Roster.GetApplyHrUrlReq, callback: GrpcCallback<Roster.GetApplyHrUrlRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetApplyHrUrlMethod(), request, callOptions, Metadata(), callback)
    }

    fun getAttendanceConfirmFrom(request: Roster.GetAttendanceConfirmFromReq, callback: GrpcCallback<Roster.GetAttendanceConfirmFromRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod(), request, callOptions, Metadata(), callback)
    }

    fun getAttendanceFormDetail(request: Roster.GetAttendanceFormDetailReq, callback: GrpcCallback<Roster.GetAttendanceFormDetailRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod(), request, callOptions, Metadata(), callback)
    }

    fun getAttendanceFormList(request: Roster.GetAttendanceFormListReq, callback: GrpcCallback<Roster.GetAttendanceFormListRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAttendanceFormListMethod(), request, callOptions, Metadata(), callback)
    }

    fun getExportRosterFileStatus(request: Roster.GetExportRosterFileStatusReq, callback: GrpcCallback<Roster.GetExportRosterFileStatusRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod(), request, callOptions, Metadata(), callback)
    }

    fun getHRCheckinConfirmStatus(request: Roster.GetHRCheckinConfirmStatusReq, callback: GrpcCallback<Roster.GetHRCheckinConfirmStatusRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod(), request, callOptions, Metadata(), callback)
    }

    fun getHRCheckinField(request: Roster.GetHRCheckinFieldReq, callback: GrpcCallback<Roster.GetHRCheckinFieldRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinFieldMethod(), request, callOptions, Metadata(), callback)
    }

  }
}
