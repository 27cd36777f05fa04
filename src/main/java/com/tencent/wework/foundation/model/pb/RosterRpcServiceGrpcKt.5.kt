package com.tencent.wework.foundation.model.pb

import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import unnamed.Metadata
import unnamed.RpcResult

public object RosterRpcServiceGrpcKt {
  /**
   * 员工档案
   */
  @StubFor(RosterRpcServiceGrpc::class)
  public class RosterRpcServiceResultStub : AbstractChannelStub<RosterRpcServiceResultStub>() {

    /**
     * 获取审批模板
     */
    public suspend fun getHrApprovalTemplate(request: Roster.GetHrApprovalTemplateReq):
        RpcResult<Roster.GetHrApprovalTemplateRsp> {
      // Each call builds a new, empty Metadata, so headers set on one call never carry over to the
      // next. The channel and callOptions belong to this stub instance and are shared by all of
      // its methods.
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * Like every method here, this is a suspend function, so it can only be called from a
     * coroutine or another suspend function.
     */
    public suspend fun getHrStatistics(request: Roster.GetHrStatisticsReq):
        RpcResult<Roster.GetHrStatisticsRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetHrStatisticsMethod(),
        request,
        callOptions,
        Metadata())
    }

    public suspend fun getImportRosterUrl(request: Roster.GetImportRosterUrlReq):
        RpcResult<Roster.GetImportRosterUrlRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetImportRosterUrlMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * Unlike the other methods, the request and response share the type Roster.KVCache instead of
     * a Req/Rsp pair.
     */
    public suspend fun getKVCache(request: Roster.KVCache): RpcResult<Roster.KVCache> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetKVCacheMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * The descriptor passed here must be the one named after this method. It alone picks which
     * remote method receives the request, so a copied body left unchanged would call the wrong
     * endpoint.
     */
    public suspend fun getMyRosterFieldData(request: Roster.GetMyRosterFieldDataReq):
        RpcResult<Roster.GetMyRosterFieldDataRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun getMySalarySlip(request: Roster.GetMySalarySlipReq):
        RpcResult<Roster.GetMySalarySlipRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetMySalarySlipMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取待转正一览表
     */
    public suspend fun getPassingStatisticsData(request: Roster.GetPassingStatisticsDataReq):
        RpcResult<Roster.GetPassingStatisticsDataRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取待入职名单
     */
    public suspend fun getPendingJoin(request: Roster.GetPendingJoinReq):
        RpcResult<Roster.GetPendingJoinRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetPendingJoinMethod(),
        request,
        callOptions,
        Metadata())
    }

    public suspend fun getPendingPreviewUrl(request: Roster.GetPendingPreviewUrlReq):
        RpcResult<Roster.GetPendingPreviewUrlRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun getPendingQrCode(request: Roster.GetPendingQrCodeReq):
        RpcResult<Roster.GetPendingQrCodeRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetPendingQrCodeMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取待入职一览表
     */
    public suspend fun getPendingStatisticsData(request: Roster.GetPendingStatisticsDataReq):
        RpcResult<Roster.GetPendingStatisticsDataRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * The response comes back wrapped in RpcResult, not as a bare Roster.GetRemindRsp, and callers
     * unwrap it themselves.
     */
    public suspend fun getRemind(request: Roster.GetRemindReq): RpcResult<Roster.GetRemindRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetRemindMethod(),
        request,
        callOptions,
        Metadata())
    }

    public suspend fun getRetiredPropertySummary(request: Roster.GetRetiredPropertySummaryReq):
        RpcResult<Roster.GetRetiredPropertySummaryRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun getRetiredStatisticsData(request: Roster.GetRetiredStatisticsDataReq):
        RpcResult<Roster.GetRetiredStatisticsDataRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取员工合同列表
     */
    public suspend fun getRosterContractSummary(request: Roster.GetRosterContractSummaryReq):
        RpcResult<Roster.GetRosterContractSummaryRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetRosterContractSummaryMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取字段组信息
     */
    public suspend fun getRosterFieldGroup(request: Roster.GetRosterFieldGroupReq):
        RpcResult<Roster.GetRosterFieldGroupRsp> {
      // The block-bodied and expression-bodied methods in this class make the same call with the
      // same arguments, so either form can be used when adding a method.
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetRosterFieldGroupMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取全部字段
     */
    public suspend fun getRosterFields(request: Roster.GetRosterFieldsReq):
        RpcResult<Roster.GetRosterFieldsRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetRosterFieldsMethod(),
        request,
        callOptions,
        Metadata())
    }

    public suspend fun getRosterFilterEnum(request: Roster.GetRosterFilterEnumReq):
        RpcResult<Roster.GetRosterFilterEnumRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetRosterFilterEnumMethod(),
        request,
        callOptions,
        Metadata())
    }

    public suspend fun getRosterImportFailFile(request: Roster.GetRosterImportFailFileReq):
        RpcResult<Roster.GetRosterImportFailFileRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetRosterImportFailFileMethod(),
      request,
      callOptions,
      Metadata()
    )

    public suspend fun getRosterSummary(request: Roster.GetRosterSummaryReq):
        RpcResult<Roster.GetRosterSummaryRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetRosterSummaryMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取员工信息接口
     */
    public suspend fun getRosterUserProfile(request: Roster.GetRosterUserProfileReq):
        RpcResult<Roster.GetRosterUserProfileRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetRosterUserProfileMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取工资表详情
     */
    public suspend fun getSalaryFormDetail(request: Roster.GetSalaryFormDetailReq):
        RpcResult<Roster.GetSalaryFormDetailRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetSalaryFormDetailMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取工资条确认表单
     */
    public suspend fun getSalarySlipConfirmForm(request: Roster.GetSalarySlipConfirmFormReq):
        RpcResult<Roster.GetSalarySlipConfirmFormRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取工资表List
     */
    public suspend fun getSalarySlipFormList(request: Roster.GetSalarySlipFormListReq):
        RpcResult<Roster.GetSalarySlipFormListRsp> = ClientCalls.a.i(
      channel,
      RosterRpcServiceGrpc.getGetSalarySlipFormListMethod(),
      request,
      callOptions,
      Metadata()
    )

    /**
     * 获取员工关怀配置
     */
    public suspend fun getStaffCareConfig(request: Roster.GetStaffCareConfigReq):
        RpcResult<Roster.GetStaffCareConfigRsp> {
      return ClientCalls.a.i(channel,
        RosterRpcServiceGrpc.getGetStaffCareConfigMethod(),
        request,
        callOptions,
        Metadata())
    }

  }
}
