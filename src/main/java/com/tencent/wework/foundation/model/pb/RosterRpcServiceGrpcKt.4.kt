package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.ClientChannel
import unnamed.RpcResult
import unnamed.k5h
import unnamed.s5h

/**
 * Holds the suspending client stubs for the roster service. It has no state of its own, so it
 * never keeps a channel between calls.
 */
public object RosterRpcServiceGrpcKt {
  /**
   * A stub that issues the roster RPCs as suspending calls.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  public class RosterRpcServiceResultStub
  /**
   * The channel and call options passed here are the only ones this stub uses. Every method below
   * reads them again through getChannel() and getCallOptions() at call time rather than holding
   * its own copy.
   */
  constructor(channel: ClientChannel, callOptions: k5h) : AbstractChannelStub<RosterRpcServiceResultStub>(channel, callOptions) {
    // Returns a new stub instead of changing this one, so a stub derived with other options leaves
    // the original stub's options as they were. The base class needs this override to build the
    // derived stubs as this type rather than as AbstractChannelStub.
    override fun build(channel: ClientChannel, callOptions: k5h): RosterRpcServiceResultStub
    = RosterRpcServiceResultStub(channel, callOptions)

    // Each method pairs its request type with the method descriptor from RosterRpcServiceGrpc. The
    // Req and Rsp types here must match that descriptor's, or the call cannot work. A new s5h is
    // made for every call, so no instance is shared between calls, even when they run at the same
    // time.
    public suspend fun changePassingJoin(request: Roster.ChangePassingJoinReq): RpcResult<Roster.ChangePassingJoinRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getChangePassingJoinMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun clickCreateSalary(request: Roster.ClickCreateSalaryReq): RpcResult<Roster.ClickCreateSalaryRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getClickCreateSalaryMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun confirmAttendance(request: Roster.ConfirmAttendanceReq): RpcResult<Roster.ConfirmAttendanceRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmAttendanceMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun confirmCheckinSync(request: Roster.ConfirmCheckinSyncReq): RpcResult<Roster.ConfirmCheckinSyncRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmCheckinSyncMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun confirmHRCheckinImport(request: Roster.ConfirmHRCheckinImportReq):
        RpcResult<Roster.ConfirmHRCheckinImportRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun confirmPendingJoin(request: Roster.ConfirmPendingJoinReq): RpcResult<Roster.ConfirmPendingJoinRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmPendingJoinMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun confirmSalarySlip(request: Roster.ConfirmSalarySlipReq): RpcResult<Roster.ConfirmSalarySlipRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmSalarySlipMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    // The name must stay as it is. The request, response and descriptor getter all spell it the
    // same way, and renaming only one of them breaks the pairing.
    public suspend fun confirnRosterImportTask(request: Roster.ConfirnRosterImportTaskReq):
        RpcResult<Roster.ConfirnRosterImportTaskRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun deleteRosterImportingTask(request: Roster.DeleteRosterImportingTaskReq):
        RpcResult<Roster.DeleteRosterImportingTaskRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun disableRosterField(request: Roster.DisableRosterFieldReq): RpcResult<Roster.DisableRosterFieldRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getDisableRosterFieldMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun disableRosterGroup(request: Roster.DisableRosterGroupReq): RpcResult<Roster.DisableRosterGroupRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getDisableRosterGroupMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun enableHrAuth(request: Roster.EnableHrAuthReq): RpcResult<Roster.EnableHrAuthRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getEnableHrAuthMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun exportHrFlowInfo(request: Roster.ExportHrFlowInfoReq): RpcResult<Roster.ExportHrFlowInfoRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getExportHrFlowInfoMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun exportRosterFile(request: Roster.ExportRosterFileReq): RpcResult<Roster.ExportRosterFileRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getExportRosterFileMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getAppRoleList(request: Roster.GetAppRoleListReq): RpcResult<Roster.GetAppRoleListRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAppRoleListMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getApplyHrUrl(request: Roster.GetApplyHrUrlReq): RpcResult<Roster.GetApplyHrUrlRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetApplyHrUrlMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getAttendanceConfirmFrom(request: Roster.GetAttendanceConfirmFromReq):
        RpcResult<Roster.GetAttendanceConfirmFromRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getAttendanceFormDetail(request: Roster.GetAttendanceFormDetailReq):
        RpcResult<Roster.GetAttendanceFormDetailRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getAttendanceFormList(request: Roster.GetAttendanceFormListReq):
        RpcResult<Roster.GetAttendanceFormListRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAttendanceFormListMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    // This shares the service and stub options with exportRosterFile, but it goes out as a
    // separate call with its own request.
    public suspend fun getExportRosterFileStatus(request: Roster.GetExportRosterFileStatusReq):
        RpcResult<Roster.GetExportRosterFileStatusRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getHRCheckinConfirmStatus(request: Roster.GetHRCheckinConfirmStatusReq):
        RpcResult<Roster.GetHRCheckinConfirmStatusRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getHRCheckinField(request: Roster.GetHRCheckinFieldReq): RpcResult<Roster.GetHRCheckinFieldRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinFieldMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getHRCheckinImportPreview(request: Roster.GetHRCheckinImportPreviewReq):
        RpcResult<Roster.GetHRCheckinImportPreviewRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    public suspend fun getHRCheckinSyncPreview(request: Roster.GetHRCheckinSyncPreviewReq):
        RpcResult<Roster.GetHRCheckinSyncPreviewRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod(),
      request,
      getCallOptions(),
      s5h()
    )

    // Like every method here, this suspends rather than blocking the thread. It must be called
    // from a coroutine, and the outcome comes back wrapped in RpcResult.
    public suspend fun getHRCheckinTemplate(request: Roster.GetHRCheckinTemplateReq):
        RpcResult<Roster.GetHRCheckinTemplateRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod(),
      request,
      getCallOptions(),
      s5h()
    )
  }
}
