package com.tencent.wework.foundation.model.pb;

/**
 * Holds one lazily built MethodDescriptor for each of the eleven methods of
 * roster.RosterRpcService, all unary. Every getter uses the same double-checked build, so a change
 * to one pattern should be made to all of them.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

  /**
   * Volatile is required for the unlocked read in the getter. Without it, another thread could see
   * the reference before the descriptor's contents are visible. The field stays null until the
   * getter first runs.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPassingFlowInfoReq,
      Roster.PageGetPassingFlowInfoRsp> getPageGetPassingFlowInfoMethod;

  /**
   * The annotation repeats the name, message types and call type that the builder below sets. A
   * change to one must be made to the other.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPassingFlowInfo",
      requestType = Roster.PageGetPassingFlowInfoReq.class,
      responseType = Roster.PageGetPassingFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPassingFlowInfoReq,
      Roster.PageGetPassingFlowInfoRsp> getPageGetPassingFlowInfoMethod() {
    // The local copy means the field is read at most twice, and the value returned is the one that
    // passed the null check.
    io.grpc.MethodDescriptor<Roster.PageGetPassingFlowInfoReq, Roster.PageGetPassingFlowInfoRsp> getPageGetPassingFlowInfoMethod;
    // The fast path reads the volatile field once into the local. After the first build, calls
    // return without taking the class lock.
    if ((getPageGetPassingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod) == null) {
      // Every getter locks the same class object, so first builds of different descriptors wait on
      // each other. Each build happens only once per descriptor.
      synchronized (RosterRpcServiceGrpc.class) {
        // This second check runs under the lock. A thread that waited here while another built the
        // descriptor takes that instance instead of building a second one, so every caller shares
        // one descriptor.
        if ((getPageGetPassingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod) == null) {
          // The builder chain runs through build() before either variable is written, so the
          // volatile field only changes from null to a finished descriptor. generateFullMethodName
          // joins service and method with a slash, giving
          // "roster.RosterRpcService/PageGetPassingFlowInfo". That must equal the annotation's
          // fullMethodName and the name the server registers, or no handler matches the call.
          // setSampledToLocalTracing(true) opts this method into local trace sampling.
          RosterRpcServiceGrpc.getPageGetPassingFlowInfoMethod = getPageGetPassingFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPassingFlowInfoReq, Roster.PageGetPassingFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPassingFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Returns a new empty request on each call. newInstance is declared as
                      // MessageNano, so returning another message class would compile. It would
                      // then fail where the parsed value is used as a PageGetPassingFlowInfoReq.
                      return new Roster.PageGetPassingFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // The same rule applies on the response side. This must yield
                      // PageGetPassingFlowInfoRsp, the type named by the descriptor's second type
                      // parameter.
                      return new Roster.PageGetPassingFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, so the caller gets the descriptor that
    // was checked or just built.
    return getPageGetPassingFlowInfoMethod;
  }

  /**
   * Null until first use; volatile for the same unlocked read as the other descriptor fields.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPassingListReq,
      Roster.PageGetPassingListRsp> getPageGetPassingListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPassingList",
      requestType = Roster.PageGetPassingListReq.class,
      responseType = Roster.PageGetPassingListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPassingListReq,
      Roster.PageGetPassingListRsp> getPageGetPassingListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPassingListReq, Roster.PageGetPassingListRsp> getPageGetPassingListMethod;
    if ((getPageGetPassingListMethod = RosterRpcServiceGrpc.getPageGetPassingListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetPassingListMethod = RosterRpcServiceGrpc.getPageGetPassingListMethod) == null) {
          // Built once under the class lock. The full name comes out as
          // "roster.RosterRpcService/PageGetPassingList" and must match the annotation above.
          RosterRpcServiceGrpc.getPageGetPassingListMethod = getPageGetPassingListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPassingListReq, Roster.PageGetPassingListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPassingList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Must be a new PageGetPassingListReq, the descriptor's request type;
                      // MessageNano as the declared return type would accept any message.
                      return new Roster.PageGetPassingListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetPassingListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetPassingListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPendingFlowInfoReq,
      Roster.PageGetPendingFlowInfoRsp> getPageGetPendingFlowInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPendingFlowInfo",
      requestType = Roster.PageGetPendingFlowInfoReq.class,
      responseType = Roster.PageGetPendingFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPendingFlowInfoReq,
      Roster.PageGetPendingFlowInfoRsp> getPageGetPendingFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPendingFlowInfoReq, Roster.PageGetPendingFlowInfoRsp> getPageGetPendingFlowInfoMethod;
    if ((getPageGetPendingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetPendingFlowInfoMethod = RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod) == null) {
          // Same once-only publish. The full name is
          // "roster.RosterRpcService/PageGetPendingFlowInfo".
          RosterRpcServiceGrpc.getPageGetPendingFlowInfoMethod = getPageGetPendingFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPendingFlowInfoReq, Roster.PageGetPendingFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPendingFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Must be a new PageGetPendingFlowInfoReq; any other MessageNano compiles
                      // but breaks the typed descriptor.
                      return new Roster.PageGetPendingFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetPendingFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetPendingFlowInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetPendingListReq,
      Roster.PageGetPendingListRsp> getPageGetPendingListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetPendingList",
      requestType = Roster.PageGetPendingListReq.class,
      responseType = Roster.PageGetPendingListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetPendingListReq,
      Roster.PageGetPendingListRsp> getPageGetPendingListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetPendingListReq, Roster.PageGetPendingListRsp> getPageGetPendingListMethod;
    if ((getPageGetPendingListMethod = RosterRpcServiceGrpc.getPageGetPendingListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetPendingListMethod = RosterRpcServiceGrpc.getPageGetPendingListMethod) == null) {
          // Same once-only publish. The full name is "roster.RosterRpcService/PageGetPendingList".
          RosterRpcServiceGrpc.getPageGetPendingListMethod = getPageGetPendingListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetPendingListReq, Roster.PageGetPendingListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetPendingList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetPendingListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetPendingListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetPendingListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRetireFlowInfoReq,
      Roster.PageGetRetireFlowInfoRsp> getPageGetRetireFlowInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRetireFlowInfo",
      requestType = Roster.PageGetRetireFlowInfoReq.class,
      responseType = Roster.PageGetRetireFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRetireFlowInfoReq,
      Roster.PageGetRetireFlowInfoRsp> getPageGetRetireFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRetireFlowInfoReq, Roster.PageGetRetireFlowInfoRsp> getPageGetRetireFlowInfoMethod;
    if ((getPageGetRetireFlowInfoMethod = RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetRetireFlowInfoMethod = RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod) == null) {
          // The full name is "roster.RosterRpcService/PageGetRetireFlowInfo". Its spelling differs
          // from the RetiredList method below, and each must stay exactly as the server registers
          // it.
          RosterRpcServiceGrpc.getPageGetRetireFlowInfoMethod = getPageGetRetireFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRetireFlowInfoReq, Roster.PageGetRetireFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRetireFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRetireFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRetireFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetRetireFlowInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRetiredListReq,
      Roster.PageGetRetiredListRsp> getPageGetRetiredListMethod;

  /**
   * The method name uses "Retired" while the flow-info method above uses "Retire". The annotation
   * and builder strings must each keep their own spelling.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRetiredList",
      requestType = Roster.PageGetRetiredListReq.class,
      responseType = Roster.PageGetRetiredListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRetiredListReq,
      Roster.PageGetRetiredListRsp> getPageGetRetiredListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRetiredListReq, Roster.PageGetRetiredListRsp> getPageGetRetiredListMethod;
    if ((getPageGetRetiredListMethod = RosterRpcServiceGrpc.getPageGetRetiredListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetRetiredListMethod = RosterRpcServiceGrpc.getPageGetRetiredListMethod) == null) {
          // Same once-only publish. The full name is "roster.RosterRpcService/PageGetRetiredList".
          RosterRpcServiceGrpc.getPageGetRetiredListMethod = getPageGetRetiredListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRetiredListReq, Roster.PageGetRetiredListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRetiredList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRetiredListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRetiredListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetRetiredListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRosterImportFailItemReq,
      Roster.PageGetRosterImportFailItemRsp> getPageGetRosterImportFailItemMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRosterImportFailItem",
      requestType = Roster.PageGetRosterImportFailItemReq.class,
      responseType = Roster.PageGetRosterImportFailItemRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRosterImportFailItemReq,
      Roster.PageGetRosterImportFailItemRsp> getPageGetRosterImportFailItemMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRosterImportFailItemReq, Roster.PageGetRosterImportFailItemRsp> getPageGetRosterImportFailItemMethod;
    if ((getPageGetRosterImportFailItemMethod = RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetRosterImportFailItemMethod = RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod) == null) {
          // Same once-only publish. The full name is
          // "roster.RosterRpcService/PageGetRosterImportFailItem".
          RosterRpcServiceGrpc.getPageGetRosterImportFailItemMethod = getPageGetRosterImportFailItemMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRosterImportFailItemReq, Roster.PageGetRosterImportFailItemRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRosterImportFailItem"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRosterImportFailItemReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRosterImportFailItemRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetRosterImportFailItemMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetRosterListReq,
      Roster.PageGetRosterListRsp> getPageGetRosterListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetRosterList",
      requestType = Roster.PageGetRosterListReq.class,
      responseType = Roster.PageGetRosterListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetRosterListReq,
      Roster.PageGetRosterListRsp> getPageGetRosterListMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetRosterListReq, Roster.PageGetRosterListRsp> getPageGetRosterListMethod;
    if ((getPageGetRosterListMethod = RosterRpcServiceGrpc.getPageGetRosterListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetRosterListMethod = RosterRpcServiceGrpc.getPageGetRosterListMethod) == null) {
          // Same once-only publish. The full name is "roster.RosterRpcService/PageGetRosterList".
          RosterRpcServiceGrpc.getPageGetRosterListMethod = getPageGetRosterListMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetRosterListReq, Roster.PageGetRosterListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetRosterList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRosterListReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetRosterListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetRosterListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq,
      Roster.PageGetSalaryFormMemberDetailRsp> getPageGetSalaryFormMemberDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetSalaryFormMemberDetail",
      requestType = Roster.PageGetSalaryFormMemberDetailReq.class,
      responseType = Roster.PageGetSalaryFormMemberDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq,
      Roster.PageGetSalaryFormMemberDetailRsp> getPageGetSalaryFormMemberDetailMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetSalaryFormMemberDetailReq, Roster.PageGetSalaryFormMemberDetailRsp> getPageGetSalaryFormMemberDetailMethod;
    if ((getPageGetSalaryFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetSalaryFormMemberDetailMethod = RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod) == null) {
          // Same once-only publish. The full name is
          // "roster.RosterRpcService/PageGetSalaryFormMemberDetail".
          RosterRpcServiceGrpc.getPageGetSalaryFormMemberDetailMethod = getPageGetSalaryFormMemberDetailMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetSalaryFormMemberDetailReq, Roster.PageGetSalaryFormMemberDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetSalaryFormMemberDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetSalaryFormMemberDetailReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetSalaryFormMemberDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetSalaryFormMemberDetailMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.PageGetTransferFlowInfoReq,
      Roster.PageGetTransferFlowInfoRsp> getPageGetTransferFlowInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PageGetTransferFlowInfo",
      requestType = Roster.PageGetTransferFlowInfoReq.class,
      responseType = Roster.PageGetTransferFlowInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.PageGetTransferFlowInfoReq,
      Roster.PageGetTransferFlowInfoRsp> getPageGetTransferFlowInfoMethod() {
    io.grpc.MethodDescriptor<Roster.PageGetTransferFlowInfoReq, Roster.PageGetTransferFlowInfoRsp> getPageGetTransferFlowInfoMethod;
    if ((getPageGetTransferFlowInfoMethod = RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPageGetTransferFlowInfoMethod = RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod) == null) {
          // Same once-only publish. The full name is
          // "roster.RosterRpcService/PageGetTransferFlowInfo".
          RosterRpcServiceGrpc.getPageGetTransferFlowInfoMethod = getPageGetTransferFlowInfoMethod =
              io.grpc.MethodDescriptor.<Roster.PageGetTransferFlowInfoReq, Roster.PageGetTransferFlowInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PageGetTransferFlowInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetTransferFlowInfoReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      return new Roster.PageGetTransferFlowInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getPageGetTransferFlowInfoMethod;
  }

  /**
   * Unlike the other fields, this one is named after the wire method PostSalarySlipImport, not
   * after its message types.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.SalarySlipImportReq,
      Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod;

  /**
   * The wire name carries a "Post" prefix that the message types SalarySlipImportReq and
   * SalarySlipImportRsp lack. The method string and the type names are set apart and must each
   * stay as they are.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/PostSalarySlipImport",
      requestType = Roster.SalarySlipImportReq.class,
      responseType = Roster.SalarySlipImportRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.SalarySlipImportReq,
      Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod() {
    io.grpc.MethodDescriptor<Roster.SalarySlipImportReq, Roster.SalarySlipImportRsp> getPostSalarySlipImportMethod;
    if ((getPostSalarySlipImportMethod = RosterRpcServiceGrpc.getPostSalarySlipImportMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        if ((getPostSalarySlipImportMethod = RosterRpcServiceGrpc.getPostSalarySlipImportMethod) == null) {
          // Same once-only publish. The full name is
          // "roster.RosterRpcService/PostSalarySlipImport", built from the prefixed method name
          // rather than the message type names.
          RosterRpcServiceGrpc.getPostSalarySlipImportMethod = getPostSalarySlipImportMethod =
              io.grpc.MethodDescriptor.<Roster.SalarySlipImportReq, Roster.SalarySlipImportRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "PostSalarySlipImport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Must be a new SalarySlipImportReq, matching the descriptor's request type,
                      // not a Post-prefixed class.
                      return new Roster.SalarySlipImportReq();
                    }
                  }))
              .setResponseMarshaller(unnamed.NanoMarshallers.marshaller(
                  new unnamed.MessageFactory2() {
                    @Override
                    public com.google.protobuf.nano.MessageNano newInstance() {
                      // Must be a new SalarySlipImportRsp, the descriptor's declared response
                      // type.
                      return new Roster.SalarySlipImportRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the checked local, which after the first call is the same instance for every caller.
    return getPostSalarySlipImportMethod;
  }

}
