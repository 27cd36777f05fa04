package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.CallOptions
import unnamed.Channel
import unnamed.GrpcCallback
import unnamed.Metadata
import unnamed.RpcResult

/**
 * Holder for the coroutine and callback client stubs of RosterRpcService.
 */
object RosterRpcServiceGrpcKt  {

  /**
   * Every method here takes its method descriptor from RosterRpcServiceGrpc. Renaming or removing
   * an RPC there breaks this stub at compile time rather than at run time.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  class RosterRpcServiceResultStub
         @JvmOverloads constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
          AbstractChannelStub<RosterRpcServiceResultStub>(channel, callOptions) {

    // The return type must be this class, matching the type argument handed to
    // AbstractChannelStub. A copy of any other stub class would not expose the RPC methods defined
    // here.
    override fun build(channel: Channel, callOptions: CallOptions):
        RosterRpcServiceResultStub = RosterRpcServiceResultStub(channel, callOptions)

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setRosterField].
     */
    suspend fun i_setRosterField(request: Roster.SetRosterFieldReq): Roster.SetRosterFieldRsp {
      // The i_ prefix is needed because this function takes the same parameter as setRosterField
      // and differs only in return type, which Kotlin cannot overload on. Every i_ function below
      // pairs with its unprefixed twin in the same way.
      return setRosterField(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setRosterField].
     */
    suspend fun setRosterField(request: Roster.SetRosterFieldReq): RpcResult<Roster.SetRosterFieldRsp> {
      // A fresh Metadata is built for every call, so a header set on one call is never carried
      // into the next. callOptions is this stub's own value, so options given to a copy made
      // through build apply to that copy's calls.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getSetRosterFieldMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setRosterFieldsSort].
     */
    suspend fun i_setRosterFieldsSort(request: Roster.SetRosterFieldsSortReq): Roster.SetRosterFieldsSortRsp {
      return setRosterFieldsSort(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setRosterFieldsSort].
     */
    suspend fun setRosterFieldsSort(request: Roster.SetRosterFieldsSortReq): RpcResult<Roster.SetRosterFieldsSortRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getSetRosterFieldsSortMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [addRosterField].
     */
    suspend fun i_addRosterField(request: Roster.AddRosterFieldReq): Roster.AddRosterFieldRsp {
      return addRosterField(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [addRosterField].
     */
    suspend fun addRosterField(request: Roster.AddRosterFieldReq): RpcResult<Roster.AddRosterFieldRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getAddRosterFieldMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [addRosterGroup].
     */
    suspend fun i_addRosterGroup(request: Roster.AddRosterGroupReq): Roster.AddRosterGroupRsp {
      return addRosterGroup(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [addRosterGroup].
     */
    suspend fun addRosterGroup(request: Roster.AddRosterGroupReq): RpcResult<Roster.AddRosterGroupRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getAddRosterGroupMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [addRosterStaffItem].
     */
    suspend fun i_addRosterStaffItem(request: Roster.AddRosterStaffItemReq): Roster.AddRosterStaffItemRsp {
      return addRosterStaffItem(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [addRosterStaffItem].
     */
    suspend fun addRosterStaffItem(request: Roster.AddRosterStaffItemReq): RpcResult<Roster.AddRosterStaffItemRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getAddRosterStaffItemMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [staffAppManager].
     */
    suspend fun i_staffAppManager(request: Roster.StaffAppManagerReq): Roster.StaffAppManagerRsp {
      return staffAppManager(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [staffAppManager].
     */
    suspend fun staffAppManager(request: Roster.StaffAppManagerReq): RpcResult<Roster.StaffAppManagerRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getStaffAppManagerMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [queryRosterImportingTaskId].
     */
    suspend fun i_queryRosterImportingTaskId(request: Roster.QueryRosterImportingTaskIdReq): Roster.QueryRosterImportingTaskIdRsp {
      return queryRosterImportingTaskId(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [queryRosterImportingTaskId].
     */
    suspend fun queryRosterImportingTaskId(request: Roster.QueryRosterImportingTaskIdReq): RpcResult<Roster.QueryRosterImportingTaskIdRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [queryRosterImportStatus].
     */
    suspend fun i_queryRosterImportStatus(request: Roster.QueryRosterImportStatusReq): Roster.QueryRosterImportStatusRsp {
      return queryRosterImportStatus(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [queryRosterImportStatus].
     */
    suspend fun queryRosterImportStatus(request: Roster.QueryRosterImportStatusReq): RpcResult<Roster.QueryRosterImportStatusRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getQueryRosterImportStatusMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [updatePendingJoin].
     */
    suspend fun i_updatePendingJoin(request: Roster.UpdatePendingJoinReq): Roster.UpdatePendingJoinRsp {
      return updatePendingJoin(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [updatePendingJoin].
     */
    suspend fun updatePendingJoin(request: Roster.UpdatePendingJoinReq): RpcResult<Roster.UpdatePendingJoinRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getUpdatePendingJoinMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [transferUser].
     */
    suspend fun i_transferUser(request: Roster.TransferUserReq): Roster.TransferUserRsp {
      return transferUser(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [transferUser].
     */
    suspend fun transferUser(request: Roster.TransferUserReq): RpcResult<Roster.TransferUserRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getTransferUserMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setStaffCareConfig].
     */
    suspend fun i_setStaffCareConfig(request: Roster.SetStaffCareConfigReq): Roster.SetStaffCareConfigRsp {
      return setStaffCareConfig(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setStaffCareConfig].
     */
    suspend fun setStaffCareConfig(request: Roster.SetStaffCareConfigReq): RpcResult<Roster.SetStaffCareConfigRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getSetStaffCareConfigMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [tryGetOwnAppRole].
     */
    suspend fun i_tryGetOwnAppRole(request: Roster.EmptyReq): Roster.GetOwnAppRoleRsp {
      // Even though the request is Roster.EmptyReq, an instance still has to be passed.
      return tryGetOwnAppRole(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [tryGetOwnAppRole].
     */
    suspend fun tryGetOwnAppRole(request: Roster.EmptyReq): RpcResult<Roster.GetOwnAppRoleRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [pageGetTransferFlowInfo].
     */
    suspend fun i_pageGetTransferFlowInfo(request: Roster.PageGetTransferFlowInfoReq): Roster.PageGetTransferFlowInfoRsp {
      return pageGetTransferFlowInfo(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [pageGetTransferFlowInfo].
     */
    suspend fun pageGetTransferFlowInfo(request: Roster.PageGetTransferFlowInfoReq): RpcResult<Roster.PageGetTransferFlowInfoRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setKVCache].
     */
    suspend fun i_setKVCache(request: Roster.KVCache): Roster.KVCache {
      // The request and the response share the type Roster.KVCache.
      return setKVCache(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setKVCache].
     */
    suspend fun setKVCache(request: Roster.KVCache): RpcResult<Roster.KVCache> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getSetKVCacheMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setRemind].
     */
    suspend fun i_setRemind(request: Roster.SetRemindReq): Roster.SetRemindRsp {
      return setRemind(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setRemind].
     */
    suspend fun setRemind(request: Roster.SetRemindReq): RpcResult<Roster.SetRemindRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getSetRemindMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setMyRosterFieldData].
     */
    suspend fun i_setMyRosterFieldData(request: Roster.SetMyRosterFieldDataReq): Roster.SetMyRosterFieldDataRsp {
      return setMyRosterFieldData(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setMyRosterFieldData].
     */
    suspend fun setMyRosterFieldData(request: Roster.SetMyRosterFieldDataReq): RpcResult<Roster.SetMyRosterFieldDataRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [postSalarySlipImport].
     */
    suspend fun i_postSalarySlipImport(request: Roster.SalarySlipImportReq): Roster.SalarySlipImportRsp {
      return postSalarySlipImport(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [postSalarySlipImport].
     */
    suspend fun postSalarySlipImport(request: Roster.SalarySlipImportReq): RpcResult<Roster.SalarySlipImportRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPostSalarySlipImportMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [revokeMemberSalarySlip].
     */
    suspend fun i_revokeMemberSalarySlip(request: Roster.RevokeMemberSalarySlipReq): Roster.RevokeMemberSalarySlipRsp {
      return revokeMemberSalarySlip(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [revokeMemberSalarySlip].
     */
    suspend fun revokeMemberSalarySlip(request: Roster.RevokeMemberSalarySlipReq): RpcResult<Roster.RevokeMemberSalarySlipRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [resendMemberSalarySlip].
     */
    suspend fun i_resendMemberSalarySlip(request: Roster.ResendMemberSalarySlipReq): Roster.ResendMemberSalarySlipRsp {
      return resendMemberSalarySlip(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [resendMemberSalarySlip].
     */
    suspend fun resendMemberSalarySlip(request: Roster.ResendMemberSalarySlipReq): RpcResult<Roster.ResendMemberSalarySlipRsp> {
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getResendMemberSalarySlipMethod(),
          request,
          callOptions,
          Metadata()
      )
    }
  }

  /**
   * This stub uses the same descriptors as the result stub, so a method name reaches the same RPC
   * on either stub.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  class RosterRpcServiceCallBackStub
         /**
          * The constructor is private, so in the shown code new instances of this stub come only
          * from build inside this class.
          */
         private constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
          AbstractChannelStub<RosterRpcServiceCallBackStub>(channel, callOptions) {

    override fun build(channel: Channel, callOptions: CallOptions):
        RosterRpcServiceCallBackStub = RosterRpcServiceCallBackStub(channel, callOptions)

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun setRosterField(request: Roster.SetRosterFieldReq,callback:GrpcCallback<Roster.SetRosterFieldRsp>) {
      // Nothing is returned here; the outcome reaches the caller only through callback.
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getSetRosterFieldMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun setRosterFieldsSort(request: Roster.SetRosterFieldsSortReq,callback:GrpcCallback<Roster.SetRosterFieldsSortRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getSetRosterFieldsSortMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun addRosterField(request: Roster.AddRosterFieldReq,callback:GrpcCallback<Roster.AddRosterFieldRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getAddRosterFieldMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun addRosterGroup(request: Roster.AddRosterGroupReq,callback:GrpcCallback<Roster.AddRosterGroupRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getAddRosterGroupMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun addRosterStaffItem(request: Roster.AddRosterStaffItemReq,callback:GrpcCallback<Roster.AddRosterStaffItemRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getAddRosterStaffItemMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun staffAppManager(request: Roster.StaffAppManagerReq,callback:GrpcCallback<Roster.StaffAppManagerRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getStaffAppManagerMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun queryRosterImportingTaskId(request: Roster.QueryRosterImportingTaskIdReq,callback:GrpcCallback<Roster.QueryRosterImportingTaskIdRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun queryRosterImportStatus(request: Roster.QueryRosterImportStatusReq,callback:GrpcCallback<Roster.QueryRosterImportStatusRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getQueryRosterImportStatusMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun updatePendingJoin(request: Roster.UpdatePendingJoinReq,callback:GrpcCallback<Roster.UpdatePendingJoinRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getUpdatePendingJoinMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun addNewPending(request: Roster.AddNewPendingReq,callback:GrpcCallback<Roster.AddNewPendingRsp>) {
      // addNewPending, cancelPendingJoin, batchNotifyPendingJoin and batchGetRosterUserProfile
      // exist only in this callback form. The result stub has no suspend version of them.
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getAddNewPendingMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun cancelPendingJoin(request: Roster.CancelPendingJoinReq,callback:GrpcCallback<Roster.CancelPendingJoinRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getCancelPendingJoinMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun batchNotifyPendingJoin(request: Roster.BatchNotifyPendingJoinReq,callback:GrpcCallback<Roster.NotifyPendingJoinRsp>) {
      // The response type is NotifyPendingJoinRsp, not a Batch-prefixed type, so the callback must
      // be typed to that.
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun batchGetRosterUserProfile(request: Roster.BatchGetRosterUserProfileReq,callback:GrpcCallback<Roster.BatchGetRosterUserProfileRsp>) {
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }
  }
}
