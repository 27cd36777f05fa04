package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.Roster.*
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException

import unnamed.CoroutineContextHolder

// Holds the default coroutine service base class, whose roster RPC methods all answer with an
// "unimplemented" status.
object RosterRpcServiceGrpcKt {
  /**
   * Base implementation of the coroutine-based roster.RosterRpcService server.
   */
  abstract class RosterRpcServiceCoroutineImplBase : CoroutineContextHolder() {
    /**
     * Returns the response to an RPC for roster.RosterRpcService.AddNewPending.
     *
     * @param request The request from the client.
     */
    open suspend fun addNewPending(request: AddNewPendingReq): AddNewPendingRsp = throw
        /**
         * A throw expression has type Nothing, which fits any declared return type. That lets
         * every default be an expression body with no return value. An override replaces the whole
         * body and must return a real response or throw on its own.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.AddNewPending is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.AddRosterField.
     *
     * @param request The request from the client.
     */
    open suspend fun addRosterField(request: AddRosterFieldReq): AddRosterFieldRsp = throw
        /**
         * Status.withDescription returns a new Status and leaves the shared UNIMPLEMENTED constant
         * unchanged. The description added here therefore never leaks into other methods or other
         * callers that use the same constant.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.AddRosterField is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.AddRosterGroup.
     *
     * @param request The request from the client.
     */
    open suspend fun addRosterGroup(request: AddRosterGroupReq): AddRosterGroupRsp = throw
        /**
         * The expression body is evaluated on every call, so each call builds a fresh Status and a
         * fresh StatusException. No exception instance or stack trace is shared between concurrent
         * calls.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.AddRosterGroup is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.AddRosterStaffItem.
     *
     * @param request The request from the client.
     */
    open suspend fun addRosterStaffItem(request: AddRosterStaffItemReq): AddRosterStaffItemRsp =
        throw
        /**
         * Kotlin allows a newline between throw and its operand, so the exception on this line is
         * still the one thrown. A bare return placed where this throw is would not take the next
         * line as its value in the same way.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.AddRosterStaffItem is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.BatchGetRosterUserProfile.
     *
     * @param request The request from the client.
     */
    open suspend fun batchGetRosterUserProfile(request: BatchGetRosterUserProfileReq):
        BatchGetRosterUserProfileRsp = throw
        /**
         * StatusException carries the status code together with its description. Whatever handles
         * the failure can then tell an RPC this server does not serve apart from an ordinary
         * failure inside an override.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.BatchGetRosterUserProfile is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.BatchNotifyPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun batchNotifyPendingJoin(request: BatchNotifyPendingJoinReq):
        NotifyPendingJoinRsp = throw
        /**
         * This override point returns NotifyPendingJoinRsp rather than a type named after the
         * batch call. An override must declare exactly this return type, and callers receive the
         * same message type as for a single pending join notification.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.BatchNotifyPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.CancelPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun cancelPendingJoin(request: CancelPendingJoinReq): CancelPendingJoinRsp = throw
        /**
         * No default reads its request. An empty, default-valued or malformed message gets the
         * same UNIMPLEMENTED answer as a well-formed one, and nothing is validated until a
         * subclass overrides the method.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.CancelPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.CancelTransferInfo.
     *
     * @param request The request from the client.
     */
    open suspend fun cancelTransferInfo(request: CancelTransferInfoReq): CancelTransferInfoRsp =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.CancelTransferInfo is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ChangePassingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun changePassingJoin(request: ChangePassingJoinReq): ChangePassingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ChangePassingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ClickCreateSalary.
     *
     * @param request The request from the client.
     */
    open suspend fun clickCreateSalary(request: ClickCreateSalaryReq): ClickCreateSalaryRsp = throw
        /**
         * Every method is open with a working default. A subclass overrides only the RPCs it
         * serves, and every RPC it leaves alone keeps failing with UNIMPLEMENTED at run time
         * instead of failing the build.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ClickCreateSalary is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmAttendance.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmAttendance(request: ConfirmAttendanceReq): ConfirmAttendanceRsp =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmAttendance is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmCheckinSync.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmCheckinSync(request: ConfirmCheckinSyncReq): ConfirmCheckinSyncRsp =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmCheckinSync is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmHRCheckinImport.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmHRCheckinImport(request: ConfirmHRCheckinImportReq):
        ConfirmHRCheckinImportRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmHRCheckinImport is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmPendingJoin(request: ConfirmPendingJoinReq): ConfirmPendingJoinRsp =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmSalarySlip.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmSalarySlip(request: ConfirmSalarySlipReq): ConfirmSalarySlipRsp = throw
        /**
         * The description names the RPC in full, with package, service and method. A caller
         * reading the error can tell which of the many roster calls the server lacks.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmSalarySlip is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirnRosterImportTask.
     *
     * @param request The request from the client.
     */
    open suspend fun confirnRosterImportTask(request: ConfirnRosterImportTaskReq):
        ConfirnRosterImportTaskRsp = throw
        /**
         * The method name and the description string both use the RPC name exactly as spelled
         * here. An override must use the same spelling. A function with any other name is just a
         * new method: this default keeps answering UNIMPLEMENTED, and adding the override modifier
         * to it will not compile.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirnRosterImportTask is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.DeleteRosterImportingTask.
     *
     * @param request The request from the client.
     */
    open suspend fun deleteRosterImportingTask(request: DeleteRosterImportingTaskReq):
        DeleteRosterImportingTaskRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.DeleteRosterImportingTask is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.DisableRosterField.
     *
     * @param request The request from the client.
     */
    open suspend fun disableRosterField(request: DisableRosterFieldReq): DisableRosterFieldRsp =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.DisableRosterField is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.DisableRosterGroup.
     *
     * @param request The request from the client.
     */
    open suspend fun disableRosterGroup(request: DisableRosterGroupReq): DisableRosterGroupRsp =
        throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.DisableRosterGroup is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.EnableHrAuth.
     *
     * @param request The request from the client.
     */
    open suspend fun enableHrAuth(request: EnableHrAuthReq): EnableHrAuthRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.EnableHrAuth is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ExportHrFlowInfo.
     *
     * @param request The request from the client.
     */
    open suspend fun exportHrFlowInfo(request: ExportHrFlowInfoReq): ExportHrFlowInfoRsp = throw
        /**
         * Each method is suspend. An override may therefore call other suspending code before it
         * answers, while this default throws at once without suspending.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ExportHrFlowInfo is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ExportRosterFile.
     *
     * @param request The request from the client.
     */
    open suspend fun exportRosterFile(request: ExportRosterFileReq): ExportRosterFileRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ExportRosterFile is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAppRoleList.
     *
     * @param request The request from the client.
     */
    open suspend fun getAppRoleList(request: GetAppRoleListReq): GetAppRoleListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAppRoleList is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetApplyHrUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun getApplyHrUrl(request: GetApplyHrUrlReq): GetApplyHrUrlRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetApplyHrUrl is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAttendanceConfirmFrom.
     *
     * @param request The request from the client.
     */
    open suspend fun getAttendanceConfirmFrom(request: GetAttendanceConfirmFromReq):
        GetAttendanceConfirmFromRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAttendanceConfirmFrom is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAttendanceFormDetail.
     *
     * @param request The request from the client.
     */
    open suspend fun getAttendanceFormDetail(request: GetAttendanceFormDetailReq):
        GetAttendanceFormDetailRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAttendanceFormDetail is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAttendanceFormList.
     *
     * @param request The request from the client.
     */
    open suspend fun getAttendanceFormList(request: GetAttendanceFormListReq):
        GetAttendanceFormListRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAttendanceFormList is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetExportRosterFileStatus.
     *
     * @param request The request from the client.
     */
    open suspend fun getExportRosterFileStatus(request: GetExportRosterFileStatusReq):
        GetExportRosterFileStatusRsp = throw
        /**
         * The text after the method name is the same in every default. Code or tests that match on
         * the description should compare the whole string, because only the method name differs
         * between these errors.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetExportRosterFileStatus is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinConfirmStatus.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinConfirmStatus(request: GetHRCheckinConfirmStatusReq):
        GetHRCheckinConfirmStatusRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinConfirmStatus is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinField.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinField(request: GetHRCheckinFieldReq): GetHRCheckinFieldRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinField is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinImportPreview.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinImportPreview(request: GetHRCheckinImportPreviewReq):
        GetHRCheckinImportPreviewRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinImportPreview is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinSyncPreview.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinSyncPreview(request: GetHRCheckinSyncPreviewReq):
        GetHRCheckinSyncPreviewRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinSyncPreview is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinTemplate.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinTemplate(request: GetHRCheckinTemplateReq):
        GetHRCheckinTemplateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinTemplate is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHrApprovalTemplate.
     *
     * @param request The request from the client.
     */
    open suspend fun getHrApprovalTemplate(request: GetHrApprovalTemplateReq):
        GetHrApprovalTemplateRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHrApprovalTemplate is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHrStatistics.
     *
     * @param request The request from the client.
     */
    open suspend fun getHrStatistics(request: GetHrStatisticsReq): GetHrStatisticsRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHrStatistics is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetImportRosterUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun getImportRosterUrl(request: GetImportRosterUrlReq): GetImportRosterUrlRsp =
        throw
        /**
         * The status code is UNIMPLEMENTED whatever the request holds. Retrying the same call
         * against the same server cannot succeed until a subclass overrides this method.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetImportRosterUrl is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetKVCache.
     *
     * @param request The request from the client.
     */
    open suspend fun getKVCache(request: KVCache): KVCache = throw
        /**
         * The request and the response share the single KVCache message type. An override reads
         * the same type it returns, so it may build its answer from the incoming message, but it
         * needs no separate request or response class.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetKVCache is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetMyRosterFieldData.
     *
     * @param request The request from the client.
     */
    open suspend fun getMyRosterFieldData(request: GetMyRosterFieldDataReq):
        GetMyRosterFieldDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetMyRosterFieldData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetMySalarySlip.
     *
     * @param request The request from the client.
     */
    open suspend fun getMySalarySlip(request: GetMySalarySlipReq): GetMySalarySlipRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetMySalarySlip is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPassingStatisticsData.
     *
     * @param request The request from the client.
     */
    open suspend fun getPassingStatisticsData(request: GetPassingStatisticsDataReq):
        GetPassingStatisticsDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPassingStatisticsData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingJoin(request: GetPendingJoinReq): GetPendingJoinRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingPreviewUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingPreviewUrl(request: GetPendingPreviewUrlReq):
        GetPendingPreviewUrlRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingPreviewUrl is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingQrCode.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingQrCode(request: GetPendingQrCodeReq): GetPendingQrCodeRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingQrCode is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingStatisticsData.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingStatisticsData(request: GetPendingStatisticsDataReq):
        GetPendingStatisticsDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingStatisticsData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRemind.
     *
     * @param request The request from the client.
     */
    open suspend fun getRemind(request: GetRemindReq): GetRemindRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRemind is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRetiredPropertySummary.
     *
     * @param request The request from the client.
     */
    open suspend fun getRetiredPropertySummary(request: GetRetiredPropertySummaryReq):
        GetRetiredPropertySummaryRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRetiredPropertySummary is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRetiredStatisticsData.
     *
     * @param request The request from the client.
     */
    open suspend fun getRetiredStatisticsData(request: GetRetiredStatisticsDataReq):
        GetRetiredStatisticsDataRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRetiredStatisticsData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterContractSummary.
     *
     * @param request The request from the client.
     */
    open suspend fun getRosterContractSummary(request: GetRosterContractSummaryReq):
        GetRosterContractSummaryRsp = throw
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterContractSummary is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterFieldGroup.
     *
     * @param request The request from the client.
     */
    open suspend fun getRosterFieldGroup(request: GetRosterFieldGroupReq):
        GetRosterFieldGroupRsp = throw
        /**
         * This is the last default in the class, and it follows the same rule as the rest: without
         * an override it throws UNIMPLEMENTED, and an override must keep the name, parameter type
         * and return type shown.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterFieldGroup is unimplemented"))
  }
}
