package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.RpcResult

/**
 * This object holds no state of its own and only groups the stub class.
 */
object RosterRpcServiceGrpcKt {
  @StubFor(RosterRpcServiceGrpc::class)
  class RosterRpcServiceResultStub
  /**
   * The constructor is private, so code outside this class cannot create a stub by calling it
   * directly. The channel and options passed here are the ones every method below sends with.
   */
  private constructor(channel: unnamed.Channel2, options: unnamed.CallOptions)
  : unnamed.AbstractChannelStub<RosterRpcServiceResultStub>(channel, options) {

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRosterImportFailItem(request: Roster.PageGetRosterImportFailItemReq): RpcResult<Roster.PageGetRosterImportFailItemRsp> {
      // Each call builds its own new Metadata instance instead of sharing one across calls. The
      // channel and callOptions are the ones this stub was constructed with.
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRosterList(request: Roster.PageGetRosterListReq): RpcResult<Roster.PageGetRosterListRsp> {
      // Every method in this class has the same shape and differs only in the descriptor getter
      // and the Req/Rsp types. A new RPC needs its own getter on RosterRpcServiceGrpc, and its
      // request and response types must match that descriptor.
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRosterListMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq): RpcResult<Roster.GetStaffCareSummaryRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getGetStaffCareSummaryMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRetiredList(request: Roster.PageGetRetiredListReq): RpcResult<Roster.PageGetRetiredListRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRetiredListMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun getTodoMainPage(request: Roster.GetTodoMainPageReq): RpcResult<Roster.GetTodoMainPageRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getGetTodoMainPageMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPendingList(request: Roster.PageGetPendingListReq): RpcResult<Roster.PageGetPendingListRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPendingListMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPassingList(request: Roster.PageGetPassingListReq): RpcResult<Roster.PageGetPassingListRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPassingListMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetFormMemberDetail(request: Roster.PageGetFormMemberDetailReq): RpcResult<Roster.PageGetFormMemberDetailRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetSalaryFormMemberDetail(request: Roster.PageGetSalaryFormMemberDetailReq): RpcResult<Roster.PageGetSalaryFormMemberDetailRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPendingFlowInfo(request: Roster.PageGetPendingFlowInfoReq): RpcResult<Roster.PageGetPendingFlowInfoRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPassingFlowInfo(request: Roster.PageGetPassingFlowInfoReq): RpcResult<Roster.PageGetPassingFlowInfoRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRetireFlowInfo(request: Roster.PageGetRetireFlowInfoReq): RpcResult<Roster.PageGetRetireFlowInfoRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operCheckinAttendanceForm(request: Roster.OperCheckinAttendanceFormReq): RpcResult<Roster.OperCheckinAttendanceFormRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operSalarySlipForm(request: Roster.OperSalarySlipFormReq): RpcResult<Roster.OperSalarySlipFormRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getOperSalarySlipFormMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operApprovalSignatureInfo(request: Roster.OperSignatureInfoReq): RpcResult<Roster.OperSignatureInfoRsp> {
      // The method is named operApprovalSignatureInfo but takes OperSignatureInfoReq and returns
      // OperSignatureInfoRsp. These types must stay the ones that
      // getOperApprovalSignatureInfoMethod() is declared with, so renaming the method, the
      // descriptor or the message types alone breaks the match.
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operAppRole(request: Roster.OperAppRoleReq): RpcResult<Roster.OperAppRoleRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getOperAppRoleMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operRetired(request: Roster.OperRetiredReq): RpcResult<Roster.OperRetiredRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getOperRetiredMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modifyRosterField(request: Roster.ModifyRosterFieldReq): RpcResult<Roster.ModifyRosterFieldRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getModifyRosterFieldMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modifyRosterGroup(request: Roster.ModifyRosterGroupReq): RpcResult<Roster.ModifyRosterGroupRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getModifyRosterGroupMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modifyRosterUserProfile(request: Roster.ModifyRosterUserProfileReq): RpcResult<Roster.ModifyRosterUserProfileRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getModifyRosterUserProfileMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun importRoster(request: Roster.ImportRosterReq): RpcResult<Roster.ImportRosterRsp> {
      // Like every method here, this one is a suspend function and can only be called from a
      // coroutine or from another suspend function.
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getImportRosterMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modTransferInfo(request: Roster.ModTransferInfoReq): RpcResult<Roster.ModTransferInfoRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getModTransferInfoMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun notifyFillStaffInfo(request: Roster.NotifyFillStaffInfoReq): RpcResult<Roster.NotifyFillStaffInfoRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun hRCheckinImport(request: Roster.HRCheckinImportReq): RpcResult<Roster.HRCheckinImportRsp> {
      // The Kotlin name lowercases only the first letter of the RPC name HRCheckinImport, giving
      // hRCheckinImport rather than hrCheckinImport. Callers depend on this exact spelling, and
      // hRCheckinExport below follows the same rule.
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getHRCheckinImportMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun hRCheckinExport(request: Roster.HRCheckinExportReq): RpcResult<Roster.HRCheckinExportRsp> {
      return ClientCalls.a.i(
          channel,
          RosterRpcServiceGrpc.getHRCheckinExportMethod(),
          request,
          callOptions,
          unnamed.Metadata()
      )
    }
  }
}
