/*
 * Keeps the gRPC method descriptors for four unary calls of one service, each built once on first
 * use and then cached in a volatile static field. Every descriptor uses nano-protobuf marshallers
 * from NanoMarshallers, each fed by an anonymous factory that creates a new empty request or
 * response message of the right type. The four getters and getServiceDescriptor all build under
 * the same lock, the AdvanceFuncChannelGrpc class object. getServiceDescriptor calls all four
 * getters while it holds that lock, so asking for the service descriptor also builds every method
 * descriptor. No call order is needed, because any getter can be called first from any thread.
 */
package com.tencent.wework.foundation.advance_func_channel;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;
import io.grpc.ServiceDescriptor;

@io.grpc.stub.annotations.GrpcGenerated
public final class AdvanceFuncChannelGrpc {

    /**
     * Private so that the class is never instantiated; it is used only through its static members.
     */
    private AdvanceFuncChannelGrpc() {}

    /**
     * Prefix of every full method name: generateFullMethodName joins it to the method with '/', so
     * reportClick becomes "advance_func_channel.AdvanceFuncChannel/reportClick", which matches the
     * string in each RpcMethod annotation below; if either one is changed, the other must be
     * changed to match.
     */
    public static final java.lang.String SERVICE_NAME = "advance_func_channel.AdvanceFuncChannel";

    /**
     * Null until getReportClickMethod first builds it. It is volatile so that a thread reading it
     * without the lock sees the fully built descriptor and never a partly built one.
     */
    private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickRsp> getReportClickMethod;

    /**
     * The annotation repeats the full name, the message types and the call type that the builder
     * below sets; both must be kept in step by hand.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "reportClick",
            requestType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickReq.class,
            responseType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickRsp> getReportClickMethod() {
        // A local copy lets the fast path read the volatile field only once when the descriptor
        // already exists.
        io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickRsp> getReportClickMethod;
        // First check, taken without the lock; once the descriptor is built, every later call
        // returns from here.
        if ((getReportClickMethod = AdvanceFuncChannelGrpc.getReportClickMethod) == null) {
            // The class monitor is shared by all four getters and by getServiceDescriptor, so only
            // one of them builds at a time.
            synchronized (AdvanceFuncChannelGrpc.class) {
                // Second check, because another thread may have built the descriptor while this
                // one waited for the lock; without it, a second descriptor could replace the
                // first.
                if ((getReportClickMethod = AdvanceFuncChannelGrpc.getReportClickMethod) == null) {
                    // The chained assignment stores the same object in the field and the local,
                    // and the field is written only after build() returns, so other threads never
                    // see an unfinished builder result.
                    AdvanceFuncChannelGrpc.getReportClickMethod = getReportClickMethod =
                            io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "reportClick"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // Request factory: each newInstance call returns a new
                                        // empty ReportClickReq for the marshaller to fill.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // Response factory, following the same pattern for
                                        // ReportClickRsp.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportClickRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // The local is non-null on both the fast path and the build path.
        return getReportClickMethod;
    }

    /**
     * Cached descriptor for reportShow, with the same lazy, volatile rules as
     * getReportClickMethod.
     */
    private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowRsp> getReportShowMethod;

    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "reportShow",
            requestType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowReq.class,
            responseType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowRsp> getReportShowMethod() {
        io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowRsp> getReportShowMethod;
        // Double-checked build, the same as in getReportClickMethod; only the method name and the
        // message types differ.
        if ((getReportShowMethod = AdvanceFuncChannelGrpc.getReportShowMethod) == null) {
            synchronized (AdvanceFuncChannelGrpc.class) {
                if ((getReportShowMethod = AdvanceFuncChannelGrpc.getReportShowMethod) == null) {
                    AdvanceFuncChannelGrpc.getReportShowMethod = getReportShowMethod =
                            io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "reportShow"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // Gives a new empty ReportShowReq to the request
                                        // marshaller.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // Gives a new empty ReportShowRsp to the response
                                        // marshaller.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.ReportShowRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getReportShowMethod;
    }

    /**
     * Cached descriptor for showAdvanceFunctionPrompt. The RPC name differs from its message type
     * names (OpenAdvancedFunctionBottomDialogReq/Rsp), so search by type and not by name.
     */
    private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogRsp> getShowAdvanceFunctionPromptMethod;

    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "showAdvanceFunctionPrompt",
            requestType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogReq.class,
            responseType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogRsp> getShowAdvanceFunctionPromptMethod() {
        io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogRsp> getShowAdvanceFunctionPromptMethod;
        // Same double-checked build as the other getters, under the same class lock.
        if ((getShowAdvanceFunctionPromptMethod = AdvanceFuncChannelGrpc.getShowAdvanceFunctionPromptMethod) == null) {
            synchronized (AdvanceFuncChannelGrpc.class) {
                if ((getShowAdvanceFunctionPromptMethod = AdvanceFuncChannelGrpc.getShowAdvanceFunctionPromptMethod) == null) {
                    AdvanceFuncChannelGrpc.getShowAdvanceFunctionPromptMethod = getShowAdvanceFunctionPromptMethod =
                            io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "showAdvanceFunctionPrompt"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // New empty OpenAdvancedFunctionBottomDialogReq for each
                                        // request the marshaller fills.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // New empty OpenAdvancedFunctionBottomDialogRsp for each
                                        // response the marshaller fills.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionBottomDialogRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getShowAdvanceFunctionPromptMethod;
    }

    /**
     * Cached descriptor for showCapacityPrompt, which uses the
     * OpenAdvancedFunctionCapacityBottomDialogReq/Rsp message pair.
     */
    private static volatile io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogRsp> getShowCapacityPromptMethod;

    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "showCapacityPrompt",
            requestType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogReq.class,
            responseType = com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogRsp.class,
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogReq,
            com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogRsp> getShowCapacityPromptMethod() {
        io.grpc.MethodDescriptor<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogRsp> getShowCapacityPromptMethod;
        // Same double-checked build as the other getters.
        if ((getShowCapacityPromptMethod = AdvanceFuncChannelGrpc.getShowCapacityPromptMethod) == null) {
            synchronized (AdvanceFuncChannelGrpc.class) {
                if ((getShowCapacityPromptMethod = AdvanceFuncChannelGrpc.getShowCapacityPromptMethod) == null) {
                    AdvanceFuncChannelGrpc.getShowCapacityPromptMethod = getShowCapacityPromptMethod =
                            io.grpc.MethodDescriptor.<com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogReq, com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "showCapacityPrompt"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // New empty capacity request message for the request
                                        // marshaller.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.create(new MessageFactory2() {
                                        // New empty capacity response message for the response
                                        // marshaller.
                                        @java.lang.Override
                                        public MessageNano newInstance() {
                                            return new com.tencent.wework.foundation.model.pb.AdvanceFuncApi.OpenAdvancedFunctionCapacityBottomDialogRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getShowCapacityPromptMethod;
    }

    /**
     * Service descriptor listing all four methods; null until getServiceDescriptor first builds
     * it, and volatile for the same publication reason as the method fields.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Builds the descriptor on first call and returns that same cached object on every later call.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        // One volatile read on the fast path; after the first build, no lock is taken.
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (AdvanceFuncChannelGrpc.class) {
                // Read again under the lock, because a thread that waited here may find the
                // descriptor already built.
                result = serviceDescriptor;
                if (result == null) {
                    // gRPC's ServiceDescriptor checks that each added method belongs to this
                    // service name and rejects duplicate names, so each method's full name must
                    // start with SERVICE_NAME.
                    ServiceDescriptor.Builder builder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    // Each getter locks the same class monitor that this thread already holds.
                    // Java monitors are reentrant, so this builds any missing method descriptor
                    // without deadlocking.
                    builder.addMethod(getReportShowMethod());
                    builder.addMethod(getReportClickMethod());
                    builder.addMethod(getShowAdvanceFunctionPromptMethod());
                    builder.addMethod(getShowCapacityPromptMethod());
                    // The cache field is set only after build() succeeds; if a getter or build()
                    // throws, the field stays null and the next call tries again.
                    serviceDescriptor = result = builder.build();
                }
            }
        }
        return result;
    }

}
