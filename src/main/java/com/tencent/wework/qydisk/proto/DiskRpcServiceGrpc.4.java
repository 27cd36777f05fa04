package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.AdvanceFuncApi;

import io.grpc.MethodDescriptor;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor per unary call of the service "qydisk.DiskRpcService".
 * Each getter builds its descriptor at most once and then hands every caller that same object, so
 * callers may compare descriptors by identity.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {
    /**
     * Volatile is what makes the double-checked locking below correct: a thread that reads a
     * non-null value also sees the fully built descriptor. Without it, a thread could see the
     * reference before the object's fields are visible.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getFetchSpaceListMethod;

    /**
     * The fullMethodName in this annotation must match the name built inside the method. Tools
     * that read the annotation and the runtime descriptor would otherwise disagree about which
     * call this is.
     */
    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FetchSpaceList", requestType = RpcDiskProto.Empty.class, responseType = RpcDiskProto.Empty.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getFetchSpaceListMethod() {
        // The volatile field is copied into this local so the common path reads it only once, and
        // the value returned is the one that was checked.
        MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getFetchSpaceListMethod;
        // Fast path: after the first successful build, no lock is taken.
        if ((getFetchSpaceListMethod = DiskRpcServiceGrpc.getFetchSpaceListMethod) == null) {
            // All getters in this class share the class monitor. Building one descriptor briefly
            // blocks the first build of any other, but never a call that already took the fast
            // path.
            synchronized (DiskRpcServiceGrpc.class) {
                // Checked again under the lock because another thread may have finished the build
                // while this one waited. Without it, two descriptors could be built and the field
                // overwritten, breaking identity comparison.
                if ((getFetchSpaceListMethod = DiskRpcServiceGrpc.getFetchSpaceListMethod) == null) {
                    // The field is assigned only after build() returns. If building throws, the
                    // field stays null and the next call tries again instead of caching a broken
                    // value. generateFullMethodName joins service and method with "/", giving
                    // "qydisk.DiskRpcService/FetchSpaceList". That string is matched exactly by
                    // the receiving side, which rejects an unknown name.
                    DiskRpcServiceGrpc.getFetchSpaceListMethod = getFetchSpaceListMethod = MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchSpaceList")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // A new instance is returned on every call, so no message object is
                            // shared between calls.
                            return new RpcDiskProto.Empty();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.Empty();
                        }
                    })).build();
                }
            }
        }
        // Never null here: the only way past the checks without an assignment is an exception from
        // the build.
        return getFetchSpaceListMethod;
    }

    /**
     * Takes no input and returns a RecycleListRsp. Like every field in this class, it is null
     * until the first call to its getter.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchWedriveRecycleTipsInfoMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FetchWedriveRecycleTipsInfo", requestType = RpcDiskProto.Empty.class, responseType = QyDiskProto.RecycleListRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchWedriveRecycleTipsInfoMethod() {
        MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchWedriveRecycleTipsInfoMethod;
        // Same double-checked pattern as the other getters. Each call reads the volatile field at
        // most twice and takes the lock only while the field is still null.
        if ((getFetchWedriveRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchWedriveRecycleTipsInfoMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFetchWedriveRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchWedriveRecycleTipsInfoMethod) == null) {
                    // The request side is the shared Empty message and the response side is
                    // QyDiskProto.RecycleListRsp. Both type arguments must stay in step with the
                    // factories below.
                    DiskRpcServiceGrpc.getFetchWedriveRecycleTipsInfoMethod = getFetchWedriveRecycleTipsInfoMethod = MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchWedriveRecycleTipsInfo")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.Empty();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            // The message type created here must match the response type argument
                            // of this descriptor.
                            return new QyDiskProto.RecycleListRsp();
                        }
                    })).build();
                }
            }
        }
        return getFetchWedriveRecycleTipsInfoMethod;
    }

    /**
     * Both sides of this call use the QyDiskProto request and response pair with the same
     * FileItemLabelInfoLocalStorage prefix.
     */
    private static volatile MethodDescriptor<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp> getFileItemLabelInfoLocalStorageFuncRpcMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileItemLabelInfoLocalStorageFuncRpc", requestType = QyDiskProto.FileItemLabelInfoLocalStorageReq.class, responseType = QyDiskProto.FileItemLabelInfoLocalStorageRsp.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp> getFileItemLabelInfoLocalStorageFuncRpcMethod() {
        MethodDescriptor<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp> getFileItemLabelInfoLocalStorageFuncRpcMethod;
        if ((getFileItemLabelInfoLocalStorageFuncRpcMethod = DiskRpcServiceGrpc.getFileItemLabelInfoLocalStorageFuncRpcMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFileItemLabelInfoLocalStorageFuncRpcMethod = DiskRpcServiceGrpc.getFileItemLabelInfoLocalStorageFuncRpcMethod) == null) {
                    // The method name keeps its "FuncRpc" suffix because the full name is compared
                    // exactly, and the annotation above repeats it.
                    DiskRpcServiceGrpc.getFileItemLabelInfoLocalStorageFuncRpcMethod = getFileItemLabelInfoLocalStorageFuncRpcMethod = MethodDescriptor.<QyDiskProto.FileItemLabelInfoLocalStorageReq, QyDiskProto.FileItemLabelInfoLocalStorageRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileItemLabelInfoLocalStorageFuncRpc")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new QyDiskProto.FileItemLabelInfoLocalStorageReq();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new QyDiskProto.FileItemLabelInfoLocalStorageRsp();
                        }
                    })).build();
                }
            }
        }
        return getFileItemLabelInfoLocalStorageFuncRpcMethod;
    }

    /**
     * The getter and the setter below work on the same SortFileTypeValue message. A value read
     * through FileListGetSortType2 can be sent back unchanged through FileListSetSortType.
     */
    private static volatile MethodDescriptor<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue> getFileListGetSortType2Method;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileListGetSortType2", requestType = RpcDiskProto.GetSortFileTypeReq.class, responseType = RpcDiskProto.SortFileTypeValue.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue> getFileListGetSortType2Method() {
        MethodDescriptor<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue> getFileListGetSortType2Method;
        if ((getFileListGetSortType2Method = DiskRpcServiceGrpc.getFileListGetSortType2Method) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFileListGetSortType2Method = DiskRpcServiceGrpc.getFileListGetSortType2Method) == null) {
                    // "FileListGetSortType2" is the exact wire name, including the trailing digit.
                    // There is no descriptor in this class for a name without it.
                    DiskRpcServiceGrpc.getFileListGetSortType2Method = getFileListGetSortType2Method = MethodDescriptor.<RpcDiskProto.GetSortFileTypeReq, RpcDiskProto.SortFileTypeValue>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileListGetSortType2")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.GetSortFileTypeReq();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.SortFileTypeValue();
                        }
                    })).build();
                }
            }
        }
        return getFileListGetSortType2Method;
    }

    /**
     * The input is SortFileTypeValue and the reply is Empty, so the caller gets no value back
     * beyond the call completing.
     */
    private static volatile MethodDescriptor<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty> getFileListSetSortTypeMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileListSetSortType", requestType = RpcDiskProto.SortFileTypeValue.class, responseType = RpcDiskProto.Empty.class, methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty> getFileListSetSortTypeMethod() {
        MethodDescriptor<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty> getFileListSetSortTypeMethod;
        if ((getFileListSetSortTypeMethod = DiskRpcServiceGrpc.getFileListSetSortTypeMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFileListSetSortTypeMethod = DiskRpcServiceGrpc.getFileListSetSortTypeMethod) == null) {
                    DiskRpcServiceGrpc.getFileListSetSortTypeMethod = getFileListSetSortTypeMethod = MethodDescriptor.<RpcDiskProto.SortFileTypeValue, RpcDiskProto.Empty>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileListSetSortType")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.SortFileTypeValue();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.Empty();
                        }
                    })).build();
                }
            }
        }
        return getFileListSetSortTypeMethod;
    }

    /**
     * Request and response are the QyDiskProto FileTransfer pair. The request factory below must
     * build FileTransferReq, not the response type.
     */
    private static volatile MethodDescriptor<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp> getFileTransferMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileTransfer", requestType = QyDiskProto.FileTransferReq.class, responseType = QyDiskProto.FileTransferRsp.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp> getFileTransferMethod() {
        MethodDescriptor<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp> getFileTransferMethod;
        if ((getFileTransferMethod = DiskRpcServiceGrpc.getFileTransferMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFileTransferMethod = DiskRpcServiceGrpc.getFileTransferMethod) == null) {
                    DiskRpcServiceGrpc.getFileTransferMethod = getFileTransferMethod = MethodDescriptor.<QyDiskProto.FileTransferReq, QyDiskProto.FileTransferRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileTransfer")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new QyDiskProto.FileTransferReq();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new QyDiskProto.FileTransferRsp();
                        }
                    })).build();
                }
            }
        }
        return getFileTransferMethod;
    }

    /**
     * The method name contains "Seletor" and an underscore. The full name is compared character by
     * character, so the field, getter, annotation and string below must all keep that exact
     * spelling.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileUploadSeletorConfig_isHandleUploadInfoOnBackground", requestType = RpcDiskProto.Empty.class, responseType = RpcDiskProto.BoolValue.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod() {
        MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod;
        if ((getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod) == null) {
                    // The reply is a BoolValue wrapper rather than a bare boolean, so the result
                    // is read from the message.
                    DiskRpcServiceGrpc.getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod = MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileUploadSeletorConfig_isHandleUploadInfoOnBackground")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.Empty();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.BoolValue();
                        }
                    })).build();
                }
            }
        }
        return getFileUploadSeletorConfigIsHandleUploadInfoOnBackgroundMethod;
    }

    /**
     * Same spelling rule as the call above: the wire name is
     * "FileUploadSeletorConfig_maxSelectLimit" exactly.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.IntValue> getFileUploadSeletorConfigMaxSelectLimitMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/FileUploadSeletorConfig_maxSelectLimit", requestType = RpcDiskProto.Empty.class, responseType = RpcDiskProto.IntValue.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.IntValue> getFileUploadSeletorConfigMaxSelectLimitMethod() {
        MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.IntValue> getFileUploadSeletorConfigMaxSelectLimitMethod;
        if ((getFileUploadSeletorConfigMaxSelectLimitMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigMaxSelectLimitMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getFileUploadSeletorConfigMaxSelectLimitMethod = DiskRpcServiceGrpc.getFileUploadSeletorConfigMaxSelectLimitMethod) == null) {
                    // The limit comes back wrapped in an IntValue message built by the response
                    // factory below.
                    DiskRpcServiceGrpc.getFileUploadSeletorConfigMaxSelectLimitMethod = getFileUploadSeletorConfigMaxSelectLimitMethod = MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.IntValue>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FileUploadSeletorConfig_maxSelectLimit")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.Empty();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.IntValue();
                        }
                    })).build();
                }
            }
        }
        return getFileUploadSeletorConfigMaxSelectLimitMethod;
    }

    /**
     * Request and response are the RpcDiskProto LocalFileForward pair. The response class name
     * ends in "Resp", unlike the "Rsp" used by the QyDiskProto types.
     */
    private static volatile MethodDescriptor<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp> getForwardFileMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/ForwardFile", requestType = RpcDiskProto.LocalFileForwardReq.class, responseType = RpcDiskProto.LocalFileForwardResp.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp> getForwardFileMethod() {
        MethodDescriptor<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp> getForwardFileMethod;
        if ((getForwardFileMethod = DiskRpcServiceGrpc.getForwardFileMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getForwardFileMethod = DiskRpcServiceGrpc.getForwardFileMethod) == null) {
                    DiskRpcServiceGrpc.getForwardFileMethod = getForwardFileMethod = MethodDescriptor.<RpcDiskProto.LocalFileForwardReq, RpcDiskProto.LocalFileForwardResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "ForwardFile")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.LocalFileForwardReq();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.LocalFileForwardResp();
                        }
                    })).build();
                }
            }
        }
        return getForwardFileMethod;
    }

    /**
     * The message types here come from AdvanceFuncApi, not from the disk protos, yet the call is
     * still registered under "qydisk.DiskRpcService".
     */
    private static volatile MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getGetAdvancedFuncApplicationCacheRpcMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/GetAdvancedFuncApplicationCacheRpc", requestType = AdvanceFuncApi.GetAdvancedFuncApplicationReq.class, responseType = AdvanceFuncApi.GetAdvancedFuncApplicationRsp.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getGetAdvancedFuncApplicationCacheRpcMethod() {
        MethodDescriptor<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp> getGetAdvancedFuncApplicationCacheRpcMethod;
        if ((getGetAdvancedFuncApplicationCacheRpcMethod = DiskRpcServiceGrpc.getGetAdvancedFuncApplicationCacheRpcMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getGetAdvancedFuncApplicationCacheRpcMethod = DiskRpcServiceGrpc.getGetAdvancedFuncApplicationCacheRpcMethod) == null) {
                    // The wire name keeps the doubled "Get" from the service's
                    // "GetAdvancedFuncApplicationCacheRpc" method, so this getter reads getGet....
                    DiskRpcServiceGrpc.getGetAdvancedFuncApplicationCacheRpcMethod = getGetAdvancedFuncApplicationCacheRpcMethod = MethodDescriptor.<AdvanceFuncApi.GetAdvancedFuncApplicationReq, AdvanceFuncApi.GetAdvancedFuncApplicationRsp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetAdvancedFuncApplicationCacheRpc")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new AdvanceFuncApi.GetAdvancedFuncApplicationReq();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new AdvanceFuncApi.GetAdvancedFuncApplicationRsp();
                        }
                    })).build();
                }
            }
        }
        return getGetAdvancedFuncApplicationCacheRpcMethod;
    }

    /**
     * The request type is GetSpaceListByTypeReq while the response is LocalAgentListResp. The type
     * arguments, annotation and factories must all name exactly these classes.
     */
    private static volatile MethodDescriptor<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp> getGetAgentListByTypeMethod;

    @io.grpc.stub.annotations.RpcMethod(fullMethodName = "qydisk.DiskRpcService/GetAgentListByType", requestType = RpcDiskProto.GetSpaceListByTypeReq.class, responseType = RpcDiskProto.LocalAgentListResp.class, methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp> getGetAgentListByTypeMethod() {
        MethodDescriptor<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp> getGetAgentListByTypeMethod;
        if ((getGetAgentListByTypeMethod = DiskRpcServiceGrpc.getGetAgentListByTypeMethod) == null) {
            synchronized (DiskRpcServiceGrpc.class) {
                if ((getGetAgentListByTypeMethod = DiskRpcServiceGrpc.getGetAgentListByTypeMethod) == null) {
                    // "GetAgentListByType" is the exact wire name. It differs from the request
                    // class name, so renaming either one does not change the other.
                    DiskRpcServiceGrpc.getGetAgentListByTypeMethod = getGetAgentListByTypeMethod = MethodDescriptor.<RpcDiskProto.GetSpaceListByTypeReq, RpcDiskProto.LocalAgentListResp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetAgentListByType")).e(true).c(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.GetSpaceListByTypeReq();
                        }
                    })).d(NanoMarshallers.marshaller(new MessageFactory2() {
                        @Override
                        public MessageNano newInstance() {
                            return new RpcDiskProto.LocalAgentListResp();
                        }
                    })).build();
                }
            }
        }
        return getGetAgentListByTypeMethod;
    }
}
