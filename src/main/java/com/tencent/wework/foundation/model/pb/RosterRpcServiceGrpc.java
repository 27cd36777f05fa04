package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import unnamed.NanoMarshallers;
import unnamed.NanoMessageFactory;
import unnamed.RpcServiceDescriptor;

/**
 * This marks the class as gRPC generated code. Each static getter supplies the descriptor that
 * names one unary call and the marshallers for its request and response.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

  /**
   * The class only holds static descriptors, and the private constructor keeps it from being
   * instantiated.
   */
  private RosterRpcServiceGrpc() {}

  /**
   * This is the prefix of every method path in this class. Changing it changes the path sent on
   * each call, for example "roster.RosterRpcService/AddRosterField". A server that registered the
   * service under the old name would then no longer match it.
   */
  public static final String SERVICE_NAME = "roster.RosterRpcService";

  /**
   * The field is volatile because the getter below reads it without holding the lock. Without
   * volatile, the Java memory model would let another thread see a non-null reference to a
   * descriptor whose contents were not yet visible to it.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddNewPendingReq,
      Roster.AddNewPendingRsp> getAddNewPendingMethod;

  /**
   * The fullMethodName in the annotation and the name passed to generateFullMethodName must stay
   * equal. For this method both give "roster.RosterRpcService/AddNewPending": the service name and
   * the method name joined by a slash.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddNewPending",
      requestType = Roster.AddNewPendingReq.class,
      responseType = Roster.AddNewPendingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddNewPendingReq,
      Roster.AddNewPendingRsp> getAddNewPendingMethod() {
    // The local has the same name as the static field. The field is always reached through the
    // class name, so the two are never confused.
    io.grpc.MethodDescriptor<Roster.AddNewPendingReq, Roster.AddNewPendingRsp> getAddNewPendingMethod;
    // This is the fast path. Once the descriptor exists, this single volatile read is the whole
    // cost and no lock is taken. The value is copied into the local so the field is read once here
    // and not again at the return.
    if ((getAddNewPendingMethod = RosterRpcServiceGrpc.getAddNewPendingMethod) == null) {
      // The lock is the class object, which every descriptor getter in this class shares.
      // First-time construction of any two methods therefore runs one at a time. After the first
      // build, no caller of this getter reaches the lock again.
      synchronized (RosterRpcServiceGrpc.class) {
        // This second check runs under the lock because another thread may have built and stored
        // the descriptor while this one waited. Without it, a second descriptor would be built and
        // would overwrite the first, so callers could hold two different instances for one method.
        if ((getAddNewPendingMethod = RosterRpcServiceGrpc.getAddNewPendingMethod) == null) {
          // The chained assignment stores into the volatile field only after build() returns. Any
          // thread that reads a non-null field therefore sees a fully built descriptor. The local
          // receives the same reference for the return below.
          RosterRpcServiceGrpc.getAddNewPendingMethod = getAddNewPendingMethod =
              io.grpc.MethodDescriptor.<Roster.AddNewPendingReq, Roster.AddNewPendingRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddNewPending"))
              .e(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    // This builds a new, empty request each time it is called, so no instance is
                    // shared between calls of this factory. It must return the same class as the
                    // descriptor's request type parameter.
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.AddNewPendingReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    // The response side works the same way. It returns a new AddNewPendingRsp per
                    // call, matching the descriptor's response type parameter.
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.AddNewPendingRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // The value is never null here. Either the fast path found a stored descriptor, or the locked
    // block stored one.
    return getAddNewPendingMethod;
  }

  /**
   * This uses the same lazily built, double-checked descriptor pattern as AddNewPending, here for
   * AddRosterField.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddRosterFieldReq,
      Roster.AddRosterFieldRsp> getAddRosterFieldMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddRosterField",
      requestType = Roster.AddRosterFieldReq.class,
      responseType = Roster.AddRosterFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddRosterFieldReq,
      Roster.AddRosterFieldRsp> getAddRosterFieldMethod() {
    io.grpc.MethodDescriptor<Roster.AddRosterFieldReq, Roster.AddRosterFieldRsp> getAddRosterFieldMethod;
    if ((getAddRosterFieldMethod = RosterRpcServiceGrpc.getAddRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getAddRosterFieldMethod = RosterRpcServiceGrpc.getAddRosterFieldMethod) == null) {
          RosterRpcServiceGrpc.getAddRosterFieldMethod = getAddRosterFieldMethod =
              io.grpc.MethodDescriptor.<Roster.AddRosterFieldReq, Roster.AddRosterFieldRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddRosterField"))
              .e(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.AddRosterFieldReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.AddRosterFieldRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getAddRosterFieldMethod;
  }

  /**
   * The same pattern applies to AddRosterGroup. Each method has its own field, so building one
   * descriptor never replaces another.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddRosterGroupReq,
      Roster.AddRosterGroupRsp> getAddRosterGroupMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddRosterGroup",
      requestType = Roster.AddRosterGroupReq.class,
      responseType = Roster.AddRosterGroupRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddRosterGroupReq,
      Roster.AddRosterGroupRsp> getAddRosterGroupMethod() {
    io.grpc.MethodDescriptor<Roster.AddRosterGroupReq, Roster.AddRosterGroupRsp> getAddRosterGroupMethod;
    if ((getAddRosterGroupMethod = RosterRpcServiceGrpc.getAddRosterGroupMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getAddRosterGroupMethod = RosterRpcServiceGrpc.getAddRosterGroupMethod) == null) {
          RosterRpcServiceGrpc.getAddRosterGroupMethod = getAddRosterGroupMethod =
              io.grpc.MethodDescriptor.<Roster.AddRosterGroupReq, Roster.AddRosterGroupRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddRosterGroup"))
              .e(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.AddRosterGroupReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.AddRosterGroupRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getAddRosterGroupMethod;
  }

  /**
   * Each field from here on pairs one call's request message type with its response message type.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod;
  /**
   * The response type here is NotifyPendingJoinRsp, which has no Batch prefix even though the
   * request type does.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ConfirnRosterImportTaskReq, Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.DeleteRosterImportingTaskReq, Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.DisableRosterFieldReq, Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.DisableRosterGroupReq, Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.EnableHrAuthReq, Roster.EnableHrAuthRsp> getEnableHrAuthMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ExportHrFlowInfoReq, Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ExportRosterFileReq, Roster.ExportRosterFileRsp> getExportRosterFileMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetAppRoleListReq, Roster.GetAppRoleListRsp> getGetAppRoleListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetApplyHrUrlReq, Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetAttendanceConfirmFromReq, Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetAttendanceFormDetailReq, Roster.GetAttendanceFormDetailRsp> getGetAttendanceFormDetailMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetAttendanceFormListReq, Roster.GetAttendanceFormListRsp> getGetAttendanceFormListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetExportRosterFileStatusReq, Roster.GetExportRosterFileStatusRsp> getGetExportRosterFileStatusMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinConfirmStatusReq, Roster.GetHRCheckinConfirmStatusRsp> getGetHRCheckinConfirmStatusMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinFieldReq, Roster.GetHRCheckinFieldRsp> getGetHRCheckinFieldMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinImportPreviewReq, Roster.GetHRCheckinImportPreviewRsp> getGetHRCheckinImportPreviewMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinSyncPreviewReq, Roster.GetHRCheckinSyncPreviewRsp> getGetHRCheckinSyncPreviewMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinTemplateReq, Roster.GetHRCheckinTemplateRsp> getGetHRCheckinTemplateMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHrApprovalTemplateReq, Roster.GetHrApprovalTemplateRsp> getGetHrApprovalTemplateMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetHrStatisticsReq, Roster.GetHrStatisticsRsp> getGetHrStatisticsMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetImportRosterUrlReq, Roster.GetImportRosterUrlRsp> getGetImportRosterUrlMethod;
  /**
   * KVCache is both the request type and the response type here. The set method further down uses
   * the same pair, so only the method name tells the two apart.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.KVCache, Roster.KVCache> getGetKVCacheMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetMyRosterFieldDataReq, Roster.GetMyRosterFieldDataRsp> getGetMyRosterFieldDataMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetMySalarySlipReq, Roster.GetMySalarySlipRsp> getGetMySalarySlipMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetPassingStatisticsDataReq, Roster.GetPassingStatisticsDataRsp> getGetPassingStatisticsDataMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetPendingJoinReq, Roster.GetPendingJoinRsp> getGetPendingJoinMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetPendingPreviewUrlReq, Roster.GetPendingPreviewUrlRsp> getGetPendingPreviewUrlMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetPendingQrCodeReq, Roster.GetPendingQrCodeRsp> getGetPendingQrCodeMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetPendingStatisticsDataReq, Roster.GetPendingStatisticsDataRsp> getGetPendingStatisticsDataMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRemindReq, Roster.GetRemindRsp> getGetRemindMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRetiredPropertySummaryReq, Roster.GetRetiredPropertySummaryRsp> getGetRetiredPropertySummaryMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRetiredStatisticsDataReq, Roster.GetRetiredStatisticsDataRsp> getGetRetiredStatisticsDataMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterContractSummaryReq, Roster.GetRosterContractSummaryRsp> getGetRosterContractSummaryMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterFieldGroupReq, Roster.GetRosterFieldGroupRsp> getGetRosterFieldGroupMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterFieldsReq, Roster.GetRosterFieldsRsp> getGetRosterFieldsMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterFilterEnumReq, Roster.GetRosterFilterEnumRsp> getGetRosterFilterEnumMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterImportFailFileReq, Roster.GetRosterImportFailFileRsp> getGetRosterImportFailFileMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterSummaryReq, Roster.GetRosterSummaryRsp> getGetRosterSummaryMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterUserProfileReq, Roster.GetRosterUserProfileRsp> getGetRosterUserProfileMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetSalaryFormDetailReq, Roster.GetSalaryFormDetailRsp> getGetSalaryFormDetailMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetSalarySlipConfirmFormReq, Roster.GetSalarySlipConfirmFormRsp> getGetSalarySlipConfirmFormMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetSalarySlipFormListReq, Roster.GetSalarySlipFormListRsp> getGetSalarySlipFormListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetStaffCareConfigReq, Roster.GetStaffCareConfigRsp> getGetStaffCareConfigMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetStaffCareSummaryReq, Roster.GetStaffCareSummaryRsp> getGetStaffCareSummaryMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.GetTodoMainPageReq, Roster.GetTodoMainPageRsp> getGetTodoMainPageMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.HRCheckinExportReq, Roster.HRCheckinExportRsp> getHRCheckinExportMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.HRCheckinImportReq, Roster.HRCheckinImportRsp> getHRCheckinImportMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ImportRosterReq, Roster.ImportRosterRsp> getImportRosterMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ModTransferInfoReq, Roster.ModTransferInfoRsp> getModTransferInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ModifyRosterFieldReq, Roster.ModifyRosterFieldRsp> getModifyRosterFieldMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ModifyRosterGroupReq, Roster.ModifyRosterGroupRsp> getModifyRosterGroupMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ModifyRosterUserProfileReq, Roster.ModifyRosterUserProfileRsp> getModifyRosterUserProfileMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.NotifyFillStaffInfoReq, Roster.NotifyFillStaffInfoRsp> getNotifyFillStaffInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.OperAppRoleReq, Roster.OperAppRoleRsp> getOperAppRoleMethod;
  /**
   * The field name and the message names differ here. The method is OperApprovalSignatureInfo, but
   * the messages are OperSignatureInfoReq and OperSignatureInfoRsp, so a search by method name
   * will not find the types.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.OperSignatureInfoReq, Roster.OperSignatureInfoRsp> getOperApprovalSignatureInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.OperCheckinAttendanceFormReq, Roster.OperCheckinAttendanceFormRsp> getOperCheckinAttendanceFormMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.OperRetiredReq, Roster.OperRetiredRsp> getOperRetiredMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.OperSalarySlipFormReq, Roster.OperSalarySlipFormRsp> getOperSalarySlipFormMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetFormMemberDetailReq, Roster.PageGetFormMemberDetailRsp> getPageGetFormMemberDetailMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPassingFlowInfoReq, Roster.PageGetPassingFlowInfoRsp> getPageGetPassingFlowInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPassingListReq, Roster.PageGetPassingListRsp> getPageGetPassingListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPendingFlowInfoReq, Roster.PageGetPendingFlowInfoRsp> getPageGetPendingFlowInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPendingListReq, Roster.PageGetPendingListRsp> getPageGetPendingListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRetireFlowInfoReq, Roster.PageGetRetireFlowInfoRsp> getPageGetRetireFlowInfoMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRetiredListReq, Roster.PageGetRetiredListRsp> getPageGetRetiredListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRosterImportFailItemReq, Roster.PageGetRosterImportFailItemRsp> getPageGetRosterImportFailItemMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRosterListReq, Roster.PageGetRosterListRsp> getPageGetRosterListMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq, Roster.PageGetSalaryFormMemberDetailRsp> getPageGetSalaryFormMemberDetailMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetTransferFlowInfoReq, Roster.PageGetTransferFlowInfoRsp> getPageGetTransferFlowInfoMethod;
  /**
   * PostSalarySlipImport likewise uses SalarySlipImportReq and SalarySlipImportRsp, without the
   * Post prefix.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.SalarySlipImportReq, Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.KVCache, Roster.KVCache> getSetKVCacheMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetMyRosterFieldDataReq, Roster.SetMyRosterFieldDataRsp> getSetMyRosterFieldDataMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp> getSetRemindMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp> getSetRosterFieldMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp> getStaffAppManagerMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp> getTransferUserMethod;
  /**
   * TryGetOwnAppRole takes EmptyReq and returns GetOwnAppRoleRsp, so neither type name follows the
   * method name.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod;
  private static volatile RpcServiceDescriptor serviceDescriptor;

}
