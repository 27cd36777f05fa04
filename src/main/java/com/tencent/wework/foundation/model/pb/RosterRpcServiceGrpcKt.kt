/*
 * Gives Kotlin code three ways to use the roster.RosterRpcService RPCs, all built on the method
 * descriptors that RosterRpcServiceGrpc supplies: a suspend client stub whose methods return
 * RpcResult values, a client stub whose methods take a GrpcCallback and return nothing, and an
 * abstract coroutine server base. Both client stubs pass their Channel and CallOptions to
 * AbstractChannelStub and read them back as channel and callOptions. Every stub method that sends
 * a request hands those two values, the matching descriptor, the request and a Metadata to
 * ClientCalls.i or ClientCalls.h. The object's properties fetch the same descriptors again on each
 * read, but the stubs go to RosterRpcServiceGrpc directly rather than through those properties. A
 * few suspend wrappers prefixed i_ call their plain counterpart and return i_value() of its
 * RpcResult, and the server base's methods throw a StatusException with UNIMPLEMENTED until a
 * subclass overrides them.
 */
package com.tencent.wework.foundation.model.pb

import com.tencent.wework.foundation.model.pb.Roster.*
import io.grpc.MethodDescriptor
import io.grpc.kotlin.StubFor
import io.grpc.kotlin.extern.ClientCalls
import unnamed.AbstractChannelStub
import io.grpc.ServiceDescriptor
import unnamed.RpcResult
import io.grpc.CallOptions
import io.grpc.Metadata
import io.grpc.Channel
import unnamed.GrpcCallback
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.JvmOverloads
import io.grpc.Status.UNIMPLEMENTED
import io.grpc.StatusException
import unnamed.CoroutineContextHolder

// The service name and the method descriptors for the roster RPCs, each taken from
// RosterRpcServiceGrpc.
object RosterRpcServiceGrpcKt {
  /**
   * Being const, this string is inlined into callers at compile time. The UNIMPLEMENTED
   * descriptions in the server base repeat the same text in front of each method name, as in
   * "Method roster.RosterRpcService.GetRemind is unimplemented", so renaming the service means
   * changing this constant and all of those strings together.
   */
  const val SERVICE_NAME: String = "roster.RosterRpcService"

  @JvmStatic
  val changePassingJoinMethod: MethodDescriptor<ChangePassingJoinReq, ChangePassingJoinRsp>
    get() = RosterRpcServiceGrpc.getChangePassingJoinMethod()

  /**
   * Request and response are both KVCache, and setKVCacheMethod further down has the same pair, so
   * the type system cannot tell the two RPCs apart; only the descriptor chosen decides whether a
   * KVCache is read or written.
   */
  @JvmStatic
  val getKVCacheMethod: MethodDescriptor<KVCache, KVCache>
    get() = RosterRpcServiceGrpc.getGetKVCacheMethod()

  /**
   * The property is named getImportRosterUrlMethod, so Kotlin derives the JVM getter
   * getGetImportRosterUrlMethod, which is also the name of the Java accessor it delegates to.
   */
  @JvmStatic
  val getImportRosterUrlMethod: MethodDescriptor<GetImportRosterUrlReq, GetImportRosterUrlRsp>
    get() = RosterRpcServiceGrpc.getGetImportRosterUrlMethod()

  /**
   * Pairs ExportRosterFileReq with ExportRosterFileRsp; getExportRosterFileStatusMethod is a
   * separate descriptor with its own message pair, so the two must not be swapped.
   */
  @JvmStatic
  val exportRosterFileMethod: MethodDescriptor<ExportRosterFileReq, ExportRosterFileRsp>
    get() = RosterRpcServiceGrpc.getExportRosterFileMethod()

  /**
   * The same identifier appears in RosterRpcServiceGrpc's accessor, in both client stubs and in
   * the server base's description string, so a rename has to cover all four places.
   */
  @JvmStatic
  val confirnRosterImportTaskMethod: MethodDescriptor<ConfirnRosterImportTaskReq, ConfirnRosterImportTaskRsp>
    get() = RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod()

  /**
   * Static JVM getter: getDeleteRosterImportingTaskMethod, derived by adding get to the
   * capitalized property name, the same name as the Java accessor it reads.
   */
  @JvmStatic
  val deleteRosterImportingTaskMethod: MethodDescriptor<DeleteRosterImportingTaskReq, DeleteRosterImportingTaskRsp>
    get() = RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod()

  /**
   * Property name getExportRosterFileStatusMethod yields the JVM getter
   * getGetExportRosterFileStatusMethod; the doubled get prefix is what Java callers must type.
   */
  @JvmStatic
  val getExportRosterFileStatusMethod: MethodDescriptor<GetExportRosterFileStatusReq, GetExportRosterFileStatusRsp>
    get() = RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod()

  /**
   * GetAppRoleListReq to GetAppRoleListRsp; operAppRoleMethod and tryGetOwnAppRoleMethod are
   * distinct descriptors with other message pairs.
   */
  @JvmStatic
  val getAppRoleListMethod: MethodDescriptor<GetAppRoleListReq, GetAppRoleListRsp>
    get() = RosterRpcServiceGrpc.getGetAppRoleListMethod()

  /**
   * No i_ wrapper exists for this RPC, so Kotlin callers get the RpcResult from confirmAttendance
   * and inspect it themselves.
   */
  @JvmStatic
  val confirmAttendanceMethod: MethodDescriptor<ConfirmAttendanceReq, ConfirmAttendanceRsp>
    get() = RosterRpcServiceGrpc.getConfirmAttendanceMethod()

  /**
   * addRosterField in the suspend stub, its i_addRosterField wrapper and addRosterField in the
   * callback stub all reach this same descriptor through
   * RosterRpcServiceGrpc.getAddRosterFieldMethod().
   */
  @JvmStatic
  val addRosterFieldMethod: MethodDescriptor<AddRosterFieldReq, AddRosterFieldRsp>
    get() = RosterRpcServiceGrpc.getAddRosterFieldMethod()

  /**
   * DisableRosterFieldReq to DisableRosterFieldRsp; modifyRosterFieldMethod and
   * setRosterFieldMethod use different message types and are not interchangeable with it.
   */
  @JvmStatic
  val disableRosterFieldMethod: MethodDescriptor<DisableRosterFieldReq, DisableRosterFieldRsp>
    get() = RosterRpcServiceGrpc.getDisableRosterFieldMethod()

  /**
   * Read by addRosterGroup and, through it, by i_addRosterGroup; the callback stub's
   * addRosterGroup calls the Java accessor on its own.
   */
  @JvmStatic
  val addRosterGroupMethod: MethodDescriptor<AddRosterGroupReq, AddRosterGroupRsp>
    get() = RosterRpcServiceGrpc.getAddRosterGroupMethod()

  /**
   * Pairs DisableRosterGroupReq with DisableRosterGroupRsp; the field-level counterpart sits a few
   * properties above with its own types.
   */
  @JvmStatic
  val disableRosterGroupMethod: MethodDescriptor<DisableRosterGroupReq, DisableRosterGroupRsp>
    get() = RosterRpcServiceGrpc.getDisableRosterGroupMethod()

  /**
   * AddRosterStaffItemReq in, AddRosterStaffItemRsp out; i_addRosterStaffItem is the unwrapping
   * entry point for this RPC in the suspend stub.
   */
  @JvmStatic
  val addRosterStaffItemMethod: MethodDescriptor<AddRosterStaffItemReq, AddRosterStaffItemRsp>
    get() = RosterRpcServiceGrpc.getAddRosterStaffItemMethod()

  /**
   * The response type is NotifyPendingJoinRsp rather than a type named after the batch request, so
   * code handling this RPC's result, including the GrpcCallback in the callback stub, must use
   * NotifyPendingJoinRsp.
   */
  @JvmStatic
  val batchNotifyPendingJoinMethod: MethodDescriptor<BatchNotifyPendingJoinReq, NotifyPendingJoinRsp>
    get() = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod()

  /**
   * The type arguments wrap only for line length; the pair is BatchGetRosterUserProfileReq to
   * BatchGetRosterUserProfileRsp, separate from getRosterUserProfileMethod further down.
   */
  @JvmStatic
  val batchGetRosterUserProfileMethod: MethodDescriptor<BatchGetRosterUserProfileReq,
      BatchGetRosterUserProfileRsp>
    get() = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod()

  /**
   * ConfirmPendingJoinReq to ConfirmPendingJoinRsp; cancelPendingJoinMethod and
   * updatePendingJoinMethod carry their own message types for the other operations on the same
   * pending join.
   */
  @JvmStatic
  val confirmPendingJoinMethod: MethodDescriptor<ConfirmPendingJoinReq, ConfirmPendingJoinRsp>
    get() = RosterRpcServiceGrpc.getConfirmPendingJoinMethod()

  /**
   * Static getter getCancelPendingJoinMethod on the JVM; the suspend stub's cancelPendingJoin sits
   * first in that class and calls the Java accessor of the same name.
   */
  @JvmStatic
  val cancelPendingJoinMethod: MethodDescriptor<CancelPendingJoinReq, CancelPendingJoinRsp>
    get() = RosterRpcServiceGrpc.getCancelPendingJoinMethod()

  /**
   * AddNewPendingReq to AddNewPendingRsp; none of the i_ wrappers covers this RPC.
   */
  @JvmStatic
  val addNewPendingMethod: MethodDescriptor<AddNewPendingReq, AddNewPendingRsp>
    get() = RosterRpcServiceGrpc.getAddNewPendingMethod()

  /**
   * EnableHrAuthReq to EnableHrAuthRsp, read afresh from RosterRpcServiceGrpc on every access like
   * the other descriptors here.
   */
  @JvmStatic
  val enableHrAuthMethod: MethodDescriptor<EnableHrAuthReq, EnableHrAuthRsp>
    get() = RosterRpcServiceGrpc.getEnableHrAuthMethod()

  /**
   * ExportHrFlowInfoReq to ExportHrFlowInfoRsp; distinct from exportRosterFileMethod, which has
   * its own pair.
   */
  @JvmStatic
  val exportHrFlowInfoMethod: MethodDescriptor<ExportHrFlowInfoReq, ExportHrFlowInfoRsp>
    get() = RosterRpcServiceGrpc.getExportHrFlowInfoMethod()

  /**
   * Type arguments wrap for length only; GetAttendanceFormListReq to GetAttendanceFormListRsp.
   */
  @JvmStatic
  val getAttendanceFormListMethod: MethodDescriptor<GetAttendanceFormListReq,
      GetAttendanceFormListRsp>
    get() = RosterRpcServiceGrpc.getGetAttendanceFormListMethod()

  /**
   * GetAttendanceFormDetailReq to GetAttendanceFormDetailRsp; the list descriptor above and this
   * detail descriptor are separate RPCs.
   */
  @JvmStatic
  val getAttendanceFormDetailMethod: MethodDescriptor<GetAttendanceFormDetailReq,
      GetAttendanceFormDetailRsp>
    get() = RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod()

  /**
   * The property name getHRCheckinImportPreviewMethod gives the JVM getter
   * getGetHRCheckinImportPreviewMethod, keeping the capital HR as written.
   */
  @JvmStatic
  val getHRCheckinImportPreviewMethod: MethodDescriptor<GetHRCheckinImportPreviewReq,
      GetHRCheckinImportPreviewRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod()

  /**
   * ConfirmHRCheckinImportReq to ConfirmHRCheckinImportRsp; hrCheckinImportMethod further down is
   * a different RPC with its own types.
   */
  @JvmStatic
  val confirmHRCheckinImportMethod: MethodDescriptor<ConfirmHRCheckinImportReq,
      ConfirmHRCheckinImportRsp>
    get() = RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod()

  /**
   * GetHRCheckinSyncPreviewReq to GetHRCheckinSyncPreviewRsp; confirmCheckinSyncMethod below pairs
   * with it by name but carries its own types.
   */
  @JvmStatic
  val getHRCheckinSyncPreviewMethod: MethodDescriptor<GetHRCheckinSyncPreviewReq,
      GetHRCheckinSyncPreviewRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod()

  /**
   * ConfirmCheckinSyncReq to ConfirmCheckinSyncRsp; note the name has no HR part, unlike the
   * preview descriptor above it.
   */
  @JvmStatic
  val confirmCheckinSyncMethod: MethodDescriptor<ConfirmCheckinSyncReq, ConfirmCheckinSyncRsp>
    get() = RosterRpcServiceGrpc.getConfirmCheckinSyncMethod()

  /**
   * GetHRCheckinFieldReq to GetHRCheckinFieldRsp, with JVM getter getGetHRCheckinFieldMethod.
   */
  @JvmStatic
  val getHRCheckinFieldMethod: MethodDescriptor<GetHRCheckinFieldReq, GetHRCheckinFieldRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinFieldMethod()

  /**
   * GetApplyHrUrlReq to GetApplyHrUrlRsp; here the letters are written Hr, so Java callers use
   * getGetApplyHrUrlMethod with that exact case.
   */
  @JvmStatic
  val getApplyHrUrlMethod: MethodDescriptor<GetApplyHrUrlReq, GetApplyHrUrlRsp>
    get() = RosterRpcServiceGrpc.getGetApplyHrUrlMethod()

  /**
   * GetHRCheckinConfirmStatusReq to GetHRCheckinConfirmStatusRsp, JVM getter
   * getGetHRCheckinConfirmStatusMethod.
   */
  @JvmStatic
  val getHRCheckinConfirmStatusMethod: MethodDescriptor<GetHRCheckinConfirmStatusReq,
      GetHRCheckinConfirmStatusRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod()

  /**
   * Written Hr here but HR in getHRCheckinTemplateMethod just below; JVM names are case sensitive,
   * so each must be called with the case shown.
   */
  @JvmStatic
  val getHrApprovalTemplateMethod: MethodDescriptor<GetHrApprovalTemplateReq,
      GetHrApprovalTemplateRsp>
    get() = RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod()

  /**
   * GetHRCheckinTemplateReq to GetHRCheckinTemplateRsp, distinct from the approval template
   * descriptor above it.
   */
  @JvmStatic
  val getHRCheckinTemplateMethod: MethodDescriptor<GetHRCheckinTemplateReq,
      GetHRCheckinTemplateRsp>
    get() = RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod()

  /**
   * GetAttendanceConfirmFromReq to GetAttendanceConfirmFromRsp; the identifier is used exactly as
   * written in both stubs and the server base.
   */
  @JvmStatic
  val getAttendanceConfirmFromMethod: MethodDescriptor<GetAttendanceConfirmFromReq,
      GetAttendanceConfirmFromRsp>
    get() = RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod()

  /**
   * CancelTransferInfoReq to CancelTransferInfoRsp; modTransferInfoMethod and transferUserMethod
   * are separate descriptors.
   */
  @JvmStatic
  val cancelTransferInfoMethod: MethodDescriptor<CancelTransferInfoReq, CancelTransferInfoRsp>
    get() = RosterRpcServiceGrpc.getCancelTransferInfoMethod()

  /**
   * ClickCreateSalaryReq to ClickCreateSalaryRsp, JVM getter getClickCreateSalaryMethod.
   */
  @JvmStatic
  val clickCreateSalaryMethod: MethodDescriptor<ClickCreateSalaryReq, ClickCreateSalaryRsp>
    get() = RosterRpcServiceGrpc.getClickCreateSalaryMethod()

  /**
   * ConfirmSalarySlipReq to ConfirmSalarySlipRsp; the resend and revoke salary slip descriptors
   * near the end carry other pairs.
   */
  @JvmStatic
  val confirmSalarySlipMethod: MethodDescriptor<ConfirmSalarySlipReq, ConfirmSalarySlipRsp>
    get() = RosterRpcServiceGrpc.getConfirmSalarySlipMethod()

  /**
   * GetHrStatisticsReq to GetHrStatisticsRsp; the pending, passing and retired statistics
   * descriptors further down are separate RPCs.
   */
  @JvmStatic
  val getHrStatisticsMethod: MethodDescriptor<GetHrStatisticsReq, GetHrStatisticsRsp>
    get() = RosterRpcServiceGrpc.getGetHrStatisticsMethod()

  /**
   * From here the properties spell out public and fully qualified type names; that yields the same
   * MethodDescriptor type as the short imported names used above.
   */
  @JvmStatic
  public val getRosterFilterEnumMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterFilterEnumReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterFilterEnumRsp>
    /**
     * Names the JVM getter getGetRosterFilterEnumMethod, which Kotlin would derive from the
     * property name anyway; with the annotation in place, renaming the property would leave this
     * JVM name unchanged.
     */
    @JvmName("getGetRosterFilterEnumMethod")
    get() = RosterRpcServiceGrpc.getGetRosterFilterEnumMethod()

  /**
   * GetRosterSummaryReq to GetRosterSummaryRsp, distinct from getRosterContractSummaryMethod
   * further down.
   */
  @JvmStatic
  public val getRosterSummaryMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterSummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterSummaryRsp>
    /**
     * Fixes the JVM getter as getGetRosterSummaryMethod, matching the Java accessor's name.
     */
    @JvmName("getGetRosterSummaryMethod")
    get() = RosterRpcServiceGrpc.getGetRosterSummaryMethod()

  /**
   * GetPendingStatisticsDataReq to GetPendingStatisticsDataRsp; the passing and retired variants
   * follow with their own pairs.
   */
  @JvmStatic
  public val getPendingStatisticsDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingStatisticsDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingStatisticsDataRsp>
    @JvmName("getGetPendingStatisticsDataMethod")
    get() = RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod()

  /**
   * GetPassingStatisticsDataReq to GetPassingStatisticsDataRsp.
   */
  @JvmStatic
  public val getPassingStatisticsDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPassingStatisticsDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPassingStatisticsDataRsp>
    @JvmName("getGetPassingStatisticsDataMethod")
    get() = RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod()

  /**
   * GetRetiredStatisticsDataReq to GetRetiredStatisticsDataRsp; getRetiredPropertySummaryMethod is
   * a different RPC.
   */
  @JvmStatic
  public val getRetiredStatisticsDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRetiredStatisticsDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRetiredStatisticsDataRsp>
    @JvmName("getGetRetiredStatisticsDataMethod")
    get() = RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod()

  /**
   * GetTodoMainPageReq to GetTodoMainPageRsp, JVM getter pinned below as getGetTodoMainPageMethod.
   */
  @JvmStatic
  public val getTodoMainPageMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetTodoMainPageReq,
      com.tencent.wework.foundation.model.pb.Roster.GetTodoMainPageRsp>
    @JvmName("getGetTodoMainPageMethod")
    get() = RosterRpcServiceGrpc.getGetTodoMainPageMethod()

  /**
   * GetRosterFieldsReq to GetRosterFieldsRsp; getRosterFieldGroupMethod and
   * getMyRosterFieldDataMethod carry different message types.
   */
  @JvmStatic
  public val getRosterFieldsMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldsReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldsRsp>
    @JvmName("getGetRosterFieldsMethod")
    get() = RosterRpcServiceGrpc.getGetRosterFieldsMethod()

  /**
   * GetMyRosterFieldDataReq to GetMyRosterFieldDataRsp; setMyRosterFieldDataMethod near the end is
   * the write side with its own pair.
   */
  @JvmStatic
  public val getMyRosterFieldDataMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetMyRosterFieldDataReq,
      com.tencent.wework.foundation.model.pb.Roster.GetMyRosterFieldDataRsp>
    @JvmName("getGetMyRosterFieldDataMethod")
    get() = RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod()

  /**
   * GetRosterUserProfileReq to GetRosterUserProfileRsp, the single-request form next to
   * batchGetRosterUserProfileMethod above.
   */
  @JvmStatic
  public val getRosterUserProfileMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterUserProfileRsp>
    @JvmName("getGetRosterUserProfileMethod")
    get() = RosterRpcServiceGrpc.getGetRosterUserProfileMethod()

  /**
   * GetRemindReq to GetRemindRsp; setRemindMethod further down uses SetRemindReq and SetRemindRsp.
   */
  @JvmStatic
  public val getRemindMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRemindReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRemindRsp>
    @JvmName("getGetRemindMethod")
    get() = RosterRpcServiceGrpc.getGetRemindMethod()

  /**
   * OperRetiredReq to OperRetiredRsp; the getter name getOperRetiredMethod is the plain
   * get-prefixed form.
   */
  @JvmStatic
  public val operRetiredMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq,
      com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp>
    @JvmName("getOperRetiredMethod")
    get() = RosterRpcServiceGrpc.getOperRetiredMethod()

  /**
   * GetStaffCareConfigReq to GetStaffCareConfigRsp; setStaffCareConfigMethod and
   * getStaffCareSummaryMethod are separate descriptors.
   */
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

  /**
   * OperAppRoleReq to OperAppRoleRsp.
   */
  @JvmStatic
  public val operAppRoleMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq,
      com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp>
    @JvmName("getOperAppRoleMethod")
    get() = RosterRpcServiceGrpc.getOperAppRoleMethod()

  /**
   * ModTransferInfoReq to ModTransferInfoRsp, not to be confused with cancelTransferInfoMethod or
   * transferUserMethod.
   */
  @JvmStatic
  public val modTransferInfoMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp>
    @JvmName("getModTransferInfoMethod")
    get() = RosterRpcServiceGrpc.getModTransferInfoMethod()

  /**
   * GetSalaryFormDetailReq to GetSalaryFormDetailRsp; pageGetSalaryFormMemberDetailMethod is the
   * paged member detail with other types.
   */
  @JvmStatic
  public val getSalaryFormDetailMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetSalaryFormDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.GetSalaryFormDetailRsp>
    @JvmName("getGetSalaryFormDetailMethod")
    get() = RosterRpcServiceGrpc.getGetSalaryFormDetailMethod()

  /**
   * OperSalarySlipFormReq to OperSalarySlipFormRsp.
   */
  @JvmStatic
  public val operSalarySlipFormMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp>
    @JvmName("getOperSalarySlipFormMethod")
    get() = RosterRpcServiceGrpc.getOperSalarySlipFormMethod()

  /**
   * GetSalarySlipFormListReq to GetSalarySlipFormListRsp.
   */
  @JvmStatic
  public val getSalarySlipFormListMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipFormListReq,
      com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipFormListRsp>
    @JvmName("getGetSalarySlipFormListMethod")
    get() = RosterRpcServiceGrpc.getGetSalarySlipFormListMethod()

  /**
   * GetMySalarySlipReq to GetMySalarySlipRsp.
   */
  @JvmStatic
  public val getMySalarySlipMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetMySalarySlipReq,
      com.tencent.wework.foundation.model.pb.Roster.GetMySalarySlipRsp>
    @JvmName("getGetMySalarySlipMethod")
    get() = RosterRpcServiceGrpc.getGetMySalarySlipMethod()

  /**
   * Type arguments start on the next line only for length; the pair is GetSalarySlipConfirmFormReq
   * to GetSalarySlipConfirmFormRsp.
   */
  @JvmStatic
  public val getSalarySlipConfirmFormMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipConfirmFormReq,
      com.tencent.wework.foundation.model.pb.Roster.GetSalarySlipConfirmFormRsp>
    @JvmName("getGetSalarySlipConfirmFormMethod")
    get() = RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod()

  /**
   * GetRetiredPropertySummaryReq to GetRetiredPropertySummaryRsp.
   */
  @JvmStatic
  public val getRetiredPropertySummaryMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRetiredPropertySummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRetiredPropertySummaryRsp>
    @JvmName("getGetRetiredPropertySummaryMethod")
    get() = RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod()

  /**
   * OperCheckinAttendanceFormReq to OperCheckinAttendanceFormRsp.
   */
  @JvmStatic
  public val operCheckinAttendanceFormMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp>
    @JvmName("getOperCheckinAttendanceFormMethod")
    get() = RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod()

  /**
   * The property starts with lower-case hr, but the Java accessor it reads is
   * getHRCheckinImportMethod.
   */
  @JvmStatic
  public val hrCheckinImportMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.HRCheckinImportReq,
      com.tencent.wework.foundation.model.pb.Roster.HRCheckinImportRsp>
    /**
     * Kotlin would derive getHrCheckinImportMethod from the property name hrCheckinImportMethod;
     * this annotation sets the JVM name to getHRCheckinImportMethod, so Java callers see the same
     * casing as the Java accessor.
     */
    @JvmName("getHRCheckinImportMethod")
    get() = RosterRpcServiceGrpc.getHRCheckinImportMethod()

  /**
   * HRCheckinExportReq to HRCheckinExportRsp; the property name again starts with lower-case hr.
   */
  @JvmStatic
  public val hrCheckinExportMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.HRCheckinExportReq,
      com.tencent.wework.foundation.model.pb.Roster.HRCheckinExportRsp>
    /**
     * Same case correction as the import descriptor above: the derived name
     * getHrCheckinExportMethod becomes getHRCheckinExportMethod.
     */
    @JvmName("getHRCheckinExportMethod")
    get() = RosterRpcServiceGrpc.getHRCheckinExportMethod()

  /**
   * GetPendingJoinReq to GetPendingJoinRsp; the paged pending list descriptor further down is a
   * separate RPC.
   */
  @JvmStatic
  public val getPendingJoinMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingJoinReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingJoinRsp>
    @JvmName("getGetPendingJoinMethod")
    get() = RosterRpcServiceGrpc.getGetPendingJoinMethod()

  /**
   * ModifyRosterFieldReq to ModifyRosterFieldRsp.
   */
  @JvmStatic
  public val modifyRosterFieldMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp>
    @JvmName("getModifyRosterFieldMethod")
    get() = RosterRpcServiceGrpc.getModifyRosterFieldMethod()

  /**
   * ModifyRosterUserProfileReq to ModifyRosterUserProfileRsp.
   */
  @JvmStatic
  public val modifyRosterUserProfileMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp>
    @JvmName("getModifyRosterUserProfileMethod")
    get() = RosterRpcServiceGrpc.getModifyRosterUserProfileMethod()

  /**
   * The message types are OperSignatureInfoReq and OperSignatureInfoRsp, which do not carry the
   * word Approval found in the property and RPC names; both stubs and the server base use these
   * same types.
   */
  @JvmStatic
  public val operApprovalSignatureInfoMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp>
    @JvmName("getOperApprovalSignatureInfoMethod")
    get() = RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod()

  /**
   * ModifyRosterGroupReq to ModifyRosterGroupRsp.
   */
  @JvmStatic
  public val modifyRosterGroupMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp>
    @JvmName("getModifyRosterGroupMethod")
    get() = RosterRpcServiceGrpc.getModifyRosterGroupMethod()

  /**
   * GetRosterFieldGroupReq to GetRosterFieldGroupRsp.
   */
  @JvmStatic
  public val getRosterFieldGroupMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterFieldGroupRsp>
    @JvmName("getGetRosterFieldGroupMethod")
    get() = RosterRpcServiceGrpc.getGetRosterFieldGroupMethod()

  /**
   * ImportRosterReq to ImportRosterRsp; getImportRosterUrlMethod near the top is a separate RPC
   * with its own pair.
   */
  @JvmStatic
  public val importRosterMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq,
      com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp>
    @JvmName("getImportRosterMethod")
    get() = RosterRpcServiceGrpc.getImportRosterMethod()

  /**
   * GetRosterImportFailFileReq to GetRosterImportFailFileRsp; pageGetRosterImportFailItemMethod
   * below carries a different pair.
   */
  @JvmStatic
  public val getRosterImportFailFileMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterImportFailFileReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterImportFailFileRsp>
    @JvmName("getGetRosterImportFailFileMethod")
    get() = RosterRpcServiceGrpc.getGetRosterImportFailFileMethod()

  /**
   * GetPendingQrCodeReq to GetPendingQrCodeRsp.
   */
  @JvmStatic
  public val getPendingQrCodeMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingQrCodeReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingQrCodeRsp>
    @JvmName("getGetPendingQrCodeMethod")
    get() = RosterRpcServiceGrpc.getGetPendingQrCodeMethod()

  /**
   * GetPendingPreviewUrlReq to GetPendingPreviewUrlRsp.
   */
  @JvmStatic
  public val getPendingPreviewUrlMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetPendingPreviewUrlReq,
      com.tencent.wework.foundation.model.pb.Roster.GetPendingPreviewUrlRsp>
    @JvmName("getGetPendingPreviewUrlMethod")
    get() = RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod()

  /**
   * GetRosterContractSummaryReq to GetRosterContractSummaryRsp.
   */
  @JvmStatic
  public val getRosterContractSummaryMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.GetRosterContractSummaryReq,
      com.tencent.wework.foundation.model.pb.Roster.GetRosterContractSummaryRsp>
    @JvmName("getGetRosterContractSummaryMethod")
    get() = RosterRpcServiceGrpc.getGetRosterContractSummaryMethod()

  /**
   * NotifyFillStaffInfoReq to NotifyFillStaffInfoRsp.
   */
  @JvmStatic
  public val notifyFillStaffInfoMethod: io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp>
    @JvmName("getNotifyFillStaffInfoMethod")
    get() = RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod()

  /**
   * PageGetFormMemberDetailReq to PageGetFormMemberDetailRsp.
   */
  @JvmStatic
  public val pageGetFormMemberDetailMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp>
    @JvmName("getPageGetFormMemberDetailMethod")
    get() = RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod()

  /**
   * PageGetPassingFlowInfoReq to PageGetPassingFlowInfoRsp; the pending, retire and transfer flow
   * info descriptors follow with their own pairs.
   */
  @JvmStatic
  public val pageGetPassingFlowInfoMethod:
      io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetPassingFlowInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetPassingFlowInfoRsp>
    @JvmName("getPageGetPassingFlowInfoMethod")
    get() = RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod()

  /**
   * Reads the whole service's ServiceDescriptor from RosterRpcServiceGrpc on each access; unlike
   * the method properties it carries no request or response type.
   */
  @JvmStatic
  public val serviceDescriptor: ServiceDescriptor
    get() = RosterRpcServiceGrpc.getServiceDescriptor()

  public val pageGetPassingListMethod: MethodDescriptor<Roster.PageGetPassingListReq,
      Roster.PageGetPassingListRsp>
    /**
     * Annotating the getter rather than the property still gives Java a static
     * RosterRpcServiceGrpcKt.getPageGetPassingListMethod(), so moving the annotation between the
     * two placements leaves Java callers unaffected.
     */
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetPassingListMethod()

  /**
   * PageGetPendingFlowInfoReq to PageGetPendingFlowInfoRsp.
   */
  public val pageGetPendingFlowInfoMethod: MethodDescriptor<Roster.PageGetPendingFlowInfoReq,
      Roster.PageGetPendingFlowInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod()

  /**
   * PageGetPendingListReq to PageGetPendingListRsp.
   */
  public val pageGetPendingListMethod: MethodDescriptor<Roster.PageGetPendingListReq,
      Roster.PageGetPendingListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetPendingListMethod()

  /**
   * PageGetRetireFlowInfoReq to PageGetRetireFlowInfoRsp.
   */
  public val pageGetRetireFlowInfoMethod: MethodDescriptor<Roster.PageGetRetireFlowInfoReq,
      Roster.PageGetRetireFlowInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod()

  /**
   * PageGetRetiredListReq to PageGetRetiredListRsp; the property name says Retired where the flow
   * info one above says Retire, and each is used exactly as written.
   */
  public val pageGetRetiredListMethod: MethodDescriptor<Roster.PageGetRetiredListReq,
      Roster.PageGetRetiredListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRetiredListMethod()

  /**
   * PageGetRosterImportFailItemReq to PageGetRosterImportFailItemRsp.
   */
  public val pageGetRosterImportFailItemMethod: MethodDescriptor<Roster.PageGetRosterImportFailItemReq,
      Roster.PageGetRosterImportFailItemRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod()

  /**
   * PageGetRosterListReq to PageGetRosterListRsp.
   */
  public val pageGetRosterListMethod: MethodDescriptor<Roster.PageGetRosterListReq,
      Roster.PageGetRosterListRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetRosterListMethod()

  /**
   * PageGetSalaryFormMemberDetailReq to PageGetSalaryFormMemberDetailRsp.
   */
  public val pageGetSalaryFormMemberDetailMethod: MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq,
      Roster.PageGetSalaryFormMemberDetailRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod()

  /**
   * PageGetTransferFlowInfoReq to PageGetTransferFlowInfoRsp; the suspend stub offers an i_
   * wrapper for this RPC.
   */
  public val pageGetTransferFlowInfoMethod: MethodDescriptor<Roster.PageGetTransferFlowInfoReq,
      Roster.PageGetTransferFlowInfoRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod()

  /**
   * The message types are SalarySlipImportReq and SalarySlipImportRsp, without the post prefix the
   * property and RPC names carry.
   */
  public val postSalarySlipImportMethod: MethodDescriptor<Roster.SalarySlipImportReq,
      Roster.SalarySlipImportRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getPostSalarySlipImportMethod()

  /**
   * QueryRosterImportStatusReq to QueryRosterImportStatusRsp.
   */
  public val queryRosterImportStatusMethod: MethodDescriptor<Roster.QueryRosterImportStatusReq,
      Roster.QueryRosterImportStatusRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getQueryRosterImportStatusMethod()

  /**
   * QueryRosterImportingTaskIdReq to QueryRosterImportingTaskIdRsp.
   */
  public val queryRosterImportingTaskIdMethod: MethodDescriptor<Roster.QueryRosterImportingTaskIdReq,
      Roster.QueryRosterImportingTaskIdRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod()

  /**
   * ResendMemberSalarySlipReq to ResendMemberSalarySlipRsp.
   */
  public val resendMemberSalarySlipMethod: MethodDescriptor<Roster.ResendMemberSalarySlipReq,
      Roster.ResendMemberSalarySlipRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getResendMemberSalarySlipMethod()

  /**
   * RevokeMemberSalarySlipReq to RevokeMemberSalarySlipRsp.
   */
  public val revokeMemberSalarySlipMethod: MethodDescriptor<Roster.RevokeMemberSalarySlipReq,
      Roster.RevokeMemberSalarySlipRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod()

  /**
   * KVCache in and KVCache out, the same pair as getKVCacheMethod near the top; mixing up the two
   * descriptors would still compile.
   */
  public val setKVCacheMethod: MethodDescriptor<Roster.KVCache, Roster.KVCache>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetKVCacheMethod()

  /**
   * SetMyRosterFieldDataReq to SetMyRosterFieldDataRsp.
   */
  public val setMyRosterFieldDataMethod: MethodDescriptor<Roster.SetMyRosterFieldDataReq,
      Roster.SetMyRosterFieldDataRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod()

  /**
   * SetRemindReq to SetRemindRsp.
   */
  public val setRemindMethod: MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetRemindMethod()

  /**
   * SetRosterFieldReq to SetRosterFieldRsp; i_setRosterField in the suspend stub is the unwrapping
   * entry point for it.
   */
  public val setRosterFieldMethod: MethodDescriptor<Roster.SetRosterFieldReq,
      Roster.SetRosterFieldRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetRosterFieldMethod()

  /**
   * SetRosterFieldsSortReq to SetRosterFieldsSortRsp.
   */
  public val setRosterFieldsSortMethod: MethodDescriptor<Roster.SetRosterFieldsSortReq,
      Roster.SetRosterFieldsSortRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetRosterFieldsSortMethod()

  /**
   * SetStaffCareConfigReq to SetStaffCareConfigRsp.
   */
  public val setStaffCareConfigMethod: MethodDescriptor<Roster.SetStaffCareConfigReq,
      Roster.SetStaffCareConfigRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getSetStaffCareConfigMethod()

  /**
   * StaffAppManagerReq to StaffAppManagerRsp.
   */
  public val staffAppManagerMethod: MethodDescriptor<Roster.StaffAppManagerReq,
      Roster.StaffAppManagerRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getStaffAppManagerMethod()

  /**
   * TransferUserReq to TransferUserRsp.
   */
  public val transferUserMethod: MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getTransferUserMethod()

  /**
   * The request type is EmptyReq, a type not named after this RPC, and the response is
   * GetOwnAppRoleRsp; callers pass an EmptyReq instance.
   */
  public val tryGetOwnAppRoleMethod: MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod()

  /**
   * UpdatePendingJoinReq to UpdatePendingJoinRsp, the last descriptor in this object.
   */
  public val updatePendingJoinMethod: MethodDescriptor<Roster.UpdatePendingJoinReq,
      Roster.UpdatePendingJoinRsp>
    @JvmStatic
    get() = RosterRpcServiceGrpc.getUpdatePendingJoinMethod()

  /**
   * Suspend client stub. Its plain methods pass the request to ClientCalls.i along with this
   * stub's channel and callOptions and return the RpcResult unchanged; methods starting with i_
   * call one of those and return i_value() of its result. The constructor default of
   * CallOptions.DEFAULT lets callers build it from a Channel alone.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  public class RosterRpcServiceResultStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
  ) : AbstractChannelStub<RosterRpcServiceResultStub>(channel, callOptions) {
    // Builds a new stub for the given channel and options instead of changing this one, so the
    // instance it is called on keeps its own settings.
    public override fun build(channel: Channel, callOptions: CallOptions):
        RosterRpcServiceResultStub = RosterRpcServiceResultStub(channel, callOptions)

    // Nothing here inspects the RpcResult<CancelPendingJoinRsp>; whatever status it carries
    // reaches the caller as ClientCalls.i returned it.
    public suspend fun cancelPendingJoin(request: Roster.CancelPendingJoinReq):
        RpcResult<Roster.CancelPendingJoinRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getCancelPendingJoinMethod(),
      request,
      callOptions,
      Metadata()
    )

    // i_addRosterField further down calls this method, so a change here also changes what the
    // unwrapping wrapper returns.
    public suspend fun addRosterField(request: Roster.AddRosterFieldReq): RpcResult<Roster.AddRosterFieldRsp> =
        ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddRosterFieldMethod(),
      request,
      callOptions,
      Metadata()
    )

    // i_addRosterGroup is built on this method; the request goes out as passed, with no checks or
    // copies here.
    public suspend fun addRosterGroup(request: Roster.AddRosterGroupReq): RpcResult<Roster.AddRosterGroupRsp> =
        ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddRosterGroupMethod(),
      request,
      callOptions,
      Metadata()
    )

    // Used directly and by i_addRosterStaffItem; the RpcResult<AddRosterStaffItemRsp> is handed
    // back unchanged.
    public suspend fun addRosterStaffItem(request: Roster.AddRosterStaffItemReq):
        RpcResult<Roster.AddRosterStaffItemRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddRosterStaffItemMethod(),
      request,
      callOptions,
      Metadata()
    )

    // suspend sits alone on this line, but the modifier still applies to the fun declared on the
    // next line.
    public suspend
        // Sends a BatchGetRosterUserProfileReq; being suspend, it can only be called from a
        // coroutine or another suspend function.
        fun batchGetRosterUserProfile(request: Roster.BatchGetRosterUserProfileReq):
        RpcResult<Roster.BatchGetRosterUserProfileRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod(),
      request,
      callOptions,
      Metadata()
    )

    // The result is typed RpcResult<NotifyPendingJoinRsp>, matching the descriptor's response type
    // rather than the method name.
    public suspend fun batchNotifyPendingJoin(request: Roster.BatchNotifyPendingJoinReq):
        RpcResult<Roster.NotifyPendingJoinRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod(),
      request,
      callOptions,
      Metadata()
    )

    // Expression-bodied like its neighbours; the call's result is the method's result.
    public suspend fun addNewPending(request: Roster.AddNewPendingReq): RpcResult<Roster.AddNewPendingRsp> =
        ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getAddNewPendingMethod(),
      request,
      callOptions,
      Metadata()
    )

    // CancelTransferInfoReq goes to the CancelTransferInfo descriptor; the callback stub has a
    // matching cancelTransferInfo that takes a GrpcCallback instead.
    public suspend fun cancelTransferInfo(request: Roster.CancelTransferInfoReq):
        RpcResult<Roster.CancelTransferInfoRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getCancelTransferInfoMethod(),
      request,
      callOptions,
      Metadata()
    )


    // Each method pairs its request type with the method descriptor from RosterRpcServiceGrpc. The
    // Req and Rsp types here must match that descriptor's, or the call cannot work. A new Metadata is
    // made for every call, so no instance is shared between calls, even when they run at the same
    // time.
    public suspend fun changePassingJoin(request: Roster.ChangePassingJoinReq): RpcResult<Roster.ChangePassingJoinRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getChangePassingJoinMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // Reads getChannel() and getCallOptions(), the accessor form of the channel and callOptions
    // the other methods use; both give the values this stub was built with.
    public suspend fun clickCreateSalary(request: Roster.ClickCreateSalaryReq): RpcResult<Roster.ClickCreateSalaryRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getClickCreateSalaryMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // ConfirmAttendanceReq in, RpcResult<ConfirmAttendanceRsp> out; there is no i_ form of this
    // call.
    public suspend fun confirmAttendance(request: Roster.ConfirmAttendanceReq): RpcResult<Roster.ConfirmAttendanceRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmAttendanceMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // Same accessor-call form as its neighbours in this run; the descriptor is the
    // ConfirmCheckinSync one.
    public suspend fun confirmCheckinSync(request: Roster.ConfirmCheckinSyncReq): RpcResult<Roster.ConfirmCheckinSyncRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmCheckinSyncMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // The result type wraps onto the next line only for length; it is
    // RpcResult<ConfirmHRCheckinImportRsp>.
    public suspend fun confirmHRCheckinImport(request: Roster.ConfirmHRCheckinImportReq):
        RpcResult<Roster.ConfirmHRCheckinImportRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // ConfirmPendingJoinReq is sent with this stub's call options; any deadline or similar setting
    // comes from the CallOptions given at construction or to build.
    public suspend fun confirmPendingJoin(request: Roster.ConfirmPendingJoinReq): RpcResult<Roster.ConfirmPendingJoinRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmPendingJoinMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // ConfirmSalarySlipReq to RpcResult<ConfirmSalarySlipRsp>.
    public suspend fun confirmSalarySlip(request: Roster.ConfirmSalarySlipReq): RpcResult<Roster.ConfirmSalarySlipRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirmSalarySlipMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // The identifier matches the descriptor accessor getConfirnRosterImportTaskMethod exactly;
    // both must change together.
    public suspend fun confirnRosterImportTask(request: Roster.ConfirnRosterImportTaskReq):
        RpcResult<Roster.ConfirnRosterImportTaskRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // DeleteRosterImportingTaskReq to RpcResult<DeleteRosterImportingTaskRsp>.
    public suspend fun deleteRosterImportingTask(request: Roster.DeleteRosterImportingTaskReq):
        RpcResult<Roster.DeleteRosterImportingTaskRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // DisableRosterFieldReq to RpcResult<DisableRosterFieldRsp>.
    public suspend fun disableRosterField(request: Roster.DisableRosterFieldReq): RpcResult<Roster.DisableRosterFieldRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getDisableRosterFieldMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // DisableRosterGroupReq to RpcResult<DisableRosterGroupRsp>.
    public suspend fun disableRosterGroup(request: Roster.DisableRosterGroupReq): RpcResult<Roster.DisableRosterGroupRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getDisableRosterGroupMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // EnableHrAuthReq to RpcResult<EnableHrAuthRsp>.
    public suspend fun enableHrAuth(request: Roster.EnableHrAuthReq): RpcResult<Roster.EnableHrAuthRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getEnableHrAuthMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // ExportHrFlowInfoReq to RpcResult<ExportHrFlowInfoRsp>.
    public suspend fun exportHrFlowInfo(request: Roster.ExportHrFlowInfoReq): RpcResult<Roster.ExportHrFlowInfoRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getExportHrFlowInfoMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // ExportRosterFileReq to RpcResult<ExportRosterFileRsp>; getExportRosterFileStatus is the
    // separate call for the status RPC.
    public suspend fun exportRosterFile(request: Roster.ExportRosterFileReq): RpcResult<Roster.ExportRosterFileRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getExportRosterFileMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetAppRoleListReq to RpcResult<GetAppRoleListRsp>.
    public suspend fun getAppRoleList(request: Roster.GetAppRoleListReq): RpcResult<Roster.GetAppRoleListRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAppRoleListMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetApplyHrUrlReq to RpcResult<GetApplyHrUrlRsp>.
    public suspend fun getApplyHrUrl(request: Roster.GetApplyHrUrlReq): RpcResult<Roster.GetApplyHrUrlRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetApplyHrUrlMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetAttendanceConfirmFromReq to RpcResult<GetAttendanceConfirmFromRsp>.
    public suspend fun getAttendanceConfirmFrom(request: Roster.GetAttendanceConfirmFromReq):
        RpcResult<Roster.GetAttendanceConfirmFromRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetAttendanceFormDetailReq to RpcResult<GetAttendanceFormDetailRsp>.
    public suspend fun getAttendanceFormDetail(request: Roster.GetAttendanceFormDetailReq):
        RpcResult<Roster.GetAttendanceFormDetailRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetAttendanceFormListReq to RpcResult<GetAttendanceFormListRsp>.
    public suspend fun getAttendanceFormList(request: Roster.GetAttendanceFormListReq):
        RpcResult<Roster.GetAttendanceFormListRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetAttendanceFormListMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetExportRosterFileStatusReq to RpcResult<GetExportRosterFileStatusRsp>.
    public suspend fun getExportRosterFileStatus(request: Roster.GetExportRosterFileStatusReq):
        RpcResult<Roster.GetExportRosterFileStatusRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetHRCheckinConfirmStatusReq to RpcResult<GetHRCheckinConfirmStatusRsp>.
    public suspend fun getHRCheckinConfirmStatus(request: Roster.GetHRCheckinConfirmStatusReq):
        RpcResult<Roster.GetHRCheckinConfirmStatusRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetHRCheckinFieldReq to RpcResult<GetHRCheckinFieldRsp>.
    public suspend fun getHRCheckinField(request: Roster.GetHRCheckinFieldReq): RpcResult<Roster.GetHRCheckinFieldRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinFieldMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetHRCheckinImportPreviewReq to RpcResult<GetHRCheckinImportPreviewRsp>.
    public suspend fun getHRCheckinImportPreview(request: Roster.GetHRCheckinImportPreviewReq):
        RpcResult<Roster.GetHRCheckinImportPreviewRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // GetHRCheckinSyncPreviewReq to RpcResult<GetHRCheckinSyncPreviewRsp>.
    public suspend fun getHRCheckinSyncPreview(request: Roster.GetHRCheckinSyncPreviewReq):
        RpcResult<Roster.GetHRCheckinSyncPreviewRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    // Last of the getChannel()/getCallOptions() run; from the next method on, the channel and
    // callOptions properties are read instead, with the same values.
    public suspend fun getHRCheckinTemplate(request: Roster.GetHRCheckinTemplateReq):
        RpcResult<Roster.GetHRCheckinTemplateRsp> = ClientCalls.i(
      getChannel(),
      RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod(),
      request,
      getCallOptions(),
      Metadata()
    )

    /**
     * 获取审批模板
     */
    public suspend fun getHrApprovalTemplate(request: Roster.GetHrApprovalTemplateReq):
        RpcResult<Roster.GetHrApprovalTemplateRsp> {
      // Block body with an explicit return; it yields what ClientCalls.i returns, exactly as the
      // expression-bodied methods do.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetHrStatisticsReq to RpcResult<GetHrStatisticsRsp>.
    public suspend fun getHrStatistics(request: Roster.GetHrStatisticsReq):
        RpcResult<Roster.GetHrStatisticsRsp> {
      // Passes the GetHrStatistics descriptor; a wrong descriptor here would only show up at run
      // time if its type arguments matched.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetHrStatisticsMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetImportRosterUrlReq to RpcResult<GetImportRosterUrlRsp>.
    public suspend fun getImportRosterUrl(request: Roster.GetImportRosterUrlReq):
        RpcResult<Roster.GetImportRosterUrlRsp> {
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetImportRosterUrlMethod(),
        request,
        callOptions,
        Metadata())
    }

    // Takes and returns KVCache, like setKVCache below, so only the descriptor passed on the next
    // line decides which RPC runs.
    public suspend fun getKVCache(request: Roster.KVCache): RpcResult<Roster.KVCache> {
      // Must stay getGetKVCacheMethod; putting getSetKVCacheMethod here would still compile
      // because both descriptors use KVCache on each side.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetKVCacheMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetMyRosterFieldDataReq to RpcResult<GetMyRosterFieldDataRsp>.
    public suspend fun getMyRosterFieldData(request: Roster.GetMyRosterFieldDataReq):
        RpcResult<Roster.GetMyRosterFieldDataRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod(),
      request,
      callOptions,
      Metadata()
    )

    // GetMySalarySlipReq to RpcResult<GetMySalarySlipRsp>.
    public suspend fun getMySalarySlip(request: Roster.GetMySalarySlipReq):
        RpcResult<Roster.GetMySalarySlipRsp> = ClientCalls.i(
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
        RpcResult<Roster.GetPassingStatisticsDataRsp> = ClientCalls.i(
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
      // Sends the GetPendingJoinReq through the GetPendingJoin descriptor with this stub's call
      // options.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetPendingJoinMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetPendingPreviewUrlReq to RpcResult<GetPendingPreviewUrlRsp>.
    public suspend fun getPendingPreviewUrl(request: Roster.GetPendingPreviewUrlReq):
        RpcResult<Roster.GetPendingPreviewUrlRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod(),
      request,
      callOptions,
      Metadata()
    )

    // GetPendingQrCodeReq to RpcResult<GetPendingQrCodeRsp>.
    public suspend fun getPendingQrCode(request: Roster.GetPendingQrCodeReq):
        RpcResult<Roster.GetPendingQrCodeRsp> {
      // Block body; the returned value is ClientCalls.i's result, not changed here.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetPendingQrCodeMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取待入职一览表
     */
    public suspend fun getPendingStatisticsData(request: Roster.GetPendingStatisticsDataReq):
        RpcResult<Roster.GetPendingStatisticsDataRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod(),
      request,
      callOptions,
      Metadata()
    )

    // GetRemindReq to RpcResult<GetRemindRsp>; setRemind further down is the write call with its
    // own types.
    public suspend fun getRemind(request: Roster.GetRemindReq): RpcResult<Roster.GetRemindRsp> {
      // Passes the GetRemind descriptor and a Metadata with no headers added.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetRemindMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetRetiredPropertySummaryReq to RpcResult<GetRetiredPropertySummaryRsp>.
    public suspend fun getRetiredPropertySummary(request: Roster.GetRetiredPropertySummaryReq):
        RpcResult<Roster.GetRetiredPropertySummaryRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod(),
      request,
      callOptions,
      Metadata()
    )

    // GetRetiredStatisticsDataReq to RpcResult<GetRetiredStatisticsDataRsp>.
    public suspend fun getRetiredStatisticsData(request: Roster.GetRetiredStatisticsDataReq):
        RpcResult<Roster.GetRetiredStatisticsDataRsp> = ClientCalls.i(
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
        RpcResult<Roster.GetRosterContractSummaryRsp> = ClientCalls.i(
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
      // Sends the GetRosterFieldGroupReq through the GetRosterFieldGroup descriptor.
      return ClientCalls.i(channel,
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
      // Sends the GetRosterFieldsReq through the GetRosterFields descriptor.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetRosterFieldsMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetRosterFilterEnumReq to RpcResult<GetRosterFilterEnumRsp>.
    public suspend fun getRosterFilterEnum(request: Roster.GetRosterFilterEnumReq):
        RpcResult<Roster.GetRosterFilterEnumRsp> {
      // Reads the descriptor from RosterRpcServiceGrpc, not from the getRosterFilterEnumMethod
      // property of the enclosing object.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetRosterFilterEnumMethod(),
        request,
        callOptions,
        Metadata())
    }

    // GetRosterImportFailFileReq to RpcResult<GetRosterImportFailFileRsp>.
    public suspend fun getRosterImportFailFile(request: Roster.GetRosterImportFailFileReq):
        RpcResult<Roster.GetRosterImportFailFileRsp> = ClientCalls.i(
      channel,
      RosterRpcServiceGrpc.getGetRosterImportFailFileMethod(),
      request,
      callOptions,
      Metadata()
    )

    // GetRosterSummaryReq to RpcResult<GetRosterSummaryRsp>.
    public suspend fun getRosterSummary(request: Roster.GetRosterSummaryReq):
        RpcResult<Roster.GetRosterSummaryRsp> {
      // Block-bodied call with the GetRosterSummary descriptor.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetRosterSummaryMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取员工信息接口
     */
    public suspend fun getRosterUserProfile(request: Roster.GetRosterUserProfileReq):
        RpcResult<Roster.GetRosterUserProfileRsp> = ClientCalls.i(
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
      // Sends the GetSalaryFormDetailReq through the GetSalaryFormDetail descriptor.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetSalaryFormDetailMethod(),
        request,
        callOptions,
        Metadata())
    }

    /**
     * 获取工资条确认表单
     */
    public suspend fun getSalarySlipConfirmForm(request: Roster.GetSalarySlipConfirmFormReq):
        RpcResult<Roster.GetSalarySlipConfirmFormRsp> = ClientCalls.i(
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
        RpcResult<Roster.GetSalarySlipFormListRsp> = ClientCalls.i(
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
      // Sends the GetStaffCareConfigReq through the GetStaffCareConfig descriptor;
      // setStaffCareConfig further down is the write call.
      return ClientCalls.i(channel,
        RosterRpcServiceGrpc.getGetStaffCareConfigMethod(),
        request,
        callOptions,
        Metadata())
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRosterImportFailItem(request: Roster.PageGetRosterImportFailItemReq): RpcResult<Roster.PageGetRosterImportFailItemRsp> {
      // PageGetRosterImportFailItemReq goes out through the matching descriptor; no i_ wrapper
      // exists for this paged call.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRosterList(request: Roster.PageGetRosterListReq): RpcResult<Roster.PageGetRosterListRsp> {
      // PageGetRosterListReq goes to the PageGetRosterList descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRosterListMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq): RpcResult<Roster.GetStaffCareSummaryRsp> {
      // GetStaffCareSummaryReq goes to the GetStaffCareSummary descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getGetStaffCareSummaryMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRetiredList(request: Roster.PageGetRetiredListReq): RpcResult<Roster.PageGetRetiredListRsp> {
      // PageGetRetiredListReq goes to the PageGetRetiredList descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRetiredListMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun getTodoMainPage(request: Roster.GetTodoMainPageReq): RpcResult<Roster.GetTodoMainPageRsp> {
      // GetTodoMainPageReq goes to the GetTodoMainPage descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getGetTodoMainPageMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPendingList(request: Roster.PageGetPendingListReq): RpcResult<Roster.PageGetPendingListRsp> {
      // PageGetPendingListReq goes to the PageGetPendingList descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPendingListMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPassingList(request: Roster.PageGetPassingListReq): RpcResult<Roster.PageGetPassingListRsp> {
      // PageGetPassingListReq goes to the PageGetPassingList descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPassingListMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetFormMemberDetail(request: Roster.PageGetFormMemberDetailReq): RpcResult<Roster.PageGetFormMemberDetailRsp> {
      // PageGetFormMemberDetailReq goes to the PageGetFormMemberDetail descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetSalaryFormMemberDetail(request: Roster.PageGetSalaryFormMemberDetailReq): RpcResult<Roster.PageGetSalaryFormMemberDetailRsp> {
      // PageGetSalaryFormMemberDetailReq goes to the PageGetSalaryFormMemberDetail descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPendingFlowInfo(request: Roster.PageGetPendingFlowInfoReq): RpcResult<Roster.PageGetPendingFlowInfoRsp> {
      // PageGetPendingFlowInfoReq goes to the PageGetPendingFlowInfo descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetPassingFlowInfo(request: Roster.PageGetPassingFlowInfoReq): RpcResult<Roster.PageGetPassingFlowInfoRsp> {
      // PageGetPassingFlowInfoReq goes to the PageGetPassingFlowInfo descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun pageGetRetireFlowInfo(request: Roster.PageGetRetireFlowInfoReq): RpcResult<Roster.PageGetRetireFlowInfoRsp> {
      // PageGetRetireFlowInfoReq goes to the PageGetRetireFlowInfo descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operCheckinAttendanceForm(request: Roster.OperCheckinAttendanceFormReq): RpcResult<Roster.OperCheckinAttendanceFormRsp> {
      // OperCheckinAttendanceFormReq goes to the OperCheckinAttendanceForm descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operSalarySlipForm(request: Roster.OperSalarySlipFormReq): RpcResult<Roster.OperSalarySlipFormRsp> {
      // OperSalarySlipFormReq goes to the OperSalarySlipForm descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getOperSalarySlipFormMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operApprovalSignatureInfo(request: Roster.OperSignatureInfoReq): RpcResult<Roster.OperSignatureInfoRsp> {
      // OperSignatureInfoReq goes to the OperApprovalSignatureInfo descriptor; the message and RPC
      // names differ, but the types match the descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operAppRole(request: Roster.OperAppRoleReq): RpcResult<Roster.OperAppRoleRsp> {
      // OperAppRoleReq goes to the OperAppRole descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getOperAppRoleMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun operRetired(request: Roster.OperRetiredReq): RpcResult<Roster.OperRetiredRsp> {
      // OperRetiredReq goes to the OperRetired descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getOperRetiredMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modifyRosterField(request: Roster.ModifyRosterFieldReq): RpcResult<Roster.ModifyRosterFieldRsp> {
      // ModifyRosterFieldReq goes to the ModifyRosterField descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getModifyRosterFieldMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modifyRosterGroup(request: Roster.ModifyRosterGroupReq): RpcResult<Roster.ModifyRosterGroupRsp> {
      // ModifyRosterGroupReq goes to the ModifyRosterGroup descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getModifyRosterGroupMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modifyRosterUserProfile(request: Roster.ModifyRosterUserProfileReq): RpcResult<Roster.ModifyRosterUserProfileRsp> {
      // ModifyRosterUserProfileReq goes to the ModifyRosterUserProfile descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getModifyRosterUserProfileMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun importRoster(request: Roster.ImportRosterReq): RpcResult<Roster.ImportRosterRsp> {
      // ImportRosterReq goes to the ImportRoster descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getImportRosterMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun modTransferInfo(request: Roster.ModTransferInfoReq): RpcResult<Roster.ModTransferInfoRsp> {
      // ModTransferInfoReq goes to the ModTransferInfo descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getModTransferInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun notifyFillStaffInfo(request: Roster.NotifyFillStaffInfoReq): RpcResult<Roster.NotifyFillStaffInfoRsp> {
      // NotifyFillStaffInfoReq goes to the NotifyFillStaffInfo descriptor.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun hRCheckinImport(request: Roster.HRCheckinImportReq): RpcResult<Roster.HRCheckinImportRsp> {
      // The method is spelled hRCheckinImport, but the descriptor accessor is
      // getHRCheckinImportMethod; callers use the method name as it stands.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getHRCheckinImportMethod(),
          request,
          callOptions,
          Metadata()
      )
    }

    /** Executes the RPC and returns the result. */
    suspend fun hRCheckinExport(request: Roster.HRCheckinExportReq): RpcResult<Roster.HRCheckinExportRsp> {
      // HRCheckinExportReq goes to the getHRCheckinExportMethod descriptor; the method name starts
      // with lower-case h as in hRCheckinImport.
      return ClientCalls.i(
          channel,
          RosterRpcServiceGrpc.getHRCheckinExportMethod(),
          request,
          callOptions,
          Metadata()
      )
    }


    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [setRosterField].
     */
    suspend fun i_setRosterField(request: Roster.SetRosterFieldReq): Roster.SetRosterFieldRsp {
      // Worked through: i_setRosterField(req) calls setRosterField(req), gets an
      // RpcResult<SetRosterFieldRsp> and returns what i_value() yields from it, typed
      // SetRosterFieldRsp.
      return setRosterField(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setRosterField].
     */

    suspend fun setRosterField(request: Roster.SetRosterFieldReq): RpcResult<Roster.SetRosterFieldRsp> {
      // The base call that i_setRosterField relies on; it returns the RpcResult as ClientCalls.i
      // gives it.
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
      // Calls setRosterFieldsSort below and returns i_value() of its
      // RpcResult<SetRosterFieldsSortRsp>.
      return setRosterFieldsSort(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setRosterFieldsSort].
     */

    suspend fun setRosterFieldsSort(request: Roster.SetRosterFieldsSortReq): RpcResult<Roster.SetRosterFieldsSortRsp> {
      // SetRosterFieldsSortReq goes to the SetRosterFieldsSort descriptor; i_setRosterFieldsSort
      // depends on this method.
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
      // Delegates to the addRosterField declared near the top of this class, not to one next to
      // it.
      return addRosterField(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [addRosterField].
     */

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [addRosterGroup].
     */
    suspend fun i_addRosterGroup(request: Roster.AddRosterGroupReq): Roster.AddRosterGroupRsp {
      // Delegates to addRosterGroup near the top of the class and returns i_value() of its
      // RpcResult<AddRosterGroupRsp>.
      return addRosterGroup(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [addRosterGroup].
     */

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [addRosterStaffItem].
     */
    suspend fun i_addRosterStaffItem(request: Roster.AddRosterStaffItemReq): Roster.AddRosterStaffItemRsp {
      // Delegates to addRosterStaffItem near the top of the class and returns i_value() of its
      // RpcResult<AddRosterStaffItemRsp>.
      return addRosterStaffItem(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [addRosterStaffItem].
     */

    /**
     * Returns values only when success<br>
     * [GrpcCallback] equivalent to [staffAppManager].
     */
    suspend fun i_staffAppManager(request: Roster.StaffAppManagerReq): Roster.StaffAppManagerRsp {
      // Calls staffAppManager just below and returns i_value() of its result as a
      // StaffAppManagerRsp.
      return staffAppManager(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [staffAppManager].
     */

    suspend fun staffAppManager(request: Roster.StaffAppManagerReq): RpcResult<Roster.StaffAppManagerRsp> {
      // StaffAppManagerReq goes to the StaffAppManager descriptor; i_staffAppManager builds on it.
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
      // Calls queryRosterImportingTaskId below and returns i_value() of its result as a
      // QueryRosterImportingTaskIdRsp.
      return queryRosterImportingTaskId(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [queryRosterImportingTaskId].
     */

    suspend fun queryRosterImportingTaskId(request: Roster.QueryRosterImportingTaskIdReq): RpcResult<Roster.QueryRosterImportingTaskIdRsp> {
      // QueryRosterImportingTaskIdReq goes to the QueryRosterImportingTaskId descriptor.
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
      // Calls queryRosterImportStatus below and returns i_value() of its result as a
      // QueryRosterImportStatusRsp.
      return queryRosterImportStatus(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [queryRosterImportStatus].
     */

    suspend fun queryRosterImportStatus(request: Roster.QueryRosterImportStatusReq): RpcResult<Roster.QueryRosterImportStatusRsp> {
      // QueryRosterImportStatusReq goes to the QueryRosterImportStatus descriptor.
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
      // Calls updatePendingJoin below and returns i_value() of its result as an
      // UpdatePendingJoinRsp.
      return updatePendingJoin(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [updatePendingJoin].
     */

    suspend fun updatePendingJoin(request: Roster.UpdatePendingJoinReq): RpcResult<Roster.UpdatePendingJoinRsp> {
      // UpdatePendingJoinReq goes to the UpdatePendingJoin descriptor.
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
      // Calls transferUser below and returns i_value() of its result as a TransferUserRsp.
      return transferUser(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [transferUser].
     */

    suspend fun transferUser(request: Roster.TransferUserReq): RpcResult<Roster.TransferUserRsp> {
      // TransferUserReq goes to the TransferUser descriptor.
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
      // Calls setStaffCareConfig below and returns i_value() of its result as a
      // SetStaffCareConfigRsp.
      return setStaffCareConfig(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setStaffCareConfig].
     */

    suspend fun setStaffCareConfig(request: Roster.SetStaffCareConfigReq): RpcResult<Roster.SetStaffCareConfigRsp> {
      // SetStaffCareConfigReq goes to the SetStaffCareConfig descriptor.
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
      // Takes an EmptyReq like tryGetOwnAppRole and returns i_value() of its result as a
      // GetOwnAppRoleRsp.
      return tryGetOwnAppRole(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [tryGetOwnAppRole].
     */

    suspend fun tryGetOwnAppRole(request: Roster.EmptyReq): RpcResult<Roster.GetOwnAppRoleRsp> {
      // EmptyReq goes to the TryGetOwnAppRole descriptor; the response type GetOwnAppRoleRsp
      // differs from the method name.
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
      // Calls pageGetTransferFlowInfo below and returns i_value() of its result as a
      // PageGetTransferFlowInfoRsp.
      return pageGetTransferFlowInfo(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [pageGetTransferFlowInfo].
     */

    suspend fun pageGetTransferFlowInfo(request: Roster.PageGetTransferFlowInfoReq): RpcResult<Roster.PageGetTransferFlowInfoRsp> {
      // PageGetTransferFlowInfoReq goes to the PageGetTransferFlowInfo descriptor.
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
      // Calls setKVCache below, not getKVCache, and returns i_value() of its RpcResult<KVCache>.
      return setKVCache(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setKVCache].
     */

    suspend fun setKVCache(request: Roster.KVCache): RpcResult<Roster.KVCache> {
      // KVCache goes to the SetKVCache descriptor; getKVCache uses the same types with
      // getGetKVCacheMethod.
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
      // Calls setRemind below and returns i_value() of its result as a SetRemindRsp.
      return setRemind(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setRemind].
     */

    suspend fun setRemind(request: Roster.SetRemindReq): RpcResult<Roster.SetRemindRsp> {
      // SetRemindReq goes to the SetRemind descriptor.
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
      // Calls setMyRosterFieldData below and returns i_value() of its result as a
      // SetMyRosterFieldDataRsp.
      return setMyRosterFieldData(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [setMyRosterFieldData].
     */

    suspend fun setMyRosterFieldData(request: Roster.SetMyRosterFieldDataReq): RpcResult<Roster.SetMyRosterFieldDataRsp> {
      // SetMyRosterFieldDataReq goes to the SetMyRosterFieldData descriptor.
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
      // Calls postSalarySlipImport below and returns i_value() of its result as a
      // SalarySlipImportRsp.
      return postSalarySlipImport(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [postSalarySlipImport].
     */

    suspend fun postSalarySlipImport(request: Roster.SalarySlipImportReq): RpcResult<Roster.SalarySlipImportRsp> {
      // SalarySlipImportReq goes to the PostSalarySlipImport descriptor.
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
      // Calls revokeMemberSalarySlip below and returns i_value() of its result as a
      // RevokeMemberSalarySlipRsp.
      return revokeMemberSalarySlip(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [revokeMemberSalarySlip].
     */

    suspend fun revokeMemberSalarySlip(request: Roster.RevokeMemberSalarySlipReq): RpcResult<Roster.RevokeMemberSalarySlipRsp> {
      // RevokeMemberSalarySlipReq goes to the RevokeMemberSalarySlip descriptor.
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
      // Calls resendMemberSalarySlip below and returns i_value() of its result as a
      // ResendMemberSalarySlipRsp.
      return resendMemberSalarySlip(request).i_value()
    }

  /**
     * Returns statuses and values<br>
     * [GrpcCallback] equivalent to [resendMemberSalarySlip].
     */

    suspend fun resendMemberSalarySlip(request: Roster.ResendMemberSalarySlipReq): RpcResult<Roster.ResendMemberSalarySlipRsp> {
      // ResendMemberSalarySlipReq goes to the ResendMemberSalarySlip descriptor; this is the last
      // method of the suspend stub.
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
   * Callback client stub. Its methods return Unit and hand the request, this stub's channel and
   * callOptions, a Metadata and the caller's GrpcCallback to ClientCalls.h; since nothing is
   * returned, the callback is the only path by which a response or failure can reach the caller.
   */
  @StubFor(RosterRpcServiceGrpc::class)
  class RosterRpcServiceCallBackStub
         /**
          * Explicit constructor with CallOptions.DEFAULT as the default, the same shape as the
          * suspend stub's, so both can be built from one Channel.
          */
         constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
          AbstractChannelStub<RosterRpcServiceCallBackStub>(channel, callOptions) {

    // Returns a new callback stub for the given channel and options; the instance it is called on
    // is left as it was.
    override fun build(channel: Channel, callOptions: CallOptions):
        RosterRpcServiceCallBackStub = RosterRpcServiceCallBackStub(channel, callOptions)

    /**
     * Executes this RPC and delivers the result to [callback].
     */
    fun setRosterField(request: Roster.SetRosterFieldReq,callback:GrpcCallback<Roster.SetRosterFieldRsp>) {
      // The callback's type argument, SetRosterFieldRsp, has to match the descriptor's response
      // type for this call to compile.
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
      // SetRosterFieldsSortReq and a GrpcCallback<SetRosterFieldsSortRsp> go to ClientCalls.h with
      // the SetRosterFieldsSort descriptor.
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
      // Same descriptor as the suspend addRosterField, but the outcome goes to the callback
      // instead of an RpcResult.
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
      // AddRosterGroupReq and its GrpcCallback go to ClientCalls.h with the AddRosterGroup
      // descriptor.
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
      // AddRosterStaffItemReq and its GrpcCallback go to ClientCalls.h with the AddRosterStaffItem
      // descriptor.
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
      // StaffAppManagerReq and its GrpcCallback go to ClientCalls.h with the StaffAppManager
      // descriptor.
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
      // QueryRosterImportingTaskIdReq and its GrpcCallback go to ClientCalls.h with the matching
      // descriptor.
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
      // QueryRosterImportStatusReq and its GrpcCallback go to ClientCalls.h with the matching
      // descriptor.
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
      // UpdatePendingJoinReq and its GrpcCallback go to ClientCalls.h with the UpdatePendingJoin
      // descriptor.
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
      // AddNewPendingReq and its GrpcCallback go to ClientCalls.h with the AddNewPending
      // descriptor.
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
      // CancelPendingJoinReq and its GrpcCallback go to ClientCalls.h with the CancelPendingJoin
      // descriptor.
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
      // The callback must be a GrpcCallback<NotifyPendingJoinRsp>, the descriptor's response type,
      // not a type named after the batch request.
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
      // BatchGetRosterUserProfileReq and its GrpcCallback go to ClientCalls.h with the matching
      // descriptor.
      ClientCalls.h(
          channel,
          RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod(),
          request,
          callOptions,
          Metadata(),
          callback
      )
    }

    // From here the calls fit on one line; the arguments and their order are the same as in the
    // multi-line calls above.
    fun cancelTransferInfo(request: Roster.CancelTransferInfoReq, callback: GrpcCallback<Roster.CancelTransferInfoRsp>) {
      // Argument order is channel, descriptor, request, callOptions, Metadata, callback, the same
      // order as in every other ClientCalls.h call in this class.
      ClientCalls.h(channel, RosterRpcServiceGrpc.getCancelTransferInfoMethod(), request, callOptions, Metadata(), callback)
    }

    // ChangePassingJoinReq with a GrpcCallback<ChangePassingJoinRsp>; the suspend stub's
    // changePassingJoin reaches the same descriptor.
    fun changePassingJoin(request: Roster.ChangePassingJoinReq, callback: GrpcCallback<Roster.ChangePassingJoinRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getChangePassingJoinMethod(), request, callOptions, Metadata(), callback)
    }

    // ClickCreateSalaryReq with a GrpcCallback<ClickCreateSalaryRsp>.
    fun clickCreateSalary(request: Roster.ClickCreateSalaryReq, callback: GrpcCallback<Roster.ClickCreateSalaryRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getClickCreateSalaryMethod(), request, callOptions, Metadata(), callback)
    }

    // ConfirmAttendanceReq with a GrpcCallback<ConfirmAttendanceRsp>.
    fun confirmAttendance(request: Roster.ConfirmAttendanceReq, callback: GrpcCallback<Roster.ConfirmAttendanceRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmAttendanceMethod(), request, callOptions, Metadata(), callback)
    }

    // ConfirmCheckinSyncReq with a GrpcCallback<ConfirmCheckinSyncRsp>.
    fun confirmCheckinSync(request: Roster.ConfirmCheckinSyncReq, callback: GrpcCallback<Roster.ConfirmCheckinSyncRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmCheckinSyncMethod(), request, callOptions, Metadata(), callback)
    }

    // ConfirmHRCheckinImportReq with a GrpcCallback<ConfirmHRCheckinImportRsp>.
    fun confirmHRCheckinImport(request: Roster.ConfirmHRCheckinImportReq, callback: GrpcCallback<Roster.ConfirmHRCheckinImportRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod(), request, callOptions, Metadata(), callback)
    }

    // ConfirmPendingJoinReq with a GrpcCallback<ConfirmPendingJoinRsp>.
    fun confirmPendingJoin(request: Roster.ConfirmPendingJoinReq, callback: GrpcCallback<Roster.ConfirmPendingJoinRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmPendingJoinMethod(), request, callOptions, Metadata(), callback)
    }

    // ConfirmSalarySlipReq with a GrpcCallback<ConfirmSalarySlipRsp>.
    fun confirmSalarySlip(request: Roster.ConfirmSalarySlipReq, callback: GrpcCallback<Roster.ConfirmSalarySlipRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirmSalarySlipMethod(), request, callOptions, Metadata(), callback)
    }

    // The identifier matches getConfirnRosterImportTaskMethod in RosterRpcServiceGrpc exactly, as
    // in the suspend stub.
    fun confirnRosterImportTask(request: Roster.ConfirnRosterImportTaskReq, callback: GrpcCallback<Roster.ConfirnRosterImportTaskRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod(), request, callOptions, Metadata(), callback)
    }

    // DeleteRosterImportingTaskReq with a GrpcCallback<DeleteRosterImportingTaskRsp>.
    fun deleteRosterImportingTask(request: Roster.DeleteRosterImportingTaskReq, callback: GrpcCallback<Roster.DeleteRosterImportingTaskRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod(), request, callOptions, Metadata(), callback)
    }

    // DisableRosterFieldReq with a GrpcCallback<DisableRosterFieldRsp>.
    fun disableRosterField(request: Roster.DisableRosterFieldReq, callback: GrpcCallback<Roster.DisableRosterFieldRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getDisableRosterFieldMethod(), request, callOptions, Metadata(), callback)
    }

    // DisableRosterGroupReq with a GrpcCallback<DisableRosterGroupRsp>.
    fun disableRosterGroup(request: Roster.DisableRosterGroupReq, callback: GrpcCallback<Roster.DisableRosterGroupRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getDisableRosterGroupMethod(), request, callOptions, Metadata(), callback)
    }

    // EnableHrAuthReq with a GrpcCallback<EnableHrAuthRsp>.
    fun enableHrAuth(request: Roster.EnableHrAuthReq, callback: GrpcCallback<Roster.EnableHrAuthRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getEnableHrAuthMethod(), request, callOptions, Metadata(), callback)
    }

    // ExportHrFlowInfoReq with a GrpcCallback<ExportHrFlowInfoRsp>.
    fun exportHrFlowInfo(request: Roster.ExportHrFlowInfoReq, callback: GrpcCallback<Roster.ExportHrFlowInfoRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getExportHrFlowInfoMethod(), request, callOptions, Metadata(), callback)
    }

    // ExportRosterFileReq with a GrpcCallback<ExportRosterFileRsp>.
    fun exportRosterFile(request: Roster.ExportRosterFileReq, callback: GrpcCallback<Roster.ExportRosterFileRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getExportRosterFileMethod(), request, callOptions, Metadata(), callback)
    }

    // GetAppRoleListReq with a GrpcCallback<GetAppRoleListRsp>.
    fun getAppRoleList(request: Roster.GetAppRoleListReq, callback: GrpcCallback<Roster.GetAppRoleListRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAppRoleListMethod(), request, callOptions, Metadata(), callback)
    }

    // GetApplyHrUrlReq with a GrpcCallback<GetApplyHrUrlRsp>.
    fun getApplyHrUrl(request: Roster.GetApplyHrUrlReq, callback: GrpcCallback<Roster.GetApplyHrUrlRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetApplyHrUrlMethod(), request, callOptions, Metadata(), callback)
    }

    // GetAttendanceConfirmFromReq with a GrpcCallback<GetAttendanceConfirmFromRsp>.
    fun getAttendanceConfirmFrom(request: Roster.GetAttendanceConfirmFromReq, callback: GrpcCallback<Roster.GetAttendanceConfirmFromRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod(), request, callOptions, Metadata(), callback)
    }

    // GetAttendanceFormDetailReq with a GrpcCallback<GetAttendanceFormDetailRsp>.
    fun getAttendanceFormDetail(request: Roster.GetAttendanceFormDetailReq, callback: GrpcCallback<Roster.GetAttendanceFormDetailRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod(), request, callOptions, Metadata(), callback)
    }

    // GetAttendanceFormListReq with a GrpcCallback<GetAttendanceFormListRsp>.
    fun getAttendanceFormList(request: Roster.GetAttendanceFormListReq, callback: GrpcCallback<Roster.GetAttendanceFormListRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetAttendanceFormListMethod(), request, callOptions, Metadata(), callback)
    }

    // GetExportRosterFileStatusReq with a GrpcCallback<GetExportRosterFileStatusRsp>.
    fun getExportRosterFileStatus(request: Roster.GetExportRosterFileStatusReq, callback: GrpcCallback<Roster.GetExportRosterFileStatusRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod(), request, callOptions, Metadata(), callback)
    }

    // GetHRCheckinConfirmStatusReq with a GrpcCallback<GetHRCheckinConfirmStatusRsp>.
    fun getHRCheckinConfirmStatus(request: Roster.GetHRCheckinConfirmStatusReq, callback: GrpcCallback<Roster.GetHRCheckinConfirmStatusRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod(), request, callOptions, Metadata(), callback)
    }

    // GetHRCheckinFieldReq with a GrpcCallback<GetHRCheckinFieldRsp>.
    fun getHRCheckinField(request: Roster.GetHRCheckinFieldReq, callback: GrpcCallback<Roster.GetHRCheckinFieldRsp>) {
      ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinFieldMethod(), request, callOptions, Metadata(), callback)
    }

	// Tab indentation and spaces before the commas are layout only; this is a member of the
	// callback stub like the ones above.
	fun getImportRosterUrl(request: Roster.GetImportRosterUrlReq , callback : GrpcCallback<Roster.GetImportRosterUrlRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetImportRosterUrlMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRosterImportFailFileReq with a GrpcCallback<GetRosterImportFailFileRsp>.
	fun getRosterImportFailFile(request: Roster.GetRosterImportFailFileReq , callback : GrpcCallback<Roster.GetRosterImportFailFileRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRosterImportFailFileMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRosterSummaryReq with a GrpcCallback<GetRosterSummaryRsp>.
	fun getRosterSummary(request: Roster.GetRosterSummaryReq , callback : GrpcCallback<Roster.GetRosterSummaryRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRosterSummaryMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRosterFieldGroupReq with a GrpcCallback<GetRosterFieldGroupRsp>.
	fun getRosterFieldGroup(request: Roster.GetRosterFieldGroupReq , callback : GrpcCallback<Roster.GetRosterFieldGroupRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRosterFieldGroupMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRosterFilterEnumReq with a GrpcCallback<GetRosterFilterEnumRsp>.
	fun getRosterFilterEnum(request: Roster.GetRosterFilterEnumReq , callback : GrpcCallback<Roster.GetRosterFilterEnumRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRosterFilterEnumMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRosterFieldsReq with a GrpcCallback<GetRosterFieldsRsp>.
	fun getRosterFields(request: Roster.GetRosterFieldsReq , callback : GrpcCallback<Roster.GetRosterFieldsRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRosterFieldsMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRosterContractSummaryReq with a GrpcCallback<GetRosterContractSummaryRsp>.
	fun getRosterContractSummary(request: Roster.GetRosterContractSummaryReq , callback : GrpcCallback<Roster.GetRosterContractSummaryRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRosterContractSummaryMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRetiredStatisticsDataReq with a GrpcCallback<GetRetiredStatisticsDataRsp>.
	fun getRetiredStatisticsData(request: Roster.GetRetiredStatisticsDataReq , callback : GrpcCallback<Roster.GetRetiredStatisticsDataRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod(), request, callOptions, Metadata(), callback)
	}

	// GetHrStatisticsReq with a GrpcCallback<GetHrStatisticsRsp>.
	fun getHrStatistics(request: Roster.GetHrStatisticsReq , callback : GrpcCallback<Roster.GetHrStatisticsRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHrStatisticsMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRetiredPropertySummaryReq with a GrpcCallback<GetRetiredPropertySummaryRsp>.
	fun getRetiredPropertySummary(request: Roster.GetRetiredPropertySummaryReq , callback : GrpcCallback<Roster.GetRetiredPropertySummaryRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod(), request, callOptions, Metadata(), callback)
	}

	// GetPendingStatisticsDataReq with a GrpcCallback<GetPendingStatisticsDataRsp>.
	fun getPendingStatisticsData(request: Roster.GetPendingStatisticsDataReq , callback : GrpcCallback<Roster.GetPendingStatisticsDataRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod(), request, callOptions, Metadata(), callback)
	}

	// GetMySalarySlipReq with a GrpcCallback<GetMySalarySlipRsp>.
	fun getMySalarySlip(request: Roster.GetMySalarySlipReq , callback : GrpcCallback<Roster.GetMySalarySlipRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetMySalarySlipMethod(), request, callOptions, Metadata(), callback)
	}

	// GetRemindReq with a GrpcCallback<GetRemindRsp>; setRemind near the end of this class is the
	// write call.
	fun getRemind(request: Roster.GetRemindReq , callback : GrpcCallback<Roster.GetRemindRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetRemindMethod(), request, callOptions, Metadata(), callback)
	}

	// GetMyRosterFieldDataReq with a GrpcCallback<GetMyRosterFieldDataRsp>.
	fun getMyRosterFieldData(request: Roster.GetMyRosterFieldDataReq , callback : GrpcCallback<Roster.GetMyRosterFieldDataRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod(), request, callOptions, Metadata(), callback)
	}

	// GetPassingStatisticsDataReq with a GrpcCallback<GetPassingStatisticsDataRsp>.
	fun getPassingStatisticsData(request: Roster.GetPassingStatisticsDataReq , callback : GrpcCallback<Roster.GetPassingStatisticsDataRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod(), request, callOptions, Metadata(), callback)
	}

	// KVCache with a GrpcCallback<KVCache>; setKVCache further down has the same signature, so the
	// method name alone picks the RPC.
	fun getKVCache(request: Roster.KVCache , callback : GrpcCallback<Roster.KVCache> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetKVCacheMethod(), request, callOptions, Metadata(), callback)
	}

	// GetPendingJoinReq with a GrpcCallback<GetPendingJoinRsp>.
	fun getPendingJoin(request: Roster.GetPendingJoinReq , callback : GrpcCallback<Roster.GetPendingJoinRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetPendingJoinMethod(), request, callOptions, Metadata(), callback)
	}

	// GetPendingPreviewUrlReq with a GrpcCallback<GetPendingPreviewUrlRsp>.
	fun getPendingPreviewUrl(request: Roster.GetPendingPreviewUrlReq , callback : GrpcCallback<Roster.GetPendingPreviewUrlRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod(), request, callOptions, Metadata(), callback)
	}

	// GetPendingQrCodeReq with a GrpcCallback<GetPendingQrCodeRsp>.
	fun getPendingQrCode(request: Roster.GetPendingQrCodeReq , callback : GrpcCallback<Roster.GetPendingQrCodeRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetPendingQrCodeMethod(), request, callOptions, Metadata(), callback)
	}

	// GetHrApprovalTemplateReq with a GrpcCallback<GetHrApprovalTemplateRsp>.
	fun getHrApprovalTemplate(request: Roster.GetHrApprovalTemplateReq , callback : GrpcCallback<Roster.GetHrApprovalTemplateRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod(), request, callOptions, Metadata(), callback)
	}

	// GetHRCheckinImportPreviewReq with a GrpcCallback<GetHRCheckinImportPreviewRsp>.
	fun getHRCheckinImportPreview(request: Roster.GetHRCheckinImportPreviewReq , callback : GrpcCallback<Roster.GetHRCheckinImportPreviewRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod(), request, callOptions, Metadata(), callback)
	}

	// GetHRCheckinSyncPreviewReq with a GrpcCallback<GetHRCheckinSyncPreviewRsp>.
	fun getHRCheckinSyncPreview(request: Roster.GetHRCheckinSyncPreviewReq , callback : GrpcCallback<Roster.GetHRCheckinSyncPreviewRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod(), request, callOptions, Metadata(), callback)
	}

	// GetHRCheckinTemplateReq with a GrpcCallback<GetHRCheckinTemplateRsp>.
	fun getHRCheckinTemplate(request: Roster.GetHRCheckinTemplateReq , callback : GrpcCallback<Roster.GetHRCheckinTemplateRsp> ) {
		ClientCalls.h(channel, RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod(), request, callOptions, Metadata(), callback)
	}


    // The parameters wrap here only for line length; the callback is still the second argument.
    fun getRosterUserProfile(request: Roster.GetRosterUserProfileReq,
        callback: GrpcCallback<Roster.GetRosterUserProfileRsp>) {
      // Sends the GetRosterUserProfileReq through the GetRosterUserProfile descriptor, and the
      // outcome goes to the callback.
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetRosterUserProfileMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // GetSalaryFormDetailReq with a GrpcCallback<GetSalaryFormDetailRsp>.
    fun getSalaryFormDetail(request: Roster.GetSalaryFormDetailReq,
        callback: GrpcCallback<Roster.GetSalaryFormDetailRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetSalaryFormDetailMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // GetSalarySlipConfirmFormReq with a GrpcCallback<GetSalarySlipConfirmFormRsp>.
    fun getSalarySlipConfirmForm(request: Roster.GetSalarySlipConfirmFormReq,
        callback: GrpcCallback<Roster.GetSalarySlipConfirmFormRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // GetSalarySlipFormListReq with a GrpcCallback<GetSalarySlipFormListRsp>.
    fun getSalarySlipFormList(request: Roster.GetSalarySlipFormListReq,
        callback: GrpcCallback<Roster.GetSalarySlipFormListRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetSalarySlipFormListMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // GetStaffCareConfigReq with a GrpcCallback<GetStaffCareConfigRsp>.
    fun getStaffCareConfig(request: Roster.GetStaffCareConfigReq,
        callback: GrpcCallback<Roster.GetStaffCareConfigRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetStaffCareConfigMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // GetStaffCareSummaryReq with a GrpcCallback<GetStaffCareSummaryRsp>.
    fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq,
        callback: GrpcCallback<Roster.GetStaffCareSummaryRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetStaffCareSummaryMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // GetTodoMainPageReq with a GrpcCallback<GetTodoMainPageRsp>.
    fun getTodoMainPage(request: Roster.GetTodoMainPageReq,
        callback: GrpcCallback<Roster.GetTodoMainPageRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getGetTodoMainPageMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // The method name starts hRCheckin while the descriptor accessor is getHRCheckinExportMethod,
    // the same spelling as in the suspend stub.
    fun hRCheckinExport(request: Roster.HRCheckinExportReq,
        callback: GrpcCallback<Roster.HRCheckinExportRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getHRCheckinExportMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // HRCheckinImportReq with a GrpcCallback<HRCheckinImportRsp>, sent through
    // getHRCheckinImportMethod.
    fun hRCheckinImport(request: Roster.HRCheckinImportReq,
        callback: GrpcCallback<Roster.HRCheckinImportRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getHRCheckinImportMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // ImportRosterReq with a GrpcCallback<ImportRosterRsp>.
    fun importRoster(request: Roster.ImportRosterReq,
        callback: GrpcCallback<Roster.ImportRosterRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getImportRosterMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // ModTransferInfoReq with a GrpcCallback<ModTransferInfoRsp>.
    fun modTransferInfo(request: Roster.ModTransferInfoReq,
        callback: GrpcCallback<Roster.ModTransferInfoRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getModTransferInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // ModifyRosterFieldReq with a GrpcCallback<ModifyRosterFieldRsp>.
    fun modifyRosterField(request: Roster.ModifyRosterFieldReq,
        callback: GrpcCallback<Roster.ModifyRosterFieldRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getModifyRosterFieldMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // ModifyRosterGroupReq with a GrpcCallback<ModifyRosterGroupRsp>.
    fun modifyRosterGroup(request: Roster.ModifyRosterGroupReq,
        callback: GrpcCallback<Roster.ModifyRosterGroupRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getModifyRosterGroupMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // ModifyRosterUserProfileReq with a GrpcCallback<ModifyRosterUserProfileRsp>.
    fun modifyRosterUserProfile(request: Roster.ModifyRosterUserProfileReq,
        callback: GrpcCallback<Roster.ModifyRosterUserProfileRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getModifyRosterUserProfileMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // NotifyFillStaffInfoReq with a GrpcCallback<NotifyFillStaffInfoRsp>.
    fun notifyFillStaffInfo(request: Roster.NotifyFillStaffInfoReq,
        callback: GrpcCallback<Roster.NotifyFillStaffInfoRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // OperAppRoleReq with a GrpcCallback<OperAppRoleRsp>.
    fun operAppRole(request: Roster.OperAppRoleReq,
        callback: GrpcCallback<Roster.OperAppRoleRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getOperAppRoleMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // Takes OperSignatureInfoReq and a GrpcCallback<OperSignatureInfoRsp>, the message types of
    // the OperApprovalSignatureInfo descriptor.
    fun operApprovalSignatureInfo(request: Roster.OperSignatureInfoReq,
        callback: GrpcCallback<Roster.OperSignatureInfoRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // OperCheckinAttendanceFormReq with a GrpcCallback<OperCheckinAttendanceFormRsp>.
    fun operCheckinAttendanceForm(request: Roster.OperCheckinAttendanceFormReq,
        callback: GrpcCallback<Roster.OperCheckinAttendanceFormRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // OperRetiredReq with a GrpcCallback<OperRetiredRsp>.
    fun operRetired(request: Roster.OperRetiredReq,
        callback: GrpcCallback<Roster.OperRetiredRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getOperRetiredMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // OperSalarySlipFormReq with a GrpcCallback<OperSalarySlipFormRsp>.
    fun operSalarySlipForm(request: Roster.OperSalarySlipFormReq,
        callback: GrpcCallback<Roster.OperSalarySlipFormRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getOperSalarySlipFormMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // PageGetFormMemberDetailReq with a GrpcCallback<PageGetFormMemberDetailRsp>.
    fun pageGetFormMemberDetail(request: Roster.PageGetFormMemberDetailReq,
        callback: GrpcCallback<Roster.PageGetFormMemberDetailRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // PageGetPassingFlowInfoReq with a GrpcCallback<PageGetPassingFlowInfoRsp>.
    fun pageGetPassingFlowInfo(request: Roster.PageGetPassingFlowInfoReq,
        callback: GrpcCallback<Roster.PageGetPassingFlowInfoRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // PageGetPassingListReq with a GrpcCallback<PageGetPassingListRsp>.
    fun pageGetPassingList(request: Roster.PageGetPassingListReq,
        callback: GrpcCallback<Roster.PageGetPassingListRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getPageGetPassingListMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }

    // PageGetPendingFlowInfoReq with a GrpcCallback<PageGetPendingFlowInfoRsp>.
    fun pageGetPendingFlowInfo(request: Roster.PageGetPendingFlowInfoReq,
        callback: GrpcCallback<Roster.PageGetPendingFlowInfoRsp>) {
      ClientCalls.h(
        channel,
        RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod(),
        request,
        callOptions,
        Metadata(),
        callback
      )
    }


    // From here each parameter has its own line; the signature shape is unchanged.
    fun pageGetPendingList(
        request: Roster.PageGetPendingListReq,
        callback: GrpcCallback<Roster.PageGetPendingListRsp>
    ) {
        // Sends the PageGetPendingListReq through the PageGetPendingList descriptor; nothing is
        // returned that could be used to await or cancel the call.
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetPendingListMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // PageGetRetireFlowInfoReq with a GrpcCallback<PageGetRetireFlowInfoRsp>.
    fun pageGetRetireFlowInfo(
        request: Roster.PageGetRetireFlowInfoReq,
        callback: GrpcCallback<Roster.PageGetRetireFlowInfoRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // PageGetRetiredListReq with a GrpcCallback<PageGetRetiredListRsp>.
    fun pageGetRetiredList(
        request: Roster.PageGetRetiredListReq,
        callback: GrpcCallback<Roster.PageGetRetiredListRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetRetiredListMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // PageGetRosterImportFailItemReq with a GrpcCallback<PageGetRosterImportFailItemRsp>.
    fun pageGetRosterImportFailItem(
        request: Roster.PageGetRosterImportFailItemReq,
        callback: GrpcCallback<Roster.PageGetRosterImportFailItemRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // PageGetRosterListReq with a GrpcCallback<PageGetRosterListRsp>.
    fun pageGetRosterList(
        request: Roster.PageGetRosterListReq,
        callback: GrpcCallback<Roster.PageGetRosterListRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetRosterListMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // PageGetSalaryFormMemberDetailReq with a GrpcCallback<PageGetSalaryFormMemberDetailRsp>.
    fun pageGetSalaryFormMemberDetail(
        request: Roster.PageGetSalaryFormMemberDetailReq,
        callback: GrpcCallback<Roster.PageGetSalaryFormMemberDetailRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // PageGetTransferFlowInfoReq with a GrpcCallback<PageGetTransferFlowInfoRsp>.
    fun pageGetTransferFlowInfo(
        request: Roster.PageGetTransferFlowInfoReq,
        callback: GrpcCallback<Roster.PageGetTransferFlowInfoRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // Takes SalarySlipImportReq and a GrpcCallback<SalarySlipImportRsp>, the types of the
    // PostSalarySlipImport descriptor.
    fun postSalarySlipImport(
        request: Roster.SalarySlipImportReq,
        callback: GrpcCallback<Roster.SalarySlipImportRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getPostSalarySlipImportMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // ResendMemberSalarySlipReq with a GrpcCallback<ResendMemberSalarySlipRsp>.
    fun resendMemberSalarySlip(
        request: Roster.ResendMemberSalarySlipReq,
        callback: GrpcCallback<Roster.ResendMemberSalarySlipRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getResendMemberSalarySlipMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // RevokeMemberSalarySlipReq with a GrpcCallback<RevokeMemberSalarySlipRsp>.
    fun revokeMemberSalarySlip(
        request: Roster.RevokeMemberSalarySlipReq,
        callback: GrpcCallback<Roster.RevokeMemberSalarySlipRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // Same signature as getKVCache above; only getSetKVCacheMethod on the next line makes this the
    // write RPC.
    fun setKVCache(request: Roster.KVCache, callback: GrpcCallback<Roster.KVCache>) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getSetKVCacheMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // SetMyRosterFieldDataReq with a GrpcCallback<SetMyRosterFieldDataRsp>.
    fun setMyRosterFieldData(
        request: Roster.SetMyRosterFieldDataReq,
        callback: GrpcCallback<Roster.SetMyRosterFieldDataRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // SetRemindReq with a GrpcCallback<SetRemindRsp>.
    fun setRemind(request: Roster.SetRemindReq, callback: GrpcCallback<Roster.SetRemindRsp>) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getSetRemindMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // SetStaffCareConfigReq with a GrpcCallback<SetStaffCareConfigRsp>.
    fun setStaffCareConfig(
        request: Roster.SetStaffCareConfigReq,
        callback: GrpcCallback<Roster.SetStaffCareConfigRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getSetStaffCareConfigMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // TransferUserReq with a GrpcCallback<TransferUserRsp>.
    fun transferUser(
        request: Roster.TransferUserReq,
        callback: GrpcCallback<Roster.TransferUserRsp>
    ) {
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getTransferUserMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

    // Takes an EmptyReq and a GrpcCallback<GetOwnAppRoleRsp>, the types of the TryGetOwnAppRole
    // descriptor.
    fun tryGetOwnAppRole(
        request: Roster.EmptyReq,
        callback: GrpcCallback<Roster.GetOwnAppRoleRsp>
    ) {
        // Last call of the callback stub; it uses the same argument order as the others, with the
        // caller's callback last.
        ClientCalls.h(
            channel,
            RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod(),
            request,
            callOptions,
            Metadata(),
            callback
        )
    }

  }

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
         * In this server base, each default body is a throw expression of type Nothing, which
         * satisfies any declared response type; a subclass serving AddNewPending overrides this
         * method and returns an AddNewPendingRsp, and until it does, the StatusException carries
         * UNIMPLEMENTED with the description given here.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.AddNewPending is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.AddRosterField.
     *
     * @param request The request from the client.
     */
    open suspend fun addRosterField(request: AddRosterFieldReq): AddRosterFieldRsp = throw
        /**
         * Throws UNIMPLEMENTED naming roster.RosterRpcService.AddRosterField; an override must
         * return an AddRosterFieldRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.AddRosterField is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.AddRosterGroup.
     *
     * @param request The request from the client.
     */
    open suspend fun addRosterGroup(request: AddRosterGroupReq): AddRosterGroupRsp = throw
        /**
         * Throws UNIMPLEMENTED naming AddRosterGroup; an override returns an AddRosterGroupRsp.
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
         * The throw keyword sits on the line above; this is the exception it throws, naming
         * AddRosterStaffItem.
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
         * Throws UNIMPLEMENTED naming BatchGetRosterUserProfile; an override returns a
         * BatchGetRosterUserProfileRsp.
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
         * The declared response is NotifyPendingJoinRsp, so an override for BatchNotifyPendingJoin
         * must build that type.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.BatchNotifyPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.CancelPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun cancelPendingJoin(request: CancelPendingJoinReq): CancelPendingJoinRsp = throw
        /**
         * Throws UNIMPLEMENTED naming CancelPendingJoin; an override returns a
         * CancelPendingJoinRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.CancelPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.CancelTransferInfo.
     *
     * @param request The request from the client.
     */
    open suspend fun cancelTransferInfo(request: CancelTransferInfoReq): CancelTransferInfoRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming CancelTransferInfo; an override returns a
         * CancelTransferInfoRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.CancelTransferInfo is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ChangePassingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun changePassingJoin(request: ChangePassingJoinReq): ChangePassingJoinRsp = throw
        /**
         * Throws UNIMPLEMENTED naming ChangePassingJoin; an override returns a
         * ChangePassingJoinRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ChangePassingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ClickCreateSalary.
     *
     * @param request The request from the client.
     */
    open suspend fun clickCreateSalary(request: ClickCreateSalaryReq): ClickCreateSalaryRsp = throw
        /**
         * Throws UNIMPLEMENTED naming ClickCreateSalary; an override returns a
         * ClickCreateSalaryRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ClickCreateSalary is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmAttendance.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmAttendance(request: ConfirmAttendanceReq): ConfirmAttendanceRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming ConfirmAttendance; an override returns a
         * ConfirmAttendanceRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmAttendance is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmCheckinSync.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmCheckinSync(request: ConfirmCheckinSyncReq): ConfirmCheckinSyncRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming ConfirmCheckinSync; an override returns a
         * ConfirmCheckinSyncRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmCheckinSync is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmHRCheckinImport.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmHRCheckinImport(request: ConfirmHRCheckinImportReq):
        ConfirmHRCheckinImportRsp = throw
        /**
         * Throws UNIMPLEMENTED naming ConfirmHRCheckinImport; an override returns a
         * ConfirmHRCheckinImportRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmHRCheckinImport is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmPendingJoin(request: ConfirmPendingJoinReq): ConfirmPendingJoinRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming ConfirmPendingJoin; an override returns a
         * ConfirmPendingJoinRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirmPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ConfirmSalarySlip.
     *
     * @param request The request from the client.
     */
    open suspend fun confirmSalarySlip(request: ConfirmSalarySlipReq): ConfirmSalarySlipRsp = throw
        /**
         * Throws UNIMPLEMENTED naming ConfirmSalarySlip; an override returns a
         * ConfirmSalarySlipRsp.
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
         * The description spells the method as ConfirnRosterImportTask, matching the identifier
         * used everywhere else.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ConfirnRosterImportTask is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.DeleteRosterImportingTask.
     *
     * @param request The request from the client.
     */
    open suspend fun deleteRosterImportingTask(request: DeleteRosterImportingTaskReq):
        DeleteRosterImportingTaskRsp = throw
        /**
         * Throws UNIMPLEMENTED naming DeleteRosterImportingTask; an override returns a
         * DeleteRosterImportingTaskRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.DeleteRosterImportingTask is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.DisableRosterField.
     *
     * @param request The request from the client.
     */
    open suspend fun disableRosterField(request: DisableRosterFieldReq): DisableRosterFieldRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming DisableRosterField; an override returns a
         * DisableRosterFieldRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.DisableRosterField is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.DisableRosterGroup.
     *
     * @param request The request from the client.
     */
    open suspend fun disableRosterGroup(request: DisableRosterGroupReq): DisableRosterGroupRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming DisableRosterGroup; an override returns a
         * DisableRosterGroupRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.DisableRosterGroup is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.EnableHrAuth.
     *
     * @param request The request from the client.
     */
    open suspend fun enableHrAuth(request: EnableHrAuthReq): EnableHrAuthRsp = throw
        /**
         * Throws UNIMPLEMENTED naming EnableHrAuth; an override returns an EnableHrAuthRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.EnableHrAuth is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ExportHrFlowInfo.
     *
     * @param request The request from the client.
     */
    open suspend fun exportHrFlowInfo(request: ExportHrFlowInfoReq): ExportHrFlowInfoRsp = throw
        /**
         * Throws UNIMPLEMENTED naming ExportHrFlowInfo; an override returns an
         * ExportHrFlowInfoRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ExportHrFlowInfo is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.ExportRosterFile.
     *
     * @param request The request from the client.
     */
    open suspend fun exportRosterFile(request: ExportRosterFileReq): ExportRosterFileRsp = throw
        /**
         * Throws UNIMPLEMENTED naming ExportRosterFile; an override returns an
         * ExportRosterFileRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.ExportRosterFile is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAppRoleList.
     *
     * @param request The request from the client.
     */
    open suspend fun getAppRoleList(request: GetAppRoleListReq): GetAppRoleListRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetAppRoleList; an override returns a GetAppRoleListRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAppRoleList is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetApplyHrUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun getApplyHrUrl(request: GetApplyHrUrlReq): GetApplyHrUrlRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetApplyHrUrl; an override returns a GetApplyHrUrlRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetApplyHrUrl is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAttendanceConfirmFrom.
     *
     * @param request The request from the client.
     */
    open suspend fun getAttendanceConfirmFrom(request: GetAttendanceConfirmFromReq):
        GetAttendanceConfirmFromRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetAttendanceConfirmFrom; an override returns a
         * GetAttendanceConfirmFromRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAttendanceConfirmFrom is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAttendanceFormDetail.
     *
     * @param request The request from the client.
     */
    open suspend fun getAttendanceFormDetail(request: GetAttendanceFormDetailReq):
        GetAttendanceFormDetailRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetAttendanceFormDetail; an override returns a
         * GetAttendanceFormDetailRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAttendanceFormDetail is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetAttendanceFormList.
     *
     * @param request The request from the client.
     */
    open suspend fun getAttendanceFormList(request: GetAttendanceFormListReq):
        GetAttendanceFormListRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetAttendanceFormList; an override returns a
         * GetAttendanceFormListRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetAttendanceFormList is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetExportRosterFileStatus.
     *
     * @param request The request from the client.
     */
    open suspend fun getExportRosterFileStatus(request: GetExportRosterFileStatusReq):
        GetExportRosterFileStatusRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetExportRosterFileStatus; an override returns a
         * GetExportRosterFileStatusRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetExportRosterFileStatus is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinConfirmStatus.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinConfirmStatus(request: GetHRCheckinConfirmStatusReq):
        GetHRCheckinConfirmStatusRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHRCheckinConfirmStatus; an override returns a
         * GetHRCheckinConfirmStatusRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinConfirmStatus is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinField.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinField(request: GetHRCheckinFieldReq): GetHRCheckinFieldRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHRCheckinField; an override returns a
         * GetHRCheckinFieldRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinField is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinImportPreview.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinImportPreview(request: GetHRCheckinImportPreviewReq):
        GetHRCheckinImportPreviewRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHRCheckinImportPreview; an override returns a
         * GetHRCheckinImportPreviewRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinImportPreview is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinSyncPreview.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinSyncPreview(request: GetHRCheckinSyncPreviewReq):
        GetHRCheckinSyncPreviewRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHRCheckinSyncPreview; an override returns a
         * GetHRCheckinSyncPreviewRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinSyncPreview is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHRCheckinTemplate.
     *
     * @param request The request from the client.
     */
    open suspend fun getHRCheckinTemplate(request: GetHRCheckinTemplateReq):
        GetHRCheckinTemplateRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHRCheckinTemplate; an override returns a
         * GetHRCheckinTemplateRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHRCheckinTemplate is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHrApprovalTemplate.
     *
     * @param request The request from the client.
     */
    open suspend fun getHrApprovalTemplate(request: GetHrApprovalTemplateReq):
        GetHrApprovalTemplateRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHrApprovalTemplate; an override returns a
         * GetHrApprovalTemplateRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHrApprovalTemplate is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetHrStatistics.
     *
     * @param request The request from the client.
     */
    open suspend fun getHrStatistics(request: GetHrStatisticsReq): GetHrStatisticsRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetHrStatistics; an override returns a GetHrStatisticsRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetHrStatistics is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetImportRosterUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun getImportRosterUrl(request: GetImportRosterUrlReq): GetImportRosterUrlRsp =
        throw
        /**
         * Throws UNIMPLEMENTED naming GetImportRosterUrl; an override returns a
         * GetImportRosterUrlRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetImportRosterUrl is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetKVCache.
     *
     * @param request The request from the client.
     */
    open suspend fun getKVCache(request: KVCache): KVCache = throw
        /**
         * Takes and returns KVCache, the same signature as setKVCache further down; an override
         * here answers only the GetKVCache RPC.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetKVCache is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetMyRosterFieldData.
     *
     * @param request The request from the client.
     */
    open suspend fun getMyRosterFieldData(request: GetMyRosterFieldDataReq):
        GetMyRosterFieldDataRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetMyRosterFieldData; an override returns a
         * GetMyRosterFieldDataRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetMyRosterFieldData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetMySalarySlip.
     *
     * @param request The request from the client.
     */
    open suspend fun getMySalarySlip(request: GetMySalarySlipReq): GetMySalarySlipRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetMySalarySlip; an override returns a GetMySalarySlipRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetMySalarySlip is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPassingStatisticsData.
     *
     * @param request The request from the client.
     */
    open suspend fun getPassingStatisticsData(request: GetPassingStatisticsDataReq):
        GetPassingStatisticsDataRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetPassingStatisticsData; an override returns a
         * GetPassingStatisticsDataRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPassingStatisticsData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingJoin.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingJoin(request: GetPendingJoinReq): GetPendingJoinRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetPendingJoin; an override returns a GetPendingJoinRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingJoin is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingPreviewUrl.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingPreviewUrl(request: GetPendingPreviewUrlReq):
        GetPendingPreviewUrlRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetPendingPreviewUrl; an override returns a
         * GetPendingPreviewUrlRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingPreviewUrl is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingQrCode.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingQrCode(request: GetPendingQrCodeReq): GetPendingQrCodeRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetPendingQrCode; an override returns a GetPendingQrCodeRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingQrCode is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetPendingStatisticsData.
     *
     * @param request The request from the client.
     */
    open suspend fun getPendingStatisticsData(request: GetPendingStatisticsDataReq):
        GetPendingStatisticsDataRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetPendingStatisticsData; an override returns a
         * GetPendingStatisticsDataRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetPendingStatisticsData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRemind.
     *
     * @param request The request from the client.
     */
    open suspend fun getRemind(request: GetRemindReq): GetRemindRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetRemind; an override returns a GetRemindRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRemind is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRetiredPropertySummary.
     *
     * @param request The request from the client.
     */
    open suspend fun getRetiredPropertySummary(request: GetRetiredPropertySummaryReq):
        GetRetiredPropertySummaryRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetRetiredPropertySummary; an override returns a
         * GetRetiredPropertySummaryRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRetiredPropertySummary is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRetiredStatisticsData.
     *
     * @param request The request from the client.
     */
    open suspend fun getRetiredStatisticsData(request: GetRetiredStatisticsDataReq):
        GetRetiredStatisticsDataRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetRetiredStatisticsData; an override returns a
         * GetRetiredStatisticsDataRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRetiredStatisticsData is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterContractSummary.
     *
     * @param request The request from the client.
     */
    open suspend fun getRosterContractSummary(request: GetRosterContractSummaryReq):
        GetRosterContractSummaryRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetRosterContractSummary; an override returns a
         * GetRosterContractSummaryRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterContractSummary is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.GetRosterFieldGroup.
     *
     * @param request The request from the client.
     */
    open suspend fun getRosterFieldGroup(request: GetRosterFieldGroupReq):
        GetRosterFieldGroupRsp = throw
        /**
         * Throws UNIMPLEMENTED naming GetRosterFieldGroup; an override returns a
         * GetRosterFieldGroupRsp.
         */
        StatusException(UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetRosterFieldGroup is unimplemented"))

    /**
     * Returns the response to an RPC for roster.RosterRpcService.PageGetRosterList.
     *
     * @param request The request from the client.
     */
    public open suspend
        /**
         * From here the modifiers public open suspend sit on the line above fun; public is
         * Kotlin's default visibility, so these members are as visible and overridable as the ones
         * before.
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
         * Default throws UNIMPLEMENTED naming PageGetPendingList; an override returns a
         * PageGetPendingListRsp.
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
         * Default throws UNIMPLEMENTED naming PageGetPendingFlowInfo; an override returns a
         * PageGetPendingFlowInfoRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming UpdatePendingJoin; an override returns an
         * UpdatePendingJoinRsp.
         */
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
         * Default throws UNIMPLEMENTED naming GetRosterImportFailFile; an override returns a
         * GetRosterImportFailFileRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetRosterImportFailItem; an override returns a
         * PageGetRosterImportFailItemRsp.
         */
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
         * Default throws UNIMPLEMENTED naming QueryRosterImportingTaskId; an override returns a
         * QueryRosterImportingTaskIdRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming QueryRosterImportStatus; an override returns a
         * QueryRosterImportStatusRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetRetiredList; an override returns a
         * PageGetRetiredListRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetRetireFlowInfo; an override returns a
         * PageGetRetireFlowInfoRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetPassingList; an override returns a
         * PageGetPassingListRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetPassingFlowInfo; an override returns a
         * PageGetPassingFlowInfoRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetRosterSummary; an override returns a
         * GetRosterSummaryRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetTodoMainPage; an override returns a
         * GetTodoMainPageRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetRosterFields; an override returns a
         * GetRosterFieldsRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetRosterUserProfile; an override returns a
         * GetRosterUserProfileRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming ModifyRosterField; an override returns a
         * ModifyRosterFieldRsp.
         */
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
         * Default throws UNIMPLEMENTED naming SetRosterField; an override returns a
         * SetRosterFieldRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming ModifyRosterGroup; an override returns a
         * ModifyRosterGroupRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming ModifyRosterUserProfile; an override returns a
         * ModifyRosterUserProfileRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming StaffAppManager; an override returns a
         * StaffAppManagerRsp.
         */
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
         * Takes OperSignatureInfoReq and declares OperSignatureInfoRsp, while the description
         * names OperApprovalSignatureInfo, the RPC's own name.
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
        /**
         * Default throws UNIMPLEMENTED naming SetRosterFieldsSort; an override returns a
         * SetRosterFieldsSortRsp.
         */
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
         * Default throws UNIMPLEMENTED naming ModTransferInfo; an override returns a
         * ModTransferInfoRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetTransferFlowInfo; an override returns a
         * PageGetTransferFlowInfoRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming NotifyFillStaffInfo; an override returns a
         * NotifyFillStaffInfoRsp.
         */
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
         * Default throws UNIMPLEMENTED naming SetMyRosterFieldData; an override returns a
         * SetMyRosterFieldDataRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming OperCheckinAttendanceForm; an override returns an
         * OperCheckinAttendanceFormRsp.
         */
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
         * The Kotlin name starts hRCheckin, while the description names HRCheckinImport; an
         * override keeps the Kotlin name and returns an HRCheckinImportRsp.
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
         * Same naming as the import method above: hRCheckinExport here, HRCheckinExport in the
         * description, HRCheckinExportRsp as the response.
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
         * Takes SalarySlipImportReq and declares SalarySlipImportRsp, while the description names
         * PostSalarySlipImport.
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
         * Default throws UNIMPLEMENTED naming OperSalarySlipForm; an override returns an
         * OperSalarySlipFormRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming ResendMemberSalarySlip; an override returns a
         * ResendMemberSalarySlipRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming RevokeMemberSalarySlip; an override returns a
         * RevokeMemberSalarySlipRsp.
         */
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
         * Default throws UNIMPLEMENTED naming PageGetSalaryFormMemberDetail; an override returns a
         * PageGetSalaryFormMemberDetailRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming PageGetFormMemberDetail; an override returns a
         * PageGetFormMemberDetailRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetSalarySlipFormList; an override returns a
         * GetSalarySlipFormListRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetSalarySlipConfirmForm; an override returns a
         * GetSalarySlipConfirmFormRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetSalaryFormDetail; an override returns a
         * GetSalaryFormDetailRsp.
         */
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
        /**
         * Default throws UNIMPLEMENTED naming GetRosterFilterEnum; an override returns a
         * GetRosterFilterEnumRsp.
         */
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
         * Default throws UNIMPLEMENTED naming GetStaffCareConfig; an override returns a
         * GetStaffCareConfigRsp.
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
        /**
         * Default throws UNIMPLEMENTED naming SetStaffCareConfig; an override returns a
         * SetStaffCareConfigRsp.
         */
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
        /**
         * Last member of the server base: default throws UNIMPLEMENTED naming GetStaffCareSummary,
         * and an override returns a GetStaffCareSummaryRsp.
         */
        fun getStaffCareSummary(request: Roster.GetStaffCareSummaryReq):
        Roster.GetStaffCareSummaryRsp = throw StatusException(
          UNIMPLEMENTED.withDescription("Method roster.RosterRpcService.GetStaffCareSummary is unimplemented")
        )
  }
}
