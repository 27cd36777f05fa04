package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.NanoMarshallers;
import unnamed.NanoMessageFactory;

/**
 * Lazily built method descriptors of the qydisk.DiskRpcService RPCs and their getters.
 */
@GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * Holds the single shared descriptor and stays null until the first call. It is volatile so a
   * thread that reads it as non-null also sees the fully built descriptor. The unlocked check in
   * the getter relies on that.
   */
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      RpcDiskProto.StringValue> getSyncGyRainbowConfigWithCstRpcMethod;

  /**
   * The fullMethodName here must equal the name the getter builds below. generateFullMethodName
   * joins service and method with a slash: "qydisk.DiskRpcService" +
   * "SyncGyRainbowConfigWithCstRpc" gives "qydisk.DiskRpcService/SyncGyRainbowConfigWithCstRpc".
   * The request and response classes must match the descriptor's two type arguments.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/SyncGyRainbowConfigWithCstRpc",
    requestType = RpcDiskProto.BoolValue.class,
    responseType = RpcDiskProto.StringValue.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      RpcDiskProto.StringValue> getSyncGyRainbowConfigWithCstRpcMethod() {
    // The volatile field is copied into this local so it is read once on the fast path, and the
    // value returned is the one that was checked.
    io.grpc.MethodDescriptor<RpcDiskProto.BoolValue, RpcDiskProto.StringValue> getSyncGyRainbowConfigWithCstRpcMethod;
    if ((getSyncGyRainbowConfigWithCstRpcMethod = DiskRpcServiceGrpc.getSyncGyRainbowConfigWithCstRpcMethod) == null) {
      // Every getter in this class locks on the same class object, so concurrent first calls build
      // only one descriptor per field.
      synchronized (DiskRpcServiceGrpc.class) {
        // Check again under the lock, because another thread may have stored the descriptor while
        // this one waited. Without this check, a second, distinct descriptor would overwrite the
        // first.
        if ((getSyncGyRainbowConfigWithCstRpcMethod = DiskRpcServiceGrpc.getSyncGyRainbowConfigWithCstRpcMethod) == null) {
          // The field and the local are assigned together. The field is written only after build()
          // returns, so no reader sees a half-built descriptor.
          DiskRpcServiceGrpc.getSyncGyRainbowConfigWithCstRpcMethod = getSyncGyRainbowConfigWithCstRpcMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BoolValue, RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "SyncGyRainbowConfigWithCstRpc"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          // Returns a new BoolValue on every call, never a shared one. This must
                          // stay the request type named in the annotation and the first type
                          // argument.
                          return new RpcDiskProto.BoolValue();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          // Response side: this must stay StringValue, matching the second type
                          // argument and the annotation's responseType.
                          return new RpcDiskProto.StringValue();
                        }
                      }))
              .build();
        }
      }
    }
    // Every call after the first returns this same instance.
    return getSyncGyRainbowConfigWithCstRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyCreateDocListMethod;
  
  /**
   * Name check: "qydisk.DiskRpcService" + "SyncMyCreateDocList" gives
   * "qydisk.DiskRpcService/SyncMyCreateDocList". Both type arguments are Empty, so both factories
   * below return Empty.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/SyncMyCreateDocList",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyCreateDocListMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getSyncMyCreateDocListMethod;
    // This is the same double-checked build as in getSyncGyRainbowConfigWithCstRpcMethod: an
    // unlocked read, then a re-check under the class lock.
    if ((getSyncMyCreateDocListMethod = DiskRpcServiceGrpc.getSyncMyCreateDocListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSyncMyCreateDocListMethod = DiskRpcServiceGrpc.getSyncMyCreateDocListMethod) == null) {
          DiskRpcServiceGrpc.getSyncMyCreateDocListMethod = getSyncMyCreateDocListMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "SyncMyCreateDocList"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getSyncMyCreateDocListMethod;
  }
  
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyShareListMethod;
  
  /**
   * Name check: this gives "qydisk.DiskRpcService/SyncMyShareList". Request and response are both
   * Empty, just as in SyncMyCreateDocList. Only the method name tells the two descriptors apart,
   * so that string must stay distinct.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/SyncMyShareList",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getSyncMyShareListMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getSyncMyShareListMethod;
    if ((getSyncMyShareListMethod = DiskRpcServiceGrpc.getSyncMyShareListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getSyncMyShareListMethod = DiskRpcServiceGrpc.getSyncMyShareListMethod) == null) {
          DiskRpcServiceGrpc.getSyncMyShareListMethod = getSyncMyShareListMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "SyncMyShareList"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getSyncMyShareListMethod;
  }
  
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getThirdEncryptEnableMethod;
  
  /**
   * Request Empty and response BoolValue. The two factories below must keep that order: Empty
   * first, BoolValue second.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/ThirdEncryptEnable",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.BoolValue.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.BoolValue> getThirdEncryptEnableMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.BoolValue> getThirdEncryptEnableMethod;
    if ((getThirdEncryptEnableMethod = DiskRpcServiceGrpc.getThirdEncryptEnableMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getThirdEncryptEnableMethod = DiskRpcServiceGrpc.getThirdEncryptEnableMethod) == null) {
          DiskRpcServiceGrpc.getThirdEncryptEnableMethod = getThirdEncryptEnableMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.BoolValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "ThirdEncryptEnable"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.BoolValue();
                        }
                      }))
              .build();
        }
      }
    }
    return getThirdEncryptEnableMethod;
  }
  
  /**
   * The field's type pair must stay identical to the getter's return type and the annotation's
   * request and response classes.
   */
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.DiskUploadGroupChatImageReq,
      RpcDiskProto.DiskUploadGroupChatImageRsp> getTransferOrUploadGroupChatImageMethod;
  
  /**
   * Name check: this gives "qydisk.DiskRpcService/TransferOrUploadGroupChatImage". The request is
   * DiskUploadGroupChatImageReq and the response is DiskUploadGroupChatImageRsp.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/TransferOrUploadGroupChatImage",
    requestType = RpcDiskProto.DiskUploadGroupChatImageReq.class,
    responseType = RpcDiskProto.DiskUploadGroupChatImageRsp.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.DiskUploadGroupChatImageReq,
      RpcDiskProto.DiskUploadGroupChatImageRsp> getTransferOrUploadGroupChatImageMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.DiskUploadGroupChatImageReq, RpcDiskProto.DiskUploadGroupChatImageRsp> getTransferOrUploadGroupChatImageMethod;
    if ((getTransferOrUploadGroupChatImageMethod = DiskRpcServiceGrpc.getTransferOrUploadGroupChatImageMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getTransferOrUploadGroupChatImageMethod = DiskRpcServiceGrpc.getTransferOrUploadGroupChatImageMethod) == null) {
          DiskRpcServiceGrpc.getTransferOrUploadGroupChatImageMethod = getTransferOrUploadGroupChatImageMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.DiskUploadGroupChatImageReq, RpcDiskProto.DiskUploadGroupChatImageRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "TransferOrUploadGroupChatImage"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.DiskUploadGroupChatImageReq();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.DiskUploadGroupChatImageRsp();
                        }
                      }))
              .build();
        }
      }
    }
    return getTransferOrUploadGroupChatImageMethod;
  }
  
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getTryFetchDocPreCreateItemsToCacheRpcMethod;
  
  /**
   * Name check: this gives "qydisk.DiskRpcService/TryFetchDocPreCreateItemsToCacheRpc". Both sides
   * are Empty.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/TryFetchDocPreCreateItemsToCacheRpc",
    requestType = RpcDiskProto.Empty.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.Empty> getTryFetchDocPreCreateItemsToCacheRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.Empty> getTryFetchDocPreCreateItemsToCacheRpcMethod;
    if ((getTryFetchDocPreCreateItemsToCacheRpcMethod = DiskRpcServiceGrpc.getTryFetchDocPreCreateItemsToCacheRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getTryFetchDocPreCreateItemsToCacheRpcMethod = DiskRpcServiceGrpc.getTryFetchDocPreCreateItemsToCacheRpcMethod) == null) {
          DiskRpcServiceGrpc.getTryFetchDocPreCreateItemsToCacheRpcMethod = getTryFetchDocPreCreateItemsToCacheRpcMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.Empty, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "TryFetchDocPreCreateItemsToCacheRpc"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getTryFetchDocPreCreateItemsToCacheRpcMethod;
  }
  
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getUpdateBannerInfoMethod;
  
  /**
   * Request BannerInfo and response Empty. The first factory below must build BannerInfo.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UpdateBannerInfo",
    requestType = RpcDiskProto.BannerInfo.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo,
      RpcDiskProto.Empty> getUpdateBannerInfoMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BannerInfo, RpcDiskProto.Empty> getUpdateBannerInfoMethod;
    if ((getUpdateBannerInfoMethod = DiskRpcServiceGrpc.getUpdateBannerInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUpdateBannerInfoMethod = DiskRpcServiceGrpc.getUpdateBannerInfoMethod) == null) {
          DiskRpcServiceGrpc.getUpdateBannerInfoMethod = getUpdateBannerInfoMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BannerInfo, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UpdateBannerInfo"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.BannerInfo();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getUpdateBannerInfoMethod;
  }
  
  /**
   * The types here come from QyDiskProto, not RpcDiskProto like the other descriptors in this
   * class. Both the field and the getter must use the same outer class.
   */
  private static volatile io.grpc.MethodDescriptor<QyDiskProto.UpdateCorpInfoReq,
      QyDiskProto.GetCorpInfoRsp> getUpdateCurrentCorpInfoMethod;
  
  /**
   * The request is UpdateCorpInfoReq, but the response is GetCorpInfoRsp, not an
   * UpdateCorpInfoRsp. The annotation, the type arguments and the second factory must all name
   * GetCorpInfoRsp.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UpdateCurrentCorpInfo",
    requestType = QyDiskProto.UpdateCorpInfoReq.class,
    responseType = QyDiskProto.GetCorpInfoRsp.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.UpdateCorpInfoReq,
      QyDiskProto.GetCorpInfoRsp> getUpdateCurrentCorpInfoMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.UpdateCorpInfoReq, QyDiskProto.GetCorpInfoRsp> getUpdateCurrentCorpInfoMethod;
    if ((getUpdateCurrentCorpInfoMethod = DiskRpcServiceGrpc.getUpdateCurrentCorpInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUpdateCurrentCorpInfoMethod = DiskRpcServiceGrpc.getUpdateCurrentCorpInfoMethod) == null) {
          DiskRpcServiceGrpc.getUpdateCurrentCorpInfoMethod = getUpdateCurrentCorpInfoMethod = 
              io.grpc.MethodDescriptor.<QyDiskProto.UpdateCorpInfoReq, QyDiskProto.GetCorpInfoRsp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UpdateCurrentCorpInfo"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.UpdateCorpInfoReq();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new QyDiskProto.GetCorpInfoRsp();
                        }
                      }))
              .build();
        }
      }
    }
    return getUpdateCurrentCorpInfoMethod;
  }
  
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.UpdateFileStatusReq,
      RpcDiskProto.Empty> getUpdateLocalStorageFileItemStatusMethod;
  
  /**
   * Name check: this gives "qydisk.DiskRpcService/UpdateLocalStorageFileItemStatus". The request
   * is UpdateFileStatusReq and the response is Empty.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UpdateLocalStorageFileItemStatus",
    requestType = RpcDiskProto.UpdateFileStatusReq.class,
    responseType = RpcDiskProto.Empty.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.UpdateFileStatusReq,
      RpcDiskProto.Empty> getUpdateLocalStorageFileItemStatusMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.UpdateFileStatusReq, RpcDiskProto.Empty> getUpdateLocalStorageFileItemStatusMethod;
    if ((getUpdateLocalStorageFileItemStatusMethod = DiskRpcServiceGrpc.getUpdateLocalStorageFileItemStatusMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUpdateLocalStorageFileItemStatusMethod = DiskRpcServiceGrpc.getUpdateLocalStorageFileItemStatusMethod) == null) {
          DiskRpcServiceGrpc.getUpdateLocalStorageFileItemStatusMethod = getUpdateLocalStorageFileItemStatusMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.UpdateFileStatusReq, RpcDiskProto.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UpdateLocalStorageFileItemStatus"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.UpdateFileStatusReq();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.Empty();
                        }
                      }))
              .build();
        }
      }
    }
    return getUpdateLocalStorageFileItemStatusMethod;
  }
  
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BytesValue,
      RpcDiskProto.StringValue> getUploadImageMethod;
  
  /**
   * Request BytesValue and response StringValue. This is the reverse of no other pair here, so the
   * factories below must not be copied from SyncGyRainbowConfigWithCstRpc, which starts from
   * BoolValue.
   */
  @RpcMethod(
    fullMethodName = "qydisk.DiskRpcService/UploadImage",
    requestType = RpcDiskProto.BytesValue.class,
    responseType = RpcDiskProto.StringValue.class,
    methodType = MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BytesValue,
      RpcDiskProto.StringValue> getUploadImageMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BytesValue, RpcDiskProto.StringValue> getUploadImageMethod;
    if ((getUploadImageMethod = DiskRpcServiceGrpc.getUploadImageMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getUploadImageMethod = DiskRpcServiceGrpc.getUploadImageMethod) == null) {
          DiskRpcServiceGrpc.getUploadImageMethod = getUploadImageMethod = 
              io.grpc.MethodDescriptor.<RpcDiskProto.BytesValue, RpcDiskProto.StringValue>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "UploadImage"))
              .e(true)
              .c(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.BytesValue();
                        }
                      }))
              .d(NanoMarshallers.marshallerFor(
                      new NanoMessageFactory() {
                        @Override
                        public MessageNano newInstance() {
                          return new RpcDiskProto.StringValue();
                        }
                      }))
              .build();
        }
      }
    }
    return getUploadImageMethod;
  }

}
