/*
 * Lazily builds and caches gRPC descriptors for four unary calls (CreateCourseRemind,
 * GetCourseRemindDetail, ModCourseRemind and SetCourseRemindSwitch) on one service. Each getter
 * fills its own volatile field the first time it is called, using double-checked locking on the
 * class object. That lock is shared by all getters and by getServiceDescriptor.
 * getServiceDescriptor calls the four getters while it holds the lock, which is allowed because
 * Java monitors are reentrant. It therefore reuses the cached method descriptors instead of
 * building new ones, so callers may invoke the getters in any order.
 */
package com.tencent.wework.foundation.model.pb;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

@io.grpc.stub.annotations.GrpcGenerated
public final class NewHomeSchoolRpcServiceGrpc {

  /**
   * The private constructor stops instances from being created, so the class is used only through
   * its static members.
   */
  private NewHomeSchoolRpcServiceGrpc() {}

  /**
   * The name is joined to each method name with '/' to form the full method names. For example,
   * CreateCourseRemind becomes "CRTX_WWK.NewHomeSchoolRpcService/CreateCourseRemind".
   */
  public static final String SERVICE_NAME = "CRTX_WWK.NewHomeSchoolRpcService";

  /**
   * The field stays null until the first call of getCreateCourseRemindMethod. Because it is
   * volatile, a thread that sees it as non-null also sees the fully built descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<NewHomeSchoolCgi.CreateCourseRemindReq,
      NewHomeSchoolCgi.CreateCourseRemindRsp> getCreateCourseRemindMethod;

  /**
   * The annotation's fullMethodName, types and UNARY kind must match the builder calls below, or
   * tools that read the annotation will disagree with the descriptor actually used.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateCourseRemind",
      requestType = NewHomeSchoolCgi.CreateCourseRemindReq.class,
      responseType = NewHomeSchoolCgi.CreateCourseRemindRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<NewHomeSchoolCgi.CreateCourseRemindReq,
      NewHomeSchoolCgi.CreateCourseRemindRsp> getCreateCourseRemindMethod() {
    // The volatile field is read into a local variable, so the fast path after initialization does
    // a single volatile read.
    io.grpc.MethodDescriptor<NewHomeSchoolCgi.CreateCourseRemindReq, NewHomeSchoolCgi.CreateCourseRemindRsp> getCreateCourseRemindMethod;
    // This first check runs without the lock, so threads only take the lock while the descriptor
    // is still missing.
    if ((getCreateCourseRemindMethod = NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod) == null) {
      synchronized (NewHomeSchoolRpcServiceGrpc.class) {
        // The field is checked again under the lock because another thread may have built the
        // descriptor while this one was waiting. Without this second check, two different
        // descriptor objects could be published.
        if ((getCreateCourseRemindMethod = NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod) == null) {
          // The chained assignment stores the built descriptor in both the field and the local.
          // The field is written only once build() has returned, so other threads never see a
          // partly built object.
          NewHomeSchoolRpcServiceGrpc.getCreateCourseRemindMethod = getCreateCourseRemindMethod =
              io.grpc.MethodDescriptor.<NewHomeSchoolCgi.CreateCourseRemindReq, NewHomeSchoolCgi.CreateCourseRemindRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "CreateCourseRemind"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    // Each newInstance call returns a new, empty request message, so the
                    // marshaller never hands out a shared message object.
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.CreateCourseRemindReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    // The response factory works like the request one, but produces
                    // CreateCourseRemindRsp objects.
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.CreateCourseRemindRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // The local is returned rather than the field, which avoids a second volatile read.
    return getCreateCourseRemindMethod;
  }

  private static volatile io.grpc.MethodDescriptor<NewHomeSchoolCgi.GetCourseRemindDetailReq,
      NewHomeSchoolCgi.GetCourseRemindDetailRsp> getGetCourseRemindDetailMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetCourseRemindDetail",
      requestType = NewHomeSchoolCgi.GetCourseRemindDetailReq.class,
      responseType = NewHomeSchoolCgi.GetCourseRemindDetailRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<NewHomeSchoolCgi.GetCourseRemindDetailReq,
      NewHomeSchoolCgi.GetCourseRemindDetailRsp> getGetCourseRemindDetailMethod() {
    // The same double-checked pattern is used here, with its own field, for GetCourseRemindDetail.
    io.grpc.MethodDescriptor<NewHomeSchoolCgi.GetCourseRemindDetailReq, NewHomeSchoolCgi.GetCourseRemindDetailRsp> getGetCourseRemindDetailMethod;
    if ((getGetCourseRemindDetailMethod = NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod) == null) {
      synchronized (NewHomeSchoolRpcServiceGrpc.class) {
        if ((getGetCourseRemindDetailMethod = NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod) == null) {
          NewHomeSchoolRpcServiceGrpc.getGetCourseRemindDetailMethod = getGetCourseRemindDetailMethod =
              io.grpc.MethodDescriptor.<NewHomeSchoolCgi.GetCourseRemindDetailReq, NewHomeSchoolCgi.GetCourseRemindDetailRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetCourseRemindDetail"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.GetCourseRemindDetailReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.GetCourseRemindDetailRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetCourseRemindDetailMethod;
  }

  private static volatile io.grpc.MethodDescriptor<NewHomeSchoolCgi.ModCourseRemindReq,
      NewHomeSchoolCgi.ModCourseRemindRsp> getModCourseRemindMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ModCourseRemind",
      requestType = NewHomeSchoolCgi.ModCourseRemindReq.class,
      responseType = NewHomeSchoolCgi.ModCourseRemindRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<NewHomeSchoolCgi.ModCourseRemindReq,
      NewHomeSchoolCgi.ModCourseRemindRsp> getModCourseRemindMethod() {
    // ModCourseRemind follows the same lazy pattern and shares the class-wide lock.
    io.grpc.MethodDescriptor<NewHomeSchoolCgi.ModCourseRemindReq, NewHomeSchoolCgi.ModCourseRemindRsp> getModCourseRemindMethod;
    if ((getModCourseRemindMethod = NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod) == null) {
      synchronized (NewHomeSchoolRpcServiceGrpc.class) {
        if ((getModCourseRemindMethod = NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod) == null) {
          NewHomeSchoolRpcServiceGrpc.getModCourseRemindMethod = getModCourseRemindMethod =
              io.grpc.MethodDescriptor.<NewHomeSchoolCgi.ModCourseRemindReq, NewHomeSchoolCgi.ModCourseRemindRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ModCourseRemind"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.ModCourseRemindReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.ModCourseRemindRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getModCourseRemindMethod;
  }

  private static volatile io.grpc.MethodDescriptor<NewHomeSchoolCgi.SetCourseRemindSwitchReq,
      NewHomeSchoolCgi.SetCourseRemindSwitchRsp> getSetCourseRemindSwitchMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetCourseRemindSwitch",
      requestType = NewHomeSchoolCgi.SetCourseRemindSwitchReq.class,
      responseType = NewHomeSchoolCgi.SetCourseRemindSwitchRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<NewHomeSchoolCgi.SetCourseRemindSwitchReq,
      NewHomeSchoolCgi.SetCourseRemindSwitchRsp> getSetCourseRemindSwitchMethod() {
    // SetCourseRemindSwitch follows the same lazy pattern. Its field is set at most once, because
    // any later call sees a non-null value.
    io.grpc.MethodDescriptor<NewHomeSchoolCgi.SetCourseRemindSwitchReq, NewHomeSchoolCgi.SetCourseRemindSwitchRsp> getSetCourseRemindSwitchMethod;
    if ((getSetCourseRemindSwitchMethod = NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod) == null) {
      synchronized (NewHomeSchoolRpcServiceGrpc.class) {
        if ((getSetCourseRemindSwitchMethod = NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod) == null) {
          NewHomeSchoolRpcServiceGrpc.getSetCourseRemindSwitchMethod = getSetCourseRemindSwitchMethod =
              io.grpc.MethodDescriptor.<NewHomeSchoolCgi.SetCourseRemindSwitchReq, NewHomeSchoolCgi.SetCourseRemindSwitchRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetCourseRemindSwitch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.SetCourseRemindSwitchReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.marshaller(
                  new MessageFactory2() { 
                    @Override 
                    public MessageNano newInstance() {
                      return new NewHomeSchoolCgi.SetCourseRemindSwitchRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getSetCourseRemindSwitchMethod;
  }

  /**
   * The service descriptor is cached the same way, and it is built from the four method
   * descriptors above.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // A single volatile read here serves the common case, where the descriptor already exists.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (NewHomeSchoolRpcServiceGrpc.class) {
        // The field is read again under the lock in case another thread finished building the
        // descriptor while this one was waiting.
        result = serviceDescriptor;
        if (result == null) {
          // The getters called here take the same class lock again, which reentrancy allows. If a
          // getter has already run, its cached descriptor is added. The order in which methods are
          // added differs from the field order, but each of the four is added exactly once.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getCreateCourseRemindMethod())
              .addMethod(getModCourseRemindMethod())
              .addMethod(getGetCourseRemindDetailMethod())
              .addMethod(getSetCourseRemindSwitchMethod())
              .build();
        }
      }
    }
    // Every caller after the first gets the same ServiceDescriptor instance.
    return result;
  }
}
