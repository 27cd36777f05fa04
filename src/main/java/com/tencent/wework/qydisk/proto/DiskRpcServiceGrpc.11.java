package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import io.grpc.stub.annotations.GrpcGenerated;

import unnamed.MessageFactory;
import unnamed.NanoMarshallers;

/**
 * Holds one descriptor per call of the service "qydisk.DiskRpcService". Each descriptor is built
 * on the first request for it and cached in a static volatile field, so every later lookup returns
 * the same instance. All calls are unary: one request message in, one response message out.
 */
@GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * Stays null until the first call to its getter. The field is volatile so that a thread reading
   * a non-null value also sees every write made while building it. A plain field could expose a
   * partly set-up descriptor to the unlocked check.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
          com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsFlutterListEnabledMethod;

  /**
   * The annotation repeats what the builder below sets: the full name, the request and response
   * classes, and UNARY. Change both together, or readers of the annotation will disagree with the
   * descriptor actually used.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsFlutterListEnabled",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsFlutterListEnabledMethod() {
    // A local copy, so the fast path reads the volatile field only once and returns exactly the
    // value it tested against null.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsFlutterListEnabledMethod;
    // The unlocked check is the fast path. Once the descriptor exists, later callers return it
    // without ever taking the class lock.
    if ((getIsFlutterListEnabledMethod = DiskRpcServiceGrpc.getIsFlutterListEnabledMethod) == null) {
      // Every getter in this class locks the same class object. First-time builds of different
      // descriptors therefore wait on each other, though each happens only once.
      synchronized (DiskRpcServiceGrpc.class) {
        // Recheck under the lock, since another thread may have built the descriptor while this
        // one waited. Without it, two threads could each build a distinct descriptor, and the
        // later one would overwrite the field after the earlier one was already handed out.
        if ((getIsFlutterListEnabledMethod = DiskRpcServiceGrpc.getIsFlutterListEnabledMethod) == null) {
          // Assigns the field and the local in one expression. The field publishes the descriptor
          // to other threads, and the local is what this call returns. generateFullMethodName
          // joins service and method with '/', so "qydisk.DiskRpcService" and
          // "IsFlutterListEnabled" give "qydisk.DiskRpcService/IsFlutterListEnabled". That string
          // must equal the annotation's fullMethodName above. The request is Empty, so the call
          // carries no arguments. Each newInstance call returns a new message, so no message
          // object is shared between calls.
          DiskRpcServiceGrpc.getIsFlutterListEnabledMethod = getIsFlutterListEnabledMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "IsFlutterListEnabled"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.BoolValue(); } }))
              .build();
        }
      }
    }
    // Never null here: either the fast path saw a built value, or this thread or another one built
    // it under the lock.
    return getIsFlutterListEnabledMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
          com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsTxDocVidMethod;

  /**
   * <pre>
   // 是否腾讯文档vid
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsTxDocVid",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsTxDocVidMethod() {
    // Same lazy-build pattern as the other getters, with an IntValue request and a BoolValue
    // response.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsTxDocVidMethod;
    if ((getIsTxDocVidMethod = DiskRpcServiceGrpc.getIsTxDocVidMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsTxDocVidMethod = DiskRpcServiceGrpc.getIsTxDocVidMethod) == null) {
          // Builds "qydisk.DiskRpcService/IsTxDocVid". The request factory must create IntValue
          // and the response factory BoolValue, matching the types declared in the annotation.
          DiskRpcServiceGrpc.getIsTxDocVidMethod = getIsTxDocVidMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "IsTxDocVid"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.IntValue(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.BoolValue(); } }))
              .build();
        }
      }
    }
    return getIsTxDocVidMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
          com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsWorkBranchQyDiskEnableMethod;

  /**
   * <pre>
   // 判断应用分支是否开启微盘
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/IsWorkBranchQyDiskEnable",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsWorkBranchQyDiskEnableMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getIsWorkBranchQyDiskEnableMethod;
    if ((getIsWorkBranchQyDiskEnableMethod = DiskRpcServiceGrpc.getIsWorkBranchQyDiskEnableMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getIsWorkBranchQyDiskEnableMethod = DiskRpcServiceGrpc.getIsWorkBranchQyDiskEnableMethod) == null) {
          // Builds "qydisk.DiskRpcService/IsWorkBranchQyDiskEnable". An Empty request carries no
          // arguments, so the whole answer is the single BoolValue.
          DiskRpcServiceGrpc.getIsWorkBranchQyDiskEnableMethod = getIsWorkBranchQyDiskEnableMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "IsWorkBranchQyDiskEnable"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.BoolValue(); } }))
              .build();
        }
      }
    }
    return getIsWorkBranchQyDiskEnableMethod;
  }

  /**
   * The request type comes from RpcDiskProto, while the response type comes from QyDiskProto. The
   * factories in the builder must follow that split.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp> getManageSpaceMemberMethod;

  /**
   * <pre>
   // 管理空间成员
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ManageSpaceMember",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp> getManageSpaceMemberMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp> getManageSpaceMemberMethod;
    if ((getManageSpaceMemberMethod = DiskRpcServiceGrpc.getManageSpaceMemberMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getManageSpaceMemberMethod = DiskRpcServiceGrpc.getManageSpaceMemberMethod) == null) {
          // The response factory creates QyDiskProto.SpaceAuthRsp, not an RpcDiskProto type, to
          // match the declared response type.
          DiskRpcServiceGrpc.getManageSpaceMemberMethod = getManageSpaceMemberMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.ManageSpaceMemberReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ManageSpaceMember"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.ManageSpaceMemberReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SpaceAuthRsp(); } }))
              .build();
        }
      }
    }
    return getManageSpaceMemberMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp> getManageSpaceMethod;

  /**
   * <pre>
   // 管理空间
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ManageSpace",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp> getManageSpaceMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp> getManageSpaceMethod;
    if ((getManageSpaceMethod = DiskRpcServiceGrpc.getManageSpaceMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getManageSpaceMethod = DiskRpcServiceGrpc.getManageSpaceMethod) == null) {
          // Request and response both come from QyDiskProto here, unlike most calls in this class.
          DiskRpcServiceGrpc.getManageSpaceMethod = getManageSpaceMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrReq, com.tencent.wework.qydisk.proto.QyDiskProto.SpaceMgrRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ManageSpace"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SpaceMgrReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SpaceMgrRsp(); } }))
              .build();
        }
      }
    }
    return getManageSpaceMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp> getModifyFileAuthOpMethod;

  /**
   * <pre>
   // 修改文件的权限
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ModifyFileAuthOp",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp> getModifyFileAuthOpMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp> getModifyFileAuthOpMethod;
    if ((getModifyFileAuthOpMethod = DiskRpcServiceGrpc.getModifyFileAuthOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getModifyFileAuthOpMethod = DiskRpcServiceGrpc.getModifyFileAuthOpMethod) == null) {
          // Builds "qydisk.DiskRpcService/ModifyFileAuthOp". The method part of the name ends in
          // "Op" even though the request and response types do not, so the string cannot be
          // derived from the type names.
          DiskRpcServiceGrpc.getModifyFileAuthOpMethod = getModifyFileAuthOpMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.ModifyFileAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ModifyFileAuthOp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.ModifyFileAuthReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.ModifyFileAuthRsp(); } }))
              .build();
        }
      }
    }
    return getModifyFileAuthOpMethod;
  }

  /**
   * The response type is SharePageMgrRsp, named differently from the ModifySharePackageReq
   * request. The response factory at the build step must create that exact class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq,
          com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp> getModifySharePackageMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ModifySharePackage",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp> getModifySharePackageMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq, com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp> getModifySharePackageMethod;
    if ((getModifySharePackageMethod = DiskRpcServiceGrpc.getModifySharePackageMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getModifySharePackageMethod = DiskRpcServiceGrpc.getModifySharePackageMethod) == null) {
          DiskRpcServiceGrpc.getModifySharePackageMethod = getModifySharePackageMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.ModifySharePackageReq, com.tencent.wework.qydisk.proto.QyDiskProto.SharePageMgrRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "ModifySharePackage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.ModifySharePackageReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new QyDiskProto.SharePageMgrRsp(); } }))
              .build();
        }
      }
    }
    return getModifySharePackageMethod;
  }

  /**
   * The response is Empty. The caller learns only whether the call completed, through the call's
   * status, with no data returned.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getMoveFileListMethod;

  /**
   * <pre>
   // 移动文件列表
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/MoveFileList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getMoveFileListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getMoveFileListMethod;
    if ((getMoveFileListMethod = DiskRpcServiceGrpc.getMoveFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getMoveFileListMethod = DiskRpcServiceGrpc.getMoveFileListMethod) == null) {
          DiskRpcServiceGrpc.getMoveFileListMethod = getMoveFileListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.MoveFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "MoveFileList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.MoveFileReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getMoveFileListMethod;
  }

  /**
   * Another call with an Empty response. Only the OssLogReq request carries data.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOfflineOssLogMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OfflineOssLog",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOfflineOssLogMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOfflineOssLogMethod;
    if ((getOfflineOssLogMethod = DiskRpcServiceGrpc.getOfflineOssLogMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOfflineOssLogMethod = DiskRpcServiceGrpc.getOfflineOssLogMethod) == null) {
          DiskRpcServiceGrpc.getOfflineOssLogMethod = getOfflineOssLogMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.OssLogReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OfflineOssLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.OssLogReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getOfflineOssLogMethod;
  }

  /**
   * Empty in both directions. Neither side sends data, so making the call is the only signal.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOnWikiListUpdatedRpcMethod;

  /**
   * <pre>
   // 知识页列表更新
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OnWikiListUpdatedRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOnWikiListUpdatedRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOnWikiListUpdatedRpcMethod;
    if ((getOnWikiListUpdatedRpcMethod = DiskRpcServiceGrpc.getOnWikiListUpdatedRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOnWikiListUpdatedRpcMethod = DiskRpcServiceGrpc.getOnWikiListUpdatedRpcMethod) == null) {
          DiskRpcServiceGrpc.getOnWikiListUpdatedRpcMethod = getOnWikiListUpdatedRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OnWikiListUpdatedRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getOnWikiListUpdatedRpcMethod;
  }

  /**
   * The request describes a status, yet the response is Empty. Any result has to be read elsewhere
   * or inferred from the call's status.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOpenFileShareExternalMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OpenFileShareExternal",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOpenFileShareExternalMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty> getOpenFileShareExternalMethod;
    if ((getOpenFileShareExternalMethod = DiskRpcServiceGrpc.getOpenFileShareExternalMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOpenFileShareExternalMethod = DiskRpcServiceGrpc.getOpenFileShareExternalMethod) == null) {
          DiskRpcServiceGrpc.getOpenFileShareExternalMethod = getOpenFileShareExternalMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.FileShareExternalStatusReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OpenFileShareExternal"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.FileShareExternalStatusReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.Empty(); } }))
              .build();
        }
      }
    }
    return getOpenFileShareExternalMethod;
  }

  /**
   * The only call here whose response is a FileItemValue. The response factory at the build step
   * must create that class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq,
          com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue> getOperateFileMethod;

  /**
   * <pre>
   // 操作单文件
   * </pre>
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/OperateFile",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue> getOperateFileMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue> getOperateFileMethod;
    if ((getOperateFileMethod = DiskRpcServiceGrpc.getOperateFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getOperateFileMethod = DiskRpcServiceGrpc.getOperateFileMethod) == null) {
          // Builds "qydisk.DiskRpcService/OperateFile". Renaming the method in either the
          // annotation or this string alone would make the two disagree.
          DiskRpcServiceGrpc.getOperateFileMethod = getOperateFileMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.OperateFileReq, com.tencent.wework.qydisk.proto.RpcDiskProto.FileItemValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "OperateFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.OperateFileReq(); } }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory() { @Override public MessageNano newInstance() { return new RpcDiskProto.FileItemValue(); } }))
              .build();
        }
      }
    }
    return getOperateFileMethod;
  }

}
