package com.tencent.wework.foundation.model.pb

import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import unnamed.CoroutineContextHolder

/**
 * The context given to the base class is passed straight to CoroutineContextHolder. The default,
 * EmptyCoroutineContext, adds no dispatcher or other element. A subclass that needs handlers on a
 * particular dispatcher should pass it here instead of switching inside each method.
 */
object RosterRpcServiceGrpcKt {
  /**
   * Coroutine base class for the roster RPC service.
   */
  abstract class RosterRpcServiceCoroutineImplBase(
    coroutineContext: CoroutineContext = EmptyCoroutineContext,
  ) : CoroutineContextHolder(coroutineContext) {
    /**
     * 花名册基础信息
     */
    open suspend fun getRosterSummary(request: Roster.GetRosterSummaryReq): Roster.GetRosterSummaryRsp = throw
        /**
         * Every method here follows one pattern: a subclass overrides only the calls it serves,
         * and any call left alone throws StatusException with UNIMPLEMENTED. The client then gets
         * that status code and no response message. The description gives the full wire name,
         * package possible.roster, service RosterRpcService and method GetRosterSummary, so the
         * caller can see which call is missing.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterSummary is unimplemented"))

    open suspend fun getRetiredStatisticsData(request: Roster.GetRetiredStatisticsDataReq):
        Roster.GetRetiredStatisticsDataRsp = throw
        /**
         * An override may throw its own StatusException, for example with NOT_FOUND or
         * INVALID_ARGUMENT, and that status reaches the client the same way UNIMPLEMENTED does
         * here. Other exception types carry no status of their own and are reported as UNKNOWN.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRetiredStatisticsData is unimplemented"))

    /**
     * These are suspend functions, so an override can await other suspending work without holding
     * a thread. The request parameter is never read by the default body; only an override uses it.
     */
    open suspend fun operRetired(request: Roster.OperRetiredReq): Roster.OperRetiredRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.OperRetired is unimplemented"))

    open suspend fun pageGetRetireFlowInfo(request: Roster.PageGetRetireFlowInfoReq):
        Roster.PageGetRetireFlowInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.PageGetRetireFlowInfo is unimplemented"))

    open suspend fun enableHrAuth(request: Roster.EnableHrAuthReq): Roster.EnableHrAuthRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.EnableHrAuth is unimplemented"))

    open suspend fun getRosterFieldGroup(request: Roster.GetRosterFieldGroupReq):
        Roster.GetRosterFieldGroupRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterFieldGroup is unimplemented"))

    open suspend fun getPendingQrCode(request: Roster.GetPendingQrCodeReq): Roster.GetPendingQrCodeRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetPendingQrCode is unimplemented"))

    open suspend fun addRosterGroup(request: Roster.AddRosterGroupReq): Roster.AddRosterGroupRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.AddRosterGroup is unimplemented"))

    open suspend fun disableRosterGroup(request: Roster.DisableRosterGroupReq): Roster.DisableRosterGroupRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.DisableRosterGroup is unimplemented"))

    open suspend fun modifyRosterGroup(request: Roster.ModifyRosterGroupReq): Roster.ModifyRosterGroupRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ModifyRosterGroup is unimplemented"))

    open suspend fun addRosterField(request: Roster.AddRosterFieldReq): Roster.AddRosterFieldRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.AddRosterField is unimplemented"))

    open suspend fun disableRosterField(request: Roster.DisableRosterFieldReq):
        Roster.DisableRosterFieldRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.DisableRosterField is unimplemented"))

    /**
     * The request type is the batch form, but the response is Roster.NotifyPendingJoinRsp, which
     * has no Batch prefix. An override must return that exact type; a BatchNotifyPendingJoinRsp
     * would not match this signature.
     */
    open suspend fun batchNotifyPendingJoin(request: Roster.BatchNotifyPendingJoinReq):
        Roster.NotifyPendingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.BatchNotifyPendingJoin is unimplemented"))

    open suspend fun addRosterStaffItem(request: Roster.AddRosterStaffItemReq):
        Roster.AddRosterStaffItemRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.AddRosterStaffItem is unimplemented"))

    open suspend fun modifyRosterField(request: Roster.ModifyRosterFieldReq):
        Roster.ModifyRosterFieldRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ModifyRosterField is unimplemented"))

    /**
     * 待入职
     */
    open suspend fun addNewPending(request: Roster.AddNewPendingReq): Roster.AddNewPendingRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.AddNewPending is unimplemented"))

    open suspend fun importRoster(request: Roster.ImportRosterReq): Roster.ImportRosterRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ImportRoster is unimplemented"))

    /**
     * Request and response are both Roster.KVCache, so an override receives a KVCache and must
     * hand back a KVCache. There is no separate Req or Rsp message for this call.
     */
    open suspend fun getKVCache(request: Roster.KVCache): Roster.KVCache = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetKVCache is unimplemented"))

    open suspend fun getRosterFilterEnum(request: Roster.GetRosterFilterEnumReq):
        Roster.GetRosterFilterEnumRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterFilterEnum is unimplemented"))

    open suspend fun getRosterImportFailFile(request: Roster.GetRosterImportFailFileReq):
        Roster.GetRosterImportFailFileRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterImportFailFile is unimplemented"))

    open suspend fun changePassingJoin(request: Roster.ChangePassingJoinReq):
        Roster.ChangePassingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ChangePassingJoin is unimplemented"))

    open suspend fun pageGetPassingList(request: Roster.PageGetPassingListReq):
        Roster.PageGetPassingListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.PageGetPassingList is unimplemented"))

    open suspend fun getHRCheckinTemplate(request: Roster.GetHRCheckinTemplateReq):
        Roster.GetHRCheckinTemplateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHRCheckinTemplate is unimplemented"))

    open suspend fun pageGetPassingFlowInfo(request: Roster.PageGetPassingFlowInfoReq):
        Roster.PageGetPassingFlowInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.PageGetPassingFlowInfo is unimplemented"))

    /**
     * Kotlin names are the wire names with only the first letter lowered. HRCheckinExport becomes
     * hRCheckinExport, not hrCheckinExport. The description string keeps the wire form, so both
     * spellings of one call appear in this file.
     */
    open suspend fun hRCheckinExport(request: Roster.HRCheckinExportReq):
        Roster.HRCheckinExportRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.HRCheckinExport is unimplemented"))

    open suspend fun operAppRole(request: Roster.OperAppRoleReq): Roster.OperAppRoleRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.OperAppRole is unimplemented"))

    open suspend fun cancelPendingJoin(request: Roster.CancelPendingJoinReq):
        Roster.CancelPendingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.CancelPendingJoin is unimplemented"))

    /**
     * The name is spelled ConfirnRosterImportTask throughout: method, message types and
     * description. Renaming only the Kotlin method would break the override, because it must match
     * the name declared here.
     */
    open suspend fun confirnRosterImportTask(request: Roster.ConfirnRosterImportTaskReq):
        Roster.ConfirnRosterImportTaskRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ConfirnRosterImportTask is unimplemented"))

    open suspend fun modTransferInfo(request: Roster.ModTransferInfoReq):
        Roster.ModTransferInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ModTransferInfo is unimplemented"))

    open suspend fun getRosterFields(request: Roster.GetRosterFieldsReq):
        Roster.GetRosterFieldsRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterFields is unimplemented"))

    open suspend fun exportHrFlowInfo(request: Roster.ExportHrFlowInfoReq):
        Roster.ExportHrFlowInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ExportHrFlowInfo is unimplemented"))

    open suspend fun getAttendanceFormList(request: Roster.GetAttendanceFormListReq):
        Roster.GetAttendanceFormListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetAttendanceFormList is unimplemented"))

    open suspend fun notifyFillStaffInfo(request: Roster.NotifyFillStaffInfoReq):
        Roster.NotifyFillStaffInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.NotifyFillStaffInfo is unimplemented"))

    open suspend fun getRosterUserProfile(request: Roster.GetRosterUserProfileReq):
        Roster.GetRosterUserProfileRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterUserProfile is unimplemented"))

    /**
     * The batch and single profile calls are independent. Overriding getRosterUserProfile does not
     * make this one work, and the reverse is also true.
     */
    open suspend fun batchGetRosterUserProfile(request: Roster.BatchGetRosterUserProfileReq):
        Roster.BatchGetRosterUserProfileRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.BatchGetRosterUserProfile is unimplemented"))

    open suspend fun getHRCheckinField(request: Roster.GetHRCheckinFieldReq):
        Roster.GetHRCheckinFieldRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHRCheckinField is unimplemented"))

    open suspend fun getRosterContractSummary(request: Roster.GetRosterContractSummaryReq):
        Roster.GetRosterContractSummaryRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRosterContractSummary is unimplemented"))

    open suspend fun getApplyHrUrl(request: Roster.GetApplyHrUrlReq): Roster.GetApplyHrUrlRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetApplyHrUrl is unimplemented"))

    /**
     * The Kotlin and wire names say OperApprovalSignatureInfo, but the messages are
     * Roster.OperSignatureInfoReq and Roster.OperSignatureInfoRsp. When looking for this call's
     * payload, search by those type names.
     */
    open suspend fun operApprovalSignatureInfo(request: Roster.OperSignatureInfoReq):
        Roster.OperSignatureInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.OperApprovalSignatureInfo is unimplemented"))

    open suspend fun getTodoMainPage(request: Roster.GetTodoMainPageReq): Roster.GetTodoMainPageRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetTodoMainPage is unimplemented"))

    /**
     * 员工关怀
     */
    open suspend fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq):
        Roster.GetStaffCareSummaryRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetStaffCareSummary is unimplemented"))

    open suspend fun getRemind(request: Roster.GetRemindReq): Roster.GetRemindRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRemind is unimplemented"))

    open suspend fun getStaffCareConfig(request: Roster.GetStaffCareConfigReq): Roster.GetStaffCareConfigRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetStaffCareConfig is unimplemented"))

    /**
     * 工资表
     */
    open suspend fun confirmSalarySlip(request: Roster.ConfirmSalarySlipReq):
        Roster.ConfirmSalarySlipRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ConfirmSalarySlip is unimplemented"))

    open suspend fun getSalaryFormDetail(request: Roster.GetSalaryFormDetailReq):
        Roster.GetSalaryFormDetailRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetSalaryFormDetail is unimplemented"))

    open suspend fun getSalarySlipConfirmForm(request: Roster.GetSalarySlipConfirmFormReq):
        Roster.GetSalarySlipConfirmFormRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetSalarySlipConfirmForm is unimplemented"))

    open suspend fun getMySalarySlip(request: Roster.GetMySalarySlipReq): Roster.GetMySalarySlipRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetMySalarySlip is unimplemented"))

    open suspend fun operSalarySlipForm(request: Roster.OperSalarySlipFormReq):
        Roster.OperSalarySlipFormRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.OperSalarySlipForm is unimplemented"))

    open suspend fun getSalarySlipFormList(request: Roster.GetSalarySlipFormListReq):
        Roster.GetSalarySlipFormListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetSalarySlipFormList is unimplemented"))

    open suspend fun getMyRosterFieldData(request: Roster.GetMyRosterFieldDataReq):
        Roster.GetMyRosterFieldDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetMyRosterFieldData is unimplemented"))

    /**
     * Import, preview and confirm are separate calls: hRCheckinImport, getHRCheckinImportPreview
     * and confirmHRCheckinImport. Each one falls back to UNIMPLEMENTED on its own if it is not
     * overridden.
     */
    open suspend fun hRCheckinImport(request: Roster.HRCheckinImportReq): Roster.HRCheckinImportRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.HRCheckinImport is unimplemented"))

    /**
     * 考勤表
     */
    open suspend fun operCheckinAttendanceForm(request: Roster.OperCheckinAttendanceFormReq):
        Roster.OperCheckinAttendanceFormRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.OperCheckinAttendanceForm is unimplemented"))

    /**
     * The spelling AttendanceConfirmFrom is shared by the method and its Req and Rsp types. Keep
     * it unchanged when referring to this call from other code.
     */
    open suspend fun getAttendanceConfirmFrom(request: Roster.GetAttendanceConfirmFromReq):
        Roster.GetAttendanceConfirmFromRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetAttendanceConfirmFrom is unimplemented"))

    open suspend fun deleteRosterImportingTask(request: Roster.DeleteRosterImportingTaskReq):
        Roster.DeleteRosterImportingTaskRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.DeleteRosterImportingTask is unimplemented"))

    open suspend fun confirmAttendance(request: Roster.ConfirmAttendanceReq):
        Roster.ConfirmAttendanceRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ConfirmAttendance is unimplemented"))

    open suspend fun getAttendanceFormDetail(request: Roster.GetAttendanceFormDetailReq):
        Roster.GetAttendanceFormDetailRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetAttendanceFormDetail is unimplemented"))

    open suspend fun cancelTransferInfo(request: Roster.CancelTransferInfoReq):
        Roster.CancelTransferInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.CancelTransferInfo is unimplemented"))

    open suspend fun pageGetPendingList(request: Roster.PageGetPendingListReq):
        Roster.PageGetPendingListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.PageGetPendingList is unimplemented"))

    open suspend fun getAppRoleList(request: Roster.GetAppRoleListReq): Roster.GetAppRoleListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetAppRoleList is unimplemented"))

    /**
     * 待入职
     */
    open suspend fun confirmPendingJoin(request: Roster.ConfirmPendingJoinReq):
        Roster.ConfirmPendingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ConfirmPendingJoin is unimplemented"))

    open suspend fun getRetiredPropertySummary(request: Roster.GetRetiredPropertySummaryReq):
        Roster.GetRetiredPropertySummaryRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetRetiredPropertySummary is unimplemented"))

    open suspend fun getHrApprovalTemplate(request: Roster.GetHrApprovalTemplateReq):
        Roster.GetHrApprovalTemplateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHrApprovalTemplate is unimplemented"))

    open suspend fun exportRosterFile(request: Roster.ExportRosterFileReq): Roster.ExportRosterFileRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ExportRosterFile is unimplemented"))

    open suspend fun pageGetPendingFlowInfo(request: Roster.PageGetPendingFlowInfoReq):
        Roster.PageGetPendingFlowInfoRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.PageGetPendingFlowInfo is unimplemented"))

    open suspend fun getPendingStatisticsData(request: Roster.GetPendingStatisticsDataReq):
        Roster.GetPendingStatisticsDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetPendingStatisticsData is unimplemented"))

    open suspend fun getImportRosterUrl(request: Roster.GetImportRosterUrlReq):
        Roster.GetImportRosterUrlRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetImportRosterUrl is unimplemented"))

    open suspend fun pageGetFormMemberDetail(request: Roster.PageGetFormMemberDetailReq):
        Roster.PageGetFormMemberDetailRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.PageGetFormMemberDetail is unimplemented"))

    open suspend fun getHRCheckinImportPreview(request: Roster.GetHRCheckinImportPreviewReq):
        Roster.GetHRCheckinImportPreviewRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHRCheckinImportPreview is unimplemented"))

    open suspend fun getHRCheckinSyncPreview(request: Roster.GetHRCheckinSyncPreviewReq):
        Roster.GetHRCheckinSyncPreviewRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHRCheckinSyncPreview is unimplemented"))

    open suspend fun getExportRosterFileStatus(request: Roster.GetExportRosterFileStatusReq):
        Roster.GetExportRosterFileStatusRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetExportRosterFileStatus is unimplemented"))

    open suspend fun getPendingPreviewUrl(request: Roster.GetPendingPreviewUrlReq):
        Roster.GetPendingPreviewUrlRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetPendingPreviewUrl is unimplemented"))

    /**
     * Sync has only a preview call, getHRCheckinSyncPreview, and this confirm call. Overriding one
     * does not provide the other.
     */
    open suspend fun confirmCheckinSync(request: Roster.ConfirmCheckinSyncReq):
        Roster.ConfirmCheckinSyncRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ConfirmCheckinSync is unimplemented"))

    open suspend fun getHRCheckinConfirmStatus(request: Roster.GetHRCheckinConfirmStatusReq):
        Roster.GetHRCheckinConfirmStatusRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHRCheckinConfirmStatus is unimplemented"))

    open suspend fun getHrStatistics(request: Roster.GetHrStatisticsReq): Roster.GetHrStatisticsRsp
        = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetHrStatistics is unimplemented"))

    open suspend fun getPassingStatisticsData(request: Roster.GetPassingStatisticsDataReq):
        Roster.GetPassingStatisticsDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetPassingStatisticsData is unimplemented"))

    /**
     * This returns one pending-join record, while pageGetPendingList returns pages of them. A
     * subclass serving both must override both, since neither default calls the other.
     */
    open suspend fun getPendingJoin(request: Roster.GetPendingJoinReq): Roster.GetPendingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.GetPendingJoin is unimplemented"))

    open suspend fun confirmHRCheckinImport(request: Roster.ConfirmHRCheckinImportReq):
        Roster.ConfirmHRCheckinImportRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ConfirmHRCheckinImport is unimplemented"))

    open suspend fun modifyRosterUserProfile(request: Roster.ModifyRosterUserProfileReq):
        Roster.ModifyRosterUserProfileRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ModifyRosterUserProfile is unimplemented"))

    open suspend fun clickCreateSalary(request: Roster.ClickCreateSalaryReq):
        Roster.ClickCreateSalaryRsp = throw
        /**
         * Like every other method here, this fails with UNIMPLEMENTED until overridden. Adding a
         * new method to this class therefore never breaks an existing subclass, because a subclass
         * that ignores the new method still compiles.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method possible.roster.RosterRpcService.ClickCreateSalary is unimplemented"))
  }
}
