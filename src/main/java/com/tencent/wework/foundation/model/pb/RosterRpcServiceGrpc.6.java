package com.tencent.wework.foundation.model.pb;

import static io.grpc.MethodDescriptor.generateFullMethodName;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory;
import unnamed.NanoMarshallers;

/*
 * Lazily created method descriptors for the roster RPC service's unary calls,
 * each built with a nano marshaller for its request and response types.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterFilterEnumReq,
      Roster.GetRosterFilterEnumRsp> getGetRosterFilterEnumMethod;

  /**
   * The annotation's fullMethodName, request type, response type and UNARY kind must match what
   * the builder below sets. Change one side without the other and tooling that reads the
   * annotation disagrees with the descriptor actually used for calls.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterFilterEnum",
      requestType = Roster.GetRosterFilterEnumReq.class,
      responseType = Roster.GetRosterFilterEnumRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterFilterEnumReq,
      Roster.GetRosterFilterEnumRsp> getGetRosterFilterEnumMethod() {
    // Reads the volatile field into a local once, so the fast path costs a single volatile read
    // and the value returned is the one that was checked.
    io.grpc.MethodDescriptor<Roster.GetRosterFilterEnumReq, Roster.GetRosterFilterEnumRsp> getGetRosterFilterEnumMethod;
    // Fast path: once the descriptor exists, later calls return it without taking the lock.
    if ((getGetRosterFilterEnumMethod = RosterRpcServiceGrpc.getGetRosterFilterEnumMethod) == null) {
      // The lock is the class object, shared by every getter here. Building one descriptor briefly
      // blocks the first call to any other, but never a call that hits the fast path.
      synchronized (RosterRpcServiceGrpc.class) {
        // Checked again under the lock because another thread may have built the descriptor while
        // this one waited. Without it, two descriptors would be built and the field overwritten.
        if ((getGetRosterFilterEnumMethod = RosterRpcServiceGrpc.getGetRosterFilterEnumMethod) == null) {
          // Writes the field and the local in one statement, so the return below needs no further
          // volatile read. If build() throws, the field stays null and the next call tries again.
          RosterRpcServiceGrpc.getGetRosterFilterEnumMethod = getGetRosterFilterEnumMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterFilterEnumReq, Roster.GetRosterFilterEnumRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterFilterEnum"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    // The request marshaller calls this factory to get an empty message to decode
                    // bytes into. The type must be the request type named in the annotation, or
                    // decoding yields the wrong class.
                    @Override
                    public MessageNano newInstance() {
                      // A new message on every call, so no two decodes ever share one object.
                      return new Roster.GetRosterFilterEnumReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    // Same rule for the response side: the factory must produce the response type
                    // declared above.
                    @Override
                    public MessageNano newInstance() {
                      // Again a new instance per call, so concurrent responses are decoded into
                      // separate objects.
                      return new Roster.GetRosterFilterEnumRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Never null here: either the fast path found a built descriptor, or this thread or an earlier
    // one built it under the lock.
    return getGetRosterFilterEnumMethod;
  }

  /**
   * Each descriptor has its own volatile field. The volatile write in the getter is what lets
   * other threads see the built descriptor without taking the lock.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterImportFailFileReq,
      Roster.GetRosterImportFailFileRsp> getGetRosterImportFailFileMethod;

  /**
   * generateFullMethodName joins service and method with a slash. "roster.RosterRpcService" plus
   * "GetRosterImportFailFile" gives exactly the fullMethodName in this annotation, and the two
   * must stay equal.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterImportFailFile",
      requestType = Roster.GetRosterImportFailFileReq.class,
      responseType = Roster.GetRosterImportFailFileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterImportFailFileReq,
      Roster.GetRosterImportFailFileRsp> getGetRosterImportFailFileMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterImportFailFileReq, Roster.GetRosterImportFailFileRsp> getGetRosterImportFailFileMethod;
    if ((getGetRosterImportFailFileMethod = RosterRpcServiceGrpc.getGetRosterImportFailFileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Same double-checked build as the first getter: re-test under the lock, then publish
        // through the volatile field.
        if ((getGetRosterImportFailFileMethod = RosterRpcServiceGrpc.getGetRosterImportFailFileMethod) == null) {
          RosterRpcServiceGrpc.getGetRosterImportFailFileMethod = getGetRosterImportFailFileMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterImportFailFileReq, Roster.GetRosterImportFailFileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterImportFailFile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetRosterImportFailFileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetRosterImportFailFileRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the local, which already holds the published descriptor.
    return getGetRosterImportFailFileMethod;
  }

  /**
   * Lazily filled on the first call to its getter and never reset afterwards.
   */
  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterSummaryReq,
      Roster.GetRosterSummaryRsp> getGetRosterSummaryMethod;

  /**
   * The method name string must match the server's route exactly, case included; a mismatch
   * reaches no handler.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterSummary",
      requestType = Roster.GetRosterSummaryReq.class,
      responseType = Roster.GetRosterSummaryRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterSummaryReq,
      Roster.GetRosterSummaryRsp> getGetRosterSummaryMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterSummaryReq, Roster.GetRosterSummaryRsp> getGetRosterSummaryMethod;
    if ((getGetRosterSummaryMethod = RosterRpcServiceGrpc.getGetRosterSummaryMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The second null test stops a waiting thread from replacing a descriptor another thread
        // has just published.
        if ((getGetRosterSummaryMethod = RosterRpcServiceGrpc.getGetRosterSummaryMethod) == null) {
          RosterRpcServiceGrpc.getGetRosterSummaryMethod = getGetRosterSummaryMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterSummaryReq, Roster.GetRosterSummaryRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetRosterSummaryReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetRosterSummaryRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetRosterSummaryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetRosterUserProfileReq,
      Roster.GetRosterUserProfileRsp> getGetRosterUserProfileMethod;

  /**
   * Declared UNARY here and in the builder: one request message in, one response message out.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetRosterUserProfile",
      requestType = Roster.GetRosterUserProfileReq.class,
      responseType = Roster.GetRosterUserProfileRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetRosterUserProfileReq,
      Roster.GetRosterUserProfileRsp> getGetRosterUserProfileMethod() {
    io.grpc.MethodDescriptor<Roster.GetRosterUserProfileReq, Roster.GetRosterUserProfileRsp> getGetRosterUserProfileMethod;
    if ((getGetRosterUserProfileMethod = RosterRpcServiceGrpc.getGetRosterUserProfileMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Built at most once per loaded class, since only the thread that finds null under the
        // lock assigns the field.
        if ((getGetRosterUserProfileMethod = RosterRpcServiceGrpc.getGetRosterUserProfileMethod) == null) {
          RosterRpcServiceGrpc.getGetRosterUserProfileMethod = getGetRosterUserProfileMethod = 
              io.grpc.MethodDescriptor.<Roster.GetRosterUserProfileReq, Roster.GetRosterUserProfileRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetRosterUserProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetRosterUserProfileReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetRosterUserProfileRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetRosterUserProfileMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetSalaryFormDetailReq,
      Roster.GetSalaryFormDetailRsp> getGetSalaryFormDetailMethod;

  /**
   * Request and response factories below must return GetSalaryFormDetailReq and
   * GetSalaryFormDetailRsp, the same pair named here.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetSalaryFormDetail",
      requestType = Roster.GetSalaryFormDetailReq.class,
      responseType = Roster.GetSalaryFormDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetSalaryFormDetailReq,
      Roster.GetSalaryFormDetailRsp> getGetSalaryFormDetailMethod() {
    io.grpc.MethodDescriptor<Roster.GetSalaryFormDetailReq, Roster.GetSalaryFormDetailRsp> getGetSalaryFormDetailMethod;
    if ((getGetSalaryFormDetailMethod = RosterRpcServiceGrpc.getGetSalaryFormDetailMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // If another getter in this class holds the lock, this thread waits here and then re-tests
        // the field.
        if ((getGetSalaryFormDetailMethod = RosterRpcServiceGrpc.getGetSalaryFormDetailMethod) == null) {
          RosterRpcServiceGrpc.getGetSalaryFormDetailMethod = getGetSalaryFormDetailMethod = 
              io.grpc.MethodDescriptor.<Roster.GetSalaryFormDetailReq, Roster.GetSalaryFormDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetSalaryFormDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetSalaryFormDetailReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetSalaryFormDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSalaryFormDetailMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetSalarySlipConfirmFormReq,
      Roster.GetSalarySlipConfirmFormRsp> getGetSalarySlipConfirmFormMethod;

  /**
   * The annotation's method name and the string passed to generateFullMethodName below are kept in
   * step by hand.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetSalarySlipConfirmForm",
      requestType = Roster.GetSalarySlipConfirmFormReq.class,
      responseType = Roster.GetSalarySlipConfirmFormRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetSalarySlipConfirmFormReq,
      Roster.GetSalarySlipConfirmFormRsp> getGetSalarySlipConfirmFormMethod() {
    io.grpc.MethodDescriptor<Roster.GetSalarySlipConfirmFormReq, Roster.GetSalarySlipConfirmFormRsp> getGetSalarySlipConfirmFormMethod;
    if ((getGetSalarySlipConfirmFormMethod = RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Under the lock, null means no thread has built this descriptor yet, so building here is
        // the only build.
        if ((getGetSalarySlipConfirmFormMethod = RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod) == null) {
          RosterRpcServiceGrpc.getGetSalarySlipConfirmFormMethod = getGetSalarySlipConfirmFormMethod = 
              io.grpc.MethodDescriptor.<Roster.GetSalarySlipConfirmFormReq, Roster.GetSalarySlipConfirmFormRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetSalarySlipConfirmForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetSalarySlipConfirmFormReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetSalarySlipConfirmFormRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSalarySlipConfirmFormMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetSalarySlipFormListReq,
      Roster.GetSalarySlipFormListRsp> getGetSalarySlipFormListMethod;

  /**
   * Each call of this RPC has its requests and responses decoded by the marshallers built below,
   * one message type per side.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetSalarySlipFormList",
      requestType = Roster.GetSalarySlipFormListReq.class,
      responseType = Roster.GetSalarySlipFormListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetSalarySlipFormListReq,
      Roster.GetSalarySlipFormListRsp> getGetSalarySlipFormListMethod() {
    io.grpc.MethodDescriptor<Roster.GetSalarySlipFormListReq, Roster.GetSalarySlipFormListRsp> getGetSalarySlipFormListMethod;
    if ((getGetSalarySlipFormListMethod = RosterRpcServiceGrpc.getGetSalarySlipFormListMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The re-test reads the volatile field again, since the first read happened before the
        // lock was held.
        if ((getGetSalarySlipFormListMethod = RosterRpcServiceGrpc.getGetSalarySlipFormListMethod) == null) {
          RosterRpcServiceGrpc.getGetSalarySlipFormListMethod = getGetSalarySlipFormListMethod = 
              io.grpc.MethodDescriptor.<Roster.GetSalarySlipFormListReq, Roster.GetSalarySlipFormListRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetSalarySlipFormList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetSalarySlipFormListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetSalarySlipFormListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSalarySlipFormListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetStaffCareConfigReq,
      Roster.GetStaffCareConfigRsp> getGetStaffCareConfigMethod;

  /**
   * setSampledToLocalTracing(true) is set on every descriptor in this class, this one included, so
   * all these calls are treated alike for local tracing.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetStaffCareConfig",
      requestType = Roster.GetStaffCareConfigReq.class,
      responseType = Roster.GetStaffCareConfigRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetStaffCareConfigReq,
      Roster.GetStaffCareConfigRsp> getGetStaffCareConfigMethod() {
    io.grpc.MethodDescriptor<Roster.GetStaffCareConfigReq, Roster.GetStaffCareConfigRsp> getGetStaffCareConfigMethod;
    if ((getGetStaffCareConfigMethod = RosterRpcServiceGrpc.getGetStaffCareConfigMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // The build runs only while the lock is held, so concurrent first calls cannot both
        // construct a descriptor.
        if ((getGetStaffCareConfigMethod = RosterRpcServiceGrpc.getGetStaffCareConfigMethod) == null) {
          RosterRpcServiceGrpc.getGetStaffCareConfigMethod = getGetStaffCareConfigMethod = 
              io.grpc.MethodDescriptor.<Roster.GetStaffCareConfigReq, Roster.GetStaffCareConfigRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetStaffCareConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetStaffCareConfigReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetStaffCareConfigRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetStaffCareConfigMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetStaffCareSummaryReq,
      Roster.GetStaffCareSummaryRsp> getGetStaffCareSummaryMethod;

  /**
   * Request and response names pair up by prefix: GetStaffCareSummaryReq goes out,
   * GetStaffCareSummaryRsp comes back.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetStaffCareSummary",
      requestType = Roster.GetStaffCareSummaryReq.class,
      responseType = Roster.GetStaffCareSummaryRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetStaffCareSummaryReq,
      Roster.GetStaffCareSummaryRsp> getGetStaffCareSummaryMethod() {
    io.grpc.MethodDescriptor<Roster.GetStaffCareSummaryReq, Roster.GetStaffCareSummaryRsp> getGetStaffCareSummaryMethod;
    if ((getGetStaffCareSummaryMethod = RosterRpcServiceGrpc.getGetStaffCareSummaryMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // A thread that loses the race finds the field set here and skips the build.
        if ((getGetStaffCareSummaryMethod = RosterRpcServiceGrpc.getGetStaffCareSummaryMethod) == null) {
          RosterRpcServiceGrpc.getGetStaffCareSummaryMethod = getGetStaffCareSummaryMethod = 
              io.grpc.MethodDescriptor.<Roster.GetStaffCareSummaryReq, Roster.GetStaffCareSummaryRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetStaffCareSummary"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetStaffCareSummaryReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetStaffCareSummaryRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetStaffCareSummaryMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.GetTodoMainPageReq,
      Roster.GetTodoMainPageRsp> getGetTodoMainPageMethod;

  /**
   * Full name resolves to "roster.RosterRpcService/GetTodoMainPage". That string is what the
   * channel sends as the call path.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/GetTodoMainPage",
      requestType = Roster.GetTodoMainPageReq.class,
      responseType = Roster.GetTodoMainPageRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.GetTodoMainPageReq,
      Roster.GetTodoMainPageRsp> getGetTodoMainPageMethod() {
    io.grpc.MethodDescriptor<Roster.GetTodoMainPageReq, Roster.GetTodoMainPageRsp> getGetTodoMainPageMethod;
    if ((getGetTodoMainPageMethod = RosterRpcServiceGrpc.getGetTodoMainPageMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Same lock and re-test as the getters above; the order of check, build and publish must
        // not change.
        if ((getGetTodoMainPageMethod = RosterRpcServiceGrpc.getGetTodoMainPageMethod) == null) {
          RosterRpcServiceGrpc.getGetTodoMainPageMethod = getGetTodoMainPageMethod = 
              io.grpc.MethodDescriptor.<Roster.GetTodoMainPageReq, Roster.GetTodoMainPageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "GetTodoMainPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetTodoMainPageReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.GetTodoMainPageRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetTodoMainPageMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.HRCheckinExportReq,
      Roster.HRCheckinExportRsp> getHRCheckinExportMethod;

  /**
   * Request and response types here must stay the HRCheckinExport pair, matching the factories
   * below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/HRCheckinExport",
      requestType = Roster.HRCheckinExportReq.class,
      responseType = Roster.HRCheckinExportRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.HRCheckinExportReq,
      Roster.HRCheckinExportRsp> getHRCheckinExportMethod() {
    io.grpc.MethodDescriptor<Roster.HRCheckinExportReq, Roster.HRCheckinExportRsp> getHRCheckinExportMethod;
    if ((getHRCheckinExportMethod = RosterRpcServiceGrpc.getHRCheckinExportMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Under the lock, a non-null field means the descriptor is already published and is
        // returned as is.
        if ((getHRCheckinExportMethod = RosterRpcServiceGrpc.getHRCheckinExportMethod) == null) {
          RosterRpcServiceGrpc.getHRCheckinExportMethod = getHRCheckinExportMethod = 
              io.grpc.MethodDescriptor.<Roster.HRCheckinExportReq, Roster.HRCheckinExportRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "HRCheckinExport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.HRCheckinExportReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.HRCheckinExportRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getHRCheckinExportMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Roster.HRCheckinImportReq,
      Roster.HRCheckinImportRsp> getHRCheckinImportMethod;

  /**
   * HRCheckinImport follows the same unary pattern as the other getters in this class.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "roster.RosterRpcService/HRCheckinImport",
      requestType = Roster.HRCheckinImportReq.class,
      responseType = Roster.HRCheckinImportRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Roster.HRCheckinImportReq,
      Roster.HRCheckinImportRsp> getHRCheckinImportMethod() {
    io.grpc.MethodDescriptor<Roster.HRCheckinImportReq, Roster.HRCheckinImportRsp> getHRCheckinImportMethod;
    if ((getHRCheckinImportMethod = RosterRpcServiceGrpc.getHRCheckinImportMethod) == null) {
      synchronized (RosterRpcServiceGrpc.class) {
        // Only the thread that still sees null under the lock builds and publishes this
        // descriptor.
        if ((getHRCheckinImportMethod = RosterRpcServiceGrpc.getHRCheckinImportMethod) == null) {
          RosterRpcServiceGrpc.getHRCheckinImportMethod = getHRCheckinImportMethod = 
              io.grpc.MethodDescriptor.<Roster.HRCheckinImportReq, Roster.HRCheckinImportRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "roster.RosterRpcService", "HRCheckinImport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.HRCheckinImportReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory() {
                    @Override
                    public MessageNano newInstance() {
                      return new Roster.HRCheckinImportRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Returns the single shared descriptor; every caller after publication receives the same
    // object.
    return getHRCheckinImportMethod;
  }

}
