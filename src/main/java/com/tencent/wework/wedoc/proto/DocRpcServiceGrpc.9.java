package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.tcntdoc2.proto.DocWiki;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Generated gRPC class for DocRpcService. Each method descriptor getter
 * builds its descriptor lazily and caches it in a static field.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {
    /**
     * These caches must stay volatile because the getters read them without holding the class
     * lock. Without volatile, a reader could see a non-null reference before the descriptor's
     * contents are visible. Each field is written at most once, from null to a built descriptor,
     * and none is ever cleared.
     */
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsWorkBranchDocEnableMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkDocTabWelcomePageShowRpcMethod;
    private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> getMarkReadForCooperationDocConvMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkTimelineWelcomePageAnyButtonClickedMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMaybeMarkDocTabFirstTimeClickedRpcMethod;
    private static volatile MethodDescriptor<Tcntdoc.SetNotifyScopeReq, Tcntdoc.SetNotifyScopeRsp> getModifyDocNotifyScopeMethod;
    private static volatile MethodDescriptor<DocWiki.MoveToOtherWikiReq, DocWiki.MoveToOtherWikiRsp> getMoveDocToOtherWikiMethod;
    private static volatile MethodDescriptor<WeDocProto.DocMgrReq, WeDocProto.DocMgrRsp> getMyDocsMgrFuncRpcMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getNotifyServerWhenOverCapacityRpcMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getPreloadDocUpdateMsgListRpcMethod;
    private static volatile MethodDescriptor<RpcWedoc.StringValue, Tcntdoc.getNotifyScopeRsp> getQueryDocNotifyScopeMethod;

    /**
     * Descriptor for IsWorkBranchDocEnable: an Empty request answered with a BoolValue. The
     * getters below repeat this build-once pattern and differ only in method name and message
     * types.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/IsWorkBranchDocEnable", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.BoolValue.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getIsWorkBranchDocEnableMethod() {
        // Read the volatile field once into a local. The fast path then costs a single volatile
        // read, and the null check and the return see the same value.
        MethodDescriptor getIsWorkBranchDocEnableMethod = DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod;
        if (getIsWorkBranchDocEnableMethod == null) {
            // Every getter in this class locks the same class object, so first-time builds of
            // different descriptors also wait on each other. Later calls never take the lock.
            synchronized (DocRpcServiceGrpc.class) {
                // Re-read under the lock, because another thread may have built and stored the
                // descriptor between the unlocked null check and entering this block. Skipping the
                // re-read would build a second instance, and callers could then hold two different
                // descriptors for one method.
                getIsWorkBranchDocEnableMethod = DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod;
                if (getIsWorkBranchDocEnableMethod == null) {
                    // The builder and the local are raw types, so nothing at compile time ties the
                    // marshallers below to this method's parameters Empty and BoolValue. They must
                    // be kept in step by hand, together with requestType and responseType in the
                    // annotation. A mismatch surfaces only as a ClassCastException where the
                    // caller uses the message.
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    // UNARY means one request and one response per call, and it must agree with
                    // methodType in the annotation.
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // This yields "tcntdoc.DocRpcService/IsWorkBranchDocEnable". It must match the
                    // service and method names on the server and the fullMethodName in the
                    // annotation above, or calls reach no matching method.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "IsWorkBranchDocEnable"));
                    // Marks calls of this method as eligible for sampling into local tracing.
                    // Every descriptor in this class sets it to true.
                    builder.setSampledToLocalTracing(true);
                    // The factory returns a new message on every call, so an object it produces is
                    // never shared between calls.
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    // Decodes replies into BoolValue, the response type declared in the method's
                    // generic signature and in the annotation.
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.BoolValue();
                        }
                    }));
                    getIsWorkBranchDocEnableMethod = builder.build();
                    // Store into the static field only after build() has returned. A thread on the
                    // unlocked fast path therefore never sees a half-configured descriptor, and
                    // the volatile write makes the finished object visible to it.
                    DocRpcServiceGrpc.getIsWorkBranchDocEnableMethod = getIsWorkBranchDocEnableMethod;
                }
            }
        }
        // Never null here: this is either the cached descriptor or the one just built and stored.
        return getIsWorkBranchDocEnableMethod;
    }

    /**
     * Descriptor for MarkDocTabWelcomePageShowRpc. Request and response are both Empty, so the
     * call carries no payload either way, and the caller learns only whether it completed or
     * failed.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MarkDocTabWelcomePageShowRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkDocTabWelcomePageShowRpcMethod() {
        MethodDescriptor getMarkDocTabWelcomePageShowRpcMethod = DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod;
        if (getMarkDocTabWelcomePageShowRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getMarkDocTabWelcomePageShowRpcMethod = DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod;
                if (getMarkDocTabWelcomePageShowRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MarkDocTabWelcomePageShowRpc"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getMarkDocTabWelcomePageShowRpcMethod = builder.build();
                    DocRpcServiceGrpc.getMarkDocTabWelcomePageShowRpcMethod = getMarkDocTabWelcomePageShowRpcMethod;
                }
            }
        }
        return getMarkDocTabWelcomePageShowRpcMethod;
    }

    /**
     * Descriptor for MarkReadForCooperationDocConv. It takes a MarkReadForCooperationDocConvReq
     * and answers with Empty.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MarkReadForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.Empty> getMarkReadForCooperationDocConvMethod() {
        MethodDescriptor getMarkReadForCooperationDocConvMethod = DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod;
        if (getMarkReadForCooperationDocConvMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getMarkReadForCooperationDocConvMethod = DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod;
                if (getMarkReadForCooperationDocConvMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MarkReadForCooperationDocConv"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.MarkReadForCooperationDocConvReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getMarkReadForCooperationDocConvMethod = builder.build();
                    DocRpcServiceGrpc.getMarkReadForCooperationDocConvMethod = getMarkReadForCooperationDocConvMethod;
                }
            }
        }
        return getMarkReadForCooperationDocConvMethod;
    }

    /**
     * Descriptor for MarkTimelineWelcomePageAnyButtonClicked, with Empty in both directions.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MarkTimelineWelcomePageAnyButtonClicked", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMarkTimelineWelcomePageAnyButtonClickedMethod() {
        MethodDescriptor getMarkTimelineWelcomePageAnyButtonClickedMethod = DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod;
        if (getMarkTimelineWelcomePageAnyButtonClickedMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getMarkTimelineWelcomePageAnyButtonClickedMethod = DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod;
                if (getMarkTimelineWelcomePageAnyButtonClickedMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MarkTimelineWelcomePageAnyButtonClicked"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getMarkTimelineWelcomePageAnyButtonClickedMethod = builder.build();
                    DocRpcServiceGrpc.getMarkTimelineWelcomePageAnyButtonClickedMethod = getMarkTimelineWelcomePageAnyButtonClickedMethod;
                }
            }
        }
        return getMarkTimelineWelcomePageAnyButtonClickedMethod;
    }

    /**
     * Descriptor for MaybeMarkDocTabFirstTimeClickedRpc, with Empty in both directions.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MaybeMarkDocTabFirstTimeClickedRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getMaybeMarkDocTabFirstTimeClickedRpcMethod() {
        MethodDescriptor getMaybeMarkDocTabFirstTimeClickedRpcMethod = DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod;
        if (getMaybeMarkDocTabFirstTimeClickedRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getMaybeMarkDocTabFirstTimeClickedRpcMethod = DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod;
                if (getMaybeMarkDocTabFirstTimeClickedRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MaybeMarkDocTabFirstTimeClickedRpc"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getMaybeMarkDocTabFirstTimeClickedRpcMethod = builder.build();
                    DocRpcServiceGrpc.getMaybeMarkDocTabFirstTimeClickedRpcMethod = getMaybeMarkDocTabFirstTimeClickedRpcMethod;
                }
            }
        }
        return getMaybeMarkDocTabFirstTimeClickedRpcMethod;
    }

    /**
     * Descriptor for ModifyDocNotifyScope. Its message types come from Tcntdoc rather than
     * RpcWedoc, but it is still registered under tcntdoc.DocRpcService.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/ModifyDocNotifyScope", methodType = MethodDescriptor.MethodType.UNARY, requestType = Tcntdoc.SetNotifyScopeReq.class, responseType = Tcntdoc.SetNotifyScopeRsp.class)
    public static MethodDescriptor<Tcntdoc.SetNotifyScopeReq, Tcntdoc.SetNotifyScopeRsp> getModifyDocNotifyScopeMethod() {
        MethodDescriptor getModifyDocNotifyScopeMethod = DocRpcServiceGrpc.getModifyDocNotifyScopeMethod;
        if (getModifyDocNotifyScopeMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getModifyDocNotifyScopeMethod = DocRpcServiceGrpc.getModifyDocNotifyScopeMethod;
                if (getModifyDocNotifyScopeMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ModifyDocNotifyScope"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // Builds the same class as requestType in the annotation. A different
                            // class here would still compile, because the builder is raw.
                            return new Tcntdoc.SetNotifyScopeReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new Tcntdoc.SetNotifyScopeRsp();
                        }
                    }));
                    getModifyDocNotifyScopeMethod = builder.build();
                    DocRpcServiceGrpc.getModifyDocNotifyScopeMethod = getModifyDocNotifyScopeMethod;
                }
            }
        }
        return getModifyDocNotifyScopeMethod;
    }

    /**
     * Descriptor for MoveDocToOtherWiki, using the DocWiki request and response types.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MoveDocToOtherWiki", methodType = MethodDescriptor.MethodType.UNARY, requestType = DocWiki.MoveToOtherWikiReq.class, responseType = DocWiki.MoveToOtherWikiRsp.class)
    public static MethodDescriptor<DocWiki.MoveToOtherWikiReq, DocWiki.MoveToOtherWikiRsp> getMoveDocToOtherWikiMethod() {
        MethodDescriptor getMoveDocToOtherWikiMethod = DocRpcServiceGrpc.getMoveDocToOtherWikiMethod;
        if (getMoveDocToOtherWikiMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getMoveDocToOtherWikiMethod = DocRpcServiceGrpc.getMoveDocToOtherWikiMethod;
                if (getMoveDocToOtherWikiMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MoveDocToOtherWiki"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new DocWiki.MoveToOtherWikiReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new DocWiki.MoveToOtherWikiRsp();
                        }
                    }));
                    getMoveDocToOtherWikiMethod = builder.build();
                    DocRpcServiceGrpc.getMoveDocToOtherWikiMethod = getMoveDocToOtherWikiMethod;
                }
            }
        }
        return getMoveDocToOtherWikiMethod;
    }

    /**
     * Descriptor for MyDocsMgrFuncRpc, using the WeDocProto DocMgrReq and DocMgrRsp types.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/MyDocsMgrFuncRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.DocMgrReq.class, responseType = WeDocProto.DocMgrRsp.class)
    public static MethodDescriptor<WeDocProto.DocMgrReq, WeDocProto.DocMgrRsp> getMyDocsMgrFuncRpcMethod() {
        MethodDescriptor getMyDocsMgrFuncRpcMethod = DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod;
        if (getMyDocsMgrFuncRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getMyDocsMgrFuncRpcMethod = DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod;
                if (getMyDocsMgrFuncRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "MyDocsMgrFuncRpc"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.DocMgrReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.DocMgrRsp();
                        }
                    }));
                    getMyDocsMgrFuncRpcMethod = builder.build();
                    DocRpcServiceGrpc.getMyDocsMgrFuncRpcMethod = getMyDocsMgrFuncRpcMethod;
                }
            }
        }
        return getMyDocsMgrFuncRpcMethod;
    }

    /**
     * Descriptor for NotifyServerWhenOverCapacityRpc, with Empty in both directions.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/NotifyServerWhenOverCapacityRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getNotifyServerWhenOverCapacityRpcMethod() {
        MethodDescriptor getNotifyServerWhenOverCapacityRpcMethod = DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod;
        if (getNotifyServerWhenOverCapacityRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getNotifyServerWhenOverCapacityRpcMethod = DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod;
                if (getNotifyServerWhenOverCapacityRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "NotifyServerWhenOverCapacityRpc"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getNotifyServerWhenOverCapacityRpcMethod = builder.build();
                    DocRpcServiceGrpc.getNotifyServerWhenOverCapacityRpcMethod = getNotifyServerWhenOverCapacityRpcMethod;
                }
            }
        }
        return getNotifyServerWhenOverCapacityRpcMethod;
    }

    /**
     * Descriptor for PreloadDocUpdateMsgListRpc, with Empty in both directions.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/PreloadDocUpdateMsgListRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getPreloadDocUpdateMsgListRpcMethod() {
        MethodDescriptor getPreloadDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod;
        if (getPreloadDocUpdateMsgListRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getPreloadDocUpdateMsgListRpcMethod = DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod;
                if (getPreloadDocUpdateMsgListRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "PreloadDocUpdateMsgListRpc"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getPreloadDocUpdateMsgListRpcMethod = builder.build();
                    DocRpcServiceGrpc.getPreloadDocUpdateMsgListRpcMethod = getPreloadDocUpdateMsgListRpcMethod;
                }
            }
        }
        return getPreloadDocUpdateMsgListRpcMethod;
    }

    /**
     * Descriptor for QueryDocNotifyScope. It takes a StringValue and answers with
     * Tcntdoc.getNotifyScopeRsp, whose class name begins in lower case. The name must be written
     * exactly that way in the field, the annotation and the factory.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/QueryDocNotifyScope", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.StringValue.class, responseType = Tcntdoc.getNotifyScopeRsp.class)
    public static MethodDescriptor<RpcWedoc.StringValue, Tcntdoc.getNotifyScopeRsp> getQueryDocNotifyScopeMethod() {
        MethodDescriptor getQueryDocNotifyScopeMethod = DocRpcServiceGrpc.getQueryDocNotifyScopeMethod;
        if (getQueryDocNotifyScopeMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getQueryDocNotifyScopeMethod = DocRpcServiceGrpc.getQueryDocNotifyScopeMethod;
                if (getQueryDocNotifyScopeMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The name string is case-sensitive on the wire. Renaming the Java getter is
                    // harmless, but changing "QueryDocNotifyScope" here changes which server
                    // method is called.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "QueryDocNotifyScope"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.StringValue();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // Must build the same class as the declared response type. Otherwise
                            // the result cast at the caller fails at run time rather than at
                            // compile time.
                            return new Tcntdoc.getNotifyScopeRsp();
                        }
                    }));
                    getQueryDocNotifyScopeMethod = builder.build();
                    DocRpcServiceGrpc.getQueryDocNotifyScopeMethod = getQueryDocNotifyScopeMethod;
                }
            }
        }
        return getQueryDocNotifyScopeMethod;
    }
}
