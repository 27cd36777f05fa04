package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import unnamed.NanoMarshallers;
import unnamed.NanoMessageFactory;

/**
 * gRPC service class for roster.RosterRpcService. Each method descriptor is built
 * lazily on first use.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Roster.GetExportRosterFileStatusReq,
      Roster.GetExportRosterFileStatusRsp> getGetExportRosterFileStatusMethod;

  /**
   * The fullMethodName, request and response types, and UNARY here must agree with what the
   * builder below sets. generateFullMethodName joins service and method with '/', giving exactly
   * "roster.RosterRpcService/GetExportRosterFileStatus". Renaming only one side makes them
   * disagree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetExportRosterFileStatus",
      requestType = Roster.GetExportRosterFileStatusReq.class,
      responseType = Roster.GetExportRosterFileStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetExportRosterFileStatusReq,
      Roster.GetExportRosterFileStatusRsp> getGetExportRosterFileStatusMethod() {
    // This local has the same name as the static field and hides it inside the method, which is
    // why the field is always written as RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod.
    io.grpc.MethodDescriptor<Roster.GetExportRosterFileStatusReq, Roster.GetExportRosterFileStatusRsp> getGetExportRosterFileStatusMethod;
    // The volatile field is read once into the local. After the first call, the descriptor is
    // returned without taking the lock, and the fast path needs only this one volatile read.
    if ((getGetExportRosterFileStatusMethod = RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod) == null) {
      // One lock on the class object guards every descriptor in this class. First calls for
      // different methods briefly wait on each other, but later calls never lock.
      synchronized (RosterRpcServiceGrpc.class) {
        // This second check, under the lock, is needed because another thread may have built and
        // published the descriptor between the first check and taking the lock. Without it, a
        // second, distinct descriptor would be built and would overwrite the first.
        if ((getGetExportRosterFileStatusMethod = RosterRpcServiceGrpc.getGetExportRosterFileStatusMethod) == null) {
          // The builder finishes before the volatile write. Any thread that later sees a non-null
          // field therefore sees a fully built descriptor. The chained assignment sets both the
          // field and the local, so the return needs no further volatile read.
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
                      // A new request object is built on every call, so no message instance is
                      // shared between uses of this factory. As with the response factory, the
                      // compiler does not tie this class to the descriptor's request type.
                      return new Roster.GetExportRosterFileStatusReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      // newInstance is declared to return MessageNano, so the compiler does not
                      // check this class against the descriptor's response type parameter.
                      // Returning the wrong message class here would still compile.
                      return new Roster.GetExportRosterFileStatusRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Never null here. It is either the value read on the fast path or the descriptor just built.
    return getGetExportRosterFileStatusMethod;
  }

  /**
   * Null until getGetHRCheckinConfirmStatusMethod first runs. It is volatile so the lazy,
   * double-checked build publishes a complete descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinConfirmStatusReq,
      Roster.GetHRCheckinConfirmStatusRsp> getGetHRCheckinConfirmStatusMethod;

  /**
   * Built lazily in the same double-checked way as GetExportRosterFileStatus. The annotation and
   * the builder's full method name must stay identical.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinConfirmStatus",
      requestType = Roster.GetHRCheckinConfirmStatusReq.class,
      responseType = Roster.GetHRCheckinConfirmStatusRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinConfirmStatusReq,
      Roster.GetHRCheckinConfirmStatusRsp> getGetHRCheckinConfirmStatusMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinConfirmStatusReq, Roster.GetHRCheckinConfirmStatusRsp> getGetHRCheckinConfirmStatusMethod;
    if ((getGetHRCheckinConfirmStatusMethod = RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHRCheckinConfirmStatusMethod = RosterRpcServiceGrpc.getGetHRCheckinConfirmStatusMethod) == null) {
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
                      return new Roster.GetHRCheckinConfirmStatusReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHRCheckinConfirmStatusRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHRCheckinConfirmStatusMethod;
  }

  /**
   * Null until getGetHRCheckinFieldMethod first runs. It is volatile for the same safe publication
   * as the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinFieldReq,
      Roster.GetHRCheckinFieldRsp> getGetHRCheckinFieldMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetHRCheckinField".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinField",
      requestType = Roster.GetHRCheckinFieldReq.class,
      responseType = Roster.GetHRCheckinFieldRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinFieldReq,
      Roster.GetHRCheckinFieldRsp> getGetHRCheckinFieldMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinFieldReq, Roster.GetHRCheckinFieldRsp> getGetHRCheckinFieldMethod;
    if ((getGetHRCheckinFieldMethod = RosterRpcServiceGrpc.getGetHRCheckinFieldMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHRCheckinFieldMethod = RosterRpcServiceGrpc.getGetHRCheckinFieldMethod) == null) {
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
                      return new Roster.GetHRCheckinFieldReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHRCheckinFieldRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHRCheckinFieldMethod;
  }

  /**
   * Null until getGetHRCheckinImportPreviewMethod first runs. It is written only under the class
   * lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinImportPreviewReq,
      Roster.GetHRCheckinImportPreviewRsp> getGetHRCheckinImportPreviewMethod;

  /**
   * Same lazy, double-checked construction, for
   * "roster.RosterRpcService/GetHRCheckinImportPreview".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinImportPreview",
      requestType = Roster.GetHRCheckinImportPreviewReq.class,
      responseType = Roster.GetHRCheckinImportPreviewRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinImportPreviewReq,
      Roster.GetHRCheckinImportPreviewRsp> getGetHRCheckinImportPreviewMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinImportPreviewReq, Roster.GetHRCheckinImportPreviewRsp> getGetHRCheckinImportPreviewMethod;
    if ((getGetHRCheckinImportPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHRCheckinImportPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinImportPreviewMethod) == null) {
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
                      return new Roster.GetHRCheckinImportPreviewReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHRCheckinImportPreviewRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHRCheckinImportPreviewMethod;
  }

  /**
   * Null until getGetHRCheckinSyncPreviewMethod first runs. It is written only under the class
   * lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinSyncPreviewReq,
      Roster.GetHRCheckinSyncPreviewRsp> getGetHRCheckinSyncPreviewMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetHRCheckinSyncPreview".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinSyncPreview",
      requestType = Roster.GetHRCheckinSyncPreviewReq.class,
      responseType = Roster.GetHRCheckinSyncPreviewRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinSyncPreviewReq,
      Roster.GetHRCheckinSyncPreviewRsp> getGetHRCheckinSyncPreviewMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinSyncPreviewReq, Roster.GetHRCheckinSyncPreviewRsp> getGetHRCheckinSyncPreviewMethod;
    if ((getGetHRCheckinSyncPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHRCheckinSyncPreviewMethod = RosterRpcServiceGrpc.getGetHRCheckinSyncPreviewMethod) == null) {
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
                      return new Roster.GetHRCheckinSyncPreviewReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHRCheckinSyncPreviewRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHRCheckinSyncPreviewMethod;
  }

  /**
   * Null until getGetHRCheckinTemplateMethod first runs. It is written only under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHRCheckinTemplateReq,
      Roster.GetHRCheckinTemplateRsp> getGetHRCheckinTemplateMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetHRCheckinTemplate".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHRCheckinTemplate",
      requestType = Roster.GetHRCheckinTemplateReq.class,
      responseType = Roster.GetHRCheckinTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHRCheckinTemplateReq,
      Roster.GetHRCheckinTemplateRsp> getGetHRCheckinTemplateMethod() {
    io.grpc.MethodDescriptor<Roster.GetHRCheckinTemplateReq, Roster.GetHRCheckinTemplateRsp> getGetHRCheckinTemplateMethod;
    if ((getGetHRCheckinTemplateMethod = RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHRCheckinTemplateMethod = RosterRpcServiceGrpc.getGetHRCheckinTemplateMethod) == null) {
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
                      return new Roster.GetHRCheckinTemplateReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHRCheckinTemplateRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHRCheckinTemplateMethod;
  }

  /**
   * Null until getGetHrApprovalTemplateMethod first runs. It is written only under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHrApprovalTemplateReq,
      Roster.GetHrApprovalTemplateRsp> getGetHrApprovalTemplateMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetHrApprovalTemplate".
   * The method name uses "Hr", not "HR", and must match the annotation exactly.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHrApprovalTemplate",
      requestType = Roster.GetHrApprovalTemplateReq.class,
      responseType = Roster.GetHrApprovalTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHrApprovalTemplateReq,
      Roster.GetHrApprovalTemplateRsp> getGetHrApprovalTemplateMethod() {
    io.grpc.MethodDescriptor<Roster.GetHrApprovalTemplateReq, Roster.GetHrApprovalTemplateRsp> getGetHrApprovalTemplateMethod;
    if ((getGetHrApprovalTemplateMethod = RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHrApprovalTemplateMethod = RosterRpcServiceGrpc.getGetHrApprovalTemplateMethod) == null) {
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
                      return new Roster.GetHrApprovalTemplateReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHrApprovalTemplateRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHrApprovalTemplateMethod;
  }

  /**
   * Null until getGetHrStatisticsMethod first runs. It is written only under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetHrStatisticsReq,
      Roster.GetHrStatisticsRsp> getGetHrStatisticsMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetHrStatistics".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetHrStatistics",
      requestType = Roster.GetHrStatisticsReq.class,
      responseType = Roster.GetHrStatisticsRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetHrStatisticsReq,
      Roster.GetHrStatisticsRsp> getGetHrStatisticsMethod() {
    io.grpc.MethodDescriptor<Roster.GetHrStatisticsReq, Roster.GetHrStatisticsRsp> getGetHrStatisticsMethod;
    if ((getGetHrStatisticsMethod = RosterRpcServiceGrpc.getGetHrStatisticsMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetHrStatisticsMethod = RosterRpcServiceGrpc.getGetHrStatisticsMethod) == null) {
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
                      return new Roster.GetHrStatisticsReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetHrStatisticsRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetHrStatisticsMethod;
  }

  /**
   * Null until getGetImportRosterUrlMethod first runs. It is written only under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetImportRosterUrlReq,
      Roster.GetImportRosterUrlRsp> getGetImportRosterUrlMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetImportRosterUrl".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetImportRosterUrl",
      requestType = Roster.GetImportRosterUrlReq.class,
      responseType = Roster.GetImportRosterUrlRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetImportRosterUrlReq,
      Roster.GetImportRosterUrlRsp> getGetImportRosterUrlMethod() {
    io.grpc.MethodDescriptor<Roster.GetImportRosterUrlReq, Roster.GetImportRosterUrlRsp> getGetImportRosterUrlMethod;
    if ((getGetImportRosterUrlMethod = RosterRpcServiceGrpc.getGetImportRosterUrlMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetImportRosterUrlMethod = RosterRpcServiceGrpc.getGetImportRosterUrlMethod) == null) {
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
                      return new Roster.GetImportRosterUrlReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetImportRosterUrlRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetImportRosterUrlMethod;
  }

  /**
   * GetKVCache uses Roster.KVCache as both request and response, so both factories below build the
   * same class.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.KVCache,
      Roster.KVCache> getGetKVCacheMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetKVCache". Both
   * requestType and responseType are KVCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetKVCache",
      requestType = Roster.KVCache.class,
      responseType = Roster.KVCache.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.KVCache,
      Roster.KVCache> getGetKVCacheMethod() {
    io.grpc.MethodDescriptor<Roster.KVCache, Roster.KVCache> getGetKVCacheMethod;
    if ((getGetKVCacheMethod = RosterRpcServiceGrpc.getGetKVCacheMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetKVCacheMethod = RosterRpcServiceGrpc.getGetKVCacheMethod) == null) {
          // Same double-checked build as above. Both marshallers are given KVCache factories
          // because the request and response types are identical.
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
                      return new Roster.KVCache();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.KVCache();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    return getGetKVCacheMethod;
  }

  /**
   * Null until getGetMyRosterFieldDataMethod first runs. It is written only under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetMyRosterFieldDataReq,
      Roster.GetMyRosterFieldDataRsp> getGetMyRosterFieldDataMethod;

  /**
   * Same lazy, double-checked construction, for "roster.RosterRpcService/GetMyRosterFieldData".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetMyRosterFieldData",
      requestType = Roster.GetMyRosterFieldDataReq.class,
      responseType = Roster.GetMyRosterFieldDataRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetMyRosterFieldDataReq,
      Roster.GetMyRosterFieldDataRsp> getGetMyRosterFieldDataMethod() {
    io.grpc.MethodDescriptor<Roster.GetMyRosterFieldDataReq, Roster.GetMyRosterFieldDataRsp> getGetMyRosterFieldDataMethod;
    if ((getGetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getGetMyRosterFieldDataMethod = RosterRpcServiceGrpc.getGetMyRosterFieldDataMethod) == null) {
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
                      return new Roster.GetMyRosterFieldDataReq();
                    }
                  }
                  ))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new NanoMessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetMyRosterFieldDataRsp();
                    }
                  }
                  ))
              .build();
        }
      }
    }
    // Never null here. It is either the published descriptor or the one just built under the lock.
    return getGetMyRosterFieldDataMethod;
  }

}
