package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built method descriptor per RPC of "tcntdoc.DocRpcService". All ten calls are
 * unary, and every message is a protobuf nano type sent through NanoMarshallers. Only static
 * members exist, so each descriptor is shared by the whole process once built.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DocRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod;

  /**
   * The annotation and the builder below each state the method name, message types and call kind.
   * Nothing ties the two together, so editing one without the other leaves them disagreeing.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DisableDocOfflinePacketRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod() {
    // The static field is read once into this local. Once the descriptor exists, the common path
    // costs one volatile read and no lock.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDisableDocOfflinePacketRpcMethod;
    if ((getDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod) == null) {
      // Locking on the class object means the getters all share one lock, but a thread only
      // reaches it while a descriptor is still null. After that, each getter returns without
      // locking.
      synchronized (DocRpcServiceGrpc.class) {
        // Second check under the lock. A thread that waited here while another thread built the
        // descriptor must reuse that one rather than build a second. That keeps every caller on
        // the same descriptor object.
        if ((getDisableDocOfflinePacketRpcMethod = DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod) == null) {
          // The chained assignment stores into both the volatile field and the local. The volatile
          // write is what publishes the finished descriptor to other threads. Without volatile,
          // another thread could see the reference before the object's fields are visible. The
          // name built below is "tcntdoc.DocRpcService" + "/" + "DisableDocOfflinePacketRpc", the
          // same string as the annotation. The service part must stay exactly
          // "tcntdoc.DocRpcService" for every method here.
          DocRpcServiceGrpc.getDisableDocOfflinePacketRpcMethod = getDisableDocOfflinePacketRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DisableDocOfflinePacketRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Returns a new empty message on every call, so no two callers are handed the
                    // same object.
                    @Override
                    public MessageNano newInstance() {
                      // The object built here must be the request type named in the descriptor's
                      // generics. The method is declared to return only MessageNano, so a wrong
                      // class still compiles and fails only when a message passes through the
                      // marshaller.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.DocOfflinePacketReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Must match the response generic type; the declared return type of
                      // MessageNano hides any mismatch from the compiler.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, which saves a second volatile read. On
    // every path the local is non-null here.
    return getDisableDocOfflinePacketRpcMethod;
  }

  /**
   * DocOssLog takes a request from the osslog proto package but shares RpcWedoc.Empty as its
   * response. A message's Java package has no bearing on the service path.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDocOssLogMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocOssLog",
      requestType = com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDocOssLogMethod() {
    // Same double-checked lazy initialization as getDisableDocOfflinePacketRpcMethod: one volatile
    // read into a local, then a re-check under the class lock.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDocOssLogMethod;
    if ((getDocOssLogMethod = DocRpcServiceGrpc.getDocOssLogMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocOssLogMethod = DocRpcServiceGrpc.getDocOssLogMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocOssLog".
          DocRpcServiceGrpc.getDocOssLogMethod = getDocOssLogMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocOssLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Must stay WedocOssLogReq to match the descriptor's request type.
                      return new com.tencent.wework.qydisk.osslog.proto.QyDiskOssLogProto.WedocOssLogReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocOssLogMethod;
  }

  /**
   * Request and response both come from WeDocProto. The field stays null until the getter's first
   * call.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocApprovePermissions",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp> getDocApprovePermissionsMethod;
    if ((getDocApprovePermissionsMethod = DocRpcServiceGrpc.getDocApprovePermissionsMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocApprovePermissionsMethod = DocRpcServiceGrpc.getDocApprovePermissionsMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocApprovePermissions".
          DocRpcServiceGrpc.getDocApprovePermissionsMethod = getDocApprovePermissionsMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocApprovePermissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.ApprovePermissionsRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocApprovePermissionsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp> getDocShareOptMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocShareOpt",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp> getDocShareOptMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp> getDocShareOptMethod;
    if ((getDocShareOptMethod = DocRpcServiceGrpc.getDocShareOptMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocShareOptMethod = DocRpcServiceGrpc.getDocShareOptMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocShareOpt".
          DocRpcServiceGrpc.getDocShareOptMethod = getDocShareOptMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocShareOpt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocShareRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocShareOptMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocCheckCollectionTaskRpc",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp> getDocCheckCollectionTaskRpcMethod;
    if ((getDocCheckCollectionTaskRpcMethod = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocCheckCollectionTaskRpcMethod = DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocCheckCollectionTaskRpc", with the "Rpc"
          // suffix kept as part of the method name.
          DocRpcServiceGrpc.getDocCheckCollectionTaskRpcMethod = getDocCheckCollectionTaskRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocCheckCollectionTaskRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCheckCollectionTaskRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocCheckCollectionTaskRpcMethod;
  }

  /**
   * The request type comes from RpcWedoc while the response type comes from WeDocProto. Both
   * marshallers below must keep that split.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/FetchAndGetDocUpdateMsgListRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp> getFetchAndGetDocUpdateMsgListRpcMethod;
    if ((getFetchAndGetDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getFetchAndGetDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/FetchAndGetDocUpdateMsgListRpc".
          DocRpcServiceGrpc.getFetchAndGetDocUpdateMsgListRpcMethod = getFetchAndGetDocUpdateMsgListRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchAndGetDocUpdateMsgListRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Request is RpcWedoc.FetchAndGetDocUpdateMsgListReq, not a WeDocProto type.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.FetchAndGetDocUpdateMsgListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // Response is WeDocProto.UpdateListRsp, from a different proto package than
                      // the request.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.UpdateListRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getFetchAndGetDocUpdateMsgListRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CreateWedriveFileToDocTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp> getCreateWedriveFileToDocTaskMethod;
    if ((getCreateWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getCreateWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/CreateWedriveFileToDocTask".
          DocRpcServiceGrpc.getCreateWedriveFileToDocTaskMethod = getCreateWedriveFileToDocTaskMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CreateWedriveFileToDocTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CreateWedriveFileToDocTaskRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getCreateWedriveFileToDocTaskMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocCollectionOperation",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp> getDocCollectionOperationMethod;
    if ((getDocCollectionOperationMethod = DocRpcServiceGrpc.getDocCollectionOperationMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocCollectionOperationMethod = DocRpcServiceGrpc.getDocCollectionOperationMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocCollectionOperation".
          DocRpcServiceGrpc.getDocCollectionOperationMethod = getDocCollectionOperationMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocCollectionOperation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCollectionRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocCollectionOperationMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocGetApplyPermissions",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp> getDocGetApplyPermissionsMethod;
    if ((getDocGetApplyPermissionsMethod = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocGetApplyPermissionsMethod = DocRpcServiceGrpc.getDocGetApplyPermissionsMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocGetApplyPermissions".
          DocRpcServiceGrpc.getDocGetApplyPermissionsMethod = getDocGetApplyPermissionsMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocGetApplyPermissions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.GetApplyPermissionsRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocGetApplyPermissionsMethod;
  }

  /**
   * DeleteOneDoc takes a single RpcWedoc.StringValue as its whole request and answers with
   * RpcWedoc.Empty.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDeleteOneDocMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DeleteOneDoc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDeleteOneDocMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getDeleteOneDocMethod;
    if ((getDeleteOneDocMethod = DocRpcServiceGrpc.getDeleteOneDocMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDeleteOneDocMethod = DocRpcServiceGrpc.getDeleteOneDocMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DeleteOneDoc".
          DocRpcServiceGrpc.getDeleteOneDocMethod = getDeleteOneDocMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DeleteOneDoc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      // The request wrapper is RpcWedoc.StringValue; changing it to any other
                      // message changes what is sent for this call.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDeleteOneDocMethod;
  }

  /**
   * Both message types come from DocMemberProto, unlike the other methods in this class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq,
      com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/DocMemberOpt",
      requestType = com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq,
      com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod() {
    // Same lazy, locked, once-only initialization as the other getters.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq, com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp> getDocMemberOptMethod;
    if ((getDocMemberOptMethod = DocRpcServiceGrpc.getDocMemberOptMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getDocMemberOptMethod = DocRpcServiceGrpc.getDocMemberOptMethod) == null) {
          // Full name here is "tcntdoc.DocRpcService/DocMemberOpt".
          DocRpcServiceGrpc.getDocMemberOptMethod = getDocMemberOptMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq, com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "DocMemberOpt"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocMemberProto.DocMemberMgrRsp();
                    }
                  }))
                  .build();
        }
      }
    }
    return getDocMemberOptMethod;
  }

}
