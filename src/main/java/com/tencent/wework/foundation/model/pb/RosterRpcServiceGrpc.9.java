package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import unnamed.ServiceDescriptor;

/**
 * Holds the gRPC method descriptors for the "roster.RosterRpcService" service. Each descriptor is
 * built on first request and then reused for the life of the class. Every lazy getter, and the
 * service descriptor getter, locks on this class object.
 */
@GrpcGenerated
public final class RosterRpcServiceGrpc {

    /**
     * Each cached descriptor is volatile because the getters use double-checked locking. Without
     * volatile, a thread that skips the lock could see a non-null reference to a descriptor whose
     * fields are not fully written yet. Every field starts as null and is set at most once, under
     * the class lock.
     */
    private static volatile MethodDescriptor<Roster.AddNewPendingReq, Roster.AddNewPendingRsp> getAddNewPendingMethod;
    private static volatile MethodDescriptor<Roster.AddRosterFieldReq, Roster.AddRosterFieldRsp> getAddRosterFieldMethod;
    private static volatile MethodDescriptor<Roster.AddRosterGroupReq, Roster.AddRosterGroupRsp> getAddRosterGroupMethod;
    private static volatile MethodDescriptor<Roster.AddRosterStaffItemReq, Roster.AddRosterStaffItemRsp> getAddRosterStaffItemMethod;
    private static volatile MethodDescriptor<Roster.BatchGetRosterUserProfileReq, Roster.BatchGetRosterUserProfileRsp> getBatchGetRosterUserProfileMethod;
    private static volatile MethodDescriptor<Roster.BatchNotifyPendingJoinReq, Roster.NotifyPendingJoinRsp> getBatchNotifyPendingJoinMethod;
    private static volatile MethodDescriptor<Roster.CancelPendingJoinReq, Roster.CancelPendingJoinRsp> getCancelPendingJoinMethod;
    private static volatile MethodDescriptor<Roster.CancelTransferInfoReq, Roster.CancelTransferInfoRsp> getCancelTransferInfoMethod;
    private static volatile MethodDescriptor<Roster.ChangePassingJoinReq, Roster.ChangePassingJoinRsp> getChangePassingJoinMethod;
    private static volatile MethodDescriptor<Roster.ClickCreateSalaryReq, Roster.ClickCreateSalaryRsp> getClickCreateSalaryMethod;
    private static volatile MethodDescriptor<Roster.ConfirmAttendanceReq, Roster.ConfirmAttendanceRsp> getConfirmAttendanceMethod;
    private static volatile MethodDescriptor<Roster.ConfirmCheckinSyncReq, Roster.ConfirmCheckinSyncRsp> getConfirmCheckinSyncMethod;
    private static volatile MethodDescriptor<Roster.ConfirmHRCheckinImportReq, Roster.ConfirmHRCheckinImportRsp> getConfirmHRCheckinImportMethod;
    private static volatile MethodDescriptor<Roster.ConfirmPendingJoinReq, Roster.ConfirmPendingJoinRsp> getConfirmPendingJoinMethod;
    private static volatile MethodDescriptor<Roster.ConfirmSalarySlipReq, Roster.ConfirmSalarySlipRsp> getConfirmSalarySlipMethod;
    private static volatile MethodDescriptor<Roster.ConfirnRosterImportTaskReq, Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod;
    private static volatile MethodDescriptor<Roster.DeleteRosterImportingTaskReq, Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod;
    private static volatile MethodDescriptor<Roster.DisableRosterFieldReq, Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod;
    private static volatile MethodDescriptor<Roster.DisableRosterGroupReq, Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod;
    private static volatile MethodDescriptor<Roster.EnableHrAuthReq, Roster.EnableHrAuthRsp> getEnableHrAuthMethod;
    private static volatile MethodDescriptor<Roster.ExportHrFlowInfoReq, Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod;
    private static volatile MethodDescriptor<Roster.ExportRosterFileReq, Roster.ExportRosterFileRsp> getExportRosterFileMethod;
    private static volatile MethodDescriptor<Roster.GetAppRoleListReq, Roster.GetAppRoleListRsp> getGetAppRoleListMethod;
    private static volatile MethodDescriptor<Roster.GetApplyHrUrlReq, Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod;
    private static volatile MethodDescriptor<Roster.GetAttendanceConfirmFromReq, Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod;
    private static volatile MethodDescriptor<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod;
    private static volatile MethodDescriptor<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod;
    private static volatile MethodDescriptor<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod;
    private static volatile MethodDescriptor<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod;
    /**
     * Built lazily like the method descriptors and published through the same volatile
     * double-check. It stays null until getServiceDescriptor first completes.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Returns the unary descriptor for QueryRosterImportStatus, building it on the first call. The
     * name in the annotation must match the name passed to generateFullMethodName below, or
     * reflection over the annotation and the runtime descriptor will disagree.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/QueryRosterImportStatus",
            requestType = Roster.QueryRosterImportStatusReq.class,
            responseType = Roster.QueryRosterImportStatusRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Roster.QueryRosterImportStatusReq,
            Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod() {
        // The volatile field is read into this local so the fast path costs one volatile read. The
        // method then returns the local instead of reading the field again.
        MethodDescriptor<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp> getQueryRosterImportStatusMethod;
        // Fast path: once the descriptor exists, callers never take the lock.
        if ((getQueryRosterImportStatusMethod = RosterRpcServiceGrpc.getQueryRosterImportStatusMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                // Checked again under the lock because another thread may have built the
                // descriptor between the first check and acquiring the monitor. Dropping this
                // check would let two threads each build and publish a different instance.
                if ((getQueryRosterImportStatusMethod = RosterRpcServiceGrpc.getQueryRosterImportStatusMethod) == null) {
                    // The local is assigned together with the field so the return statement hands
                    // back exactly the instance that was published. The field is written only
                    // after build() has finished.
                    RosterRpcServiceGrpc.getQueryRosterImportStatusMethod = getQueryRosterImportStatusMethod =
                            io.grpc.MethodDescriptor.<Roster.QueryRosterImportStatusReq, Roster.QueryRosterImportStatusRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "QueryRosterImportStatus"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                // Returns a new, empty request message on every
                                                // call. Handing out one shared instance would let
                                                // separately parsed messages share state.
                                                @Override
                                                public MessageNano newInstance() {
                                                    return new Roster.QueryRosterImportStatusReq();
                                                }
                                            }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // The response factory must produce the response
                                                    // type named in the annotation. Returning the
                                                    // request type here would make responses parse into
                                                    // the wrong message.
                                                    return new Roster.QueryRosterImportStatusRsp();
                                                }
                                            }))
                                    .build();
                }
            }
        }
        // Never null here: either the fast path found the cached descriptor, or the locked branch
        // assigned the local.
        return getQueryRosterImportStatusMethod;
    }

    /**
     * Lazily built unary descriptor for QueryRosterImportingTaskId. It follows the same
     * double-checked pattern and the same class-wide lock as the other getters.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/QueryRosterImportingTaskId",
            requestType = Roster.QueryRosterImportingTaskIdReq.class,
            responseType = Roster.QueryRosterImportingTaskIdRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Roster.QueryRosterImportingTaskIdReq,
            Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod() {
        MethodDescriptor<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp> getQueryRosterImportingTaskIdMethod;
        if ((getQueryRosterImportingTaskIdMethod = RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getQueryRosterImportingTaskIdMethod = RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod) == null) {
                    // The full method name comes out as
                    // "roster.RosterRpcService/QueryRosterImportingTaskId". The service part and
                    // the method part are joined with a slash.
                    RosterRpcServiceGrpc.getQueryRosterImportingTaskIdMethod = getQueryRosterImportingTaskIdMethod =
                            io.grpc.MethodDescriptor.<Roster.QueryRosterImportingTaskIdReq, Roster.QueryRosterImportingTaskIdRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "QueryRosterImportingTaskId"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // A fresh request instance per call, so parsed
                                                    // requests do not share fields.
                                                    return new Roster.QueryRosterImportingTaskIdReq();
                                                }
                                            }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    return
                                                            new Roster.QueryRosterImportingTaskIdRsp();
                                                }
                                            }))
                                    .build();
                }
            }
        }
        // Returns the local copy rather than re-reading the volatile field.
        return getQueryRosterImportingTaskIdMethod;
    }

    /**
     * Lazily built unary descriptor for ResendMemberSalarySlip. Every call after the first returns
     * the same instance.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/ResendMemberSalarySlip",
            requestType = Roster.ResendMemberSalarySlipReq.class,
            responseType = Roster.ResendMemberSalarySlipRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Roster.ResendMemberSalarySlipReq,
            Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod() {
        MethodDescriptor<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp> getResendMemberSalarySlipMethod;
        if ((getResendMemberSalarySlipMethod = RosterRpcServiceGrpc.getResendMemberSalarySlipMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getResendMemberSalarySlipMethod = RosterRpcServiceGrpc.getResendMemberSalarySlipMethod) == null) {
                    // Published only after build() returns, so unlocked readers never see a
                    // half-built descriptor.
                    RosterRpcServiceGrpc.getResendMemberSalarySlipMethod = getResendMemberSalarySlipMethod =
                            io.grpc.MethodDescriptor.<Roster.ResendMemberSalarySlipReq, Roster.ResendMemberSalarySlipRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "ResendMemberSalarySlip"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    return new Roster.ResendMemberSalarySlipReq();
                                                }
                                            }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // Response messages are created fresh here as well.
                                                    // Request and response use different message types
                                                    // for this method.
                                                    return new Roster.ResendMemberSalarySlipRsp();
                                                }
                                            }))
                                    .build();
                }
            }
        }
        return getResendMemberSalarySlipMethod;
    }

    /**
     * Lazily built unary descriptor for RevokeMemberSalarySlip. Its full method name is
     * "roster.RosterRpcService/RevokeMemberSalarySlip".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/RevokeMemberSalarySlip",
            requestType = Roster.RevokeMemberSalarySlipReq.class,
            responseType = Roster.RevokeMemberSalarySlipRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Roster.RevokeMemberSalarySlipReq,
            Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod() {
        MethodDescriptor<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp> getRevokeMemberSalarySlipMethod;
        if ((getRevokeMemberSalarySlipMethod = RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getRevokeMemberSalarySlipMethod = RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod) == null) {
                    // Assigned once under the class lock. Later callers take the unlocked fast
                    // path.
                    RosterRpcServiceGrpc.getRevokeMemberSalarySlipMethod = getRevokeMemberSalarySlipMethod =
                            io.grpc.MethodDescriptor.<Roster.RevokeMemberSalarySlipReq, Roster.RevokeMemberSalarySlipRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "RevokeMemberSalarySlip"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    return new Roster.RevokeMemberSalarySlipReq();
                                                }
                                            }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    return new Roster.RevokeMemberSalarySlipRsp();
                                                }
                                            }))
                                    .build();
                }
            }
        }
        // Same instance on every call after the first.
        return getRevokeMemberSalarySlipMethod;
    }

    /**
     * Builds the service descriptor once, listing every RPC of "roster.RosterRpcService". It uses
     * the same volatile double-checked locking as the method getters.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        // Read once into a local so the common path does a single volatile read.
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            // The method getters called below lock on this same class object while this block
            // already holds it. Java intrinsic locks are reentrant, so this nesting cannot
            // deadlock a single thread. Moving any of those getters to a different lock would
            // change that.
            synchronized (RosterRpcServiceGrpc.class) {
                // Re-read under the lock because another thread may have finished building between
                // the first check and entering the monitor.
                result = serviceDescriptor;
                if (result == null) {
                    // This service name is the prefix of every method's full name. For example,
                    // "roster.RosterRpcService" combined with "QueryRosterImportStatus" gives
                    // "roster.RosterRpcService/QueryRosterImportStatus".
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder("roster.RosterRpcService");
                    // Each addMethod call forces that method's descriptor to be built if it is not
                    // cached yet. The first service-descriptor build can therefore create many
                    // descriptors in one go. Each method appears exactly once in this list.
                    builder.addMethod(getGetRosterSummaryMethod());
                    builder.addMethod(getPageGetRosterListMethod());
                    builder.addMethod(getGetRosterFilterEnumMethod());
                    builder.addMethod(getGetMyRosterFieldDataMethod());
                    builder.addMethod(getGetRosterFieldsMethod());
                    builder.addMethod(getSetMyRosterFieldDataMethod());
                    builder.addMethod(getGetImportRosterUrlMethod());
                    builder.addMethod(getImportRosterMethod());
                    builder.addMethod(getQueryRosterImportStatusMethod());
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
                    builder.addMethod(getAddNewPendingMethod());
                    builder.addMethod(getGetPendingJoinMethod());
                    builder.addMethod(getConfirmPendingJoinMethod());
                    builder.addMethod(getUpdatePendingJoinMethod());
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
                    builder.addMethod(getSetKVCacheMethod());
                    builder.addMethod(getGetKVCacheMethod());
                    builder.addMethod(getTransferUserMethod());
                    builder.addMethod(getNotifyFillStaffInfoMethod());
                    builder.addMethod(getStaffAppManagerMethod());
                    builder.addMethod(getGetAppRoleListMethod());
                    builder.addMethod(getOperAppRoleMethod());
                    builder.addMethod(getGetApplyHrUrlMethod());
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
                    builder.addMethod(getOperApprovalSignatureInfoMethod());
                    builder.addMethod(getGetStaffCareSummaryMethod());
                    builder.addMethod(getGetStaffCareConfigMethod());
                    builder.addMethod(getSetStaffCareConfigMethod());
                    builder.addMethod(getGetHrStatisticsMethod());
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
                    builder.addMethod(getClickCreateSalaryMethod());
                    // The field and the local are assigned together, so this call and later calls
                    // return the same instance. The field is written only after build() completes.
                    serviceDescriptor = result = builder.build();
                }
            }
        }
        // Non-null on every path: either it was cached already, or it was just built under the
        // lock.
        return result;
    }

    /**
     * SetKVCache uses Roster.KVCache as both the request and the response type, so both
     * marshallers produce the same message class.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/SetKVCache",
            requestType = Roster.KVCache.class,
            responseType = Roster.KVCache.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Roster.KVCache,
            Roster.KVCache> getSetKVCacheMethod() {
        MethodDescriptor<Roster.KVCache, Roster.KVCache> getSetKVCacheMethod;
        if ((getSetKVCacheMethod = RosterRpcServiceGrpc.getSetKVCacheMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getSetKVCacheMethod = RosterRpcServiceGrpc.getSetKVCacheMethod) == null) {
                    // Built and published once under the class lock, like every other descriptor
                    // here.
                    RosterRpcServiceGrpc.getSetKVCacheMethod = getSetKVCacheMethod =
                            io.grpc.MethodDescriptor.<Roster.KVCache, Roster.KVCache>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "SetKVCache"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // Creates a new KVCache each time, so a parsed
                                                    // request is never the same object as a parsed
                                                    // response.
                                                    return new Roster.KVCache();
                                                }
                                            }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // A separate factory from the request side, even
                                                    // though it returns the same type. Each side
                                                    // therefore gets its own instance.
                                                    return new Roster.KVCache();
                                                }
                                            }))
                                    .build();
                }
            }
        }
        return getSetKVCacheMethod;
    }

    /**
     * Lazily built unary descriptor for SetMyRosterFieldData. The name in the annotation and the
     * name passed to generateFullMethodName must stay identical.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/SetMyRosterFieldData",
            requestType = Roster.SetMyRosterFieldDataReq.class,
            responseType = Roster.SetMyRosterFieldDataRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Roster.SetMyRosterFieldDataReq,
            Roster.SetMyRosterFieldDataRsp> getSetMyRosterFieldDataMethod() {
        MethodDescriptor<Roster.SetMyRosterFieldDataReq, Roster.SetMyRosterFieldDataRsp> getSetMyRosterFieldDataMethod;
        if ((getSetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getSetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod) == null) {
                    // Chained assignment: the descriptor is built once, stored in the static
                    // field, and kept in the local for the return.
                    RosterRpcServiceGrpc.getSetMyRosterFieldDataMethod = getSetMyRosterFieldDataMethod =
                            io.grpc.MethodDescriptor.<Roster.SetMyRosterFieldDataReq, Roster.SetMyRosterFieldDataRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "SetMyRosterFieldData"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // A fresh request message per call.
                                                    return new Roster.SetMyRosterFieldDataReq();
                                                }
                                            }))
                                    .setResponseMarshaller(NanoMarshallers.marshaller(
                                            new MessageFactory2() {
                                                @Override
                                                public MessageNano newInstance() {
                                                    // A fresh response message per call.
                                                    return new Roster.SetMyRosterFieldDataRsp();
                                                }
                                            }))
                                    .build();
                }
            }
        }
        // Returns the local, which always holds the published descriptor at this point.
        return getSetMyRosterFieldDataMethod;
    }
}
