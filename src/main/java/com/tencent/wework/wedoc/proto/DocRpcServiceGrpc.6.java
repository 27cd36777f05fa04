package com.tencent.wework.wedoc.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.gylogin.proto.GyLoginProto;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Lazily built gRPC method descriptors for the unary calls of the "tcntdoc.DocRpcService" service.
 * Each getter uses the same double-checked pattern and always returns the same instance once
 * built.
 */
@GrpcGenerated
public final class DocRpcServiceGrpc {
    /**
     * Every cached descriptor below is volatile because the getters read it outside any lock.
     * Without volatile, a thread on the unlocked fast path could see a non-null reference before
     * the descriptor's own fields were visible to it.
     */
    private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.StringValue> getGetLatestRedPointMsgMethod;
    private static volatile MethodDescriptor<GyLoginProto.LoginReq, GyLoginProto.LoginRsp> getGetMeetingDocLoginTokenMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> getGetMindUpgradeStateFromCorpConfigMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, QyDiskProto.FileItemList> getGetMyDocItemListMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.SortFileTypeValue> getGetMyDocListSortTypeMethod;
    private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getGetQrCodeForDocMethod;
    private static volatile MethodDescriptor<RpcWedoc.CooperationDocConvReq, RpcWedoc.StringListValue> getGetRedPointListMsgMethod;
    private static volatile MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> getGetShieldForCooperationDocConvMethod;
    private static volatile MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getGetShouldShowTimelineWelcomePageMethod;
    private static volatile MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.IntValue> getGetSingleMindOrFlowUpgradeStateRpcMethod;
    private static volatile MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq, WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateCacheMethod;

    /**
     * The annotation repeats the name, call type and message types that the builder below sets.
     * Both must be changed together or annotation-driven tooling will disagree with the descriptor
     * actually used.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getLatestRedPointMsg", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class, responseType = RpcWedoc.StringValue.class)
    public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.StringValue> getGetLatestRedPointMsgMethod() {
        // The field is read once into a local so the fast path costs a single volatile read. The
        // value returned is the one that was checked, even if another thread writes the field in
        // between.
        MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.StringValue> methodDescriptor = getGetLatestRedPointMsgMethod;
        if (methodDescriptor == null) {
            // All eleven getters lock the same class monitor. Building one descriptor therefore
            // briefly blocks the first-time build of any other, but never a caller that already
            // sees a non-null field.
            synchronized (DocRpcServiceGrpc.class) {
                // This re-read under the lock is what keeps the build to one per method. Two
                // threads can both see null at the first check; the second to enter finds the
                // first one's result here and skips building.
                methodDescriptor = getGetLatestRedPointMsgMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    // UNARY means exactly one request message and one response message per call.
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // This yields "tcntdoc.DocRpcService/getLatestRedPointMsg". The name is
                    // matched exactly and case-sensitively against the server's method. It
                    // therefore stays as spelled, with a lower-case first letter here while
                    // several sibling methods start upper-case.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getLatestRedPointMsg"));
                    // Marks calls through this descriptor as candidates for local trace sampling.
                    // Every method in this class sets it.
                    builder.setSampledToLocalTracing(true);
                    // The marshaller takes a factory rather than a message instance. Each parse
                    // can then begin from a new empty message, so no message object is shared
                    // between calls.
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // The request type must be the message the server expects for this
                            // method. Nano messages are encoded by field number only, so a
                            // mismatched type still parses but fills the wrong fields.
                            return new RpcWedoc.MarkReadForCooperationDocConvReq();
                        }
                    }));
                    // The response factory decides which class incoming bytes are parsed into.
                    // Changing it without the server changing its reply would silently misread the
                    // fields.
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.StringValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    // The field is written only after build() has returned a complete descriptor.
                    // Writing it earlier, such as assigning the builder's result piecemeal, would
                    // let the unlocked check hand out an unfinished object.
                    getGetLatestRedPointMsgMethod = methodDescriptor;
                }
            }
        }
        // Returns the cached descriptor. After the first successful build, every call gets this
        // same object.
        return methodDescriptor;
    }

    /**
     * This method name begins upper-case, unlike getLatestRedPointMsg. Each name must match the
     * server exactly as written.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMeetingDocLoginToken", methodType = MethodDescriptor.MethodType.UNARY, requestType = GyLoginProto.LoginReq.class, responseType = GyLoginProto.LoginRsp.class)
    public static MethodDescriptor<GyLoginProto.LoginReq, GyLoginProto.LoginRsp> getGetMeetingDocLoginTokenMethod() {
        MethodDescriptor<GyLoginProto.LoginReq, GyLoginProto.LoginRsp> methodDescriptor = getGetMeetingDocLoginTokenMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetMeetingDocLoginTokenMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMeetingDocLoginToken"));
                    builder.setSampledToLocalTracing(true);
                    // The request and response types come from the GyLoginProto package, not
                    // RpcWedoc. Changing that proto affects this call's wire format too.
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GyLoginProto.LoginReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new GyLoginProto.LoginRsp();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetMeetingDocLoginTokenMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The request is the Empty message, so callers send no fields. The reply is a single integer
     * wrapped in IntValue.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMindUpgradeStateFromCorpConfig", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.IntValue.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> getGetMindUpgradeStateFromCorpConfigMethod() {
        MethodDescriptor<RpcWedoc.Empty, RpcWedoc.IntValue> methodDescriptor = getGetMindUpgradeStateFromCorpConfigMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetMindUpgradeStateFromCorpConfigMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMindUpgradeStateFromCorpConfig"));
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
                            return new RpcWedoc.IntValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetMindUpgradeStateFromCorpConfigMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The reply type is QyDiskProto.FileItemList, which ties this call to that package's message
     * definition.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMyDocItemList", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = QyDiskProto.FileItemList.class)
    public static MethodDescriptor<RpcWedoc.Empty, QyDiskProto.FileItemList> getGetMyDocItemListMethod() {
        MethodDescriptor<RpcWedoc.Empty, QyDiskProto.FileItemList> methodDescriptor = getGetMyDocItemListMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetMyDocItemListMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMyDocItemList"));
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
                            return new QyDiskProto.FileItemList();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetMyDocItemListMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetMyDocListSortType", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.SortFileTypeValue.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.SortFileTypeValue> getGetMyDocListSortTypeMethod() {
        MethodDescriptor<RpcWedoc.Empty, RpcWedoc.SortFileTypeValue> methodDescriptor = getGetMyDocListSortTypeMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetMyDocListSortTypeMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetMyDocListSortType"));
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
                            return new RpcWedoc.SortFileTypeValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetMyDocListSortTypeMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The request and reply are both StringValue. Swapping the two marshallers would therefore
     * still compile and run without any visible error.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getQrCodeForDoc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.StringValue.class, responseType = RpcWedoc.StringValue.class)
    public static MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> getGetQrCodeForDocMethod() {
        MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.StringValue> methodDescriptor = getGetQrCodeForDocMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetQrCodeForDocMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getQrCodeForDoc"));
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
                            return new RpcWedoc.StringValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetQrCodeForDocMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * The request type is CooperationDocConvReq, a different message from the
     * MarkReadForCooperationDocConvReq used by getLatestRedPointMsg and
     * getShieldForCooperationDocConv.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getRedPointListMsg", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.CooperationDocConvReq.class, responseType = RpcWedoc.StringListValue.class)
    public static MethodDescriptor<RpcWedoc.CooperationDocConvReq, RpcWedoc.StringListValue> getGetRedPointListMsgMethod() {
        MethodDescriptor<RpcWedoc.CooperationDocConvReq, RpcWedoc.StringListValue> methodDescriptor = getGetRedPointListMsgMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetRedPointListMsgMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getRedPointListMsg"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.CooperationDocConvReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcWedoc.StringListValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetRedPointListMsgMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * This method shares its request type with getLatestRedPointMsg but replies with BoolValue
     * instead of StringValue.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/getShieldForCooperationDocConv", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.MarkReadForCooperationDocConvReq.class, responseType = RpcWedoc.BoolValue.class)
    public static MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> getGetShieldForCooperationDocConvMethod() {
        MethodDescriptor<RpcWedoc.MarkReadForCooperationDocConvReq, RpcWedoc.BoolValue> methodDescriptor = getGetShieldForCooperationDocConvMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetShieldForCooperationDocConvMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "getShieldForCooperationDocConv"));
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
                            return new RpcWedoc.BoolValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetShieldForCooperationDocConvMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Like GetMindUpgradeStateFromCorpConfig, this takes the Empty message. Only the reply type,
     * BoolValue, differs.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetShouldShowTimelineWelcomePage", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.Empty.class, responseType = RpcWedoc.BoolValue.class)
    public static MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> getGetShouldShowTimelineWelcomePageMethod() {
        MethodDescriptor<RpcWedoc.Empty, RpcWedoc.BoolValue> methodDescriptor = getGetShouldShowTimelineWelcomePageMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetShouldShowTimelineWelcomePageMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetShouldShowTimelineWelcomePage"));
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
                            return new RpcWedoc.BoolValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetShouldShowTimelineWelcomePageMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Unlike GetMindUpgradeStateFromCorpConfig, which also replies with IntValue, this method
     * takes a StringValue request.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetSingleMindOrFlowUpgradeStateRpc", methodType = MethodDescriptor.MethodType.UNARY, requestType = RpcWedoc.StringValue.class, responseType = RpcWedoc.IntValue.class)
    public static MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.IntValue> getGetSingleMindOrFlowUpgradeStateRpcMethod() {
        MethodDescriptor<RpcWedoc.StringValue, RpcWedoc.IntValue> methodDescriptor = getGetSingleMindOrFlowUpgradeStateRpcMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetSingleMindOrFlowUpgradeStateRpcMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetSingleMindOrFlowUpgradeStateRpc"));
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
                            return new RpcWedoc.IntValue();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetSingleMindOrFlowUpgradeStateRpcMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

    /**
     * Both message types come from WeDocProto, not RpcWedoc. They must stay in step with that
     * package's definitions.
     */
    @RpcMethod(fullMethodName = "tcntdoc.DocRpcService/GetSmartSheetTemplateCache", methodType = MethodDescriptor.MethodType.UNARY, requestType = WeDocProto.LocalSmartSheetTemplateReq.class, responseType = WeDocProto.LocalSmartSheetTemplateRsp.class)
    public static MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq, WeDocProto.LocalSmartSheetTemplateRsp> getGetSmartSheetTemplateCacheMethod() {
        MethodDescriptor<WeDocProto.LocalSmartSheetTemplateReq, WeDocProto.LocalSmartSheetTemplateRsp> methodDescriptor = getGetSmartSheetTemplateCacheMethod;
        if (methodDescriptor == null) {
            synchronized (DocRpcServiceGrpc.class) {
                methodDescriptor = getGetSmartSheetTemplateCacheMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("tcntdoc.DocRpcService", "GetSmartSheetTemplateCache"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.LocalSmartSheetTemplateReq();
                        }
                    }));
                    builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new WeDocProto.LocalSmartSheetTemplateRsp();
                        }
                    }));
                    methodDescriptor = builder.build();
                    getGetSmartSheetTemplateCacheMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }

}
