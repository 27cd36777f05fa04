package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built descriptor per unary method of qydisk.DiskRpcService. After the first
 * call, each getter returns the same descriptor instance on every later call. The instance is
 * built at most once per JVM, because every build happens under the class lock.
 */
@GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * This field must stay volatile for the double-checked locking in the getter below. Without it,
   * another thread could see a non-null reference before the descriptor it points to is fully
   * built.
   */
  private static volatile MethodDescriptor<RpcDiskProto.SetCacheReq,
      RpcDiskProto.Empty> getSetCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetCache",
      requestType = RpcDiskProto.SetCacheReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.SetCacheReq,
      RpcDiskProto.Empty> getSetCacheMethod() {
    // The volatile field is copied into this local. The fast path then reads it once, and the
    // method returns the local rather than reading the field a second time.
    MethodDescriptor<RpcDiskProto.SetCacheReq, RpcDiskProto.Empty> getSetCacheMethod;
    // This is the lock-free fast path. Once the descriptor exists, callers never take the lock.
    if ((getSetCacheMethod = DiskRpcServiceGrpc.getSetCacheMethod) == null) {
      // Every getter in this class shares this one class-wide lock. Contention can only happen
      // while descriptors are still being built for the first time.
      synchronized (DiskRpcServiceGrpc.class) {
        // Another thread may have built the descriptor while this one waited for the lock. Without
        // this second check, a second descriptor would be built and would replace the first, so
        // callers could hold two different instances for the same method.
        if ((getSetCacheMethod = DiskRpcServiceGrpc.getSetCacheMethod) == null) {
          // The builder finishes before the volatile write publishes the result. The local gets
          // the same reference so that it can be returned. The name from generateFullMethodName is
          // the service and method joined by a slash. For example, "qydisk.DiskRpcService" and
          // "SetCache" give "qydisk.DiskRpcService/SetCache". This must equal the annotation's
          // fullMethodName and the name the server registers, letter for letter. The type must
          // stay UNARY, which means one request and one response, to agree with the annotation.
          DiskRpcServiceGrpc.getSetCacheMethod = getSetCacheMethod = 
              MethodDescriptor.<RpcDiskProto.SetCacheReq, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        // Returns a new request message on every call, so no two callers receive
                        // the same message object. The factory's declared return type is only
                        // MessageNano, so nothing here checks the created class against the
                        // descriptor's request type parameter. It has to be kept in step by hand.
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.SetCacheReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        // The response factory has the same rule. The class it creates must match
                        // the descriptor's second type parameter, RpcDiskProto.Empty.
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    // Returns the local copy. On the fast path this avoids a second read of the volatile field.
    return getSetCacheMethod;
  }

  /**
   * This field is volatile for the same double-checked locking as every descriptor field in this
   * class.
   */
  private static volatile MethodDescriptor<RpcDiskProto.KVString,
      RpcDiskProto.Empty> getSetCommonMemoryCacheMethod;

  /**
   * The method name starts with a lowercase "s", unlike its neighbours. The full name is matched
   * exactly, so "capitalising" it here would no longer match a server method registered as
   * setCommonMemoryCache.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/setCommonMemoryCache",
      requestType = RpcDiskProto.KVString.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.KVString,
      RpcDiskProto.Empty> getSetCommonMemoryCacheMethod() {
    MethodDescriptor<RpcDiskProto.KVString, RpcDiskProto.Empty> getSetCommonMemoryCacheMethod;
    if ((getSetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getSetCommonMemoryCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The recheck under the lock keeps a second descriptor from replacing one that was built
        // while this thread waited.
        if ((getSetCommonMemoryCacheMethod = DiskRpcServiceGrpc.getSetCommonMemoryCacheMethod) == null) {
          DiskRpcServiceGrpc.getSetCommonMemoryCacheMethod = getSetCommonMemoryCacheMethod = 
              MethodDescriptor.<RpcDiskProto.KVString, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "setCommonMemoryCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.KVString();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetCommonMemoryCacheMethod;
  }

  /**
   * The request type comes from FlutterEnterpriseDisk, not RpcDiskProto. The request marshaller's
   * factory below must create that same class.
   */
  private static volatile MethodDescriptor<FlutterEnterpriseDisk.DiskRouteInfoParam,
      RpcDiskProto.Empty> getSetDiskListRouteCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetDiskListRouteCache",
      requestType = FlutterEnterpriseDisk.DiskRouteInfoParam.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<FlutterEnterpriseDisk.DiskRouteInfoParam,
      RpcDiskProto.Empty> getSetDiskListRouteCacheMethod() {
    MethodDescriptor<FlutterEnterpriseDisk.DiskRouteInfoParam, RpcDiskProto.Empty> getSetDiskListRouteCacheMethod;
    if ((getSetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getSetDiskListRouteCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getSetDiskListRouteCacheMethod) == null) {
          DiskRpcServiceGrpc.getSetDiskListRouteCacheMethod = getSetDiskListRouteCacheMethod = 
              MethodDescriptor.<FlutterEnterpriseDisk.DiskRouteInfoParam, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetDiskListRouteCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This must create FlutterEnterpriseDisk.DiskRouteInfoParam to match the
                          // request type parameter.
                          return new FlutterEnterpriseDisk.DiskRouteInfoParam();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetDiskListRouteCacheMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetGyRainbowEnvValueMethod;

  /**
   * SetGyRainbowEnvValue, SetWhiteBoardReadRecord and StopDownloadFile all take
   * RpcDiskProto.StringValue. Only the full method name tells these calls apart, so the name
   * strings must not be swapped between them.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetGyRainbowEnvValue",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetGyRainbowEnvValueMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.Empty> getSetGyRainbowEnvValueMethod;
    if ((getSetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getSetGyRainbowEnvValueMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The recheck under the lock has the same purpose as in the other getters.
        if ((getSetGyRainbowEnvValueMethod = DiskRpcServiceGrpc.getSetGyRainbowEnvValueMethod) == null) {
          DiskRpcServiceGrpc.getSetGyRainbowEnvValueMethod = getSetGyRainbowEnvValueMethod = 
              MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetGyRainbowEnvValue"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetGyRainbowEnvValueMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.SetQyCorpSettingMgrReq,
      RpcDiskProto.Empty> getSetQyCorpSettingMgrMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetQyCorpSettingMgr",
      requestType = RpcDiskProto.SetQyCorpSettingMgrReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.SetQyCorpSettingMgrReq,
      RpcDiskProto.Empty> getSetQyCorpSettingMgrMethod() {
    MethodDescriptor<RpcDiskProto.SetQyCorpSettingMgrReq, RpcDiskProto.Empty> getSetQyCorpSettingMgrMethod;
    if ((getSetQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getSetQyCorpSettingMgrMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSetQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getSetQyCorpSettingMgrMethod) == null) {
          DiskRpcServiceGrpc.getSetQyCorpSettingMgrMethod = getSetQyCorpSettingMgrMethod = 
              MethodDescriptor.<RpcDiskProto.SetQyCorpSettingMgrReq, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetQyCorpSettingMgr"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.SetQyCorpSettingMgrReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetQyCorpSettingMgrMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetWhiteBoardReadRecordMethod;

  /**
   * This method shares its request type, StringValue, with SetGyRainbowEnvValue and
   * StopDownloadFile. Only the name "SetWhiteBoardReadRecord" routes it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SetWhiteBoardReadRecord",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getSetWhiteBoardReadRecordMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.Empty> getSetWhiteBoardReadRecordMethod;
    if ((getSetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getSetWhiteBoardReadRecordMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSetWhiteBoardReadRecordMethod = DiskRpcServiceGrpc.getSetWhiteBoardReadRecordMethod) == null) {
          DiskRpcServiceGrpc.getSetWhiteBoardReadRecordMethod = getSetWhiteBoardReadRecordMethod = 
              MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SetWhiteBoardReadRecord"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSetWhiteBoardReadRecordMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.ShareAuthMgrReq,
      QyDiskProto.ShareAuthMgrRsp> getShareAuthOpMethod;

  /**
   * This and SharePageOp, ShareSettingOp and ShouldShowVipAdTips are the only methods here whose
   * response is not RpcDiskProto.Empty. Their response factories must create the matching
   * QyDiskProto response class.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ShareAuthOp",
      requestType = QyDiskProto.ShareAuthMgrReq.class,
      responseType = QyDiskProto.ShareAuthMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.ShareAuthMgrReq,
      QyDiskProto.ShareAuthMgrRsp> getShareAuthOpMethod() {
    MethodDescriptor<QyDiskProto.ShareAuthMgrReq, QyDiskProto.ShareAuthMgrRsp> getShareAuthOpMethod;
    if ((getShareAuthOpMethod = DiskRpcServiceGrpc.getShareAuthOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getShareAuthOpMethod = DiskRpcServiceGrpc.getShareAuthOpMethod) == null) {
          DiskRpcServiceGrpc.getShareAuthOpMethod = getShareAuthOpMethod = 
              MethodDescriptor.<QyDiskProto.ShareAuthMgrReq, QyDiskProto.ShareAuthMgrRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ShareAuthOp"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.ShareAuthMgrReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This must create QyDiskProto.ShareAuthMgrRsp, the descriptor's
                          // response type.
                          return new QyDiskProto.ShareAuthMgrRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getShareAuthOpMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.SharePageMgrReq,
      QyDiskProto.SharePageMgrRsp> getSharePageOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SharePageOp",
      requestType = QyDiskProto.SharePageMgrReq.class,
      responseType = QyDiskProto.SharePageMgrRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.SharePageMgrReq,
      QyDiskProto.SharePageMgrRsp> getSharePageOpMethod() {
    MethodDescriptor<QyDiskProto.SharePageMgrReq, QyDiskProto.SharePageMgrRsp> getSharePageOpMethod;
    if ((getSharePageOpMethod = DiskRpcServiceGrpc.getSharePageOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSharePageOpMethod = DiskRpcServiceGrpc.getSharePageOpMethod) == null) {
          DiskRpcServiceGrpc.getSharePageOpMethod = getSharePageOpMethod = 
              MethodDescriptor.<QyDiskProto.SharePageMgrReq, QyDiskProto.SharePageMgrRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SharePageOp"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.SharePageMgrReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.SharePageMgrRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSharePageOpMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.GetShareSettingReq,
      QyDiskProto.GetShareSettingRsp> getShareSettingOpMethod;

  /**
   * The message classes are GetShareSettingReq and GetShareSettingRsp, while the method name is
   * ShareSettingOp. The names differ, and both must be kept exactly as they are in the annotation
   * and the builder.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ShareSettingOp",
      requestType = QyDiskProto.GetShareSettingReq.class,
      responseType = QyDiskProto.GetShareSettingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.GetShareSettingReq,
      QyDiskProto.GetShareSettingRsp> getShareSettingOpMethod() {
    MethodDescriptor<QyDiskProto.GetShareSettingReq, QyDiskProto.GetShareSettingRsp> getShareSettingOpMethod;
    if ((getShareSettingOpMethod = DiskRpcServiceGrpc.getShareSettingOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getShareSettingOpMethod = DiskRpcServiceGrpc.getShareSettingOpMethod) == null) {
          DiskRpcServiceGrpc.getShareSettingOpMethod = getShareSettingOpMethod = 
              MethodDescriptor.<QyDiskProto.GetShareSettingReq, QyDiskProto.GetShareSettingRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ShareSettingOp"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetShareSettingReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetShareSettingRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getShareSettingOpMethod;
  }

  private static volatile MethodDescriptor<QyDiskProto.GetTipReq,
      QyDiskProto.GetTipRsp> getShouldShowVipAdTipsMethod;

  /**
   * The request and response are GetTipReq and GetTipRsp, although the method is named
   * ShouldShowVipAdTips. The type parameters, the annotation and both factories must all name the
   * same two classes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ShouldShowVipAdTips",
      requestType = QyDiskProto.GetTipReq.class,
      responseType = QyDiskProto.GetTipRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.GetTipReq,
      QyDiskProto.GetTipRsp> getShouldShowVipAdTipsMethod() {
    MethodDescriptor<QyDiskProto.GetTipReq, QyDiskProto.GetTipRsp> getShouldShowVipAdTipsMethod;
    if ((getShouldShowVipAdTipsMethod = DiskRpcServiceGrpc.getShouldShowVipAdTipsMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getShouldShowVipAdTipsMethod = DiskRpcServiceGrpc.getShouldShowVipAdTipsMethod) == null) {
          DiskRpcServiceGrpc.getShouldShowVipAdTipsMethod = getShouldShowVipAdTipsMethod = 
              MethodDescriptor.<QyDiskProto.GetTipReq, QyDiskProto.GetTipRsp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ShouldShowVipAdTips"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetTipReq();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetTipRsp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getShouldShowVipAdTipsMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getStopDownloadFileMethod;

  /**
   * This method shares its request type, StringValue, with SetGyRainbowEnvValue and
   * SetWhiteBoardReadRecord. Only the name "StopDownloadFile" routes it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/StopDownloadFile",
      requestType = RpcDiskProto.StringValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.StringValue,
      RpcDiskProto.Empty> getStopDownloadFileMethod() {
    MethodDescriptor<RpcDiskProto.StringValue, RpcDiskProto.Empty> getStopDownloadFileMethod;
    if ((getStopDownloadFileMethod = DiskRpcServiceGrpc.getStopDownloadFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getStopDownloadFileMethod = DiskRpcServiceGrpc.getStopDownloadFileMethod) == null) {
          DiskRpcServiceGrpc.getStopDownloadFileMethod = getStopDownloadFileMethod = 
              MethodDescriptor.<RpcDiskProto.StringValue, RpcDiskProto.Empty>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "StopDownloadFile"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getStopDownloadFileMethod;
  }

  private static volatile MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.SyncAndGetQuickViewListResp> getSyncAndGetQuickViewListMethod;

  /**
   * The request is RpcDiskProto.Empty, so this call sends no arguments. It still needs a request
   * marshaller, and the factory below supplies Empty for it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/SyncAndGetQuickViewList",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.SyncAndGetQuickViewListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.SyncAndGetQuickViewListResp> getSyncAndGetQuickViewListMethod() {
    MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.SyncAndGetQuickViewListResp> getSyncAndGetQuickViewListMethod;
    if ((getSyncAndGetQuickViewListMethod = DiskRpcServiceGrpc.getSyncAndGetQuickViewListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The recheck under the lock keeps exactly one descriptor for this method, even when the
        // first calls race.
        if ((getSyncAndGetQuickViewListMethod = DiskRpcServiceGrpc.getSyncAndGetQuickViewListMethod) == null) {
          DiskRpcServiceGrpc.getSyncAndGetQuickViewListMethod = getSyncAndGetQuickViewListMethod = 
              MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.SyncAndGetQuickViewListResp>newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "SyncAndGetQuickViewList"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Empty is the request type here, not the response type. Swapping it
                          // with the response factory would break the descriptor's type pairing.
                          return new RpcDiskProto.Empty();
                      }
                    }
                      ))
                  .setResponseMarshaller(NanoMarshallers.marshallerOf(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This must create SyncAndGetQuickViewListResp, the only response type
                          // in this class that comes from RpcDiskProto and is not Empty.
                          return new RpcDiskProto.SyncAndGetQuickViewListResp();
                      }
                    }
                      ))
                  .build();
        }
      }
    }
    return getSyncAndGetQuickViewListMethod;
  }
}
