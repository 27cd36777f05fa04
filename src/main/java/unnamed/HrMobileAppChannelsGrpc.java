/*
 * gRPC method and service descriptors for a service with six unary calls whose messages are
 * protobuf nano types. Each getter builds its MethodDescriptor once, caches it in a public
 * volatile static field through double-checked locking on the class object, and returns the cached
 * value afterwards. getServiceDescriptor gathers all six getters, in declaration order, into one
 * ServiceDescriptor cached the same way. Stubs and server bindings that share these objects get
 * the same instance from every call, which the caching provides.
 */
package unnamed;

import io.grpc.ServiceDescriptor;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

@GrpcGenerated
public final class HrMobileAppChannelsGrpc {

  /**
   * Service name used by the annotations and the service descriptor; the method builders repeat
   * the same literal, so a rename must change both places.
   */
  public static final String SERVICE_NAME = "hr_mobile_app_channels.HrMobileAppChannels";

  // Static method descriptors that strictly reflect the proto.
  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "NavigateTrialWechatMiniApp",
      requestType = StringValueMessage2.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<StringValueMessage2,
      Empty> getNavigateTrialWechatMiniAppMethod() {
    // The volatile field is read once into a local, so once the descriptor exists each call costs
    // one volatile read and takes no lock.
    MethodDescriptor<StringValueMessage2, Empty> getNavigateTrialWechatMiniAppMethod;
    if ((getNavigateTrialWechatMiniAppMethod = HrMobileAppChannelsGrpc.getNavigateTrialWechatMiniAppMethod) == null) {
      // Only after a miss does a thread lock the class; the second check inside stops two threads
      // that both missed from building separate descriptors.
      synchronized (HrMobileAppChannelsGrpc.class) {
        if ((getNavigateTrialWechatMiniAppMethod = HrMobileAppChannelsGrpc.getNavigateTrialWechatMiniAppMethod) == null) {
          // Field and local are assigned together; because the field is volatile, a thread that
          // reads it as non-null also sees the fully built descriptor.
          HrMobileAppChannelsGrpc.getNavigateTrialWechatMiniAppMethod = getNavigateTrialWechatMiniAppMethod =
              MethodDescriptor.<StringValueMessage2, Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "hr_mobile_app_channels.HrMobileAppChannels", "NavigateTrialWechatMiniApp"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new StringValueMessage2();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new Empty();
                }
              }))
                      .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, which saves a second volatile read.
    return getNavigateTrialWechatMiniAppMethod;
  }
  /**
   * Cache for the getter above; null until its first call.
   */
  public static volatile MethodDescriptor<StringValueMessage2, Empty> getNavigateTrialWechatMiniAppMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "NavigateChangePhonePage",
      requestType = ProtoMessage.class,
      responseType = NavigateChangePhonePageResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<ProtoMessage,
      NavigateChangePhonePageResp> getNavigateChangePhonePageMethod() {
    // Same lazy pattern; the cache field is named getNavigateChangePhoneMethod rather than after
    // the getter, so code that touches it directly must use that name.
    MethodDescriptor<ProtoMessage, NavigateChangePhonePageResp> getNavigateChangePhoneMethod;
    if ((getNavigateChangePhoneMethod = HrMobileAppChannelsGrpc.getNavigateChangePhoneMethod) == null) {
      synchronized (HrMobileAppChannelsGrpc.class) {
        if ((getNavigateChangePhoneMethod = HrMobileAppChannelsGrpc.getNavigateChangePhoneMethod) == null) {
          HrMobileAppChannelsGrpc.getNavigateChangePhoneMethod = getNavigateChangePhoneMethod =
              MethodDescriptor.<ProtoMessage, NavigateChangePhonePageResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "hr_mobile_app_channels.HrMobileAppChannels", "NavigateChangePhonePage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  // Requests for this call use the generic ProtoMessage type.
                  return new ProtoMessage();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new NavigateChangePhonePageResp();
                }
              }))
                      .build();
        }
      }
    }
    return getNavigateChangePhoneMethod;
  }
  /**
   * Cache for getNavigateChangePhonePageMethod; null until its first call.
   */
  public static volatile MethodDescriptor<ProtoMessage, NavigateChangePhonePageResp> getNavigateChangePhoneMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "JumpToManageAppAdmins",
      requestType = JumpToManageAppAdminsReq.class,
      responseType = JumpToManageAppAdminsResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<JumpToManageAppAdminsReq,
      JumpToManageAppAdminsResp> getJumpToManageAppAdminsMethod() {
    // Same pattern for a call taking a JumpToManageAppAdminsReq and answering with a
    // JumpToManageAppAdminsResp.
    MethodDescriptor<JumpToManageAppAdminsReq, JumpToManageAppAdminsResp> getJumpToManageAppAdminsMethod;
    if ((getJumpToManageAppAdminsMethod = HrMobileAppChannelsGrpc.getJumpToManageAppAdminsMethod) == null) {
      synchronized (HrMobileAppChannelsGrpc.class) {
        if ((getJumpToManageAppAdminsMethod = HrMobileAppChannelsGrpc.getJumpToManageAppAdminsMethod) == null) {
          HrMobileAppChannelsGrpc.getJumpToManageAppAdminsMethod = getJumpToManageAppAdminsMethod =
              MethodDescriptor.<JumpToManageAppAdminsReq, JumpToManageAppAdminsResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "hr_mobile_app_channels.HrMobileAppChannels", "JumpToManageAppAdmins"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new JumpToManageAppAdminsReq();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new JumpToManageAppAdminsResp();
                }
              }))
                      .build();
        }
      }
    }
    return getJumpToManageAppAdminsMethod;
  }
  /**
   * Cache for the getter above; null until its first call.
   */
  public static volatile MethodDescriptor<JumpToManageAppAdminsReq, JumpToManageAppAdminsResp> getJumpToManageAppAdminsMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "JumpToChooseAppAdmin",
      requestType = RepeatedLongFieldsMessage.class,
      responseType = JumpToChooseAppAdminResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RepeatedLongFieldsMessage,
      JumpToChooseAppAdminResp> getJumpToChooseAppAdminMethod() {
    // Same pattern; the request type is RepeatedLongFieldsMessage rather than a request class of
    // its own.
    MethodDescriptor<RepeatedLongFieldsMessage, JumpToChooseAppAdminResp> getJumpToChooseAppAdminMethod;
    if ((getJumpToChooseAppAdminMethod = HrMobileAppChannelsGrpc.getJumpToChooseAppAdminMethod) == null) {
      synchronized (HrMobileAppChannelsGrpc.class) {
        if ((getJumpToChooseAppAdminMethod = HrMobileAppChannelsGrpc.getJumpToChooseAppAdminMethod) == null) {
          HrMobileAppChannelsGrpc.getJumpToChooseAppAdminMethod = getJumpToChooseAppAdminMethod =
              MethodDescriptor.<RepeatedLongFieldsMessage, JumpToChooseAppAdminResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "hr_mobile_app_channels.HrMobileAppChannels", "JumpToChooseAppAdmin"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new RepeatedLongFieldsMessage();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new JumpToChooseAppAdminResp();
                }
              }))
                      .build();
        }
      }
    }
    return getJumpToChooseAppAdminMethod;
  }
  /**
   * Cache for the getter above; null until its first call.
   */
  public static volatile MethodDescriptor<RepeatedLongFieldsMessage, JumpToChooseAppAdminResp> getJumpToChooseAppAdminMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "JumpToAttendanceMemberPage",
      requestType = Uint64Message.class,
      responseType = Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Uint64Message,
      Empty> getJumpToAttendanceMemberPageMethod() {
    // Same pattern; the request is a Uint64Message and the response is Empty.
    MethodDescriptor<Uint64Message, Empty> getJumpToAttendanceMemberPageMethod;
    if ((getJumpToAttendanceMemberPageMethod = HrMobileAppChannelsGrpc.getJumpToAttendanceMemberPageMethod) == null) {
      synchronized (HrMobileAppChannelsGrpc.class) {
        if ((getJumpToAttendanceMemberPageMethod = HrMobileAppChannelsGrpc.getJumpToAttendanceMemberPageMethod) == null) {
          HrMobileAppChannelsGrpc.getJumpToAttendanceMemberPageMethod = getJumpToAttendanceMemberPageMethod =
              MethodDescriptor.<Uint64Message, Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "hr_mobile_app_channels.HrMobileAppChannels", "JumpToAttendanceMemberPage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new Uint64Message();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new Empty();
                }
              }))
                      .build();
        }
      }
    }
    return getJumpToAttendanceMemberPageMethod;
  }
  /**
   * Cache for the getter above; null until its first call.
   */
  public static volatile MethodDescriptor<Uint64Message, Empty> getJumpToAttendanceMemberPageMethod;

  @RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "IsApprovalInVisibleRange",
      requestType = Empty.class,
      responseType = IsApprovalInVisibleRangeResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<Empty,
      IsApprovalInVisibleRangeResp> getIsApprovalInVisibleRangeMethod() {
    // Same pattern with the roles reversed: an Empty request and a response type of its own.
    MethodDescriptor<Empty, IsApprovalInVisibleRangeResp> getIsApprovalInVisibleRangeMethod;
    if ((getIsApprovalInVisibleRangeMethod = HrMobileAppChannelsGrpc.getIsApprovalInVisibleRangeMethod) == null) {
      synchronized (HrMobileAppChannelsGrpc.class) {
        if ((getIsApprovalInVisibleRangeMethod = HrMobileAppChannelsGrpc.getIsApprovalInVisibleRangeMethod) == null) {
          HrMobileAppChannelsGrpc.getIsApprovalInVisibleRangeMethod = getIsApprovalInVisibleRangeMethod =
              MethodDescriptor.<Empty, IsApprovalInVisibleRangeResp>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "hr_mobile_app_channels.HrMobileAppChannels", "IsApprovalInVisibleRange"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new Empty();
                }
              }))
              .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                @Override
                public MessageNano newInstance() {
                  return new IsApprovalInVisibleRangeResp();
                }
              }))
                      .build();
        }
      }
    }
    return getIsApprovalInVisibleRangeMethod;
  }
  /**
   * Cache for the getter above; null until its first call.
   */
  public static volatile MethodDescriptor<Empty, IsApprovalInVisibleRangeResp> getIsApprovalInVisibleRangeMethod;

  /**
   * Cached result of getServiceDescriptor; null until its first call.
   */
  public static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // A single volatile read on the fast path, as in the method getters.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // This is the same class lock the method getters take; Java monitors are reentrant, so
      // calling them while holding it cannot deadlock.
      synchronized (HrMobileAppChannelsGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
          // Each addMethod argument may itself build and cache a descriptor, so a first call here
          // also fills all six method fields.
          builder.addMethod(getNavigateTrialWechatMiniAppMethod());
          builder.addMethod(getNavigateChangePhonePageMethod());
          builder.addMethod(getJumpToManageAppAdminsMethod());
          builder.addMethod(getJumpToChooseAppAdminMethod());
          builder.addMethod(getJumpToAttendanceMemberPageMethod());
          builder.addMethod(getIsApprovalInVisibleRangeMethod());
          result = builder.build();
          // Published only after build returns, so no thread sees a descriptor that is still being
          // assembled.
          serviceDescriptor = result;
        }
      }
    }
    return result;
  }
}
