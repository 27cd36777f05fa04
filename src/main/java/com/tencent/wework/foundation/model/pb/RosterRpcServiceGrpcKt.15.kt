package com.tencent.wework.foundation.model.pb

import unnamed.CoroutineContextHolder

/**
 * Serves only as a namespace for the base class and holds no state of its own.
 */
public object RosterRpcServiceGrpcKt {
  // Coroutine base for the roster service; subclasses override the calls they serve.
  public abstract class RosterRpcServiceCoroutineImplBase : CoroutineContextHolder() {
    /**
     * Every call below defaults to throwing UNIMPLEMENTED, which gRPC reports to the client as
     * that status instead of an internal error. An override must not call super, or it throws the
     * same error.
     */
    public open suspend fun pageGetRosterList(request: Roster.PageGetRosterListReq): Roster.PageGetRosterListRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun pageGetRosterImportFailItem(request: Roster.PageGetRosterImportFailItemReq): Roster.PageGetRosterImportFailItemRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    /**
     * There are no request fields to read here, so an override can only rely on the call context.
     */
    public open suspend fun tryGetOwnAppRole(request: Roster.EmptyReq): Roster.GetOwnAppRoleRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun updatePendingJoin(request: Roster.UpdatePendingJoinReq): Roster.UpdatePendingJoinRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun setRosterFieldsSort(request: Roster.SetRosterFieldsSortReq): Roster.SetRosterFieldsSortRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun setRemind(request: Roster.SetRemindReq): Roster.SetRemindRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun setRosterField(request: Roster.SetRosterFieldReq): Roster.SetRosterFieldRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    /**
     * This call takes and returns the same KVCache message type, so an override that echoes the
     * request back still compiles. The types alone do not show whether the reply must match what
     * was stored.
     */
    public open suspend fun setKVCache(request: Roster.KVCache): Roster.KVCache = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun staffAppManager(request: Roster.StaffAppManagerReq): Roster.StaffAppManagerRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun setMyRosterFieldData(request: Roster.SetMyRosterFieldDataReq): Roster.SetMyRosterFieldDataRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun setStaffCareConfig(request: Roster.SetStaffCareConfigReq): Roster.SetStaffCareConfigRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun transferUser(request: Roster.TransferUserReq): Roster.TransferUserRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun pageGetTransferFlowInfo(request: Roster.PageGetTransferFlowInfoReq): Roster.PageGetTransferFlowInfoRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun queryRosterImportingTaskId(request: Roster.QueryRosterImportingTaskIdReq): Roster.QueryRosterImportingTaskIdRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun queryRosterImportStatus(request: Roster.QueryRosterImportStatusReq): Roster.QueryRosterImportStatusRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun pageGetRetiredList(request: Roster.PageGetRetiredListReq): Roster.PageGetRetiredListRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun pageGetSalaryFormMemberDetail(request: Roster.PageGetSalaryFormMemberDetailReq): Roster.PageGetSalaryFormMemberDetailRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun revokeMemberSalarySlip(request: Roster.RevokeMemberSalarySlipReq): Roster.RevokeMemberSalarySlipRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun resendMemberSalarySlip(request: Roster.ResendMemberSalarySlipReq): Roster.ResendMemberSalarySlipRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()

    public open suspend fun postSalarySlipImport(request: Roster.SalarySlipImportReq): Roster.SalarySlipImportRsp = throw io.grpc.Status.UNIMPLEMENTED.asRuntimeException()
  }
}
