package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;

import io.grpc.stub.annotations.GrpcGenerated;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * This class holds one lazily built, cached method descriptor per RPC of tcntdoc.DocRpcService.
 * Every method here is unary and encodes its messages through NanoMarshallers with a factory per
 * message type. Every method is also marked so its calls may be sampled into local tracing. All
 * getters follow the same pattern: a volatile field, an unlocked check, a class-wide lock, a
 * second check, then build and publish. A change to the pattern has to be made in each of them.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {

  /**
   * The field is volatile so the double-checked locking in the getter below holds. A thread that
   * reads a non-null reference is then guaranteed to also see the descriptor's fully built state.
   * Without volatile, another thread could see the reference before the builder's writes become
   * visible. Null means not built yet, and nothing here ever resets the field once it is set.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp> getGenRoomChatTicketRpcMethod;

  /**
   * The annotation repeats the full name, both message types and the call kind that the builder
   * below sets. Change one side and the other must change with it. The full name is the service
   * and method joined by "/": for example, "tcntdoc.DocRpcService" and "GenRoomChatTicketRpc" give
   * "tcntdoc.DocRpcService/GenRoomChatTicketRpc".
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenRoomChatTicketRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.IntValue.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp> getGenRoomChatTicketRpcMethod() {
    // The volatile field is copied into this local so each call reads it only once on the fast
    // path. The method then returns that same copy.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue, com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp> getGenRoomChatTicketRpcMethod;
    // This first check takes no lock, so every call after the first build returns without
    // synchronizing.
    if ((getGenRoomChatTicketRpcMethod = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod) == null) {
      // The lock is the class object, which every getter in this class shares. First-time builds
      // of different methods therefore wait on one another, but this happens at most once per
      // method. After that the unlocked check above returns early.
      synchronized (DocRpcServiceGrpc.class) {
        // This is checked again under the lock because another thread may have built and published
        // the descriptor while this one was waiting. Dropping this check would build a second
        // descriptor and overwrite the field. Callers could then hold two different instances for
        // the same RPC.
        if ((getGenRoomChatTicketRpcMethod = DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod) == null) {
          // The chained assignment stores the result in both the field and the local. The field is
          // written only after build() has returned, so no thread can pick up a partly configured
          // descriptor.
          DocRpcServiceGrpc.getGenRoomChatTicketRpcMethod = getGenRoomChatTicketRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.IntValue, com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenRoomChatTicketRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // newInstance is declared to return MessageNano, so the compiler does not
                    // check that it creates this descriptor's request type. It must stay
                    // RpcWedoc.IntValue to agree with the generic type and with requestType in the
                    // annotation. A new object is created on every call; none is reused.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.IntValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    // The same rule applies to the response side. The compiler only sees
                    // MessageNano, so this must stay GenRoomChatTicketRsp to match responseType
                    // and the descriptor's second type argument.
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.GenRoomChatTicketRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // This returns the local, which holds either the value read on the fast path or the one just
    // built. It is never null.
    return getGenRoomChatTicketRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForCreaterMethod;

  /**
   * The request and response types are identical to those of GenShareLinkForNoCreater below. Only
   * the name in this annotation and in the builder distinguishes the two calls.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenShareLinkForCreater",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForCreaterMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForCreaterMethod;
    if ((getGenShareLinkForCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGenShareLinkForCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForCreaterMethod) == null) {
          DocRpcServiceGrpc.getGenShareLinkForCreaterMethod = getGenShareLinkForCreaterMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenShareLinkForCreater"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGenShareLinkForCreaterMethod;
  }

  /**
   * This has exactly the same request and response types as GenShareLinkForCreater above, and only
   * the method name string tells the two apart. Copying the wrong name into either builder would
   * still compile and would route the call to the other RPC. The names are spelled as they stand
   * and must match the server's spelling.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForNoCreaterMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenShareLinkForNoCreater",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForNoCreaterMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp> getGenShareLinkForNoCreaterMethod;
    if ((getGenShareLinkForNoCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGenShareLinkForNoCreaterMethod = DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod) == null) {
          DocRpcServiceGrpc.getGenShareLinkForNoCreaterMethod = getGenShareLinkForNoCreaterMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenShareLinkForNoCreater"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.GenShareLinkResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGenShareLinkForNoCreaterMethod;
  }

  /**
   * The request type comes from RpcWedoc, while the response type comes from QyDiskProto. The
   * response factory in the builder must create that QyDiskProto class, not a similarly named one
   * from RpcWedoc.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp> getGenerateDocTemplateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GenerateDocTemplate",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp> getGenerateDocTemplateMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp> getGenerateDocTemplateMethod;
    if ((getGenerateDocTemplateMethod = DocRpcServiceGrpc.getGenerateDocTemplateMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGenerateDocTemplateMethod = DocRpcServiceGrpc.getGenerateDocTemplateMethod) == null) {
          DocRpcServiceGrpc.getGenerateDocTemplateMethod = getGenerateDocTemplateMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GenerateDocTemplate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.WWAddDocTplRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGenerateDocTemplateMethod;
  }

  /**
   * The request is an empty message, so the call carries no arguments. The response type is the
   * same as for GetColdStartTemplate below, and only the method name separates them.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetColdStartTemplateCache",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateCacheMethod;
    if ((getGetColdStartTemplateCacheMethod = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetColdStartTemplateCacheMethod = DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod) == null) {
          DocRpcServiceGrpc.getGetColdStartTemplateCacheMethod = getGetColdStartTemplateCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetColdStartTemplateCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetColdStartTemplateCacheMethod;
  }

  /**
   * This shares both the Empty request and LocalColdStartTemplateRsp with
   * GetColdStartTemplateCache above. The two differ only in the method name string, so that string
   * is what must be kept correct when either is edited.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetColdStartTemplate",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp> getGetColdStartTemplateMethod;
    if ((getGetColdStartTemplateMethod = DocRpcServiceGrpc.getGetColdStartTemplateMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetColdStartTemplateMethod = DocRpcServiceGrpc.getGetColdStartTemplateMethod) == null) {
          DocRpcServiceGrpc.getGetColdStartTemplateMethod = getGetColdStartTemplateMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetColdStartTemplate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalColdStartTemplateRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetColdStartTemplateMethod;
  }

  /**
   * The request type is MarkReadForCooperationDocConvReq, even though this descriptor is for
   * GetCooperationDocConvUnreadCount, and the reply is an IntValue. The annotation, the generic
   * types and the request factory must all keep that exact request type.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getGetCooperationDocConvUnreadCountMethod;

  /**
   * The request class named here must be the same one the builder's request factory creates. A
   * mismatch compiles, because the factory is typed only as MessageNano.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetCooperationDocConvUnreadCount",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.IntValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getGetCooperationDocConvUnreadCountMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getGetCooperationDocConvUnreadCountMethod;
    if ((getGetCooperationDocConvUnreadCountMethod = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetCooperationDocConvUnreadCountMethod = DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod) == null) {
          DocRpcServiceGrpc.getGetCooperationDocConvUnreadCountMethod = getGetCooperationDocConvUnreadCountMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetCooperationDocConvUnreadCount"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.IntValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetCooperationDocConvUnreadCountMethod;
  }

  /**
   * The request is an empty message. The reply uses DocCapacityDetailRsp from WeDocProto, and the
   * response factory must create that class.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp> getGetDocCapacityDetailRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocCapacityDetailRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp> getGetDocCapacityDetailRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp> getGetDocCapacityDetailRpcMethod;
    if ((getGetDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod) == null) {
          DocRpcServiceGrpc.getGetDocCapacityDetailRpcMethod = getGetDocCapacityDetailRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetDocCapacityDetailRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.DocCapacityDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetDocCapacityDetailRpcMethod;
  }

  /**
   * The request is an empty message, and the reply is a QyDiskProto FileItemList. This is one of
   * the two services whose response type lives in QyDiskProto, so take care not to confuse it with
   * a WeDocProto type.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList> getGetDocCollectionListCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocCollectionListCache",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList> getGetDocCollectionListCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList> getGetDocCollectionListCacheMethod;
    if ((getGetDocCollectionListCacheMethod = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocCollectionListCacheMethod = DocRpcServiceGrpc.getGetDocCollectionListCacheMethod) == null) {
          DocRpcServiceGrpc.getGetDocCollectionListCacheMethod = getGetDocCollectionListCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetDocCollectionListCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.FileItemList();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetDocCollectionListCacheMethod;
  }

  /**
   * The request type name contains "MsgMsg" and is used as it stands. It must be spelled
   * identically in the field, the getter's types, the annotation and the request factory.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue> getGetDocConvMsgListRpcMethod;

  /**
   * The method name starts with a lower-case letter, unlike every other method of this service.
   * The server matches the "service/method" path case-sensitively, so "getDocConvMsgListRpc" must
   * stay exactly as written here and in the annotation above. Only the Java getter name
   * capitalises it.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/getDocConvMsgListRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue> getGetDocConvMsgListRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue> getGetDocConvMsgListRpcMethod;
    if ((getGetDocConvMsgListRpcMethod = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocConvMsgListRpcMethod = DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod) == null) {
          DocRpcServiceGrpc.getGetDocConvMsgListRpcMethod = getGetDocConvMsgListRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "getDocConvMsgListRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.GetDocConvMsgMsgListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetDocConvMsgListRpcMethod;
  }

  /**
   * Both the request and the response come from DocCommentProto, unlike the other methods here, so
   * both factories in this builder must name DocCommentProto classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq,
      com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp> getGetDocDiscussDataCacheMethod;

  /**
   * The request and response types listed here must be the same DiscussListReq and DiscussListRsp
   * classes that the builder's factories create.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetDocDiscussDataCache",
      requestType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq,
      com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp> getGetDocDiscussDataCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp> getGetDocDiscussDataCacheMethod;
    if ((getGetDocDiscussDataCacheMethod = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetDocDiscussDataCacheMethod = DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod) == null) {
          DocRpcServiceGrpc.getGetDocDiscussDataCacheMethod = getGetDocDiscussDataCacheMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq, com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "tcntdoc.DocRpcService", "GetDocDiscussDataCache"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() {
                    @Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocCommentProto.DiscussListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetDocDiscussDataCacheMethod;
  }

}
