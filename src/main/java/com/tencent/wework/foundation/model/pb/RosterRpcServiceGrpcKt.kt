package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.Roster.*
import io.grpc.MethodDescriptor

// The service name and the method descriptors for the roster RPCs, each taken from
// RosterRpcServiceGrpc.
object RosterRpcServiceGrpcKt {
  /**
   * A const val is inlined into callers at compile time, so a change here reaches only code that
   * is recompiled. gRPC full method names take the form "service/method", and this value is the
   * service part of that form.
   */
  const val SERVICE_NAME: String = "roster.RosterRpcService"

  @JvmStatic
  val changePassingJoinMethod: MethodDescriptor<ChangePassingJoinReq, ChangePassingJoinRsp>
    get() = RosterRpcServiceGrpc.getChangePassingJoinMethod()

  /**
   * KVCache is both the request and the response type, so a call sends a KVCache and gets a
   * KVCache back.
   */
  @JvmStatic
  val getKVCacheMethod: MethodDescriptor<KVCache, KVCache>
    get() = RosterRpcServiceGrpc.getGetKVCacheMethod()

  @JvmStatic
  val getImportRosterUrlMethod: MethodDescriptor<GetImportRosterUrlReq, GetImportRosterUrlRsp>
    get() = RosterRpcServiceGrpc.getGetImportRosterUrlMethod()

  @JvmStatic
  val exportRosterFileMethod: MethodDescriptor<ExportRosterFileReq, ExportRosterFileRsp>
    get() = RosterRpcServiceGrpc.getExportRosterFileMethod()

  /**
   * The property name follows the spelling of its request and response types and of the
   * RosterRpcServiceGrpc getter. Search for it by that spelling.
   */
  @JvmStatic
  val confirnRosterImportTaskMethod: MethodDescriptor<ConfirnRosterImportTaskReq, ConfirnRosterImportTaskRsp>
    get() = RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod()

  @JvmStatic
  val deleteRosterImportingTaskMethod: MethodDescriptor<DeleteRosterImportingTaskReq, DeleteRosterImportingTaskRsp>
    get() = RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod()

  @JvmStatic
  val getExportRosterFileStatusMethod: MethodDescriptor<GetExportRosterFileStatusReq, GetExportRosterFileStatusRsp>
    get() = RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod()

  @JvmStatic
  val getAppRoleListMethod: MethodDescriptor<GetAppRoleListReq, GetAppRoleListRsp>
    get() = RosterRpcServiceGrpc.getGetAppRoleListMethod()

  @JvmStatic
  val confirmAttendanceMethod: MethodDescriptor<ConfirmAttendanceReq, ConfirmAttendanceRsp>
    get() = RosterRpcServiceGrpc.getConfirmAttendanceMethod()

  @JvmStatic
  val addRosterFieldMethod: MethodDescriptor<AddRosterFieldReq, AddRosterFieldRsp>
    get() = RosterRpcServiceGrpc.getAddRosterFieldMethod()

  @JvmStatic
  val disableRosterFieldMethod: MethodDescriptor<DisableRosterFieldReq, DisableRosterFieldRsp>
    get() = RosterRpcServiceGrpc.getDisableRosterFieldMethod()

  @JvmStatic
  val addRosterGroupMethod: MethodDescriptor<AddRosterGroupReq, AddRosterGroupRsp>
    get() = RosterRpcServiceGrpc.getAddRosterGroupMethod()

  @JvmStatic
  val disableRosterGroupMethod: MethodDescriptor<DisableRosterGroupReq, DisableRosterGroupRsp>
    get() = RosterRpcServiceGrpc.getDisableRosterGroupMethod()

  @JvmStatic
  val addRosterStaffItemMethod: MethodDescriptor<AddRosterStaffItemReq, AddRosterStaffItemRsp>
    get() = RosterRpcServiceGrpc.getAddRosterStaffItemMethod()

  /**
   * The request type is the batch form, but the response is NotifyPendingJoinRsp, not a
   * Batch-prefixed type. Callers must read the reply as NotifyPendingJoinRsp.
   */
  @JvmStatic
  val batchNotifyPendingJoinMethod: MethodDescriptor<BatchNotifyPendingJoinReq, NotifyPendingJoinRsp>
    get() = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod()

  /**
   * The type arguments must match the descriptor that RosterRpcServiceGrpc returns, because the
   * getter hands that object back unchanged. The same holds for every property in this object.
   */
  @JvmStatic
  val batchGetRosterUserProfileMethod: MethodDescriptor<BatchGetRosterUserProfileReq,
      BatchGetRosterUserProfileRsp>
    get() = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod()

  @JvmStatic
  val confirmPendingJoinMethod: MethodDescriptor<ConfirmPendingJoinReq, ConfirmPendingJoinRsp>
    get() = RosterRpcServiceGrpc.getConfirmPendingJoinMethod()

  @JvmStatic
  val cancelPendingJoinMethod: MethodDescriptor<CancelPendingJoinReq, CancelPendingJoinRsp>
    get() = RosterRpcServiceGrpc.getCancelPendingJoinMethod()

  @JvmStatic
  val addNewPendingMethod: MethodDescriptor<AddNewPendingReq, AddNewPendingRsp>
    get() = RosterRpcServiceGrpc.getAddNewPendingMethod()

  @JvmStatic
  val enableHrAuthMethod: MethodDescriptor<EnableHrAuthReq, EnableHrAuthRsp>
    get() = RosterRpcServiceGrpc.getEnableHrAuthMethod()

  @JvmStatic
  val exportHrFlowInfoMethod: MethodDescriptor<ExportHrFlowInfoReq, ExportHrFlowInfoRsp>
    get() = RosterRpcServiceGrpc.getExportHrFlowInfoMethod()

  @JvmStatic
  val getAttendanceFormListMethod: MethodDescriptor<GetAttendanceFormListReq,
      GetAttendanceFormListRsp>
    get() = RosterRpcServiceGrpc.getGetAttendanceFormListMethod()

  @JvmStatic
  val getAttendanceFormDetailMethod: MethodDescriptor<GetAttendanceFormDetailReq,
      GetAttendanceFormDetailRsp>
    get() = RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod()

  @JvmStatic
  val getHRCheckinImportPreviewMethod: MethodDescriptor<GetHRCheckinImportPreviewReq,
      GetHRCheckinImportPreviewRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod()

  @JvmStatic
  val confirmHRCheckinImportMethod: MethodDescriptor<ConfirmHRCheckinImportReq,
      ConfirmHRCheckinImportRsp>
    get() = RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod()

  @JvmStatic
  val getHRCheckinSyncPreviewMethod: MethodDescriptor<GetHRCheckinSyncPreviewReq,
      GetHRCheckinSyncPreviewRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod()

  @JvmStatic
  val confirmCheckinSyncMethod: MethodDescriptor<ConfirmCheckinSyncReq, ConfirmCheckinSyncRsp>
    get() = RosterRpcServiceGrpc.getConfirmCheckinSyncMethod()

  @JvmStatic
  val getHRCheckinFieldMethod: MethodDescriptor<GetHRCheckinFieldReq, GetHRCheckinFieldRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinFieldMethod()

  @JvmStatic
  val getApplyHrUrlMethod: MethodDescriptor<GetApplyHrUrlReq, GetApplyHrUrlRsp>
    get() = RosterRpcServiceGrpc.getGetApplyHrUrlMethod()

  @JvmStatic
  val getHRCheckinConfirmStatusMethod: MethodDescriptor<GetHRCheckinConfirmStatusReq,
      GetHRCheckinConfirmStatusRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod()

  @JvmStatic
  val getHrApprovalTemplateMethod: MethodDescriptor<GetHrApprovalTemplateReq,
      GetHrApprovalTemplateRsp>
    get() = RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod()

  @JvmStatic
  val getHRCheckinTemplateMethod: MethodDescriptor<GetHRCheckinTemplateReq,
      GetHRCheckinTemplateRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod()

  @JvmStatic
  val getAttendanceConfirmFromMethod: MethodDescriptor<GetAttendanceConfirmFromReq,
      GetAttendanceConfirmFromRsp>
    get() = RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod()

  @JvmStatic
  val cancelTransferInfoMethod: MethodDescriptor<CancelTransferInfoReq, CancelTransferInfoRsp>
    get() = RosterRpcServiceGrpc.getCancelTransferInfoMethod()

  @JvmStatic
  val clickCreateSalaryMethod: MethodDescriptor<ClickCreateSalaryReq, ClickCreateSalaryRsp>
    get() = RosterRpcServiceGrpc.getClickCreateSalaryMethod()

  @JvmStatic
  val confirmSalarySlipMethod: MethodDescriptor<ConfirmSalarySlipReq, ConfirmSalarySlipRsp>
    get() = RosterRpcServiceGrpc.getConfirmSalarySlipMethod()

  @JvmStatic
  val getHrStatisticsMethod: MethodDescriptor<GetHrStatisticsReq, GetHrStatisticsRsp>
    get() = RosterRpcServiceGrpc.getGetHrStatisticsMethod()
}
