package com.tencent.wework.foundation.model.pb

import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import unnamed.a6h

/**
 * Holder for Kotlin coroutine-based client and server APIs for roster.RosterRpcService.
 */
object RosterRpcServiceGrpcKt {
  /**
   * Base class for roster.RosterRpcService with default implementations. Subclass this and
   * implement the [suspend] methods below to provide your service.
   */
  abstract class RosterRpcServiceCoroutineImplBase : a6h() {
    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetRosterList.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * Every method in this class has the same default. It ignores the request and throws
         * StatusException with status UNIMPLEMENTED and a description naming the full RPC,
         * roster.RosterRpcService.<Method>. A subclass only needs to override the RPCs it serves.
         * Every other RPC fails with that status rather than returning an empty response message.
         */
        fun pageGetRosterList(request: Roster.PageGetRosterListReq): Roster.PageGetRosterListRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetRosterList is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.OperRetired.
     *
     * @param request The request from the client.
     */
    public open suspend fun operRetired(request: Roster.OperRetiredReq): Roster.OperRetiredRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.OperRetired is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetPendingList.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * Overrides are suspend functions, so an implementation may call other suspend functions
         * before returning. An error can be signalled the same way the default does, by throwing
         * StatusException with a different Status.
         */
        fun pageGetPendingList(request: Roster.PageGetPendingListReq): Roster.PageGetPendingListRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetPendingList is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetPendingFlowInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * This signature is wrapped so that the return type, Roster.PageGetPendingFlowInfoRsp,
         * sits on the next line. An override must still return exactly that type.
         */
        fun pageGetPendingFlowInfo(request: Roster.PageGetPendingFlowInfoReq):
        Roster.PageGetPendingFlowInfoRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetPendingFlowInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ImportRoster.
     *
     * @param request The request from the client.
     */
    public open suspend fun importRoster(request: Roster.ImportRosterReq): Roster.ImportRosterRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ImportRoster is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.UpdatePendingJoin.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun updatePendingJoin(request: Roster.UpdatePendingJoinReq): Roster.UpdatePendingJoinRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.UpdatePendingJoin is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterImportFailFile.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * GetRosterImportFailFile and PageGetRosterImportFailItem are two distinct RPCs with
         * separate request types. Overriding one does not provide the other.
         */
        fun getRosterImportFailFile(request: Roster.GetRosterImportFailFileReq):
        Roster.GetRosterImportFailFileRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterImportFailFile is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetRosterImportFailItem.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetRosterImportFailItem(request: Roster.PageGetRosterImportFailItemReq):
        Roster.PageGetRosterImportFailItemRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetRosterImportFailItem is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.QueryRosterImportingTaskId.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * QueryRosterImportingTaskId and QueryRosterImportStatus are independent overrides from
         * ImportRoster. Implementing only ImportRoster still leaves both of these throwing
         * UNIMPLEMENTED.
         */
        fun queryRosterImportingTaskId(request: Roster.QueryRosterImportingTaskIdReq):
        Roster.QueryRosterImportingTaskIdRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.QueryRosterImportingTaskId is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.QueryRosterImportStatus.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun queryRosterImportStatus(request: Roster.QueryRosterImportStatusReq):
        Roster.QueryRosterImportStatusRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.QueryRosterImportStatus is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.TransferUser.
     *
     * @param request The request from the client.
     */
    public open suspend fun transferUser(request: Roster.TransferUserReq): Roster.TransferUserRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.TransferUser is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetRetiredList.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetRetiredList(request: Roster.PageGetRetiredListReq): Roster.PageGetRetiredListRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetRetiredList is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetRetireFlowInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetRetireFlowInfo(request: Roster.PageGetRetireFlowInfoReq):
        Roster.PageGetRetireFlowInfoRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetRetireFlowInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetPassingList.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetPassingList(request: Roster.PageGetPassingListReq): Roster.PageGetPassingListRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetPassingList is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetPassingFlowInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetPassingFlowInfo(request: Roster.PageGetPassingFlowInfoReq):
        Roster.PageGetPassingFlowInfoRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetPassingFlowInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterSummary.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getRosterSummary(request: Roster.GetRosterSummaryReq): Roster.GetRosterSummaryRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterSummary is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetTodoMainPage.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getTodoMainPage(request: Roster.GetTodoMainPageReq): Roster.GetTodoMainPageRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetTodoMainPage is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterFields.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getRosterFields(request: Roster.GetRosterFieldsReq): Roster.GetRosterFieldsRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterFields is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterUserProfile.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getRosterUserProfile(request: Roster.GetRosterUserProfileReq):
        Roster.GetRosterUserProfileRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterUserProfile is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ModifyRosterField.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun modifyRosterField(request: Roster.ModifyRosterFieldReq): Roster.ModifyRosterFieldRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ModifyRosterField is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.SetRosterField.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * SetRosterField is a separate RPC from ModifyRosterField, with its own request and
         * response types. Overriding one leaves the other throwing UNIMPLEMENTED.
         */
        fun setRosterField(request: Roster.SetRosterFieldReq): Roster.SetRosterFieldRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.SetRosterField is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ModifyRosterGroup.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun modifyRosterGroup(request: Roster.ModifyRosterGroupReq): Roster.ModifyRosterGroupRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ModifyRosterGroup is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ModifyRosterUserProfile.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun modifyRosterUserProfile(request: Roster.ModifyRosterUserProfileReq):
        Roster.ModifyRosterUserProfileRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ModifyRosterUserProfile is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.TryGetOwnAppRole.
     *
     * @param request The request from the client.
     */
    public open suspend fun tryGetOwnAppRole(request: Roster.EmptyReq): Roster.GetOwnAppRoleRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.TryGetOwnAppRole is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.OperAppRole.
     *
     * @param request The request from the client.
     */
    public open suspend fun operAppRole(request: Roster.OperAppRoleReq): Roster.OperAppRoleRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.OperAppRole is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.StaffAppManager.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun staffAppManager(request: Roster.StaffAppManagerReq): Roster.StaffAppManagerRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.StaffAppManager is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.OperApprovalSignatureInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * The RPC is OperApprovalSignatureInfo, but the message types are OperSignatureInfoReq and
         * OperSignatureInfoRsp. An override must declare these types, not ones guessed from the
         * method name, or it will not match this signature.
         */
        fun operApprovalSignatureInfo(request: Roster.OperSignatureInfoReq):
        Roster.OperSignatureInfoRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.OperApprovalSignatureInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.SetRemind.
     *
     * @param request The request from the client.
     */
    public open suspend fun setRemind(request: Roster.SetRemindReq): Roster.SetRemindRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.SetRemind is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.SetRosterFieldsSort.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun setRosterFieldsSort(request: Roster.SetRosterFieldsSortReq):
        Roster.SetRosterFieldsSortRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.SetRosterFieldsSort is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ModTransferInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * ModTransferInfo and TransferUser are separate RPCs. TransferUser takes TransferUserReq,
         * while this one takes ModTransferInfoReq, so each needs its own override.
         */
        fun modTransferInfo(request: Roster.ModTransferInfoReq): Roster.ModTransferInfoRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ModTransferInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetTransferFlowInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetTransferFlowInfo(request: Roster.PageGetTransferFlowInfoReq):
        Roster.PageGetTransferFlowInfoRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetTransferFlowInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.SetKVCache.
     *
     * @param request The request from the client.
     */
    public open suspend fun setKVCache(request: Roster.KVCache): Roster.KVCache =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.SetKVCache is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.NotifyFillStaffInfo.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun notifyFillStaffInfo(request: Roster.NotifyFillStaffInfoReq):
        Roster.NotifyFillStaffInfoRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.NotifyFillStaffInfo is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.SetMyRosterFieldData.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * SetMyRosterFieldData has its own message types, distinct from ModifyRosterUserProfile
         * and SetRosterField. Each must be overridden on its own to stop answering UNIMPLEMENTED.
         */
        fun setMyRosterFieldData(request: Roster.SetMyRosterFieldDataReq):
        Roster.SetMyRosterFieldDataRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.SetMyRosterFieldData is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.OperCheckinAttendanceForm.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun operCheckinAttendanceForm(request: Roster.OperCheckinAttendanceFormReq):
        Roster.OperCheckinAttendanceFormRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.OperCheckinAttendanceForm is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.HRCheckinImport.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * The Kotlin name starts with a lowercase h followed by RCheckinImport. An override must
         * use this exact spelling. Marking a differently cased method `override` fails to compile,
         * and leaving `override` off adds a new method, so this default keeps throwing
         * UNIMPLEMENTED.
         */
        fun hRCheckinImport(request: Roster.HRCheckinImportReq): Roster.HRCheckinImportRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.HRCheckinImport is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.HRCheckinExport.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * The same spelling rule applies as for hRCheckinImport. An override has to be named
         * hRCheckinExport exactly, or calls keep failing with UNIMPLEMENTED.
         */
        fun hRCheckinExport(request: Roster.HRCheckinExportReq): Roster.HRCheckinExportRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.HRCheckinExport is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PostSalarySlipImport.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * The request and response types are SalarySlipImportReq and SalarySlipImportRsp, without
         * the Post prefix the method name carries. An override has to use them as written.
         */
        fun postSalarySlipImport(request: Roster.SalarySlipImportReq): Roster.SalarySlipImportRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PostSalarySlipImport is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.OperSalarySlipForm.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * OperSalarySlipForm, ResendMemberSalarySlip and RevokeMemberSalarySlip each have their
         * own request type. Each default throws UNIMPLEMENTED independently of the others.
         */
        fun operSalarySlipForm(request: Roster.OperSalarySlipFormReq): Roster.OperSalarySlipFormRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.OperSalarySlipForm is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ResendMemberSalarySlip.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun resendMemberSalarySlip(request: Roster.ResendMemberSalarySlipReq):
        Roster.ResendMemberSalarySlipRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ResendMemberSalarySlip is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.RevokeMemberSalarySlip.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun revokeMemberSalarySlip(request: Roster.RevokeMemberSalarySlipReq):
        Roster.RevokeMemberSalarySlipRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.RevokeMemberSalarySlip is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetSalaryFormMemberDetail.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * PageGetSalaryFormMemberDetail and PageGetFormMemberDetail are different RPCs with
         * different request types, despite the similar names. Overriding one does not cover the
         * other.
         */
        fun pageGetSalaryFormMemberDetail(request: Roster.PageGetSalaryFormMemberDetailReq):
        Roster.PageGetSalaryFormMemberDetailRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetSalaryFormMemberDetail is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetFormMemberDetail.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun pageGetFormMemberDetail(request: Roster.PageGetFormMemberDetailReq):
        Roster.PageGetFormMemberDetailRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.PageGetFormMemberDetail is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetSalarySlipFormList.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getSalarySlipFormList(request: Roster.GetSalarySlipFormListReq):
        Roster.GetSalarySlipFormListRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetSalarySlipFormList is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetSalarySlipConfirmForm.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getSalarySlipConfirmForm(request: Roster.GetSalarySlipConfirmFormReq):
        Roster.GetSalarySlipConfirmFormRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetSalarySlipConfirmForm is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetSalaryFormDetail.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getSalaryFormDetail(request: Roster.GetSalaryFormDetailReq):
        Roster.GetSalaryFormDetailRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetSalaryFormDetail is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterFilterEnum.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getRosterFilterEnum(request: Roster.GetRosterFilterEnumReq):
        Roster.GetRosterFilterEnumRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterFilterEnum is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetStaffCareConfig.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * GetStaffCareConfig and SetStaffCareConfig use distinct request and response types.
         * Implementing only the setter leaves reads failing with UNIMPLEMENTED.
         */
        fun getStaffCareConfig(request: Roster.GetStaffCareConfigReq): Roster.GetStaffCareConfigRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetStaffCareConfig is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.SetStaffCareConfig.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun setStaffCareConfig(request: Roster.SetStaffCareConfigReq): Roster.SetStaffCareConfigRsp =
        throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.SetStaffCareConfig is unimplemented")
        )

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetStaffCareSummary.
     *
     * @param request The request from the client.
     */
    public open suspend
        fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq):
        Roster.GetStaffCareSummaryRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetStaffCareSummary is unimplemented")
        )
  }
}
