package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.NanoMessageFactory;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built MethodDescriptor for each unary call of qydisk.DiskRpcService. Each
 * getter builds its descriptor at most once and returns that same instance on every later call.
 * The class is final and has only static members, so it is never instantiated for state.
 */
@GrpcGenerated
public final class DiskRpcServiceGrpc {
  
    /**
     * The fullMethodName here must stay identical to the service and method names passed to
     * generateFullMethodName below. The joined name "qydisk.DiskRpcService/FetchSpaceInfo"
     * identifies the call on the wire. Renaming the Java getter changes nothing there, but editing
     * either string does.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchSpaceInfo",
        requestType = RpcDiskProto.StringValue.class,
        responseType = QyDiskProto.SpaceInfoRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp> getFetchSpaceInfoMethod() {
      MethodDescriptor<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp> getFetchSpaceInfoMethod;
      // Fast path: once the field is set, every later call returns after a single volatile read
      // and never takes the lock. The field is copied into the local so that the value tested is
      // the same one returned.
      if ((getFetchSpaceInfoMethod = DiskRpcServiceGrpc.getFetchSpaceInfoMethod) == null) {
        // Every getter in this class locks the same class object. First-time construction of one
        // descriptor therefore briefly blocks first-time construction of any other; after that,
        // none of them lock.
        synchronized (DiskRpcServiceGrpc.class) {
          // Checked again under the lock because another thread may have built and stored the
          // descriptor between the unlocked check and entering the monitor. Without this second
          // check, two distinct descriptors could be created, and callers could end up holding
          // different instances.
          if ((getFetchSpaceInfoMethod = DiskRpcServiceGrpc.getFetchSpaceInfoMethod) == null) {
            // Assigns the field and the local in one chain, so the return below uses the local and
            // needs no second volatile read.
            DiskRpcServiceGrpc.getFetchSpaceInfoMethod =
                getFetchSpaceInfoMethod =
                    MethodDescriptor.<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchSpaceInfo"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                // Returns a new empty message on every call, so no request object
                                // is shared between calls. The class created here must match the
                                // request generic type and the requestType in the annotation.
                                return new RpcDiskProto.StringValue();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                // Like the request factory, this yields a separate object each
                                // time, so a reply parsed for one call is never handed to another.
                                // It must match responseType in the annotation.
                                return new QyDiskProto.SpaceInfoRsp();
                            }
                        }))
                        .build();
          }
        }
      }
      // Never null here, because either the fast path or the locked branch has assigned the local
      // by this point.
      return getFetchSpaceInfoMethod;
    }
    /**
     * Must stay volatile. The getter reads this field without holding the lock, and only a
     * volatile read guarantees that a thread seeing a non-null reference also sees the fully built
     * descriptor behind it. The field is null until the first call to getFetchSpaceInfoMethod().
     */
    private static volatile MethodDescriptor<RpcDiskProto.StringValue, QyDiskProto.SpaceInfoRsp> getFetchSpaceInfoMethod;
  
    /**
     * Same build-once pattern as getFetchSpaceInfoMethod(). The annotation, the name string and
     * both factories below must be changed together if this call's message types change.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchDepartmentInfo",
        requestType = RpcDiskProto.FetchDepartmentInfoReq.class,
        responseType = RpcDiskProto.FetchDepartmentInfoRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoMethod() {
      MethodDescriptor<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoMethod;
      if ((getFetchDepartmentInfoMethod = DiskRpcServiceGrpc.getFetchDepartmentInfoMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchDepartmentInfoMethod = DiskRpcServiceGrpc.getFetchDepartmentInfoMethod) == null) {
            DiskRpcServiceGrpc.getFetchDepartmentInfoMethod =
                getFetchDepartmentInfoMethod =
                    MethodDescriptor.<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchDepartmentInfo"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.FetchDepartmentInfoReq();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.FetchDepartmentInfoRsp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchDepartmentInfoMethod;
    }
    /**
     * Same rule as the other descriptor fields: volatile, null until the first getter call, then
     * set once and never replaced.
     */
    private static volatile MethodDescriptor<RpcDiskProto.FetchDepartmentInfoReq, RpcDiskProto.FetchDepartmentInfoRsp> getFetchDepartmentInfoMethod;
  
    /**
     * Request and reply classes both come from QyDiskProto here, not RpcDiskProto. A type change
     * on either side must be mirrored in the generic types, the annotation and both factories.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchForwardFileInfo",
        requestType = QyDiskProto.FileForwardReq.class,
        responseType = QyDiskProto.FileForwardRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp> getFetchForwardFileInfoMethod() {
      MethodDescriptor<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp> getFetchForwardFileInfoMethod;
      if ((getFetchForwardFileInfoMethod = DiskRpcServiceGrpc.getFetchForwardFileInfoMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchForwardFileInfoMethod = DiskRpcServiceGrpc.getFetchForwardFileInfoMethod) == null) {
            DiskRpcServiceGrpc.getFetchForwardFileInfoMethod =
                getFetchForwardFileInfoMethod =
                    MethodDescriptor.<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchForwardFileInfo"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.FileForwardReq();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.FileForwardRsp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchForwardFileInfoMethod;
    }
    private static volatile MethodDescriptor<QyDiskProto.FileForwardReq, QyDiskProto.FileForwardRsp> getFetchForwardFileInfoMethod;
  
    /**
     * Shares the build-once rule of the other getters; the descriptor returned is the same object
     * on every call after the first.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchFileInfo",
        requestType = QyDiskProto.FileInfoReq.class,
        responseType = QyDiskProto.FileInfoRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp> getFetchFileInfoMethod() {
      MethodDescriptor<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp> getFetchFileInfoMethod;
      if ((getFetchFileInfoMethod = DiskRpcServiceGrpc.getFetchFileInfoMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchFileInfoMethod = DiskRpcServiceGrpc.getFetchFileInfoMethod) == null) {
            DiskRpcServiceGrpc.getFetchFileInfoMethod =
                getFetchFileInfoMethod =
                    MethodDescriptor.<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchFileInfo"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.FileInfoReq();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.FileInfoRsp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchFileInfoMethod;
    }
    private static volatile MethodDescriptor<QyDiskProto.FileInfoReq, QyDiskProto.FileInfoRsp> getFetchFileInfoMethod;
  
    /**
     * The reply type for FetchFileList is RpcDiskProto.Empty, unlike the two recent-list calls,
     * which reply with LocalFileListResp. Whatever the server sends back is parsed into an
     * RpcDiskProto.Empty.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchFileList",
        requestType = RpcDiskProto.LocalFileListReq.class,
        responseType = RpcDiskProto.Empty.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty> getFetchFileListMethod() {
      MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty> getFetchFileListMethod;
      if ((getFetchFileListMethod = DiskRpcServiceGrpc.getFetchFileListMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchFileListMethod = DiskRpcServiceGrpc.getFetchFileListMethod) == null) {
            DiskRpcServiceGrpc.getFetchFileListMethod =
                getFetchFileListMethod =
                    MethodDescriptor.<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchFileList"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.LocalFileListReq();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.Empty();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchFileListMethod;
    }
    private static volatile MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.Empty> getFetchFileListMethod;
  
    /**
     * Sends an RpcDiskProto.Empty as its request. It shares the LocalFileListResp reply class with
     * FetchRecentPreviewFileList, so a change to that class affects both calls.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchRecentViewFileList",
        requestType = RpcDiskProto.Empty.class,
        responseType = RpcDiskProto.LocalFileListResp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp> getFetchRecentViewFileListMethod() {
      MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp> getFetchRecentViewFileListMethod;
      if ((getFetchRecentViewFileListMethod = DiskRpcServiceGrpc.getFetchRecentViewFileListMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchRecentViewFileListMethod = DiskRpcServiceGrpc.getFetchRecentViewFileListMethod) == null) {
            DiskRpcServiceGrpc.getFetchRecentViewFileListMethod =
                getFetchRecentViewFileListMethod =
                    MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchRecentViewFileList"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.Empty();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.LocalFileListResp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchRecentViewFileListMethod;
    }
    /**
     * Shared volatile rule: read without the lock on the fast path, written only inside the
     * synchronized block.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.LocalFileListResp> getFetchRecentViewFileListMethod;
  
    /**
     * The reply class LocalFileListResp is shared with FetchRecentViewFileList; only the request
     * class differs between the two.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchRecentPreviewFileList",
        requestType = RpcDiskProto.LocalQyGetRecentPreviewListReq.class,
        responseType = RpcDiskProto.LocalFileListResp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp> getFetchRecentPreviewFileListMethod() {
      MethodDescriptor<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp> getFetchRecentPreviewFileListMethod;
      if ((getFetchRecentPreviewFileListMethod = DiskRpcServiceGrpc.getFetchRecentPreviewFileListMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchRecentPreviewFileListMethod = DiskRpcServiceGrpc.getFetchRecentPreviewFileListMethod) == null) {
            DiskRpcServiceGrpc.getFetchRecentPreviewFileListMethod =
                getFetchRecentPreviewFileListMethod =
                    MethodDescriptor.<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchRecentPreviewFileList"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.LocalQyGetRecentPreviewListReq();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.LocalFileListResp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchRecentPreviewFileListMethod;
    }
    private static volatile MethodDescriptor<RpcDiskProto.LocalQyGetRecentPreviewListReq, RpcDiskProto.LocalFileListResp> getFetchRecentPreviewFileListMethod;
  
    /**
     * The wire method name ends in "Rpc" exactly as written here and in the string below. Both
     * must keep that suffix for the call to match.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchEnterpriseDiskSettingRpc",
        requestType = RpcDiskProto.Empty.class,
        responseType = QyDiskProto.GetEnterpriseDiskSettingResp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getFetchEnterpriseDiskSettingRpcMethod() {
      MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getFetchEnterpriseDiskSettingRpcMethod;
      if ((getFetchEnterpriseDiskSettingRpcMethod = DiskRpcServiceGrpc.getFetchEnterpriseDiskSettingRpcMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchEnterpriseDiskSettingRpcMethod = DiskRpcServiceGrpc.getFetchEnterpriseDiskSettingRpcMethod) == null) {
            DiskRpcServiceGrpc.getFetchEnterpriseDiskSettingRpcMethod =
                getFetchEnterpriseDiskSettingRpcMethod =
                    MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchEnterpriseDiskSettingRpc"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.Empty();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.GetEnterpriseDiskSettingResp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchEnterpriseDiskSettingRpcMethod;
    }
    /**
     * Written at most once, inside the synchronized block of its getter; every read outside the
     * lock relies on it being volatile.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getFetchEnterpriseDiskSettingRpcMethod;
  
    /**
     * Sends an RpcDiskProto.Empty as its request and parses the reply into
     * QyDiskProto.QyCorpSetting.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchQyCorpSettingMgr",
        requestType = RpcDiskProto.Empty.class,
        responseType = QyDiskProto.QyCorpSetting.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting> getFetchQyCorpSettingMgrMethod() {
      MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting> getFetchQyCorpSettingMgrMethod;
      if ((getFetchQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getFetchQyCorpSettingMgrMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchQyCorpSettingMgrMethod = DiskRpcServiceGrpc.getFetchQyCorpSettingMgrMethod) == null) {
            DiskRpcServiceGrpc.getFetchQyCorpSettingMgrMethod =
                getFetchQyCorpSettingMgrMethod =
                    MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchQyCorpSettingMgr"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.Empty();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.QyCorpSetting();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchQyCorpSettingMgrMethod;
    }
    private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.QyCorpSetting> getFetchQyCorpSettingMgrMethod;
  
    /**
     * The wire method name keeps the "Rpc" suffix in both the annotation and the
     * generateFullMethodName argument; the two must agree.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchLabelListRpc",
        requestType = QyDiskProto.FileItemLabelInfoListReq.class,
        responseType = QyDiskProto.FileItemLabelInfoListRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp> getFetchLabelListRpcMethod() {
      MethodDescriptor<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp> getFetchLabelListRpcMethod;
      if ((getFetchLabelListRpcMethod = DiskRpcServiceGrpc.getFetchLabelListRpcMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchLabelListRpcMethod = DiskRpcServiceGrpc.getFetchLabelListRpcMethod) == null) {
            DiskRpcServiceGrpc.getFetchLabelListRpcMethod =
                getFetchLabelListRpcMethod =
                    MethodDescriptor.<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchLabelListRpc"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.FileItemLabelInfoListReq();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.FileItemLabelInfoListRsp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchLabelListRpcMethod;
    }
    private static volatile MethodDescriptor<QyDiskProto.FileItemLabelInfoListReq, QyDiskProto.FileItemLabelInfoListRsp> getFetchLabelListRpcMethod;
  
    /**
     * Sends an RpcDiskProto.Empty as its request and parses the reply into
     * QyDiskProto.RecycleListRsp.
     */
    @RpcMethod(
        fullMethodName = "qydisk.DiskRpcService/FetchDocRecycleTipsInfo",
        requestType = RpcDiskProto.Empty.class,
        responseType = QyDiskProto.RecycleListRsp.class,
        methodType = MethodDescriptor.MethodType.UNARY
    )
    public static MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchDocRecycleTipsInfoMethod() {
      MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchDocRecycleTipsInfoMethod;
      if ((getFetchDocRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchDocRecycleTipsInfoMethod) == null) {
        synchronized (DiskRpcServiceGrpc.class) {
          if ((getFetchDocRecycleTipsInfoMethod = DiskRpcServiceGrpc.getFetchDocRecycleTipsInfoMethod) == null) {
            DiskRpcServiceGrpc.getFetchDocRecycleTipsInfoMethod =
                getFetchDocRecycleTipsInfoMethod =
                    MethodDescriptor.<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "FetchDocRecycleTipsInfo"))
                        .e(true)
                        .setRequestMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new RpcDiskProto.Empty();
                            }
                        }))
                        .setResponseMarshaller(NanoMarshallers.marshaller(new NanoMessageFactory() {
                            @Override
                            public MessageNano newInstance() {
                                return new QyDiskProto.RecycleListRsp();
                            }
                        }))
                        .build();
          }
        }
      }
      return getFetchDocRecycleTipsInfoMethod;
    }
    /**
     * Like every other descriptor field here, it starts null and holds the one instance its getter
     * builds.
     */
    private static volatile MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getFetchDocRecycleTipsInfoMethod;
}
