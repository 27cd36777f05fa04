/*
 * Holds the gRPC call descriptors for the GuestAssistantChannel service: six unary methods and one
 * service descriptor that groups them. Each getter builds its MethodDescriptor on its first call
 * and stores it in a volatile static field. Later calls return that stored instance, and building
 * is serialized by locking on the class object. Every descriptor pairs a request type and a
 * response type with marshallers from NanoMarshallers, and each marshaller is given a factory that
 * creates empty message objects. getServiceDescriptor calls all six getters, so asking for it also
 * builds any method descriptor not yet created. The class has only static members and cannot be
 * instantiated from outside.
 */
package com.tencent.wework.foundation.guest_assistant_channel;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import io.grpc.ServiceDescriptor;

@GrpcGenerated
public final class GuestAssistantChannelGrpc {
    public static final String SERVICE_NAME = "Guest_assistant_channel.GuestAssistantChannel";
    /**
     * Cached descriptor, null until its getter first runs. Because the field is volatile, a thread
     * that reads a non-null value also sees the descriptor fully constructed.
     */
    private static volatile MethodDescriptor<GuestAssistantApi.GuestAssistantAppSettingReq, GuestAssistantApi.GuestAssistantAppSettingRsp> getGuestAssistantAppSettingMethod;
    private static volatile MethodDescriptor<GuestAssistantApi.HasCustomerPermissionReq, GuestAssistantApi.HasCustomerPermissionRsp> getHasCustomerPermissionMethod;
    private static volatile MethodDescriptor<GuestAssistantApi.GuestAssistantJumpSchemaReq, GuestAssistantApi.GuestAssistantJumpSchemaRsp> getJumpSchemaMethod;
    private static volatile MethodDescriptor<GuestAssistantApi.JumpToNativePageReq, GuestAssistantApi.JumpToNativePageRsp> getJumpToNativePageMethod;
    /**
     * Uses the same OpenH5Req and OpenH5Rsp types as the requestHotLoad field below; the two
     * descriptors differ only in method name.
     */
    private static volatile MethodDescriptor<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp> getOpenWebMethod;
    /**
     * Same message types as openWeb, so calls to the two methods are told apart only by their full
     * method name.
     */
    private static volatile MethodDescriptor<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp> getRequestHotLoadMethod;
    /**
     * Cached service descriptor, filled by getServiceDescriptor and published through the same
     * volatile rule as the method fields.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * The annotation repeats the full name, call type and message classes that the builder below
     * sets, so a change to one must be made to the other as well.
     */
    @RpcMethod(fullMethodName = "Guest_assistant_channel.GuestAssistantChannel/guestAssistantAppSetting", methodType = MethodDescriptor.MethodType.UNARY, requestType = GuestAssistantApi.GuestAssistantAppSettingReq.class, responseType = GuestAssistantApi.GuestAssistantAppSettingRsp.class)
    public static MethodDescriptor<GuestAssistantApi.GuestAssistantAppSettingReq, GuestAssistantApi.GuestAssistantAppSettingRsp> getGuestAssistantAppSettingMethod() {
        // Reads the volatile field once into a local, so once the descriptor exists a call costs
        // one volatile read and takes no lock.
        MethodDescriptor<GuestAssistantApi.GuestAssistantAppSettingReq, GuestAssistantApi.GuestAssistantAppSettingRsp> guestAssistantAppSettingMethod = getGuestAssistantAppSettingMethod;
        if (guestAssistantAppSettingMethod == null) {
            // Only callers that found null get here, and the lock lets just one of them build the
            // descriptor while the others wait.
            synchronized (GuestAssistantChannelGrpc.class) {
                // Re-reads under the lock because another thread may have stored a descriptor
                // while this one waited; building again would replace the cached instance with a
                // second one.
                guestAssistantAppSettingMethod = getGuestAssistantAppSettingMethod;
                if (guestAssistantAppSettingMethod == null) {
                    // Sets the field and the local in one statement. The full name becomes
                    // SERVICE_NAME + "/" + "guestAssistantAppSetting", which equals the
                    // annotation's fullMethodName. setSampledToLocalTracing(true) lets gRPC sample
                    // calls of this method into its local tracing.
                    getGuestAssistantAppSettingMethod = guestAssistantAppSettingMethod = MethodDescriptor.<GuestAssistantApi.GuestAssistantAppSettingReq, GuestAssistantApi.GuestAssistantAppSettingRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "guestAssistantAppSetting")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // Request factory: gives the marshaller a new, empty
                            // GuestAssistantAppSettingReq each time it is invoked.
                            return new GuestAssistantApi.GuestAssistantAppSettingReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // Response factory, following the same pattern for
                            // GuestAssistantAppSettingRsp.
                            return new GuestAssistantApi.GuestAssistantAppSettingRsp();
                        }
                    })).build();
                }
            }
        }
        // Returns the local rather than the field, which avoids a second volatile read.
        return guestAssistantAppSettingMethod;
    }

    /**
     * Uses the same lazy, locked build as the app-setting getter, here for the
     * hasCustomerPermission call.
     */
    @RpcMethod(fullMethodName = "Guest_assistant_channel.GuestAssistantChannel/hasCustomerPermission", methodType = MethodDescriptor.MethodType.UNARY, requestType = GuestAssistantApi.HasCustomerPermissionReq.class, responseType = GuestAssistantApi.HasCustomerPermissionRsp.class)
    public static MethodDescriptor<GuestAssistantApi.HasCustomerPermissionReq, GuestAssistantApi.HasCustomerPermissionRsp> getHasCustomerPermissionMethod() {
        MethodDescriptor<GuestAssistantApi.HasCustomerPermissionReq, GuestAssistantApi.HasCustomerPermissionRsp> hasCustomerPermissionMethod = getHasCustomerPermissionMethod;
        if (hasCustomerPermissionMethod == null) {
            synchronized (GuestAssistantChannelGrpc.class) {
                // This second read under the lock is what keeps the stored descriptor unique when
                // several threads race on the first call.
                hasCustomerPermissionMethod = getHasCustomerPermissionMethod;
                if (hasCustomerPermissionMethod == null) {
                    // The full name becomes SERVICE_NAME + "/hasCustomerPermission". The request
                    // side creates HasCustomerPermissionReq and the response side
                    // HasCustomerPermissionRsp.
                    getHasCustomerPermissionMethod = hasCustomerPermissionMethod = MethodDescriptor.<GuestAssistantApi.HasCustomerPermissionReq, GuestAssistantApi.HasCustomerPermissionRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "hasCustomerPermission")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.HasCustomerPermissionReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.HasCustomerPermissionRsp();
                        }
                    })).build();
                }
            }
        }
        return hasCustomerPermissionMethod;
    }

    /**
     * The message classes carry a GuestAssistant prefix that the method name does not; the builder
     * uses the bare name "jumpSchema".
     */
    @RpcMethod(fullMethodName = "Guest_assistant_channel.GuestAssistantChannel/jumpSchema", methodType = MethodDescriptor.MethodType.UNARY, requestType = GuestAssistantApi.GuestAssistantJumpSchemaReq.class, responseType = GuestAssistantApi.GuestAssistantJumpSchemaRsp.class)
    public static MethodDescriptor<GuestAssistantApi.GuestAssistantJumpSchemaReq, GuestAssistantApi.GuestAssistantJumpSchemaRsp> getJumpSchemaMethod() {
        MethodDescriptor<GuestAssistantApi.GuestAssistantJumpSchemaReq, GuestAssistantApi.GuestAssistantJumpSchemaRsp> jumpSchemaMethod = getJumpSchemaMethod;
        if (jumpSchemaMethod == null) {
            synchronized (GuestAssistantChannelGrpc.class) {
                // Re-checks under the lock for the same reason as the other getters.
                jumpSchemaMethod = getJumpSchemaMethod;
                if (jumpSchemaMethod == null) {
                    // The full name becomes SERVICE_NAME + "/jumpSchema", paired with
                    // GuestAssistantJumpSchemaReq and GuestAssistantJumpSchemaRsp.
                    getJumpSchemaMethod = jumpSchemaMethod = MethodDescriptor.<GuestAssistantApi.GuestAssistantJumpSchemaReq, GuestAssistantApi.GuestAssistantJumpSchemaRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "jumpSchema")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.GuestAssistantJumpSchemaReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.GuestAssistantJumpSchemaRsp();
                        }
                    })).build();
                }
            }
        }
        return jumpSchemaMethod;
    }

    /**
     * Descriptor for jumpToNativePage, cached in the same way as the others.
     */
    @RpcMethod(fullMethodName = "Guest_assistant_channel.GuestAssistantChannel/jumpToNativePage", methodType = MethodDescriptor.MethodType.UNARY, requestType = GuestAssistantApi.JumpToNativePageReq.class, responseType = GuestAssistantApi.JumpToNativePageRsp.class)
    public static MethodDescriptor<GuestAssistantApi.JumpToNativePageReq, GuestAssistantApi.JumpToNativePageRsp> getJumpToNativePageMethod() {
        MethodDescriptor<GuestAssistantApi.JumpToNativePageReq, GuestAssistantApi.JumpToNativePageRsp> jumpToNativePageMethod = getJumpToNativePageMethod;
        if (jumpToNativePageMethod == null) {
            synchronized (GuestAssistantChannelGrpc.class) {
                jumpToNativePageMethod = getJumpToNativePageMethod;
                if (jumpToNativePageMethod == null) {
                    // The full name becomes SERVICE_NAME + "/jumpToNativePage", paired with
                    // JumpToNativePageReq and JumpToNativePageRsp.
                    getJumpToNativePageMethod = jumpToNativePageMethod = MethodDescriptor.<GuestAssistantApi.JumpToNativePageReq, GuestAssistantApi.JumpToNativePageRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "jumpToNativePage")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.JumpToNativePageReq();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.JumpToNativePageRsp();
                        }
                    })).build();
                }
            }
        }
        return jumpToNativePageMethod;
    }

    /**
     * Descriptor for openWeb. Its message types are OpenH5Req and OpenH5Rsp, whose names differ
     * from the method name.
     */
    @RpcMethod(fullMethodName = "Guest_assistant_channel.GuestAssistantChannel/openWeb", methodType = MethodDescriptor.MethodType.UNARY, requestType = GuestAssistantApi.OpenH5Req.class, responseType = GuestAssistantApi.OpenH5Rsp.class)
    public static MethodDescriptor<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp> getOpenWebMethod() {
        MethodDescriptor<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp> openWebMethod = getOpenWebMethod;
        if (openWebMethod == null) {
            synchronized (GuestAssistantChannelGrpc.class) {
                openWebMethod = getOpenWebMethod;
                if (openWebMethod == null) {
                    // The full name becomes SERVICE_NAME + "/openWeb". Its marshallers build
                    // OpenH5 messages, exactly as the requestHotLoad ones do.
                    getOpenWebMethod = openWebMethod = MethodDescriptor.<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "openWeb")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.OpenH5Req();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.OpenH5Rsp();
                        }
                    })).build();
                }
            }
        }
        return openWebMethod;
    }

    /**
     * The second getter whose types are OpenH5Req and OpenH5Rsp; it shares no cached field with
     * getOpenWebMethod.
     */
    @RpcMethod(fullMethodName = "Guest_assistant_channel.GuestAssistantChannel/requestHotLoad", methodType = MethodDescriptor.MethodType.UNARY, requestType = GuestAssistantApi.OpenH5Req.class, responseType = GuestAssistantApi.OpenH5Rsp.class)
    public static MethodDescriptor<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp> getRequestHotLoadMethod() {
        MethodDescriptor<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp> requestHotLoadMethod = getRequestHotLoadMethod;
        if (requestHotLoadMethod == null) {
            synchronized (GuestAssistantChannelGrpc.class) {
                requestHotLoadMethod = getRequestHotLoadMethod;
                if (requestHotLoadMethod == null) {
                    // Only the name "requestHotLoad" sets this descriptor apart from the openWeb
                    // one, since both use the same request and response factories.
                    getRequestHotLoadMethod = requestHotLoadMethod = MethodDescriptor.<GuestAssistantApi.OpenH5Req, GuestAssistantApi.OpenH5Rsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "requestHotLoad")).setSampledToLocalTracing(true).setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.OpenH5Req();
                        }
                    })).setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GuestAssistantApi.OpenH5Rsp();
                        }
                    })).build();
                }
            }
        }
        // Returns the cached or newly built descriptor held in the local.
        return requestHotLoadMethod;
    }

    // Built once on first use, guarded by double-checked locking on the class.
    public static ServiceDescriptor getServiceDescriptor() {
        // Takes a local copy of the volatile field, as in the method getters.
        ServiceDescriptor serviceDescriptor2 = serviceDescriptor;
        if (serviceDescriptor2 == null) {
            synchronized (GuestAssistantChannelGrpc.class) {
                // Re-reads under the lock so that only one ServiceDescriptor is ever stored.
                serviceDescriptor2 = serviceDescriptor;
                if (serviceDescriptor2 == null) {
                    // Adds the six methods in an order different from the field order. Each getter
                    // call returns the cached descriptor or builds it now. Those getters lock the
                    // same class object already held here, and Java's reentrant monitors let this
                    // thread re-enter without blocking.
                    serviceDescriptor = serviceDescriptor2 = ServiceDescriptor.newBuilder(SERVICE_NAME).addMethod(getJumpToNativePageMethod()).addMethod(getOpenWebMethod()).addMethod(getHasCustomerPermissionMethod()).addMethod(getGuestAssistantAppSettingMethod()).addMethod(getRequestHotLoadMethod()).addMethod(getJumpSchemaMethod()).build();
                }
            }
        }
        // Returns the local, which holds either the cached descriptor or the one just built.
        return serviceDescriptor2;
    }

    /**
     * Private constructor: every member is static, so the class is never instantiated from
     * outside.
     */
    private GuestAssistantChannelGrpc() {
    }
}
