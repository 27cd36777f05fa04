package com.tencent.wework.foundation.model.pb

/**
 * Holder for Kotlin coroutine-based client and server APIs for RosterRpcService.
 */
@io.grpc.stub.annotations.GrpcGenerated
public object RosterRpcServiceGrpcKt {
  /**
   * A const val is inlined into every Kotlin caller at compile time. If
   * RosterRpcServiceGrpc.SERVICE_NAME changes, callers keep the old string until they are
   * recompiled. This also requires the source to be a compile-time constant.
   */
  public const val SERVICE_NAME: String = RosterRpcServiceGrpc.SERVICE_NAME

  @JvmStatic
  public val getRosterFilterEnumMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterFilterEnumReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterFilterEnumRsp>
    /**
     * Pins the Java getter name. Kotlin would derive the same name from the property today, but
     * fixing it here means renaming the Kotlin property cannot silently change the JVM signature
     * that Java callers link against.
     */
    @JvmName("getGetRosterFilterEnumMethod")
    get() = RosterRpcServiceGrpc.getGetRosterFilterEnumMethod()

  @JvmStatic
  public val getRosterSummaryMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterSummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterSummaryRsp>
    @JvmName("getGetRosterSummaryMethod")
    get() = RosterRpcServiceGrpc.getGetRosterSummaryMethod()

  @JvmStatic
  public val getPendingStatisticsDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingStatisticsDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingStatisticsDataRsp>
    @JvmName("getGetPendingStatisticsDataMethod")
    get() = RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod()

  @JvmStatic
  public val getPassingStatisticsDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPassingStatisticsDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPassingStatisticsDataRsp>
    @JvmName("getGetPassingStatisticsDataMethod")
    get() = RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod()

  @JvmStatic
  public val getRetiredStatisticsDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRetiredStatisticsDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRetiredStatisticsDataRsp>
    @JvmName("getGetRetiredStatisticsDataMethod")
    get() = RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod()

  @JvmStatic
  public val getTodoMainPageMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetTodoMainPageReq,
      com.tencent.wework.foundation.model.pb.Roster.GetTodoMainPageRsp>
    @JvmName("getGetTodoMainPageMethod")
    get() = RosterRpcServiceGrpc.getGetTodoMainPageMethod()

  @JvmStatic
  public val getRosterFieldsMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldsReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldsRsp>
    @JvmName("getGetRosterFieldsMethod")
    get() = RosterRpcServiceGrpc.getGetRosterFieldsMethod()

  @JvmStatic
  public val getMyRosterFieldDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetMyRosterFieldDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetMyRosterFieldDataRsp>
    @JvmName("getGetMyRosterFieldDataMethod")
    get() = RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod()

  @JvmStatic
  public val getRosterUserProfileMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterUserProfileRsp>
    @JvmName("getGetRosterUserProfileMethod")
    get() = RosterRpcServiceGrpc.getGetRosterUserProfileMethod()

  @JvmStatic
  public val getRemindMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRemindReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRemindRsp>
    @JvmName("getGetRemindMethod")
    get() = RosterRpcServiceGrpc.getGetRemindMethod()

  /**
   * Operation-style RPCs (Oper..., Mod..., Modify...) are exposed exactly like the read RPCs. The
   * descriptor only carries the request/response pair, so nothing here distinguishes reads from
   * writes.
   */
  @JvmStatic
  public val operRetiredMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq,
      com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp>
    @JvmName("getOperRetiredMethod")
    get() = RosterRpcServiceGrpc.getOperRetiredMethod()

  @JvmStatic
  public val getStaffCareConfigMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetStaffCareConfigReq,
      com.tencent.wework.foundation.model.pb.Roster.GetStaffCareConfigRsp>
    @JvmName("getGetStaffCareConfigMethod")
    get() = RosterRpcServiceGrpc.getGetStaffCareConfigMethod()

  @JvmStatic
  public val getStaffCareSummaryMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetStaffCareSummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetStaffCareSummaryRsp>
    @JvmName("getGetStaffCareSummaryMethod")
    get() = RosterRpcServiceGrpc.getGetStaffCareSummaryMethod()

  @JvmStatic
  public val operAppRoleMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq,
      com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp>
    @JvmName("getOperAppRoleMethod")
    get() = RosterRpcServiceGrpc.getOperAppRoleMethod()

  @JvmStatic
  public val modTransferInfoMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp>
    @JvmName("getModTransferInfoMethod")
    get() = RosterRpcServiceGrpc.getModTransferInfoMethod()

  @JvmStatic
  public val getSalaryFormDetailMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetSalaryFormDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.GetSalaryFormDetailRsp>
    @JvmName("getGetSalaryFormDetailMethod")
    get() = RosterRpcServiceGrpc.getGetSalaryFormDetailMethod()

  @JvmStatic
  public val operSalarySlipFormMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp>
    @JvmName("getOperSalarySlipFormMethod")
    get() = RosterRpcServiceGrpc.getOperSalarySlipFormMethod()

  @JvmStatic
  public val getSalarySlipFormListMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipFormListReq,
      com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipFormListRsp>
    @JvmName("getGetSalarySlipFormListMethod")
    get() = RosterRpcServiceGrpc.getGetSalarySlipFormListMethod()

  @JvmStatic
  public val getMySalarySlipMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetMySalarySlipReq,
      com.tencent.wework.foundation.model.pb.Roster.GetMySalarySlipRsp>
    @JvmName("getGetMySalarySlipMethod")
    get() = RosterRpcServiceGrpc.getGetMySalarySlipMethod()

  @JvmStatic
  public val getSalarySlipConfirmFormMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipConfirmFormReq,
      com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipConfirmFormRsp>
    @JvmName("getGetSalarySlipConfirmFormMethod")
    get() = RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod()

  @JvmStatic
  public val getRetiredPropertySummaryMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRetiredPropertySummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRetiredPropertySummaryRsp>
    @JvmName("getGetRetiredPropertySummaryMethod")
    get() = RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod()

  @JvmStatic
  public val operCheckinAttendanceFormMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp>
    @JvmName("getOperCheckinAttendanceFormMethod")
    get() = RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod()

  @JvmStatic
  public val hrCheckinImportMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.HRCheckinImportReq,
      com.tencent.wework.foundation.model.pb.Roster.HRCheckinImportRsp>
    /**
     * The JVM name keeps the upper-case "HR" so Java callers see getHRCheckinImportMethod, the
     * same accessor name RosterRpcServiceGrpc uses. Kotlin's default for a property named
     * hrCheckinImportMethod would be getHrCheckinImportMethod, so dropping this annotation renames
     * the Java-visible getter.
     */
    @JvmName("getHRCheckinImportMethod")
    get() = RosterRpcServiceGrpc.getHRCheckinImportMethod()

  @JvmStatic
  public val hrCheckinExportMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.HRCheckinExportReq,
      com.tencent.wework.foundation.model.pb.Roster.HRCheckinExportRsp>
    /**
     * Same rule as the import getter: the annotation pins the "HR" casing that the property name
     * alone would lose.
     */
    @JvmName("getHRCheckinExportMethod")
    get() = RosterRpcServiceGrpc.getHRCheckinExportMethod()

  @JvmStatic
  public val getPendingJoinMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingJoinReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingJoinRsp>
    @JvmName("getGetPendingJoinMethod")
    get() = RosterRpcServiceGrpc.getGetPendingJoinMethod()

  @JvmStatic
  public val modifyRosterFieldMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp>
    @JvmName("getModifyRosterFieldMethod")
    get() = RosterRpcServiceGrpc.getModifyRosterFieldMethod()

  @JvmStatic
  public val modifyRosterUserProfileMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp>
    @JvmName("getModifyRosterUserProfileMethod")
    get() = RosterRpcServiceGrpc.getModifyRosterUserProfileMethod()

  /**
   * The property is named after the RPC, operApprovalSignatureInfo, but its request and response
   * types are the OperSignatureInfo messages. Search by the message name and this property will
   * not show up.
   */
  @JvmStatic
  public val operApprovalSignatureInfoMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp>
    @JvmName("getOperApprovalSignatureInfoMethod")
    get() = RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod()

  @JvmStatic
  public val modifyRosterGroupMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp>
    @JvmName("getModifyRosterGroupMethod")
    get() = RosterRpcServiceGrpc.getModifyRosterGroupMethod()

  @JvmStatic
  public val getRosterFieldGroupMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldGroupRsp>
    @JvmName("getGetRosterFieldGroupMethod")
    get() = RosterRpcServiceGrpc.getGetRosterFieldGroupMethod()

  @JvmStatic
  public val importRosterMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq,
      com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp>
    @JvmName("getImportRosterMethod")
    get() = RosterRpcServiceGrpc.getImportRosterMethod()

  @JvmStatic
  public val getRosterImportFailFileMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterImportFailFileReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterImportFailFileRsp>
    @JvmName("getGetRosterImportFailFileMethod")
    get() = RosterRpcServiceGrpc.getGetRosterImportFailFileMethod()

  @JvmStatic
  public val getPendingQrCodeMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingQrCodeReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingQrCodeRsp>
    @JvmName("getGetPendingQrCodeMethod")
    get() = RosterRpcServiceGrpc.getGetPendingQrCodeMethod()

  @JvmStatic
  public val getPendingPreviewUrlMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingPreviewUrlReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingPreviewUrlRsp>
    @JvmName("getGetPendingPreviewUrlMethod")
    get() = RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod()

  @JvmStatic
  public val getRosterContractSummaryMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterContractSummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterContractSummaryRsp>
    @JvmName("getGetRosterContractSummaryMethod")
    get() = RosterRpcServiceGrpc.getGetRosterContractSummaryMethod()

  @JvmStatic
  public val notifyFillStaffInfoMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp>
    @JvmName("getNotifyFillStaffInfoMethod")
    get() = RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod()

  @JvmStatic
  public val pageGetFormMemberDetailMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp>
    /**
     * The PageGet RPCs take a single request and return a single response, the same descriptor
     * shape as the others. Any paging state travels inside the PageGetFormMemberDetailReq and Rsp
     * messages, not in this holder.
     */
    @JvmName("getPageGetFormMemberDetailMethod")
    get() = RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod()

  @JvmStatic
  public val pageGetPassingFlowInfoMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetPassingFlowInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetPassingFlowInfoRsp>
    @JvmName("getPageGetPassingFlowInfoMethod")
    get() = RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod()
}
