package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;

import io.grpc.stub.annotations.GrpcGenerated;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one method descriptor per unary call of "tcntdoc.DocRpcService". Each descriptor is built
 * on first use and then cached, so every later call to a getter returns the same instance.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateMethod;

  /**
   * These annotation values must stay equal to what the builder below sets: the full name
   * "tcntdoc.DocRpcService/GetSmartSheetTemplate", the request and response classes, and UNARY.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetSmartSheetTemplate",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateMethod() {
    // The local copy means the volatile field is read once on the fast path. The value returned is
    // then exactly the one that passed the null check.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq, com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateMethod;
    // This is the fast path. Once the field is non-null, no lock is taken.
    if ((getGetSmartSheetTemplateMethod = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod) == null) {
      // Every getter in this class locks the same class object. First-time builds of different
      // descriptors therefore wait on each other, but this only happens until each field is set.
      synchronized (DocRpcServiceGrpc.class) {
        // This second check is needed because another thread may have built and stored the
        // descriptor between the unlocked check and acquiring the lock. Without it, two distinct
        // descriptors could be published and callers could end up holding different instances.
        if ((getGetSmartSheetTemplateMethod = DocRpcServiceGrpc.getGetSmartSheetTemplateMethod) == null) {
          // The chained assignment stores the finished descriptor in the volatile field and in the
          // local at the same time. build() has returned before the field is written, so a thread
          // that reads the field as non-null sees a fully built descriptor. If volatile were
          // dropped, that guarantee would be lost.
          DocRpcServiceGrpc.getGetSmartSheetTemplateMethod = getGetSmartSheetTemplateMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetSmartSheetTemplate"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // This returns a new empty request on every call, so separate calls
                          // never share message state.
                          return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateReq();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Likewise, each call gets a new empty response instance to decode into.
                          return new com.tencent.wework.tcntdoc2.proto.WeDocProto.LocalSmartSheetTemplateRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    // This is never null: it is either the non-null value read above or the descriptor just built
    // under the lock.
    return getGetSmartSheetTemplateMethod;
  }

  /**
   * StringValue is the request type for several calls in this class. Each call still keeps its own
   * field and descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue> getGetTencentOfficeTypeByUrlMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetTencentOfficeTypeByUrl",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue> getGetTencentOfficeTypeByUrlMethod() {
    // This follows the same one-read, double-checked pattern as the getter above.
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue> getGetTencentOfficeTypeByUrlMethod;
    if ((getGetTencentOfficeTypeByUrlMethod = DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetTencentOfficeTypeByUrlMethod = DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod) == null) {
          // generateFullMethodName joins the service and method names with "/", giving
          // "tcntdoc.DocRpcService/GetTencentOfficeTypeByUrl". This must match the annotation.
          DocRpcServiceGrpc.getGetTencentOfficeTypeByUrlMethod = getGetTencentOfficeTypeByUrlMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetTencentOfficeTypeByUrl"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // A new StringValue is created per call. It is not shared with the other
                          // descriptors that use the same request type.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.TencentOfficeTypeValue();
                        }
                      }))
                  .build();
        }
      }
    }
    // After the first successful build, every call returns the same descriptor.
    return getGetTencentOfficeTypeByUrlMethod;
  }

  /**
   * The wire name starts with a lowercase "g", unlike its neighbours. Names are matched exactly,
   * so the case must be kept as it stands.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue> getGetTopForCooperationDocConvMethod;

  /**
   * The request class here is MarkReadForCooperationDocConvReq and the response is BoolValue. The
   * builder below must use the same pair.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/getTopForCooperationDocConv",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue> getGetTopForCooperationDocConvMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq, com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue> getGetTopForCooperationDocConvMethod;
    if ((getGetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod) == null) {
          // Publishes the descriptor under the class lock, as in the other getters.
          DocRpcServiceGrpc.getGetTopForCooperationDocConvMethod = getGetTopForCooperationDocConvMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "getTopForCooperationDocConv"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.MarkReadForCooperationDocConvReq();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.BoolValue();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetTopForCooperationDocConvMethod;
  }

  /**
   * The request type Empty is still given its own marshaller below, like any other message.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp> getGetUserConfigMethod;

  /**
   * Declares GetUserConfig as unary, taking Empty and returning UserConfigRsp from the WeDocProto
   * classes.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetUserConfig",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp> getGetUserConfigMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp> getGetUserConfigMethod;
    if ((getGetUserConfigMethod = DocRpcServiceGrpc.getGetUserConfigMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetUserConfigMethod = DocRpcServiceGrpc.getGetUserConfigMethod) == null) {
          DocRpcServiceGrpc.getGetUserConfigMethod = getGetUserConfigMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetUserConfig"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // Even an Empty request gets a fresh instance per call, so decoding has
                          // its own target.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // The response class comes from a different proto package than the
                          // request class; the two must match the annotation above.
                          return new com.tencent.wework.tcntdoc2.proto.WeDocProto.UserConfigRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetUserConfigMethod;
  }

  /**
   * This holds the descriptor for GetWedriveFileToDocTaskResult, which has dedicated request and
   * response classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp> getGetWedriveFileToDocTaskResultMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWedriveFileToDocTaskResult",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp> getGetWedriveFileToDocTaskResultMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq, com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp> getGetWedriveFileToDocTaskResultMethod;
    if ((getGetWedriveFileToDocTaskResultMethod = DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWedriveFileToDocTaskResultMethod = DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod) == null) {
          // This follows the same locked, single build as the other getters.
          DocRpcServiceGrpc.getGetWedriveFileToDocTaskResultMethod = getGetWedriveFileToDocTaskResultMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWedriveFileToDocTaskResult"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultReq();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.GetWedriveFileToDocTaskResultRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetWedriveFileToDocTaskResultMethod;
  }

  /**
   * This call, GetWikiCatalogBySpaceId and GetWikiMyJoinListBySpaceId all take StringValue and
   * return WikiFileInfoListRsp. Only the method name tells them apart, so calling the wrong getter
   * still compiles and sends the request to a different call.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogByFatherIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiCatalogByFatherId",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogByFatherIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogByFatherIdMethod;
    if ((getGetWikiCatalogByFatherIdMethod = DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWikiCatalogByFatherIdMethod = DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod) == null) {
          // The descriptor is built once here. The name "GetWikiCatalogByFatherId" is what selects
          // this call on the wire.
          DocRpcServiceGrpc.getGetWikiCatalogByFatherIdMethod = getGetWikiCatalogByFatherIdMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiCatalogByFatherId"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetWikiCatalogByFatherIdMethod;
  }

  /**
   * This has the same request and response types as GetWikiCatalogByFatherId; the types alone do
   * not identify the call.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogBySpaceIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiCatalogBySpaceId",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogBySpaceIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogBySpaceIdMethod;
    if ((getGetWikiCatalogBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWikiCatalogBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod) == null) {
          DocRpcServiceGrpc.getGetWikiCatalogBySpaceIdMethod = getGetWikiCatalogBySpaceIdMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiCatalogBySpaceId"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetWikiCatalogBySpaceIdMethod;
  }

  /**
   * This call takes its own GetWikiCatalogToNodeReq but shares the WikiFileInfoListRsp response
   * with the other catalog calls.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogToNodeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiCatalogToNode",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogToNodeMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiCatalogToNodeMethod;
    if ((getGetWikiCatalogToNodeMethod = DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWikiCatalogToNodeMethod = DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod) == null) {
          DocRpcServiceGrpc.getGetWikiCatalogToNodeMethod = getGetWikiCatalogToNodeMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiCatalogToNode"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // A new GetWikiCatalogToNodeReq is created per call.
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.GetWikiCatalogToNodeReq();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetWikiCatalogToNodeMethod;
  }

  /**
   * The "RPC" suffix is part of the wire name "GetWikiFileInfoRPC" and must be kept in both the
   * annotation and the builder.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq,
      com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp> getGetWikiFileInfoRPCMethod;

  /**
   * Both request and response here are DocWiki classes, not RpcWedoc ones.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiFileInfoRPC",
      requestType = com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq,
      com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp> getGetWikiFileInfoRPCMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq, com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp> getGetWikiFileInfoRPCMethod;
    if ((getGetWikiFileInfoRPCMethod = DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWikiFileInfoRPCMethod = DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod) == null) {
          DocRpcServiceGrpc.getGetWikiFileInfoRPCMethod = getGetWikiFileInfoRPCMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiFileInfoRPC"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoReq();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.tcntdoc2.proto.DocWiki.GetWikiFileInfoRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetWikiFileInfoRPCMethod;
  }

  /**
   * This is the third call typed StringValue to WikiFileInfoListRsp; it is told apart only by the
   * name "GetWikiMyJoinListBySpaceId".
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiMyJoinListBySpaceIdMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiMyJoinListBySpaceId",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiMyJoinListBySpaceIdMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp> getGetWikiMyJoinListBySpaceIdMethod;
    if ((getGetWikiMyJoinListBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWikiMyJoinListBySpaceIdMethod = DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod) == null) {
          DocRpcServiceGrpc.getGetWikiMyJoinListBySpaceIdMethod = getGetWikiMyJoinListBySpaceIdMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiMyJoinListBySpaceId"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.WikiFileInfoListRsp();
                        }
                      }))
                  .build();
        }
      }
    }
    return getGetWikiMyJoinListBySpaceIdMethod;
  }

  /**
   * This takes a StringValue and returns a DocWiki.WikiSpaceInfo rather than a list response.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo> getGetWikiSpaceInfoCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/GetWikiSpaceInfoCache",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo> getGetWikiSpaceInfoCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo> getGetWikiSpaceInfoCacheMethod;
    if ((getGetWikiSpaceInfoCacheMethod = DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getGetWikiSpaceInfoCacheMethod = DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod) == null) {
          // This follows the same double-checked build and publish as the other descriptors.
          DocRpcServiceGrpc.getGetWikiSpaceInfoCacheMethod = getGetWikiSpaceInfoCacheMethod =
              io.grpc.MethodDescriptor.newBuilder()
                  .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "tcntdoc.DocRpcService", "GetWikiSpaceInfoCache"))
                  .e(true)
                  .c(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                        }
                      }))
                  .d(NanoMarshallers.marshaller(
                      new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                          // A new WikiSpaceInfo is created for each decoded response.
                          return new com.tencent.wework.tcntdoc2.proto.DocWiki.WikiSpaceInfo();
                        }
                      }))
                  .build();
        }
      }
    }
    // This returns the cached instance. It is never null once the method has returned.
    return getGetWikiSpaceInfoCacheMethod;
  }

}
