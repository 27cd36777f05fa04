package com.tencent.wework.foundation.model.pb;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built gRPC method descriptor for each RPC of "roster.RosterRpcService", and all
 * of them are unary. Every getter follows the same pattern, so a change to one should be carried
 * to all ten. Each descriptor is created at most once and then shared by all callers.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class RosterRpcServiceGrpc {

    /**
     * The fullMethodName, methodType, requestType and responseType here must agree with what the
     * builder below sets. Nothing checks that they match at compile time.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetRemind",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetRemindReq.class,
            responseType = Roster.GetRemindRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetRemindReq,
            Roster.GetRemindRsp> getGetRemindMethod() {
        // Local copy, so the volatile field is read once on the fast path and the method returns
        // exactly the value it tested rather than a second read.
        io.grpc.MethodDescriptor<Roster.GetRemindReq, Roster.GetRemindRsp> getGetRemindMethod;
        // Fast path. Once the field is set, this is the only check taken and no lock is acquired.
        if ((getGetRemindMethod = RosterRpcServiceGrpc.getGetRemindMethod) == null) {
            // One lock for the whole class, shared by every getter here. First-time builds of
            // different descriptors wait on each other, but this only costs anything until each
            // field is set.
            synchronized (RosterRpcServiceGrpc.class) {
                // Second check under the lock. Two threads can both pass the outer check while the
                // field is null. Without this check both would build, and callers could hold
                // different descriptor instances for the same RPC.
                if ((getGetRemindMethod = RosterRpcServiceGrpc.getGetRemindMethod) == null) {
                    // Sets the field and the local together. The volatile write publishes the
                    // descriptor only after build() has returned, so a thread on the fast path
                    // never sees a partly built object. The full name is the service and method
                    // joined by a slash: "roster.RosterRpcService" and "GetRemind" give
                    // "roster.RosterRpcService/GetRemind", matching the annotation.
                    RosterRpcServiceGrpc.getGetRemindMethod = getGetRemindMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetRemindReq, Roster.GetRemindRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetRemind"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // The factory's declared return type is MessageNano, so
                                        // the compiler does not tie it to the descriptor's request
                                        // type. It must stay GetRemindReq; a swap with the
                                        // response factory still compiles and only fails once a
                                        // message is decoded.
                                        @Override
                                        public MessageNano newInstance() {
                                            // Returns a new object on every call, so no two
                                            // decoded messages share one mutable instance.
                                            return new Roster.GetRemindReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build the response type GetRemindRsp, the second
                                        // type argument of the descriptor.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRemindRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        // Never null here: either the fast path saw a set field, or the field was set under the
        // lock by this thread or by an earlier one.
        return getGetRemindMethod;
    }
    /**
     * volatile is what makes the unlocked read in the getter sound. Without it, a thread could see
     * the reference before the descriptor's contents are visible. The field stays null until the
     * getter's first call.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetRemindReq,
            Roster.GetRemindRsp> getGetRemindMethod;

    /**
     * Same double-checked lazy build as getGetRemindMethod. It resolves to
     * "roster.RosterRpcService/GetRosterFieldGroup".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetRosterFieldGroup",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetRosterFieldGroupReq.class,
            responseType = Roster.GetRosterFieldGroupRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetRosterFieldGroupReq,
            Roster.GetRosterFieldGroupRsp> getGetRosterFieldGroupMethod() {
        io.grpc.MethodDescriptor<Roster.GetRosterFieldGroupReq, Roster.GetRosterFieldGroupRsp> getGetRosterFieldGroupMethod;
        if ((getGetRosterFieldGroupMethod = RosterRpcServiceGrpc.getGetRosterFieldGroupMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetRosterFieldGroupMethod = RosterRpcServiceGrpc.getGetRosterFieldGroupMethod) == null) {
                    RosterRpcServiceGrpc.getGetRosterFieldGroupMethod = getGetRosterFieldGroupMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetRosterFieldGroupReq, Roster.GetRosterFieldGroupRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetRosterFieldGroup"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRosterFieldGroupReq; the MessageNano
                                        // return type lets a wrong class compile.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRosterFieldGroupReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRosterFieldGroupRsp to match the response
                                        // type argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRosterFieldGroupRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetRosterFieldGroupMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetRosterFieldGroupReq,
            Roster.GetRosterFieldGroupRsp> getGetRosterFieldGroupMethod;

    /**
     * Same double-checked lazy build. It resolves to "roster.RosterRpcService/GetRosterFields".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetRosterFields",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetRosterFieldsReq.class,
            responseType = Roster.GetRosterFieldsRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetRosterFieldsReq,
            Roster.GetRosterFieldsRsp> getGetRosterFieldsMethod() {
        io.grpc.MethodDescriptor<Roster.GetRosterFieldsReq, Roster.GetRosterFieldsRsp> getGetRosterFieldsMethod;
        if ((getGetRosterFieldsMethod = RosterRpcServiceGrpc.getGetRosterFieldsMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetRosterFieldsMethod = RosterRpcServiceGrpc.getGetRosterFieldsMethod) == null) {
                    RosterRpcServiceGrpc.getGetRosterFieldsMethod = getGetRosterFieldsMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetRosterFieldsReq, Roster.GetRosterFieldsRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetRosterFields"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRosterFieldsReq; a wrong message class
                                        // here still compiles.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRosterFieldsReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRosterFieldsRsp, the response type
                                        // argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRosterFieldsRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetRosterFieldsMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetRosterFieldsReq,
            Roster.GetRosterFieldsRsp> getGetRosterFieldsMethod;

    /**
     * Same double-checked lazy build. It resolves to
     * "roster.RosterRpcService/GetRosterContractSummary".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetRosterContractSummary",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetRosterContractSummaryReq.class,
            responseType = Roster.GetRosterContractSummaryRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetRosterContractSummaryReq,
            Roster.GetRosterContractSummaryRsp> getGetRosterContractSummaryMethod() {
        io.grpc.MethodDescriptor<Roster.GetRosterContractSummaryReq, Roster.GetRosterContractSummaryRsp> getGetRosterContractSummaryMethod;
        if ((getGetRosterContractSummaryMethod = RosterRpcServiceGrpc.getGetRosterContractSummaryMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetRosterContractSummaryMethod = RosterRpcServiceGrpc.getGetRosterContractSummaryMethod) == null) {
                    RosterRpcServiceGrpc.getGetRosterContractSummaryMethod = getGetRosterContractSummaryMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetRosterContractSummaryReq, Roster.GetRosterContractSummaryRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetRosterContractSummary"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRosterContractSummaryReq; the compiler
                                        // only sees MessageNano.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRosterContractSummaryReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRosterContractSummaryRsp, the response
                                        // type argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRosterContractSummaryRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetRosterContractSummaryMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetRosterContractSummaryReq,
            Roster.GetRosterContractSummaryRsp> getGetRosterContractSummaryMethod;

    /**
     * Same double-checked lazy build. It resolves to "roster.RosterRpcService/GetPendingJoin".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetPendingJoin",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetPendingJoinReq.class,
            responseType = Roster.GetPendingJoinRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetPendingJoinReq,
            Roster.GetPendingJoinRsp> getGetPendingJoinMethod() {
        io.grpc.MethodDescriptor<Roster.GetPendingJoinReq, Roster.GetPendingJoinRsp> getGetPendingJoinMethod;
        if ((getGetPendingJoinMethod = RosterRpcServiceGrpc.getGetPendingJoinMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetPendingJoinMethod = RosterRpcServiceGrpc.getGetPendingJoinMethod) == null) {
                    RosterRpcServiceGrpc.getGetPendingJoinMethod = getGetPendingJoinMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetPendingJoinReq, Roster.GetPendingJoinRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetPendingJoin"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingJoinReq; a swap with the response
                                        // factory still compiles.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingJoinReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingJoinRsp, the response type
                                        // argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingJoinRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetPendingJoinMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetPendingJoinReq,
            Roster.GetPendingJoinRsp> getGetPendingJoinMethod;

    /**
     * Same double-checked lazy build. It resolves to
     * "roster.RosterRpcService/GetPendingStatisticsData".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetPendingStatisticsData",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetPendingStatisticsDataReq.class,
            responseType = Roster.GetPendingStatisticsDataRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetPendingStatisticsDataReq,
            Roster.GetPendingStatisticsDataRsp> getGetPendingStatisticsDataMethod() {
        io.grpc.MethodDescriptor<Roster.GetPendingStatisticsDataReq, Roster.GetPendingStatisticsDataRsp> getGetPendingStatisticsDataMethod;
        if ((getGetPendingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetPendingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod) == null) {
                    RosterRpcServiceGrpc.getGetPendingStatisticsDataMethod = getGetPendingStatisticsDataMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetPendingStatisticsDataReq, Roster.GetPendingStatisticsDataRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetPendingStatisticsData"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingStatisticsDataReq; the compiler
                                        // only sees MessageNano.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingStatisticsDataReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingStatisticsDataRsp, the response
                                        // type argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingStatisticsDataRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetPendingStatisticsDataMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetPendingStatisticsDataReq,
            Roster.GetPendingStatisticsDataRsp> getGetPendingStatisticsDataMethod;

    /**
     * Same double-checked lazy build. It resolves to "roster.RosterRpcService/GetPendingQrCode".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetPendingQrCode",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetPendingQrCodeReq.class,
            responseType = Roster.GetPendingQrCodeRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetPendingQrCodeReq,
            Roster.GetPendingQrCodeRsp> getGetPendingQrCodeMethod() {
        io.grpc.MethodDescriptor<Roster.GetPendingQrCodeReq, Roster.GetPendingQrCodeRsp> getGetPendingQrCodeMethod;
        if ((getGetPendingQrCodeMethod = RosterRpcServiceGrpc.getGetPendingQrCodeMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetPendingQrCodeMethod = RosterRpcServiceGrpc.getGetPendingQrCodeMethod) == null) {
                    RosterRpcServiceGrpc.getGetPendingQrCodeMethod = getGetPendingQrCodeMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetPendingQrCodeReq, Roster.GetPendingQrCodeRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetPendingQrCode"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingQrCodeReq; a wrong message class
                                        // here still compiles.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingQrCodeReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingQrCodeRsp, the response type
                                        // argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingQrCodeRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetPendingQrCodeMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetPendingQrCodeReq,
            Roster.GetPendingQrCodeRsp> getGetPendingQrCodeMethod;

    /**
     * Same double-checked lazy build. It resolves to
     * "roster.RosterRpcService/GetPendingPreviewUrl".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetPendingPreviewUrl",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetPendingPreviewUrlReq.class,
            responseType = Roster.GetPendingPreviewUrlRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetPendingPreviewUrlReq,
            Roster.GetPendingPreviewUrlRsp> getGetPendingPreviewUrlMethod() {
        io.grpc.MethodDescriptor<Roster.GetPendingPreviewUrlReq, Roster.GetPendingPreviewUrlRsp> getGetPendingPreviewUrlMethod;
        if ((getGetPendingPreviewUrlMethod = RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetPendingPreviewUrlMethod = RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod) == null) {
                    RosterRpcServiceGrpc.getGetPendingPreviewUrlMethod = getGetPendingPreviewUrlMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetPendingPreviewUrlReq, Roster.GetPendingPreviewUrlRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetPendingPreviewUrl"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingPreviewUrlReq; the compiler only
                                        // sees MessageNano.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingPreviewUrlReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPendingPreviewUrlRsp, the response type
                                        // argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPendingPreviewUrlRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetPendingPreviewUrlMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetPendingPreviewUrlReq,
            Roster.GetPendingPreviewUrlRsp> getGetPendingPreviewUrlMethod;

    /**
     * Same double-checked lazy build. It resolves to
     * "roster.RosterRpcService/GetRetiredPropertySummary".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetRetiredPropertySummary",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetRetiredPropertySummaryReq.class,
            responseType = Roster.GetRetiredPropertySummaryRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetRetiredPropertySummaryReq,
            Roster.GetRetiredPropertySummaryRsp> getGetRetiredPropertySummaryMethod() {
        io.grpc.MethodDescriptor<Roster.GetRetiredPropertySummaryReq, Roster.GetRetiredPropertySummaryRsp> getGetRetiredPropertySummaryMethod;
        if ((getGetRetiredPropertySummaryMethod = RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetRetiredPropertySummaryMethod = RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod) == null) {
                    RosterRpcServiceGrpc.getGetRetiredPropertySummaryMethod = getGetRetiredPropertySummaryMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetRetiredPropertySummaryReq, Roster.GetRetiredPropertySummaryRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetRetiredPropertySummary"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRetiredPropertySummaryReq; a swap with the
                                        // response factory still compiles.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRetiredPropertySummaryReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRetiredPropertySummaryRsp, the response
                                        // type argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRetiredPropertySummaryRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetRetiredPropertySummaryMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetRetiredPropertySummaryReq,
            Roster.GetRetiredPropertySummaryRsp> getGetRetiredPropertySummaryMethod;

    /**
     * Same double-checked lazy build. It resolves to
     * "roster.RosterRpcService/GetRetiredStatisticsData".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetRetiredStatisticsData",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetRetiredStatisticsDataReq.class,
            responseType = Roster.GetRetiredStatisticsDataRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetRetiredStatisticsDataReq,
            Roster.GetRetiredStatisticsDataRsp> getGetRetiredStatisticsDataMethod() {
        io.grpc.MethodDescriptor<Roster.GetRetiredStatisticsDataReq, Roster.GetRetiredStatisticsDataRsp> getGetRetiredStatisticsDataMethod;
        if ((getGetRetiredStatisticsDataMethod = RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetRetiredStatisticsDataMethod = RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod) == null) {
                    RosterRpcServiceGrpc.getGetRetiredStatisticsDataMethod = getGetRetiredStatisticsDataMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetRetiredStatisticsDataReq, Roster.GetRetiredStatisticsDataRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetRetiredStatisticsData"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRetiredStatisticsDataReq; the compiler
                                        // only sees MessageNano.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRetiredStatisticsDataReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetRetiredStatisticsDataRsp, the response
                                        // type argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetRetiredStatisticsDataRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetRetiredStatisticsDataMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetRetiredStatisticsDataReq,
            Roster.GetRetiredStatisticsDataRsp> getGetRetiredStatisticsDataMethod;

    /**
     * Same double-checked lazy build. It resolves to
     * "roster.RosterRpcService/GetPassingStatisticsData".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetPassingStatisticsData",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetPassingStatisticsDataReq.class,
            responseType = Roster.GetPassingStatisticsDataRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetPassingStatisticsDataReq,
            Roster.GetPassingStatisticsDataRsp> getGetPassingStatisticsDataMethod() {
        io.grpc.MethodDescriptor<Roster.GetPassingStatisticsDataReq, Roster.GetPassingStatisticsDataRsp> getGetPassingStatisticsDataMethod;
        if ((getGetPassingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetPassingStatisticsDataMethod = RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod) == null) {
                    RosterRpcServiceGrpc.getGetPassingStatisticsDataMethod = getGetPassingStatisticsDataMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetPassingStatisticsDataReq, Roster.GetPassingStatisticsDataRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetPassingStatisticsData"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPassingStatisticsDataReq; a wrong message
                                        // class here still compiles.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPassingStatisticsDataReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetPassingStatisticsDataRsp, the response
                                        // type argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetPassingStatisticsDataRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetPassingStatisticsDataMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetPassingStatisticsDataReq,
            Roster.GetPassingStatisticsDataRsp> getGetPassingStatisticsDataMethod;

    /**
     * Same double-checked lazy build. It resolves to "roster.RosterRpcService/GetMySalarySlip".
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = "roster.RosterRpcService/GetMySalarySlip",
            methodType = io.grpc.MethodDescriptor.MethodType.UNARY,
            requestType = Roster.GetMySalarySlipReq.class,
            responseType = Roster.GetMySalarySlipRsp.class)
    public static io.grpc.MethodDescriptor<Roster.GetMySalarySlipReq,
            Roster.GetMySalarySlipRsp> getGetMySalarySlipMethod() {
        io.grpc.MethodDescriptor<Roster.GetMySalarySlipReq, Roster.GetMySalarySlipRsp> getGetMySalarySlipMethod;
        if ((getGetMySalarySlipMethod = RosterRpcServiceGrpc.getGetMySalarySlipMethod) == null) {
            synchronized (RosterRpcServiceGrpc.class) {
                if ((getGetMySalarySlipMethod = RosterRpcServiceGrpc.getGetMySalarySlipMethod) == null) {
                    RosterRpcServiceGrpc.getGetMySalarySlipMethod = getGetMySalarySlipMethod = 
                            io.grpc.MethodDescriptor.<Roster.GetMySalarySlipReq, Roster.GetMySalarySlipRsp>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                                            "roster.RosterRpcService", "GetMySalarySlip"))
                                    .e(true)
                                    .setRequestMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetMySalarySlipReq; the compiler only sees
                                        // MessageNano.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetMySalarySlipReq();
                                        }
                                    }))
                                    .setResponseMarshaller(NanoMarshallers.marshallerOf(new MessageFactory2() {
                                        // Must build GetMySalarySlipRsp, the response type
                                        // argument.
                                        @Override
                                        public MessageNano newInstance() {
                                            return new Roster.GetMySalarySlipRsp();
                                        }
                                    }))
                                    .build();
                }
            }
        }
        return getGetMySalarySlipMethod;
    }
    /**
     * volatile for the unlocked read in the getter; null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<Roster.GetMySalarySlipReq,
            Roster.GetMySalarySlipRsp> getGetMySalarySlipMethod;

}
