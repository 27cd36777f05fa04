package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import unnamed.MessageFactory;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built, cached MethodDescriptor for each unary method of qydisk.DiskRpcService.
 * Every getter follows the same pattern, so a change to the pattern in one getter belongs in all
 * of them.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * Volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
   * built descriptor. Without it, the double-checked lock below could hand out an object whose
   * fields other threads do not yet see.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp> getGetQuickViewListCacheMethod;

  /**
   * The annotation's fullMethodName must stay equal to the name built below from
   * "qydisk.DiskRpcService" and "GetQuickViewListCache", which gRPC joins with a slash into
   * "qydisk.DiskRpcService/GetQuickViewListCache". Changing one without the other makes the
   * annotation and the wire name disagree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetQuickViewListCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp> getGetQuickViewListCacheMethod() {
    // Local copy of the cached field. Every read in this method goes through it, so the instance
    // returned is the same one that was checked.
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp> getGetQuickViewListCacheMethod;
    // The unlocked check reads the volatile field once into the local. After the first build,
    // every call returns from here without taking the class lock.
    if ((getGetQuickViewListCacheMethod = DiskRpcServiceGrpc.getGetQuickViewListCacheMethod) == null) {
      // The lock is the class object, shared by every descriptor getter here. Building one
      // descriptor therefore briefly blocks first-time builds of all the others, but never blocks
      // calls after the first.
      synchronized (DiskRpcServiceGrpc.class) {
        // Checked again under the lock because another thread may have built and stored a
        // descriptor after the first read. Building again would replace it with a second instance
        // that is equal in content but a different object.
        if ((getGetQuickViewListCacheMethod = DiskRpcServiceGrpc.getGetQuickViewListCacheMethod) == null) {
          // The builder is used as a raw type, so the compiler does not tie the marshallers to the
          // declared request and response types. Each factory below must return exactly the
          // classes named in the annotation above.
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          // The chained assignment stores the descriptor in the static field and keeps it in the
          // local, so the return does not read the volatile field a second time. The builder marks
          // the call unary and idempotent, and every descriptor in this class is declared
          // idempotent the same way.
          DiskRpcServiceGrpc.getGetQuickViewListCacheMethod = getGetQuickViewListCacheMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetQuickViewListCache"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    // The factory is called to get an empty message that incoming request bytes
                    // are decoded into.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // A new Empty on every call, so no decoded request object is shared between
                      // calls.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    // The factory is called to get an empty message that reply bytes are decoded
                    // into.
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Must match responseType in the annotation. A different class here would
                      // decode the reply into the wrong message type.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.SyncAndGetQuickViewListResp();
                    }
                  }))
              .build();
        }
      }
    }
    // Never null here: the value was either read as non-null or just built under the lock.
    return getGetQuickViewListCacheMethod;
  }

  /**
   * Cached descriptor for GetMyShareList. It takes Empty like GetQuickViewListCache but returns a
   * QyDiskProto message rather than an RpcDiskProto one.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList> getGetMyShareListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetMyShareList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList> getGetMyShareListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList> getGetMyShareListMethod;
    if ((getGetMyShareListMethod = DiskRpcServiceGrpc.getGetMyShareListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // Same second check under the class lock as in the other getters, so only one
        // GetMyShareList descriptor is ever published.
        if ((getGetMyShareListMethod = DiskRpcServiceGrpc.getGetMyShareListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetMyShareListMethod = getGetMyShareListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetMyShareList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.ShareObjectList();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetMyShareListMethod;
  }

  /**
   * Cached descriptor for GetQyDiskSetting. It takes Empty and returns SyncSettingRsp from
   * QyDiskProto.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp> getGetQyDiskSettingMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetQyDiskSetting",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp> getGetQyDiskSettingMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp> getGetQyDiskSettingMethod;
    if ((getGetQyDiskSettingMethod = DiskRpcServiceGrpc.getGetQyDiskSettingMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetQyDiskSettingMethod = DiskRpcServiceGrpc.getGetQyDiskSettingMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetQyDiskSettingMethod = getGetQyDiskSettingMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetQyDiskSetting"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.SyncSettingRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetQyDiskSettingMethod;
  }

  /**
   * Cached descriptor for GetLabelListRpc. Both its request and response come from QyDiskProto,
   * unlike the Empty-request methods above.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp> getGetLabelListRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetLabelListRpc",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp> getGetLabelListRpcMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq, com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp> getGetLabelListRpcMethod;
    if ((getGetLabelListRpcMethod = DiskRpcServiceGrpc.getGetLabelListRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetLabelListRpcMethod = DiskRpcServiceGrpc.getGetLabelListRpcMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetLabelListRpcMethod = getGetLabelListRpcMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetLabelListRpc"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.FileItemLabelInfoListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetLabelListRpcMethod;
  }

  /**
   * Cached descriptor for GetRecentPreviewFileList. Its response class, LocalFileListResp, is
   * shared with GetRecentViewFileList and GetMyCreateDocListCache, but each method keeps its own
   * descriptor field.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentPreviewFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetRecentPreviewFileList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentPreviewFileListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentPreviewFileListMethod;
    if ((getGetRecentPreviewFileListMethod = DiskRpcServiceGrpc.getGetRecentPreviewFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetRecentPreviewFileListMethod = DiskRpcServiceGrpc.getGetRecentPreviewFileListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetRecentPreviewFileListMethod = getGetRecentPreviewFileListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetRecentPreviewFileList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalQyGetRecentPreviewListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetRecentPreviewFileListMethod;
  }

  /**
   * Cached descriptor for GetMemberInfo, with MemberInfoReq in and MemberInfoRsp out, both from
   * QyDiskProto.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp> getGetMemberInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetMemberInfo",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp> getGetMemberInfoMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq, com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp> getGetMemberInfoMethod;
    if ((getGetMemberInfoMethod = DiskRpcServiceGrpc.getGetMemberInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetMemberInfoMethod = DiskRpcServiceGrpc.getGetMemberInfoMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetMemberInfoMethod = getGetMemberInfoMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetMemberInfo"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.MemberInfoRsp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetMemberInfoMethod;
  }

  /**
   * Cached descriptor for GetRecentViewFileList. It has the same request and response classes as
   * GetMyCreateDocListCache, so only the method name tells the two descriptors apart.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentViewFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetRecentViewFileList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentViewFileListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetRecentViewFileListMethod;
    if ((getGetRecentViewFileListMethod = DiskRpcServiceGrpc.getGetRecentViewFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetRecentViewFileListMethod = DiskRpcServiceGrpc.getGetRecentViewFileListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetRecentViewFileListMethod = getGetRecentViewFileListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetRecentViewFileList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetRecentViewFileListMethod;
  }

  /**
   * Cached descriptor for GetMyCreateDocListCache. It takes Empty and returns LocalFileListResp,
   * the same pair as GetRecentViewFileList.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetMyCreateDocListCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetMyCreateDocListCache",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.Empty.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetMyCreateDocListCacheMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.Empty, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp> getGetMyCreateDocListCacheMethod;
    if ((getGetMyCreateDocListCacheMethod = DiskRpcServiceGrpc.getGetMyCreateDocListCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetMyCreateDocListCacheMethod = DiskRpcServiceGrpc.getGetMyCreateDocListCacheMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetMyCreateDocListCacheMethod = getGetMyCreateDocListCacheMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetMyCreateDocListCache"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.Empty();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetMyCreateDocListCacheMethod;
  }

  /**
   * Cached descriptor for GetOrFetchSpaceItem. The request is LocalFileListReq but the response is
   * LocalSpaceListResp, not LocalFileListResp, so the two factories below build different classes.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetOrFetchSpaceItemMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetOrFetchSpaceItem",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetOrFetchSpaceItemMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq, com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp> getGetOrFetchSpaceItemMethod;
    if ((getGetOrFetchSpaceItemMethod = DiskRpcServiceGrpc.getGetOrFetchSpaceItemMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetOrFetchSpaceItemMethod = DiskRpcServiceGrpc.getGetOrFetchSpaceItemMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetOrFetchSpaceItemMethod = getGetOrFetchSpaceItemMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetOrFetchSpaceItem"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Request factory: LocalFileListReq, matching requestType in the annotation
                      // above.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalFileListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Response factory: LocalSpaceListResp, which differs from the file-list
                      // response used by other methods.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.LocalSpaceListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetOrFetchSpaceItemMethod;
  }

  /**
   * Cached descriptor for GetPreviewVideoUrl. Request and response are both StringValue.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetPreviewVideoUrlMethod;

  /**
   * Request and response type are the same class here, so both marshallers below build a
   * StringValue. Swapping one for another type would still compile because of the raw builder.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetPreviewVideoUrl",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue,
      com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetPreviewVideoUrlMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue, com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue> getGetPreviewVideoUrlMethod;
    if ((getGetPreviewVideoUrlMethod = DiskRpcServiceGrpc.getGetPreviewVideoUrlMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetPreviewVideoUrlMethod = DiskRpcServiceGrpc.getGetPreviewVideoUrlMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetPreviewVideoUrlMethod = getGetPreviewVideoUrlMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetPreviewVideoUrl"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Request factory: a new StringValue per call.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      // Response factory: also a new StringValue, independent of the request
                      // instance.
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.StringValue();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetPreviewVideoUrlMethod;
  }

  /**
   * Cached descriptor for GetSharePackageDetailList, with its own request and response pair from
   * RpcDiskProto.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp> getGetSharePackageDetailListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetSharePackageDetailList",
      requestType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq.class,
      responseType = com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq,
      com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp> getGetSharePackageDetailListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq, com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp> getGetSharePackageDetailListMethod;
    if ((getGetSharePackageDetailListMethod = DiskRpcServiceGrpc.getGetSharePackageDetailListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetSharePackageDetailListMethod = DiskRpcServiceGrpc.getGetSharePackageDetailListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetSharePackageDetailListMethod = getGetSharePackageDetailListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetSharePackageDetailList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.RpcDiskProto.GetSharePackageDetailListResp();
                    }
                  }))
              .build();
        }
      }
    }
    return getGetSharePackageDetailListMethod;
  }

  /**
   * Cached descriptor for GetRecycleSpaceList, with RecycleListReq in and RecycleListRsp out, both
   * from QyDiskProto.
   */
  private static volatile io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp> getGetRecycleSpaceListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetRecycleSpaceList",
      requestType = com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq.class,
      responseType = com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq,
      com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp> getGetRecycleSpaceListMethod() {
    io.grpc.MethodDescriptor<com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq, com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp> getGetRecycleSpaceListMethod;
    if ((getGetRecycleSpaceListMethod = DiskRpcServiceGrpc.getGetRecycleSpaceListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetRecycleSpaceListMethod = DiskRpcServiceGrpc.getGetRecycleSpaceListMethod) == null) {
          io.grpc.MethodDescriptor.Builder builder = io.grpc.MethodDescriptor.newBuilder();
          DiskRpcServiceGrpc.getGetRecycleSpaceListMethod = getGetRecycleSpaceListMethod = builder
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "qydisk.DiskRpcService", "GetRecycleSpaceList"))
              .setIdempotent(true)
              .setRequestMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListReq();
                    }
                  }))
              .setResponseMarshaller(NanoMarshallers.create(
                  new MessageFactory() {
                    @java.lang.Override
                    public MessageNano newInstance() {
                      return new com.tencent.wework.qydisk.proto.QyDiskProto.RecycleListRsp();
                    }
                  }))
              .build();
        }
      }
    }
    // Never null here, for the same reason as in the other getters.
    return getGetRecycleSpaceListMethod;
  }

}
