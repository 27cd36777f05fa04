package com.tencent.wework.foundation.model.pb;

import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor for each RPC of roster.RosterRpcService. All twelve
 * getters use the same pattern and differ only in the method name and the request and response
 * types.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

	  /**
	   * This field must stay volatile for the double-checked locking in the getter to hold.
	   * Without it, a thread on the unlocked path could see a non-null reference before the
	   * descriptor's contents are visible to it. The field is null until the first call to the
	   * getter.
	   */
	  private static volatile io.grpc.MethodDescriptor<Roster.ConfirnRosterImportTaskReq,
	      Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod;

	  /**
	   * fullMethodName must equal what generateFullMethodName produces below. That call joins the
	   * service and method with a slash: "roster.RosterRpcService" and "ConfirnRosterImportTask"
	   * give "roster.RosterRpcService/ConfirnRosterImportTask". The call is matched by this exact
	   * string, spelling included. methodType must also agree with setType below.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/ConfirnRosterImportTask",
	      requestType = Roster.ConfirnRosterImportTaskReq.class,
	      responseType = Roster.ConfirnRosterImportTaskRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.ConfirnRosterImportTaskReq,
	      Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod() {
	    // The field is read once into this local. The common path then costs a single volatile
	    // read, and the method returns exactly the instance it checked rather than reading the
	    // field a second time.
	    io.grpc.MethodDescriptor<Roster.ConfirnRosterImportTaskReq, Roster.ConfirnRosterImportTaskRsp> getConfirnRosterImportTaskMethod;
	    if ((getConfirnRosterImportTaskMethod = RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod) == null) {
	      // Every getter locks the same class object. The first build of one descriptor can
	      // therefore briefly hold up first-time callers of any other getter. Once a field is set,
	      // its getter never takes the lock again.
	      synchronized (RosterRpcServiceGrpc.class) {
	        // The field is checked again under the lock because another thread may have built and
	        // stored it between the unlocked read and acquiring the lock. Without this second
	        // check, two callers could receive two different descriptor instances for the same
	        // RPC.
	        if ((getConfirnRosterImportTaskMethod = RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod) == null) {
	          // The chain assigns right to left. build() finishes first, then the local is set,
	          // then the volatile field. Readers only ever see a null field or a complete
	          // descriptor.
	          RosterRpcServiceGrpc.getConfirnRosterImportTaskMethod = getConfirnRosterImportTaskMethod =
	              io.grpc.MethodDescriptor.<Roster.ConfirnRosterImportTaskReq, Roster.ConfirnRosterImportTaskRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ConfirnRosterImportTask"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    // Each call creates a new request message, so no two calls share one
	                    // object. newInstance is declared to return MessageNano, so the compiler
	                    // does not check that it returns ConfirnRosterImportTaskReq. A different
	                    // class here would only fail at run time.
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      // This class must match the first type argument of the descriptor.
	                      return new Roster.ConfirnRosterImportTaskReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    // Each call creates a new response message, again with no sharing. The
	                    // declared type is MessageNano, so a class other than
	                    // ConfirnRosterImportTaskRsp would compile but fail at run time where the
	                    // response is used as that type.
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      // This class must match the second type argument of the descriptor.
	                      return new Roster.ConfirnRosterImportTaskRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    // The result is never null here. Either the first read found a descriptor, or this call or
	    // a racing one built it under the lock.
	    return getConfirnRosterImportTaskMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.DeleteRosterImportingTaskReq,
	      Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod;

	  /**
	   * The path is "roster.RosterRpcService/DeleteRosterImportingTask" and must match the
	   * generateFullMethodName arguments below. It follows the same one-time, lock-guarded build
	   * as getConfirnRosterImportTaskMethod.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/DeleteRosterImportingTask",
	      requestType = Roster.DeleteRosterImportingTaskReq.class,
	      responseType = Roster.DeleteRosterImportingTaskRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.DeleteRosterImportingTaskReq,
	      Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod() {
	    // A single volatile read on the common path; the lock is taken only while the field is
	    // still null.
	    io.grpc.MethodDescriptor<Roster.DeleteRosterImportingTaskReq, Roster.DeleteRosterImportingTaskRsp> getDeleteRosterImportingTaskMethod;
	    if ((getDeleteRosterImportingTaskMethod = RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getDeleteRosterImportingTaskMethod = RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod) == null) {
	          RosterRpcServiceGrpc.getDeleteRosterImportingTaskMethod = getDeleteRosterImportingTaskMethod =
	              io.grpc.MethodDescriptor.<Roster.DeleteRosterImportingTaskReq, Roster.DeleteRosterImportingTaskRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "DeleteRosterImportingTask"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      // Must be DeleteRosterImportingTaskReq to match the descriptor's request
	                      // type; nothing checks this at compile time.
	                      return new Roster.DeleteRosterImportingTaskReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.DeleteRosterImportingTaskRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getDeleteRosterImportingTaskMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.DisableRosterFieldReq,
	      Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod;

	  /**
	   * The path is "roster.RosterRpcService/DisableRosterField". The annotation string and the
	   * generateFullMethodName arguments must change together.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/DisableRosterField",
	      requestType = Roster.DisableRosterFieldReq.class,
	      responseType = Roster.DisableRosterFieldRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.DisableRosterFieldReq,
	      Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod() {
	    // The same double-checked pattern. The volatile field is read once, and the returned value
	    // is the one that was checked.
	    io.grpc.MethodDescriptor<Roster.DisableRosterFieldReq, Roster.DisableRosterFieldRsp> getDisableRosterFieldMethod;
	    if ((getDisableRosterFieldMethod = RosterRpcServiceGrpc.getDisableRosterFieldMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getDisableRosterFieldMethod = RosterRpcServiceGrpc.getDisableRosterFieldMethod) == null) {
	          RosterRpcServiceGrpc.getDisableRosterFieldMethod = getDisableRosterFieldMethod =
	              io.grpc.MethodDescriptor.<Roster.DisableRosterFieldReq, Roster.DisableRosterFieldRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "DisableRosterField"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.DisableRosterFieldReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.DisableRosterFieldRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getDisableRosterFieldMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.DisableRosterGroupReq,
	      Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod;

	  /**
	   * The path is "roster.RosterRpcService/DisableRosterGroup". This is a separate descriptor
	   * and field from DisableRosterField, even though the two have similar names.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/DisableRosterGroup",
	      requestType = Roster.DisableRosterGroupReq.class,
	      responseType = Roster.DisableRosterGroupRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.DisableRosterGroupReq,
	      Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod() {
	    // Built at most once, under the shared class lock, and then returned without locking.
	    io.grpc.MethodDescriptor<Roster.DisableRosterGroupReq, Roster.DisableRosterGroupRsp> getDisableRosterGroupMethod;
	    if ((getDisableRosterGroupMethod = RosterRpcServiceGrpc.getDisableRosterGroupMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getDisableRosterGroupMethod = RosterRpcServiceGrpc.getDisableRosterGroupMethod) == null) {
	          RosterRpcServiceGrpc.getDisableRosterGroupMethod = getDisableRosterGroupMethod =
	              io.grpc.MethodDescriptor.<Roster.DisableRosterGroupReq, Roster.DisableRosterGroupRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "DisableRosterGroup"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.DisableRosterGroupReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.DisableRosterGroupRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getDisableRosterGroupMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.EnableHrAuthReq,
	      Roster.EnableHrAuthRsp> getEnableHrAuthMethod;

	  /**
	   * The path is "roster.RosterRpcService/EnableHrAuth". It is UNARY, with one request and one
	   * response per call, in both the annotation and setType.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/EnableHrAuth",
	      requestType = Roster.EnableHrAuthReq.class,
	      responseType = Roster.EnableHrAuthRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.EnableHrAuthReq,
	      Roster.EnableHrAuthRsp> getEnableHrAuthMethod() {
	    // Same lazy build. Later calls read only the volatile field.
	    io.grpc.MethodDescriptor<Roster.EnableHrAuthReq, Roster.EnableHrAuthRsp> getEnableHrAuthMethod;
	    if ((getEnableHrAuthMethod = RosterRpcServiceGrpc.getEnableHrAuthMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getEnableHrAuthMethod = RosterRpcServiceGrpc.getEnableHrAuthMethod) == null) {
	          RosterRpcServiceGrpc.getEnableHrAuthMethod = getEnableHrAuthMethod =
	              io.grpc.MethodDescriptor.<Roster.EnableHrAuthReq, Roster.EnableHrAuthRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "EnableHrAuth"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.EnableHrAuthReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.EnableHrAuthRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getEnableHrAuthMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.ExportHrFlowInfoReq,
	      Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod;

	  /**
	   * The path is "roster.RosterRpcService/ExportHrFlowInfo". Request and response types must
	   * match the factories below.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/ExportHrFlowInfo",
	      requestType = Roster.ExportHrFlowInfoReq.class,
	      responseType = Roster.ExportHrFlowInfoRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.ExportHrFlowInfoReq,
	      Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod() {
	    // Same double-checked pattern. The second null check under the lock keeps the descriptor a
	    // single instance.
	    io.grpc.MethodDescriptor<Roster.ExportHrFlowInfoReq, Roster.ExportHrFlowInfoRsp> getExportHrFlowInfoMethod;
	    if ((getExportHrFlowInfoMethod = RosterRpcServiceGrpc.getExportHrFlowInfoMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getExportHrFlowInfoMethod = RosterRpcServiceGrpc.getExportHrFlowInfoMethod) == null) {
	          RosterRpcServiceGrpc.getExportHrFlowInfoMethod = getExportHrFlowInfoMethod =
	              io.grpc.MethodDescriptor.<Roster.ExportHrFlowInfoReq, Roster.ExportHrFlowInfoRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ExportHrFlowInfo"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.ExportHrFlowInfoReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.ExportHrFlowInfoRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getExportHrFlowInfoMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.ExportRosterFileReq,
	      Roster.ExportRosterFileRsp> getExportRosterFileMethod;

	  /**
	   * The path is "roster.RosterRpcService/ExportRosterFile". It is a separate RPC from
	   * ExportHrFlowInfo, with its own field and descriptor.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/ExportRosterFile",
	      requestType = Roster.ExportRosterFileReq.class,
	      responseType = Roster.ExportRosterFileRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.ExportRosterFileReq,
	      Roster.ExportRosterFileRsp> getExportRosterFileMethod() {
	    // Same lazy build under the class lock.
	    io.grpc.MethodDescriptor<Roster.ExportRosterFileReq, Roster.ExportRosterFileRsp> getExportRosterFileMethod;
	    if ((getExportRosterFileMethod = RosterRpcServiceGrpc.getExportRosterFileMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getExportRosterFileMethod = RosterRpcServiceGrpc.getExportRosterFileMethod) == null) {
	          RosterRpcServiceGrpc.getExportRosterFileMethod = getExportRosterFileMethod =
	              io.grpc.MethodDescriptor.<Roster.ExportRosterFileReq, Roster.ExportRosterFileRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "ExportRosterFile"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.ExportRosterFileReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.ExportRosterFileRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getExportRosterFileMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.GetAppRoleListReq,
	      Roster.GetAppRoleListRsp> getGetAppRoleListMethod;

	  /**
	   * The path is "roster.RosterRpcService/GetAppRoleList". The getter's name doubles "Get"
	   * because it prefixes the RPC name, which itself starts with Get.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/GetAppRoleList",
	      requestType = Roster.GetAppRoleListReq.class,
	      responseType = Roster.GetAppRoleListRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.GetAppRoleListReq,
	      Roster.GetAppRoleListRsp> getGetAppRoleListMethod() {
	    // Same double-checked pattern. The returned value is the local that was checked.
	    io.grpc.MethodDescriptor<Roster.GetAppRoleListReq, Roster.GetAppRoleListRsp> getGetAppRoleListMethod;
	    if ((getGetAppRoleListMethod = RosterRpcServiceGrpc.getGetAppRoleListMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getGetAppRoleListMethod = RosterRpcServiceGrpc.getGetAppRoleListMethod) == null) {
	          RosterRpcServiceGrpc.getGetAppRoleListMethod = getGetAppRoleListMethod =
	              io.grpc.MethodDescriptor.<Roster.GetAppRoleListReq, Roster.GetAppRoleListRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAppRoleList"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAppRoleListReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAppRoleListRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getGetAppRoleListMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.GetApplyHrUrlReq,
	      Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod;

	  /**
	   * The path is "roster.RosterRpcService/GetApplyHrUrl". The annotation string and
	   * generateFullMethodName must stay in step.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/GetApplyHrUrl",
	      requestType = Roster.GetApplyHrUrlReq.class,
	      responseType = Roster.GetApplyHrUrlRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.GetApplyHrUrlReq,
	      Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod() {
	    // Built at most once. Later calls skip the lock.
	    io.grpc.MethodDescriptor<Roster.GetApplyHrUrlReq, Roster.GetApplyHrUrlRsp> getGetApplyHrUrlMethod;
	    if ((getGetApplyHrUrlMethod = RosterRpcServiceGrpc.getGetApplyHrUrlMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getGetApplyHrUrlMethod = RosterRpcServiceGrpc.getGetApplyHrUrlMethod) == null) {
	          RosterRpcServiceGrpc.getGetApplyHrUrlMethod = getGetApplyHrUrlMethod =
	              io.grpc.MethodDescriptor.<Roster.GetApplyHrUrlReq, Roster.GetApplyHrUrlRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetApplyHrUrl"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetApplyHrUrlReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetApplyHrUrlRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getGetApplyHrUrlMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.GetAttendanceConfirmFromReq,
	      Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod;

	  /**
	   * The path is "roster.RosterRpcService/GetAttendanceConfirmFrom". The name is matched
	   * exactly as spelled, so it must be kept as it stands.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/GetAttendanceConfirmFrom",
	      requestType = Roster.GetAttendanceConfirmFromReq.class,
	      responseType = Roster.GetAttendanceConfirmFromRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.GetAttendanceConfirmFromReq,
	      Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod() {
	    // Same lazy, lock-guarded build.
	    io.grpc.MethodDescriptor<Roster.GetAttendanceConfirmFromReq, Roster.GetAttendanceConfirmFromRsp> getGetAttendanceConfirmFromMethod;
	    if ((getGetAttendanceConfirmFromMethod = RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getGetAttendanceConfirmFromMethod = RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod) == null) {
	          RosterRpcServiceGrpc.getGetAttendanceConfirmFromMethod = getGetAttendanceConfirmFromMethod =
	              io.grpc.MethodDescriptor.<Roster.GetAttendanceConfirmFromReq, Roster.GetAttendanceConfirmFromRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAttendanceConfirmFrom"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAttendanceConfirmFromReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAttendanceConfirmFromRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getGetAttendanceConfirmFromMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.GetAttendanceFormDetailReq,
	      Roster.GetAttendanceFormDetailRsp> getGetAttendanceFormDetailMethod;

	  /**
	   * The path is "roster.RosterRpcService/GetAttendanceFormDetail". Its types are distinct from
	   * those of GetAttendanceFormList.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/GetAttendanceFormDetail",
	      requestType = Roster.GetAttendanceFormDetailReq.class,
	      responseType = Roster.GetAttendanceFormDetailRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.GetAttendanceFormDetailReq,
	      Roster.GetAttendanceFormDetailRsp> getGetAttendanceFormDetailMethod() {
	    // Same double-checked pattern. Only the first caller builds the descriptor.
	    io.grpc.MethodDescriptor<Roster.GetAttendanceFormDetailReq, Roster.GetAttendanceFormDetailRsp> getGetAttendanceFormDetailMethod;
	    if ((getGetAttendanceFormDetailMethod = RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getGetAttendanceFormDetailMethod = RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod) == null) {
	          RosterRpcServiceGrpc.getGetAttendanceFormDetailMethod = getGetAttendanceFormDetailMethod =
	              io.grpc.MethodDescriptor.<Roster.GetAttendanceFormDetailReq, Roster.GetAttendanceFormDetailRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAttendanceFormDetail"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAttendanceFormDetailReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAttendanceFormDetailRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    return getGetAttendanceFormDetailMethod;
	  }

	  private static volatile io.grpc.MethodDescriptor<Roster.GetAttendanceFormListReq,
	      Roster.GetAttendanceFormListRsp> getGetAttendanceFormListMethod;

	  /**
	   * The path is "roster.RosterRpcService/GetAttendanceFormList". Like every RPC here, it is
	   * UNARY in both the annotation and setType.
	   */
	  @io.grpc.stub.annotations.RpcMethod(
	      fullMethodName = "roster.RosterRpcService/GetAttendanceFormList",
	      requestType = Roster.GetAttendanceFormListReq.class,
	      responseType = Roster.GetAttendanceFormListRsp.class,
	      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
	  public static io.grpc.MethodDescriptor<Roster.GetAttendanceFormListReq,
	      Roster.GetAttendanceFormListRsp> getGetAttendanceFormListMethod() {
	    // Same lazy build. The volatile field is read once per call.
	    io.grpc.MethodDescriptor<Roster.GetAttendanceFormListReq, Roster.GetAttendanceFormListRsp> getGetAttendanceFormListMethod;
	    if ((getGetAttendanceFormListMethod = RosterRpcServiceGrpc.getGetAttendanceFormListMethod) == null) {
	      synchronized (RosterRpcServiceGrpc.class) {
	        if ((getGetAttendanceFormListMethod = RosterRpcServiceGrpc.getGetAttendanceFormListMethod) == null) {
	          RosterRpcServiceGrpc.getGetAttendanceFormListMethod = getGetAttendanceFormListMethod =
	              io.grpc.MethodDescriptor.<Roster.GetAttendanceFormListReq, Roster.GetAttendanceFormListRsp>newBuilder()
	              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
	              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("roster.RosterRpcService", "GetAttendanceFormList"))
	              .e(true)
	              .setRequestMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAttendanceFormListReq();
	                    }
	                  }))
	              .setResponseMarshaller(NanoMarshallers.marshaller(
	                  new unnamed.MessageFactory2() {
	                    @java.lang.Override
	                    public com.google.protobuf.nano.MessageNano newInstance() {
	                      return new Roster.GetAttendanceFormListRsp();
	                    }
	                  }))
	              .build();
	        }
	      }
	    }
	    // The result is never null: it was either found set or built under the lock.
	    return getGetAttendanceFormListMethod;
	  }

}
