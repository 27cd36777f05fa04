package com.tencent.wework.qydisk.proto;

import com.tencent.wework.foundation.model.pb.WwUnifiedpublish;

import io.grpc.MethodDescriptor;
import io.grpc.stub.annotations.GrpcGenerated;
import io.grpc.stub.annotations.RpcMethod;

import unnamed.MessageFactory2;
import unnamed.NanoMarshallers;

/**
 * Method descriptors for the qydisk.DiskRpcService gRPC service, each created lazily on first use.
 */
@GrpcGenerated
public final class DiskRpcServiceGrpc {

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<WwUnifiedpublish.UniPub_BatchMatchConfigReq,
      RpcDiskProto.Empty> getCheckAndDownloadFlutterDynamicSourceRpcMethod;

  /**
   * The annotation repeats the full name, request type, response type and call kind that the
   * builder sets below. If one is changed without the other, the two disagree.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CheckAndDownloadFlutterDynamicSourceRpc",
      requestType = WwUnifiedpublish.UniPub_BatchMatchConfigReq.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<WwUnifiedpublish.UniPub_BatchMatchConfigReq,
      RpcDiskProto.Empty> getCheckAndDownloadFlutterDynamicSourceRpcMethod() {
    // This holds a single read of the volatile field, so the null check and the return cannot see
    // two different values.
    MethodDescriptor<WwUnifiedpublish.UniPub_BatchMatchConfigReq, RpcDiskProto.Empty> getCheckAndDownloadFlutterDynamicSourceRpcMethod;
    // This is the fast path: once the descriptor is built, every call returns here without taking
    // the lock. The local copy means the volatile field is read only once, and the value returned
    // is the same one that was tested.
    if ((getCheckAndDownloadFlutterDynamicSourceRpcMethod = DiskRpcServiceGrpc.getCheckAndDownloadFlutterDynamicSourceRpcMethod) == null) {
      // Every getter in this class locks on the class object. The first builds of different
      // descriptors therefore run one at a time, but later calls never reach this lock.
      synchronized (DiskRpcServiceGrpc.class) {
        // This second check is needed because another thread may have built and stored the
        // descriptor while this one waited for the lock. Without it, two distinct descriptors for
        // the same RPC could be handed out.
        if ((getCheckAndDownloadFlutterDynamicSourceRpcMethod = DiskRpcServiceGrpc.getCheckAndDownloadFlutterDynamicSourceRpcMethod) == null) {
          // The field is written only after build() has returned. The volatile write then
          // publishes a fully built descriptor, so a thread on the fast path never sees a
          // half-built one. The local is assigned in the same statement, so the return below uses
          // this instance.
          DiskRpcServiceGrpc.getCheckAndDownloadFlutterDynamicSourceRpcMethod = getCheckAndDownloadFlutterDynamicSourceRpcMethod = 
              MethodDescriptor.<WwUnifiedpublish.UniPub_BatchMatchConfigReq, RpcDiskProto.Empty>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CheckAndDownloadFlutterDynamicSourceRpc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<WwUnifiedpublish.UniPub_BatchMatchConfigReq>marshaller(new
                      MessageFactory2<WwUnifiedpublish.UniPub_BatchMatchConfigReq>() {
                          @Override
                          public WwUnifiedpublish.UniPub_BatchMatchConfigReq newInstance() {
                              // Each call returns a new, empty request, so no instance is shared
                              // between parsed messages.
                              return new WwUnifiedpublish.UniPub_BatchMatchConfigReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.Empty>marshaller(new
                      MessageFactory2<RpcDiskProto.Empty>() {
                          // This response factory follows the same pattern: a new, empty instance
                          // on every call.
                          @Override
                          public RpcDiskProto.Empty newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                  .build();
        }
      }
    }
    // The result is never null here, because both the fast path and the locked path assign the
    // local before reaching this line.
    return getCheckAndDownloadFlutterDynamicSourceRpcMethod;
  }

  /**
   * Each RPC has its own volatile field. It stays null until its getter is first called and is
   * never reset afterwards.
   */
  private static volatile MethodDescriptor<QyDiskProto.CheckSpaceMaxMemberReq,
      QyDiskProto.CheckSpaceMaxMemberRsp> getCheckSpaceMaxMemberMethod;

  /**
   * generateFullMethodName joins the service and method names with a slash, giving
   * "qydisk.DiskRpcService/CheckSpaceMaxMember". That string must match the annotation and the
   * server's registration exactly, or the call will not be routed.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CheckSpaceMaxMember",
      requestType = QyDiskProto.CheckSpaceMaxMemberReq.class,
      responseType = QyDiskProto.CheckSpaceMaxMemberRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.CheckSpaceMaxMemberReq,
      QyDiskProto.CheckSpaceMaxMemberRsp> getCheckSpaceMaxMemberMethod() {
    // The same double-checked pattern as above applies here, with its own field and no shared
    // state apart from the class lock.
    MethodDescriptor<QyDiskProto.CheckSpaceMaxMemberReq, QyDiskProto.CheckSpaceMaxMemberRsp> getCheckSpaceMaxMemberMethod;
    if ((getCheckSpaceMaxMemberMethod = DiskRpcServiceGrpc.getCheckSpaceMaxMemberMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCheckSpaceMaxMemberMethod = DiskRpcServiceGrpc.getCheckSpaceMaxMemberMethod) == null) {
          DiskRpcServiceGrpc.getCheckSpaceMaxMemberMethod = getCheckSpaceMaxMemberMethod = 
              MethodDescriptor.<QyDiskProto.CheckSpaceMaxMemberReq, QyDiskProto.CheckSpaceMaxMemberRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CheckSpaceMaxMember"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.CheckSpaceMaxMemberReq>marshaller(new
                      MessageFactory2<QyDiskProto.CheckSpaceMaxMemberReq>() {
                          @Override
                          public QyDiskProto.CheckSpaceMaxMemberReq newInstance() {
                              return new QyDiskProto.CheckSpaceMaxMemberReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.CheckSpaceMaxMemberRsp>marshaller(new
                      MessageFactory2<QyDiskProto.CheckSpaceMaxMemberRsp>() {
                          @Override
                          public QyDiskProto.CheckSpaceMaxMemberRsp newInstance() {
                              return new QyDiskProto.CheckSpaceMaxMemberRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCheckSpaceMaxMemberMethod;
  }

  /**
   * The request is a DiskSceneTypeValue, and the response is the same Empty type used by
   * CheckAndDownloadFlutterDynamicSourceRpc.
   */
  private static volatile MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      RpcDiskProto.Empty> getClearDiskListRouteCacheMethod;

  /**
   * UNARY means exactly one request message and one response message per call. Every descriptor in
   * this class uses that kind.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ClearDiskListRouteCache",
      requestType = RpcDiskProto.DiskSceneTypeValue.class,
      responseType = RpcDiskProto.Empty.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.DiskSceneTypeValue,
      RpcDiskProto.Empty> getClearDiskListRouteCacheMethod() {
    MethodDescriptor<RpcDiskProto.DiskSceneTypeValue, RpcDiskProto.Empty> getClearDiskListRouteCacheMethod;
    if ((getClearDiskListRouteCacheMethod = DiskRpcServiceGrpc.getClearDiskListRouteCacheMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getClearDiskListRouteCacheMethod = DiskRpcServiceGrpc.getClearDiskListRouteCacheMethod) == null) {
          DiskRpcServiceGrpc.getClearDiskListRouteCacheMethod = getClearDiskListRouteCacheMethod = 
              MethodDescriptor.<RpcDiskProto.DiskSceneTypeValue, RpcDiskProto.Empty>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ClearDiskListRouteCache"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<RpcDiskProto.DiskSceneTypeValue>marshaller(new
                      MessageFactory2<RpcDiskProto.DiskSceneTypeValue>() {
                          @Override
                          public RpcDiskProto.DiskSceneTypeValue newInstance() {
                              return new RpcDiskProto.DiskSceneTypeValue();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.Empty>marshaller(new
                      MessageFactory2<RpcDiskProto.Empty>() {
                          @Override
                          public RpcDiskProto.Empty newInstance() {
                              return new RpcDiskProto.Empty();
                          }
                      }))
                  .build();
        }
      }
    }
    return getClearDiskListRouteCacheMethod;
  }

  /**
   * The RPC name and the message names differ here: CloseVipAdTips sends SetTipReq and receives
   * SetTipRsp. Search by the method name string, not by the type names.
   */
  private static volatile MethodDescriptor<QyDiskProto.SetTipReq,
      QyDiskProto.SetTipRsp> getCloseVipAdTipsMethod;

  /**
   * The request and response types in this annotation must stay identical to the ones given to the
   * marshallers below.
   */
  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CloseVipAdTips",
      requestType = QyDiskProto.SetTipReq.class,
      responseType = QyDiskProto.SetTipRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.SetTipReq,
      QyDiskProto.SetTipRsp> getCloseVipAdTipsMethod() {
    MethodDescriptor<QyDiskProto.SetTipReq, QyDiskProto.SetTipRsp> getCloseVipAdTipsMethod;
    if ((getCloseVipAdTipsMethod = DiskRpcServiceGrpc.getCloseVipAdTipsMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCloseVipAdTipsMethod = DiskRpcServiceGrpc.getCloseVipAdTipsMethod) == null) {
          DiskRpcServiceGrpc.getCloseVipAdTipsMethod = getCloseVipAdTipsMethod = 
              MethodDescriptor.<QyDiskProto.SetTipReq, QyDiskProto.SetTipRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CloseVipAdTips"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.SetTipReq>marshaller(new
                      MessageFactory2<QyDiskProto.SetTipReq>() {
                          @Override
                          public QyDiskProto.SetTipReq newInstance() {
                              return new QyDiskProto.SetTipReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.SetTipRsp>marshaller(new
                      MessageFactory2<QyDiskProto.SetTipRsp>() {
                          @Override
                          public QyDiskProto.SetTipRsp newInstance() {
                              return new QyDiskProto.SetTipRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCloseVipAdTipsMethod;
  }


  /**
   * CommonQyDiskTask is declared with QyCloudDiskTransferReq and QyCloudDiskTransferRsp, so the
   * call name and the message names do not line up.
   */
  private static volatile MethodDescriptor<QyDiskProto.QyCloudDiskTransferReq,
      QyDiskProto.QyCloudDiskTransferRsp> getCommonQyDiskTaskMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CommonQyDiskTask",
      requestType = QyDiskProto.QyCloudDiskTransferReq.class,
      responseType = QyDiskProto.QyCloudDiskTransferRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.QyCloudDiskTransferReq,
      QyDiskProto.QyCloudDiskTransferRsp> getCommonQyDiskTaskMethod() {
    MethodDescriptor<QyDiskProto.QyCloudDiskTransferReq, QyDiskProto.QyCloudDiskTransferRsp> getCommonQyDiskTaskMethod;
    if ((getCommonQyDiskTaskMethod = DiskRpcServiceGrpc.getCommonQyDiskTaskMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCommonQyDiskTaskMethod = DiskRpcServiceGrpc.getCommonQyDiskTaskMethod) == null) {
          DiskRpcServiceGrpc.getCommonQyDiskTaskMethod = getCommonQyDiskTaskMethod = 
              MethodDescriptor.<QyDiskProto.QyCloudDiskTransferReq, QyDiskProto.QyCloudDiskTransferRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CommonQyDiskTask"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.QyCloudDiskTransferReq>marshaller(new
                      MessageFactory2<QyDiskProto.QyCloudDiskTransferReq>() {
                          @Override
                          public QyDiskProto.QyCloudDiskTransferReq newInstance() {
                              return new QyDiskProto.QyCloudDiskTransferReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.QyCloudDiskTransferRsp>marshaller(new
                      MessageFactory2<QyDiskProto.QyCloudDiskTransferRsp>() {
                          @Override
                          public QyDiskProto.QyCloudDiskTransferRsp newInstance() {
                              return new QyDiskProto.QyCloudDiskTransferRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCommonQyDiskTaskMethod;
  }

  /**
   * The request is a bare FileItem rather than a wrapper request type, and the reply is a
   * WedriveDirResp from RpcDiskProto.
   */
  private static volatile MethodDescriptor<QyDiskProto.FileItem,
      RpcDiskProto.WedriveDirResp> getConvertFileItemToWedriveDirMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/ConvertFileItemToWedriveDir",
      requestType = QyDiskProto.FileItem.class,
      responseType = RpcDiskProto.WedriveDirResp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItem,
      RpcDiskProto.WedriveDirResp> getConvertFileItemToWedriveDirMethod() {
    MethodDescriptor<QyDiskProto.FileItem, RpcDiskProto.WedriveDirResp> getConvertFileItemToWedriveDirMethod;
    if ((getConvertFileItemToWedriveDirMethod = DiskRpcServiceGrpc.getConvertFileItemToWedriveDirMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getConvertFileItemToWedriveDirMethod = DiskRpcServiceGrpc.getConvertFileItemToWedriveDirMethod) == null) {
          DiskRpcServiceGrpc.getConvertFileItemToWedriveDirMethod = getConvertFileItemToWedriveDirMethod = 
              MethodDescriptor.<QyDiskProto.FileItem, RpcDiskProto.WedriveDirResp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "ConvertFileItemToWedriveDir"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.FileItem>marshaller(new
                      MessageFactory2<QyDiskProto.FileItem>() {
                          @Override
                          public QyDiskProto.FileItem newInstance() {
                              return new QyDiskProto.FileItem();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.WedriveDirResp>marshaller(new
                      MessageFactory2<RpcDiskProto.WedriveDirResp>() {
                          @Override
                          public RpcDiskProto.WedriveDirResp newInstance() {
                              return new RpcDiskProto.WedriveDirResp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getConvertFileItemToWedriveDirMethod;
  }

  /**
   * This RPC mixes packages: the request comes from RpcDiskProto and the response from
   * QyDiskProto. Both must match what the server declares for CopyDoc.
   */
  private static volatile MethodDescriptor<RpcDiskProto.CopyDocReq,
      QyDiskProto.CopyDocRsp> getCopyDocMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CopyDoc",
      requestType = RpcDiskProto.CopyDocReq.class,
      responseType = QyDiskProto.CopyDocRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.CopyDocReq,
      QyDiskProto.CopyDocRsp> getCopyDocMethod() {
    MethodDescriptor<RpcDiskProto.CopyDocReq, QyDiskProto.CopyDocRsp> getCopyDocMethod;
    if ((getCopyDocMethod = DiskRpcServiceGrpc.getCopyDocMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCopyDocMethod = DiskRpcServiceGrpc.getCopyDocMethod) == null) {
          DiskRpcServiceGrpc.getCopyDocMethod = getCopyDocMethod = 
              MethodDescriptor.<RpcDiskProto.CopyDocReq, QyDiskProto.CopyDocRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CopyDoc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<RpcDiskProto.CopyDocReq>marshaller(new
                      MessageFactory2<RpcDiskProto.CopyDocReq>() {
                          @Override
                          public RpcDiskProto.CopyDocReq newInstance() {
                              return new RpcDiskProto.CopyDocReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.CopyDocRsp>marshaller(new
                      MessageFactory2<QyDiskProto.CopyDocRsp>() {
                          @Override
                          public QyDiskProto.CopyDocRsp newInstance() {
                              return new QyDiskProto.CopyDocRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCopyDocMethod;
  }

  /**
   * CreateDir answers with a FileItemValue rather than a dedicated response type.
   */
  private static volatile MethodDescriptor<QyDiskProto.CreateDirReq,
      RpcDiskProto.FileItemValue> getCreateDirMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateDir",
      requestType = QyDiskProto.CreateDirReq.class,
      responseType = RpcDiskProto.FileItemValue.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.CreateDirReq,
      RpcDiskProto.FileItemValue> getCreateDirMethod() {
    MethodDescriptor<QyDiskProto.CreateDirReq, RpcDiskProto.FileItemValue> getCreateDirMethod;
    if ((getCreateDirMethod = DiskRpcServiceGrpc.getCreateDirMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateDirMethod = DiskRpcServiceGrpc.getCreateDirMethod) == null) {
          DiskRpcServiceGrpc.getCreateDirMethod = getCreateDirMethod = 
              MethodDescriptor.<QyDiskProto.CreateDirReq, RpcDiskProto.FileItemValue>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateDir"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.CreateDirReq>marshaller(new
                      MessageFactory2<QyDiskProto.CreateDirReq>() {
                          @Override
                          public QyDiskProto.CreateDirReq newInstance() {
                              return new QyDiskProto.CreateDirReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.FileItemValue>marshaller(new
                      MessageFactory2<RpcDiskProto.FileItemValue>() {
                          @Override
                          public RpcDiskProto.FileItemValue newInstance() {
                              return new RpcDiskProto.FileItemValue();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCreateDirMethod;
  }

  /**
   * Both messages for CreateFile come from RpcDiskProto, while several neighbouring RPCs use
   * QyDiskProto types.
   */
  private static volatile MethodDescriptor<RpcDiskProto.DiskCreateFileReq,
      RpcDiskProto.DiskCreateFileRsp> getCreateFileMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateFile",
      requestType = RpcDiskProto.DiskCreateFileReq.class,
      responseType = RpcDiskProto.DiskCreateFileRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<RpcDiskProto.DiskCreateFileReq,
      RpcDiskProto.DiskCreateFileRsp> getCreateFileMethod() {
    MethodDescriptor<RpcDiskProto.DiskCreateFileReq, RpcDiskProto.DiskCreateFileRsp> getCreateFileMethod;
    if ((getCreateFileMethod = DiskRpcServiceGrpc.getCreateFileMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateFileMethod = DiskRpcServiceGrpc.getCreateFileMethod) == null) {
          DiskRpcServiceGrpc.getCreateFileMethod = getCreateFileMethod = 
              MethodDescriptor.<RpcDiskProto.DiskCreateFileReq, RpcDiskProto.DiskCreateFileRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateFile"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<RpcDiskProto.DiskCreateFileReq>marshaller(new
                      MessageFactory2<RpcDiskProto.DiskCreateFileReq>() {
                          @Override
                          public RpcDiskProto.DiskCreateFileReq newInstance() {
                              return new RpcDiskProto.DiskCreateFileReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<RpcDiskProto.DiskCreateFileRsp>marshaller(new
                      MessageFactory2<RpcDiskProto.DiskCreateFileRsp>() {
                          @Override
                          public RpcDiskProto.DiskCreateFileRsp newInstance() {
                              return new RpcDiskProto.DiskCreateFileRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCreateFileMethod;
  }

  /**
   * The RPC name carries an Rpc suffix that the request and response types do not. The full method
   * string has to keep that suffix exactly.
   */
  private static volatile MethodDescriptor<QyDiskProto.FileItemLabelCreateReq,
      QyDiskProto.FileItemLabelCreateRsp> getCreateLabelRpcMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateLabelRpc",
      requestType = QyDiskProto.FileItemLabelCreateReq.class,
      responseType = QyDiskProto.FileItemLabelCreateRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.FileItemLabelCreateReq,
      QyDiskProto.FileItemLabelCreateRsp> getCreateLabelRpcMethod() {
    MethodDescriptor<QyDiskProto.FileItemLabelCreateReq, QyDiskProto.FileItemLabelCreateRsp> getCreateLabelRpcMethod;
    if ((getCreateLabelRpcMethod = DiskRpcServiceGrpc.getCreateLabelRpcMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateLabelRpcMethod = DiskRpcServiceGrpc.getCreateLabelRpcMethod) == null) {
          DiskRpcServiceGrpc.getCreateLabelRpcMethod = getCreateLabelRpcMethod = 
              MethodDescriptor.<QyDiskProto.FileItemLabelCreateReq, QyDiskProto.FileItemLabelCreateRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateLabelRpc"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.FileItemLabelCreateReq>marshaller(new
                      MessageFactory2<QyDiskProto.FileItemLabelCreateReq>() {
                          @Override
                          public QyDiskProto.FileItemLabelCreateReq newInstance() {
                              return new QyDiskProto.FileItemLabelCreateReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.FileItemLabelCreateRsp>marshaller(new
                      MessageFactory2<QyDiskProto.FileItemLabelCreateRsp>() {
                          @Override
                          public QyDiskProto.FileItemLabelCreateRsp newInstance() {
                              return new QyDiskProto.FileItemLabelCreateRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    return getCreateLabelRpcMethod;
  }

  /**
   * CreateSpace uses SpaceCreateReq and SpaceCreateRsp. Only the suffix of the getter and field
   * name is tied to the RPC name.
   */
  private static volatile MethodDescriptor<QyDiskProto.SpaceCreateReq,
      QyDiskProto.SpaceCreateRsp> getCreateSpaceMethod;

  @RpcMethod(
      fullMethodName = "qydisk.DiskRpcService/CreateSpace",
      requestType = QyDiskProto.SpaceCreateReq.class,
      responseType = QyDiskProto.SpaceCreateRsp.class,
      methodType = MethodDescriptor.MethodType.UNARY)
  public static MethodDescriptor<QyDiskProto.SpaceCreateReq,
      QyDiskProto.SpaceCreateRsp> getCreateSpaceMethod() {
    MethodDescriptor<QyDiskProto.SpaceCreateReq, QyDiskProto.SpaceCreateRsp> getCreateSpaceMethod;
    if ((getCreateSpaceMethod = DiskRpcServiceGrpc.getCreateSpaceMethod) == null) {
      synchronized (DiskRpcServiceGrpc.class) {
        if ((getCreateSpaceMethod = DiskRpcServiceGrpc.getCreateSpaceMethod) == null) {
          DiskRpcServiceGrpc.getCreateSpaceMethod = getCreateSpaceMethod = 
              MethodDescriptor.<QyDiskProto.SpaceCreateReq, QyDiskProto.SpaceCreateRsp>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "qydisk.DiskRpcService", "CreateSpace"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(NanoMarshallers.<QyDiskProto.SpaceCreateReq>marshaller(new
                      MessageFactory2<QyDiskProto.SpaceCreateReq>() {
                          @Override
                          public QyDiskProto.SpaceCreateReq newInstance() {
                              return new QyDiskProto.SpaceCreateReq();
                          }
                      }))
                  .setResponseMarshaller(NanoMarshallers.<QyDiskProto.SpaceCreateRsp>marshaller(new
                      MessageFactory2<QyDiskProto.SpaceCreateRsp>() {
                          @Override
                          public QyDiskProto.SpaceCreateRsp newInstance() {
                              return new QyDiskProto.SpaceCreateRsp();
                          }
                      }))
                  .build();
        }
      }
    }
    // As in every getter in this class, the locally held descriptor is returned rather than the
    // field being read again.
    return getCreateSpaceMethod;
  }


}
