package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor per RPC of the qydisk.DiskRpcService service. Every
 * getter follows the same pattern. Once a descriptor has been built, all later calls on any thread
 * get that same instance back.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * Volatile is what makes the unlocked read in the getter correct. Without it, a thread could see
   * a non-null reference before the descriptor's contents are visible to it. The field is null
   * until the getter first runs and never changes after that.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp> getGetCurrentCorpInfoRpcMethod;

  /**
   * The annotation repeats what the builder sets below. The full method name, both message types
   * and UNARY must stay in step with the builder, or anything reading the annotation describes a
   * different method from the one actually called.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetCurrentCorpInfoRpc",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp> getGetCurrentCorpInfoRpcMethod() {
    // The field is copied into a local so that, once it is built, a call reads the volatile field
    // only once and returns that value.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp> getGetCurrentCorpInfoRpcMethod;
    // This is the fast path with no locking. Only callers that arrive while the field is still
    // null go on to take the lock.
    if ((getGetCurrentCorpInfoRpcMethod = DiskRpcServiceGrpc.getGetCurrentCorpInfoRpcMethod) == null) {
      // Every getter here locks the same class object. So the first builds of different
      // descriptors also wait on each other, not just two builds of the same one.
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the lock because two threads can both pass the first
        // check. The second thread to enter finds the field set and reuses it, so only one
        // descriptor is ever published.
        if ((getGetCurrentCorpInfoRpcMethod = DiskRpcServiceGrpc.getGetCurrentCorpInfoRpcMethod) == null) {
          // build() finishes before the assignment, so no caller can see a half-built descriptor.
          // Field and local are set together, so this call returns what it built without another
          // volatile read. generateFullMethodName joins the two parts with a slash:
          // "qydisk.DiskRpcService" and "GetCurrentCorpInfoRpc" give
          // "qydisk.DiskRpcService/GetCurrentCorpInfoRpc". This must equal the annotation's
          // fullMethodName and the name the server registers. setSampledToLocalTracing(true) lets
          // calls to this method be sampled into local tracing.
          DiskRpcServiceGrpc.getGetCurrentCorpInfoRpcMethod = getGetCurrentCorpInfoRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetCurrentCorpInfoRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                // Each call returns a new, empty message rather than one shared object. This way
                // no two uses of the marshaller end up writing into the same mutable instance.
                @Override
                public MessageNano newInstance() {
                  // The request carries no fields. GetAgentList and GetDiskAccountType use the
                  // same empty request type.
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  // This must be the type the server actually replies with. Protobuf bytes of
                  // another message would be read against this type's field numbers, and the
                  // result would come out wrong without any error being raised.
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetCorpInfoRsp();
                }
              }))
              .build();
        }
      }
    }
    // This is never null here. It was either read as non-null or assigned just above.
    return getGetCurrentCorpInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetDepartmentChainMethod;

  /**
   * Descriptor for the unary GetDepartmentChain call, which takes a bare IntValue and returns a
   * bare StringValue. It is built once under the same double-checked locking as the corp-info
   * descriptor.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDepartmentChain",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetDepartmentChainMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetDepartmentChainMethod;
    if ((getGetDepartmentChainMethod = DiskRpcServiceGrpc.getGetDepartmentChainMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDepartmentChainMethod = DiskRpcServiceGrpc.getGetDepartmentChainMethod) == null) {
          DiskRpcServiceGrpc.getGetDepartmentChainMethod = getGetDepartmentChainMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetDepartmentChain"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetDepartmentChainMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp> getGetAuthInfoCacheMethod;

  /**
   * Descriptor for the unary GetAuthInfoCache call. Both of its message types come from
   * RpcDiskProto.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAuthInfoCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp> getGetAuthInfoCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq, com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp> getGetAuthInfoCacheMethod;
    if ((getGetAuthInfoCacheMethod = DiskRpcServiceGrpc.getGetAuthInfoCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAuthInfoCacheMethod = DiskRpcServiceGrpc.getGetAuthInfoCacheMethod) == null) {
          DiskRpcServiceGrpc.getGetAuthInfoCacheMethod = getGetAuthInfoCacheMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq, com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAuthInfoCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetAuthInfoCacheRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAuthInfoCacheMethod;
  }

  /**
   * The field name ends in "OpMethod" and the wire name is "GetAuthInfoOp". Both message types
   * come from QyDiskProto, not RpcDiskProto, and the factories below must name those same classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp> getGetAuthInfoOpMethod;

  /**
   * Descriptor for the unary GetAuthInfoOp call, taking GetAuthInfoReq and returning
   * GetAuthInfoRsp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAuthInfoOp",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp> getGetAuthInfoOpMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp> getGetAuthInfoOpMethod;
    if ((getGetAuthInfoOpMethod = DiskRpcServiceGrpc.getGetAuthInfoOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAuthInfoOpMethod = DiskRpcServiceGrpc.getGetAuthInfoOpMethod) == null) {
          DiskRpcServiceGrpc.getGetAuthInfoOpMethod = getGetAuthInfoOpMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq, com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAuthInfoOp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.GetAuthInfoRsp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAuthInfoOpMethod;
  }

  /**
   * The Java name says GetBatchForwardAuthInfo while the message types say
   * BatchCheckForwardGrantAuth. Only the string passed to generateFullMethodName decides which
   * server method is called.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp> getGetBatchForwardAuthInfoRpcMethod;

  /**
   * Descriptor for the unary GetBatchForwardAuthInfoRpc call. Its request and response are
   * QyDiskProto messages whose names end in Req and Resp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetBatchForwardAuthInfoRpc",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp> getGetBatchForwardAuthInfoRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp> getGetBatchForwardAuthInfoRpcMethod;
    if ((getGetBatchForwardAuthInfoRpcMethod = DiskRpcServiceGrpc.getGetBatchForwardAuthInfoRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetBatchForwardAuthInfoRpcMethod = DiskRpcServiceGrpc.getGetBatchForwardAuthInfoRpcMethod) == null) {
          DiskRpcServiceGrpc.getGetBatchForwardAuthInfoRpcMethod = getGetBatchForwardAuthInfoRpcMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq, com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetBatchForwardAuthInfoRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.QyDiskProto.BatchCheckForwardGrantAuthResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetBatchForwardAuthInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCacheMethod;

  /**
   * Descriptor for the unary GetCache call. Request and response are both StringValue.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCacheMethod;
    if ((getGetCacheMethod = DiskRpcServiceGrpc.getGetCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetCacheMethod = DiskRpcServiceGrpc.getGetCacheMethod) == null) {
          DiskRpcServiceGrpc.getGetCacheMethod = getGetCacheMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                // The request and response types are the same, but each marshaller still gets its
                // own factory. Every newInstance call yields a separate object, so request and
                // reply messages are never the same instance.
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCommonMemoryCacheMethod;

  /**
   * The wire name starts with a lowercase "g", unlike the Java getter. Method names are matched
   * exactly, so it must stay "getCommonMemoryCache" in both the annotation and the builder to
   * reach the server's method.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/getCommonMemoryCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCommonMemoryCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetCommonMemoryCacheMethod;
    if ((getGetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getGetCommonMemoryCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getGetCommonMemoryCacheMethod) == null) {
          // The message types are identical to GetCache's and only the method name differs. Mixing
          // up the two names would still marshal cleanly but call the other server method.
          DiskRpcServiceGrpc.getGetCommonMemoryCacheMethod = getGetCommonMemoryCacheMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "getCommonMemoryCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                }
              }))
              .build();
        }
      }
    }
    return getGetCommonMemoryCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp> getGetAgentListMethod;

  /**
   * Descriptor for the unary GetAgentList call. It sends an empty request and receives a
   * LocalAgentListResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAgentList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp> getGetAgentListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp> getGetAgentListMethod;
    if ((getGetAgentListMethod = DiskRpcServiceGrpc.getGetAgentListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAgentListMethod = DiskRpcServiceGrpc.getGetAgentListMethod) == null) {
          DiskRpcServiceGrpc.getGetAgentListMethod = getGetAgentListMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAgentList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalAgentListResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAgentListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp> getGetDiskAccountTypeMethod;

  /**
   * Descriptor for the unary GetDiskAccountType call. It sends an empty request and receives a
   * GetDiskAccountTypeResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDiskAccountType",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp> getGetDiskAccountTypeMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp> getGetDiskAccountTypeMethod;
    if ((getGetDiskAccountTypeMethod = DiskRpcServiceGrpc.getGetDiskAccountTypeMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDiskAccountTypeMethod = DiskRpcServiceGrpc.getGetDiskAccountTypeMethod) == null) {
          DiskRpcServiceGrpc.getGetDiskAccountTypeMethod = getGetDiskAccountTypeMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetDiskAccountType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetDiskAccountTypeResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetDiskAccountTypeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetAlbumSpaceByAgentIdMethod;

  /**
   * Descriptor for the unary GetAlbumSpaceByAgentId call. It takes the IntValue wrapper, the same
   * request type GetDepartmentChain uses, and returns a LocalSpaceListResp.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetAlbumSpaceByAgentId",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetAlbumSpaceByAgentIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetAlbumSpaceByAgentIdMethod;
    if ((getGetAlbumSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetAlbumSpaceByAgentIdMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetAlbumSpaceByAgentIdMethod = DiskRpcServiceGrpc.getGetAlbumSpaceByAgentIdMethod) == null) {
          DiskRpcServiceGrpc.getGetAlbumSpaceByAgentIdMethod = getGetAlbumSpaceByAgentIdMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetAlbumSpaceByAgentId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.IntValue();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                }
              }))
              .build();
        }
      }
    }
    return getGetAlbumSpaceByAgentIdMethod;
  }

  /**
   * For this method, BannerInfo is both the request and the response type.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo> getGetBannerInfoMethod;

  /**
   * Descriptor for the unary GetBannerInfo call. The same message type goes out and comes back,
   * but each direction parses into its own instance from its own factory.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetBannerInfo",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo,
      com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo> getGetBannerInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo, com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo> getGetBannerInfoMethod;
    if ((getGetBannerInfoMethod = DiskRpcServiceGrpc.getGetBannerInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetBannerInfoMethod = DiskRpcServiceGrpc.getGetBannerInfoMethod) == null) {
          DiskRpcServiceGrpc.getGetBannerInfoMethod = getGetBannerInfoMethod = 
              io.grpc.MethodDescriptor.<com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo, com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetBannerInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                // This creates the request-side instance. The response factory below creates
                // another one, so the outgoing and returned BannerInfo are never the same object.
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                @Override
                public MessageNano newInstance() {
                  return new com.tencent.wework.qydisk.proto.RpcDiskProto.BannerInfo();
                }
              }))
              .build();
        }
      }
    }
    // As in the other getters, this is the single published instance. Every caller after the first
    // build gets this same object.
    return getGetBannerInfoMethod;
  }
}
