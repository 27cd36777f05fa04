package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.tcntdoc2.proto.DocCommentProto;
import com.tencent.wework.tcntdoc2.proto.DocWiki;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor for each RPC of tcntdoc.DocRpcService. Every descriptor
 * is unary and uses nano protobuf marshallers. Each getter builds its descriptor at most once and
 * returns that same instance on every later call.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {

    /**
     * Cache for the descriptor below. It is volatile so that a thread that sees a non-null value
     * also sees the fully built descriptor, not one that is only partly published.
     */
    private static volatile MethodDescriptor<RpcWedoc.Empty,
            RpcWedoc.Empty> getFetchDocCollectionListMethod;

    /**
     * The annotation and the builder below each state the name, message types and call type
     * separately. An edit to either one must be copied to the other so they keep describing the
     * same RPC.
     */
    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchDocCollectionList",
        requestType = RpcWedoc.Empty.class,
        responseType = RpcWedoc.Empty.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.Empty,
            RpcWedoc.Empty> getFetchDocCollectionListMethod() {
        // The volatile field is copied into this local so the fast path reads it only once, and
        // the value returned is the value that was checked.
        MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getFetchDocCollectionListMethod;
        // Fast path: once the descriptor exists, callers get it back without taking the lock.
        if ((getFetchDocCollectionListMethod = DocRpcServiceGrpc.getFetchDocCollectionListMethod) == null) {
            // Every getter in this class locks the same class object, so the first build of one
            // descriptor briefly blocks the first build of any other. Once a getter's field is
            // set, that getter does not take the lock again.
            synchronized (DocRpcServiceGrpc.class) {
                // Checked again under the lock because another thread may have built and stored
                // the descriptor between the first check and taking the lock. Without this check a
                // second descriptor would be built and would overwrite the first.
                if ((getFetchDocCollectionListMethod = DocRpcServiceGrpc.getFetchDocCollectionListMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins service and method with a slash, giving
                    // "tcntdoc.DocRpcService/FetchDocCollectionList". This must equal the
                    // annotation's fullMethodName.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocCollectionList"));
                    builder.e(true);
                    // The factory returns a new, empty message on each call and never a shared
                    // one, so any instance it supplies can be filled without affecting another.
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // The class created here must match the descriptor's first type
                            // argument and the annotation's requestType.
                            return new RpcWedoc.Empty();
                        }
                    }));
                    // For this RPC both request and response are RpcWedoc.Empty, as the annotation
                    // declares.
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    // The field is written only after build() returns, so other threads never see
                    // a descriptor that is still being set up. The local gets the same reference,
                    // so the value returned is the one just stored.
                    DocRpcServiceGrpc.getFetchDocCollectionListMethod = getFetchDocCollectionListMethod = builder.build();
                }
            }
        }
        // Repeated calls return the identical object, so the descriptor can be compared by
        // reference.
        return getFetchDocCollectionListMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.Empty,
            RpcWedoc.Empty> getFetchMyDocItemListMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchMyDocItemList",
        requestType = RpcWedoc.Empty.class,
        responseType = RpcWedoc.Empty.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.Empty,
            RpcWedoc.Empty> getFetchMyDocItemListMethod() {
        // Same double-checked scheme as getFetchDocCollectionListMethod: an unlocked read, a
        // re-check under the lock, then a single build.
        MethodDescriptor<RpcWedoc.Empty, RpcWedoc.Empty> getFetchMyDocItemListMethod;
        if ((getFetchMyDocItemListMethod = DocRpcServiceGrpc.getFetchMyDocItemListMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchMyDocItemListMethod = DocRpcServiceGrpc.getFetchMyDocItemListMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Yields "tcntdoc.DocRpcService/FetchMyDocItemList", which matches the
                    // annotation above.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchMyDocItemList"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    // As with FetchDocCollectionList, both directions use RpcWedoc.Empty.
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.Empty();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchMyDocItemListMethod = getFetchMyDocItemListMethod = builder.build();
                }
            }
        }
        return getFetchMyDocItemListMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.FetchDocInfoReq,
            WeDocProto.DocInfoRsp> getFetchDocInfoMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchDocInfo",
        requestType = RpcWedoc.FetchDocInfoReq.class,
        responseType = WeDocProto.DocInfoRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.FetchDocInfoReq,
            WeDocProto.DocInfoRsp> getFetchDocInfoMethod() {
        // Same once-only construction as the getters above, here typed from FetchDocInfoReq to
        // WeDocProto.DocInfoRsp.
        MethodDescriptor<RpcWedoc.FetchDocInfoReq, WeDocProto.DocInfoRsp> getFetchDocInfoMethod;
        if ((getFetchDocInfoMethod = DocRpcServiceGrpc.getFetchDocInfoMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchDocInfoMethod = DocRpcServiceGrpc.getFetchDocInfoMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocInfo"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.FetchDocInfoReq();
                        }
                    }));
                    // The response class comes from WeDocProto while the request comes from
                    // RpcWedoc. Both must stay aligned with the annotation's requestType and
                    // responseType.
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.DocInfoRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchDocInfoMethod = getFetchDocInfoMethod = builder.build();
                }
            }
        }
        return getFetchDocInfoMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
            RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> getFetchDocInfoForCooperationDocConvWithDocIdMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchDocInfoForCooperationDocConvWithDocId",
        requestType = RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq.class,
        responseType = RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq,
            RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> getFetchDocInfoForCooperationDocConvWithDocIdMethod() {
        // Same once-only build. The request and response are the paired WithDocIdReq and
        // WithDocIdRsp messages.
        MethodDescriptor<RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq, RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp> getFetchDocInfoForCooperationDocConvWithDocIdMethod;
        if ((getFetchDocInfoForCooperationDocConvWithDocIdMethod = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchDocInfoForCooperationDocConvWithDocIdMethod = DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocInfoForCooperationDocConvWithDocId"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.FetchDocInfoForCooperationDocConvWithDocIdRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchDocInfoForCooperationDocConvWithDocIdMethod = getFetchDocInfoForCooperationDocConvWithDocIdMethod = builder.build();
                }
            }
        }
        return getFetchDocInfoForCooperationDocConvWithDocIdMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq,
            DocWiki.WikiSpaceListRsp> getFetchWikiSpaceListMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchWikiSpaceList",
        requestType = RpcWedoc.FetchWikiSpaceListReq.class,
        responseType = DocWiki.WikiSpaceListRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq,
            DocWiki.WikiSpaceListRsp> getFetchWikiSpaceListMethod() {
        // The request comes from RpcWedoc but the response is DocWiki.WikiSpaceListRsp. The two
        // factories below must create exactly these classes.
        MethodDescriptor<RpcWedoc.FetchWikiSpaceListReq, DocWiki.WikiSpaceListRsp> getFetchWikiSpaceListMethod;
        if ((getFetchWikiSpaceListMethod = DocRpcServiceGrpc.getFetchWikiSpaceListMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchWikiSpaceListMethod = DocRpcServiceGrpc.getFetchWikiSpaceListMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchWikiSpaceList"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.FetchWikiSpaceListReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // This is the only descriptor here whose response class comes from
                            // DocWiki.
                            return new DocWiki.WikiSpaceListRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchWikiSpaceListMethod = getFetchWikiSpaceListMethod = builder.build();
                }
            }
        }
        return getFetchWikiSpaceListMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.StringListValue,
            WeDocProto.GetDocDverRsp> getFetchTencentDocDverMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchTencentDocDver",
        requestType = RpcWedoc.StringListValue.class,
        responseType = WeDocProto.GetDocDverRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.StringListValue,
            WeDocProto.GetDocDverRsp> getFetchTencentDocDverMethod() {
        // The request is an RpcWedoc.StringListValue rather than a dedicated request message, so
        // the request factory below creates that class.
        MethodDescriptor<RpcWedoc.StringListValue, WeDocProto.GetDocDverRsp> getFetchTencentDocDverMethod;
        if ((getFetchTencentDocDverMethod = DocRpcServiceGrpc.getFetchTencentDocDverMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchTencentDocDverMethod = DocRpcServiceGrpc.getFetchTencentDocDverMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchTencentDocDver"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // Must stay StringListValue to match requestType in the annotation and
                            // the field's first type argument.
                            return new RpcWedoc.StringListValue();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.GetDocDverRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchTencentDocDverMethod = getFetchTencentDocDverMethod = builder.build();
                }
            }
        }
        return getFetchTencentDocDverMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.FetchWikiCatalogReq,
            RpcWedoc.WikiFileInfoListRsp> getFetchWikiCatalogMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchWikiCatalog",
        requestType = RpcWedoc.FetchWikiCatalogReq.class,
        responseType = RpcWedoc.WikiFileInfoListRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.FetchWikiCatalogReq,
            RpcWedoc.WikiFileInfoListRsp> getFetchWikiCatalogMethod() {
        // Same pattern. The response is RpcWedoc.WikiFileInfoListRsp, not the DocWiki type used
        // for the space list.
        MethodDescriptor<RpcWedoc.FetchWikiCatalogReq, RpcWedoc.WikiFileInfoListRsp> getFetchWikiCatalogMethod;
        if ((getFetchWikiCatalogMethod = DocRpcServiceGrpc.getFetchWikiCatalogMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchWikiCatalogMethod = DocRpcServiceGrpc.getFetchWikiCatalogMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchWikiCatalog"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.FetchWikiCatalogReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.WikiFileInfoListRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchWikiCatalogMethod = getFetchWikiCatalogMethod = builder.build();
                }
            }
        }
        return getFetchWikiCatalogMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.Empty,
            WeDocProto.UserConfigRsp> getFetchUserConfigMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchUserConfig",
        requestType = RpcWedoc.Empty.class,
        responseType = WeDocProto.UserConfigRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.Empty,
            WeDocProto.UserConfigRsp> getFetchUserConfigMethod() {
        // Takes an empty request and returns WeDocProto.UserConfigRsp.
        MethodDescriptor<RpcWedoc.Empty, WeDocProto.UserConfigRsp> getFetchUserConfigMethod;
        if ((getFetchUserConfigMethod = DocRpcServiceGrpc.getFetchUserConfigMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchUserConfigMethod = DocRpcServiceGrpc.getFetchUserConfigMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchUserConfig"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // The request is empty, so the request factory creates RpcWedoc.Empty
                            // while the response factory creates UserConfigRsp.
                            return new RpcWedoc.Empty();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.UserConfigRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchUserConfigMethod = getFetchUserConfigMethod = builder.build();
                }
            }
        }
        return getFetchUserConfigMethod;
    }

    private static volatile MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq,
            RpcWedoc.GenInfoForShareWeChatRsp> getGenInfoForShareToWechatWithSecretAndAuthMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/GenInfoForShareToWechatWithSecretAndAuth",
        requestType = RpcWedoc.GenInfoForShareWeChatReq.class,
        responseType = RpcWedoc.GenInfoForShareWeChatRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq,
            RpcWedoc.GenInfoForShareWeChatRsp> getGenInfoForShareToWechatWithSecretAndAuthMethod() {
        // The request and response class names differ from the RPC name, so the annotation is
        // where the pairing is recorded. The factories below must follow it.
        MethodDescriptor<RpcWedoc.GenInfoForShareWeChatReq, RpcWedoc.GenInfoForShareWeChatRsp> getGenInfoForShareToWechatWithSecretAndAuthMethod;
        if ((getGenInfoForShareToWechatWithSecretAndAuthMethod = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getGenInfoForShareToWechatWithSecretAndAuthMethod = DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GenInfoForShareToWechatWithSecretAndAuth"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.GenInfoForShareWeChatReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.GenInfoForShareWeChatRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getGenInfoForShareToWechatWithSecretAndAuthMethod = getGenInfoForShareToWechatWithSecretAndAuthMethod = builder.build();
                }
            }
        }
        return getGenInfoForShareToWechatWithSecretAndAuthMethod;
    }

    private static volatile MethodDescriptor<DocCommentProto.DiscussListReq,
            DocCommentProto.DiscussListRsp> getFetchDocDiscussDataMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchDocDiscussData",
        requestType = DocCommentProto.DiscussListReq.class,
        responseType = DocCommentProto.DiscussListRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<DocCommentProto.DiscussListReq,
            DocCommentProto.DiscussListRsp> getFetchDocDiscussDataMethod() {
        // Both message types come from DocCommentProto, unlike the other RPCs in this class.
        MethodDescriptor<DocCommentProto.DiscussListReq, DocCommentProto.DiscussListRsp> getFetchDocDiscussDataMethod;
        if ((getFetchDocDiscussDataMethod = DocRpcServiceGrpc.getFetchDocDiscussDataMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchDocDiscussDataMethod = DocRpcServiceGrpc.getFetchDocDiscussDataMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocDiscussData"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new DocCommentProto.DiscussListReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new DocCommentProto.DiscussListRsp();
                        }
                    }));
                    DocRpcServiceGrpc.getFetchDocDiscussDataMethod = getFetchDocDiscussDataMethod = builder.build();
                }
            }
        }
        return getFetchDocDiscussDataMethod;
    }

    private static volatile MethodDescriptor<WeDocProto.DocCapacityDetailReq,
            WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod;

    @RpcMethod(
        fullMethodName = "tcntdoc.DocRpcService/FetchDocCapacityDetailRpc",
        requestType = WeDocProto.DocCapacityDetailReq.class,
        responseType = WeDocProto.DocCapacityDetailRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<WeDocProto.DocCapacityDetailReq,
            WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod() {
        // The RPC name ends in "Rpc" but the message types do not. The string passed to
        // generateFullMethodName must keep that suffix to match the annotation.
        MethodDescriptor<WeDocProto.DocCapacityDetailReq, WeDocProto.DocCapacityDetailRsp> getFetchDocCapacityDetailRpcMethod;
        if ((getFetchDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod) == null) {
            synchronized (DocRpcServiceGrpc.class) {
                if ((getFetchDocCapacityDetailRpcMethod = DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod) == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "FetchDocCapacityDetailRpc"));
                    builder.e(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.DocCapacityDetailReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.DocCapacityDetailRsp();
                        }
                    }));
                    // As in the other getters, the shared field is set only once the descriptor is
                    // complete.
                    DocRpcServiceGrpc.getFetchDocCapacityDetailRpcMethod = getFetchDocCapacityDetailRpcMethod = builder.build();
                }
            }
        }
        return getFetchDocCapacityDetailRpcMethod;
    }

}
