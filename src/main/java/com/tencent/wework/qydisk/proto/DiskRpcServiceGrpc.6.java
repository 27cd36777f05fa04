package com.tencent.wework.qydisk.proto;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;
import com.tencent.wework.gylogin.proto.GyLoginProto;

import io.grpc.MethodDescriptor;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Holds one lazily built descriptor per unary call of qydisk.DiskRpcService. Each descriptor is
 * created on first use and then cached for the life of the class; all members are static.
 */
@io.grpc.stub.annotations.GrpcGenerated
public final class DiskRpcServiceGrpc {

  /**
   * Volatile is what makes the lock-free read in the getter correct: the descriptor written under
   * the lock becomes visible to threads that never take it. The field is null until the first call
   * and is never reset.
   */
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.StringValue> getGetDocForldFileIdOfSavePathMethod;

  /**
   * The annotation repeats the name, types and call kind given to the builder below, so a change
   * to one must be made in both.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDocForldFileIdOfSavePath",
      requestType = RpcDiskProto.Empty.class,
      responseType = RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      RpcDiskProto.StringValue> getGetDocForldFileIdOfSavePathMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, RpcDiskProto.StringValue> getGetDocForldFileIdOfSavePathMethod;
    // This is double-checked locking. The volatile field is copied into the local once, so a call
    // after the first costs one volatile read and takes no lock.
    if ((getGetDocForldFileIdOfSavePathMethod = DiskRpcServiceGrpc.getGetDocForldFileIdOfSavePathMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        // The field is checked again under the class lock. Two threads that both saw null on the
        // first check then build only one descriptor, and every caller gets the same instance.
        if ((getGetDocForldFileIdOfSavePathMethod = DiskRpcServiceGrpc.getGetDocForldFileIdOfSavePathMethod) == null) {
          // The builder is used as a raw type, so the compiler does not check that the factories
          // below produce the request and response types in this method's signature. A wrong
          // pairing compiles and only fails at run time when a message is cast.
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The service name and method name join into the path
          // "qydisk.DiskRpcService/GetDocForldFileIdOfSavePath". It must match the server's name
          // byte for byte, spelling included, and the fullMethodName in the annotation above.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDocForldFileIdOfSavePath"));

          builder.e(true);
          // Each call to this factory returns a new message, so no message object is shared
          // between calls.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              // A call without parameters still sends a message. This Empty instance is what the
              // marshaller serializes or parses for it.
              return new RpcDiskProto.Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.StringValue();
            }
          }));


          // The field is assigned only after build() returns. Readers outside the lock therefore
          // see either null or a finished descriptor, never one that is half set up.
          DiskRpcServiceGrpc.getGetDocForldFileIdOfSavePathMethod = getGetDocForldFileIdOfSavePathMethod = builder.build();
        }
      }
    }
    return getGetDocForldFileIdOfSavePathMethod;
  }
  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      GyLoginProto.LoginRsp> getGetDiskLoginSessionMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDiskLoginSession",
      requestType = RpcDiskProto.BoolValue.class,
      responseType = GyLoginProto.LoginRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.BoolValue,
      GyLoginProto.LoginRsp> getGetDiskLoginSessionMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.BoolValue, GyLoginProto.LoginRsp> getGetDiskLoginSessionMethod;
    if ((getGetDiskLoginSessionMethod = DiskRpcServiceGrpc.getGetDiskLoginSessionMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDiskLoginSessionMethod = DiskRpcServiceGrpc.getGetDiskLoginSessionMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // The method name must stay in step with the annotation's fullMethodName; the request
          // and response factories below must match the BoolValue and LoginRsp types.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDiskLoginSession"));

          builder.e(true);
          // Each factory returns a new message on every call, as in the other getters.
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.BoolValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new GyLoginProto.LoginRsp();
            }
          }));


          DiskRpcServiceGrpc.getGetDiskLoginSessionMethod = getGetDiskLoginSessionMethod = builder.build();
        }
      }
    }
    return getGetDiskLoginSessionMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      FlutterEnterpriseDisk.DiskRouteInfoParam> getGetDiskListRouteCacheMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDiskListRouteCache",
      requestType = RpcDiskProto.DiskSceneTypeValue.class,
      responseType = FlutterEnterpriseDisk.DiskRouteInfoParam.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      FlutterEnterpriseDisk.DiskRouteInfoParam> getGetDiskListRouteCacheMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.DiskSceneTypeValue, FlutterEnterpriseDisk.DiskRouteInfoParam> getGetDiskListRouteCacheMethod;
    if ((getGetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getGetDiskListRouteCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDiskListRouteCacheMethod = DiskRpcServiceGrpc.getGetDiskListRouteCacheMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDiskListRouteCache"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.DiskSceneTypeValue();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new FlutterEnterpriseDisk.DiskRouteInfoParam();
            }
          }));


          DiskRpcServiceGrpc.getGetDiskListRouteCacheMethod = getGetDiskListRouteCacheMethod = builder.build();
        }
      }
    }
    return getGetDiskListRouteCacheMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileList",
      requestType = RpcDiskProto.LocalFileListReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.LocalFileListResp> getGetFileListMethod;
    if ((getGetFileListMethod = DiskRpcServiceGrpc.getGetFileListMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileListMethod = DiskRpcServiceGrpc.getGetFileListMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // Only this method name separates this call from GetFileListAfterSync, since both use
          // the same message types. Swapping the two names would still compile and would still
          // marshal.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileList"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListResp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileListMethod = getGetFileListMethod = builder.build();
        }
      }
    }
    return getGetFileListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListAfterSyncMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileListAfterSync",
      requestType = RpcDiskProto.LocalFileListReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq,
      RpcDiskProto.LocalFileListResp> getGetFileListAfterSyncMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListReq, RpcDiskProto.LocalFileListResp> getGetFileListAfterSyncMethod;
    if ((getGetFileListAfterSyncMethod = DiskRpcServiceGrpc.getGetFileListAfterSyncMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileListAfterSyncMethod = DiskRpcServiceGrpc.getGetFileListAfterSyncMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          // This name is the only thing that tells this call apart from GetFileList on the wire.
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileListAfterSync"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListResp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileListAfterSyncMethod = getGetFileListAfterSyncMethod = builder.build();
        }
      }
    }
    return getGetFileListAfterSyncMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListIdsReq,
      RpcDiskProto.LocalFileListResp> getGetFileListByIdsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileListByIds",
      requestType = RpcDiskProto.LocalFileListIdsReq.class,
      responseType = RpcDiskProto.LocalFileListResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListIdsReq,
      RpcDiskProto.LocalFileListResp> getGetFileListByIdsMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.LocalFileListIdsReq, RpcDiskProto.LocalFileListResp> getGetFileListByIdsMethod;
    if ((getGetFileListByIdsMethod = DiskRpcServiceGrpc.getGetFileListByIdsMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileListByIdsMethod = DiskRpcServiceGrpc.getGetFileListByIdsMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileListByIds"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListIdsReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.LocalFileListResp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileListByIdsMethod = getGetFileListByIdsMethod = builder.build();
        }
      }
    }
    return getGetFileListByIdsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<QyDiskProto.GetFileAuthReq,
      QyDiskProto.GetFileAuthRsp> getGetFileAuthOpMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFileAuthOp",
      requestType = QyDiskProto.GetFileAuthReq.class,
      responseType = QyDiskProto.GetFileAuthRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<QyDiskProto.GetFileAuthReq,
      QyDiskProto.GetFileAuthRsp> getGetFileAuthOpMethod() {
    io.grpc.MethodDescriptor<QyDiskProto.GetFileAuthReq, QyDiskProto.GetFileAuthRsp> getGetFileAuthOpMethod;
    if ((getGetFileAuthOpMethod = DiskRpcServiceGrpc.getGetFileAuthOpMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFileAuthOpMethod = DiskRpcServiceGrpc.getGetFileAuthOpMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFileAuthOp"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.GetFileAuthReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.GetFileAuthRsp();
            }
          }));


          DiskRpcServiceGrpc.getGetFileAuthOpMethod = getGetFileAuthOpMethod = builder.build();
        }
      }
    }
    return getGetFileAuthOpMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.GetFilePermissionApplyInfoReq,
      QyDiskProto.QyFileApplyPermissionInfo> getGetFilePermissionApplyInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFilePermissionApplyInfo",
      requestType = RpcDiskProto.GetFilePermissionApplyInfoReq.class,
      responseType = QyDiskProto.QyFileApplyPermissionInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.GetFilePermissionApplyInfoReq,
      QyDiskProto.QyFileApplyPermissionInfo> getGetFilePermissionApplyInfoMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.GetFilePermissionApplyInfoReq, QyDiskProto.QyFileApplyPermissionInfo> getGetFilePermissionApplyInfoMethod;
    if ((getGetFilePermissionApplyInfoMethod = DiskRpcServiceGrpc.getGetFilePermissionApplyInfoMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFilePermissionApplyInfoMethod = DiskRpcServiceGrpc.getGetFilePermissionApplyInfoMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFilePermissionApplyInfo"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.GetFilePermissionApplyInfoReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.QyFileApplyPermissionInfo();
            }
          }));


          DiskRpcServiceGrpc.getGetFilePermissionApplyInfoMethod = getGetFilePermissionApplyInfoMethod = builder.build();
        }
      }
    }
    return getGetFilePermissionApplyInfoMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.RecycleListRsp> getGetDocRecycleTipsInfoRpcMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetDocRecycleTipsInfoRpc",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.RecycleListRsp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.RecycleListRsp> getGetDocRecycleTipsInfoRpcMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.RecycleListRsp> getGetDocRecycleTipsInfoRpcMethod;
    if ((getGetDocRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetDocRecycleTipsInfoRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetDocRecycleTipsInfoRpcMethod = DiskRpcServiceGrpc.getGetDocRecycleTipsInfoRpcMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetDocRecycleTipsInfoRpc"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.RecycleListRsp();
            }
          }));


          DiskRpcServiceGrpc.getGetDocRecycleTipsInfoRpcMethod = getGetDocRecycleTipsInfoRpcMethod = builder.build();
        }
      }
    }
    return getGetDocRecycleTipsInfoRpcMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.GetFilePackageShareUrlReq,
      RpcDiskProto.StringValue> getGetFilePackageShareUrlMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetFilePackageShareUrl",
      requestType = RpcDiskProto.GetFilePackageShareUrlReq.class,
      responseType = RpcDiskProto.StringValue.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.GetFilePackageShareUrlReq,
      RpcDiskProto.StringValue> getGetFilePackageShareUrlMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.GetFilePackageShareUrlReq, RpcDiskProto.StringValue> getGetFilePackageShareUrlMethod;
    if ((getGetFilePackageShareUrlMethod = DiskRpcServiceGrpc.getGetFilePackageShareUrlMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetFilePackageShareUrlMethod = DiskRpcServiceGrpc.getGetFilePackageShareUrlMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetFilePackageShareUrl"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.GetFilePackageShareUrlReq();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.StringValue();
            }
          }));


          DiskRpcServiceGrpc.getGetFilePackageShareUrlMethod = getGetFilePackageShareUrlMethod = builder.build();
        }
      }
    }
    return getGetFilePackageShareUrlMethod;
  }

  private static volatile io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.GetEnterpriseDiskSettingResp> getGetEnterpriseDiskSettingMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/GetEnterpriseDiskSetting",
      requestType = RpcDiskProto.Empty.class,
      responseType = QyDiskProto.GetEnterpriseDiskSettingResp.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<RpcDiskProto.Empty,
      QyDiskProto.GetEnterpriseDiskSettingResp> getGetEnterpriseDiskSettingMethod() {
    io.grpc.MethodDescriptor<RpcDiskProto.Empty, QyDiskProto.GetEnterpriseDiskSettingResp> getGetEnterpriseDiskSettingMethod;
    if ((getGetEnterpriseDiskSettingMethod = DiskRpcServiceGrpc.getGetEnterpriseDiskSettingMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getGetEnterpriseDiskSettingMethod = DiskRpcServiceGrpc.getGetEnterpriseDiskSettingMethod) == null) {
          MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
          builder.setType(MethodDescriptor.MethodType.UNARY);
          builder.setFullMethodName(MethodDescriptor.generateFullMethodName("qydisk.DiskRpcService", "GetEnterpriseDiskSetting"));

          builder.e(true);
          builder.setRequestMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new RpcDiskProto.Empty();
            }
          }));
          builder.setResponseMarshaller(NanoMarshallers.marshaller(new MessageFactory2() {
            @Override
            public MessageNano newInstance() {
              return new QyDiskProto.GetEnterpriseDiskSettingResp();
            }
          }));


          DiskRpcServiceGrpc.getGetEnterpriseDiskSettingMethod = getGetEnterpriseDiskSettingMethod = builder.build();
        }
      }
    }
    return getGetEnterpriseDiskSettingMethod;
  }
}
