package com.tencent.wework.wedoc.proto;

/*
 * Cached gRPC method descriptors and their lazily built getters for the
 * DocRpcService unary calls.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DocRpcServiceGrpc {

  /**
   * Each descriptor field starts null and is set at most once, under the class lock, by its own
   * getter. volatile makes sure a thread that reads the field without the lock sees a fully built
   * descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod;
  /**
   * Like every descriptor field here, this one is read only through its getter. Code that reads
   * the field directly may see null before the first getter call.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelPDFConvertTaskMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq, com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq, com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod;
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod;

  // Static method descriptors that strictly reflect the proto.
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/AddPDFConvertTaskByFileId",
      requestType = com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod() {
    // The volatile field is copied into this local so that each check does one volatile read, and
    // the method returns the exact reference it checked.
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByFileIdMethod;
    // This is the fast path: once the descriptor exists, callers return it without ever taking the
    // lock.
    if ((getAddPDFConvertTaskByFileIdMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod) == null) {
      // All ten getters lock the same class monitor. So while one descriptor is being built, the
      // first call to any other getter waits until it is done.
      synchronized (DocRpcServiceGrpc.class) {
        // The second check under the lock is needed because another thread may have built the
        // descriptor between the first read and taking the lock. Without it, two descriptors could
        // be built and the first one stored would be overwritten by the second.
        if ((getAddPDFConvertTaskByFileIdMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod) == null) {
          // The field is assigned only after build() returns, so no reader can see a partly
          // configured descriptor. The same reference also goes into the local, which is what gets
          // returned.
          DocRpcServiceGrpc.getAddPDFConvertTaskByFileIdMethod = getAddPDFConvertTaskByFileIdMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "AddPDFConvertTaskByFileId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    // This anonymous factory is created only once for each descriptor, because the
                    // builder code runs only for the first call that finds the field null.
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Every call returns a new, empty request message, so no message instance is
                      // shared between calls.
                      return new com.tencent.wework.tcntdoc2.proto.WeDocProto.AddPdfConvertTaskReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    // The response side gets its own factory, separate from the request one, even
                    // when both produce the same message type.
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // If the response type changes, the type arguments, the annotation's
                      // responseType and this factory all have to change together. Otherwise reply
                      // bytes would be read into the wrong message class.
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    // This returns the local rather than rereading the field. The caller gets the reference this
    // thread saw or built, at the cost of no further volatile read.
    return getAddPDFConvertTaskByFileIdMethod;
  }

  /**
   * The annotation and the builder below each state the name, request type, response type and
   * unary kind separately. A change to one has to be made to the other as well, or the two
   * disagree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/AddPDFConvertTaskByLocalPath",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getAddPDFConvertTaskByLocalPathMethod;
    if ((getAddPDFConvertTaskByLocalPathMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getAddPDFConvertTaskByLocalPathMethod = DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod) == null) {
          // generateFullMethodName joins service and method with a slash. For example,
          // "tcntdoc.DocRpcService" and "AddPDFConvertTaskByLocalPath" give
          // "tcntdoc.DocRpcService/AddPDFConvertTaskByLocalPath", the same string as in the
          // annotation above. The part after the slash has to match the server's method name
          // exactly, case included.
          DocRpcServiceGrpc.getAddPDFConvertTaskByLocalPathMethod = getAddPDFConvertTaskByLocalPathMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "AddPDFConvertTaskByLocalPath"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.AddPDFConvertTaskByLocalPathReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getAddPDFConvertTaskByLocalPathMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CancelImportWedriveFileToDocTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelImportWedriveFileToDocTaskMethod;
    if ((getCancelImportWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getCancelImportWedriveFileToDocTaskMethod = DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod) == null) {
          // This method takes StringValue and returns Empty, so its types alone do not tell it
          // apart from other calls using the same wrapper messages. Only the full method name
          // routes it to the right handler.
          DocRpcServiceGrpc.getCancelImportWedriveFileToDocTaskMethod = getCancelImportWedriveFileToDocTaskMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CancelImportWedriveFileToDocTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getCancelImportWedriveFileToDocTaskMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CancelPDFConvertTask",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelPDFConvertTaskMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getCancelPDFConvertTaskMethod;
    if ((getCancelPDFConvertTaskMethod = DocRpcServiceGrpc.getCancelPDFConvertTaskMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getCancelPDFConvertTaskMethod = DocRpcServiceGrpc.getCancelPDFConvertTaskMethod) == null) {
          // setSampledToLocalTracing(true) lets calls of this method be sampled into gRPC's local
          // tracing store. Every descriptor in this class sets it the same way.
          DocRpcServiceGrpc.getCancelPDFConvertTaskMethod = getCancelPDFConvertTaskMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CancelPDFConvertTask"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringListValue();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    // This returns the descriptor for a call whose request is a StringListValue message rather
    // than a single StringValue.
    return getCancelPDFConvertTaskMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CheckDocOverCapacity",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq, com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp> getCheckDocOverCapacityMethod;
    if ((getCheckDocOverCapacityMethod = DocRpcServiceGrpc.getCheckDocOverCapacityMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getCheckDocOverCapacityMethod = DocRpcServiceGrpc.getCheckDocOverCapacityMethod) == null) {
          // Request and response here are dedicated message types, unlike the calls that reuse the
          // StringValue and Empty wrappers. A mix-up with another method's types therefore fails
          // to compile instead of going unnoticed.
          DocRpcServiceGrpc.getCheckDocOverCapacityMethod = getCheckDocOverCapacityMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq, com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CheckDocOverCapacity"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.CheckDocOverCapacityResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getCheckDocOverCapacityMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CheckJournalStatisticUrlRpc",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue,
      com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue> getCheckJournalStatisticUrlRpcMethod;
    // The lazy setup is the same as in the other getters: an unlocked read, then a locked re-check
    // before building.
    if ((getCheckJournalStatisticUrlRpcMethod = DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getCheckJournalStatisticUrlRpcMethod = DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod) == null) {
          // Request and response are both StringValue, so the type system cannot catch an argument
          // and a result being swapped by a caller.
          DocRpcServiceGrpc.getCheckJournalStatisticUrlRpcMethod = getCheckJournalStatisticUrlRpcMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.StringValue, com.tencent.wework.wedoc.proto.RpcWedoc.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CheckJournalStatisticUrlRpc"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getCheckJournalStatisticUrlRpcMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/CheckWikiAuth",
      requestType = com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq.class,
      responseType = com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq,
      com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq, com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp> getCheckWikiAuthMethod;
    if ((getCheckWikiAuthMethod = DocRpcServiceGrpc.getCheckWikiAuthMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getCheckWikiAuthMethod = DocRpcServiceGrpc.getCheckWikiAuthMethod) == null) {
          // The request and response types come from the DocWiki message classes, not RpcWedoc,
          // yet the call still goes to the service "tcntdoc.DocRpcService". The package of a
          // message type does not affect which service handles the call.
          DocRpcServiceGrpc.getCheckWikiAuthMethod = getCheckWikiAuthMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq, com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "CheckWikiAuth"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.tcntdoc2.proto.DocWiki.CheckWikiAuthRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getCheckWikiAuthMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ClearWedriveFileToDocTaskReportMark",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty,
      com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty> getClearWedriveFileToDocTaskReportMarkMethod;
    if ((getClearWedriveFileToDocTaskReportMarkMethod = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getClearWedriveFileToDocTaskReportMarkMethod = DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod) == null) {
          // Empty is used in both directions, so both marshallers produce the same type. Each
          // still gets its own factory instance.
          DocRpcServiceGrpc.getClearWedriveFileToDocTaskReportMarkMethod = getClearWedriveFileToDocTaskReportMarkMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.Empty, com.tencent.wework.wedoc.proto.RpcWedoc.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ClearWedriveFileToDocTaskReportMark"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.Empty();
                    }
                  }))
              .build();
        }
      }
    }
    return getClearWedriveFileToDocTaskReportMarkMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ConvertDocTypeToTopicType",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.IntValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue> getConvertDocTypeToTopicTypeMethod;
    if ((getConvertDocTypeToTopicTypeMethod = DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getConvertDocTypeToTopicTypeMethod = DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod) == null) {
          // The result is wrapped in IntValue rather than returned as a bare int, because a gRPC
          // method's response has to be a message type that the marshaller can decode.
          DocRpcServiceGrpc.getConvertDocTypeToTopicTypeMethod = getConvertDocTypeToTopicTypeMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq, com.tencent.wework.wedoc.proto.RpcWedoc.IntValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ConvertDocTypeToTopicType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.ConvertDocTypeToTopicTypeReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.IntValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getConvertDocTypeToTopicTypeMethod;
  }

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "tcntdoc.DocRpcService/ConvertForwardMessagesWrapperToJsonString",
      requestType = com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq.class,
      responseType = com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq,
      com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp> getConvertForwardMessagesWrapperToJsonStringMethod;
    if ((getConvertForwardMessagesWrapperToJsonStringMethod = DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod) == null) {
      synchronized (DocRpcServiceGrpc.class) {
        if ((getConvertForwardMessagesWrapperToJsonStringMethod = DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod) == null) {
          // The method name is long, and any difference from the server's name, in spelling or
          // case, makes the call fail rather than reach a different handler.
          DocRpcServiceGrpc.getConvertForwardMessagesWrapperToJsonStringMethod = getConvertForwardMessagesWrapperToJsonStringMethod =
              io.grpc.MethodDescriptor.<com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq, com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ConvertForwardMessagesWrapperToJsonString"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.create(
                  new unnamed.MessageFactory() {
                    @java.lang.Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new com.tencent.wework.wedoc.proto.RpcWedoc.ConvertForwardMessagesWrapperToJsonStringRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getConvertForwardMessagesWrapperToJsonStringMethod;
  }
}
