package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor for each of the twelve RPCs of roster.RosterRpcService,
 * each built at most once per class load.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

  /**
   * Volatile so that a thread reading a non-null value outside the lock also sees the fully built
   * descriptor. Without it, the unlocked first check could see a reference whose fields are not
   * yet visible. The field stays null until the first call to getImportRosterMethod and is never
   * reset.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq,
      com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp> getImportRosterMethod;

  /**
   * These values repeat the builder's settings. If the name, the message types or the UNARY kind
   * change in the builder, change them here as well so the two agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ImportRoster",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq,
      com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp> getImportRosterMethod() {
    // A local copy means the usual path after initialization reads the volatile field only once
    // and returns that same reference.
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ImportRosterReq, com.tencent.wework.foundation.model.pb.Roster.ImportRosterRsp> getImportRosterMethod;
    // Unlocked check: once the field is set, calls return without taking the class lock.
    if ((getImportRosterMethod = RosterRpcServiceGrpc.getImportRosterMethod) == null) {
      // Every getter in this class locks the same class object, so one descriptor being built
      // briefly blocks the first calls to all the others.
      synchronized (RosterRpcServiceGrpc.class) {
        // This second check runs under the lock. A thread that waited here while another thread
        // built the descriptor must reuse that instance instead of building and publishing a
        // second one.
        if ((getImportRosterMethod = RosterRpcServiceGrpc.getImportRosterMethod) == null) {
          // The builder is a raw type, so the compiler does not check that the marshallers below
          // produce the Req and Rsp types in the return signature. Pairing the wrong factory still
          // compiles and fails only at runtime, when a caller casts the parsed message.
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The field is assigned only after build() returns, so it never holds a partly
          // configured descriptor. generateFullMethodName joins service and method with a slash,
          // giving roster.RosterRpcService/ImportRoster, which must equal fullMethodName in the
          // annotation. Each descriptor here is flagged idempotent, and anything reading
          // isIdempotent() will see that.
          RosterRpcServiceGrpc.getImportRosterMethod = getImportRosterMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ImportRoster"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Returns a new empty message on every call, so no instance is shared between
                    // calls. It must be the request type, because the MessageNano return type
                    // hides a mismatch from the compiler.
                    @Override
                    public MessageNano newInstance() { return new Roster.ImportRosterReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    // Must return the response type in the method signature; the compiler will not
                    // catch a request type here.
                    @Override
                    public MessageNano newInstance() { return new Roster.ImportRosterRsp(); }
                  }))
              .build();
        }
      }
    }
    // Never returns null: either an earlier call published the descriptor, or this call built it,
    // or build() threw.
    return getImportRosterMethod;
  }

  /**
   * Set once by getModTransferInfoMethod under the class lock; it follows the same volatile rules
   * as the ImportRoster field.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp> getModTransferInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModTransferInfo",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp> getModTransferInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoReq, com.tencent.wework.foundation.model.pb.Roster.ModTransferInfoRsp> getModTransferInfoMethod;
    if ((getModTransferInfoMethod = RosterRpcServiceGrpc.getModTransferInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getModTransferInfoMethod = RosterRpcServiceGrpc.getModTransferInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/ModTransferInfo; it must stay equal to
          // fullMethodName in the annotation.
          RosterRpcServiceGrpc.getModTransferInfoMethod = getModTransferInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModTransferInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModTransferInfoReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModTransferInfoRsp(); }
                  }))
              .build();
        }
      }
    }
    return getModTransferInfoMethod;
  }

  /**
   * Set once by getModifyRosterFieldMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp> getModifyRosterFieldMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModifyRosterField",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp> getModifyRosterFieldMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldReq, com.tencent.wework.foundation.model.pb.Roster.ModifyRosterFieldRsp> getModifyRosterFieldMethod;
    if ((getModifyRosterFieldMethod = RosterRpcServiceGrpc.getModifyRosterFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getModifyRosterFieldMethod = RosterRpcServiceGrpc.getModifyRosterFieldMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/ModifyRosterField; request and response factories
          // must stay ModifyRosterFieldReq and ModifyRosterFieldRsp.
          RosterRpcServiceGrpc.getModifyRosterFieldMethod = getModifyRosterFieldMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModifyRosterField"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterFieldReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterFieldRsp(); }
                  }))
              .build();
        }
      }
    }
    return getModifyRosterFieldMethod;
  }

  /**
   * Set once by getModifyRosterGroupMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp> getModifyRosterGroupMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModifyRosterGroup",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp> getModifyRosterGroupMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupReq, com.tencent.wework.foundation.model.pb.Roster.ModifyRosterGroupRsp> getModifyRosterGroupMethod;
    if ((getModifyRosterGroupMethod = RosterRpcServiceGrpc.getModifyRosterGroupMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getModifyRosterGroupMethod = RosterRpcServiceGrpc.getModifyRosterGroupMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/ModifyRosterGroup; it must match the annotation's
          // fullMethodName.
          RosterRpcServiceGrpc.getModifyRosterGroupMethod = getModifyRosterGroupMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModifyRosterGroup"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterGroupReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterGroupRsp(); }
                  }))
              .build();
        }
      }
    }
    return getModifyRosterGroupMethod;
  }

  /**
   * Set once by getModifyRosterUserProfileMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp> getModifyRosterUserProfileMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/ModifyRosterUserProfile",
      requestType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq,
      com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp> getModifyRosterUserProfileMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileReq, com.tencent.wework.foundation.model.pb.Roster.ModifyRosterUserProfileRsp> getModifyRosterUserProfileMethod;
    if ((getModifyRosterUserProfileMethod = RosterRpcServiceGrpc.getModifyRosterUserProfileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getModifyRosterUserProfileMethod = RosterRpcServiceGrpc.getModifyRosterUserProfileMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/ModifyRosterUserProfile; both factories must match
          // the generic types in the signature.
          RosterRpcServiceGrpc.getModifyRosterUserProfileMethod = getModifyRosterUserProfileMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "ModifyRosterUserProfile"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterUserProfileReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.ModifyRosterUserProfileRsp(); }
                  }))
              .build();
        }
      }
    }
    return getModifyRosterUserProfileMethod;
  }

  /**
   * Set once by getNotifyFillStaffInfoMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp> getNotifyFillStaffInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/NotifyFillStaffInfo",
      requestType = com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp> getNotifyFillStaffInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoReq, com.tencent.wework.foundation.model.pb.Roster.NotifyFillStaffInfoRsp> getNotifyFillStaffInfoMethod;
    if ((getNotifyFillStaffInfoMethod = RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getNotifyFillStaffInfoMethod = RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/NotifyFillStaffInfo; it must match the annotation's
          // fullMethodName.
          RosterRpcServiceGrpc.getNotifyFillStaffInfoMethod = getNotifyFillStaffInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "NotifyFillStaffInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.NotifyFillStaffInfoReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.NotifyFillStaffInfoRsp(); }
                  }))
              .build();
        }
      }
    }
    return getNotifyFillStaffInfoMethod;
  }

  /**
   * Set once by getOperAppRoleMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq,
      com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp> getOperAppRoleMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperAppRole",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq,
      com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp> getOperAppRoleMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperAppRoleReq, com.tencent.wework.foundation.model.pb.Roster.OperAppRoleRsp> getOperAppRoleMethod;
    if ((getOperAppRoleMethod = RosterRpcServiceGrpc.getOperAppRoleMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getOperAppRoleMethod = RosterRpcServiceGrpc.getOperAppRoleMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/OperAppRole; request and response factories must
          // stay OperAppRoleReq and OperAppRoleRsp.
          RosterRpcServiceGrpc.getOperAppRoleMethod = getOperAppRoleMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperAppRole"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperAppRoleReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperAppRoleRsp(); }
                  }))
              .build();
        }
      }
    }
    return getOperAppRoleMethod;
  }

  /**
   * Set once by getOperApprovalSignatureInfoMethod; the field follows the wire name, not the
   * message class names.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp> getOperApprovalSignatureInfoMethod;

  /**
   * The wire name is OperApprovalSignatureInfo, while the message classes are OperSignatureInfoReq
   * and OperSignatureInfoRsp. Only the name string reaches the server, so renaming the classes
   * leaves calls routed the same. Changing this string, or the one passed to
   * generateFullMethodName below, routes the calls to a different method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperApprovalSignatureInfo",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp> getOperApprovalSignatureInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoReq, com.tencent.wework.foundation.model.pb.Roster.OperSignatureInfoRsp> getOperApprovalSignatureInfoMethod;
    if ((getOperApprovalSignatureInfoMethod = RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getOperApprovalSignatureInfoMethod = RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The factories below build OperSignatureInfoReq and OperSignatureInfoRsp, which are the
          // types the annotation declares for this method.
          RosterRpcServiceGrpc.getOperApprovalSignatureInfoMethod = getOperApprovalSignatureInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperApprovalSignatureInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSignatureInfoReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSignatureInfoRsp(); }
                  }))
              .build();
        }
      }
    }
    return getOperApprovalSignatureInfoMethod;
  }

  /**
   * Set once by getOperCheckinAttendanceFormMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp> getOperCheckinAttendanceFormMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperCheckinAttendanceForm",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp> getOperCheckinAttendanceFormMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormReq, com.tencent.wework.foundation.model.pb.Roster.OperCheckinAttendanceFormRsp> getOperCheckinAttendanceFormMethod;
    if ((getOperCheckinAttendanceFormMethod = RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getOperCheckinAttendanceFormMethod = RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/OperCheckinAttendanceForm; it must match the
          // annotation's fullMethodName.
          RosterRpcServiceGrpc.getOperCheckinAttendanceFormMethod = getOperCheckinAttendanceFormMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperCheckinAttendanceForm"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperCheckinAttendanceFormReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperCheckinAttendanceFormRsp(); }
                  }))
              .build();
        }
      }
    }
    return getOperCheckinAttendanceFormMethod;
  }

  /**
   * Set once by getOperRetiredMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq,
      com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp> getOperRetiredMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperRetired",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq,
      com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp> getOperRetiredMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperRetiredReq, com.tencent.wework.foundation.model.pb.Roster.OperRetiredRsp> getOperRetiredMethod;
    if ((getOperRetiredMethod = RosterRpcServiceGrpc.getOperRetiredMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getOperRetiredMethod = RosterRpcServiceGrpc.getOperRetiredMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/OperRetired; request and response factories must
          // stay OperRetiredReq and OperRetiredRsp.
          RosterRpcServiceGrpc.getOperRetiredMethod = getOperRetiredMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperRetired"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperRetiredReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperRetiredRsp(); }
                  }))
              .build();
        }
      }
    }
    return getOperRetiredMethod;
  }

  /**
   * Set once by getOperSalarySlipFormMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp> getOperSalarySlipFormMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/OperSalarySlipForm",
      requestType = com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq,
      com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp> getOperSalarySlipFormMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormReq, com.tencent.wework.foundation.model.pb.Roster.OperSalarySlipFormRsp> getOperSalarySlipFormMethod;
    if ((getOperSalarySlipFormMethod = RosterRpcServiceGrpc.getOperSalarySlipFormMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getOperSalarySlipFormMethod = RosterRpcServiceGrpc.getOperSalarySlipFormMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/OperSalarySlipForm; it must match the annotation's
          // fullMethodName.
          RosterRpcServiceGrpc.getOperSalarySlipFormMethod = getOperSalarySlipFormMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "OperSalarySlipForm"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSalarySlipFormReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.OperSalarySlipFormRsp(); }
                  }))
              .build();
        }
      }
    }
    return getOperSalarySlipFormMethod;
  }

  /**
   * Set once by getPageGetFormMemberDetailMethod under the class lock, and never cleared.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp> getPageGetFormMemberDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetFormMemberDetail",
      requestType = com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq.class,
      responseType = com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq,
      com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp> getPageGetFormMemberDetailMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailReq, com.tencent.wework.foundation.model.pb.Roster.PageGetFormMemberDetailRsp> getPageGetFormMemberDetailMethod;
    if ((getPageGetFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // Wire name roster.RosterRpcService/PageGetFormMemberDetail; the call is unary, with one
          // request and one response.
          RosterRpcServiceGrpc.getPageGetFormMemberDetailMethod = getPageGetFormMemberDetailMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "roster.RosterRpcService", "PageGetFormMemberDetail"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.PageGetFormMemberDetailReq(); }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() { return new Roster.PageGetFormMemberDetailRsp(); }
                  }))
              .build();
        }
      }
    }
    return getPageGetFormMemberDetailMethod;
  }

}
