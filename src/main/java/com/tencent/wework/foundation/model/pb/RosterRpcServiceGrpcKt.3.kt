package com.tencent.wework.foundation.model.pb

import io.grpc.MethodDescriptor
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.CallOptions
import unnamed.ClientChannel
import unnamed.GrpcServiceDescriptor
import unnamed.Metadata
import unnamed.RpcResult

/**
 * Every property here reads through to RosterRpcServiceGrpc on each access and stores nothing
 * itself, so callers always get whatever that class currently returns.
 */
public object RosterRpcServiceGrpcKt {
  @JvmStatic
  public val serviceDescriptor: GrpcServiceDescriptor
    get() = RosterRpcServiceGrpc.getServiceDescriptor()

  public val addNewPendingMethod: MethodDescriptor<Roster.AddNewPendingReq,
      Roster.AddNewPendingRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getAddNewPendingMethod()

  public val addRosterFieldMethod: MethodDescriptor<Roster.AddRosterFieldReq,
      Roster.AddRosterFieldRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getAddRosterFieldMethod()

  public val addRosterGroupMethod: MethodDescriptor<Roster.AddRosterGroupReq,
      Roster.AddRosterGroupRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getAddRosterGroupMethod()

  public val addRosterStaffItemMethod: MethodDescriptor<Roster.AddRosterStaffItemReq,
      Roster.AddRosterStaffItemRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getAddRosterStaffItemMethod()

  public val batchGetRosterUserProfileMethod: MethodDescriptor<Roster.BatchGetRosterUserProfileReq,
      Roster.BatchGetRosterUserProfileRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod()

  public val batchNotifyPendingJoinMethod: MethodDescriptor<Roster.BatchNotifyPendingJoinReq,
      Roster.NotifyPendingJoinRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod()

  public val cancelPendingJoinMethod: MethodDescriptor<Roster.CancelPendingJoinReq,
      Roster.CancelPendingJoinRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getCancelPendingJoinMethod()

  public val cancelTransferInfoMethod: MethodDescriptor<Roster.CancelTransferInfoReq,
      Roster.CancelTransferInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getCancelTransferInfoMethod()

  public val pageGetPassingListMethod: MethodDescriptor<Roster.PageGetPassingListReq,
      Roster.PageGetPassingListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetPassingListMethod()

  public val pageGetPendingFlowInfoMethod: MethodDescriptor<Roster.PageGetPendingFlowInfoReq,
      Roster.PageGetPendingFlowInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod()

  public val pageGetPendingListMethod: MethodDescriptor<Roster.PageGetPendingListReq,
      Roster.PageGetPendingListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetPendingListMethod()

  public val pageGetRetireFlowInfoMethod: MethodDescriptor<Roster.PageGetRetireFlowInfoReq,
      Roster.PageGetRetireFlowInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod()

  public val pageGetRetiredListMethod: MethodDescriptor<Roster.PageGetRetiredListReq,
      Roster.PageGetRetiredListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRetiredListMethod()

  public val pageGetRosterImportFailItemMethod: MethodDescriptor<Roster.PageGetRosterImportFailItemReq,
      Roster.PageGetRosterImportFailItemRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod()

  public val pageGetRosterListMethod: MethodDescriptor<Roster.PageGetRosterListReq,
      Roster.PageGetRosterListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRosterListMethod()

  public val pageGetSalaryFormMemberDetailMethod: MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq,
      Roster.PageGetSalaryFormMemberDetailRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod()

  public val pageGetTransferFlowInfoMethod: MethodDescriptor<Roster.PageGetTransferFlowInfoReq,
      Roster.PageGetTransferFlowInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod()

  public val postSalarySlipImportMethod: MethodDescriptor<Roster.SalarySlipImportReq,
      Roster.SalarySlipImportRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPostSalarySlipImportMethod()

  public val queryRosterImportStatusMethod: MethodDescriptor<Roster.QueryRosterImportStatusReq,
      Roster.QueryRosterImportStatusRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getQueryRosterImportStatusMethod()

  public val queryRosterImportingTaskIdMethod: MethodDescriptor<Roster.QueryRosterImportingTaskIdReq,
      Roster.QueryRosterImportingTaskIdRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod()

  public val resendMemberSalarySlipMethod: MethodDescriptor<Roster.ResendMemberSalarySlipReq,
      Roster.ResendMemberSalarySlipRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getResendMemberSalarySlipMethod()

  public val revokeMemberSalarySlipMethod: MethodDescriptor<Roster.RevokeMemberSalarySlipReq,
      Roster.RevokeMemberSalarySlipRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod()

  /**
   * Request and response are both Roster.KVCache, so the reply has the same message shape as what
   * was sent.
   */
  public val setKVCacheMethod: MethodDescriptor<Roster.KVCache, Roster.KVCache>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetKVCacheMethod()

  public val setMyRosterFieldDataMethod: MethodDescriptor<Roster.SetMyRosterFieldDataReq,
      Roster.SetMyRosterFieldDataRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod()

  public val setRemindMethod: MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetRemindMethod()

  public val setRosterFieldMethod: MethodDescriptor<Roster.SetRosterFieldReq,
      Roster.SetRosterFieldRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetRosterFieldMethod()

  public val setRosterFieldsSortMethod: MethodDescriptor<Roster.SetRosterFieldsSortReq,
      Roster.SetRosterFieldsSortRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetRosterFieldsSortMethod()

  public val setStaffCareConfigMethod: MethodDescriptor<Roster.SetStaffCareConfigReq,
      Roster.SetStaffCareConfigRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetStaffCareConfigMethod()

  public val staffAppManagerMethod: MethodDescriptor<Roster.StaffAppManagerReq,
      Roster.StaffAppManagerRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getStaffAppManagerMethod()

  public val transferUserMethod: MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getTransferUserMethod()

  /**
   * Takes Roster.EmptyReq, so this call carries no parameters of its own.
   */
  public val tryGetOwnAppRoleMethod: MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod()

  public val updatePendingJoinMethod: MethodDescriptor<Roster.UpdatePendingJoinReq,
      Roster.UpdatePendingJoinRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getUpdatePendingJoinMethod()

  /**
   * Coroutine stub whose calls return RpcResult wrappers instead of the bare response messages.
   * When no options are given, it uses CallOptions.DEFAULT.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  public class RosterRpcServiceResultStub(
    channel: ClientChannel,
    callOptions: CallOptions = CallOptions.DEFAULT,
  ) : AbstractChannelStub<RosterRpcServiceResultStub>(channel, callOptions) {
    // Builds a new stub of the concrete type from the given channel and options. The base class is
    // parameterised on this type, so this must return RosterRpcServiceResultStub and not a
    // supertype.
    public override fun build(channel: ClientChannel, callOptions: CallOptions):
        RosterRpcServiceResultStub = RosterRpcServiceResultStub(channel, callOptions)

    // Each call passes a newly created, empty Metadata, so no headers are shared between calls.
    // Only this stub's channel and callOptions carry settings across calls.
    public suspend fun cancelPendingJoin(request: Roster.CancelPendingJoinReq):
        RpcResult<Roster.CancelPendingJoinRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getCancelPendingJoinMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun addRosterField(request: Roster.AddRosterFieldReq): RpcResult<Roster.AddRosterFieldRsp> =
        ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddRosterFieldMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun addRosterGroup(request: Roster.AddRosterGroupReq): RpcResult<Roster.AddRosterGroupRsp> =
        ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddRosterGroupMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun addRosterStaffItem(request: Roster.AddRosterStaffItemReq):
        RpcResult<Roster.AddRosterStaffItemRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddRosterStaffItemMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend
        fun batchGetRosterUserProfile(request: Roster.BatchGetRosterUserProfileReq):
        RpcResult<Roster.BatchGetRosterUserProfileRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod(),
      request,
      callOptions,
      Metadata()
    )

    // The response is Roster.NotifyPendingJoinRsp, not a Batch-prefixed type, so batch callers
    // read the same response message as the non-batch name.
    public suspend fun batchNotifyPendingJoin(request: Roster.BatchNotifyPendingJoinReq):
        RpcResult<Roster.NotifyPendingJoinRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun addNewPending(request: Roster.AddNewPendingReq): RpcResult<Roster.AddNewPendingRsp> =
        ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddNewPendingMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun cancelTransferInfo(request: Roster.CancelTransferInfoReq):
        RpcResult<Roster.CancelTransferInfoRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getCancelTransferInfoMethod(),
      request,
      callOptions,
      Metadata()
    )
  }
}
