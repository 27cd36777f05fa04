/*
 * Builds and caches the gRPC method descriptors for the unary calls of the service named
 * "roster.RosterRpcService", plus one service descriptor that lists them. Each static getter reads
 * its own volatile field and builds its descriptor only while that field is still null, under a
 * lock on the class with a second check. The descriptor holds the full method name, the UNARY
 * type, a tracing or idempotent flag, and request and response marshallers from NanoMarshallers,
 * each fed by a small factory that returns a fresh empty Roster message. getServiceDescriptor
 * calls these getters under the same lock, so the service descriptor holds the same instances the
 * getters return afterwards. No call order is required, and any getter may run first from any
 * thread.
 */
package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import unnamed.NanoMarshallers;
import unnamed.NanoMessageFactory;
import unnamed.MessageFactory2;
import static io.grpc.MethodDescriptor.generateFullMethodName;
import unnamed.MessageFactory;
import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.ServiceDescriptor;
import io.grpc.stub.annotations.RpcMethod;

/**
 * Holds only static members and cannot be instantiated. Everything it offers is reached through
 * the static getters, and its only mutable state is the cached descriptor fields.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

  /**
   * Private and empty, so the class serves purely as a holder of static descriptors and no caller
   * can create an instance of it.
   */
  private RosterRpcServiceGrpc() {}

  /**
   * Service prefix for the full method names. It is a compile-time constant, which lets the
   * annotations on the first three getters concatenate it with '/' and a method name; if it were
   * computed at runtime those annotations would no longer compile. Most getters repeat the literal
   * "roster.RosterRpcService" instead of using this constant, so renaming the service means
   * changing those literals too.
   */
  public static final String SERVICE_NAME = "roster.RosterRpcService";

  /**
   * Cache slot for the AddNewPending descriptor. It starts null and is written only inside
   * getAddNewPendingMethod under the class lock; nothing in this class sets it back to null.
   * volatile lets threads that read it without the lock see the finished descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddNewPendingReq,
      Roster.AddNewPendingRsp> getAddNewPendingMethod;

  /**
   * Returns the descriptor for the unary call "roster.RosterRpcService/AddNewPending": one
   * AddNewPendingReq goes out and one AddNewPendingRsp comes back. The annotation spells the name
   * as SERVICE_NAME + '/' + "AddNewPending", which the compiler folds into that same string, so
   * the annotation and the builder agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddNewPending",
      requestType = Roster.AddNewPendingReq.class,
      responseType = Roster.AddNewPendingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddNewPendingReq,
      Roster.AddNewPendingRsp> getAddNewPendingMethod() {
    // Reads the volatile field into a local once. The fast path then costs a single volatile read,
    // and the method returns the local instead of reading the field a second time.
    io.grpc.MethodDescriptor<Roster.AddNewPendingReq, Roster.AddNewPendingRsp> getAddNewPendingMethod;
    // Non-null means an earlier call already built the descriptor, so the whole block is skipped
    // and no lock is taken.
    if ((getAddNewPendingMethod = RosterRpcServiceGrpc.getAddNewPendingMethod) == null) {
      // Locks the class object. Every other getter and getServiceDescriptor use this same monitor,
      // so only one thread builds any descriptor at a time.
      synchronized (RosterRpcServiceGrpc.class) {
        // Re-reads the field under the lock. Trace with two threads: both see null at the outer
        // check; the first gets the lock and builds; the second waits, then finds the field set
        // here and builds nothing.
        if ((getAddNewPendingMethod = RosterRpcServiceGrpc.getAddNewPendingMethod) == null) {
          // Stores the new descriptor in the field and in the local with one chained assignment.
          // generateFullMethodName(SERVICE_NAME, "AddNewPending") joins the two parts with '/'. If
          // build() throws, the field stays null and a later call tries again.
          RosterRpcServiceGrpc.getAddNewPendingMethod = getAddNewPendingMethod =
              io.grpc.MethodDescriptor.<Roster.AddNewPendingReq, Roster.AddNewPendingRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddNewPending"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Returns a brand-new AddNewPendingReq on every call, so the factory never
                      // reuses a message object. Returning it as MessageNano shows that the type
                      // extends MessageNano.
                      return new Roster.AddNewPendingReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Response-side factory: it hands out a fresh AddNewPendingRsp each time it
                      // is asked.
                      return new Roster.AddNewPendingRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Every call after the first returns this same object, so callers can compare descriptors by
    // identity.
    return getAddNewPendingMethod;
  }

  /**
   * Cache for the AddRosterField descriptor. It is filled lazily by the getter below and never
   * reset.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddRosterFieldReq,
      Roster.AddRosterFieldRsp> getAddRosterFieldMethod;

  /**
   * Descriptor for "roster.RosterRpcService/AddRosterField", which pairs AddRosterFieldReq with
   * AddRosterFieldRsp. Because the call is unary it carries exactly one message each way. The
   * annotation's requestType and responseType must stay the same classes as the generic arguments.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddRosterField",
      requestType = Roster.AddRosterFieldReq.class,
      responseType = Roster.AddRosterFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddRosterFieldReq,
      Roster.AddRosterFieldRsp> getAddRosterFieldMethod() {
    io.grpc.MethodDescriptor<Roster.AddRosterFieldReq, Roster.AddRosterFieldRsp> getAddRosterFieldMethod;
    // If the descriptor is already present, the synchronized block is skipped entirely.
    if ((getAddRosterFieldMethod = RosterRpcServiceGrpc.getAddRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Without this recheck, a second thread queued on the lock would build another
        // AddRosterField descriptor and overwrite the first, and callers could end up holding two
        // different instances.
        if ((getAddRosterFieldMethod = RosterRpcServiceGrpc.getAddRosterFieldMethod) == null) {
          // The full name comes from SERVICE_NAME and "AddRosterField", giving
          // "roster.RosterRpcService/AddRosterField". Changing the method string changes the name
          // the call is sent under, so the annotation above must change with it.
          RosterRpcServiceGrpc.getAddRosterFieldMethod = getAddRosterFieldMethod =
              io.grpc.MethodDescriptor.<Roster.AddRosterFieldReq, Roster.AddRosterFieldRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddRosterField"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Creates an empty AddRosterFieldReq anew each time; the anonymous factory
                      // keeps no state.
                      return new Roster.AddRosterFieldReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Creates an empty AddRosterFieldRsp for the response marshaller, also new
                      // on each call.
                      return new Roster.AddRosterFieldRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the local, which holds either the value read before the lock or the descriptor just
    // built.
    return getAddRosterFieldMethod;
  }

  /**
   * Cache for the AddRosterGroup descriptor, the last of the three fields declared right next to
   * their getters.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddRosterGroupReq,
      Roster.AddRosterGroupRsp> getAddRosterGroupMethod;

  /**
   * Descriptor for "roster.RosterRpcService/AddRosterGroup", with AddRosterGroupReq as the request
   * and AddRosterGroupRsp as the response. It is built on first use and shared afterwards.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "AddRosterGroup",
      requestType = Roster.AddRosterGroupReq.class,
      responseType = Roster.AddRosterGroupRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddRosterGroupReq,
      Roster.AddRosterGroupRsp> getAddRosterGroupMethod() {
    io.grpc.MethodDescriptor<Roster.AddRosterGroupReq, Roster.AddRosterGroupRsp> getAddRosterGroupMethod;
    // The outer read works without a lock only because the field is volatile; a plain field could
    // show this thread a reference before the descriptor's contents.
    if ((getAddRosterGroupMethod = RosterRpcServiceGrpc.getAddRosterGroupMethod) == null) {
      // Threads racing on their first call block here until the builder leaves the monitor.
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getAddRosterGroupMethod = RosterRpcServiceGrpc.getAddRosterGroupMethod) == null) {
          // The three setters before the marshallers fix the UNARY type, the name
          // "roster.RosterRpcService/AddRosterGroup" and local-tracing sampling. Each setter sets
          // its own property, so their order on the builder does not change the result.
          RosterRpcServiceGrpc.getAddRosterGroupMethod = getAddRosterGroupMethod =
              io.grpc.MethodDescriptor.<Roster.AddRosterGroupReq, Roster.AddRosterGroupRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddRosterGroup"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Provides a new AddRosterGroupReq each time it is called.
                      return new Roster.AddRosterGroupReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Provides a new AddRosterGroupRsp each time it is called.
                      return new Roster.AddRosterGroupRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // This cached value is what callers receive from now on.
    return getAddRosterGroupMethod;
  }

  /**
   * Cache fields for every descriptor whose getter appears further down. Each field is written by
   * the getter of the matching name, and its generic pair fixes the request and response types
   * that getter builds.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod;
  /**
   * The type names differ here: BatchNotifyPendingJoinReq is sent, but NotifyPendingJoinRsp comes
   * back.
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
  /**
   * The field and its getter use the spelling ConfirnRosterImportTask. gRPC routes a call by its
   * full method name, so the name string has to match the receiving side exactly and must be kept
   * as written.
   */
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
   * GetKVCache sends and receives the same KVCache type.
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
   * The call is named OperApprovalSignatureInfo, but its messages are OperSignatureInfoReq and
   * OperSignatureInfoRsp, so a search by type name will not find the call name.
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
   * The PostSalarySlipImport call uses SalarySlipImportReq and SalarySlipImportRsp, whose names
   * lack the Post prefix.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.SalarySlipImportReq, Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod;
  /**
   * SetKVCache uses the same KVCache type as GetKVCache, so only the method name tells the two
   * descriptors apart.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.KVCache, Roster.KVCache> getSetKVCacheMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetMyRosterFieldDataReq, Roster.SetMyRosterFieldDataRsp> getSetMyRosterFieldDataMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp> getSetRemindMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp> getSetRosterFieldMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp> getStaffAppManagerMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp> getTransferUserMethod;
  /**
   * TryGetOwnAppRole takes an EmptyReq and answers with a GetOwnAppRoleRsp.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod;
  private static volatile io.grpc.MethodDescriptor<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod;
  /**
   * Cached service descriptor, built once by getServiceDescriptor from the method descriptors; it
   * stays null until then.
   */
  private static volatile ServiceDescriptor serviceDescriptor;


  /**
   * Descriptor for "roster.RosterRpcService/BatchGetRosterUserProfile":
   * BatchGetRosterUserProfileReq in, BatchGetRosterUserProfileRsp out. From this getter on, the
   * service name is written as the literal "roster.RosterRpcService" rather than SERVICE_NAME;
   * both hold the same string.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/BatchGetRosterUserProfile", requestType = Roster.BatchGetRosterUserProfileReq.class, responseType = Roster.BatchGetRosterUserProfileRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod() {
  	io.grpc.MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod;
  	// Fast exit when an earlier call has already stored the descriptor.
  	if ((getBatchGetRosterUserProfileMethod = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			// Checked again after the monitor is acquired, because another thread may have
  			// finished building between the first read and taking the lock.
  			if ((getBatchGetRosterUserProfileMethod = RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod) == null) {
  				// generateFullMethodName("roster.RosterRpcService", "BatchGetRosterUserProfile")
  				// yields "roster.RosterRpcService/BatchGetRosterUserProfile". A typo in either
  				// literal produces a name the receiving side will not recognise, because gRPC
  				// routes calls by this full name.
  				RosterRpcServiceGrpc.getBatchGetRosterUserProfileMethod = getBatchGetRosterUserProfileMethod = io.grpc.MethodDescriptor
  						.<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "BatchGetRosterUserProfile"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Hands out a fresh BatchGetRosterUserProfileReq every time the
  								// factory is invoked.
  								return new Roster.BatchGetRosterUserProfileReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Hands out a fresh BatchGetRosterUserProfileRsp every time the
  								// factory is invoked.
  								return new Roster.BatchGetRosterUserProfileRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the cached BatchGetRosterUserProfile descriptor.
  	return getBatchGetRosterUserProfileMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/AddRosterStaffItem", mapping AddRosterStaffItemReq to
   * AddRosterStaffItemRsp. Its cache field is declared in the block above, not next to this
   * getter.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/AddRosterStaffItem", requestType = Roster.AddRosterStaffItemReq.class, responseType = Roster.AddRosterStaffItemRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod() {
  	// Holds whatever the field contains at this moment; null means the descriptor has not been
  	// built yet.
  	io.grpc.MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod;
  	if ((getAddRosterStaffItemMethod = RosterRpcServiceGrpc.getAddRosterStaffItemMethod) == null) {
  		// Waits here while any other getter, or getServiceDescriptor, is building under the same
  		// monitor.
  		synchronized (RosterRpcServiceGrpc.class) {
  			if ((getAddRosterStaffItemMethod = RosterRpcServiceGrpc.getAddRosterStaffItemMethod) == null) {
  				// Sets the name "roster.RosterRpcService/AddRosterStaffItem", the UNARY type,
  				// trace sampling and the two marshallers. build() turns these into a descriptor
  				// that is stored before the lock is released.
  				RosterRpcServiceGrpc.getAddRosterStaffItemMethod = getAddRosterStaffItemMethod = io.grpc.MethodDescriptor
  						.<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "AddRosterStaffItem"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Supplies an empty AddRosterStaffItemReq.
  								return new Roster.AddRosterStaffItemReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Supplies an empty AddRosterStaffItemRsp.
  								return new Roster.AddRosterStaffItemRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Every later caller gets this value unchanged.
  	return getAddRosterStaffItemMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/BatchNotifyPendingJoin". The request type is
   * BatchNotifyPendingJoinReq and the response type is NotifyPendingJoinRsp. The annotation's
   * responseType must keep naming that non-Batch class so it matches the generic argument.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/BatchNotifyPendingJoin", requestType = Roster.BatchNotifyPendingJoinReq.class, responseType = Roster.NotifyPendingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod() {
  	io.grpc.MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod;
  	// A null field means this is the first use, or that every earlier attempt failed inside
  	// build().
  	if ((getBatchNotifyPendingJoinMethod = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			// The volatile field is what lets the unlocked outer read see a completely built
  			// descriptor rather than a partly constructed one.
  			if ((getBatchNotifyPendingJoinMethod = RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod) == null) {
  				// The builder chain sits on one line: UNARY type, full name
  				// "roster.RosterRpcService/BatchNotifyPendingJoin", local-tracing sampling, then
  				// the request marshaller. The response marshaller and build() follow below.
  				RosterRpcServiceGrpc.getBatchNotifyPendingJoinMethod = getBatchNotifyPendingJoinMethod = io.grpc.MethodDescriptor.<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp>newBuilder().setType(io.grpc.MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "BatchNotifyPendingJoin")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  					@Override
  					public com.google.protobuf.nano.MessageNano newInstance() {
  						// Returns a new BatchNotifyPendingJoinReq on each call.
  						return new Roster.BatchNotifyPendingJoinReq();
  					}
  				}))
  										.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  											@Override
  											public com.google.protobuf.nano.MessageNano newInstance() {
  												// Returns a new NotifyPendingJoinRsp on each call,
  												// matching the response generic rather than a
  												// Batch-prefixed type.
  												return new Roster.NotifyPendingJoinRsp();
  											}
  										}))
  										.build();
  			}
  		}
  	}
  	// Returns the cached BatchNotifyPendingJoin descriptor.
  	return getBatchNotifyPendingJoinMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/CancelPendingJoin", with CancelPendingJoinReq as the
   * request and CancelPendingJoinRsp as the response. Only the first call builds; later calls come
   * down to one volatile read.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/CancelPendingJoin", requestType = Roster.CancelPendingJoinReq.class, responseType = Roster.CancelPendingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod() {
  	io.grpc.MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod;
  	if ((getCancelPendingJoinMethod = RosterRpcServiceGrpc.getCancelPendingJoinMethod) == null) {
  		// All getters here lock this one monitor, so first-time builds of different descriptors
  		// also queue behind each other.
  		synchronized (RosterRpcServiceGrpc.class) {
  			if ((getCancelPendingJoinMethod = RosterRpcServiceGrpc.getCancelPendingJoinMethod) == null) {
  				// The full name joins "roster.RosterRpcService" and "CancelPendingJoin" into
  				// "roster.RosterRpcService/CancelPendingJoin", the same string as the annotation's
  				// fullMethodName.
  				RosterRpcServiceGrpc.getCancelPendingJoinMethod = getCancelPendingJoinMethod = io.grpc.MethodDescriptor
  						.<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "CancelPendingJoin"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Produces an empty CancelPendingJoinReq per call.
  								return new Roster.CancelPendingJoinReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Produces an empty CancelPendingJoinRsp per call.
  								return new Roster.CancelPendingJoinRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// The local now holds the same instance as the field.
  	return getCancelPendingJoinMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ChangePassingJoin": a unary exchange of a
   * ChangePassingJoinReq for a ChangePassingJoinRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ChangePassingJoin", requestType = Roster.ChangePassingJoinReq.class, responseType = Roster.ChangePassingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod() {
  	io.grpc.MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod;
  	// This unlocked outer check keeps the common path cheap once the descriptor exists.
  	if ((getChangePassingJoinMethod = RosterRpcServiceGrpc.getChangePassingJoinMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			if ((getChangePassingJoinMethod = RosterRpcServiceGrpc.getChangePassingJoinMethod) == null) {
  				// The explicit type arguments on newBuilder make the builder produce a
  				// MethodDescriptor<ChangePassingJoinReq, ChangePassingJoinRsp>, which matches the
  				// field it is stored in. The name comes out as
  				// "roster.RosterRpcService/ChangePassingJoin".
  				RosterRpcServiceGrpc.getChangePassingJoinMethod = getChangePassingJoinMethod = io.grpc.MethodDescriptor
  						.<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ChangePassingJoin"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Creates a fresh ChangePassingJoinReq on every call.
  								return new Roster.ChangePassingJoinReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Creates a fresh ChangePassingJoinRsp on every call.
  								return new Roster.ChangePassingJoinRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the ChangePassingJoin descriptor, identical on every call after the first.
  	return getChangePassingJoinMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ConfirmPendingJoin", which takes a
   * ConfirmPendingJoinReq and returns a ConfirmPendingJoinRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmPendingJoin", requestType = Roster.ConfirmPendingJoinReq.class, responseType = Roster.ConfirmPendingJoinRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod() {
  	// Local copy of the cache field; from here the method works on the local only.
  	io.grpc.MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod;
  	if ((getConfirmPendingJoinMethod = RosterRpcServiceGrpc.getConfirmPendingJoinMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			// A second thread that blocked on the lock finds the descriptor here and leaves
  			// without building.
  			if ((getConfirmPendingJoinMethod = RosterRpcServiceGrpc.getConfirmPendingJoinMethod) == null) {
  				// Builds "roster.RosterRpcService/ConfirmPendingJoin". build() requires the type,
  				// the name and both marshallers; dropping any of these setters makes build()
  				// throw, and the field then stays null.
  				RosterRpcServiceGrpc.getConfirmPendingJoinMethod = getConfirmPendingJoinMethod = io.grpc.MethodDescriptor
  						.<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmPendingJoin"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// A new, empty ConfirmPendingJoinReq per factory call.
  								return new Roster.ConfirmPendingJoinReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// A new, empty ConfirmPendingJoinRsp per factory call.
  								return new Roster.ConfirmPendingJoinRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Cached result for ConfirmPendingJoin.
  	return getConfirmPendingJoinMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/CancelTransferInfo", pairing CancelTransferInfoReq
   * with CancelTransferInfoRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/CancelTransferInfo", requestType = Roster.CancelTransferInfoReq.class, responseType = Roster.CancelTransferInfoRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod() {
  	io.grpc.MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod;
  	// Skips locking once any earlier call has filled the field.
  	if ((getCancelTransferInfoMethod = RosterRpcServiceGrpc.getCancelTransferInfoMethod) == null) {
  		// The class-wide monitor makes sure that concurrent first calls build just one descriptor
  		// between them.
  		synchronized (RosterRpcServiceGrpc.class) {
  			if ((getCancelTransferInfoMethod = RosterRpcServiceGrpc.getCancelTransferInfoMethod) == null) {
  				// The name is "roster.RosterRpcService/CancelTransferInfo", and
  				// setSampledToLocalTracing(true) turns on local trace sampling for this call.
  				RosterRpcServiceGrpc.getCancelTransferInfoMethod = getCancelTransferInfoMethod = io.grpc.MethodDescriptor
  						.<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "CancelTransferInfo"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Returns an empty CancelTransferInfoReq each time.
  								return new Roster.CancelTransferInfoReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Returns an empty CancelTransferInfoRsp each time.
  								return new Roster.CancelTransferInfoRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the CancelTransferInfo descriptor held in the field.
  	return getCancelTransferInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ClickCreateSalary", with a ClickCreateSalaryReq sent
   * and a ClickCreateSalaryRsp received.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ClickCreateSalary", requestType = Roster.ClickCreateSalaryReq.class, responseType = Roster.ClickCreateSalaryRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod() {
  	io.grpc.MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod;
  	// The assignment inside the condition both reads the field and tests it for null in one
  	// expression.
  	if ((getClickCreateSalaryMethod = RosterRpcServiceGrpc.getClickCreateSalaryMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			// This inner test is what keeps the build to a single run even when many threads
  			// arrive at once.
  			if ((getClickCreateSalaryMethod = RosterRpcServiceGrpc.getClickCreateSalaryMethod) == null) {
  				// Builds the ClickCreateSalary descriptor under the name
  				// "roster.RosterRpcService/ClickCreateSalary"; the chained assignment stores it in
  				// the field before the lock is released.
  				RosterRpcServiceGrpc.getClickCreateSalaryMethod = getClickCreateSalaryMethod = io.grpc.MethodDescriptor
  						.<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ClickCreateSalary"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Fresh ClickCreateSalaryReq per call.
  								return new Roster.ClickCreateSalaryReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Fresh ClickCreateSalaryRsp per call.
  								return new Roster.ClickCreateSalaryRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the cached ClickCreateSalary descriptor.
  	return getClickCreateSalaryMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ConfirmSalarySlip", taking a ConfirmSalarySlipReq and
   * giving back a ConfirmSalarySlipRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmSalarySlip", requestType = Roster.ConfirmSalarySlipReq.class, responseType = Roster.ConfirmSalarySlipRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod() {
  	io.grpc.MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod;
  	// The fast path returns here without synchronising.
  	if ((getConfirmSalarySlipMethod = RosterRpcServiceGrpc.getConfirmSalarySlipMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			// Second look at the field now that this thread owns the class monitor.
  			if ((getConfirmSalarySlipMethod = RosterRpcServiceGrpc.getConfirmSalarySlipMethod) == null) {
  				// Produces "roster.RosterRpcService/ConfirmSalarySlip" with the UNARY type and
  				// trace sampling, then attaches the marshallers built from the factories below.
  				RosterRpcServiceGrpc.getConfirmSalarySlipMethod = getConfirmSalarySlipMethod = io.grpc.MethodDescriptor
  						.<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmSalarySlip"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Supplies a blank ConfirmSalarySlipReq on each call.
  								return new Roster.ConfirmSalarySlipReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Supplies a blank ConfirmSalarySlipRsp on each call.
  								return new Roster.ConfirmSalarySlipRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the cached descriptor.
  	return getConfirmSalarySlipMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ConfirmHRCheckinImport": a ConfirmHRCheckinImportReq
   * goes in and a ConfirmHRCheckinImportRsp comes out.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmHRCheckinImport", requestType = Roster.ConfirmHRCheckinImportReq.class, responseType = Roster.ConfirmHRCheckinImportRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod() {
  	io.grpc.MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod;
  	// Non-null means the descriptor was published earlier and can be returned straight away.
  	if ((getConfirmHRCheckinImportMethod = RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod) == null) {
  		// First-time builders of any descriptor in this class serialise on this lock.
  		synchronized (RosterRpcServiceGrpc.class) {
  			if ((getConfirmHRCheckinImportMethod = RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod) == null) {
  				// The full name is "roster.RosterRpcService/ConfirmHRCheckinImport"; the
  				// annotation above carries the same string, so both must be edited together.
  				RosterRpcServiceGrpc.getConfirmHRCheckinImportMethod = getConfirmHRCheckinImportMethod = io.grpc.MethodDescriptor
  						.<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmHRCheckinImport"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Gives a new ConfirmHRCheckinImportReq.
  								return new Roster.ConfirmHRCheckinImportReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Gives a new ConfirmHRCheckinImportRsp.
  								return new Roster.ConfirmHRCheckinImportRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the ConfirmHRCheckinImport descriptor.
  	return getConfirmHRCheckinImportMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ConfirmCheckinSync", mapping ConfirmCheckinSyncReq to
   * ConfirmCheckinSyncRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmCheckinSync", requestType = Roster.ConfirmCheckinSyncReq.class, responseType = Roster.ConfirmCheckinSyncRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod() {
  	// Holds the value of the cache field for this call.
  	io.grpc.MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod;
  	if ((getConfirmCheckinSyncMethod = RosterRpcServiceGrpc.getConfirmCheckinSyncMethod) == null) {
  		synchronized (RosterRpcServiceGrpc.class) {
  			// Guards against building twice when two threads both passed the outer check.
  			if ((getConfirmCheckinSyncMethod = RosterRpcServiceGrpc.getConfirmCheckinSyncMethod) == null) {
  				// Builds with the name "roster.RosterRpcService/ConfirmCheckinSync". Once stored,
  				// nothing in this class clears the field, so this build runs at most once
  				// successfully.
  				RosterRpcServiceGrpc.getConfirmCheckinSyncMethod = getConfirmCheckinSyncMethod = io.grpc.MethodDescriptor
  						.<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmCheckinSync"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Empty ConfirmCheckinSyncReq, new each time.
  								return new Roster.ConfirmCheckinSyncReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// Empty ConfirmCheckinSyncRsp, new each time.
  								return new Roster.ConfirmCheckinSyncRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the stored ConfirmCheckinSync descriptor.
  	return getConfirmCheckinSyncMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ConfirmAttendance": one ConfirmAttendanceReq is sent
   * and one ConfirmAttendanceRsp is received.
   */
  @io.grpc.stub.annotations.RpcMethod(fullMethodName = "roster.RosterRpcService/ConfirmAttendance", requestType = Roster.ConfirmAttendanceReq.class, responseType = Roster.ConfirmAttendanceRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod() {
  	io.grpc.MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod;
  	// Returns without the lock once the ConfirmAttendance descriptor exists.
  	if ((getConfirmAttendanceMethod = RosterRpcServiceGrpc.getConfirmAttendanceMethod) == null) {
  		// Entering this monitor orders this thread after whichever thread last built a descriptor.
  		synchronized (RosterRpcServiceGrpc.class) {
  			if ((getConfirmAttendanceMethod = RosterRpcServiceGrpc.getConfirmAttendanceMethod) == null) {
  				// Joins "roster.RosterRpcService" and "ConfirmAttendance" with '/' into
  				// "roster.RosterRpcService/ConfirmAttendance".
  				RosterRpcServiceGrpc.getConfirmAttendanceMethod = getConfirmAttendanceMethod = io.grpc.MethodDescriptor
  						.<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp>newBuilder()
  						.setType(io.grpc.MethodDescriptor.MethodType.UNARY)
  						.setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirmAttendance"))
  						.setSampledToLocalTracing(true)
  						.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// New ConfirmAttendanceReq per call.
  								return new Roster.ConfirmAttendanceReq();
  							}
  						}))
  						.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
  							@Override
  							public com.google.protobuf.nano.MessageNano newInstance() {
  								// New ConfirmAttendanceRsp per call.
  								return new Roster.ConfirmAttendanceRsp();
  							}
  						}))
  						.build();
  			}
  		}
  	}
  	// Returns the cached ConfirmAttendance descriptor.
  	return getConfirmAttendanceMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ConfirnRosterImportTask", with
   * ConfirnRosterImportTaskReq as the request and ConfirnRosterImportTaskRsp as the response. The
   * name string, the annotation and the message types all use the spelling Confirn; the name has
   * to match the receiving side character for character.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ConfirnRosterImportTask",
      requestType = Roster.ConfirnRosterImportTaskReq.class,
      responseType = Roster.ConfirnRosterImportTaskRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ConfirnRosterImportTaskReq,
      Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod() {
    // Single read of the volatile field for this call.
    io.grpc.MethodDescriptor<Roster.ConfirnRosterImportTaskReq, Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod;
    if ((getConfirnRosterImportTaskMethod = RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod) == null) {
      // This and the following getters with MessageFactory2 factories share the same class monitor
      // as all the rest.
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getConfirnRosterImportTaskMethod = RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod) == null) {
          // The name is "roster.RosterRpcService/ConfirnRosterImportTask". From this getter on,
          // the factories are anonymous unnamed.MessageFactory2 classes instead of
          // NanoMessageFactory; each still overrides only newInstance.
          RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod = getConfirnRosterImportTaskMethod =
              io.grpc.MethodDescriptor.<Roster.ConfirnRosterImportTaskReq, Roster.ConfirnRosterImportTaskRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirnRosterImportTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a new ConfirnRosterImportTaskReq each call.
                      return new Roster.ConfirnRosterImportTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a new ConfirnRosterImportTaskRsp each call.
                      return new Roster.ConfirnRosterImportTaskRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the ConfirnRosterImportTask descriptor.
    return getConfirnRosterImportTaskMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/DeleteRosterImportingTask", exchanging
   * DeleteRosterImportingTaskReq for DeleteRosterImportingTaskRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/DeleteRosterImportingTask",
      requestType = Roster.DeleteRosterImportingTaskReq.class,
      responseType = Roster.DeleteRosterImportingTaskRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.DeleteRosterImportingTaskReq,
      Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod() {
    io.grpc.MethodDescriptor<Roster.DeleteRosterImportingTaskReq, Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod;
    // Once the field is set, this test fails for every later call and the lock is never taken
    // again.
    if ((getDeleteRosterImportingTaskMethod = RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Re-tests the field so that a thread which waited on the lock does not build a second
        // copy.
        if ((getDeleteRosterImportingTaskMethod = RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod) == null) {
          // Builds "roster.RosterRpcService/DeleteRosterImportingTask". If NanoMarshallers or
          // build() throws, the exception leaves this method and the field remains null.
          RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod = getDeleteRosterImportingTaskMethod =
              io.grpc.MethodDescriptor.<Roster.DeleteRosterImportingTaskReq, Roster.DeleteRosterImportingTaskRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "DeleteRosterImportingTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh DeleteRosterImportingTaskReq for each invocation.
                      return new Roster.DeleteRosterImportingTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh DeleteRosterImportingTaskRsp for each invocation.
                      return new Roster.DeleteRosterImportingTaskRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the DeleteRosterImportingTask descriptor.
    return getDeleteRosterImportingTaskMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/DisableRosterField", taking a DisableRosterFieldReq
   * and returning a DisableRosterFieldRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/DisableRosterField",
      requestType = Roster.DisableRosterFieldReq.class,
      responseType = Roster.DisableRosterFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.DisableRosterFieldReq,
      Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod() {
    io.grpc.MethodDescriptor<Roster.DisableRosterFieldReq, Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod;
    // No synchronisation on this branch once the descriptor exists.
    if ((getDisableRosterFieldMethod = RosterRpcServiceGrpc.getDisableRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only the thread that finds null here runs the builder.
        if ((getDisableRosterFieldMethod = RosterRpcServiceGrpc.getDisableRosterFieldMethod) == null) {
          // The UNARY type, the name "roster.RosterRpcService/DisableRosterField" and trace
          // sampling come first, then the two marshallers.
          RosterRpcServiceGrpc.getDisableRosterFieldMethod = getDisableRosterFieldMethod =
              io.grpc.MethodDescriptor.<Roster.DisableRosterFieldReq, Roster.DisableRosterFieldRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "DisableRosterField"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New empty DisableRosterFieldReq.
                      return new Roster.DisableRosterFieldReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New empty DisableRosterFieldRsp.
                      return new Roster.DisableRosterFieldRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the cached DisableRosterField descriptor.
    return getDisableRosterFieldMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/DisableRosterGroup", pairing DisableRosterGroupReq
   * with DisableRosterGroupRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/DisableRosterGroup",
      requestType = Roster.DisableRosterGroupReq.class,
      responseType = Roster.DisableRosterGroupRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.DisableRosterGroupReq,
      Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod() {
    io.grpc.MethodDescriptor<Roster.DisableRosterGroupReq, Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod;
    // The volatile read here makes the cached descriptor visible across threads without any
    // locking.
    if ((getDisableRosterGroupMethod = RosterRpcServiceGrpc.getDisableRosterGroupMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Repeated check under the lock, needed because the first check ran unlocked.
        if ((getDisableRosterGroupMethod = RosterRpcServiceGrpc.getDisableRosterGroupMethod) == null) {
          // Creates the DisableRosterGroup descriptor under the name
          // "roster.RosterRpcService/DisableRosterGroup" and stores it in both the field and the
          // local.
          RosterRpcServiceGrpc.getDisableRosterGroupMethod = getDisableRosterGroupMethod =
              io.grpc.MethodDescriptor.<Roster.DisableRosterGroupReq, Roster.DisableRosterGroupRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "DisableRosterGroup"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a DisableRosterGroupReq built fresh.
                      return new Roster.DisableRosterGroupReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a DisableRosterGroupRsp built fresh.
                      return new Roster.DisableRosterGroupRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the DisableRosterGroup descriptor.
    return getDisableRosterGroupMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/EnableHrAuth": an EnableHrAuthReq is sent and an
   * EnableHrAuthRsp comes back.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/EnableHrAuth",
      requestType = Roster.EnableHrAuthReq.class,
      responseType = Roster.EnableHrAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.EnableHrAuthReq,
      Roster.EnableHrAuthRsp> getEnableHrAuthMethod() {
    io.grpc.MethodDescriptor<Roster.EnableHrAuthReq, Roster.EnableHrAuthRsp> getEnableHrAuthMethod;
    // Cheap path, taken on every call after the first successful build.
    if ((getEnableHrAuthMethod = RosterRpcServiceGrpc.getEnableHrAuthMethod) == null) {
      // Two first calls of this getter, or of any other getter, cannot build at the same moment.
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getEnableHrAuthMethod = RosterRpcServiceGrpc.getEnableHrAuthMethod) == null) {
          // Full name "roster.RosterRpcService/EnableHrAuth". The builder is typed to
          // EnableHrAuthReq and EnableHrAuthRsp, matching the field.
          RosterRpcServiceGrpc.getEnableHrAuthMethod = getEnableHrAuthMethod =
              io.grpc.MethodDescriptor.<Roster.EnableHrAuthReq, Roster.EnableHrAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "EnableHrAuth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New EnableHrAuthReq per call.
                      return new Roster.EnableHrAuthReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New EnableHrAuthRsp per call.
                      return new Roster.EnableHrAuthRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the cached EnableHrAuth descriptor.
    return getEnableHrAuthMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ExportHrFlowInfo", with ExportHrFlowInfoReq as the
   * request and ExportHrFlowInfoRsp as the response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ExportHrFlowInfo",
      requestType = Roster.ExportHrFlowInfoReq.class,
      responseType = Roster.ExportHrFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ExportHrFlowInfoReq,
      Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.ExportHrFlowInfoReq, Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod;
    // Reads and tests the cache in one step.
    if ((getExportHrFlowInfoMethod = RosterRpcServiceGrpc.getExportHrFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // If another thread finished building while this one waited for the lock, the build is
        // skipped.
        if ((getExportHrFlowInfoMethod = RosterRpcServiceGrpc.getExportHrFlowInfoMethod) == null) {
          // Builds "roster.RosterRpcService/ExportHrFlowInfo" with local-tracing sampling and
          // marshallers from the two factories below.
          RosterRpcServiceGrpc.getExportHrFlowInfoMethod = getExportHrFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.ExportHrFlowInfoReq, Roster.ExportHrFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ExportHrFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Supplies a new ExportHrFlowInfoReq.
                      return new Roster.ExportHrFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Supplies a new ExportHrFlowInfoRsp.
                      return new Roster.ExportHrFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the ExportHrFlowInfo descriptor.
    return getExportHrFlowInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ExportRosterFile", exchanging an ExportRosterFileReq
   * for an ExportRosterFileRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ExportRosterFile",
      requestType = Roster.ExportRosterFileReq.class,
      responseType = Roster.ExportRosterFileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.ExportRosterFileReq,
      Roster.ExportRosterFileRsp> getExportRosterFileMethod() {
    io.grpc.MethodDescriptor<Roster.ExportRosterFileReq, Roster.ExportRosterFileRsp> getExportRosterFileMethod;
    // Once set, this field holds the same descriptor for the rest of the program, since nothing
    // here resets it.
    if ((getExportRosterFileMethod = RosterRpcServiceGrpc.getExportRosterFileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second null test, done while holding the class monitor.
        if ((getExportRosterFileMethod = RosterRpcServiceGrpc.getExportRosterFileMethod) == null) {
          // The name is "roster.RosterRpcService/ExportRosterFile". The annotation's requestType
          // and responseType name the same two classes as the generic arguments here.
          RosterRpcServiceGrpc.getExportRosterFileMethod = getExportRosterFileMethod =
              io.grpc.MethodDescriptor.<Roster.ExportRosterFileReq, Roster.ExportRosterFileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ExportRosterFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty ExportRosterFileReq per call.
                      return new Roster.ExportRosterFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty ExportRosterFileRsp per call.
                      return new Roster.ExportRosterFileRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the ExportRosterFile descriptor.
    return getExportRosterFileMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetAppRoleList", mapping GetAppRoleListReq to
   * GetAppRoleListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetAppRoleList",
      requestType = Roster.GetAppRoleListReq.class,
      responseType = Roster.GetAppRoleListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetAppRoleListReq,
      Roster.GetAppRoleListRsp> getGetAppRoleListMethod() {
    io.grpc.MethodDescriptor<Roster.GetAppRoleListReq, Roster.GetAppRoleListRsp> getGetAppRoleListMethod;
    // The getter returns right away if the GetAppRoleList descriptor is already cached.
    if ((getGetAppRoleListMethod = RosterRpcServiceGrpc.getGetAppRoleListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Threads that lost the race see the stored value here.
        if ((getGetAppRoleListMethod = RosterRpcServiceGrpc.getGetAppRoleListMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/GetAppRoleList" and publishes it
          // through the volatile field.
          RosterRpcServiceGrpc.getGetAppRoleListMethod = getGetAppRoleListMethod =
              io.grpc.MethodDescriptor.<Roster.GetAppRoleListReq, Roster.GetAppRoleListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAppRoleList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // A fresh GetAppRoleListReq each time.
                      return new Roster.GetAppRoleListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // A fresh GetAppRoleListRsp each time.
                      return new Roster.GetAppRoleListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetAppRoleList descriptor.
    return getGetAppRoleListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetApplyHrUrl", taking a GetApplyHrUrlReq and
   * returning a GetApplyHrUrlRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetApplyHrUrl",
      requestType = Roster.GetApplyHrUrlReq.class,
      responseType = Roster.GetApplyHrUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetApplyHrUrlReq,
      Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod() {
    io.grpc.MethodDescriptor<Roster.GetApplyHrUrlReq, Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod;
    // Skips the lock when the descriptor is already there.
    if ((getGetApplyHrUrlMethod = RosterRpcServiceGrpc.getGetApplyHrUrlMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Checked again, because the outer check is not atomic with the build.
        if ((getGetApplyHrUrlMethod = RosterRpcServiceGrpc.getGetApplyHrUrlMethod) == null) {
          // The full name comes out as "roster.RosterRpcService/GetApplyHrUrl"; UNARY means a
          // single request and a single response message.
          RosterRpcServiceGrpc.getGetApplyHrUrlMethod = getGetApplyHrUrlMethod =
              io.grpc.MethodDescriptor.<Roster.GetApplyHrUrlReq, Roster.GetApplyHrUrlRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetApplyHrUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New GetApplyHrUrlReq per call.
                      return new Roster.GetApplyHrUrlReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New GetApplyHrUrlRsp per call.
                      return new Roster.GetApplyHrUrlRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetApplyHrUrl descriptor.
    return getGetApplyHrUrlMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetAttendanceConfirmFrom", with
   * GetAttendanceConfirmFromReq in and GetAttendanceConfirmFromRsp out. The method and type names
   * end in From, and the name string must be kept as written to reach the receiving side.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetAttendanceConfirmFrom",
      requestType = Roster.GetAttendanceConfirmFromReq.class,
      responseType = Roster.GetAttendanceConfirmFromRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetAttendanceConfirmFromReq,
      Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod() {
    io.grpc.MethodDescriptor<Roster.GetAttendanceConfirmFromReq, Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod;
    // The fast path reads the volatile field without locking.
    if ((getGetAttendanceConfirmFromMethod = RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Guarded second read under the monitor.
        if ((getGetAttendanceConfirmFromMethod = RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod) == null) {
          // Builds "roster.RosterRpcService/GetAttendanceConfirmFrom", spelled the same as in the
          // annotation.
          RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod = getGetAttendanceConfirmFromMethod =
              io.grpc.MethodDescriptor.<Roster.GetAttendanceConfirmFromReq, Roster.GetAttendanceConfirmFromRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAttendanceConfirmFrom"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // A new GetAttendanceConfirmFromReq each call.
                      return new Roster.GetAttendanceConfirmFromReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // A new GetAttendanceConfirmFromRsp each call.
                      return new Roster.GetAttendanceConfirmFromRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetAttendanceConfirmFrom descriptor.
    return getGetAttendanceConfirmFromMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetAttendanceFormDetail", pairing
   * GetAttendanceFormDetailReq with GetAttendanceFormDetailRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetAttendanceFormDetail",
      requestType = Roster.GetAttendanceFormDetailReq.class,
      responseType = Roster.GetAttendanceFormDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetAttendanceFormDetailReq,
      Roster.GetAttendanceFormDetailRsp> getGetAttendanceFormDetailMethod() {
    io.grpc.MethodDescriptor<Roster.GetAttendanceFormDetailReq, Roster.GetAttendanceFormDetailRsp> getGetAttendanceFormDetailMethod;
    // Returns the stored descriptor without locking when it exists.
    if ((getGetAttendanceFormDetailMethod = RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Re-reads after the lock is taken, so at most one build succeeds.
        if ((getGetAttendanceFormDetailMethod = RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod) == null) {
          // Produces the descriptor named "roster.RosterRpcService/GetAttendanceFormDetail" with
          // trace sampling enabled.
          RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod = getGetAttendanceFormDetailMethod =
              io.grpc.MethodDescriptor.<Roster.GetAttendanceFormDetailReq, Roster.GetAttendanceFormDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAttendanceFormDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty GetAttendanceFormDetailReq per call.
                      return new Roster.GetAttendanceFormDetailReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Empty GetAttendanceFormDetailRsp per call.
                      return new Roster.GetAttendanceFormDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetAttendanceFormDetail descriptor.
    return getGetAttendanceFormDetailMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetAttendanceFormList", mapping a
   * GetAttendanceFormListReq to a GetAttendanceFormListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetAttendanceFormList",
      requestType = Roster.GetAttendanceFormListReq.class,
      responseType = Roster.GetAttendanceFormListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetAttendanceFormListReq,
      Roster.GetAttendanceFormListRsp> getGetAttendanceFormListMethod() {
    io.grpc.MethodDescriptor<Roster.GetAttendanceFormListReq, Roster.GetAttendanceFormListRsp> getGetAttendanceFormListMethod;
    // Lock-free return once the descriptor has been built.
    if ((getGetAttendanceFormListMethod = RosterRpcServiceGrpc.getGetAttendanceFormListMethod) == null) {
      // Serialises the first build with every other getter in the class.
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetAttendanceFormListMethod = RosterRpcServiceGrpc.getGetAttendanceFormListMethod) == null) {
          // Full name "roster.RosterRpcService/GetAttendanceFormList". The local and the field
          // receive the same built instance.
          RosterRpcServiceGrpc.getGetAttendanceFormListMethod = getGetAttendanceFormListMethod =
              io.grpc.MethodDescriptor.<Roster.GetAttendanceFormListReq, Roster.GetAttendanceFormListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAttendanceFormList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh GetAttendanceFormListReq.
                      return new Roster.GetAttendanceFormListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh GetAttendanceFormListRsp.
                      return new Roster.GetAttendanceFormListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetAttendanceFormList descriptor.
    return getGetAttendanceFormListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetExportRosterFileStatus", with a
   * GetExportRosterFileStatusReq request and a GetExportRosterFileStatusRsp response.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetExportRosterFileStatus",
      requestType = Roster.GetExportRosterFileStatusReq.class,
      responseType = Roster.GetExportRosterFileStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetExportRosterFileStatusReq,
      Roster.GetExportRosterFileStatusRsp> getGetExportRosterFileStatusMethod() {
    io.grpc.MethodDescriptor<Roster.GetExportRosterFileStatusReq, Roster.GetExportRosterFileStatusRsp> getGetExportRosterFileStatusMethod;
    // The field is already set after the first successful call, so later calls stop here.
    if ((getGetExportRosterFileStatusMethod = RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that arrives second finds the field filled here.
        if ((getGetExportRosterFileStatusMethod = RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod) == null) {
          // Builds "roster.RosterRpcService/GetExportRosterFileStatus". This getter and the next
          // few go back to NanoMessageFactory for their factories.
          RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod = getGetExportRosterFileStatusMethod = 
              io.grpc.MethodDescriptor.<Roster.GetExportRosterFileStatusReq, Roster.GetExportRosterFileStatusRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetExportRosterFileStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // A brand-new GetExportRosterFileStatusReq each call.
                      return new Roster.GetExportRosterFileStatusReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // A brand-new GetExportRosterFileStatusRsp each call.
                      return new Roster.GetExportRosterFileStatusRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetExportRosterFileStatus descriptor.
    return getGetExportRosterFileStatusMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHRCheckinConfirmStatus", exchanging
   * GetHRCheckinConfirmStatusReq for GetHRCheckinConfirmStatusRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinConfirmStatus",
      requestType = Roster.GetHRCheckinConfirmStatusReq.class,
      responseType = Roster.GetHRCheckinConfirmStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinConfirmStatusReq,
      Roster.GetHRCheckinConfirmStatusRsp> getGetHRCheckinConfirmStatusMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinConfirmStatusReq, Roster.GetHRCheckinConfirmStatusRsp> getGetHRCheckinConfirmStatusMethod;
    // One volatile read decides between returning at once and building.
    if ((getGetHRCheckinConfirmStatusMethod = RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The locked recheck keeps the build to a single successful run.
        if ((getGetHRCheckinConfirmStatusMethod = RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod) == null) {
          // The name is "roster.RosterRpcService/GetHRCheckinConfirmStatus", with its two
          // marshallers and trace sampling.
          RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod = getGetHRCheckinConfirmStatusMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHRCheckinConfirmStatusReq, Roster.GetHRCheckinConfirmStatusRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHRCheckinConfirmStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetHRCheckinConfirmStatusReq per call.
                      return new Roster.GetHRCheckinConfirmStatusReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetHRCheckinConfirmStatusRsp per call.
                      return new Roster.GetHRCheckinConfirmStatusRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHRCheckinConfirmStatus descriptor.
    return getGetHRCheckinConfirmStatusMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHRCheckinField", which takes a GetHRCheckinFieldReq
   * and returns a GetHRCheckinFieldRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinField",
      requestType = Roster.GetHRCheckinFieldReq.class,
      responseType = Roster.GetHRCheckinFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinFieldReq,
      Roster.GetHRCheckinFieldRsp> getGetHRCheckinFieldMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinFieldReq, Roster.GetHRCheckinFieldRsp> getGetHRCheckinFieldMethod;
    // The early exit keeps later calls lock-free.
    if ((getGetHRCheckinFieldMethod = RosterRpcServiceGrpc.getGetHRCheckinFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Null here means this thread is the one that builds.
        if ((getGetHRCheckinFieldMethod = RosterRpcServiceGrpc.getGetHRCheckinFieldMethod) == null) {
          // Creates the descriptor "roster.RosterRpcService/GetHRCheckinField"; build() would
          // throw if the name or a marshaller were left out.
          RosterRpcServiceGrpc.getGetHRCheckinFieldMethod = getGetHRCheckinFieldMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHRCheckinFieldReq, Roster.GetHRCheckinFieldRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHRCheckinField"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Blank GetHRCheckinFieldReq each call.
                      return new Roster.GetHRCheckinFieldReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Blank GetHRCheckinFieldRsp each call.
                      return new Roster.GetHRCheckinFieldRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHRCheckinField descriptor.
    return getGetHRCheckinFieldMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHRCheckinImportPreview", pairing
   * GetHRCheckinImportPreviewReq with GetHRCheckinImportPreviewRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinImportPreview",
      requestType = Roster.GetHRCheckinImportPreviewReq.class,
      responseType = Roster.GetHRCheckinImportPreviewRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinImportPreviewReq,
      Roster.GetHRCheckinImportPreviewRsp> getGetHRCheckinImportPreviewMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinImportPreviewReq, Roster.GetHRCheckinImportPreviewRsp> getGetHRCheckinImportPreviewMethod;
    // Tests the cached value read from the volatile field.
    if ((getGetHRCheckinImportPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second test, done under the lock that the builder holds.
        if ((getGetHRCheckinImportPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod) == null) {
          // Builds "roster.RosterRpcService/GetHRCheckinImportPreview" and stores it before the
          // monitor is released.
          RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod = getGetHRCheckinImportPreviewMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHRCheckinImportPreviewReq, Roster.GetHRCheckinImportPreviewRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHRCheckinImportPreview"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetHRCheckinImportPreviewReq each time.
                      return new Roster.GetHRCheckinImportPreviewReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetHRCheckinImportPreviewRsp each time.
                      return new Roster.GetHRCheckinImportPreviewRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHRCheckinImportPreview descriptor.
    return getGetHRCheckinImportPreviewMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHRCheckinSyncPreview": a GetHRCheckinSyncPreviewReq
   * goes out and a GetHRCheckinSyncPreviewRsp comes back.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinSyncPreview",
      requestType = Roster.GetHRCheckinSyncPreviewReq.class,
      responseType = Roster.GetHRCheckinSyncPreviewRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinSyncPreviewReq,
      Roster.GetHRCheckinSyncPreviewRsp> getGetHRCheckinSyncPreviewMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinSyncPreviewReq, Roster.GetHRCheckinSyncPreviewRsp> getGetHRCheckinSyncPreviewMethod;
    // Skips synchronisation when the descriptor has already been published.
    if ((getGetHRCheckinSyncPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Prevents a second build by a thread that was waiting on the lock.
        if ((getGetHRCheckinSyncPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod) == null) {
          // Full name "roster.RosterRpcService/GetHRCheckinSyncPreview"; trace sampling is
          // switched on.
          RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod = getGetHRCheckinSyncPreviewMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHRCheckinSyncPreviewReq, Roster.GetHRCheckinSyncPreviewRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHRCheckinSyncPreview"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetHRCheckinSyncPreviewReq per call.
                      return new Roster.GetHRCheckinSyncPreviewReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetHRCheckinSyncPreviewRsp per call.
                      return new Roster.GetHRCheckinSyncPreviewRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHRCheckinSyncPreview descriptor.
    return getGetHRCheckinSyncPreviewMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHRCheckinTemplate", mapping GetHRCheckinTemplateReq
   * to GetHRCheckinTemplateRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinTemplate",
      requestType = Roster.GetHRCheckinTemplateReq.class,
      responseType = Roster.GetHRCheckinTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinTemplateReq,
      Roster.GetHRCheckinTemplateRsp> getGetHRCheckinTemplateMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinTemplateReq, Roster.GetHRCheckinTemplateRsp> getGetHRCheckinTemplateMethod;
    // The cached descriptor is returned without locking.
    if ((getGetHRCheckinTemplateMethod = RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Checked once more after the lock is acquired.
        if ((getGetHRCheckinTemplateMethod = RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/GetHRCheckinTemplate".
          RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod = getGetHRCheckinTemplateMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHRCheckinTemplateReq, Roster.GetHRCheckinTemplateRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHRCheckinTemplate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty GetHRCheckinTemplateReq, new per call.
                      return new Roster.GetHRCheckinTemplateReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty GetHRCheckinTemplateRsp, new per call.
                      return new Roster.GetHRCheckinTemplateRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHRCheckinTemplate descriptor.
    return getGetHRCheckinTemplateMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHrApprovalTemplate". It is written with lowercase
   * "Hr", unlike the "HR" of the HRCheckin calls, and the exact case is part of the name.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHrApprovalTemplate",
      requestType = Roster.GetHrApprovalTemplateReq.class,
      responseType = Roster.GetHrApprovalTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHrApprovalTemplateReq,
      Roster.GetHrApprovalTemplateRsp> getGetHrApprovalTemplateMethod() {
    io.grpc.MethodDescriptor<Roster.GetHrApprovalTemplateReq, Roster.GetHrApprovalTemplateRsp> getGetHrApprovalTemplateMethod;
    // Returns at once if the GetHrApprovalTemplate descriptor is cached.
    if ((getGetHrApprovalTemplateMethod = RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The double check means only one thread's build is ever stored.
        if ((getGetHrApprovalTemplateMethod = RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod) == null) {
          // The name is "roster.RosterRpcService/GetHrApprovalTemplate", with
          // GetHrApprovalTemplateReq and GetHrApprovalTemplateRsp as the message types.
          RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod = getGetHrApprovalTemplateMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHrApprovalTemplateReq, Roster.GetHrApprovalTemplateRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHrApprovalTemplate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetHrApprovalTemplateReq per call.
                      return new Roster.GetHrApprovalTemplateReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetHrApprovalTemplateRsp per call.
                      return new Roster.GetHrApprovalTemplateRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHrApprovalTemplate descriptor.
    return getGetHrApprovalTemplateMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetHrStatistics", exchanging a GetHrStatisticsReq for
   * a GetHrStatisticsRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHrStatistics",
      requestType = Roster.GetHrStatisticsReq.class,
      responseType = Roster.GetHrStatisticsRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHrStatisticsReq,
      Roster.GetHrStatisticsRsp> getGetHrStatisticsMethod() {
    io.grpc.MethodDescriptor<Roster.GetHrStatisticsReq, Roster.GetHrStatisticsRsp> getGetHrStatisticsMethod;
    // Fast return path, used once the descriptor has been set.
    if ((getGetHrStatisticsMethod = RosterRpcServiceGrpc.getGetHrStatisticsMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Under the lock, a non-null field means another thread already built it.
        if ((getGetHrStatisticsMethod = RosterRpcServiceGrpc.getGetHrStatisticsMethod) == null) {
          // Builds "roster.RosterRpcService/GetHrStatistics" with the UNARY type.
          RosterRpcServiceGrpc.getGetHrStatisticsMethod = getGetHrStatisticsMethod = 
              io.grpc.MethodDescriptor.<Roster.GetHrStatisticsReq, Roster.GetHrStatisticsRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetHrStatistics"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetHrStatisticsReq.
                      return new Roster.GetHrStatisticsReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetHrStatisticsRsp.
                      return new Roster.GetHrStatisticsRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetHrStatistics descriptor.
    return getGetHrStatisticsMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetImportRosterUrl", taking a GetImportRosterUrlReq
   * and giving a GetImportRosterUrlRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetImportRosterUrl",
      requestType = Roster.GetImportRosterUrlReq.class,
      responseType = Roster.GetImportRosterUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetImportRosterUrlReq,
      Roster.GetImportRosterUrlRsp> getGetImportRosterUrlMethod() {
    io.grpc.MethodDescriptor<Roster.GetImportRosterUrlReq, Roster.GetImportRosterUrlRsp> getGetImportRosterUrlMethod;
    // No lock is taken once the field holds the descriptor.
    if ((getGetImportRosterUrlMethod = RosterRpcServiceGrpc.getGetImportRosterUrlMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that waited on the lock sees the finished descriptor here.
        if ((getGetImportRosterUrlMethod = RosterRpcServiceGrpc.getGetImportRosterUrlMethod) == null) {
          // Full name "roster.RosterRpcService/GetImportRosterUrl"; the chained assignment fills
          // the field and the local.
          RosterRpcServiceGrpc.getGetImportRosterUrlMethod = getGetImportRosterUrlMethod = 
              io.grpc.MethodDescriptor.<Roster.GetImportRosterUrlReq, Roster.GetImportRosterUrlRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetImportRosterUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Returns a new GetImportRosterUrlReq.
                      return new Roster.GetImportRosterUrlReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Returns a new GetImportRosterUrlRsp.
                      return new Roster.GetImportRosterUrlRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetImportRosterUrl descriptor.
    return getGetImportRosterUrlMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetKVCache". Both the request and the response are
   * KVCache, so the annotation names Roster.KVCache for requestType and for responseType.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetKVCache",
      requestType = Roster.KVCache.class,
      responseType = Roster.KVCache.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.KVCache,
      Roster.KVCache> getGetKVCacheMethod() {
    io.grpc.MethodDescriptor<Roster.KVCache, Roster.KVCache> getGetKVCacheMethod;
    // The cached GetKVCache descriptor is returned without locking.
    if ((getGetKVCacheMethod = RosterRpcServiceGrpc.getGetKVCacheMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Checked again under the shared monitor.
        if ((getGetKVCacheMethod = RosterRpcServiceGrpc.getGetKVCacheMethod) == null) {
          // Builds "roster.RosterRpcService/GetKVCache" on a builder typed <KVCache, KVCache>;
          // only this name separates it from the SetKVCache descriptor, which has the same types.
          RosterRpcServiceGrpc.getGetKVCacheMethod = getGetKVCacheMethod = 
              io.grpc.MethodDescriptor.<Roster.KVCache, Roster.KVCache>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetKVCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // The request factory creates a new KVCache.
                      return new Roster.KVCache();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // The response factory also creates a new KVCache, a separate object from
                      // the request one.
                      return new Roster.KVCache();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetKVCache descriptor.
    return getGetKVCacheMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetMyRosterFieldData", mapping GetMyRosterFieldDataReq
   * to GetMyRosterFieldDataRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetMyRosterFieldData",
      requestType = Roster.GetMyRosterFieldDataReq.class,
      responseType = Roster.GetMyRosterFieldDataRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetMyRosterFieldDataReq,
      Roster.GetMyRosterFieldDataRsp> getGetMyRosterFieldDataMethod() {
    io.grpc.MethodDescriptor<Roster.GetMyRosterFieldDataReq, Roster.GetMyRosterFieldDataRsp> getGetMyRosterFieldDataMethod;
    // Skips the build block when the field is already set.
    if ((getGetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only a null field at this point leads to a build.
        if ((getGetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/GetMyRosterFieldData" with trace
          // sampling.
          RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod = getGetMyRosterFieldDataMethod = 
              io.grpc.MethodDescriptor.<Roster.GetMyRosterFieldDataReq, Roster.GetMyRosterFieldDataRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "GetMyRosterFieldData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetMyRosterFieldDataReq each call.
                      return new Roster.GetMyRosterFieldDataReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetMyRosterFieldDataRsp each call.
                      return new Roster.GetMyRosterFieldDataRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Returns the GetMyRosterFieldData descriptor.
    return getGetMyRosterFieldDataMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRemind", with GetRemindReq in and GetRemindRsp out.
   * This annotation lists methodType before the two types; the order of annotation attributes has
   * no effect.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetRemind",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetRemindReq.class,
          responseType = Roster.GetRemindRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetRemindReq,
          Roster.GetRemindRsp> getGetRemindMethod() {
      io.grpc.MethodDescriptor<Roster.GetRemindReq, Roster.GetRemindRsp> getGetRemindMethod;
      // Returns the cached GetRemind descriptor without locking.
      if ((getGetRemindMethod = RosterRpcServiceGrpc.getGetRemindMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // The locked recheck stops a second build.
              if ((getGetRemindMethod = RosterRpcServiceGrpc.getGetRemindMethod) == null) {
                  // Builds "roster.RosterRpcService/GetRemind". This getter and the ones that
                  // follow build their marshallers with NanoMarshallers.marshallerOf and
                  // MessageFactory2 factories.
                  RosterRpcServiceGrpc.getGetRemindMethod = getGetRemindMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetRemindReq, Roster.GetRemindRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetRemind"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetRemindReq per call.
                                          return new Roster.GetRemindReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetRemindRsp per call.
                                          return new Roster.GetRemindRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetRemind descriptor.
      return getGetRemindMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterFieldGroup", pairing GetRosterFieldGroupReq
   * with GetRosterFieldGroupRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetRosterFieldGroup",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetRosterFieldGroupReq.class,
          responseType = Roster.GetRosterFieldGroupRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetRosterFieldGroupReq,
          Roster.GetRosterFieldGroupRsp> getGetRosterFieldGroupMethod() {
      io.grpc.MethodDescriptor<Roster.GetRosterFieldGroupReq, Roster.GetRosterFieldGroupRsp> getGetRosterFieldGroupMethod;
      // A lock-free exit once the descriptor exists.
      if ((getGetRosterFieldGroupMethod = RosterRpcServiceGrpc.getGetRosterFieldGroupMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Second check, made after the monitor is entered.
              if ((getGetRosterFieldGroupMethod = RosterRpcServiceGrpc.getGetRosterFieldGroupMethod) == null) {
                  // The name is "roster.RosterRpcService/GetRosterFieldGroup"; the marshallers
                  // come from marshallerOf.
                  RosterRpcServiceGrpc.getGetRosterFieldGroupMethod = getGetRosterFieldGroupMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetRosterFieldGroupReq, Roster.GetRosterFieldGroupRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetRosterFieldGroup"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetRosterFieldGroupReq.
                                          return new Roster.GetRosterFieldGroupReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetRosterFieldGroupRsp.
                                          return new Roster.GetRosterFieldGroupRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetRosterFieldGroup descriptor.
      return getGetRosterFieldGroupMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterFields", which exchanges a GetRosterFieldsReq
   * for a GetRosterFieldsRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetRosterFields",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetRosterFieldsReq.class,
          responseType = Roster.GetRosterFieldsRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetRosterFieldsReq,
          Roster.GetRosterFieldsRsp> getGetRosterFieldsMethod() {
      io.grpc.MethodDescriptor<Roster.GetRosterFieldsReq, Roster.GetRosterFieldsRsp> getGetRosterFieldsMethod;
      // Reads the volatile field once and tests it.
      if ((getGetRosterFieldsMethod = RosterRpcServiceGrpc.getGetRosterFieldsMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // This test under the lock is the one that decides whether to build.
              if ((getGetRosterFieldsMethod = RosterRpcServiceGrpc.getGetRosterFieldsMethod) == null) {
                  // Builds the descriptor "roster.RosterRpcService/GetRosterFields" and publishes
                  // it.
                  RosterRpcServiceGrpc.getGetRosterFieldsMethod = getGetRosterFieldsMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetRosterFieldsReq, Roster.GetRosterFieldsRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetRosterFields"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetRosterFieldsReq each time.
                                          return new Roster.GetRosterFieldsReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetRosterFieldsRsp each time.
                                          return new Roster.GetRosterFieldsRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetRosterFields descriptor.
      return getGetRosterFieldsMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterContractSummary", taking a
   * GetRosterContractSummaryReq and returning a GetRosterContractSummaryRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetRosterContractSummary",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetRosterContractSummaryReq.class,
          responseType = Roster.GetRosterContractSummaryRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetRosterContractSummaryReq,
          Roster.GetRosterContractSummaryRsp> getGetRosterContractSummaryMethod() {
      io.grpc.MethodDescriptor<Roster.GetRosterContractSummaryReq, Roster.GetRosterContractSummaryRsp> getGetRosterContractSummaryMethod;
      // Fast path; after the first build it is the only code that runs.
      if ((getGetRosterContractSummaryMethod = RosterRpcServiceGrpc.getGetRosterContractSummaryMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Rechecked to avoid replacing a descriptor that another thread already stored.
              if ((getGetRosterContractSummaryMethod = RosterRpcServiceGrpc.getGetRosterContractSummaryMethod) == null) {
                  // Full name "roster.RosterRpcService/GetRosterContractSummary".
                  RosterRpcServiceGrpc.getGetRosterContractSummaryMethod = getGetRosterContractSummaryMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetRosterContractSummaryReq, Roster.GetRosterContractSummaryRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetRosterContractSummary"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Blank GetRosterContractSummaryReq per call.
                                          return new Roster.GetRosterContractSummaryReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Blank GetRosterContractSummaryRsp per call.
                                          return new Roster.GetRosterContractSummaryRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetRosterContractSummary descriptor.
      return getGetRosterContractSummaryMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetPendingJoin", mapping GetPendingJoinReq to
   * GetPendingJoinRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetPendingJoin",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetPendingJoinReq.class,
          responseType = Roster.GetPendingJoinRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetPendingJoinReq,
          Roster.GetPendingJoinRsp> getGetPendingJoinMethod() {
      io.grpc.MethodDescriptor<Roster.GetPendingJoinReq, Roster.GetPendingJoinRsp> getGetPendingJoinMethod;
      // Returns without the lock when the field is filled.
      if ((getGetPendingJoinMethod = RosterRpcServiceGrpc.getGetPendingJoinMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Null here, while this thread holds the lock, means it must build.
              if ((getGetPendingJoinMethod = RosterRpcServiceGrpc.getGetPendingJoinMethod) == null) {
                  // Builds "roster.RosterRpcService/GetPendingJoin" with trace sampling and
                  // marshallerOf marshallers.
                  RosterRpcServiceGrpc.getGetPendingJoinMethod = getGetPendingJoinMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetPendingJoinReq, Roster.GetPendingJoinRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetPendingJoin"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetPendingJoinReq.
                                          return new Roster.GetPendingJoinReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetPendingJoinRsp.
                                          return new Roster.GetPendingJoinRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetPendingJoin descriptor.
      return getGetPendingJoinMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetPendingStatisticsData": a
   * GetPendingStatisticsDataReq is sent and a GetPendingStatisticsDataRsp is received.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetPendingStatisticsData",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetPendingStatisticsDataReq.class,
          responseType = Roster.GetPendingStatisticsDataRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetPendingStatisticsDataReq,
          Roster.GetPendingStatisticsDataRsp> getGetPendingStatisticsDataMethod() {
      io.grpc.MethodDescriptor<Roster.GetPendingStatisticsDataReq, Roster.GetPendingStatisticsDataRsp> getGetPendingStatisticsDataMethod;
      // Returns the cached instance when it is present.
      if ((getGetPendingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // The monitor-protected recheck keeps the build to one run.
              if ((getGetPendingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod) == null) {
                  // The name is "roster.RosterRpcService/GetPendingStatisticsData".
                  RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod = getGetPendingStatisticsDataMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetPendingStatisticsDataReq, Roster.GetPendingStatisticsDataRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetPendingStatisticsData"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetPendingStatisticsDataReq per call.
                                          return new Roster.GetPendingStatisticsDataReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetPendingStatisticsDataRsp per call.
                                          return new Roster.GetPendingStatisticsDataRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetPendingStatisticsData descriptor.
      return getGetPendingStatisticsDataMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetPendingQrCode", pairing a GetPendingQrCodeReq with
   * a GetPendingQrCodeRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetPendingQrCode",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetPendingQrCodeReq.class,
          responseType = Roster.GetPendingQrCodeRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetPendingQrCodeReq,
          Roster.GetPendingQrCodeRsp> getGetPendingQrCodeMethod() {
      io.grpc.MethodDescriptor<Roster.GetPendingQrCodeReq, Roster.GetPendingQrCodeRsp> getGetPendingQrCodeMethod;
      // Lock-free once the descriptor has been built.
      if ((getGetPendingQrCodeMethod = RosterRpcServiceGrpc.getGetPendingQrCodeMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Rechecks under the lock before building.
              if ((getGetPendingQrCodeMethod = RosterRpcServiceGrpc.getGetPendingQrCodeMethod) == null) {
                  // Builds the descriptor named "roster.RosterRpcService/GetPendingQrCode".
                  RosterRpcServiceGrpc.getGetPendingQrCodeMethod = getGetPendingQrCodeMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetPendingQrCodeReq, Roster.GetPendingQrCodeRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetPendingQrCode"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetPendingQrCodeReq each call.
                                          return new Roster.GetPendingQrCodeReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetPendingQrCodeRsp each call.
                                          return new Roster.GetPendingQrCodeRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetPendingQrCode descriptor.
      return getGetPendingQrCodeMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetPendingPreviewUrl", with GetPendingPreviewUrlReq in
   * and GetPendingPreviewUrlRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetPendingPreviewUrl",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetPendingPreviewUrlReq.class,
          responseType = Roster.GetPendingPreviewUrlRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetPendingPreviewUrlReq,
          Roster.GetPendingPreviewUrlRsp> getGetPendingPreviewUrlMethod() {
      io.grpc.MethodDescriptor<Roster.GetPendingPreviewUrlReq, Roster.GetPendingPreviewUrlRsp> getGetPendingPreviewUrlMethod;
      // Returns straight away if the field is already set.
      if ((getGetPendingPreviewUrlMethod = RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Stops a second thread from building again after it waited.
              if ((getGetPendingPreviewUrlMethod = RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod) == null) {
                  // Full name "roster.RosterRpcService/GetPendingPreviewUrl", type UNARY.
                  RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod = getGetPendingPreviewUrlMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetPendingPreviewUrlReq, Roster.GetPendingPreviewUrlRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetPendingPreviewUrl"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetPendingPreviewUrlReq.
                                          return new Roster.GetPendingPreviewUrlReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetPendingPreviewUrlRsp.
                                          return new Roster.GetPendingPreviewUrlRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetPendingPreviewUrl descriptor.
      return getGetPendingPreviewUrlMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRetiredPropertySummary", mapping
   * GetRetiredPropertySummaryReq to GetRetiredPropertySummaryRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetRetiredPropertySummary",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetRetiredPropertySummaryReq.class,
          responseType = Roster.GetRetiredPropertySummaryRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetRetiredPropertySummaryReq,
          Roster.GetRetiredPropertySummaryRsp> getGetRetiredPropertySummaryMethod() {
      io.grpc.MethodDescriptor<Roster.GetRetiredPropertySummaryReq, Roster.GetRetiredPropertySummaryRsp> getGetRetiredPropertySummaryMethod;
      // The volatile read gives the fully built descriptor when one exists.
      if ((getGetRetiredPropertySummaryMethod = RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Second check, made under the class monitor.
              if ((getGetRetiredPropertySummaryMethod = RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod) == null) {
                  // Builds "roster.RosterRpcService/GetRetiredPropertySummary" and stores it in
                  // both variables.
                  RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod = getGetRetiredPropertySummaryMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetRetiredPropertySummaryReq, Roster.GetRetiredPropertySummaryRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetRetiredPropertySummary"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetRetiredPropertySummaryReq each time.
                                          return new Roster.GetRetiredPropertySummaryReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetRetiredPropertySummaryRsp each time.
                                          return new Roster.GetRetiredPropertySummaryRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetRetiredPropertySummary descriptor.
      return getGetRetiredPropertySummaryMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRetiredStatisticsData", exchanging
   * GetRetiredStatisticsDataReq for GetRetiredStatisticsDataRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetRetiredStatisticsData",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetRetiredStatisticsDataReq.class,
          responseType = Roster.GetRetiredStatisticsDataRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetRetiredStatisticsDataReq,
          Roster.GetRetiredStatisticsDataRsp> getGetRetiredStatisticsDataMethod() {
      io.grpc.MethodDescriptor<Roster.GetRetiredStatisticsDataReq, Roster.GetRetiredStatisticsDataRsp> getGetRetiredStatisticsDataMethod;
      // The fast path returns the cached descriptor without locking.
      if ((getGetRetiredStatisticsDataMethod = RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Locked recheck before building.
              if ((getGetRetiredStatisticsDataMethod = RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod) == null) {
                  // The name is "roster.RosterRpcService/GetRetiredStatisticsData".
                  RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod = getGetRetiredStatisticsDataMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetRetiredStatisticsDataReq, Roster.GetRetiredStatisticsDataRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetRetiredStatisticsData"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Empty GetRetiredStatisticsDataReq per call.
                                          return new Roster.GetRetiredStatisticsDataReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Empty GetRetiredStatisticsDataRsp per call.
                                          return new Roster.GetRetiredStatisticsDataRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetRetiredStatisticsData descriptor.
      return getGetRetiredStatisticsDataMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetPassingStatisticsData", taking a
   * GetPassingStatisticsDataReq and returning a GetPassingStatisticsDataRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetPassingStatisticsData",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetPassingStatisticsDataReq.class,
          responseType = Roster.GetPassingStatisticsDataRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetPassingStatisticsDataReq,
          Roster.GetPassingStatisticsDataRsp> getGetPassingStatisticsDataMethod() {
      io.grpc.MethodDescriptor<Roster.GetPassingStatisticsDataReq, Roster.GetPassingStatisticsDataRsp> getGetPassingStatisticsDataMethod;
      // No lock is needed when the field is already non-null.
      if ((getGetPassingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Decides, under the lock, whether this thread builds.
              if ((getGetPassingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod) == null) {
                  // Builds the descriptor "roster.RosterRpcService/GetPassingStatisticsData".
                  RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod = getGetPassingStatisticsDataMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetPassingStatisticsDataReq, Roster.GetPassingStatisticsDataRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetPassingStatisticsData"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetPassingStatisticsDataReq.
                                          return new Roster.GetPassingStatisticsDataReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // Fresh GetPassingStatisticsDataRsp.
                                          return new Roster.GetPassingStatisticsDataRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetPassingStatisticsData descriptor.
      return getGetPassingStatisticsDataMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetMySalarySlip", pairing GetMySalarySlipReq with
   * GetMySalarySlipRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/GetMySalarySlip",
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
          requestType = Roster.GetMySalarySlipReq.class,
          responseType = Roster.GetMySalarySlipRsp.class)
  public static io.grpc.MethodDescriptor<Roster.GetMySalarySlipReq,
          Roster.GetMySalarySlipRsp> getGetMySalarySlipMethod() {
      io.grpc.MethodDescriptor<Roster.GetMySalarySlipReq, Roster.GetMySalarySlipRsp> getGetMySalarySlipMethod;
      // Quick exit when the descriptor is cached.
      if ((getGetMySalarySlipMethod = RosterRpcServiceGrpc.getGetMySalarySlipMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // A thread that waited on the lock finds the descriptor ready here.
              if ((getGetMySalarySlipMethod = RosterRpcServiceGrpc.getGetMySalarySlipMethod) == null) {
                  // Full name "roster.RosterRpcService/GetMySalarySlip"; this is the last getter
                  // in the marshallerOf group.
                  RosterRpcServiceGrpc.getGetMySalarySlipMethod = getGetMySalarySlipMethod = 
                          io.grpc.MethodDescriptor.<Roster.GetMySalarySlipReq, Roster.GetMySalarySlipRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "GetMySalarySlip"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetMySalarySlipReq per call.
                                          return new Roster.GetMySalarySlipReq();
                                      }
                                  }))
                                  .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                      @Override
                                      public MessageNano newInstance() {
                                          // New GetMySalarySlipRsp per call.
                                          return new Roster.GetMySalarySlipRsp();
                                      }
                                  }))
                                  .build();
              }
          }
      }
      // Returns the GetMySalarySlip descriptor.
      return getGetMySalarySlipMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterFilterEnum", mapping a GetRosterFilterEnumReq
   * to a GetRosterFilterEnumRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterFilterEnum",
      requestType = Roster.GetRosterFilterEnumReq.class,
      responseType = Roster.GetRosterFilterEnumRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterFilterEnumReq,
      Roster.GetRosterFilterEnumRsp> getGetRosterFilterEnumMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterFilterEnumReq, Roster.GetRosterFilterEnumRsp> getGetRosterFilterEnumMethod;
    // Returns without locking once the descriptor is set.
    if ((getGetRosterFilterEnumMethod = RosterRpcServiceGrpc.getGetRosterFilterEnumMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check under the shared lock.
        if ((getGetRosterFilterEnumMethod = RosterRpcServiceGrpc.getGetRosterFilterEnumMethod) == null) {
          // Uses the statically imported generateFullMethodName, the same method as
          // MethodDescriptor.generateFullMethodName, giving
          // "roster.RosterRpcService/GetRosterFilterEnum". Its factories are anonymous
          // MessageFactory classes.
          RosterRpcServiceGrpc.getGetRosterFilterEnumMethod = getGetRosterFilterEnumMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterFilterEnumReq, Roster.GetRosterFilterEnumRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterFilterEnum"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetRosterFilterEnumReq each call.
                      return new Roster.GetRosterFilterEnumReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetRosterFilterEnumRsp each call.
                      return new Roster.GetRosterFilterEnumRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetRosterFilterEnum descriptor.
    return getGetRosterFilterEnumMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterImportFailFile", with
   * GetRosterImportFailFileReq in and GetRosterImportFailFileRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterImportFailFile",
      requestType = Roster.GetRosterImportFailFileReq.class,
      responseType = Roster.GetRosterImportFailFileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterImportFailFileReq,
      Roster.GetRosterImportFailFileRsp> getGetRosterImportFailFileMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterImportFailFileReq, Roster.GetRosterImportFailFileRsp> getGetRosterImportFailFileMethod;
    // Skips the lock when the descriptor has already been stored.
    if ((getGetRosterImportFailFileMethod = RosterRpcServiceGrpc.getGetRosterImportFailFileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks before building so that only one copy is created.
        if ((getGetRosterImportFailFileMethod = RosterRpcServiceGrpc.getGetRosterImportFailFileMethod) == null) {
          // Builds "roster.RosterRpcService/GetRosterImportFailFile" through the static import.
          RosterRpcServiceGrpc.getGetRosterImportFailFileMethod = getGetRosterImportFailFileMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterImportFailFileReq, Roster.GetRosterImportFailFileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterImportFailFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetRosterImportFailFileReq.
                      return new Roster.GetRosterImportFailFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetRosterImportFailFileRsp.
                      return new Roster.GetRosterImportFailFileRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetRosterImportFailFile descriptor.
    return getGetRosterImportFailFileMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterSummary", exchanging a GetRosterSummaryReq
   * for a GetRosterSummaryRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterSummary",
      requestType = Roster.GetRosterSummaryReq.class,
      responseType = Roster.GetRosterSummaryRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterSummaryReq,
      Roster.GetRosterSummaryRsp> getGetRosterSummaryMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterSummaryReq, Roster.GetRosterSummaryRsp> getGetRosterSummaryMethod;
    // Lock-free return of the cached value.
    if ((getGetRosterSummaryMethod = RosterRpcServiceGrpc.getGetRosterSummaryMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The recheck under the monitor decides whether to build.
        if ((getGetRosterSummaryMethod = RosterRpcServiceGrpc.getGetRosterSummaryMethod) == null) {
          // The name is "roster.RosterRpcService/GetRosterSummary", and trace sampling is on.
          RosterRpcServiceGrpc.getGetRosterSummaryMethod = getGetRosterSummaryMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterSummaryReq, Roster.GetRosterSummaryRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetRosterSummaryReq.
                      return new Roster.GetRosterSummaryReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetRosterSummaryRsp.
                      return new Roster.GetRosterSummaryRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetRosterSummary descriptor.
    return getGetRosterSummaryMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetRosterUserProfile", with a single
   * GetRosterUserProfileReq and a single GetRosterUserProfileRsp; the Batch variant above uses
   * separate types.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterUserProfile",
      requestType = Roster.GetRosterUserProfileReq.class,
      responseType = Roster.GetRosterUserProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterUserProfileReq,
      Roster.GetRosterUserProfileRsp> getGetRosterUserProfileMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterUserProfileReq, Roster.GetRosterUserProfileRsp> getGetRosterUserProfileMethod;
    // Once the field is filled, this check ends the work.
    if ((getGetRosterUserProfileMethod = RosterRpcServiceGrpc.getGetRosterUserProfileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second test, done while holding the lock.
        if ((getGetRosterUserProfileMethod = RosterRpcServiceGrpc.getGetRosterUserProfileMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/GetRosterUserProfile".
          RosterRpcServiceGrpc.getGetRosterUserProfileMethod = getGetRosterUserProfileMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterUserProfileReq, Roster.GetRosterUserProfileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterUserProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetRosterUserProfileReq per call.
                      return new Roster.GetRosterUserProfileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetRosterUserProfileRsp per call.
                      return new Roster.GetRosterUserProfileRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetRosterUserProfile descriptor.
    return getGetRosterUserProfileMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetSalaryFormDetail", pairing GetSalaryFormDetailReq
   * with GetSalaryFormDetailRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetSalaryFormDetail",
      requestType = Roster.GetSalaryFormDetailReq.class,
      responseType = Roster.GetSalaryFormDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetSalaryFormDetailReq,
      Roster.GetSalaryFormDetailRsp> getGetSalaryFormDetailMethod() {
    io.grpc.MethodDescriptor<Roster.GetSalaryFormDetailReq, Roster.GetSalaryFormDetailRsp> getGetSalaryFormDetailMethod;
    // Returns the cached descriptor without synchronising.
    if ((getGetSalaryFormDetailMethod = RosterRpcServiceGrpc.getGetSalaryFormDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Locked recheck that prevents a duplicate build.
        if ((getGetSalaryFormDetailMethod = RosterRpcServiceGrpc.getGetSalaryFormDetailMethod) == null) {
          // Full name "roster.RosterRpcService/GetSalaryFormDetail".
          RosterRpcServiceGrpc.getGetSalaryFormDetailMethod = getGetSalaryFormDetailMethod = 
              io.grpc.MethodDescriptor.<Roster.GetSalaryFormDetailReq, Roster.GetSalaryFormDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetSalaryFormDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty GetSalaryFormDetailReq, new each time.
                      return new Roster.GetSalaryFormDetailReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Empty GetSalaryFormDetailRsp, new each time.
                      return new Roster.GetSalaryFormDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetSalaryFormDetail descriptor.
    return getGetSalaryFormDetailMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetSalarySlipConfirmForm", mapping
   * GetSalarySlipConfirmFormReq to GetSalarySlipConfirmFormRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetSalarySlipConfirmForm",
      requestType = Roster.GetSalarySlipConfirmFormReq.class,
      responseType = Roster.GetSalarySlipConfirmFormRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetSalarySlipConfirmFormReq,
      Roster.GetSalarySlipConfirmFormRsp> getGetSalarySlipConfirmFormMethod() {
    io.grpc.MethodDescriptor<Roster.GetSalarySlipConfirmFormReq, Roster.GetSalarySlipConfirmFormRsp> getGetSalarySlipConfirmFormMethod;
    // Fast path for every call after the first build.
    if ((getGetSalarySlipConfirmFormMethod = RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that waited on the lock finds the field set and skips building.
        if ((getGetSalarySlipConfirmFormMethod = RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod) == null) {
          // Builds "roster.RosterRpcService/GetSalarySlipConfirmForm" and publishes it.
          RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod = getGetSalarySlipConfirmFormMethod = 
              io.grpc.MethodDescriptor.<Roster.GetSalarySlipConfirmFormReq, Roster.GetSalarySlipConfirmFormRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetSalarySlipConfirmForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetSalarySlipConfirmFormReq.
                      return new Roster.GetSalarySlipConfirmFormReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetSalarySlipConfirmFormRsp.
                      return new Roster.GetSalarySlipConfirmFormRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetSalarySlipConfirmForm descriptor.
    return getGetSalarySlipConfirmFormMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetSalarySlipFormList", taking a
   * GetSalarySlipFormListReq and answering with a GetSalarySlipFormListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetSalarySlipFormList",
      requestType = Roster.GetSalarySlipFormListReq.class,
      responseType = Roster.GetSalarySlipFormListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetSalarySlipFormListReq,
      Roster.GetSalarySlipFormListRsp> getGetSalarySlipFormListMethod() {
    io.grpc.MethodDescriptor<Roster.GetSalarySlipFormListReq, Roster.GetSalarySlipFormListRsp> getGetSalarySlipFormListMethod;
    // The cached value is returned without the lock.
    if ((getGetSalarySlipFormListMethod = RosterRpcServiceGrpc.getGetSalarySlipFormListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Checks the field again after acquiring the monitor.
        if ((getGetSalarySlipFormListMethod = RosterRpcServiceGrpc.getGetSalarySlipFormListMethod) == null) {
          // The name is "roster.RosterRpcService/GetSalarySlipFormList".
          RosterRpcServiceGrpc.getGetSalarySlipFormListMethod = getGetSalarySlipFormListMethod = 
              io.grpc.MethodDescriptor.<Roster.GetSalarySlipFormListReq, Roster.GetSalarySlipFormListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetSalarySlipFormList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetSalarySlipFormListReq each call.
                      return new Roster.GetSalarySlipFormListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetSalarySlipFormListRsp each call.
                      return new Roster.GetSalarySlipFormListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetSalarySlipFormList descriptor.
    return getGetSalarySlipFormListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetStaffCareConfig", the read counterpart of
   * SetStaffCareConfig, with GetStaffCareConfigReq and GetStaffCareConfigRsp as its messages.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetStaffCareConfig",
      requestType = Roster.GetStaffCareConfigReq.class,
      responseType = Roster.GetStaffCareConfigRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetStaffCareConfigReq,
      Roster.GetStaffCareConfigRsp> getGetStaffCareConfigMethod() {
    io.grpc.MethodDescriptor<Roster.GetStaffCareConfigReq, Roster.GetStaffCareConfigRsp> getGetStaffCareConfigMethod;
    // Returns at once if the field is set.
    if ((getGetStaffCareConfigMethod = RosterRpcServiceGrpc.getGetStaffCareConfigMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only a thread that still sees null here runs the builder.
        if ((getGetStaffCareConfigMethod = RosterRpcServiceGrpc.getGetStaffCareConfigMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/GetStaffCareConfig".
          RosterRpcServiceGrpc.getGetStaffCareConfigMethod = getGetStaffCareConfigMethod = 
              io.grpc.MethodDescriptor.<Roster.GetStaffCareConfigReq, Roster.GetStaffCareConfigRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetStaffCareConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetStaffCareConfigReq.
                      return new Roster.GetStaffCareConfigReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetStaffCareConfigRsp.
                      return new Roster.GetStaffCareConfigRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetStaffCareConfig descriptor.
    return getGetStaffCareConfigMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetStaffCareSummary", exchanging
   * GetStaffCareSummaryReq for GetStaffCareSummaryRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetStaffCareSummary",
      requestType = Roster.GetStaffCareSummaryReq.class,
      responseType = Roster.GetStaffCareSummaryRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetStaffCareSummaryReq,
      Roster.GetStaffCareSummaryRsp> getGetStaffCareSummaryMethod() {
    io.grpc.MethodDescriptor<Roster.GetStaffCareSummaryReq, Roster.GetStaffCareSummaryRsp> getGetStaffCareSummaryMethod;
    // Lock-free after the first successful build.
    if ((getGetStaffCareSummaryMethod = RosterRpcServiceGrpc.getGetStaffCareSummaryMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second null check, made under the lock.
        if ((getGetStaffCareSummaryMethod = RosterRpcServiceGrpc.getGetStaffCareSummaryMethod) == null) {
          // Full name "roster.RosterRpcService/GetStaffCareSummary", type UNARY.
          RosterRpcServiceGrpc.getGetStaffCareSummaryMethod = getGetStaffCareSummaryMethod = 
              io.grpc.MethodDescriptor.<Roster.GetStaffCareSummaryReq, Roster.GetStaffCareSummaryRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetStaffCareSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetStaffCareSummaryReq.
                      return new Roster.GetStaffCareSummaryReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh GetStaffCareSummaryRsp.
                      return new Roster.GetStaffCareSummaryRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetStaffCareSummary descriptor.
    return getGetStaffCareSummaryMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/GetTodoMainPage", mapping a GetTodoMainPageReq to a
   * GetTodoMainPageRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetTodoMainPage",
      requestType = Roster.GetTodoMainPageReq.class,
      responseType = Roster.GetTodoMainPageRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetTodoMainPageReq,
      Roster.GetTodoMainPageRsp> getGetTodoMainPageMethod() {
    io.grpc.MethodDescriptor<Roster.GetTodoMainPageReq, Roster.GetTodoMainPageRsp> getGetTodoMainPageMethod;
    // Reads the cache once and returns early if it is set.
    if ((getGetTodoMainPageMethod = RosterRpcServiceGrpc.getGetTodoMainPageMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The recheck under the monitor keeps this to one build.
        if ((getGetTodoMainPageMethod = RosterRpcServiceGrpc.getGetTodoMainPageMethod) == null) {
          // Builds "roster.RosterRpcService/GetTodoMainPage".
          RosterRpcServiceGrpc.getGetTodoMainPageMethod = getGetTodoMainPageMethod = 
              io.grpc.MethodDescriptor.<Roster.GetTodoMainPageReq, Roster.GetTodoMainPageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetTodoMainPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetTodoMainPageReq per call.
                      return new Roster.GetTodoMainPageReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New GetTodoMainPageRsp per call.
                      return new Roster.GetTodoMainPageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the GetTodoMainPage descriptor.
    return getGetTodoMainPageMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/HRCheckinExport", with HRCheckinExportReq in and
   * HRCheckinExportRsp out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/HRCheckinExport",
      requestType = Roster.HRCheckinExportReq.class,
      responseType = Roster.HRCheckinExportRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.HRCheckinExportReq,
      Roster.HRCheckinExportRsp> getHRCheckinExportMethod() {
    io.grpc.MethodDescriptor<Roster.HRCheckinExportReq, Roster.HRCheckinExportRsp> getHRCheckinExportMethod;
    // Skips locking when the descriptor already exists.
    if ((getHRCheckinExportMethod = RosterRpcServiceGrpc.getHRCheckinExportMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A null field, seen while holding the lock, triggers the build.
        if ((getHRCheckinExportMethod = RosterRpcServiceGrpc.getHRCheckinExportMethod) == null) {
          // The name is "roster.RosterRpcService/HRCheckinExport"; uppercase "HR" is part of it.
          RosterRpcServiceGrpc.getHRCheckinExportMethod = getHRCheckinExportMethod = 
              io.grpc.MethodDescriptor.<Roster.HRCheckinExportReq, Roster.HRCheckinExportRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "HRCheckinExport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh HRCheckinExportReq.
                      return new Roster.HRCheckinExportReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh HRCheckinExportRsp.
                      return new Roster.HRCheckinExportRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the HRCheckinExport descriptor.
    return getHRCheckinExportMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/HRCheckinImport", pairing HRCheckinImportReq with
   * HRCheckinImportRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/HRCheckinImport",
      requestType = Roster.HRCheckinImportReq.class,
      responseType = Roster.HRCheckinImportRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.HRCheckinImportReq,
      Roster.HRCheckinImportRsp> getHRCheckinImportMethod() {
    io.grpc.MethodDescriptor<Roster.HRCheckinImportReq, Roster.HRCheckinImportRsp> getHRCheckinImportMethod;
    // Fast path over the volatile field.
    if ((getHRCheckinImportMethod = RosterRpcServiceGrpc.getHRCheckinImportMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Locked recheck before building.
        if ((getHRCheckinImportMethod = RosterRpcServiceGrpc.getHRCheckinImportMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/HRCheckinImport"; it is the last
          // getter with MessageFactory factories and trace sampling.
          RosterRpcServiceGrpc.getHRCheckinImportMethod = getHRCheckinImportMethod = 
              io.grpc.MethodDescriptor.<Roster.HRCheckinImportReq, Roster.HRCheckinImportRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "HRCheckinImport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New HRCheckinImportReq each call.
                      return new Roster.HRCheckinImportReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // New HRCheckinImportRsp each call.
                      return new Roster.HRCheckinImportRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the HRCheckinImport descriptor.
    return getHRCheckinImportMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ImportRoster", taking an ImportRosterReq and returning
   * an ImportRosterRsp. This getter begins a group that writes the message types with their full
   * package name, which names the same Roster classes used elsewhere.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ImportRoster",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq,
      com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp> getImportRosterMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq, com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp> getImportRosterMethod;
    // Returns the cached ImportRoster descriptor without locking.
    if ((getImportRosterMethod = RosterRpcServiceGrpc.getImportRosterMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check under the class monitor.
        if ((getImportRosterMethod = RosterRpcServiceGrpc.getImportRosterMethod) == null) {
          // Keeps a builder in a local and chains the setters from it below; unlike the earlier
          // getters, it is created without explicit type arguments.
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Sets the UNARY type, the name "roster.RosterRpcService/ImportRoster" and
          // setIdempotent(true), so isIdempotent() on the result reports true.
          // setSampledToLocalTracing is not called here, so that flag keeps the builder's starting
          // value.
          RosterRpcServiceGrpc.getImportRosterMethod = getImportRosterMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ImportRoster"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // The factories in this group fit on one line, and each returns a new
                    // ImportRosterReq.
                    @Override
                    public MessageNano newInstance() { return new Roster.ImportRosterReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Returns a new ImportRosterRsp on each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.ImportRosterRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the ImportRoster descriptor.
    return getImportRosterMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ModTransferInfo", mapping ModTransferInfoReq to
   * ModTransferInfoRsp; like ImportRoster it is flagged idempotent.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModTransferInfo",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp> getModTransferInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq, com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp> getModTransferInfoMethod;
    // Lock-free once the descriptor is cached.
    if ((getModTransferInfoMethod = RosterRpcServiceGrpc.getModTransferInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks under the lock so that a descriptor another thread just stored is not rebuilt.
        if ((getModTransferInfoMethod = RosterRpcServiceGrpc.getModTransferInfoMethod) == null) {
          // A fresh builder local is used for this descriptor only.
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Builds "roster.RosterRpcService/ModTransferInfo" with setIdempotent(true) and
          // marshallerOf marshallers.
          RosterRpcServiceGrpc.getModTransferInfoMethod = getModTransferInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModTransferInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New ModTransferInfoReq per call.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModTransferInfoReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New ModTransferInfoRsp per call.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModTransferInfoRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the ModTransferInfo descriptor.
    return getModTransferInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ModifyRosterField", exchanging a ModifyRosterFieldReq
   * for a ModifyRosterFieldRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModifyRosterField",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp> getModifyRosterFieldMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq, com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp> getModifyRosterFieldMethod;
    // Returns at once when the field holds the descriptor.
    if ((getModifyRosterFieldMethod = RosterRpcServiceGrpc.getModifyRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only the first thread through the lock gets past this check.
        if ((getModifyRosterFieldMethod = RosterRpcServiceGrpc.getModifyRosterFieldMethod) == null) {
          // The builder is created here, inside the locked block, so it is never shared between
          // threads.
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The name is "roster.RosterRpcService/ModifyRosterField", marked idempotent.
          RosterRpcServiceGrpc.getModifyRosterFieldMethod = getModifyRosterFieldMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModifyRosterField"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh ModifyRosterFieldReq.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterFieldReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh ModifyRosterFieldRsp.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterFieldRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the ModifyRosterField descriptor.
    return getModifyRosterFieldMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ModifyRosterGroup", pairing ModifyRosterGroupReq with
   * ModifyRosterGroupRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModifyRosterGroup",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp> getModifyRosterGroupMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq, com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp> getModifyRosterGroupMethod;
    // The fast path skips the monitor.
    if ((getModifyRosterGroupMethod = RosterRpcServiceGrpc.getModifyRosterGroupMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Guards against a second build after waiting for the lock.
        if ((getModifyRosterGroupMethod = RosterRpcServiceGrpc.getModifyRosterGroupMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Builds "roster.RosterRpcService/ModifyRosterGroup" with the idempotent flag.
          RosterRpcServiceGrpc.getModifyRosterGroupMethod = getModifyRosterGroupMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModifyRosterGroup"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New ModifyRosterGroupReq each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterGroupReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New ModifyRosterGroupRsp each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterGroupRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the ModifyRosterGroup descriptor.
    return getModifyRosterGroupMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ModifyRosterUserProfile", taking a
   * ModifyRosterUserProfileReq and returning a ModifyRosterUserProfileRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModifyRosterUserProfile",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp> getModifyRosterUserProfileMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq, com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp> getModifyRosterUserProfileMethod;
    // Returns the cached descriptor when present.
    if ((getModifyRosterUserProfileMethod = RosterRpcServiceGrpc.getModifyRosterUserProfileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check while holding the class monitor.
        if ((getModifyRosterUserProfileMethod = RosterRpcServiceGrpc.getModifyRosterUserProfileMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Full name "roster.RosterRpcService/ModifyRosterUserProfile"; isIdempotent() will
          // report true.
          RosterRpcServiceGrpc.getModifyRosterUserProfileMethod = getModifyRosterUserProfileMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModifyRosterUserProfile"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh ModifyRosterUserProfileReq.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterUserProfileReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh ModifyRosterUserProfileRsp.
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterUserProfileRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the ModifyRosterUserProfile descriptor.
    return getModifyRosterUserProfileMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/NotifyFillStaffInfo", mapping NotifyFillStaffInfoReq
   * to NotifyFillStaffInfoRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/NotifyFillStaffInfo",
      requestType = com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp> getNotifyFillStaffInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq, com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp> getNotifyFillStaffInfoMethod;
    // Lock-free exit once the descriptor has been built.
    if ((getNotifyFillStaffInfoMethod = RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks under the lock before building.
        if ((getNotifyFillStaffInfoMethod = RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Builds the descriptor named "roster.RosterRpcService/NotifyFillStaffInfo" with the
          // idempotent flag set.
          RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod = getNotifyFillStaffInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "NotifyFillStaffInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New NotifyFillStaffInfoReq.
                    @Override
                    public MessageNano newInstance() { return new Roster.NotifyFillStaffInfoReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New NotifyFillStaffInfoRsp.
                    @Override
                    public MessageNano newInstance() { return new Roster.NotifyFillStaffInfoRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the NotifyFillStaffInfo descriptor.
    return getNotifyFillStaffInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/OperAppRole", with an OperAppRoleReq sent and an
   * OperAppRoleRsp received.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperAppRole",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq,
      com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp> getOperAppRoleMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq, com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp> getOperAppRoleMethod;
    // Returns without locking if the field is set.
    if ((getOperAppRoleMethod = RosterRpcServiceGrpc.getOperAppRoleMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second null test, made under the monitor.
        if ((getOperAppRoleMethod = RosterRpcServiceGrpc.getOperAppRoleMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The name is "roster.RosterRpcService/OperAppRole", flagged idempotent.
          RosterRpcServiceGrpc.getOperAppRoleMethod = getOperAppRoleMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperAppRole"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh OperAppRoleReq per call.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperAppRoleReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh OperAppRoleRsp per call.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperAppRoleRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the OperAppRole descriptor.
    return getOperAppRoleMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/OperApprovalSignatureInfo", whose messages are
   * OperSignatureInfoReq and OperSignatureInfoRsp; the call name includes "Approval" but the type
   * names do not.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperApprovalSignatureInfo",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp> getOperApprovalSignatureInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq, com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp> getOperApprovalSignatureInfoMethod;
    // The fast path over the cached field.
    if ((getOperApprovalSignatureInfoMethod = RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that waited on the lock returns the stored value instead of building.
        if ((getOperApprovalSignatureInfoMethod = RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Builds "roster.RosterRpcService/OperApprovalSignatureInfo"; the second argument to
          // generateFullMethodName must stay the call name, not the type name.
          RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod = getOperApprovalSignatureInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperApprovalSignatureInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New OperSignatureInfoReq each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSignatureInfoReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New OperSignatureInfoRsp each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSignatureInfoRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the OperApprovalSignatureInfo descriptor.
    return getOperApprovalSignatureInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/OperCheckinAttendanceForm", exchanging
   * OperCheckinAttendanceFormReq for OperCheckinAttendanceFormRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperCheckinAttendanceForm",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp> getOperCheckinAttendanceFormMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq, com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp> getOperCheckinAttendanceFormMethod;
    // Returns the cached descriptor without the lock.
    if ((getOperCheckinAttendanceFormMethod = RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Locked recheck to avoid a duplicate build.
        if ((getOperCheckinAttendanceFormMethod = RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Full name "roster.RosterRpcService/OperCheckinAttendanceForm", idempotent.
          RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod = getOperCheckinAttendanceFormMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperCheckinAttendanceForm"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh OperCheckinAttendanceFormReq.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperCheckinAttendanceFormReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh OperCheckinAttendanceFormRsp.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperCheckinAttendanceFormRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the OperCheckinAttendanceForm descriptor.
    return getOperCheckinAttendanceFormMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/OperRetired", pairing OperRetiredReq with
   * OperRetiredRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperRetired",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq,
      com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp> getOperRetiredMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq, com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp> getOperRetiredMethod;
    // Lock-free once the descriptor is set.
    if ((getOperRetiredMethod = RosterRpcServiceGrpc.getOperRetiredMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only a null field under the lock leads to building.
        if ((getOperRetiredMethod = RosterRpcServiceGrpc.getOperRetiredMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Builds "roster.RosterRpcService/OperRetired" with setIdempotent(true).
          RosterRpcServiceGrpc.getOperRetiredMethod = getOperRetiredMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperRetired"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New OperRetiredReq per call.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperRetiredReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New OperRetiredRsp per call.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperRetiredRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the OperRetired descriptor.
    return getOperRetiredMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/OperSalarySlipForm", mapping an OperSalarySlipFormReq
   * to an OperSalarySlipFormRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperSalarySlipForm",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp> getOperSalarySlipFormMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq, com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp> getOperSalarySlipFormMethod;
    // Returns at once if the field is already set.
    if ((getOperSalarySlipFormMethod = RosterRpcServiceGrpc.getOperSalarySlipFormMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The second check happens after the monitor is acquired.
        if ((getOperSalarySlipFormMethod = RosterRpcServiceGrpc.getOperSalarySlipFormMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The name is "roster.RosterRpcService/OperSalarySlipForm", flagged idempotent.
          RosterRpcServiceGrpc.getOperSalarySlipFormMethod = getOperSalarySlipFormMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperSalarySlipForm"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh OperSalarySlipFormReq.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSalarySlipFormReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Fresh OperSalarySlipFormRsp.
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSalarySlipFormRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the OperSalarySlipForm descriptor.
    return getOperSalarySlipFormMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetFormMemberDetail", taking a
   * PageGetFormMemberDetailReq and returning a PageGetFormMemberDetailRsp; it is the last getter
   * in the idempotent-flagged group.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetFormMemberDetail",
      requestType = com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp> getPageGetFormMemberDetailMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq, com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp> getPageGetFormMemberDetailMethod;
    // The fast path avoids the lock.
    if ((getPageGetFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks before building so that no second copy is made.
        if ((getPageGetFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Builds "roster.RosterRpcService/PageGetFormMemberDetail" with the idempotent flag.
          RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod = getPageGetFormMemberDetailMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "PageGetFormMemberDetail"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New PageGetFormMemberDetailReq each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.PageGetFormMemberDetailReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // New PageGetFormMemberDetailRsp each call.
                    @Override
                    public MessageNano newInstance() { return new Roster.PageGetFormMemberDetailRsp(); }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetFormMemberDetail descriptor.
    return getPageGetFormMemberDetailMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetPassingFlowInfo", with
   * PageGetPassingFlowInfoReq in and PageGetPassingFlowInfoRsp out. From here the getters return
   * to trace sampling and write NanoMarshallers and MessageFactory2 with their unnamed package
   * prefix.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPassingFlowInfo",
      requestType = Roster.PageGetPassingFlowInfoReq.class,
      responseType = Roster.PageGetPassingFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPassingFlowInfoReq,
      Roster.PageGetPassingFlowInfoRsp> getPageGetPassingFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPassingFlowInfoReq, Roster.PageGetPassingFlowInfoRsp> getPageGetPassingFlowInfoMethod;
    // Returns the cached descriptor without locking.
    if ((getPageGetPassingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Locked recheck.
        if ((getPageGetPassingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod) == null) {
          // The name is "roster.RosterRpcService/PageGetPassingFlowInfo", with local-tracing
          // sampling on.
          RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod = getPageGetPassingFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPassingFlowInfoReq, Roster.PageGetPassingFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPassingFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetPassingFlowInfoReq per call.
                      return new Roster.PageGetPassingFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetPassingFlowInfoRsp per call.
                      return new Roster.PageGetPassingFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetPassingFlowInfo descriptor.
    return getPageGetPassingFlowInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetPassingList", mapping PageGetPassingListReq to
   * PageGetPassingListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPassingList",
      requestType = Roster.PageGetPassingListReq.class,
      responseType = Roster.PageGetPassingListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPassingListReq,
      Roster.PageGetPassingListRsp> getPageGetPassingListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPassingListReq, Roster.PageGetPassingListRsp> getPageGetPassingListMethod;
    // Exits early once the descriptor exists.
    if ((getPageGetPassingListMethod = RosterRpcServiceGrpc.getPageGetPassingListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The second check under the monitor decides whether to build.
        if ((getPageGetPassingListMethod = RosterRpcServiceGrpc.getPageGetPassingListMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/PageGetPassingList".
          RosterRpcServiceGrpc.getPageGetPassingListMethod = getPageGetPassingListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPassingListReq, Roster.PageGetPassingListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPassingList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetPassingListReq.
                      return new Roster.PageGetPassingListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetPassingListRsp.
                      return new Roster.PageGetPassingListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetPassingList descriptor.
    return getPageGetPassingListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetPendingFlowInfo", exchanging
   * PageGetPendingFlowInfoReq for PageGetPendingFlowInfoRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPendingFlowInfo",
      requestType = Roster.PageGetPendingFlowInfoReq.class,
      responseType = Roster.PageGetPendingFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPendingFlowInfoReq,
      Roster.PageGetPendingFlowInfoRsp> getPageGetPendingFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPendingFlowInfoReq, Roster.PageGetPendingFlowInfoRsp> getPageGetPendingFlowInfoMethod;
    // Lock-free return of a cached value.
    if ((getPageGetPendingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that waited on the lock finds the descriptor ready here.
        if ((getPageGetPendingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod) == null) {
          // Full name "roster.RosterRpcService/PageGetPendingFlowInfo".
          RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod = getPageGetPendingFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPendingFlowInfoReq, Roster.PageGetPendingFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPendingFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetPendingFlowInfoReq.
                      return new Roster.PageGetPendingFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetPendingFlowInfoRsp.
                      return new Roster.PageGetPendingFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetPendingFlowInfo descriptor.
    return getPageGetPendingFlowInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetPendingList", pairing PageGetPendingListReq
   * with PageGetPendingListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPendingList",
      requestType = Roster.PageGetPendingListReq.class,
      responseType = Roster.PageGetPendingListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPendingListReq,
      Roster.PageGetPendingListRsp> getPageGetPendingListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPendingListReq, Roster.PageGetPendingListRsp> getPageGetPendingListMethod;
    // Returns at once when the field is set.
    if ((getPageGetPendingListMethod = RosterRpcServiceGrpc.getPageGetPendingListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks after taking the lock.
        if ((getPageGetPendingListMethod = RosterRpcServiceGrpc.getPageGetPendingListMethod) == null) {
          // Builds "roster.RosterRpcService/PageGetPendingList" and stores it in the field and the
          // local.
          RosterRpcServiceGrpc.getPageGetPendingListMethod = getPageGetPendingListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPendingListReq, Roster.PageGetPendingListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPendingList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetPendingListReq each call.
                      return new Roster.PageGetPendingListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetPendingListRsp each call.
                      return new Roster.PageGetPendingListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetPendingList descriptor.
    return getPageGetPendingListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetRetireFlowInfo", with the spelling "Retire",
   * unlike the "Retired" in PageGetRetiredList; its messages are PageGetRetireFlowInfoReq and
   * PageGetRetireFlowInfoRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRetireFlowInfo",
      requestType = Roster.PageGetRetireFlowInfoReq.class,
      responseType = Roster.PageGetRetireFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRetireFlowInfoReq,
      Roster.PageGetRetireFlowInfoRsp> getPageGetRetireFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRetireFlowInfoReq, Roster.PageGetRetireFlowInfoRsp> getPageGetRetireFlowInfoMethod;
    // The fast path needs no lock.
    if ((getPageGetRetireFlowInfoMethod = RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check under the monitor.
        if ((getPageGetRetireFlowInfoMethod = RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod) == null) {
          // The name is "roster.RosterRpcService/PageGetRetireFlowInfo", exactly as spelled in the
          // annotation.
          RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod = getPageGetRetireFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRetireFlowInfoReq, Roster.PageGetRetireFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRetireFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetRetireFlowInfoReq.
                      return new Roster.PageGetRetireFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetRetireFlowInfoRsp.
                      return new Roster.PageGetRetireFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetRetireFlowInfo descriptor.
    return getPageGetRetireFlowInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetRetiredList", mapping PageGetRetiredListReq to
   * PageGetRetiredListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRetiredList",
      requestType = Roster.PageGetRetiredListReq.class,
      responseType = Roster.PageGetRetiredListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRetiredListReq,
      Roster.PageGetRetiredListRsp> getPageGetRetiredListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRetiredListReq, Roster.PageGetRetiredListRsp> getPageGetRetiredListMethod;
    // Returns the cached descriptor when it exists.
    if ((getPageGetRetiredListMethod = RosterRpcServiceGrpc.getPageGetRetiredListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only the thread that sees null here builds.
        if ((getPageGetRetiredListMethod = RosterRpcServiceGrpc.getPageGetRetiredListMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/PageGetRetiredList".
          RosterRpcServiceGrpc.getPageGetRetiredListMethod = getPageGetRetiredListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRetiredListReq, Roster.PageGetRetiredListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRetiredList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetRetiredListReq.
                      return new Roster.PageGetRetiredListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetRetiredListRsp.
                      return new Roster.PageGetRetiredListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetRetiredList descriptor.
    return getPageGetRetiredListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetRosterImportFailItem", taking a
   * PageGetRosterImportFailItemReq and returning a PageGetRosterImportFailItemRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRosterImportFailItem",
      requestType = Roster.PageGetRosterImportFailItemReq.class,
      responseType = Roster.PageGetRosterImportFailItemRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRosterImportFailItemReq,
      Roster.PageGetRosterImportFailItemRsp> getPageGetRosterImportFailItemMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRosterImportFailItemReq, Roster.PageGetRosterImportFailItemRsp> getPageGetRosterImportFailItemMethod;
    // Returns without locking once the field is set.
    if ((getPageGetRosterImportFailItemMethod = RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The locked recheck prevents a duplicate build.
        if ((getPageGetRosterImportFailItemMethod = RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod) == null) {
          // Full name "roster.RosterRpcService/PageGetRosterImportFailItem".
          RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod = getPageGetRosterImportFailItemMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRosterImportFailItemReq, Roster.PageGetRosterImportFailItemRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRosterImportFailItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetRosterImportFailItemReq per call.
                      return new Roster.PageGetRosterImportFailItemReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetRosterImportFailItemRsp per call.
                      return new Roster.PageGetRosterImportFailItemRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetRosterImportFailItem descriptor.
    return getPageGetRosterImportFailItemMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetRosterList", exchanging a PageGetRosterListReq
   * for a PageGetRosterListRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRosterList",
      requestType = Roster.PageGetRosterListReq.class,
      responseType = Roster.PageGetRosterListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRosterListReq,
      Roster.PageGetRosterListRsp> getPageGetRosterListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRosterListReq, Roster.PageGetRosterListRsp> getPageGetRosterListMethod;
    // A quick exit on the cached value.
    if ((getPageGetRosterListMethod = RosterRpcServiceGrpc.getPageGetRosterListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks while holding the class monitor.
        if ((getPageGetRosterListMethod = RosterRpcServiceGrpc.getPageGetRosterListMethod) == null) {
          // Builds "roster.RosterRpcService/PageGetRosterList" with trace sampling.
          RosterRpcServiceGrpc.getPageGetRosterListMethod = getPageGetRosterListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRosterListReq, Roster.PageGetRosterListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRosterList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetRosterListReq each call.
                      return new Roster.PageGetRosterListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetRosterListRsp each call.
                      return new Roster.PageGetRosterListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetRosterList descriptor.
    return getPageGetRosterListMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetSalaryFormMemberDetail", pairing
   * PageGetSalaryFormMemberDetailReq with PageGetSalaryFormMemberDetailRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetSalaryFormMemberDetail",
      requestType = Roster.PageGetSalaryFormMemberDetailReq.class,
      responseType = Roster.PageGetSalaryFormMemberDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq,
      Roster.PageGetSalaryFormMemberDetailRsp> getPageGetSalaryFormMemberDetailMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq, Roster.PageGetSalaryFormMemberDetailRsp> getPageGetSalaryFormMemberDetailMethod;
    // Lock-free once the descriptor has been built.
    if ((getPageGetSalaryFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check, made under the lock.
        if ((getPageGetSalaryFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod) == null) {
          // The name is "roster.RosterRpcService/PageGetSalaryFormMemberDetail".
          RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod = getPageGetSalaryFormMemberDetailMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetSalaryFormMemberDetailReq, Roster.PageGetSalaryFormMemberDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetSalaryFormMemberDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetSalaryFormMemberDetailReq.
                      return new Roster.PageGetSalaryFormMemberDetailReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh PageGetSalaryFormMemberDetailRsp.
                      return new Roster.PageGetSalaryFormMemberDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetSalaryFormMemberDetail descriptor.
    return getPageGetSalaryFormMemberDetailMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PageGetTransferFlowInfo", mapping
   * PageGetTransferFlowInfoReq to PageGetTransferFlowInfoRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetTransferFlowInfo",
      requestType = Roster.PageGetTransferFlowInfoReq.class,
      responseType = Roster.PageGetTransferFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetTransferFlowInfoReq,
      Roster.PageGetTransferFlowInfoRsp> getPageGetTransferFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetTransferFlowInfoReq, Roster.PageGetTransferFlowInfoRsp> getPageGetTransferFlowInfoMethod;
    // Returns at once if the field is set.
    if ((getPageGetTransferFlowInfoMethod = RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A null field under the lock means this thread builds.
        if ((getPageGetTransferFlowInfoMethod = RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/PageGetTransferFlowInfo".
          RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod = getPageGetTransferFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetTransferFlowInfoReq, Roster.PageGetTransferFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetTransferFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetTransferFlowInfoReq.
                      return new Roster.PageGetTransferFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // New PageGetTransferFlowInfoRsp.
                      return new Roster.PageGetTransferFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PageGetTransferFlowInfo descriptor.
    return getPageGetTransferFlowInfoMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/PostSalarySlipImport", whose messages are
   * SalarySlipImportReq and SalarySlipImportRsp; the call name has the Post prefix and the types
   * do not.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PostSalarySlipImport",
      requestType = Roster.SalarySlipImportReq.class,
      responseType = Roster.SalarySlipImportRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.SalarySlipImportReq,
      Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod() {
    io.grpc.MethodDescriptor<Roster.SalarySlipImportReq, Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod;
    // The fast path over the cached field.
    if ((getPostSalarySlipImportMethod = RosterRpcServiceGrpc.getPostSalarySlipImportMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks before building.
        if ((getPostSalarySlipImportMethod = RosterRpcServiceGrpc.getPostSalarySlipImportMethod) == null) {
          // generateFullMethodName gets "PostSalarySlipImport", so the result is
          // "roster.RosterRpcService/PostSalarySlipImport" rather than a name derived from the
          // type.
          RosterRpcServiceGrpc.getPostSalarySlipImportMethod = getPostSalarySlipImportMethod =
              io.grpc.MethodDescriptor.<Roster.SalarySlipImportReq, Roster.SalarySlipImportRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PostSalarySlipImport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh SalarySlipImportReq per call.
                      return new Roster.SalarySlipImportReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Fresh SalarySlipImportRsp per call.
                      return new Roster.SalarySlipImportRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the PostSalarySlipImport descriptor.
    return getPostSalarySlipImportMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/QueryRosterImportStatus", with
   * QueryRosterImportStatusReq in and QueryRosterImportStatusRsp out. The return type is written
   * through the imported MethodDescriptor name, which is the same io.grpc class.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/QueryRosterImportStatus",
          requestType = Roster.QueryRosterImportStatusReq.class,
          responseType = Roster.QueryRosterImportStatusRsp.class,
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.QueryRosterImportStatusReq,
          Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod() {
      MethodDescriptor<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod;
      // Returns without locking once the descriptor is cached.
      if ((getQueryRosterImportStatusMethod = RosterRpcServiceGrpc.getQueryRosterImportStatusMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Locked recheck.
              if ((getQueryRosterImportStatusMethod = RosterRpcServiceGrpc.getQueryRosterImportStatusMethod) == null) {
                  // The name is "roster.RosterRpcService/QueryRosterImportStatus", built from the
                  // imported MethodDescriptor.generateFullMethodName.
                  RosterRpcServiceGrpc.getQueryRosterImportStatusMethod = getQueryRosterImportStatusMethod =
                          io.grpc.MethodDescriptor.<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "QueryRosterImportStatus"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // New QueryRosterImportStatusReq each call.
                                                  return new Roster.QueryRosterImportStatusReq();
                                              }
                                          }))
                                  .setResponseMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // New QueryRosterImportStatusRsp each call.
                                                  return new Roster.QueryRosterImportStatusRsp();
                                              }
                                          }))
                                  .build();
              }
          }
      }
      // Returns the QueryRosterImportStatus descriptor.
      return getQueryRosterImportStatusMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/QueryRosterImportingTaskId", mapping
   * QueryRosterImportingTaskIdReq to QueryRosterImportingTaskIdRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/QueryRosterImportingTaskId",
          requestType = Roster.QueryRosterImportingTaskIdReq.class,
          responseType = Roster.QueryRosterImportingTaskIdRsp.class,
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.QueryRosterImportingTaskIdReq,
          Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod() {
      MethodDescriptor<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod;
      // Exits early once the field is set.
      if ((getQueryRosterImportingTaskIdMethod = RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Only the first thread through the lock sees null here.
              if ((getQueryRosterImportingTaskIdMethod = RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod) == null) {
                  // Builds the descriptor named
                  // "roster.RosterRpcService/QueryRosterImportingTaskId".
                  RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod = getQueryRosterImportingTaskIdMethod =
                          io.grpc.MethodDescriptor.<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "QueryRosterImportingTaskId"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // Fresh QueryRosterImportingTaskIdReq.
                                                  return new Roster.QueryRosterImportingTaskIdReq();
                                              }
                                          }))
                                  .setResponseMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // The return is split over two lines, but it still
                                                  // yields one fresh QueryRosterImportingTaskIdRsp per
                                                  // call.
                                                  return
                                                          new Roster.QueryRosterImportingTaskIdRsp();
                                              }
                                          }))
                                  .build();
              }
          }
      }
      // Returns the QueryRosterImportingTaskId descriptor.
      return getQueryRosterImportingTaskIdMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/ResendMemberSalarySlip", taking a
   * ResendMemberSalarySlipReq and returning a ResendMemberSalarySlipRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/ResendMemberSalarySlip",
          requestType = Roster.ResendMemberSalarySlipReq.class,
          responseType = Roster.ResendMemberSalarySlipRsp.class,
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.ResendMemberSalarySlipReq,
          Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod() {
      MethodDescriptor<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod;
      // Returns the cached descriptor when it exists.
      if ((getResendMemberSalarySlipMethod = RosterRpcServiceGrpc.getResendMemberSalarySlipMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Second null test, made under the monitor.
              if ((getResendMemberSalarySlipMethod = RosterRpcServiceGrpc.getResendMemberSalarySlipMethod) == null) {
                  // Full name "roster.RosterRpcService/ResendMemberSalarySlip".
                  RosterRpcServiceGrpc.getResendMemberSalarySlipMethod = getResendMemberSalarySlipMethod =
                          io.grpc.MethodDescriptor.<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "ResendMemberSalarySlip"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // New ResendMemberSalarySlipReq.
                                                  return new Roster.ResendMemberSalarySlipReq();
                                              }
                                          }))
                                  .setResponseMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // New ResendMemberSalarySlipRsp.
                                                  return new Roster.ResendMemberSalarySlipRsp();
                                              }
                                          }))
                                  .build();
              }
          }
      }
      // Returns the ResendMemberSalarySlip descriptor.
      return getResendMemberSalarySlipMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/RevokeMemberSalarySlip", exchanging
   * RevokeMemberSalarySlipReq for RevokeMemberSalarySlipRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/RevokeMemberSalarySlip",
          requestType = Roster.RevokeMemberSalarySlipReq.class,
          responseType = Roster.RevokeMemberSalarySlipRsp.class,
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.RevokeMemberSalarySlipReq,
          Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod() {
      MethodDescriptor<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod;
      // The fast path avoids the lock.
      if ((getRevokeMemberSalarySlipMethod = RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Rechecks so that a waiting thread does not build again.
              if ((getRevokeMemberSalarySlipMethod = RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod) == null) {
                  // Builds "roster.RosterRpcService/RevokeMemberSalarySlip" with trace sampling.
                  RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod = getRevokeMemberSalarySlipMethod =
                          io.grpc.MethodDescriptor.<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "RevokeMemberSalarySlip"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // Fresh RevokeMemberSalarySlipReq.
                                                  return new Roster.RevokeMemberSalarySlipReq();
                                              }
                                          }))
                                  .setResponseMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // Fresh RevokeMemberSalarySlipRsp.
                                                  return new Roster.RevokeMemberSalarySlipRsp();
                                              }
                                          }))
                                  .build();
              }
          }
      }
      // Returns the RevokeMemberSalarySlip descriptor.
      return getRevokeMemberSalarySlipMethod;
  }

  /**
   * Returns one descriptor for "roster.RosterRpcService" that lists the method descriptors added
   * below, building it on the first call with the same double-checked locking as the method
   * getters. A getter that is not added below still returns its own descriptor, but that
   * descriptor is absent from this list.
   */
  public static ServiceDescriptor getServiceDescriptor() {
      // A single volatile read into result; from here the method returns result and never reads
      // the field again.
      ServiceDescriptor result = serviceDescriptor;
      // result is null only until the first successful build.
      if (result == null) {
          // Uses the same class monitor as the getters. Java monitors are reentrant, so the
          // getters called while this lock is held take it again without blocking.
          synchronized (RosterRpcServiceGrpc.class) {
              // Re-reads the field under the lock in case another thread built the descriptor
              // meanwhile.
              result = serviceDescriptor;
              if (result == null) {
                  // The service name is passed as a literal equal to SERVICE_NAME. build() checks
                  // that each added method's full name belongs to this service name and that no
                  // name repeats, and throws if either check fails.
                  ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("roster.RosterRpcService");
                  // Each addMethod call first runs the getter, which builds its descriptor if
                  // needed, so after this method every listed descriptor is cached as well. The
                  // calls appear in the order the built descriptor holds its methods.
                  builder.addMethod(getGetRosterSummaryMethod());
                  builder.addMethod(getPageGetRosterListMethod());
                  builder.addMethod(getGetRosterFilterEnumMethod());
                  builder.addMethod(getGetMyRosterFieldDataMethod());
                  builder.addMethod(getGetRosterFieldsMethod());
                  // getSetMyRosterFieldDataMethod is declared after this method; a static method
                  // can be called regardless of where it sits in the file.
                  builder.addMethod(getSetMyRosterFieldDataMethod());
                  builder.addMethod(getGetImportRosterUrlMethod());
                  // The ImportRoster descriptor added here is one of those flagged idempotent
                  // rather than sampled for local tracing.
                  builder.addMethod(getImportRosterMethod());
                  builder.addMethod(getQueryRosterImportStatusMethod());
                  // Uses the ConfirnRosterImportTask spelling, as its getter does.
                  builder.addMethod(getConfirnRosterImportTaskMethod());
                  builder.addMethod(getQueryRosterImportingTaskIdMethod());
                  builder.addMethod(getPageGetRosterImportFailItemMethod());
                  builder.addMethod(getGetRosterImportFailFileMethod());
                  builder.addMethod(getExportRosterFileMethod());
                  builder.addMethod(getGetExportRosterFileStatusMethod());
                  builder.addMethod(getAddRosterStaffItemMethod());
                  builder.addMethod(getGetRosterUserProfileMethod());
                  builder.addMethod(getGetPendingStatisticsDataMethod());
                  builder.addMethod(getPageGetPendingListMethod());
                  builder.addMethod(getGetRosterFieldGroupMethod());
                  builder.addMethod(getAddRosterFieldMethod());
                  builder.addMethod(getSetRosterFieldMethod());
                  builder.addMethod(getDisableRosterFieldMethod());
                  builder.addMethod(getAddRosterGroupMethod());
                  builder.addMethod(getModifyRosterGroupMethod());
                  builder.addMethod(getDisableRosterGroupMethod());
                  builder.addMethod(getGetPendingQrCodeMethod());
                  builder.addMethod(getGetPendingPreviewUrlMethod());
                  // AddNewPending, like AddRosterField and AddRosterGroup added above, builds its
                  // name from SERVICE_NAME; the literal on the builder line must stay equal to
                  // that constant for build() to accept them.
                  builder.addMethod(getAddNewPendingMethod());
                  builder.addMethod(getGetPendingJoinMethod());
                  builder.addMethod(getConfirmPendingJoinMethod());
                  builder.addMethod(getUpdatePendingJoinMethod());
                  // BatchNotifyPendingJoin is listed under its own name even though its response
                  // type is NotifyPendingJoinRsp.
                  builder.addMethod(getBatchNotifyPendingJoinMethod());
                  builder.addMethod(getCancelPendingJoinMethod());
                  builder.addMethod(getGetPassingStatisticsDataMethod());
                  builder.addMethod(getPageGetPassingListMethod());
                  builder.addMethod(getChangePassingJoinMethod());
                  builder.addMethod(getGetRetiredStatisticsDataMethod());
                  builder.addMethod(getPageGetRetiredListMethod());
                  builder.addMethod(getOperRetiredMethod());
                  builder.addMethod(getModifyRosterUserProfileMethod());
                  builder.addMethod(getGetRemindMethod());
                  builder.addMethod(getSetRemindMethod());
                  builder.addMethod(getGetTodoMainPageMethod());
                  builder.addMethod(getModifyRosterFieldMethod());
                  builder.addMethod(getGetHrApprovalTemplateMethod());
                  builder.addMethod(getDeleteRosterImportingTaskMethod());
                  builder.addMethod(getSetRosterFieldsSortMethod());
                  builder.addMethod(getPageGetPendingFlowInfoMethod());
                  builder.addMethod(getPageGetPassingFlowInfoMethod());
                  builder.addMethod(getPageGetRetireFlowInfoMethod());
                  builder.addMethod(getPageGetTransferFlowInfoMethod());
                  builder.addMethod(getModTransferInfoMethod());
                  builder.addMethod(getCancelTransferInfoMethod());
                  // SetKVCache and GetKVCache on the next line have identical message types; the
                  // duplicate-name check in build() passes because their full names differ.
                  builder.addMethod(getSetKVCacheMethod());
                  builder.addMethod(getGetKVCacheMethod());
                  builder.addMethod(getTransferUserMethod());
                  builder.addMethod(getNotifyFillStaffInfoMethod());
                  builder.addMethod(getStaffAppManagerMethod());
                  builder.addMethod(getGetAppRoleListMethod());
                  builder.addMethod(getOperAppRoleMethod());
                  builder.addMethod(getGetApplyHrUrlMethod());
                  // TryGetOwnAppRole is the entry whose request is an EmptyReq.
                  builder.addMethod(getTryGetOwnAppRoleMethod());
                  builder.addMethod(getGetRetiredPropertySummaryMethod());
                  builder.addMethod(getBatchGetRosterUserProfileMethod());
                  builder.addMethod(getEnableHrAuthMethod());
                  builder.addMethod(getGetHRCheckinTemplateMethod());
                  builder.addMethod(getHRCheckinImportMethod());
                  builder.addMethod(getGetHRCheckinConfirmStatusMethod());
                  builder.addMethod(getGetHRCheckinImportPreviewMethod());
                  builder.addMethod(getConfirmHRCheckinImportMethod());
                  builder.addMethod(getHRCheckinExportMethod());
                  builder.addMethod(getGetHRCheckinFieldMethod());
                  builder.addMethod(getGetHRCheckinSyncPreviewMethod());
                  builder.addMethod(getConfirmCheckinSyncMethod());
                  builder.addMethod(getGetAttendanceFormDetailMethod());
                  builder.addMethod(getOperCheckinAttendanceFormMethod());
                  builder.addMethod(getGetAttendanceFormListMethod());
                  builder.addMethod(getGetAttendanceConfirmFromMethod());
                  builder.addMethod(getConfirmAttendanceMethod());
                  builder.addMethod(getPageGetFormMemberDetailMethod());
                  // Listed under the name OperApprovalSignatureInfo, although its message types
                  // are called OperSignatureInfoReq and OperSignatureInfoRsp.
                  builder.addMethod(getOperApprovalSignatureInfoMethod());
                  builder.addMethod(getGetStaffCareSummaryMethod());
                  builder.addMethod(getGetStaffCareConfigMethod());
                  builder.addMethod(getSetStaffCareConfigMethod());
                  builder.addMethod(getGetHrStatisticsMethod());
                  // Listed as PostSalarySlipImport, the call whose types are SalarySlipImportReq
                  // and SalarySlipImportRsp.
                  builder.addMethod(getPostSalarySlipImportMethod());
                  builder.addMethod(getGetSalarySlipFormListMethod());
                  builder.addMethod(getGetSalaryFormDetailMethod());
                  builder.addMethod(getPageGetSalaryFormMemberDetailMethod());
                  builder.addMethod(getOperSalarySlipFormMethod());
                  builder.addMethod(getGetSalarySlipConfirmFormMethod());
                  builder.addMethod(getConfirmSalarySlipMethod());
                  builder.addMethod(getGetMySalarySlipMethod());
                  builder.addMethod(getGetRosterContractSummaryMethod());
                  builder.addMethod(getExportHrFlowInfoMethod());
                  builder.addMethod(getRevokeMemberSalarySlipMethod());
                  builder.addMethod(getResendMemberSalarySlipMethod());
                  // The last method added. A new getter also needs a line in this list to appear
                  // in the service descriptor.
                  builder.addMethod(getClickCreateSalaryMethod());
                  // Builds the descriptor, then stores it in both the field and result. If a
                  // getter or build() throws, nothing is stored, and the next call starts over,
                  // rebuilding only the descriptors not already cached.
                  serviceDescriptor = result = builder.build();
              }
          }
      }
      // Every call after the first returns this cached service descriptor.
      return result;
  }

  /**
   * Descriptor for "roster.RosterRpcService/SetKVCache", which, like GetKVCache, sends and
   * receives KVCache. It is declared after getServiceDescriptor, which already calls it.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/SetKVCache",
          requestType = Roster.KVCache.class,
          responseType = Roster.KVCache.class,
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.KVCache,
          Roster.KVCache> getSetKVCacheMethod() {
      MethodDescriptor<Roster.KVCache, Roster.KVCache> getSetKVCacheMethod;
      // Returns without locking once the SetKVCache descriptor is cached.
      if ((getSetKVCacheMethod = RosterRpcServiceGrpc.getSetKVCacheMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Second check under the monitor. When getServiceDescriptor calls this getter, the
              // thread already holds the lock and re-enters it.
              if ((getSetKVCacheMethod = RosterRpcServiceGrpc.getSetKVCacheMethod) == null) {
                  // Builds "roster.RosterRpcService/SetKVCache" on a <KVCache, KVCache> builder;
                  // this name is the only thing that differs from the GetKVCache descriptor.
                  RosterRpcServiceGrpc.getSetKVCacheMethod = getSetKVCacheMethod =
                          io.grpc.MethodDescriptor.<Roster.KVCache, Roster.KVCache>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "SetKVCache"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // The request factory gives a new KVCache.
                                                  return new Roster.KVCache();
                                              }
                                          }))
                                  .setResponseMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // The response factory gives a separate new KVCache.
                                                  return new Roster.KVCache();
                                              }
                                          }))
                                  .build();
              }
          }
      }
      // Returns the SetKVCache descriptor.
      return getSetKVCacheMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/SetMyRosterFieldData", mapping SetMyRosterFieldDataReq
   * to SetMyRosterFieldDataRsp; GetMyRosterFieldData above has its own types.
   */
  @io.grpc.stub.annotations.RpcMethod(
          fullMethodName = "roster.RosterRpcService/SetMyRosterFieldData",
          requestType = Roster.SetMyRosterFieldDataReq.class,
          responseType = Roster.SetMyRosterFieldDataRsp.class,
          methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetMyRosterFieldDataReq,
          Roster.SetMyRosterFieldDataRsp> getSetMyRosterFieldDataMethod() {
      MethodDescriptor<Roster.SetMyRosterFieldDataReq, Roster.SetMyRosterFieldDataRsp> getSetMyRosterFieldDataMethod;
      // The fast path over the cached field.
      if ((getSetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod) == null) {
          synchronized (RosterRpcServiceGrpc.class) {
              // Locked recheck before building.
              if ((getSetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod) == null) {
                  // The name is "roster.RosterRpcService/SetMyRosterFieldData", with trace
                  // sampling.
                  RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod = getSetMyRosterFieldDataMethod =
                          io.grpc.MethodDescriptor.<Roster.SetMyRosterFieldDataReq, Roster.SetMyRosterFieldDataRsp>newBuilder()
                                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                          "roster.RosterRpcService", "SetMyRosterFieldData"))
                                  .setSampledToLocalTracing(true)
                                  .setRequestMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // Fresh SetMyRosterFieldDataReq.
                                                  return new Roster.SetMyRosterFieldDataReq();
                                              }
                                          }))
                                  .setResponseMarshaller(NanoMarshallers.marshaller(
                                          new MessageFactory2() {
                                              @Override
                                              public MessageNano newInstance() {
                                                  // Fresh SetMyRosterFieldDataRsp.
                                                  return new Roster.SetMyRosterFieldDataRsp();
                                              }
                                          }))
                                  .build();
              }
          }
      }
      // Returns the SetMyRosterFieldData descriptor.
      return getSetMyRosterFieldDataMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/SetRemind", pairing SetRemindReq with SetRemindRsp.
   * This annotation is written through the imported RpcMethod name, which is the same annotation
   * as the fully qualified one.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetRemind",
      requestType = Roster.SetRemindReq.class,
      responseType = Roster.SetRemindRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetRemindReq,
      Roster.SetRemindRsp> getSetRemindMethod() {
    MethodDescriptor<Roster.SetRemindReq, Roster.SetRemindRsp> getSetRemindMethod;
    // Returns the cached descriptor without locking.
    if ((getSetRemindMethod = RosterRpcServiceGrpc.getSetRemindMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that waited on the lock sees the field already set here.
        if ((getSetRemindMethod = RosterRpcServiceGrpc.getSetRemindMethod) == null) {
          // Builds "roster.RosterRpcService/SetRemind". This getter and the rest of the file
          // obtain their marshallers from NanoMarshallers.create with MessageFactory2 factories.
          RosterRpcServiceGrpc.getSetRemindMethod = getSetRemindMethod =
              MethodDescriptor.<Roster.SetRemindReq, Roster.SetRemindRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetRemind"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New SetRemindReq per call.
                      return new Roster.SetRemindReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New SetRemindRsp per call.
                      return new Roster.SetRemindRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the SetRemind descriptor.
    return getSetRemindMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/SetRosterField", exchanging a SetRosterFieldReq for a
   * SetRosterFieldRsp.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetRosterField",
      requestType = Roster.SetRosterFieldReq.class,
      responseType = Roster.SetRosterFieldRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetRosterFieldReq,
      Roster.SetRosterFieldRsp> getSetRosterFieldMethod() {
    MethodDescriptor<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp> getSetRosterFieldMethod;
    // Lock-free once the descriptor has been built.
    if ((getSetRosterFieldMethod = RosterRpcServiceGrpc.getSetRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check under the class monitor.
        if ((getSetRosterFieldMethod = RosterRpcServiceGrpc.getSetRosterFieldMethod) == null) {
          // Full name "roster.RosterRpcService/SetRosterField", with marshallers from create.
          RosterRpcServiceGrpc.getSetRosterFieldMethod = getSetRosterFieldMethod =
              MethodDescriptor.<Roster.SetRosterFieldReq, Roster.SetRosterFieldRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetRosterField"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh SetRosterFieldReq.
                      return new Roster.SetRosterFieldReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh SetRosterFieldRsp.
                      return new Roster.SetRosterFieldRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the SetRosterField descriptor.
    return getSetRosterFieldMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/SetRosterFieldsSort", mapping SetRosterFieldsSortReq
   * to SetRosterFieldsSortRsp.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetRosterFieldsSort",
      requestType = Roster.SetRosterFieldsSortReq.class,
      responseType = Roster.SetRosterFieldsSortRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetRosterFieldsSortReq,
      Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod() {
    MethodDescriptor<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp> getSetRosterFieldsSortMethod;
    // Returns at once if the field is set.
    if ((getSetRosterFieldsSortMethod = RosterRpcServiceGrpc.getSetRosterFieldsSortMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only a null field under the lock triggers the build.
        if ((getSetRosterFieldsSortMethod = RosterRpcServiceGrpc.getSetRosterFieldsSortMethod) == null) {
          // Builds the descriptor named "roster.RosterRpcService/SetRosterFieldsSort".
          RosterRpcServiceGrpc.getSetRosterFieldsSortMethod = getSetRosterFieldsSortMethod =
              MethodDescriptor.<Roster.SetRosterFieldsSortReq, Roster.SetRosterFieldsSortRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetRosterFieldsSort"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New SetRosterFieldsSortReq each call.
                      return new Roster.SetRosterFieldsSortReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New SetRosterFieldsSortRsp each call.
                      return new Roster.SetRosterFieldsSortRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the SetRosterFieldsSort descriptor.
    return getSetRosterFieldsSortMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/SetStaffCareConfig", taking a SetStaffCareConfigReq
   * and returning a SetStaffCareConfigRsp.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/SetStaffCareConfig",
      requestType = Roster.SetStaffCareConfigReq.class,
      responseType = Roster.SetStaffCareConfigRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.SetStaffCareConfigReq,
      Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod() {
    MethodDescriptor<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp> getSetStaffCareConfigMethod;
    // The fast path needs no lock.
    if ((getSetStaffCareConfigMethod = RosterRpcServiceGrpc.getSetStaffCareConfigMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks after taking the lock so that only one copy is built.
        if ((getSetStaffCareConfigMethod = RosterRpcServiceGrpc.getSetStaffCareConfigMethod) == null) {
          // The name is "roster.RosterRpcService/SetStaffCareConfig".
          RosterRpcServiceGrpc.getSetStaffCareConfigMethod = getSetStaffCareConfigMethod =
              MethodDescriptor.<Roster.SetStaffCareConfigReq, Roster.SetStaffCareConfigRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "SetStaffCareConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh SetStaffCareConfigReq.
                      return new Roster.SetStaffCareConfigReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh SetStaffCareConfigRsp.
                      return new Roster.SetStaffCareConfigRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the SetStaffCareConfig descriptor.
    return getSetStaffCareConfigMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/StaffAppManager", with StaffAppManagerReq in and
   * StaffAppManagerRsp out.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/StaffAppManager",
      requestType = Roster.StaffAppManagerReq.class,
      responseType = Roster.StaffAppManagerRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.StaffAppManagerReq,
      Roster.StaffAppManagerRsp> getStaffAppManagerMethod() {
    MethodDescriptor<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp> getStaffAppManagerMethod;
    // Returns the cached descriptor when it exists.
    if ((getStaffAppManagerMethod = RosterRpcServiceGrpc.getStaffAppManagerMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second null test, made under the monitor.
        if ((getStaffAppManagerMethod = RosterRpcServiceGrpc.getStaffAppManagerMethod) == null) {
          // Builds "roster.RosterRpcService/StaffAppManager" with trace sampling.
          RosterRpcServiceGrpc.getStaffAppManagerMethod = getStaffAppManagerMethod =
              MethodDescriptor.<Roster.StaffAppManagerReq, Roster.StaffAppManagerRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "StaffAppManager"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New StaffAppManagerReq per call.
                      return new Roster.StaffAppManagerReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New StaffAppManagerRsp per call.
                      return new Roster.StaffAppManagerRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the StaffAppManager descriptor.
    return getStaffAppManagerMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/TransferUser", mapping TransferUserReq to
   * TransferUserRsp.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/TransferUser",
      requestType = Roster.TransferUserReq.class,
      responseType = Roster.TransferUserRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.TransferUserReq,
      Roster.TransferUserRsp> getTransferUserMethod() {
    MethodDescriptor<Roster.TransferUserReq, Roster.TransferUserRsp> getTransferUserMethod;
    // Returns without locking once the field is set.
    if ((getTransferUserMethod = RosterRpcServiceGrpc.getTransferUserMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The locked recheck avoids a duplicate build.
        if ((getTransferUserMethod = RosterRpcServiceGrpc.getTransferUserMethod) == null) {
          // Full name "roster.RosterRpcService/TransferUser".
          RosterRpcServiceGrpc.getTransferUserMethod = getTransferUserMethod =
              MethodDescriptor.<Roster.TransferUserReq, Roster.TransferUserRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "TransferUser"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh TransferUserReq.
                      return new Roster.TransferUserReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Fresh TransferUserRsp.
                      return new Roster.TransferUserRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the TransferUser descriptor.
    return getTransferUserMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/TryGetOwnAppRole". Its request is an EmptyReq and its
   * response is a GetOwnAppRoleRsp, whose name drops the "Try" of the call name.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/TryGetOwnAppRole",
      requestType = Roster.EmptyReq.class,
      responseType = Roster.GetOwnAppRoleRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.EmptyReq,
      Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod() {
    MethodDescriptor<Roster.EmptyReq, Roster.GetOwnAppRoleRsp> getTryGetOwnAppRoleMethod;
    // The fast path over the cached field.
    if ((getTryGetOwnAppRoleMethod = RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Second check under the class monitor.
        if ((getTryGetOwnAppRoleMethod = RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod) == null) {
          // Builds "roster.RosterRpcService/TryGetOwnAppRole" on a builder typed <EmptyReq,
          // GetOwnAppRoleRsp>.
          RosterRpcServiceGrpc.getTryGetOwnAppRoleMethod = getTryGetOwnAppRoleMethod =
              MethodDescriptor.<Roster.EmptyReq, Roster.GetOwnAppRoleRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "TryGetOwnAppRole"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // The request factory returns a new EmptyReq each time.
                      return new Roster.EmptyReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // The response factory returns a new GetOwnAppRoleRsp each time.
                      return new Roster.GetOwnAppRoleRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the TryGetOwnAppRole descriptor.
    return getTryGetOwnAppRoleMethod;
  }

  /**
   * Descriptor for "roster.RosterRpcService/UpdatePendingJoin", exchanging an UpdatePendingJoinReq
   * for an UpdatePendingJoinRsp; it is the last getter in the file.
   */
  @RpcMethod(
      fullMethodName = "roster.RosterRpcService/UpdatePendingJoin",
      requestType = Roster.UpdatePendingJoinReq.class,
      responseType = Roster.UpdatePendingJoinRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Roster.UpdatePendingJoinReq,
      Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod() {
    MethodDescriptor<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp> getUpdatePendingJoinMethod;
    // Returns at once when the descriptor is cached.
    if ((getUpdatePendingJoinMethod = RosterRpcServiceGrpc.getUpdatePendingJoinMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Rechecks under the lock, since the outer read happened without it.
        if ((getUpdatePendingJoinMethod = RosterRpcServiceGrpc.getUpdatePendingJoinMethod) == null) {
          // The name is "roster.RosterRpcService/UpdatePendingJoin", with trace sampling and
          // marshallers from NanoMarshallers.create.
          RosterRpcServiceGrpc.getUpdatePendingJoinMethod = getUpdatePendingJoinMethod =
              MethodDescriptor.<Roster.UpdatePendingJoinReq, Roster.UpdatePendingJoinRsp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "UpdatePendingJoin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New UpdatePendingJoinReq per call.
                      return new Roster.UpdatePendingJoinReq();
                    }
                  }))
              .setResponseMarshaller(
                  NanoMarshallers.create(new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // New UpdatePendingJoinRsp per call.
                      return new Roster.UpdatePendingJoinRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the UpdatePendingJoin descriptor, the same instance getServiceDescriptor registers.
    return getUpdatePendingJoinMethod;
  }
}
