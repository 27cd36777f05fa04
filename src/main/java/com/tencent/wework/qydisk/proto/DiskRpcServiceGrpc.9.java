package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Generated gRPC service class for the disk RPC service. The method descriptors for the unary
 * calls are built lazily, each guarded by double-checked locking on the class.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp> getGetShareUrlsRpcMethod;

  /**
   * The fullMethodName, request type, response type and UNARY kind in this annotation must agree
   * with what the builder below sets. generateFullMethodName joins "qydisk.DiskRpcService" and
   * "GetShareUrlsRpc" with "/", giving exactly "qydisk.DiskRpcService/GetShareUrlsRpc".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetShareUrlsRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp> getGetShareUrlsRpcMethod() {
    // The volatile field is read into this local so that the value checked is the value returned,
    // rather than reading the shared field again.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp> getGetShareUrlsRpcMethod;
    // This is the fast path: one volatile read, and no locking once the descriptor exists.
    if ((getGetShareUrlsRpcMethod = DiskRpcServiceGrpc.getGetShareUrlsRpcMethod) == null) {
      // Every getter in this class locks on the same class object, so first-time builds of
      // different descriptors wait on each other. Once a field is set, calls for it never take the
      // lock.
      synchronized (DiskRpcServiceGrpc.class) {
        // This is checked again under the lock because another thread may have built and stored
        // the descriptor while this one waited. Without this check, two descriptors could be built
        // and the first one stored would be overwritten.
        if ((getGetShareUrlsRpcMethod = DiskRpcServiceGrpc.getGetShareUrlsRpcMethod) == null) {
          // The field is written only after build() has returned, so this volatile write publishes
          // a finished descriptor, and a thread that sees it non-null outside the lock never sees
          // a half-built one. The same value goes into the local so the return below needs no
          // second read. If build() throws, the field stays null and the next call tries again.
          DiskRpcServiceGrpc.getGetShareUrlsRpcMethod = getGetShareUrlsRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetShareUrlsRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // Each call returns a new, empty request message, so no message object is
                    // shared between calls through this factory.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetShareUrlsRpcReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // The response comes from QyDiskProto while the request comes from
                    // RpcDiskProto. Both classes must match the server's message layout for this
                    // method, or the bytes will not map onto the right fields.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.BatchGetShareUrlRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // This is never null here: it was either read non-null on entry or assigned under the lock
    // above.
    return getGetShareUrlsRpcMethod;
  }

  /**
   * Like every descriptor field here, this stays null until its getter first runs. It must stay
   * volatile for the double-checked build in the getter to publish safely.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByAgentIdMethod;

  /**
   * GetSpaceByAgentId takes an IntValue and returns LocalSpaceListResp. GetSpaceById,
   * GetSpaceListByType and GetSpaceList return the same response type, so only the full method
   * name tells these calls apart.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceByAgentId",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByAgentIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByAgentIdMethod;
    if ((getGetSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetSpaceByAgentIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetSpaceByAgentIdMethod) == null) {
          // This is built the same way as GetShareUrlsRpc: unary, sampled to local tracing, and
          // with factories that hand out a fresh message per call.
          DiskRpcServiceGrpc.getGetSpaceByAgentIdMethod = getGetSpaceByAgentIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceByAgentId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceByAgentIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByIdMethod;

  /**
   * GetSpaceById uses the same StringValue request type as GetSpaceNameById, GetThumbLocalPath and
   * GetUseStaticRpc. A descriptor from one of these fits the same generic signature on the request
   * side.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceById",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceByIdMethod;
    if ((getGetSpaceByIdMethod = DiskRpcServiceGrpc.getGetSpaceByIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceByIdMethod = DiskRpcServiceGrpc.getGetSpaceByIdMethod) == null) {
          // The service name string must stay identical across all getters; a mismatch sends the
          // call to a different service path.
          DiskRpcServiceGrpc.getGetSpaceByIdMethod = getGetSpaceByIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceById"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The factory creates the StringValue request anew on every call.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceByIdMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo> getGetSpaceCapacityInfoMethod;

  /**
   * GetSpaceCapacityInfo sends Empty, so the call carries no request fields. Empty is also the
   * request type for GetSpaceList, GetSpacePosList, GetTopQuickAccessInfo and GetWeDriveConfig.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceCapacityInfo",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo> getGetSpaceCapacityInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo> getGetSpaceCapacityInfoMethod;
    if ((getGetSpaceCapacityInfoMethod = DiskRpcServiceGrpc.getGetSpaceCapacityInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceCapacityInfoMethod = DiskRpcServiceGrpc.getGetSpaceCapacityInfoMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceCapacityInfoMethod = getGetSpaceCapacityInfoMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceCapacityInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Even an Empty request gets a new instance per call; the factory never
                      // reuses one.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.SpaceCapacityInfo();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceCapacityInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListByTypeMethod;

  /**
   * GetSpaceListByType has its own request message, GetSpaceListByTypeReq, but shares the
   * LocalSpaceListResp response with three other methods.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceListByType",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListByTypeMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListByTypeMethod;
    if ((getGetSpaceListByTypeMethod = DiskRpcServiceGrpc.getGetSpaceListByTypeMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceListByTypeMethod = DiskRpcServiceGrpc.getGetSpaceListByTypeMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceListByTypeMethod = getGetSpaceListByTypeMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceListByType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetSpaceListByTypeReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceListByTypeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListMethod;

  /**
   * GetSpaceList and GetSpaceCapacityInfo both take Empty but return different types. Their
   * descriptors are therefore not interchangeable, even though their requests are.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetSpaceListMethod;
    if ((getGetSpaceListMethod = DiskRpcServiceGrpc.getGetSpaceListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceListMethod = DiskRpcServiceGrpc.getGetSpaceListMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceListMethod = getGetSpaceListMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetSpaceNameByIdMethod;

  /**
   * GetSpaceNameById and GetThumbLocalPath both map StringValue to StringValue. Passing one's
   * descriptor where the other is meant compiles, yet calls a different server method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpaceNameById",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetSpaceNameByIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetSpaceNameByIdMethod;
    if ((getGetSpaceNameByIdMethod = DiskRpcServiceGrpc.getGetSpaceNameByIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpaceNameByIdMethod = DiskRpcServiceGrpc.getGetSpaceNameByIdMethod) == null) {
          DiskRpcServiceGrpc.getGetSpaceNameByIdMethod = getGetSpaceNameByIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpaceNameById"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The request and response factories both build StringValue, but each call
                      // still gets its own instance.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpaceNameByIdMethod;
  }

  /**
   * GetSpacePosList returns a QyDiskProto type, unlike the other Empty-request methods, whose
   * responses come from RpcDiskProto.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList> getGetSpacePosListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSpacePosList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList> getGetSpacePosListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList> getGetSpacePosListMethod;
    if ((getGetSpacePosListMethod = DiskRpcServiceGrpc.getGetSpacePosListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSpacePosListMethod = DiskRpcServiceGrpc.getGetSpacePosListMethod) == null) {
          DiskRpcServiceGrpc.getGetSpacePosListMethod = getGetSpacePosListMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSpacePosList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.SpacePosList();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSpacePosListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetThumbLocalPathMethod;

  /**
   * GetThumbLocalPath has the same StringValue-to-StringValue signature as GetSpaceNameById; only
   * the full method name keeps the two calls apart.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetThumbLocalPath",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetThumbLocalPathMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetThumbLocalPathMethod;
    if ((getGetThumbLocalPathMethod = DiskRpcServiceGrpc.getGetThumbLocalPathMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetThumbLocalPathMethod = DiskRpcServiceGrpc.getGetThumbLocalPathMethod) == null) {
          // The field and the local are set together, so the value returned is the one just
          // published.
          DiskRpcServiceGrpc.getGetThumbLocalPathMethod = getGetThumbLocalPathMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetThumbLocalPath"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetThumbLocalPathMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes> getGetTopQuickAccessInfoMethod;

  /**
   * The response class name LocalQuickAcessRes is used exactly as the message class declares it,
   * in both the annotation and the factory below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetTopQuickAccessInfo",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes> getGetTopQuickAccessInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes> getGetTopQuickAccessInfoMethod;
    if ((getGetTopQuickAccessInfoMethod = DiskRpcServiceGrpc.getGetTopQuickAccessInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetTopQuickAccessInfoMethod = DiskRpcServiceGrpc.getGetTopQuickAccessInfoMethod) == null) {
          DiskRpcServiceGrpc.getGetTopQuickAccessInfoMethod = getGetTopQuickAccessInfoMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetTopQuickAccessInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The response factory must return the same class named in the descriptor's
                      // type parameters, since the marshaller is typed only as MessageNano.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQuickAcessRes();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetTopQuickAccessInfoMethod;
  }

  /**
   * GetUseStaticRpc takes a StringValue from RpcDiskProto and returns UseStaticRsp from
   * QyDiskProto, mixing the two message classes as GetShareUrlsRpc does.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp> getGetUseStaticRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetUseStaticRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp> getGetUseStaticRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp> getGetUseStaticRpcMethod;
    if ((getGetUseStaticRpcMethod = DiskRpcServiceGrpc.getGetUseStaticRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetUseStaticRpcMethod = DiskRpcServiceGrpc.getGetUseStaticRpcMethod) == null) {
          // This is built under the shared class lock, like every other descriptor in this class.
          DiskRpcServiceGrpc.getGetUseStaticRpcMethod = getGetUseStaticRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetUseStaticRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.UseStaticRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetUseStaticRpcMethod;
  }

  /**
   * This stays null until getGetWeDriveConfigMethod() first runs.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue> getGetWeDriveConfigMethod;

  /**
   * GetWeDriveConfig returns an IntValue, the same message type that GetSpaceByAgentId takes as
   * its request.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetWeDriveConfig",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue> getGetWeDriveConfigMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue> getGetWeDriveConfigMethod;
    if ((getGetWeDriveConfigMethod = DiskRpcServiceGrpc.getGetWeDriveConfigMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetWeDriveConfigMethod = DiskRpcServiceGrpc.getGetWeDriveConfigMethod) == null) {
          // The assignment runs only after the whole builder chain, including build(), has
          // completed.
          DiskRpcServiceGrpc.getGetWeDriveConfigMethod = getGetWeDriveConfigMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetWeDriveConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // The response factory creates a new IntValue on every call.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                    }
                  }))
              .build();
        }
      }
    }
    // This returns the descriptor read on entry or the one just built; both paths yield the single
    // instance stored in the field.
    return getGetWeDriveConfigMethod;
  }

}
