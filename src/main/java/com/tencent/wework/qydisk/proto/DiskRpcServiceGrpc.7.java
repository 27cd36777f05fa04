package com.tencent.wework.qydisk.proto;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built, shared MethodDescriptor per RPC of the qydisk.DiskRpcService service.
 * All eight getters lock on this class object, so a first call to any getter can briefly block a
 * first call to another.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * Stays null until the getter first runs, and keeps the built descriptor after that. It is
   * volatile so that a thread which sees a non-null value also sees the descriptor fully built.
   * Without volatile, the unlocked check in the getter could hand out a half-built object.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp> getGetFileShareExternalStatusMethod;

  /**
   * The values here must match the builder below: the same path, request and response classes, and
   * UNARY type. The RPC path is GetFileShareExternalStatus, but the message classes are the
   * CheckFileShareExternalStatus pair. Only the path string goes on the wire, so the two names
   * need not agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileShareExternalStatus",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp> getGetFileShareExternalStatusMethod() {
    // The volatile field is copied into a local so that the fast path reads it only once. The
    // return statement uses the same copy and does not read the field again.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq, com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp> getGetFileShareExternalStatusMethod;
    // This is the unlocked fast path. Once the descriptor exists, every later call returns here
    // without taking the class lock.
    if ((getGetFileShareExternalStatusMethod = DiskRpcServiceGrpc.getGetFileShareExternalStatusMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the lock because another thread may have built the
        // descriptor while this one waited. Without this check, two descriptors could be built and
        // callers could hold different instances.
        if ((getGetFileShareExternalStatusMethod = DiskRpcServiceGrpc.getGetFileShareExternalStatusMethod) == null) {
          // The field and the local get the same object. The volatile field write is what
          // publishes the descriptor to other threads. If build() throws, the field stays null and
          // the next call tries again.
          DiskRpcServiceGrpc.getGetFileShareExternalStatusMethod = getGetFileShareExternalStatusMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq, com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFileShareExternalStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                // The marshaller gets its request objects from this factory. Each call returns a
                // new message, so no message object is shared between two parses.
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // This makes a new response object on every call, for the same reason as the
                  // request factory.
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.CheckFileShareExternalStatusRsp();
                }
              }))
              .build();
        }
      }
    }
    // This returns the copy taken under the checks, which is never null when the method returns
    // normally.
    return getGetFileShareExternalStatusMethod;
  }

  /**
   * This works the same way as the field above: it is null until first use, then holds the shared
   * descriptor for GetFileStat.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp> getGetFileStatMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileStat",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp> getGetFileStatMethod() {
    // This getter uses the same double-checked pattern as the one above. Keep the volatile field,
    // the local copy and the second check under the lock together.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq, com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp> getGetFileStatMethod;
    if ((getGetFileStatMethod = DiskRpcServiceGrpc.getGetFileStatMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileStatMethod = DiskRpcServiceGrpc.getGetFileStatMethod) == null) {
          // The chained assignment publishes through the volatile field. This getter does not
          // write the field anywhere else.
          DiskRpcServiceGrpc.getGetFileStatMethod = getGetFileStatMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq, com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFileStat"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.FileStatReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.FileStatRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetFileStatMethod;
  }

  /**
   * This RPC takes the Empty message as its request, so the request carries no fields the caller
   * must set.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig> getGetFlutterDynamicSourceConfigMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFlutterDynamicSourceConfig",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig> getGetFlutterDynamicSourceConfigMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig> getGetFlutterDynamicSourceConfigMethod;
    // This is the unlocked fast path. It only takes the lock while the field is still null.
    if ((getGetFlutterDynamicSourceConfigMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceConfigMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFlutterDynamicSourceConfigMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceConfigMethod) == null) {
          DiskRpcServiceGrpc.getGetFlutterDynamicSourceConfigMethod = getGetFlutterDynamicSourceConfigMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFlutterDynamicSourceConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.DynamicSourceConfig();
                }
              }))
              .build();
        }
      }
    }
    return getGetFlutterDynamicSourceConfigMethod;
  }

  /**
   * Two other RPCs, GetGyRainbowCache and GetGyRainbowEnvValue, use the same Empty to StringValue
   * type pair. Only the path string tells them apart, so a wrong name here would silently call a
   * different RPC with matching types.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetFlutterDynamicSourceManifestMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFlutterDynamicSourceManifest",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetFlutterDynamicSourceManifestMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetFlutterDynamicSourceManifestMethod;
    if ((getGetFlutterDynamicSourceManifestMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceManifestMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFlutterDynamicSourceManifestMethod = DiskRpcServiceGrpc.getGetFlutterDynamicSourceManifestMethod) == null) {
          // The field is written once, under the lock, after the second null check.
          DiskRpcServiceGrpc.getGetFlutterDynamicSourceManifestMethod = getGetFlutterDynamicSourceManifestMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetFlutterDynamicSourceManifest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetFlutterDynamicSourceManifestMethod;
  }

  /**
   * The GetGyRainbowBool, Int and String value RPCs all take GetGyRainbowValueReq. Only the
   * response type (BoolValue, Int32Value or StringValue) and the path differ. Pair each request
   * with the response class its path expects.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getGetGyRainbowBoolValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowBoolValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getGetGyRainbowBoolValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue> getGetGyRainbowBoolValueMethod;
    if ((getGetGyRainbowBoolValueMethod = DiskRpcServiceGrpc.getGetGyRainbowBoolValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowBoolValueMethod = DiskRpcServiceGrpc.getGetGyRainbowBoolValueMethod) == null) {
          // The descriptor is built and published in one assignment while the class lock is held.
          DiskRpcServiceGrpc.getGetGyRainbowBoolValueMethod = getGetGyRainbowBoolValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowBoolValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.BoolValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowBoolValueMethod;
  }

  /**
   * This has the same Empty to StringValue types as the Manifest and EnvValue RPCs, so the path
   * string alone decides which one is called.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowCacheMethod;
    if ((getGetGyRainbowCacheMethod = DiskRpcServiceGrpc.getGetGyRainbowCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowCacheMethod = DiskRpcServiceGrpc.getGetGyRainbowCacheMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowCacheMethod = getGetGyRainbowCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowCacheMethod;
  }

  /**
   * This is the third Empty to StringValue RPC. Its descriptor is kept apart from the other two
   * only by this field and its path.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowEnvValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowEnvValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowEnvValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowEnvValueMethod;
    if ((getGetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getGetGyRainbowEnvValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getGetGyRainbowEnvValueMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowEnvValueMethod = getGetGyRainbowEnvValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowEnvValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowEnvValueMethod;
  }

  /**
   * This shares GetGyRainbowValueReq with the Bool and String variants but decodes the reply as
   * Int32Value.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value> getGetGyRainbowIntValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowIntValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value> getGetGyRainbowIntValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value> getGetGyRainbowIntValueMethod;
    if ((getGetGyRainbowIntValueMethod = DiskRpcServiceGrpc.getGetGyRainbowIntValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowIntValueMethod = DiskRpcServiceGrpc.getGetGyRainbowIntValueMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowIntValueMethod = getGetGyRainbowIntValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowIntValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Int32Value();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowIntValueMethod;
  }

  /**
   * This shares GetGyRainbowValueReq with the Bool and Int variants but decodes the reply as
   * StringValue.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowStringValueMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetGyRainbowStringValue",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowStringValueMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetGyRainbowStringValueMethod;
    if ((getGetGyRainbowStringValueMethod = DiskRpcServiceGrpc.getGetGyRainbowStringValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetGyRainbowStringValueMethod = DiskRpcServiceGrpc.getGetGyRainbowStringValueMethod) == null) {
          DiskRpcServiceGrpc.getGetGyRainbowStringValueMethod = getGetGyRainbowStringValueMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "GetGyRainbowStringValue"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetGyRainbowValueReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetGyRainbowStringValueMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp> getGetIPRestrictGuideUrlMethod;

  /**
   * Unlike the other paths, this one starts with a lowercase letter. Method names in the path are
   * case-sensitive, so the string must stay exactly as written to reach this RPC.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/getIPRestrictGuideUrl",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp> getGetIPRestrictGuideUrlMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp> getGetIPRestrictGuideUrlMethod;
    if ((getGetIPRestrictGuideUrlMethod = DiskRpcServiceGrpc.getGetIPRestrictGuideUrlMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetIPRestrictGuideUrlMethod = DiskRpcServiceGrpc.getGetIPRestrictGuideUrlMethod) == null) {
          DiskRpcServiceGrpc.getGetIPRestrictGuideUrlMethod = getGetIPRestrictGuideUrlMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "getIPRestrictGuideUrl"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetIPRestrictGuideUrlRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetIPRestrictGuideUrlMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult> getGetImportWedriveFileToDocMsgSettingMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/getImportWedriveFileToDocMsgSetting",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult> getGetImportWedriveFileToDocMsgSettingMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult> getGetImportWedriveFileToDocMsgSettingMethod;
    if ((getGetImportWedriveFileToDocMsgSettingMethod = DiskRpcServiceGrpc.getGetImportWedriveFileToDocMsgSettingMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetImportWedriveFileToDocMsgSettingMethod = DiskRpcServiceGrpc.getGetImportWedriveFileToDocMsgSettingMethod) == null) {
          DiskRpcServiceGrpc.getGetImportWedriveFileToDocMsgSettingMethod = getGetImportWedriveFileToDocMsgSettingMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "qydisk.DiskRpcService", "getImportWedriveFileToDocMsgSetting"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.ImportWedriveFileAsDocMsgSettingResult();
                }
              }))
              .build();
        }
      }
    }
    // This returns the descriptor built under the lock or the one already published. The same
    // instance is handed out on every later call.
    return getGetImportWedriveFileToDocMsgSettingMethod;
  }

}
