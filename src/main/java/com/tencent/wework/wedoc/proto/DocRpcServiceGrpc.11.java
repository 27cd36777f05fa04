package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.tcntdoc2.proto.DocWiki;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.NanoMarshallers;
import unnamed.NanoMessageFactory;

/**
 * Lazily built, cached method descriptors for DocRpcService calls.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {
    /**
     * Each field caches one descriptor and stays null until its getter first runs. The field is
     * volatile so the unlocked null check in a getter sees a fully built descriptor that another
     * thread stored.
     */
    private static volatile MethodDescriptor<RpcWedoc.SortFileTypeValue, RpcWedoc.Empty> getSetMyDocListSortTypeMethod;
    private static volatile MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetShieldForCooperationDocConvMethod;
    private static volatile MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetTopForCooperationDocConvMethod;
    private static volatile MethodDescriptor<RpcWedoc.ShouldAutoShowDiscussPanelReq, RpcWedoc.BoolValue> getShouldAutoShowDiscussPanelRpcMethod;
    private static volatile MethodDescriptor<WeDocProto.TimelineModeReq, WeDocProto.TimelineModeRsp> getTimeLineModeFuncMethod;
    private static volatile MethodDescriptor<WeDocProto.FocusUpdateReq, WeDocProto.FocusUpdateRsp> getUpdateDocFocusStatusRpcMethod;
    private static volatile MethodDescriptor<DocWiki.GenWikiShareCodeReq, DocWiki.GenWikiShareCodeRsp> getWikiSpaceShareMethod;

    /**
     * The annotation's fullMethodName and the name built below describe the same call, so they
     * must stay equal; changing one alone leaves them disagreeing.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/SetMyDocListSortType", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.SortFileTypeValue.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.SortFileTypeValue, RpcWedoc.Empty> getSetMyDocListSortTypeMethod() {
        // The volatile field is read once into a local so the fast path does a single volatile
        // read, and the value returned is the same one that was checked.
        MethodDescriptor getSetMyDocListSortTypeMethod = DocRpcServiceGrpc.getSetMyDocListSortTypeMethod;
        if (getSetMyDocListSortTypeMethod == null) {
            // Every getter locks on the class object, so first-time builds of different
            // descriptors wait on each other. Once a field is set, its getter never takes the lock
            // again.
            synchronized (DocRpcServiceGrpc.class) {
                // Read the field again under the lock, because another thread may have built and
                // stored the descriptor between the first check and getting the lock. Without
                // this, a second, distinct descriptor would be built.
                getSetMyDocListSortTypeMethod = DocRpcServiceGrpc.getSetMyDocListSortTypeMethod;
                if (getSetMyDocListSortTypeMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins the service and method with a slash, giving
                    // "tcntdoc.DocRpcService/SetMyDocListSortType". The service part comes from
                    // this string, not from the Java package.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SetMyDocListSortType"));
                    builder.e(true);
                    // The local is a raw MethodDescriptor, so the compiler does not check that the
                    // factories match the declared generic types. Here the request factory must
                    // produce SortFileTypeValue and the response factory must produce Empty.
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            // Each call returns a new message, so every parsed request gets its
                            // own object instead of sharing one.
                            return new RpcWedoc.SortFileTypeValue();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    // The static field is written only after build() returns, so readers never get
                    // a descriptor before its marshallers are set.
                    getSetMyDocListSortTypeMethod = builder.build();
                    DocRpcServiceGrpc.getSetMyDocListSortTypeMethod = getSetMyDocListSortTypeMethod;
                }
            }
        }
        // After the first call this returns the cached instance, so all callers share one
        // descriptor object.
        return getSetMyDocListSortTypeMethod;
    }

    /**
     * This getter follows the same lazy, double-checked pattern as the one above.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/SetShieldForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.SwitchCooperationDocConvReq.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetShieldForCooperationDocConvMethod() {
        MethodDescriptor getSetShieldForCooperationDocConvMethod = DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod;
        if (getSetShieldForCooperationDocConvMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getSetShieldForCooperationDocConvMethod = DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod;
                if (getSetShieldForCooperationDocConvMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SetShieldForCooperationDocConv"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            // SetShieldForCooperationDocConv and SetTopForCooperationDocConv use
                            // the same request type. Only the method name set above tells the two
                            // calls apart.
                            return new RpcWedoc.SwitchCooperationDocConvReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getSetShieldForCooperationDocConvMethod = builder.build();
                    DocRpcServiceGrpc.getSetShieldForCooperationDocConvMethod = getSetShieldForCooperationDocConvMethod;
                }
            }
        }
        return getSetShieldForCooperationDocConvMethod;
    }

    /**
     * This getter follows the same lazy, double-checked pattern. It uses the same request and
     * response types as SetShieldForCooperationDocConv but has its own field and descriptor.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/SetTopForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.SwitchCooperationDocConvReq.class, responseType = RpcWedoc.Empty.class)
    public static MethodDescriptor<RpcWedoc.SwitchCooperationDocConvReq, RpcWedoc.Empty> getSetTopForCooperationDocConvMethod() {
        MethodDescriptor getSetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod;
        if (getSetTopForCooperationDocConvMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getSetTopForCooperationDocConvMethod = DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod;
                if (getSetTopForCooperationDocConvMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The method name must be "SetTopForCooperationDocConv" to match the
                    // annotation. If it is copied from the shield call by mistake, both getters
                    // address the same remote method.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "SetTopForCooperationDocConv"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.SwitchCooperationDocConvReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    getSetTopForCooperationDocConvMethod = builder.build();
                    DocRpcServiceGrpc.getSetTopForCooperationDocConvMethod = getSetTopForCooperationDocConvMethod;
                }
            }
        }
        return getSetTopForCooperationDocConvMethod;
    }

    /**
     * The request type here is ShouldAutoShowDiscussPanelReq and the response type is BoolValue.
     * The annotation, the generic types and the two factories must all name the same pair.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/ShouldAutoShowDiscussPanelRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.ShouldAutoShowDiscussPanelReq.class, responseType = RpcWedoc.BoolValue.class)
    public static MethodDescriptor<RpcWedoc.ShouldAutoShowDiscussPanelReq, RpcWedoc.BoolValue> getShouldAutoShowDiscussPanelRpcMethod() {
        MethodDescriptor getShouldAutoShowDiscussPanelRpcMethod = DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod;
        if (getShouldAutoShowDiscussPanelRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getShouldAutoShowDiscussPanelRpcMethod = DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod;
                if (getShouldAutoShowDiscussPanelRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "ShouldAutoShowDiscussPanelRpc"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.ShouldAutoShowDiscussPanelReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.BoolValue();
                        }
                    }));
                    getShouldAutoShowDiscussPanelRpcMethod = builder.build();
                    DocRpcServiceGrpc.getShouldAutoShowDiscussPanelRpcMethod = getShouldAutoShowDiscussPanelRpcMethod;
                }
            }
        }
        return getShouldAutoShowDiscussPanelRpcMethod;
    }

    /**
     * The request and response types come from WeDocProto rather than RpcWedoc. Only the method
     * name is under tcntdoc.DocRpcService, like the others.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/TimeLineModeFunc", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.TimelineModeReq.class, responseType = WeDocProto.TimelineModeRsp.class)
    public static MethodDescriptor<WeDocProto.TimelineModeReq, WeDocProto.TimelineModeRsp> getTimeLineModeFuncMethod() {
        MethodDescriptor getTimeLineModeFuncMethod = DocRpcServiceGrpc.getTimeLineModeFuncMethod;
        if (getTimeLineModeFuncMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getTimeLineModeFuncMethod = DocRpcServiceGrpc.getTimeLineModeFuncMethod;
                if (getTimeLineModeFuncMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "TimeLineModeFunc"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.TimelineModeReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.TimelineModeRsp();
                        }
                    }));
                    getTimeLineModeFuncMethod = builder.build();
                    DocRpcServiceGrpc.getTimeLineModeFuncMethod = getTimeLineModeFuncMethod;
                }
            }
        }
        return getTimeLineModeFuncMethod;
    }

    /**
     * The request and response types come from WeDocProto, and the same caching rules apply.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/UpdateDocFocusStatusRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.FocusUpdateReq.class, responseType = WeDocProto.FocusUpdateRsp.class)
    public static MethodDescriptor<WeDocProto.FocusUpdateReq, WeDocProto.FocusUpdateRsp> getUpdateDocFocusStatusRpcMethod() {
        MethodDescriptor getUpdateDocFocusStatusRpcMethod = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod;
        if (getUpdateDocFocusStatusRpcMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getUpdateDocFocusStatusRpcMethod = DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod;
                if (getUpdateDocFocusStatusRpcMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "UpdateDocFocusStatusRpc"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.FocusUpdateReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.FocusUpdateRsp();
                        }
                    }));
                    getUpdateDocFocusStatusRpcMethod = builder.build();
                    DocRpcServiceGrpc.getUpdateDocFocusStatusRpcMethod = getUpdateDocFocusStatusRpcMethod;
                }
            }
        }
        return getUpdateDocFocusStatusRpcMethod;
    }

    /**
     * The request and response types come from DocWiki. The service name stays
     * "tcntdoc.DocRpcService" even though the message types live in a different package.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/WikiSpaceShare", methodType = MethodDescriptor.MethodType.UNARY, requestType = DocWiki.GenWikiShareCodeReq.class, responseType = DocWiki.GenWikiShareCodeRsp.class)
    public static MethodDescriptor<DocWiki.GenWikiShareCodeReq, DocWiki.GenWikiShareCodeRsp> getWikiSpaceShareMethod() {
        MethodDescriptor getWikiSpaceShareMethod = DocRpcServiceGrpc.getWikiSpaceShareMethod;
        if (getWikiSpaceShareMethod == null) {
            synchronized (DocRpcServiceGrpc.class) {
                getWikiSpaceShareMethod = DocRpcServiceGrpc.getWikiSpaceShareMethod;
                if (getWikiSpaceShareMethod == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "WikiSpaceShare"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new DocWiki.GenWikiShareCodeReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                            return new DocWiki.GenWikiShareCodeRsp();
                        }
                    }));
                    getWikiSpaceShareMethod = builder.build();
                    DocRpcServiceGrpc.getWikiSpaceShareMethod = getWikiSpaceShareMethod;
                }
            }
        }
        return getWikiSpaceShareMethod;
    }
}
